// Stand-in for maio's jp.maio.sdk.android.MaioAdsListener (video ads, not served): callbacks of the video ads.
package jp.maio.sdk.android;

public abstract class MaioAdsListener {

    // Initialisation ended.
    public void onInitialized() {
    }

    // Whether a zone can show a video changed.
    public void onChangedCanShow(String zoneId, boolean canShow) {
    }

    // A video opened.
    public void onOpenAd(String zoneId) {
    }

    // A video started.
    public void onStartedAd(String zoneId) {
    }

    // A video was clicked.
    public void onClickedAd(String zoneId) {
    }

    // A video closed.
    public void onClosedAd(String zoneId) {
    }

    // A video finished (play time, skipped, duration, zone).
    public void onFinishedAd(int playTime, boolean skipped, int duration, String zoneId) {
    }

    // No video could be played.
    public void onFailed(FailNotificationReason reason, String zoneId) {
    }
}
