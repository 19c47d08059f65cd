/*
 * Runs splash startup. initializeSplash injects the use case, starts GCM registration and
 * tracking, reads launch extras and stores first-launch data. It then either shows the restore
 * dialogs or goes straight to runSystemPatch. Every dialog button ends in runSystemPatch, which
 * waits on observeReady off the main thread and, on true, asks the activity for storage
 * permission. navigateNext opens the tab screen or user setup and closes the splash, and onDestroy
 * cancels the pending subscription.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import it.partytrack.sdk.Track;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.ReviewUtil;
import jp.co.norlerio.riaju.controller.activity.SplashActivity;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.UserInitActivity;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter implements ActivityPresenter {

    @Inject
    SplashUseCase splashUseCase;

    private final SplashActivity activity;
    private boolean openedFromAlarm;
    private int targetId;
    private String targetTag;
    private Subscription readySubscription;

    public SplashPresenter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
    }

    public void initializeSplash() {
        final Context context = activity.getApplicationContext();
        // Injection happens here rather than in the constructor, so splashUseCase is null until
        // this method runs.
        MyApplication.appComponent.inject(this);
        splashUseCase.startGcmRegister();
        ReviewUtil.countLaunch();
        Track.setDebugMode(false);
        Track.start(context, 0, "YOUR_PARTYTRACK_APP_KEY");

        Intent intent = activity.getIntent();
        // These extras are used only by navigateNext: "a" sets openedFromAlarm, "b" gives a target
        // id (-1 if absent) and "c" gives a tag used when the id is -1.
        this.openedFromAlarm = intent.getBooleanExtra("a", false);
        this.targetId = intent.getIntExtra("b", -1);
        this.targetTag = intent.getStringExtra("c");
        // The WebView user agent is stored once, only when no value is saved yet.
        if (TextUtils.isEmpty(PrefUtil.getString("user_agent"))) {
            PrefUtil.putString("user_agent", new WebView(activity).getSettings().getUserAgentString());
        }

        // First launch only: flag "a" is set, then the screen size is saved and settings are
        // reset.
        if (!PrefUtil.getBoolean("a")) {
            PrefUtil.putBoolean("a", true);
            saveScreenSize();
            splashUseCase.resetSettings();
        }

        if (PrefUtil.getBoolean("new_system_patch")) {
            if (!PrefUtil.getBoolean("v221_1")) {
                // 表示されていない
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("重要なお知らせ")
                            .setMessage("この度はデータが初期化されてしまったユーザー様に多大なご迷惑をおかけして申し訳ありませんでした。\nデータ復元が必要なユーザー様は「復元処理へ」を押してください。")
                            .setCancelable(false)
                            .setPositiveButton("復元処理へ", this::showRestoreConfirmDialog)
                            .setNegativeButton("しない", this::onPatchSkipped)
                            .show();
                }
            } else {
                runSystemPatch();
            }
        } else {
            runSystemPatch();
        }
    }

    void showRestoreConfirmDialog(DialogInterface dialogInterface, int i) {
        new AlertDialog.Builder(activity)
                .setMessage("アップデート前のデータを復元致します。" +
                        "アップデート後に進めたデータは消失してしまうのでご注意ください。\n" +
                        "※お詫びとしてスタンプ30個付与させていただきます。")
                .setCancelable(false)
                .setPositiveButton("復元する", this::onRestoreConfirmed)
                .setNegativeButton("しない", this::onRestoreDeclined)
                .show();
    }

    void onRestoreConfirmed(DialogInterface dialogInterface, int i) {
        // Clearing "new_system_patch" keeps the restore dialog from being offered on later
        // launches.
        PrefUtil.putBoolean("new_system_patch", false);
        PrefUtil.putBoolean("v221_2", true);
        runSystemPatch();
    }

    void onRestoreDeclined(DialogInterface dialogInterface, int i) {
        runSystemPatch();
    }

    void onPatchSkipped(DialogInterface dialogInterface, int i) {
        runSystemPatch();
    }

    private void runSystemPatch() {
        // Setting "v221_1" first means later launches skip the dialog and come straight here while
        // the flag stays set.
        PrefUtil.putBoolean("v221_1", true);
        // observeReady runs on a new thread, and its result is delivered on the main thread, where
        // the activity can be touched.
        readySubscription = splashUseCase.observeReady()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPatchFinished);
    }

    void onPatchFinished(Boolean result) {
        // A false result leaves the splash open with no permission request.
        if(result) {
            activity.requestStoragePermission();
        }
    }

    private void saveScreenSize() {
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        // Example: a 1080 by 1920 screen stores u = 1080 - 135 = 945 and v = 640 + 50 = 690.
        PrefUtil.putInt("u", metrics.widthPixels - (metrics.widthPixels / 8));
        PrefUtil.putInt("v", (metrics.heightPixels / 3) + 50);
    }

    public void navigateNext() {
        if (splashUseCase.getStateCount() > 0) {
            if (this.openedFromAlarm) {
                // From an alarm launch, the tab screen opens by id, or by tag when the id is -1;
                // with no stored states, the user setup screen opens instead.
                activity.startActivity(this.targetId == -1 ? TabActivity.newIntentForTabName(true, this.targetTag) : TabActivity.newIntentForTab(true, this.targetId));
            } else {
                activity.startActivity(TabActivity.newIntentWithFlags(false));
            }
        } else {
            activity.startActivity(UserInitActivity.createIntent());
        }
        activity.finish();
        ActivityTransitionUtils.overrideSplashClose(activity);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // The subscription is null when runSystemPatch never ran. Unsubscribing keeps
        // onPatchFinished from reaching a destroyed activity.
        if (readySubscription != null) {
            readySubscription.unsubscribe();
        }
    }

}
