// Stand-in for maio's jp.maio.sdk.android.FailNotificationReason (video ads, not served): why no video played.
package jp.maio.sdk.android;

public enum FailNotificationReason {
    // No video is in stock to play.
    AD_STOCK_OUT
}
