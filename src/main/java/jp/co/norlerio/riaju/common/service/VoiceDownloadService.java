/*
 * Downloads a character's voice files on the service's worker thread. Callers queue a character id
 * and an optional voice id through enqueue, which starts this service with both as extras. With
 * voice id -1, every stored voice URL for the character whose local file is missing is fetched;
 * otherwise only the given voice is fetched. Each file is requested synchronously over HTTP, and
 * its body bytes are handed to SaveMediaUtil under a path derived from the URL. downloadAllVoices
 * queues one such request per character returned by UserStatesDao.findByGender.
 */
package jp.co.norlerio.riaju.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import io.realm.Realm;

import java.io.IOException;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ThreadUtils;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.infra.network.OkHttpClientUtil;
import jp.co.norlerio.riaju.infra.network.ServerSettings;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

import timber.log.Timber;

/**
 * 独自のスレッドにてジョブをキューに配置可能な
 * IntentService のサブクラスです。
 */
public class VoiceDownloadService extends IntentService {

    @Inject
    OrmaDatabase database;
    /**
     * Extra keys shared by startService, which writes them, and onHandleIntent, which reads them.
     */
    public static String charaIdKey = "chara_id";
    public static String voiceIdKey = "voice_id";

    /**
     * スレッド名を指定して VoiceDownloadService インスタンスを
     * 作成します。
     */
    public VoiceDownloadService() {
        super("VoiceDownloadService");
    }

    public static void downloadAllVoices() {
        // The Realm is opened and closed on the background thread that uses it, and it is closed
        // even if a query or enqueue throws.
        ThreadUtils.runInBackground(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                UserStatesDao userStatesDao = new UserStatesDao(realm);
                for (UserStates state :
                        userStatesDao.findByGender()) {
                    VoiceDownloadService.enqueue(state.getCharacterId());
                }
            } finally {
                realm.close();
            }
        });
    }

    public static void enqueue(int characterId) {
        // -1 selects every voice of the character that is not yet saved.
        enqueue(characterId, -1);
    }

    /**
     * 新しいボイスダウンロードを開始します。
     * IntentService を介してキューイングされます。
     *
     * @param characterId キャラID
     * @param voiceId     ボイスID（-1 の場合はキャラの未保存ボイスすべて）
     */
    public static void enqueue(int characterId, int voiceId) {
        VoiceDownloadService.startService(characterId, voiceId);
    }

    static void startService(int characterId, int voiceId) {
        Context context = MyApplication.getAppContext();
        context.startService(
                new Intent(context, VoiceDownloadService.class)
                        .putExtra(charaIdKey, characterId)
                        .putExtra(voiceIdKey, voiceId)
        );
    }

    /**
     * 指定キャラのボイスをダウンロードします。
     * voice_id が -1 の場合は、まだ保存されていないボイスをすべて取得します。
     *
     * @param intent 呼び出し側からのIntent。
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            MyApplication.appComponent.inject(this);

            // A missing character extra reads as -1, and the intent is dropped without touching
            // the database.
            int characterId = intent.getIntExtra(charaIdKey, -1);
            if (characterId == -1) return;
            int voiceId = intent.getIntExtra(voiceIdKey, -1);

            VoiceUrlsDao voiceUrlsDao = new VoiceUrlsDao(database);
            if (voiceId == -1) {
                // The filter skips voices whose file already exists, so repeated requests only
                // fetch what is missing. Without a scheduler, the stream runs synchronously on
                // this thread.
                Observable.from(voiceUrlsDao.findAll(characterId))
                        .filter(v -> !FileUtil.voiceFileExists(UrlToFilePathUtil.toFilePath(v.getOggFileName())))
                        .subscribe(voiceUrl -> {
                            downloadVoice(voiceUrl);
                        });
            } else {
                // A specific voice id is downloaded without checking whether its file already
                // exists.
                VoiceUrls voiceUrl = voiceUrlsDao.findOne(voiceId);
                downloadUrl(voiceUrl.getOggFileName());
            }

            database = null;
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so later queued intents still run.
            BugReporter.logThrowable(e);
        }
    }

    void downloadVoice(VoiceUrls voiceUrls) {
        downloadUrl(voiceUrls.getOggFileName());
    }

    /**
     * Each URL handles its own IOException, so one failed file does not stop the rest of a -1
     * batch.
     */
    private void downloadUrl(String voiceUrl) {
        try {
            SaveMediaUtil voiceDownloader = new SaveMediaUtil();

            Timber.i("Voice Download URL : %s", voiceUrl);

            Request request = new Request.Builder()
                    .url(ServerSettings.fileUrl(voiceUrl))
                    .get()
                    .build();
            // execute blocks this worker thread until the response arrives.
            final Response response = OkHttpClientUtil.getClient().newCall(request).execute();
            // For a non-success status, the code is logged, the body is closed and nothing is
            // saved.
            if (!response.isSuccessful()) {
                Timber.w("Voice Download failed : %d %s", response.code(), voiceUrl);
                response.body().close();
                return;
            }

            String filePath = UrlToFilePathUtil.toFilePath(voiceUrl);
            // The whole body is read into memory before being handed to the saver.
            voiceDownloader.saveInBackground(filePath, response.body().bytes());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
