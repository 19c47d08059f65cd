/*
 * Shows a phone call screen with one character. onCreate keeps the screen on, binds the layout and
 * builds a TelephonePresenter from the launch intent. If the presenter can prepare the voice, it
 * starts, and both name-and-icon pairs are filled in. Answering swaps the ringing card for the
 * in-call card and starts the presenter's timer. Time text is displayed through showTime. The mute
 * and speaker buttons keep local flags only to choose their icons, while the presenter switches
 * playback and output. Key presses and lifecycle callbacks are forwarded to the presenter.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.ActivityTelephoneBinding;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter;

public class TelephoneActivity extends AppCompatActivity {
    /**
     * Extra keys filled by both factory methods below.
     */
    public static final String CHARACTER_ID_KEY   = "character_id";
    public static final String VOICE_ID_KEY       = "voice_id";
    public static final String ALBUM_KEY       = "album";

    public ActivityTelephoneBinding binding;

    public volatile TelephonePresenter presenter;

    /**
     * Both flags start false, so the first tap on each button switches to its "on" icon.
     */
    private boolean muted;
    private boolean speakerOn;

    /**
     * Same extras as newAlbumIntent, except that the album flag is false.
     */
    public static Intent newIntent(final int characterId, final int voiceId) {
        return new Intent(MyApplication.getAppContext(), TelephoneActivity.class)
                .putExtra(CHARACTER_ID_KEY, characterId)
                .putExtra(VOICE_ID_KEY, voiceId)
                .putExtra(ALBUM_KEY, false);
    }

    public static Intent newAlbumIntent(final int characterId, final int voiceId) {
        return new Intent(MyApplication.getAppContext(), TelephoneActivity.class)
                .putExtra(CHARACTER_ID_KEY, characterId)
                .putExtra(VOICE_ID_KEY, voiceId)
                .putExtra(ALBUM_KEY, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_telephone);
        ButterKnife.bind(this);

        presenter = new TelephonePresenter(this, getIntent());
        // When prepareVoice returns false, the presenter is not started and the name and icon
        // views keep their layout defaults.
        if (presenter.prepareVoice()) {
            presenter.start();
            // The first pair uses imgStillIcon and the second uses imgIcon; both show the same
            // character name.
            binding.telThumb1.setImageResource(ResourceUtil.getDrawableResId(presenter.character.imgStillIcon));
            binding.charaName1.setText(presenter.character.name);
            binding.telThumb2.setImageResource(ResourceUtil.getDrawableResId(presenter.character.imgIcon));
            binding.charaName2.setText(presenter.character.name);
        }
    }

    // region Property
    public void showTime(String timeStr) {
        binding.timeWatch.setText(timeStr);
    }
    // endregion

    // region Event
    @OnClick(R.id.tel_answer)
    public void telAnswer() {
        binding.cardViewRing.setVisibility(View.GONE);
        binding.cardViewOnThePhone.setVisibility(View.VISIBLE);
        presenter.startTimer();
    }

    /**
     * Hanging up and declining both go through the presenter's onBackPressed.
     */
    @OnClick({ R.id.ring_off, R.id.tel_decline })
    public void ring_off() {
        presenter.onBackPressed();
    }

    /**
     * The icon follows the local flag, and the presenter toggles pause separately, so both change
     * on each tap.
     */
    @OnClick(R.id.tel_mute)
    public void pauseOrReplay() {
        muted = !muted;
        binding.telMute.setImageResource(muted ? R.drawable.tel_mute_on : R.drawable.tel_mute_off);
        presenter.togglePause();
    }

    @OnClick(R.id.tel_speaker)
    public void switchVoiceStream() {
        speakerOn = !speakerOn;
        binding.telSpeaker.setImageResource(speakerOn ? R.drawable.tel_speaker_on : R.drawable.tel_speaker_off);
        presenter.toggleSource();
    }
    // endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                presenter.finishCall();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                presenter.raiseVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                presenter.lowerVolume();
                break;
            default:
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
