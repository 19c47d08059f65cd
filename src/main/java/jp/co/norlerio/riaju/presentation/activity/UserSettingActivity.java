package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserSettingPresenter;

/**
 * Settings: licences and voice re-download. TabActivity finishes when this opens, so leaving
 * goes back to a new tab screen.
 */
public class UserSettingActivity extends AppCompatActivity {

    private UserSettingPresenter presenter;

    public static Intent newIntent() {
        return new Intent(MyApplication.getAppContext(), UserSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        presenter = new UserSettingPresenter(this);
        presenter.initData();

        findViewById(R.id.setting_licenses).setOnClickListener(v -> presenter.showLicenses());
        findViewById(R.id.setting_voice_download).setOnClickListener(v -> startActivity(VoiceDownloadActivity.newIntent()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onBackPressed() {
        startActivity(TabActivity.newIntentWithFlags(false));
        finish();
    }
}
