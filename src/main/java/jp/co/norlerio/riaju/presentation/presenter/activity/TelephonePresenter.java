/*
 * Drives an incoming-call screen for one character voice. The constructor reads character_id,
 * voice_id and album from the Intent. prepareVoice must pass before start, which begins ringing
 * and registers for EventBus events. startTimer answers the call, and finishCall ends it with an
 * activity result. The accepted flag set by startTimer decides both that result and whether the
 * call is recorded or postponed.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.TimerBoy;
import jp.co.norlerio.riaju.common.event.TelFinishEvent;
import jp.co.norlerio.riaju.common.event.TickTackEvent;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TelephoneActivity;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TelephonePresenter implements ActivityPresenter {
    final private int characterId, voiceId;
    public Characters character;
    /**
     * finishPending stays true until finishCall runs, so onPause can tell whether it still has to
     * end the call.
     */
    private boolean accepted, fromAlbum, finishPending = true;
    private final TelephoneActivity activity;
    @Inject TelephoneUseCase useCase;
    private long startTime;
    private TimerBoy timer;
    private Vibrator vibrator; // バイブレーション
    /**
     * Vibrator timings in milliseconds, starting with an off gap: off 1000, then on 300 and off
     * 1000 three times; start repeats it from index 0 until it is cancelled.
     */
    private long pattern[] = { 1000, 300, 1000, 300, 1000, 300, 1000 };

    public TelephonePresenter(TelephoneActivity telephoneActivity, Intent intent) {
        MyApplication.appComponent.inject(this);

        this.activity = telephoneActivity;
        accepted = false;
        // Missing extras fall back to -1, which prepareVoice rejects because it needs both ids
        // above zero.
        characterId = intent.getIntExtra("character_id", -1);
        voiceId = intent.getIntExtra("voice_id", -1);
        fromAlbum = intent.getBooleanExtra("album", false);
    }


    /**
     * Returns true only when "ac" is unset, both ids are positive and the use case reports the
     * voice callable, and then sets "ac". Every other case closes the activity as cancelled; a
     * voice that isn't callable is queued for download first.
     */
    public boolean prepareVoice() {
        Timber.i("character_id %d voice_id %d", characterId, voiceId);

        if (!PrefUtil.getBoolean("ac") && voiceId > 0 && characterId > 0) {
            if (!useCase.isCallable(voiceId)) {
                Timber.i("VoiceがないからoneShot!! voice_id %d", voiceId);
                VoiceDownloadService.enqueue(characterId, voiceId);

                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                ActivityTransitionUtils.overrideVerticalClose(activity);
            } else {
                PrefUtil.putBoolean("ac", true);
                return true;
            }
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            ActivityTransitionUtils.overrideVerticalClose(activity);
        }

        return false;
    }

    @Override
    public void onCreate() {}

    public void start() {
        EventBus.getDefault().register(this);

        character = useCase.getCharacter(characterId);
        useCase.prepareCall(voiceId);

        // Ringing and vibration happen only when "e" is set; otherwise vibrator stays null, which
        // startTimer and onDestroy check for.
        if (PrefUtil.getBoolean("e")) {
            vibrator = (Vibrator) activity.getSystemService("vibrator");
            vibrator.vibrate(pattern, 0);
            useCase.startRinging();
        }
    }

    public void startTimer() {
        // 通話状態に移行
        accepted = true;

        useCase.startCall();

        // バイブレーション終了
        if (vibrator != null) {
            vibrator.cancel();
        }
        vibrator = null;

        // 通話時間の表示
        startTime = DateTimeUtil.nowSeconds();
        // Ticks only trigger a redraw: onTickTackEvent derives elapsed time from startTime, so a
        // late tick doesn't skew the shown duration.
        timer = new TimerBoy(new TickTackEvent(1), 1000);
        timer.start();
    }

    public void togglePause() {
        useCase.togglePause();
    }

    public void toggleSource() {
        useCase.toggleSource();
    }

    public void onBackPressed() {
        finishCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelFinishEvent(TelFinishEvent e) {
        finishCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTickTackEvent(TickTackEvent e) {
        // Example: 125 seconds after startTimer gives min 2 and 125 - 120 = 5, shown as "2:05".
        int elapsed = (int) (DateTimeUtil.nowSeconds() - startTime);
        int min= elapsed / 60;
        activity.showTime(String.format(Locale.getDefault(), "%d:%02d", min, elapsed - min * 60));
    }

    public void raiseVolume() {
        useCase.raiseVolume();
    }

    public void lowerVolume() {
        useCase.lowerVolume();
    }

    @Override
    public void onPause() {
        PrefUtil.putBoolean("ac", false);
        PrefUtil.putBoolean("tel_has_booking", false);
        useCase.stopCall();

        if (timer != null) {
            timer.stop();
        }
        timer = null;

        // Leaving the screen before finishCall counts as hanging up. Once finishCall has run the
        // flag is false, so the onPause that follows activity.finish() doesn't record or postpone
        // the call a second time.
        if (finishPending) {
            finishCall();
        }
    }

    public void finishCall() {
        int resultCode = accepted? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        finishPending = false;
        // Calls opened from the album leave the call state and "aa" untouched; only the activity
        // result is set.
        if (!fromAlbum) {
            if (accepted) {
                useCase.setTelephoneState(characterId, voiceId);
            } else {
                useCase.postponeCall(characterId);
            }
            PrefUtil.putBoolean("aa", accepted);
        }
        activity.setResult(resultCode);
        activity.finish();
        ActivityTransitionUtils.overrideVerticalClose(activity);
    }

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {
        // Vibration is cancelled here too, because a call that is never answered never reaches
        // startTimer.
        EventBus.getDefault().unregister(this);

        // バイブレーション終了
        if (vibrator != null) {
            vibrator.cancel();
        }
        vibrator = null;
    }
}
