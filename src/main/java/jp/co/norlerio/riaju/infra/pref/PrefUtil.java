/*
 * Static wrapper over the app's default SharedPreferences. The preferences and one shared Editor
 * are created lazily on first use. Reads fall back to -1 for int and long, false for boolean and
 * "" for String when a key is absent. Every write goes through that single Editor and is committed
 * with apply(), which updates memory at once and saves to disk in the background.
 */
package jp.co.norlerio.riaju.infra.pref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.norlerio.riaju.MyApplication;

public class PrefUtil {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getPrefs().edit();
        }
        return editor;
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        }
        return prefs;
    }

    public static int getInt(String key) {
        return getPrefs().getInt(key, -1);
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, -1);
    }

    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    /**
     * True both when the key is missing and when it holds "", because getString maps a missing key
     * to "".
     */
    public static boolean isStringEmpty(String key) {
        return getString(key).equals("");
    }

    public static synchronized void remove(String key){
        getEditor().remove(key).apply();
    }

}
