/*
 * Runs the screen for creating or editing one alarm voice, hosting a main settings fragment plus
 * repeat, sound and voice sub-screens in one container. In edit mode, onCreate loads the stored
 * alarm by id and copies its values into instance fields and into static fields that live on the
 * class rather than the activity; onDestroy resets those static fields to defaults. A
 * TransitionEvent posted on the default EventBus opens a sub-screen or closes the activity. The
 * toolbar navigation and the back key return to the main screen through returnToMain. Volume keys
 * adjust the alarm or music stream depending on useAlarmStream.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.presentation.fragment.SetAlarmFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetRepeatFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetSoundFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceFragment;
import jp.co.norlerio.riaju.presentation.fragment.util.FragmentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetAlarmActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {
    @Inject
    UserAlarmsDao userAlarmsDao;

    /**
     * Values carried by TransitionEvent.type: 1 to 3 open a sub-screen, while 4 or any other value
     * reaches the default branch, which finishes the activity with the vertical close animation.
     */
    public static final int SET_MODE_REPEAT = 1;
    public static final int SET_MODE_SOUND = 2;
    public static final int SET_MODE_VOICE = 3;
    public static final int SET_MODE_CLOSE = 4;
    /**
     * Carries no extras, so onCreate takes the new-alarm path: isEditing stays false and
     * soundNumber is 1.
     */
    public static Intent newIntent() {
        return new Intent(MyApplication.getAppContext(), SetAlarmActivity.class);
    }
    /**
     * Setting IS_EDIT to true sends onCreate down the load path, where idVal is passed to
     * userAlarmsDao.findById.
     */
    public static Intent newEditIntent(int idVal) {
        return new Intent(MyApplication.getAppContext(), SetAlarmActivity.class)
                .putExtra(ALARM_ID, idVal)
                .putExtra(IS_EDIT, true);
    }

    public static final String IS_EDIT = "is_edit";
    public static final String ALARM_ID = "alarm_id";

    /**
     * Stays 0 for a new alarm; in edit mode a missing ALARM_ID extra yields -1.
     */
    public int alarmId = 0;
    public Toolbar toolbar;
    /**
     * Chooses which discard-confirmation message the back key shows.
     */
    public boolean isEditing;
    /**
     * True while the main fragment is showing; the back key uses it to pop a sub-screen instead of
     * asking to discard.
     */
    public boolean isMainScreen;
    /**
     * Picks STREAM_ALARM over STREAM_MUSIC for volume keys; nothing in this class assigns it, so
     * it is false unless set from outside.
     */
    public boolean useAlarmStream;
    public int hour;
    public int minute;
    public boolean alarmEnabled;
    public boolean vibrateEnabled;
    public boolean snoozeEnabled;
    public AudioManager audioManager;

    /**
     * Posted on the default EventBus and delivered to onTransitionEvent; type is compared against
     * the SET_MODE constants.
     */
    public static class TransitionEvent {
        public int type;
        public TransitionEvent(int t) {
            type = t;
        }
    }

    /**
     * Static, so these values are shared by every instance and outlive the activity until
     * onDestroy resets them.
     */
    public static List<Integer> repeatDays;
    public static String repeatLabel;
    public static int soundNumber;
    public static int characterId;
    public static int voiceNumber;
    public static String characterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the edit path below, which calls userAlarmsDao.findById.
        MyApplication.appComponent.inject(this);
        setContentView(R.layout.activity_set_alarm);

        // Registration lets onTransitionEvent receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        toolbar = (Toolbar) findViewById(R.id.alarm_toolbar);
        toolbar.setTitle("ボイスを追加");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_clear);
        // On the main screen the clear icon finishes without the discard dialog.
        toolbar.setNavigationOnClickListener(this::onCancelClick);

        // A fresh empty list each time, so days from an earlier alarm don't carry over; the edit
        // path may replace it.
        repeatDays = new ArrayList<>();

        Intent intent = getIntent();
        // Default sound for a new alarm; the edit path overwrites it with the stored value.
        soundNumber = 1;
        if (intent.getBooleanExtra(IS_EDIT, false)) {
            isEditing = true;

            alarmId = intent.getIntExtra(ALARM_ID, -1);

            UserAlarms userAlarm = userAlarmsDao.findById(alarmId);

            hour = userAlarm.getWakeupHour();
            minute = userAlarm.getWakeupMinute();
            // Flags are stored as ints, where 1 means on and any other value means off.
            vibrateEnabled = (userAlarm.getNeeds_vibrate() == 1);
            snoozeEnabled = (userAlarm.getNeedsSnooze() == 1);
            alarmEnabled = (userAlarm.getIsValid() == 1);

            // an unset repeat is stored as the text "null"
            if (!userAlarm.getDayOfWeek().equals("null")) {
                // The stored days are comma-separated codes, e.g. "1,3" splits into two codes,
                // which are turned into both the number list and the display label.
                String[] weekdayCodes = userAlarm.getDayOfWeek().split(",");
                repeatDays = DateTimeUtil.parseWeekdayNumbers(weekdayCodes);
                repeatLabel = DateTimeUtil.weekdayLabelsFromCodes(weekdayCodes);
            } else {
                repeatLabel = "なし";
            }
            soundNumber = userAlarm.getSound_number();
            characterId = userAlarm.getCharacterId();
            voiceNumber = userAlarm.getVoice_number();
            characterName = userAlarm.getCharacterName();
        }

        // The tag-to-class mapping must exist before the replace call below looks up the MAIN tag.
        FragmentUtil.registerFragmentClass(
                FragmentUtil.Tag.MAIN, SetAlarmFragment.class);
        FragmentUtil.registerFragmentClass(
                FragmentUtil.Tag.REPEAT, SetRepeatFragment.class);
        FragmentUtil.registerFragmentClass(
                FragmentUtil.Tag.SOUND, SetSoundFragment.class);
        FragmentUtil.registerFragmentClass(
                FragmentUtil.Tag.VOICE, SetVoiceFragment.class);

        isMainScreen = true;
        // The main fragment goes in with a back-stack entry and no animation; isMainScreen is set
        // first so the back key treats it as the main screen.
        FragmentUtil.replaceFragmentWithBackStack(
                getSupportFragmentManager(), R.id.container,
                FragmentUtil.Tag.MAIN, null, FragmentUtil.Animation.NON);

        // Used by the volume-key handling and by onPause to abandon audio focus.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    void onCancelClick(View v) {
        finish();
    }

    /**
     * Runs on the main thread because it touches the toolbar and fragments. The back arrow is
     * installed first for every type, including the default branch that finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransitionEvent(TransitionEvent event) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(this::onBackToMainClick);

        switch (event.type) {
            case SET_MODE_REPEAT:
                isMainScreen = false;
                toolbar.setTitle("繰り返し");
                // The sub-screen is added over the main fragment; returnToMain leaves it with a
                // single popBackStackImmediate.
                FragmentUtil.addFragmentHidingMain(getSupportFragmentManager(),
                        R.id.container, FragmentUtil.Tag.REPEAT, null,
                        FragmentUtil.Animation.HORIZONTAL);
                break;

            case SET_MODE_SOUND:
                isMainScreen = false;
                toolbar.setTitle("着信音");
                FragmentUtil.addFragmentHidingMain(getSupportFragmentManager(),
                        R.id.container, FragmentUtil.Tag.SOUND, null,
                        FragmentUtil.Animation.HORIZONTAL);
                break;

            case SET_MODE_VOICE:
                isMainScreen = false;
                toolbar.setTitle("ボイス");
                FragmentUtil.addFragmentHidingMain(getSupportFragmentManager(),
                        R.id.container, FragmentUtil.Tag.VOICE, null,
                        FragmentUtil.Animation.HORIZONTAL);
                break;

            // Covers SET_MODE_CLOSE and any unrecognised type.
            default:
                finish();
                ActivityTransitionUtils.overrideVerticalClose(this);
                break;
        }
    }

    void onBackToMainClick(View v) {
        isMainScreen = true; returnToMain();
    }

    /**
     * The back key is always consumed. On a sub-screen it returns to main; on the main screen it
     * asks before discarding.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isMainScreen) {
                isMainScreen = true; returnToMain();
                return true;
            }
            String message = isEditing ? "編集内容をを破棄してもよろしいですか？":
                                         "この目覚ましボイスを破棄してもよろしいですか？";
            // The first button only dismisses the dialog; the second finishes via
            // onDiscardConfirmed with the vertical close animation.
            DialogUtil.showTwoButtonDialog(
                    this, message,
                    "編集を続ける", "破棄",
                    (di, which) -> di.dismiss(),
                    this::onDiscardConfirmed);
            return true;
        }

        // Re-fetches the service if the field is null, since onDestroy clears it.
        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (useAlarmStream)
                audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            else
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (useAlarmStream)
                audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            else
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
        // Posted only when the alarm stream was adjusted, and after the adjustment, so the event
        // follows the volume change.
        if (useAlarmStream && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP))
            EventBus.getDefault().post(new SetSoundFragment.AlarmVolumeChangeEvent());
        // Volume keys are consumed here after adjusting the stream; other keys reach super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    void onDiscardConfirmed(DialogInterface dialog, int which) {
        finish();
        ActivityTransitionUtils.overrideVerticalClose(this);
    }

    /**
     * Pops the top back-stack entry synchronously, then restores the main toolbar. Navigation now
     * goes to onCloseClick, which finishes without a dialog. Callers set isMainScreen to true
     * before calling.
     */
    private void returnToMain() {
        getSupportFragmentManager().popBackStackImmediate();
        toolbar.setTitle("ボイスを追加");
        toolbar.setNavigationIcon(R.drawable.ic_action_clear);
        toolbar.setNavigationOnClickListener(this::onCloseClick);
    }

    void onCloseClick(View v) {
        finish();
    }

    /**
     * Empty body; the activity passes itself as the listener to abandonAudioFocus in onPause.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {}

    @Override
    protected void onPause() {
        super.onPause();
        // Audio focus is released on every pause; audioManager was set in onCreate.
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Besides unregistering and dropping references, this resets the shared static fields to an
     * empty day list, empty label and name, sound 1, and ids 0.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        toolbar = null;
        audioManager = null;

        repeatDays.clear();
        repeatLabel = "";
        characterName = "";
        soundNumber = 1;
        characterId = 0;
        voiceNumber = 0;
    }
}
