// Stand-in for maio's jp.maio.sdk.android.MaioAds (video ads, not served): no video is ever ready, and the listener is told so.
package jp.maio.sdk.android;

import android.app.Activity;

public final class MaioAds {

    private static MaioAdsListener listener;

    // Not made: all members are static.
    private MaioAds() {
    }

    // Initialises for a media id: tells the listener it is initialised and that no video can be shown.
    public static void init(Activity activity, String mediaId, MaioAdsListener adsListener) {
        listener = adsListener;
        adsListener.onInitialized();
        adsListener.onChangedCanShow(null, false);
    }

    // Whether a video can be shown: never.
    public static boolean canShow() {
        return false;
    }

    // Shows a video: there is none, so the listener is told it failed.
    public static void show() {
        if (listener != null) listener.onFailed(FailNotificationReason.AD_STOCK_OUT, null);
    }
}
