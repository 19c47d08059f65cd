/*
 * Chooses at most one of an interstitial ad or a review check for each call from the tab activity.
 * A stored preference flag takes first priority and is cleared before the ad shows. Otherwise a
 * due review wins over the shared pending flag. Showing an ad that is not loaded starts a load
 * instead.
 */
package jp.co.norlerio.riaju.common.ad;

import com.google.android.gms.ads.InterstitialAd;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ReviewUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;

import timber.log.Timber;

public class RiajuAdUtil {

    public static boolean interstitialPending = false;




    public static void showAdFlow(
            final TabActivity activity,
            final InterstitialAd mInterstitialAd) {


        /*目覚まし後広告*/
        if (PrefUtil.getBoolean("aa")) {
            PrefUtil.putBoolean("aa", false);
            showInterstitialAd(mInterstitialAd);
            Timber.i("目覚ましor電話後のインタースティシャル");
            interstitialPending = false;
            return;
        }


        /*レビュー*/
        if (ReviewUtil.isReviewDue()) {
            ReviewUtil.checkAndShowReview(activity);
            Timber.i("レビューチェック");
            /*インタースティシャル*/
        } else if (interstitialPending) {
            interstitialPending = false;
            Timber.i("トーク画面からの戻りで100%の確率でインタースティシャル表示");
            showInterstitialAd(mInterstitialAd);
        }
    }




    /*インタースティシャル広告を表示させる*/
    public static void showInterstitialAd(InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            try {
                if (interstitialAd.isLoaded()) {
                    Timber.d("インタースティシャルいくぜ！！");
                    interstitialAd.show();
                } else {
                    Timber.d("インタースティシャルだせないよ");
                    // The ad is only requested here, so this call shows nothing and a later call
                    // may show it.
                    interstitialAd.loadAd(AdmobUtil.createAdRequest());
                }
            } catch (Exception e) {
                BugReporter.logThrowable(e);
            }
        }
    }
}
