/*
 * Handles first-run setup. If user states already exist, it jumps straight to the tab screen.
 * Otherwise submitName stores the entered name and whether male is selected, seeds the first
 * character, schedules appearances and opens the tabs.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.UserInitActivity;
import jp.co.norlerio.riaju.usecase.activity.UserInitUseCase;

public class UserInitPresenter implements ActivityPresenter {
    private final UserInitActivity activity;
    @Inject UserInitUseCase useCase;

    public UserInitPresenter(UserInitActivity userInitActivity) {
        MyApplication.appComponent.inject(this);

        activity = userInitActivity;
    }

    @Override
    public void onCreate() {
        // Any existing user state means setup already ran, so the activity forwards to TabActivity
        // and closes.
        if (useCase.countUserStates() >= 1) {
            activity.startActivity(TabActivity.newIntentWithFlags(false));
            activity.finish();
        }
    }

    public void hideKeyboard(IBinder windowToken) {
        // Failures while hiding the keyboard are printed and swallowed so they never interrupt the
        // screen.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitName() {
        String name = activity.binding.userName.getText().toString();
        // An empty name only reveals the error view; nothing is stored and setup doesn't continue.
        if (name.length() == 0) {
            activity.binding.emptyError.setVisibility(View.VISIBLE);
        } else {
            PrefUtil.putBoolean("af", activity.binding.male.isSelected());
            PrefUtil.putString("d", name);

            finishSetup();
        }
    }

    private void finishSetup() {
        useCase.initFirstCharacter();
        useCase.scheduleCharacterAppearances();

        // Resets the tab selection so the tabs open on the first one.
        TabActivity.selectedTabIndex = 0;
        activity.startActivity(TabActivity.newIntentWithFlags(false));
        activity.finish();

        ActivityTransitionUtils.overrideSplashClose(activity);
    }

    @Override
    public void onResume() {}
    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {
        // Runs on every destroy, including after onCreate has forwarded to the tabs.
        VoiceDownloadService.enqueue(1);
    }
}
