/*
 * Lets the user pick one of four alarm sounds and set the alarm-stream volume, playing a short
 * preview of each sound when it is chosen. onCreateView reads the stored choice, sets up the
 * volume seek bar on the activity's AudioManager, and starts preparing one MediaPlayer per sound
 * in the background. A tap pauses the old choice, records the new one in
 * SetAlarmActivity.soundNumber and plays its preview, waiting for preparation if it is not done
 * yet; the prepared set and the pending player carry that state between the tap and the prepare
 * callback. onDestroyView unregisters from EventBus and releases all four players.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RawRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.databinding.FragmentSetSoundBinding;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/*
サウンド設定
 */
public class SetSoundFragment extends Fragment implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {
    private FragmentSetSoundBinding binding;
    /**
     * Sound number from 1 to 4 currently chosen; any other value is treated as sound 4 when
     * pausing.
     */
    public int selectedSound;
    public int currentVolume;
    public int maxVolume;

    private MediaPlayer sound1Player;
    private MediaPlayer sound2Player;
    private MediaPlayer sound3Player;
    private MediaPlayer sound4Player;

    /**
     * Players whose onPrepared has fired; playPreview only starts players in this set.
     */
    private final Set<MediaPlayer> preparedPlayers = new HashSet<>();
    /**
     * Player tapped before it was ready; onPrepared plays it once ready, unless another tap,
     * onPause or onDestroyView has replaced or cleared it first.
     */
    private MediaPlayer pendingPlayer;

    private SetAlarmActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_sound, container, false);
        ButterKnife.bind(this, binding.getRoot());
        EventBus.getDefault().register(this);

        selectedSound = SetAlarmActivity.soundNumber;

        activity = (SetAlarmActivity) getActivity();

        activity.useAlarmStream = true;
        // ADJUST_SAME leaves the alarm volume as it is, and the flag removing sound and vibration
        // means no feedback plays.
        activity.audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        activity.audioManager.requestAudioFocus(activity, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN);
        currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        maxVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

        binding.seekBar.setMax(maxVolume);
        binding.seekBar.setProgress(currentVolume);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // do nothing.
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // do nothing.
            }

            // Every progress change, including those set from code, is written to the alarm stream
            // because fromUser is not checked; FLAG_SHOW_UI shows the system volume panel.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 調整
                activity.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_SHOW_UI);
            }
        });

        updateSoundIndicators();

        // プレイヤーの準備
        try {
            // All four players share one try block: if setting up one of them throws, the players
            // after it stay unprepared, and a tap on them waits in pendingPlayer without ever
            // playing.
            sound1Player = new MediaPlayer();
            sound2Player = new MediaPlayer();
            sound3Player = new MediaPlayer();
            sound4Player = new MediaPlayer();
            preparePlayer(1, sound1Player);
            preparePlayer(2, sound2Player);
            preparePlayer(3, sound3Player);
            preparePlayer(4, sound4Player);
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }

        return binding.getRoot();
    }

    /**
     * プレイヤーに音源を設定して非同期で準備する
     */
    private void preparePlayer(int soundNum, MediaPlayer player) throws IOException {
        // Sounds 1 to 3 get their own raw resource; any other number falls to the default and
        // loads sound4.
        switch (soundNum) {
            case 1:
                player.setDataSource(activity.getApplicationContext(), getRawResourceUri(R.raw.ringring));
                break;
            case 2:
                player.setDataSource(activity.getApplicationContext(), getRawResourceUri(R.raw.sound2));
                break;
            case 3:
                player.setDataSource(activity.getApplicationContext(), getRawResourceUri(R.raw.sound3));
                break;
            default:
                player.setDataSource(activity.getApplicationContext(), getRawResourceUri(R.raw.sound4));
                break;
        }

        player.setLooping(false);
        player.setAudioStreamType(AudioManager.STREAM_ALARM);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        // prepareAsync returns at once; onPrepared later marks the player ready, and onCompletion
        // pauses it when playback ends.
        player.prepareAsync();
    }

    /**
     * rawリソースのUriを返す。
     */
    public Uri getRawResourceUri(@RawRes int resourceId) {
        // Builds an android.resource URI from the package name followed by the numeric resource
        // id, which MediaPlayer opens with the application context.
        return Uri.parse("android.resource://" + activity.getPackageName() + "/" + resourceId);
    }

    /**
     * 選択中のサウンドのアイコンだけを表示する
     */
    private void updateSoundIndicators() {
        binding.alarmSound1.setVisibility(selectedSound == 1 ? View.VISIBLE : View.GONE);
        binding.alarmSound2.setVisibility(selectedSound == 2 ? View.VISIBLE : View.GONE);
        binding.alarmSound3.setVisibility(selectedSound == 3 ? View.VISIBLE : View.GONE);
        binding.alarmSound4.setVisibility(selectedSound == 4 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.root_sound1, R.id.root_sound2, R.id.root_sound3, R.id.root_sound4})
    public void onSet(View view) {
        try {
            // Pauses the previous choice before selectedSound is overwritten, since
            // pauseSelectedPlayer looks the player up by that field.
            pauseSelectedPlayer();
            switch (view.getId()) {
                case R.id.root_sound1:
                    selectedSound = 1;
                    playPreview(sound1Player);
                    break;
                case R.id.root_sound2:
                    selectedSound = 2;
                    playPreview(sound2Player);
                    break;
                case R.id.root_sound3:
                    selectedSound = 3;
                    playPreview(sound3Player);
                    break;
                default:
                    selectedSound = 4;
                    playPreview(sound4Player);
                    break;
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }

        // These steps run even when the try block failed, so the choice is stored and shown even
        // if the preview does not play.
        SetAlarmActivity.soundNumber = selectedSound;
        updateSoundIndicators();
        EventBus.getDefault().post(new SetAlarmFragment.UpdateUIEvent(SetAlarmActivity.SET_MODE_SOUND));
    }

    /**
     * 終わりの2秒前から再生して試聴させる
     */
    private void playPreview(MediaPlayer player) {
        // A player not yet prepared is remembered and started later by onPrepared; getDuration is
        // only read once preparation is done.
        if (!preparedPlayers.contains(player)) {
            pendingPlayer = player;
            return;
        }
        pendingPlayer = null;
        final int duration = player.getDuration();
        player.start();
        // Jumps to two seconds before the end; for example, a 30000 ms sound continues from 28000
        // ms and plays its last 2 s, after which onCompletion fires.
        player.seekTo(duration - 2000);
    }

    /**
 \*選択されたサウンドを停止
     */
    private void pauseSelectedPlayer() {
        // Reuses onCompletion as a pause helper: only the player for the current choice is paused,
        // and only if it is playing.
        switch (selectedSound) {
            case 1:
                onCompletion(sound1Player);
                break;
            case 2:
                onCompletion(sound2Player);
                break;
            case 3:
                onCompletion(sound3Player);
                break;
            default:
                onCompletion(sound4Player);
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        preparedPlayers.add(player);
        if (player == pendingPlayer) {
            playPreview(player);
        }
    }

    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmVolumeChangeEvent(final AlarmVolumeChangeEvent event) {
        Timber.e("松井秀喜");
        // Re-reads the alarm volume and moves the bar to it; if the progress changes,
        // onProgressChanged then sets the stream to that same value.
        if (activity != null && activity.audioManager != null && binding.seekBar != null) {
            currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            binding.seekBar.setProgress(currentVolume);
        }
    }

    @Override
    public void onPause() {
        // Clearing pendingPlayer below keeps a player that finishes preparing after the pause from
        // starting on its own.
        super.onPause();
        // Stops the current preview each time the fragment pauses.
        pendingPlayer = null;
        pauseSelectedPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters, forgets the pending and prepared players, then stops, releases and drops
        // each player in turn.
        EventBus.getDefault().unregister(this);
        pendingPlayer = null;
        preparedPlayers.clear();
        releasePlayer(sound1Player);
        releasePlayer(sound2Player);
        releasePlayer(sound3Player);
        releasePlayer(sound4Player);
        sound1Player = null;
        sound2Player = null;
        sound3Player = null;
        sound4Player = null;
    }

    /**
     * Carries no data; receiving it makes the fragment re-read the alarm volume.
     */
    public static class AlarmVolumeChangeEvent {

    }
}
