/*
 * Drives the ringing-alarm screen. It loads the stored alarm and its character, then plays voice
 * and sound with optional vibration. Once the alarm is answered, it shows elapsed time through
 * setCallerName. When the screen is destroyed, it either books a snooze or disables the alarm. The
 * activity calls shouldStayOpen, then startAlarm, then startElapsedTimer on answer, and onDestroy
 * does its work only after startAlarm has run. EventBus delivers TelFinishEvent and TickTackEvent
 * while this object is registered, playback is delegated to AlarmUseCase, and PrefUtil flags gate
 * opening and the closing work.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.WindowManager;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.TimerBoy;
import jp.co.norlerio.riaju.common.event.TelFinishEvent;
import jp.co.norlerio.riaju.common.event.TickTackEvent;
import jp.co.norlerio.riaju.common.receiver.AlarmBookUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.AlarmActivity;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmPresenter implements ActivityPresenter {

    @Inject
    AlarmUseCase alarmUseCase;
    public Characters characters;
    private AlarmActivity activity;
    private UserAlarms userAlarm;
    private boolean ringing;
    private int alarmId;
    private Vibrator vibrator;
    private PowerManager.WakeLock wakeLock;

    private TimerBoy timer;
    private long startTime;
    private final String timeFormat = "%d:%02d";

    /**
     * Passed to Vibrator.vibrate with repeat index 0: no initial delay, then 2000 ms on and 1000
     * ms off, looping from the start until cancel.
     */
    private long[] vibrationPattern = new long[]{0, 2000, 1000, 2000, 1000, 2000, 1000, 2000};

    public AlarmPresenter(AlarmActivity activity, Intent intent) {
        MyApplication.appComponent.inject(this);
        this.ringing = false;
        this.activity = activity;
        // -1 when the intent carries no id; shouldStayOpen treats that as nothing to ring.
        this.alarmId = intent.getIntExtra("id", -1);
    }

    public boolean shouldStayOpen() {
        // Closes when flag "ad" or "ab" is already true or there is no id. Otherwise it sets "ab",
        // so another call returns false until onPause clears it.
        if (PrefUtil.getBoolean("ad") || PrefUtil.getBoolean("ab") || this.alarmId == -1) {
            finishActivity();
            return false;
        }
        PrefUtil.putBoolean("ab", true);
        return true;
    }

    public void startAlarm() {
        // Registration comes before any early finish and before the wake lock is created, so a
        // non-null wake lock in onDestroy implies a matching register.
        EventBus.getDefault().register(this);
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "disableLock");
        wakeLock.acquire();
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );

        userAlarm = alarmUseCase.getUserAlarm(alarmId);
        characters = alarmUseCase.getCharacter(userAlarm.getCharacterId());

        // Without the voice the screen closes at once, so no vibration or playback starts; the
        // wake lock stays held until onDestroy releases it.
        if (!alarmUseCase.hasVoice(userAlarm.getCharacterId(), userAlarm.getVoice_number())) {
            finishActivity();
        } else {
            // 振動の設定
            if (userAlarm.getNeeds_vibrate() == 1) {
                this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(vibrationPattern, 0);
            }
            alarmUseCase.prepareAlarm(userAlarm.getCharacterId(), userAlarm.getVoice_number(), this.ringtoneForSound(userAlarm.getSound_number()));
            alarmUseCase.play();
        }
    }

    @Override
    public void onCreate() {
    }

    public void startElapsedTimer() {
        // Marks the alarm as answered; onDestroy reads this flag to choose between the answered
        // path and handleMissedAlarm.
        this.ringing = true;
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
        this.vibrator = null;

        alarmUseCase.answer();

        this.startTime = DateTimeUtil.nowSeconds();
        // onTickTackEvent derives the time from startTime rather than counting ticks, so a late
        // tick does not make the display drift.
        timer = new TimerBoy(new TickTackEvent(1), 1000);
        timer.start();
    }

    public void togglePause() {
        alarmUseCase.togglePause();
    }

    public void toggleSource() {
        alarmUseCase.toggleSource();
    }

    public void closeAlarm() {
        finishActivity();
    }

    @Override
    public void onResume() { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelFinishEvent(TelFinishEvent ev) {
        finishActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTickTackEvent(TickTackEvent ev) {
        // Example: 125 seconds since startTime gives min 2 and a remainder of 5, shown as "2:05"
        // by the %d:%02d format.
        int sec = (int) (DateTimeUtil.nowSeconds() - this.startTime);
        int min = sec / 60;
        this.activity.setCallerName(String.format(Locale.getDefault(), this.timeFormat, min, sec - min * 60));
    }

    public void increaseVolume() {
        alarmUseCase.increaseVolume();
    }

    public void decreaseVolume() {
        alarmUseCase.decreaseVolume();
    }

    public void finishActivity() {
        this.activity.finish();
        ActivityTransitionUtils.overrideVerticalClose(this.activity);
    }

    @Override
    public void onPause() {
        // Clears "ab" and releases playback on every pause; the timer is stopped and set to null.
        PrefUtil.putBoolean("ab", false);
        alarmUseCase.release();
        if (this.timer != null) {
            this.timer.stop();
        }
        this.timer = null;
    }

    @Override
    public void onDestroy() {
        // A null wake lock means startAlarm never ran, so there is nothing to release and
        // userAlarm may still be null.
        if (this.wakeLock == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        PrefUtil.putBoolean("ab", false);
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
        this.vibrator = null;
        this.wakeLock = null;
        // The closing work runs only while "ad" is false, and it sets the flag first so a repeated
        // onDestroy skips it. Exceptions are logged through BugReporter instead of propagating.
        if (!PrefUtil.getBoolean("ad")) {
            try {
                PrefUtil.putBoolean("ad", true);

                EventBus.getDefault().unregister(this);

                String preferenceId = "sncou" + userAlarm.getId();
                if (this.ringing) {
                    // An answered alarm whose day of week is the literal string "null" is
                    // disabled.
                    if (userAlarm.getDayOfWeek().equals("null")) {
                        alarmUseCase.setAlarmEnabled(userAlarm.getId(), false);
                    }
                    PrefUtil.putBoolean("aa", true);
                    // スヌーズ回数リセット
                    PrefUtil.remove(preferenceId);
                    // タブ画面起動
                    activity.startActivity(TabActivity.newIntentWithFlags(false));
                    ActivityTransitionUtils.overrideSplashClose(activity);
                } else {
                    PrefUtil.putBoolean("aa", false);
                    handleMissedAlarm(preferenceId);
                }
            } catch (Exception e) {
                BugReporter.logThrowable(e);
            }
        }
    }



    private void handleMissedAlarm(String preferenceId) {
        // Example: with snooze on and a stored count of 9, the count becomes 10 and a snooze is
        // booked. The next miss finds 10, removes the count and, for a "null" day of week,
        // disables the alarm. With snooze off, that disable happens at once.
        if (userAlarm.getNeedsSnooze() == 1) {
            // スヌーズ
            int snoozeCount = PrefUtil.getInt(preferenceId);
            if (snoozeCount < 10) {
                // １０回以内
                snoozeCount++;
                PrefUtil.putInt(preferenceId, snoozeCount);
                AlarmBookUtil.setSnoozeAlarm(activity.getApplicationContext(), userAlarm.getId());
            } else {
                // １０回以上
                PrefUtil.remove(preferenceId);
                if (userAlarm.getDayOfWeek().equals("null")) {
                    this.alarmUseCase.setAlarmEnabled(userAlarm.getId(), false);
                }
            }
        } else {
            if (userAlarm.getDayOfWeek().equals("null")) {
                this.alarmUseCase.setAlarmEnabled(userAlarm.getId(), false);
            }
        }
    }

    /**
     * Sound numbers 1 to 3 map to SOUND1 to SOUND3; 4 and any other value, such as 0, fall back to
     * SOUND4.
     */
    private MediaPlayerUtil.Rington ringtoneForSound(int soundNumber) {
        MediaPlayerUtil.Rington rington;
        switch (soundNumber) {
            case 1:
                rington = MediaPlayerUtil.Rington.SOUND1;
                break;
            case 2:
                rington = MediaPlayerUtil.Rington.SOUND2;
                break;
            case 3:
                rington = MediaPlayerUtil.Rington.SOUND3;
                break;
            case 4:
            default:
                rington = MediaPlayerUtil.Rington.SOUND4;
                break;
        }
        return rington;
    }

}
