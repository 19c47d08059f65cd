// Stand-in for com.unity3d.ads.UnityAds (Unity Ads, not served): no video is ever ready, and the listener is told so.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    // How a video ended (the listener's parameter type; no video ever ends here, so it has no value).
    public enum FinishState { }

    // What went wrong.
    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener listener;

    // Not made: all members are static.
    private UnityAds() {
    }

    // Initialises for a game id and keeps the listener; no placement ever gets ready.
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    // Whether a video is ready: never.
    public static boolean isReady() {
        return false;
    }

    // Shows a video: none is ready, so the listener gets a show error.
    public static void show(Activity activity) {
        if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "No video is ready");
    }
}
