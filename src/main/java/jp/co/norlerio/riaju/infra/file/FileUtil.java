/*
 * Resolves and creates the on-device folders for voice, alarm and per-gender audio files, and
 * offers file copy, move and recursive delete helpers. Every directory getter picks a .Riaju
 * folder on external storage when VersionCheck.usesExternalStorage() is true, and otherwise a
 * folder under the app's internal files directory. It creates that folder with mkdirs if absent,
 * so callers get a directory that normally exists on each call. The file getters only join a name
 * onto such a directory and never create the file or any subfolder in the name. Copying goes
 * through copyFileWithDate, which checks its arguments before copyFileContents moves the bytes in
 * chunks, while migrateLegacyDataAsync combines deleteRecursively and copyRecursively on a
 * background thread.
 */
package jp.co.norlerio.riaju.infra.file;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ThreadUtils;
import jp.co.norlerio.riaju.common.VersionCheck;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class FileUtil {
    public static final long kilobyte = 1024;
    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    public static final long megabyte = kilobyte * 1024;


    /**
     * 音声ファイル
     */
    public static boolean voiceFileExists(String name) {
        // Resolving the file also creates the voice directory, so even a false result leaves that
        // directory on disk.
        return voiceFile(name).exists();
    }

    public static String voicePath(String name) {
        return voiceFile(name).getAbsolutePath();
    }

    public static File voiceFile(String name) {
        // A name containing slashes resolves into subfolders of the voice directory, which are not
        // created here.
        return new File(voiceDir(), name);
    }

    private static File voiceDir() {
        File dir;
        // The location is chosen on every call, so a change in VersionCheck's answer sends later
        // lookups to the other storage.
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/voice/");
        } else {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/voice/");
        }
        // Missing parents are created as well, so the returned path normally exists when callers
        // open files in it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    // アラーム
    public static boolean alarmFileExists(String name) {
        return alarmFile(name).exists();
    }

    public static String alarmPath(String name) {
        return alarmFile(name).getAbsolutePath();
    }

    public static File alarmFile(String name) {
        return new File(alarmDir(), name);
    }

    /**
     * Same location rule as voiceDir, with an alarm folder in place of voice.
     */
    private static File alarmDir() {
        File dir;
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/alarm/");
        } else {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/alarm/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * 男の音声
     */
    public static File menFile(int category, int file) {
        return new File(menDir(), "" + category + "/" + file + ".ogg");
    }

    public static File menDir() {
        File dir;
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/men/");
        } else {
            // The leading slash in the child name still resolves under getFilesDir(), because
            // File(File, String) joins the child onto the parent.
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/men/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 女の音声
     */
    public static File womenFile(int category, int file) {
        // Same naming as menFile, under the women folder.
        return new File(womenDir(), "" + category + "/" + file + ".ogg");
    }

    public static File womenDir() {
        File dir;
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/women/");
        } else {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/women/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * 男のアラーム
     */
    public static File menAlarmFile(int category, int file) {
        return new File(menAlarmDir(), "" + category + "/" + file + ".ogg");
    }

    private static File menAlarmDir() {
        File dir;
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/men/alarm/");
        } else {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/men/alarm/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 女のアラーム
     */
    public static File womenAlarmFile(int category, int file) {
        return new File(womenAlarmDir(), "" + category + "/" + file + ".ogg");
    }

    /**
     * Mirror of menAlarmDir inside the women folder.
     */
    private static File womenAlarmDir() {
        File dir;
        if (VersionCheck.usesExternalStorage()) {
            dir = new File(Environment.getExternalStorageDirectory() +
                    "/.Riaju/women/alarm/");
        } else {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "/women/alarm/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * ディレクトリを再帰的にコピーする
     */

    private static void copyRecursively(File inDir, File outDir) {
        // Walks depth-first: a target directory is made with mkdir, which needs its parent to
        // exist, then each child is copied under the same name. Regular files are streamed with
        // Okio. An IOException is printed and ends only the copy of the entry where it happened,
        // since each recursive call has its own catch, so sibling entries are still copied.
        try {
            if (inDir.isDirectory()) {
                // 対象ディレクトリが存在しない場合
                if (!outDir.exists()) {
                    outDir.mkdir();
                }
                for (String child : inDir.list()) {
                    if (inDir.exists()) {
                        copyRecursively(new File(inDir, child), new File(outDir, child));

                    }
                }
            } else if (inDir.isFile()) {
                Source source = Okio.source(inDir);
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(outDir));
                    sink.writeAll(source);
                    // Closing the buffered sink explicitly flushes it, so write errors surface as
                    // IOException; the finally block closes both again quietly to cover the
                    // failure path.
                    sink.close();
                    source.close();
                } finally {
                    IOUtils.closeQuietly(sink);
                    IOUtils.closeQuietly(source);
                }

            } else {
                // This branch is also reached when inDir does not exist at all.
                Timber.d("%s file is symbolic link", inDir.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * アプリのデータディレクトリを外部ストレージのGoreinuディレクトリへバックグラウンドでコピーする
     */
    public static void migrateLegacyDataAsync() {
        // Returns at once; the work runs on ThreadUtils' background thread and gives callers no
        // completion signal other than the printed line at the end.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Context context = MyApplication.getInstance().getApplicationContext();
                    // The parent of getFilesDir() is the app's data directory, so every sibling
                    // folder of files is copied too, not only files itself.
                    File source = context.getFilesDir().getParentFile();
                    // Target is <external storage>/Goreinu/<packageName>; mkdir creates only the
                    // Goreinu level and copyRecursively creates the package folder.
                    File parent = new File(Environment.getExternalStorageDirectory(), "Goreinu");
                    if (!parent.exists()) {
                        parent.mkdir();
                    }
                    File dest = new File(parent, context.getApplicationInfo().packageName);
                    if (dest.exists()) {
                        // An earlier copy is removed first so no stale files from it survive next
                        // to the new ones; logging is off for this bulk delete.
                        FileUtil.deleteRecursively(dest, false);
                    }
                    if (source.exists()) {
                        FileUtil.copyRecursively(source, dest);
                    }

                } catch (Exception e) {
                    // Any exception, including runtime ones from the copy, is reported, and the
                    // completion line below still prints.
                    BugReporter.logThrowable(e);
                }
                System.out.println("Goreinu終わったよ！！");
            }
        });
    }


    /**
     * 音声ファイルを移動する
     */
    public static boolean renameFile(File dest, File source) {
        // The destination comes first in the argument list. File.renameTo reports most failures,
        // such as a move across filesystems, by returning false; a thrown exception is printed and
        // also yields false.
        boolean result = false;

        try {
            //移動成功
            if (source.renameTo(dest)) {
                Timber.d("%sに移動成功", dest.getAbsolutePath());
                result = true;
                //移動失敗
            } else {
                Timber.d("%sに移動失敗", dest.getAbsolutePath());
                result = false;
            }

        } catch (Exception e) {
            Timber.d("例外が発生しました。");
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Always keeps the source's modification time on the copy.
     */
    public static void copyFile(File source, File dest) throws IOException {
        copyFileWithDate(source, dest, true);
    }

    /**
     * Checks run before any file is opened: null arguments throw NullPointerException, a missing
     * source FileNotFoundException, and a directory source, identical canonical paths (one file
     * reached by two paths, which opening for writing would truncate) or an uncreatable or
     * read-only destination throw IOException.
     */
    public static void copyFileWithDate(File source, File dest, boolean preserveFileDate) throws IOException {
        // check source
        if (source == null) {
            throw new NullPointerException("Source must not be null");
        }

        // check destination
        if (dest == null) {
            throw new NullPointerException("Destination must not be null");
        }
        if (!source.exists()) {
            throw new FileNotFoundException("Source '" + source + "' does not exist");
        }
        if (source.isDirectory()) {
            throw new IOException("Source '" + source + "' exists but is a directory");
        }
        if (source.getCanonicalPath().equals(dest.getCanonicalPath())) {
            throw new IOException("Source '" + source + "' and destination '" + dest + "' are the same");
        }
        File destinationDir = dest.getParentFile();
        // mkdirs returns false when the directory already exists, so the isDirectory test tells an
        // existing folder apart from a failed creation.
        if (destinationDir != null && !destinationDir.mkdirs() && !destinationDir.isDirectory()) {
            throw new IOException("Destination '" + destinationDir + "' directory cannot be created");
        }
        if (dest.exists() && !dest.canWrite()) {
            throw new IOException("Destination '" + dest + "' exists but is read-only");
        }

        copyFileContents(source, dest, preserveFileDate);
    }

    /**
     * Transfers with FileChannel.transferFrom in chunks of at most copyChunkSize bytes; a 70 MiB
     * source is copied as 30, 30 and 10 MiB. An existing destination is truncated by
     * FileOutputStream, and all channels and streams are closed in finally before the length check
     * below.
     */
    private static void copyFileContents(File source, File dest, boolean preserveTimestamp) throws IOException {
        if (dest.exists() && dest.isDirectory()) {
            throw new IOException("Destination '" + dest + "' exists but is a directory");
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel input = null;
        FileChannel output = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            input = fis.getChannel();
            output = fos.getChannel();
            long size = input.size(); // TODO: What if == 0 on some "special" file ?

            for (long pos = 0; pos < size; ) {
                long count = size - pos > copyChunkSize ? copyChunkSize : size - pos;
                long bytes = output.transferFrom(input, pos, count);
                // pos advances only by what was actually transferred, so a short transfer
                // continues from the correct offset on the next pass.
                if (bytes > 0) {
                    pos += bytes;
                }
            }
        } finally {
            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(fis);
        }

        // A size mismatch after closing throws and leaves the partial destination in place.
        if (source.length() != dest.length()) {
            throw new IOException("Failed to copy full contents from '" + source + "' to '" + dest + "'");
        }
        if (preserveTimestamp) {
            dest.setLastModified(source.lastModified());
        }
    }

    /**
     * 30 << 20 = 30 * 1,048,576 = 31,457,280 bytes, i.e. 30 MiB per transferFrom call.
     */
    private static final long copyChunkSize = 30 << 20;

    /**
     * Null-tolerant close helpers; an IOException from close is printed instead of thrown, so
     * cleanup in a finally block does not replace the exception that caused it.
     */
    public static class IOUtils {
        public static void closeQuietly(InputStream ins) {
            // The cast selects the Closeable overload instead of recursing into this one.
            closeQuietly((Closeable) ins);
        }

        public static void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Children are deleted before their directory because File.delete only removes empty
     * directories. Each removed entry is logged, a missing path does nothing, and delete failures
     * are not reported.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                Timber.i("deleted %s", file.getAbsolutePath());
            }
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
                file.delete();
                Timber.i("deleted %s", file.getAbsolutePath());
            }
        }
    }

    /**
     * Same traversal as the one-argument version, but showLog applies only to the top-level entry;
     * nested entries are always deleted without logging.
     */
    public static void deleteRecursively(File file, boolean showLog) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                if (showLog) {
                    Timber.i("deleted %s", file.getAbsolutePath());
                }
            }
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child, false);
                }
                file.delete();
                if (showLog) {
                    Timber.i("deleted %s", file.getAbsolutePath());
                }
            }
        }
    }
}
