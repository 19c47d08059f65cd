/*
 * Writes raw audio bytes through Okio into files under FileUtil's voice or alarm directory, either
 * on a background thread with failures only reported, or on the calling thread with failures
 * thrown to the caller.
 */
package jp.co.norlerio.riaju.infra.file;

import java.io.File;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ThreadUtils;

import okio.BufferedSink;
import okio.Okio;

public class SaveMediaUtil {

	/**
	 * バックグラウンドで音声を保存する
	 * @param filename ないしはpath
	 * @param audio 音声データ
	 */
    public void saveInBackground(final String filename, final byte[] audio)
    {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // filename may contain subfolders, so the parent folders are created before the
                // sink opens; an existing file at the path is overwritten rather than deleted
                // first.
                try {
                    File file = FileUtil.voiceFile(filename);
                    file.getParentFile().mkdirs();
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    try {
                        sink.write(audio);
                    } finally {
                        sink.close();
                    }
                } catch (Exception e) {
                    BugReporter.logThrowable(e);
                }
            }
        });
    }

    /**
     * 音声を保存する
     * @param filename ファイル名
     * @param audio 音声データ
     * @throws Exception
     */
	public void saveVoice(String filename, byte[] audio) throws Exception{
		File file = FileUtil.voiceFile(filename);
    	// Removes whatever is at the path, even a directory, before writing, so the sink can open
    	// a plain file there.
    	FileUtil.deleteRecursively(file);
    	file.getParentFile().mkdirs();
		BufferedSink sink = Okio.buffer(Okio.sink(file));
		try {
			sink.write(audio);
		} finally {
			sink.close();
		}
	}

    /**
     * アラーム音声を保存する
     * @param filename ファイル名
     * @param audio 音声データ
     * @throws Exception
     */
	public void saveAlarm(String filename, byte[] audio) throws Exception{
		// Same steps as saveVoice, but under the alarm directory.
		File file = FileUtil.alarmFile(filename);
    	FileUtil.deleteRecursively(file);
    	file.getParentFile().mkdirs();
		BufferedSink sink = Okio.buffer(Okio.sink(file));
		try {
			sink.write(audio);
		} finally {
			sink.close();
		}
	}
}
