/*
 * Records exceptions and log messages as timestamped text files, and can POST an error message to
 * a URL. initialize turns both flags on, builds the crash handler and installs it as the default
 * uncaught exception handler. The handler picks the base directory, creates the Fatal, Catch and
 * Log subdirectories and keeps the previous handler to chain to. Until initialize runs,
 * logThrowable only prints the stack trace and logMessage does nothing, because both check the
 * debug flag and the handler. Catch and Log files are written on a background thread, while a
 * Fatal file is written on the crashing thread before the crash is handed on.
 */
package jp.co.norlerio.riaju.common;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;

/**
 * Bug Reporter.<br/>
 * 例外とログをファイルに書き出す。<br/>
 * reportingEnabled の場合は外部ストレージ、それ以外はアプリ内の領域に書き込む。
 */
public class BugReporter {

    /**
     * Both flags start false and only initialize sets them. reportingEnabled chooses public
     * external storage over the app's private files directory.
     */
    private static boolean debugEnabled = false;
    private static boolean reportingEnabled = false;
    /**
     * Non-null only after initialize, so it serves as the "initialized" check in logThrowable and
     * logMessage.
     */
    private static MyUncaughtExceptionHandler crashHandler;

    public static void initialize(Context appContext) {
        BugReporter.debugEnabled = true;
        BugReporter.reportingEnabled = true;
        crashHandler = new MyUncaughtExceptionHandler(appContext);
        // The handler's constructor has already read the previous default, so replacing it here
        // still leaves the old handler to chain to.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    public static void logThrowable(Throwable throwable) {
        throwable.printStackTrace();
        if (debugEnabled && crashHandler != null) {
            // writeCatch is static and uses only static state; the instance check only confirms
            // that initialize has run.
            MyUncaughtExceptionHandler.writeCatch(throwable);
        }
    }

    public static void logMessage(String message) {
        if (debugEnabled && crashHandler != null) {
            MyUncaughtExceptionHandler.writeLog(message);
        }
    }

    public static void postErrorLog(final String url, final String message) {
        // The network call runs off the caller's thread through ThreadUtils, so this method
        // returns at once and any failure is only printed.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.connect();

                    // Sends the message as one form field, URL-encoded as UTF-8; for example "a b"
                    // is sent as error_log=a+b.
                    String formData = "error_log=" + URLEncoder.encode(message, "UTF-8");
                    PrintStream os = new PrintStream(connection.getOutputStream(), true, "UTF-8");
                    os.print(formData);
                    os.close();
                    // Reading the response code waits for the server's reply; its value is not
                    // checked.
                    connection.getResponseCode();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs whether or not the request failed, as long as a connection was opened.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Holds all of its state in static fields, so the static write methods share the directories
     * and context that the constructor set.
     */
    static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        static Context appContext;
        private static Thread.UncaughtExceptionHandler defaultHandler;
        private static File baseDir = null;
        private static File fatalDir = null;
        private static File catchDir = null;
        private static File logDir = null;

        MyUncaughtExceptionHandler(Context context) {
            appContext = context;
            // With reportingEnabled the files go under BugReporter/<package name> in public
            // external storage; otherwise they go under the app's files directory.
            baseDir = reportingEnabled
                      ? Environment.getExternalStoragePublicDirectory("BugReporter/" + appContext.getPackageName())
                      : getAppDir(appContext);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            fatalDir = getFatalDir();
            catchDir = getCatchDir();
            logDir = getLogDir();

            // 元のDefaultの例外ハンドラを保持
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        /**
         * Fatalのログを出力して、本来の処理に任せる
         */
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            // Any Throwable from writing the file or from the chained handler is caught and
            // printed, so the handler itself never throws.
            try {
                // writeFatal writes the file before returning; the saved handler then runs.
                writeFatal(ex);
                // 本来の処理
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
                else {
                    // With no previous handler to pass the crash to, the process exits with status
                    // 1.
                    System.exit(1);
                }
            } catch (Throwable e1) {
                // 念のためThrowable関連は2重に無視
                e1.printStackTrace();
            }

        }

        /**
         * Uncaught Exceptionのログを書き出す
         */
        static void writeFatal(Throwable e) {
            // Writes nothing before the handler is constructed, because appContext is set only
            // there.
            if (debugEnabled && appContext != null) {
                // 書き込み先Dirがない場合
                if (fatalDir == null) {
                    fatalDir = getFatalDir();
                }
                if (!fatalDir.exists()) {
                    fatalDir.mkdirs();
                }

                // ファイル名を作成
                File file = new File(
                        fatalDir,
                        "Fatal_" + new SimpleDateFormat("yyyy-MM-dd HH時mm分ss秒", Locale.getDefault())
                                .format(new Date(System.currentTimeMillis())) + ".txt"
                );

                // Written synchronously, unlike the Catch and Log files, because the process may
                // end as soon as the handler chain returns.
                writeFile(file, stackTraceOf(e));
            }
        }

        public static void writeCatch(Throwable e) {
            // File names carry only second precision, so two catches in the same second share a
            // name, and the later write replaces the earlier one.
            if (debugEnabled && appContext != null) {
                // 書き込み先Dirがない場合
                if (catchDir == null) {
                    catchDir = getCatchDir();
                }
                if (!catchDir.exists()) {
                    catchDir.mkdirs();
                }

                // ファイル名を作成
                File file = new File(
                        catchDir,
                        "Catch_" + new SimpleDateFormat("yyyy-MM-dd HH時mm分ss秒", Locale.getDefault())
                                .format(new Date(System.currentTimeMillis())) + ".txt"
                );

                writeStackTrace(file, e);
            }
        }

        static void writeLog(String message) {
            // Log names add milliseconds, so messages logged in the same second still get separate
            // files.
            if (debugEnabled && appContext != null) {
                // ログの出力先Dirがない場合
                if (logDir == null) {
                    logDir = getLogDir();
                }
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }

                // ファイル名を作成
                File file = new File(
                        logDir,
                        "Log_".concat(new SimpleDateFormat("yyyy-MM-dd HH時mm分ss秒SSSミリ秒", Locale.getDefault())
                                              .format(new Date(System.currentTimeMillis())))
                                .concat(".txt")
                );

                writeFileAsync(file, message);
            }
        }

        static void writeStackTrace(File file, Throwable e) {
            writeFileAsync(file, stackTraceOf(e));
        }

        /**
         * Prints the trace into an in-memory stream and returns it as a string decoded with the
         * platform default charset.
         */
        static String stackTraceOf(Throwable e) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            PrintStream s = new PrintStream(byteArrayOutputStream);
            e.printStackTrace(s);
            return byteArrayOutputStream.toString();
        }

        /**
         * Bug Reporter: ファイルを書き込み
         */
        static void writeFileAsync(final File file, final String content) {
            // Queues the write on ThreadUtils' background runner and returns at once; failures are
            // printed there.
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    writeFile(file, content);
                }
            });
        }

        private static void writeFile(File file, String content) {
            try {
                // Recreates the parent directory in case it was removed after the directory fields
                // were set.
                file.getParentFile().mkdirs();

                StringBuilder sb = new StringBuilder();
                // Every file starts with a header such as "<package> app_version = -1", then a
                // blank line, then the content and a final line separator.
                sb.append(appContext.getPackageName()).append(" app_version = ")
                        .append(-1)
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
                sb.append(content).append(System.getProperty("line.separator"));
                // FileOutputStream without append truncates any existing file of the same name.
                // The sink is closed in finally, and errors are printed, never thrown.
                BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(file)));
                try {
                    sink.writeUtf8(sb.toString());
                } finally {
                    sink.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        static File getFatalDir() {
            return getSubDir("/Fatal/");
        }

        static File getCatchDir() {
            return getSubDir("/Catch/");
        }

        static File getLogDir() {
            return getSubDir("/Log/");
        }

        /**
         * When baseDir is still null, a base directory is computed here from reportingEnabled. The
         * leading and trailing slashes in subDirName still resolve to a child of baseDir.
         */
        private static File getSubDir(String subDirName) {

            if (baseDir == null) {
                baseDir = reportingEnabled
                          ? Environment.getExternalStoragePublicDirectory(appContext.getPackageName())
                          : getAppDir(appContext);
            }
            File file = new File(baseDir, subDirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }

        static File getAppDir(Context c) {
            // A private path under the app's files directory, created on first use.
            File file = new File(c.getFilesDir(), "BugReporter/" + c.getPackageName());
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    }
}
