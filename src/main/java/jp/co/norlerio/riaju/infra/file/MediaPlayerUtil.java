/*
 * Plays the audio of a simulated one-to-one call with four MediaPlayer instances that configure
 * creates together: a looping ringtone, one voice file loaded into both a VOICE_CALL player and a
 * MUSIC player, and a hangup tone. The two voice players share pausedPosition, so switching
 * streams or resuming continues from the saved point, while playingMusic, paused and finished
 * decide which player the toggles act on and whether they act at all. When either voice player
 * completes, finished is set and the hangup tone is scheduled; its completion restores the lowered
 * VOICE_CALL volume and posts TelFinishEvent on the EventBus. Player errors are logged through
 * BugReporter rather than thrown to callers.
 */
package jp.co.norlerio.riaju.infra.file;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.RawRes;

import java.io.IOException;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.event.TelFinishEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * メディアプレイヤーの再生を操作するクラス
 * (1対1の通話で使用される)
 * <p/>
 * 着信からプレイヤーが終了するまで以下の順序で再生がそれぞれ行われる。
 * <p/>
 * 初期化 -[configure]- >
 * 着信音 -[startRinging]- > 通話音声 -[startVoiceCall]- >
 * 出力ストリームの切替 -[toggleSource]- >
 * VOICE_CALLストリーム  または  MUSICストリーム
 * <p/>
 * 再生中には -[togglePause]を行うことで一時停止や再開を行う。
 * <p/>
 * -[stopAll]を行うことで音声再生を完全に終了する。
 * <p/>
 * トークが終了すると -[onCompletion]の後に -[startHangup]が呼び出される。
 * hangupの再生が完了すると -[onHangupCompleted]が呼び出される。
 * onHangupCompletedでは通話完了通知が投げられる。
 * 音声フォーカスの解除は -[stopAll]で行い、 -[onCompletion]では行わない。
 * <p/>
 * TODO: タブレット等の微妙な音声再生や、着信中の再生状態に関する考察が足りていない
 */
public class MediaPlayerUtil
        implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener {
    /**
     * The context is kept for raw resource URIs and data sources; the AudioManager is looked up
     * once here.
     */
    public MediaPlayerUtil(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Each constant carries the raw resource id that configurePlayer turns into the RING player's
     * data source.
     */
    public enum Rington {
        RINGRING(R.raw.ringring),
        SOUND1(R.raw.sound1),
        SOUND2(R.raw.sound2),
        SOUND3(R.raw.sound3),
        SOUND4(R.raw.sound4),;

        public int getResId() {
            return resId;
        }

        private final int resId;

        Rington(int resId) {
            this.resId = resId;
        }
    }

    private final Context context;

    /**
     * Chooses STREAM_ALARM instead of STREAM_RING for both the ring player and the focus request
     * in startRinging.
     */
    private boolean useAlarmStream;
    /**
     * オーディオフォーカス制御用のAudioManager
     * 音声フォーカスの取得と音量の調整のみを行う。
     * プレイヤーのインスタンスなどを直接保持しているわけではない。
     */
    private final AudioManager audioManager;
    /**
     * 着信音を繰り返し再生するプレイヤー
     */
    private MediaPlayer ringPlayer;
    /**
     * 通話音声をVOICE_CALLストリームで再生するプレイヤー
     */
    private MediaPlayer voiceCallPlayer;
    /**
     * 通話音声をMUSICストリームで再生するプレイヤー（toggleSourceで切り替える）
     */
    private MediaPlayer musicPlayer;
    /**
     * 通話切断時の音を再生するプレイヤー
     */
    private MediaPlayer hangupPlayer;

    /**
     * 通話音声ファイルのパス
     */

    private String voicePath;

    /**
     * 着信音(ring-ring)を設定
     * */
    private Rington ringtone;

    /**
     * 音声を一時停止したときの位置,ミリ秒単位
     */
    private int pausedPosition;

    /**
     * ポーズ中か否か
     */
    private boolean paused = false;

    /**
     * MUSICストリームで再生中か否か
     */
    private boolean playingMusic = false;

    /**
     * 一通の話が終了したか否か
     */
    private boolean finished = false;

    /**
     * hangup再生前のVOICE_CALLストリームの音量（未保存時は-1）
     */
    private int savedVoiceCallVolume = -1;


    /**
     * Selects the stream, data source, looping and listener branch in configurePlayer.
     */
    enum Player {
        RING, VOICE_CALL, MUSIC, HANGUP,
    }

    /**
     * 通話開始時のSetup
     * 各プレイヤーの生成と設定が行われる。
     *
     * @param voicePath 通話相手の声が記録されたファイルパス
     * @param ringtone  着信音
     */
    public void configure(String voicePath, Rington ringtone, boolean useAlarmStream) {
        // Fields are assigned before configurePlayer runs because its branches read
        // useAlarmStream, ringtone and voicePath. Every start and toggle method uses the players
        // created here, so this must be called first.
        this.useAlarmStream = useAlarmStream;
        this.voicePath = voicePath;
        this.ringtone = ringtone;
        this.ringPlayer = new MediaPlayer();
        this.hangupPlayer = new MediaPlayer();
        this.voiceCallPlayer = new MediaPlayer();
        this.musicPlayer = new MediaPlayer();

        // TODO: これはプレイヤーの設定をする場所であって、かつ、引数を加工して各プレイヤーに渡す必要があり、見通しが悪い。
        // Playerインターフェースに再生のタイミングで必要な設定やデータを渡して、
        // インスタンスを生成する各メソッド内でデータを渡して初期化するようにすべき。
        // そのインターフェースを満たすようなクラスをPlayerの各種類ごとに作成して、コードをそれぞれ加えから始めるとわかりやすい。
        configurePlayer(Player.RING, ringPlayer);
        configurePlayer(Player.VOICE_CALL, voiceCallPlayer);
        configurePlayer(Player.MUSIC, musicPlayer);
        configurePlayer(Player.HANGUP, hangupPlayer);
    }

    private Uri resourceUri(@RawRes int rawResId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getPackageName() + "/" + rawResId);
    }

    private void configurePlayer(Player kind, MediaPlayer player) {
        // Each player gets its own call and try block, so a data-source failure on one still lets
        // the others be configured; the failure is reported and a TelFinishEvent is posted to end
        // the call. Only the two voice players get this object as completion listener; the hangup
        // player gets its own listener in startHangup.
        try {
            switch (kind) {
                case RING:
                    player.setAudioStreamType(
                            useAlarmStream ? AudioManager.STREAM_ALARM : AudioManager.STREAM_RING);
                    player.setDataSource(context, resourceUri(ringtone.getResId()));
                    // The ringtone repeats until startVoiceCall or stopAll releases the player.
                    player.setLooping(true);
                    break;
                case VOICE_CALL:
                case MUSIC:
                    player.setAudioStreamType(kind == Player.MUSIC ?
                            AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
                    player.setDataSource(voicePath);
                    player.setLooping(false);
                    player.setOnCompletionListener(this);
                    break;
                case HANGUP:
                    player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    player.setDataSource(context, resourceUri(R.raw.hangup));
                    player.setLooping(false);
                    break;
                default:
                    break;
            }
        } catch (IOException e1) {
            BugReporter.logThrowable(e1);
            EventBus.getDefault().post(new TelFinishEvent());
        }
    }

    /**
     * 着信時のringtoneの再生を行う
     * 呼ばれると、音声フォーカスを取得し、ringPlayerで着信音が再生される
     */
    public void startRinging() {
        // prepare() runs synchronously and the getDuration result is discarded. Any exception,
        // such as a failed prepare, is logged and leaves the ring silent without stopping the call
        // flow.
        try {
            Timber.i("ring ring %s",
                    useAlarmStream ? "AudioManager.STREAM_ALARM" : "AudioManager.STREAM_RING");
            int streamType = useAlarmStream ? AudioManager.STREAM_ALARM : AudioManager.STREAM_RING;
            audioManager.requestAudioFocus(this, streamType, AudioManager.AUDIOFOCUS_GAIN);
            // ADJUST_SAME with FLAG_SHOW_UI leaves the level unchanged and only shows the volume
            // panel for that stream.
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            ringPlayer.prepare();
            ringPlayer.getDuration();
            ringPlayer.seekTo(0);
            ringPlayer.start();
        } catch (Exception ignore) {
            BugReporter.logThrowable(ignore);
        }
    }

    /**
     * 着信音を止め、VOICE_CALLストリームで通話音声の再生を開始する
     */
    public void startVoiceCall() {
        try {
            // The ring player is released, not paused, so it cannot be restarted after this;
            // playback begins on VOICE_CALL, matching the initial playingMusic value of false.
            releasePlayer(ringPlayer);
            requestFocusForStream(false);
            voiceCallPlayer.prepare();
            voiceCallPlayer.getDuration();
            voiceCallPlayer.seekTo(0);
            voiceCallPlayer.start();
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    public void decreaseVolume() { adjustVolume(-1); }
    public void increaseVolume() { adjustVolume(+1); }
    /**
     * Both streams are stepped together so the change reaches whichever voice player is active;
     * once the talk has finished the volume keys change nothing.
     */
    private void adjustVolume(int direction) {
        // FIXME: その時再生しているプレイヤーの音量を調整するようにすべき。タイミングによっては非アクティブなsourceの音が変わる。
        if (!finished) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, direction, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * AudioFocusをリクエストしてvolumeの調整を行う
     */
    private void requestFocusForStream(boolean music) {
        int streamType = music ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
        audioManager.requestAudioFocus(this, streamType, AudioManager.AUDIOFOCUS_GAIN);
        audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);

    }

    /**
     * 通話音声を再生するストリームを切り替えるメソッド
     * 呼ばれると、音声フォーカス調整を行い、VOICE_CALLストリームとMUSICストリームの切替を行う。
     * 一時停止中でなければ、切替先のプレイヤーで同じ位置から再生を続ける。
     */
    public void toggleSource() {
        if (!finished) {
            // While paused, only the target stream changes: focus moves and playingMusic flips,
            // and the next togglePause resumes the other player from pausedPosition. While
            // playing, the position is saved, the current player paused and the other one resumed
            // at once.
            if (!paused) {
                savePosition();
                pauseCurrent();
                resumePlayer(!playingMusic);
            }
            requestFocusForStream(!playingMusic);
            // Flipped last so the calls above still see the old value: pauseCurrent acts on the
            // old stream and resumePlayer(!playingMusic) on the new one.
            playingMusic = !playingMusic;
        }
    }

    /**
     * 音声再生の一時停止と再開を行うメソッド
     * 呼ばれると、音声の一時停止か再開を行う。一時停止時には位置をとっておく。
     */
    public void togglePause() {
        if (!finished) {
            // Resuming uses pausedPosition from the last pause, so playback continues 1.5 s past
            // where it stopped.
            paused = !paused;
            if (paused) {
                savePosition();
                pauseCurrent();

            } else {
                resumePlayer(playingMusic);
            }
        }
    }

    private void savePosition() {
        int posi;
        try {
            if (playingMusic) {
                posi = musicPlayer.getCurrentPosition();
            } else {
                posi = voiceCallPlayer.getCurrentPosition();
            }
            // Example: stopped at 10,000 ms, playback later resumes at 11,500 ms. If
            // getCurrentPosition throws, the previous pausedPosition is kept.
            final int moveOffset = 1500;
            pausedPosition = posi + moveOffset;
        } catch (IllegalStateException e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * The MUSIC player is prepared lazily on the first switch to it; the VOICE_CALL player is
     * already prepared by startVoiceCall.
     */
    private boolean musicPrepared = false;

    private void pauseCurrent() {
        try {
            if (playingMusic) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                }
            } else {
                if (voiceCallPlayer.isPlaying()) {
                    voiceCallPlayer.pause();
                }
            }
        } catch (IllegalStateException e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * An already prepared player is started and then sought to pausedPosition; the first use of
     * the MUSIC player prepares, seeks and then starts.
     */
    private void resumePlayer(boolean music) {
        try {
            if (music) {
                if (musicPrepared) {
                    musicPlayer.start();
                    musicPlayer.seekTo(pausedPosition);
                } else {
                    musicPrepared = true;
                    musicPlayer.prepare();
                    musicPlayer.getDuration();
                    musicPlayer.seekTo(pausedPosition);
                    musicPlayer.start();
                }

            } else {
                voiceCallPlayer.start();
                voiceCallPlayer.seekTo(pausedPosition);
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * AudioFocusが変化した場合に呼ばれるメソッド
     * 現在は何も行わない。
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        /* do nothing so far */
    }

    /**
     * 音声再生が終了した際に呼ばれるメソッド
     * このタイミングで音声フォーカスは調整されない。
     * 少し間をおいてhangupの再生を開始する。
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Fired by whichever voice player reaches its end. finished disables the volume keys,
        // toggleSource and togglePause, and both voice players are released; audio focus is kept
        // until stopAll.
        Timber.i("onCompletion");
        finished = true;
        releasePlayer(voiceCallPlayer);
        releasePlayer(musicPlayer);

        // 1200 + 800 = 2000 ms between the end of the talk and the hangup tone. new Handler()
        // binds to the current thread's Looper, so startHangup runs on that thread.
        int hangupDelay = 1200 + 800;
        new Handler().postDelayed
                (
                        new Runnable() {
                            @Override
                            public void run() {
                                startHangup();
                            }
                        },
                        hangupDelay
                );
    }

    /**
     * hangupPlayerを開始する
     */
    final void startHangup() {
        try {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
            // The level is saved only once (-1 means not saved), so a repeated call halves the
            // original level, not an already halved one. Example: level 5 is saved and 5 / 2 = 2
            // is set.
            if (savedVoiceCallVolume < 0) {
                savedVoiceCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            }
            int volume = savedVoiceCallVolume / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            // A separate listener keeps the hangup's end away from onCompletion, which would
            // release the voice players and schedule yet another hangup.
            hangupPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) { onHangupCompleted(player); }
            });
            hangupPlayer.prepare();
            hangupPlayer.getDuration();
            hangupPlayer.seekTo(0);
            hangupPlayer.start();

        } catch (Exception ignore) {
            BugReporter.logThrowable(ignore);
        }
    }

    void onHangupCompleted(MediaPlayer player) {
        // The original volume is back before the finish event goes out; the hangup player is
        // released last.
        restoreVoiceCallVolume();
        EventBus.getDefault().post(new TelFinishEvent());
        releasePlayer(hangupPlayer);
    }

    /**
     * 全ての音声再生を停止するメソッド。
     */
    public void stopAll() {
        // May follow onHangupCompleted; restoreVoiceCallVolume then does nothing because the saved
        // level was already reset to -1.
        restoreVoiceCallVolume();
        audioManager.abandonAudioFocus(this);
        releasePlayer(ringPlayer);
        releasePlayer(hangupPlayer);
        releasePlayer(voiceCallPlayer);
        releasePlayer(musicPlayer);
    }

    private void restoreVoiceCallVolume() {
        if (savedVoiceCallVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    savedVoiceCallVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // Resetting to -1 makes a second restore, as in onHangupCompleted followed by stopAll,
            // do nothing.
            savedVoiceCallVolume = -1;
        }
    }

    /**
     * Any exception, for example from a player released earlier, is logged here, so stopAll still
     * goes on to release the remaining players.
     */
    private void releasePlayer(MediaPlayer player) {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }
}
