/*
 * Downloads one character voice file on a background thread, reporting bytes through the given
 * listener and announcing the outcome as a DownloadFinishEvent on the default EventBus. An
 * interceptor swaps each response body for a ProgressResponseBody, so progress fires while the
 * body is read fully into memory. The bytes are saved as an alarm or as a voice depending on the
 * url's downloaded flag, and a non-success status or any exception posts a false event instead.
 */
package jp.co.norlerio.riaju.infra.network;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ThreadUtils;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.vo.CharaVoiceUrl;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ProgressVoiceDownload {

    public static void download(final CharaVoiceUrl url, final ProgressResponseBody.ProgressListener listener) {
        ThreadUtils.runInBackground(() -> {
            try {
                // The interceptor closes over this call's listener, so the client is built per
                // download rather than shared.
                final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                    final Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), listener))
                            .build();
                }).build();

                final Request request = new Request.Builder()
                        .url(ServerSettings.fileUrl(url.url))
                        .get()
                        .build();

                final Response response = client.newCall(request).execute();
                // Closing the failed response releases its connection before the early return.
                if (!response.isSuccessful()) {
                    response.close();
                    EventBus.getDefault().post(new VoiceDownloadDialogFragment.DownloadFinishEvent(false));
                    return;
                }
                final SaveMediaUtil saveMediaUtil = new SaveMediaUtil();
                // bytes() reads the whole body, which drives the progress callbacks; the target
                // path is derived from the same url.
                if (url.downloaded) {
                    saveMediaUtil.saveAlarm(UrlToFilePathUtil.toFilePath(url.url), response.body().bytes());
                } else {
                    saveMediaUtil.saveVoice(UrlToFilePathUtil.toFilePath(url.url), response.body().bytes());
                }
                EventBus.getDefault().post(new VoiceDownloadDialogFragment.DownloadFinishEvent(true));
            } catch (Exception e) {
                BugReporter.logThrowable(e);
                EventBus.getDefault().post(new VoiceDownloadDialogFragment.DownloadFinishEvent(false));
            }
        });
    }

}
