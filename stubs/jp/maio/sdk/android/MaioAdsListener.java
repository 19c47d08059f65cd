// Stand-in for maio's jp.maio.sdk.android.MaioAdsListener (video ads, not served): callbacks of the video ads.
package jp.maio.sdk.android;

public abstract class MaioAdsListener {

    // Initialisation ended.
    public void a() {
    }

    // Whether a zone can show a video changed.
    public void a(String zoneId, boolean canShow) {
    }

    // A video opened.
    public void a(String zoneId) {
    }

    // A video started.
    public void b(String zoneId) {
    }

    // A video was clicked.
    public void c(String zoneId) {
    }

    // A video closed.
    public void d(String zoneId) {
    }

    // A video finished (play time, skipped, duration, zone).
    public void a(int playTime, boolean skipped, int duration, String zoneId) {
    }

    // No video could be played.
    public void a(FailNotificationReason reason, String zoneId) {
    }
}
