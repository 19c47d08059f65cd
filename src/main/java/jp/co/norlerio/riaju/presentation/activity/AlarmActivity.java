package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.ActivityTelephoneBinding;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.presenter.activity.AlarmPresenter;

public class AlarmActivity extends AppCompatActivity {

    public static final String EXTRA_ID = "id";
    private ActivityTelephoneBinding binding;
    public AlarmPresenter presenter;
    private boolean muted;
    private boolean speakerOn;

    /**
     * Sets "ad" to false every time an intent is built. NEW_TASK lets the intent be started from a
     * non-activity context, such as the application context used here.
     */
    public static synchronized Intent createIntent(int id) {
        PrefUtil.putBoolean("ad", false);

        return new Intent(MyApplication.getAppContext(), AlarmActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                AlarmActivity.this, R.layout.activity_telephone);
        ButterKnife.bind(this);

        presenter = new AlarmPresenter(this, getIntent());

        // Views are filled only when the presenter keeps the screen open. Otherwise
        // presenter.characters is never read.
        if (presenter.shouldStayOpen()) {
            presenter.startAlarm();

            binding.telThumb1.setImageResource(
                    ResourceUtil.getDrawableResId(presenter.characters.imgStillFull));
            binding.charaName1.setText(presenter.characters.name);
            binding.telThumb2.setImageResource(
                    ResourceUtil.getDrawableResId(presenter.characters.imgStillFull));
            binding.charaName2.setText(presenter.characters.name);
        }
    }

    public void setCallerName(String charaName) {
        binding.timeWatch.setText(charaName);
    }

    /**
     * Answering swaps the ringing card for the in-call card and starts the elapsed-time display.
     */
    @OnClick(R.id.tel_answer)
    public void telAnswer() {
        binding.cardViewRing.setVisibility(View.GONE);
        binding.cardViewOnThePhone.setVisibility(View.VISIBLE);
        presenter.startElapsedTimer();
    }

    /**
     * Hanging up and declining both close the alarm.
     */
    @OnClick({R.id.ring_off, R.id.tel_decline})
    public void ring_off() {
        presenter.closeAlarm();
    }

    /**
     * muted and speakerOn start false each time the activity is created and are not saved in the
     * bundle.
     */
    @OnClick(R.id.tel_mute)
    public void pauseOrReplay() {
        muted = !muted;
        binding.telMute.setImageResource(muted
                ? R.drawable.tel_mute_on : R.drawable.tel_mute_off);
        presenter.togglePause();
    }

    @OnClick(R.id.tel_speaker)
    public void switchVoiceStream() {
        speakerOn = !speakerOn;
        binding.telSpeaker.setImageResource(speakerOn
                ? R.drawable.tel_speaker_on : R.drawable.tel_speaker_off);
        presenter.toggleSource();
    }

    /**
     * Volume keys are consumed here; the back key is still passed to super, so the default back
     * handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                presenter.increaseVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                presenter.decreaseVolume();
                break;
            case KeyEvent.KEYCODE_BACK:
                presenter.finishActivity();
                break;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
