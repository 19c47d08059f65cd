package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserSettingPresenter;

/**
 * Settings: the user's name ("d") and gender ("af"), the call vibration ("e"), notification
 * ("f") and large-icon ("ag") switches, licences and voice re-download. TabActivity finishes when
 * this opens, so leaving goes back to a new tab screen.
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

        EditText name = (EditText) findViewById(R.id.setting_name);
        name.setText(PrefUtil.getString("d"));
        // An empty name is put back by the presenter when the screen is left.
        name.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                PrefUtil.putString("d", s.toString());
            }
        });

        findViewById(R.id.setting_male).setSelected(PrefUtil.getBoolean("af"));
        findViewById(R.id.setting_female).setSelected(!PrefUtil.getBoolean("af"));
        findViewById(R.id.setting_male).setOnClickListener(v -> selectMale(true));
        findViewById(R.id.setting_female).setOnClickListener(v -> selectMale(false));

        bindSwitch(R.id.setting_vibration, "e");
        bindSwitch(R.id.setting_notification, "f");
        bindSwitch(R.id.setting_large_icon, "ag");

        findViewById(R.id.setting_licenses).setOnClickListener(v -> presenter.showLicenses());
        findViewById(R.id.setting_voice_download).setOnClickListener(v -> startActivity(VoiceDownloadActivity.newIntent()));
    }

    private void bindSwitch(int id, String key) {
        SwitchCompat toggle = (SwitchCompat) findViewById(id);
        toggle.setChecked(PrefUtil.getBoolean(key));
        toggle.setOnCheckedChangeListener((button, checked) -> PrefUtil.putBoolean(key, checked));
    }

    /**
     * Changing the gender switches to the other side's characters; a side the user never played
     * is set up from its first episode (initData).
     */
    private void selectMale(boolean male) {
        findViewById(R.id.setting_male).setSelected(male);
        findViewById(R.id.setting_female).setSelected(!male);
        if (male != PrefUtil.getBoolean("af")) {
            PrefUtil.putBoolean("af", male);
            presenter.initData();
        }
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
