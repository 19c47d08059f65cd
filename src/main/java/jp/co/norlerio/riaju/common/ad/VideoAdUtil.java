/*
 * Sets up two rewarded-video networks, Maio and Unity Ads, and reports each viewing outcome on the
 * default EventBus. showVideoAd records whether the caller is the tab activity in the static
 * stampMode flag, then tries Maio first and Unity Ads second, and posts a failure event at once if
 * neither can play. The finish and failure callbacks read stampMode when they fire to choose
 * between a stamp event and a share event. So initVideoAds must run before showVideoAd, and a
 * later showVideoAd call overwrites the mode for any ad still playing.
 */
package jp.co.norlerio.riaju.common.ad;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.event.CompleteWatchingShareAd;
import jp.co.norlerio.riaju.common.event.CompleteWatchingStampAd;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class VideoAdUtil {

    /**
     * True when the last showVideoAd caller was a TabActivity, false for share events; both
     * networks' listeners read this one static value.
     */
    private static boolean stampMode;

    public static void initVideoAds(TabActivity activity) {

        // Maio
        MaioAds.init(
                activity,
                "YOUR_MAIO_MEDIA_ID",
                new MaioAdsListener() {
                    @Override
                    public void onChangedCanShow(String maioZoneId, boolean available) {
                        Timber.i(available ? "MaioAds 準備完了" : "MaioAds 準備失敗");
                    }

                    @Override
                    public void onInitialized() { }

                    @Override
                    public void onOpenAd(String maioZoneId) { }

                    @Override
                    public void onStartedAd(String maioZoneId) { }

                    @Override
                    public void onClickedAd(String maioZoneId) { }

                    @Override
                    public void onClosedAd(String maioZoneId) { }

                    // Counts as a completed view even when skipped is true, because neither
                    // skipped nor watchedMs is checked.
                    @Override
                    public void onFinishedAd(int id, boolean skipped, int watchedMs, String zoneId) {
                        ShowToast.showMessage("動画視聴完了");
                        EventBus.getDefault().post(
                                stampMode
                                        ? new CompleteWatchingStampAd(true)
                                        : new CompleteWatchingShareAd(true));
                    }

                    @Override
                    public void onFailed(FailNotificationReason reason, String zoneId) {
                        EventBus.getDefault().post(
                                stampMode
                                        ? new CompleteWatchingStampAd(false)
                                        : new CompleteWatchingShareAd(false));
                    }
                });

        // Unity Ads
        UnityAds.initialize(
                activity,
                "YOUR_UNITY_GAME_ID",
                new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String s) {}

                    @Override
                    public void onUnityAdsStart(String s) {}

                    // Every finish state, including skipped or error, is treated as a completed
                    // view here.
                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                        ShowToast.showMessage("動画視聴完了");
                        EventBus.getDefault().post(
                                stampMode
                                        ? new CompleteWatchingStampAd(true)
                                        : new CompleteWatchingShareAd(true));
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        EventBus.getDefault().post(
                                stampMode
                                        ? new CompleteWatchingStampAd(false)
                                        : new CompleteWatchingShareAd(false));
                    }
                });
    }


    public static void showVideoAd(Activity activity) {
        try {

            // スタンプモードを判定
            stampMode = (activity instanceof TabActivity);

            // ビデオ広告を表示
            if (MaioAds.canShow()) {
                Timber.i("Maio 動画いきまーーーーーす！！");
                MaioAds.show();
            } else if (UnityAds.isReady() && activity != null && !activity.isFinishing()) {
                Timber.i("UnityAds 動画いきまーーーーーす！！");
                UnityAds.show(activity);
            } else {
                EventBus.getDefault().post(
                        stampMode
                                ? new CompleteWatchingStampAd(false)
                                : new CompleteWatchingShareAd(false));
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }
}
