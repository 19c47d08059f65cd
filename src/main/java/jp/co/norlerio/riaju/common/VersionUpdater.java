/*
 * Checks a remote JSON document for a required version on a background thread and, when one is
 * given, offers an update dialog on the main thread. The fetch reads required_version and
 * release_note. Any network, parsing or missing-key error is reported through BugReporter, and
 * nothing is shown. notifyCounter is static, so the throttling is shared by every call in the
 * process.
 */
package jp.co.norlerio.riaju.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.infra.network.OkHttpClientUtil;

import okhttp3.Request;

import org.json.JSONObject;

import timber.log.Timber;

public class VersionUpdater {
    /**
     * Counts how many times an update was found. The dialog appears when the count is a multiple
     * of 5, so the 1st, 6th and 11th findings show it and the rest don't.
     */
    static int notifyCounter = 0;

    public static void checkForUpdate(Activity activity) {
        // Created on the calling thread but bound to the main looper, so the dialog is built on
        // the main thread even though the fetch runs in the background.
        final Handler versionHandler = new Handler(Looper.getMainLooper());
        ThreadUtils.runInBackground(() -> {
            try {
                Request request = new Request.Builder()
                        .url("http://api.app-updates.example/android_version.json")
                        .get()
                        .build();

                String json = OkHttpClientUtil.getClient().newCall(request).execute().body().string();
                Timber.i(json);
                JSONObject object = new JSONObject(json);
                int requiredVersion = object.getInt("required_version");
                String releaseNote = object.getString("release_note");

                // Any required_version of 0 or more counts as an update being available. -1 or
                // lower means up to date and leaves the counter alone.
                if (-1 < requiredVersion) {
                    // ５回に１回
                    if (notifyCounter % 5 == 0) {
                        versionHandler.post(() -> {
                            try {
                                showUpdateDialog(activity, releaseNote);
                            } catch (Exception e) {
                                BugReporter.logThrowable(e);
                            }
                        });
                    }
                    notifyCounter++;
                } else {
                    Timber.i("最新バージョンです");
                }
            } catch (Exception e) {
                BugReporter.logThrowable(e);
            }
        });
    }

    static void showUpdateDialog(Activity activity, @Nullable String releaseNote) throws Exception {
        if (activity != null) {
            // A null or empty note falls back to the update_message string resource.
            String note = (releaseNote == null || releaseNote.equals("")) ?
                    activity.getResources().getString(R.string.update_message) : releaseNote;
            new MaterialDialog.Builder(activity)
                    .title("アプリのアップデート")
                    .cancelable(true)
                    .content(note)
                    .contentColor(Color.BLACK)
                    .positiveText("アップデート")
                    .negativeText("キャンセル")
                    .onPositive((dialog, action) -> {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                            activity.startActivity(intent);
                            dialog.dismiss();
                        } catch (Exception e) {
                            BugReporter.logThrowable(e);
                        }
                    })
                    .show();
        }
    }
}
