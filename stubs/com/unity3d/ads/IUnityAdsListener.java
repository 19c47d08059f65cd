// Stand-in for com.unity3d.ads.IUnityAdsListener (Unity Ads, not served): callbacks of the video ads.
package com.unity3d.ads;

public interface IUnityAdsListener {

    // A placement has a video ready.
    void onUnityAdsReady(String placementId);

    // A video started.
    void onUnityAdsStart(String placementId);

    // A video ended in the given state.
    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    // Something went wrong, e.g. a show with no video ready.
    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
