/*
 * Static helpers that set the enter and exit animations for the next activity switch through
 * overridePendingTransition, so each must be called right after startActivity or finish to take
 * effect. The horizontal and splash pairs always apply, while the vertical pairs apply only below
 * API 21.
 */
package jp.co.norlerio.riaju.common;

import android.app.Activity;
import android.os.Build;

import jp.co.norlerio.riaju.R;

public class ActivityTransitionUtils {

    private ActivityTransitionUtils() {

    }

    public static void overrideHorizontalOpen(Activity activity) {
        activity.overridePendingTransition(R.anim.horizontal_activity_open_enter,
                                           R.anim.horizontal_activity_open_exit);
    }

    public static void overrideHorizontalClose(Activity activity) {
        activity.overridePendingTransition(R.anim.horizontal_activity_close_enter,
                                           R.anim.horizontal_activity_close_exit);
    }

    public static void overrideVerticalOpen(Activity activity) {
        // From API 21 on nothing is overridden, so the default transition runs. Below it the
        // incoming screen plays its vertical animation while the outgoing one keeps the idle
        // resource.
        if (Build.VERSION.SDK_INT < 21) {
            activity.overridePendingTransition(R.anim.vertical_activity_open_enter,
                                               R.anim.idle);
        }
    }

    public static void overrideVerticalClose(Activity activity) {
        if (Build.VERSION.SDK_INT < 21) {
            activity.overridePendingTransition(R.anim.idle,
                                               R.anim.vertical_activity_close_exit);
        }
    }

    public static void overrideSplashClose(Activity activity) {
        activity.overridePendingTransition(R.anim.splash_close_enter,
                                           R.anim.splash_close_exit);
    }

}
