/*
 * Backs the user settings screen. It snapshots the stored name and the selected tab at
 * construction and puts both back in onPause. It also shows the license dialog and seeds character
 * data when no user state is active.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import de.psdev.licensesdialog.LicensesDialogFragment;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.UserSettingActivity;
import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCase;

public class UserSettingPresenter implements ActivityPresenter {
    @Inject UserSettingUseCase useCase;
    private int savedTabIndex;
    private final UserSettingActivity activity;
    public static String userName;

    public UserSettingPresenter(UserSettingActivity userSettingActivity) {
        MyApplication.appComponent.inject(this);

        activity = userSettingActivity;
        // userName is static, so the snapshot is shared by every instance and replaced each time a
        // presenter is built.
        userName = PrefUtil.getString("d");
        savedTabIndex = TabActivity.selectedTabIndex;
    }

    public void showLicenses() {
        try {
            new LicensesDialogFragment.Builder(activity).setNotices(R.raw.notices).setShowFullLicenseText(false)
                    .setIncludeOwnLicense(true).setUseAppCompat(true)

                    .build().show(activity.getSupportFragmentManager(), "License");
        } catch (Exception e) {
            e.printStackTrace();
            // License dialog failures are printed and reported instead of being thrown.
            BugReporter.logThrowable(e);
        }
    }

    public void initData() {
        // Seeding runs only while the active count is zero, using the same two steps
        // UserInitPresenter runs after a name is entered.
        if (useCase.countActiveUserStates() == 0) {
            useCase.initFirstCharacter();
            useCase.scheduleCharacterAppearances();
        }
    }

    @Override
    public void onCreate() {}
    @Override
    public void onResume() {}

    @Override
    public void onPause() {
        TabActivity.selectedTabIndex = savedTabIndex;

        // An empty stored name is replaced by the snapshot, so leaving this screen can't leave the
        // user without a name.
        if (PrefUtil.getString("d").length() == 0) {
            PrefUtil.putString("d", userName);
        }
    }

    @Override
    public void onDestroy() {}
}
