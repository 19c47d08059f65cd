package jp.co.norlerio.riaju.common;

import android.os.Build;
import android.os.Environment;

/**
 * API-level guards, and where voice and alarm files are kept.
 */
public class VersionCheck {

    /** Lollipop (21) or later. */
    public static boolean f() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Marshmallow (23) or later. */
    public static boolean i() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** KitKat (19) or later. */
    public static boolean e() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Before KitKat (19), where AlarmManager.set is still exact. */
    public static boolean d() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    /** Voice and alarm files go under external storage's .Riaju/ while it is mounted, else under filesDir. */
    public static boolean usesExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
