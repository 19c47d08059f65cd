/*
 * Shows the form for creating or editing one alarm, and saves it. Most form state lives in static
 * fields of SetAlarmActivity (repeat days and label, sound, voice, character) and in fields of the
 * host activity (editing flag, time, switches, alarm id). This fragment reads that state into the
 * view, and reads it back out when saving. Taps on the repeat, sound and voice rows post a
 * TransitionEvent over EventBus, and an UpdateUIEvent coming back refreshes the matching label.
 * Saving checks the voice choice and day overlap, stores or enables the alarm, schedules it with
 * AlarmBookUtil and posts TransitionEvent(4).
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.receiver.AlarmBookUtil;
import jp.co.norlerio.riaju.databinding.FragmentSetAlarmBinding;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetAlarmFragment extends Fragment {
    @Inject UserAlarmsDao userAlarmsDao;

    /**
     * Each format string takes SetAlarmActivity.characterName for %s and is chosen by voiceNumber 1..3.
     */
    public String[] voiceLabels = {"%s:ボイス01", "%s:ボイス02", "%s:ボイス03"};
    /**
     * Indexed by soundNumber - 1, so soundNumber must be 1..4.
     */
    public String[] soundNames = {"着信音", "キラキラ", "シャラララ", "和風"};

    private FragmentSetAlarmBinding binding;
    private SetAlarmActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requesting an options menu here is what makes the save action from onCreateOptionsMenu
        // appear.
        setHasOptionsMenu(true);
        MyApplication.appComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_alarm, container, false);
        ButterKnife.bind(this, binding.getRoot());
        // Registered on each view creation and unregistered in onDestroyView, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);

        // The cast requires the host to be a SetAlarmActivity.
        activity = (SetAlarmActivity) getActivity();
        binding.timePicker.setIs24HourView(true);
        // A soundNumber of 0 gives index -1 and throws.
        binding.alarmSound.setText(soundNames[SetAlarmActivity.soundNumber - 1]);
        // Only an edit preloads time, repeat, voice and switches. A new alarm keeps the picker's
        // own time and shows the repeat as none.
        if (activity.isEditing) {
            binding.timePicker.setCurrentHour(activity.hour);
            binding.timePicker.setCurrentMinute(activity.minute);
            binding.alarmRepeat.setText(SetAlarmActivity.repeatLabel);
            // voiceNumber must be 1 to 3 here; for example, 2 with character name X picks the
            // second label with X in place of %s.
            binding.alarmVoice.setText(
                    String.format(voiceLabels[SetAlarmActivity.voiceNumber - 1], SetAlarmActivity.characterName));
            binding.snoozeSwitch.setChecked(activity.snoozeEnabled);
            binding.vibrateSwitch.setChecked(activity.vibrateEnabled);
        } else {
            binding.alarmRepeat.setText("なし");
        }
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUIEvent(SetAlarmFragment.UpdateUIEvent event) {
        // Runs on the main thread because refreshUi writes to views.
        refreshUi(event.target);
    }

    /**
     * SET_MODE_REPEAT updates the repeat label, SET_MODE_SOUND updates the sound name, and anything
     * else updates the voice label.
     */
    public void refreshUi(int target) {
        switch (target) {
            case SetAlarmActivity.SET_MODE_REPEAT:
                binding.alarmRepeat.setText(SetAlarmActivity.repeatLabel);
                break;
            case SetAlarmActivity.SET_MODE_SOUND:
                binding.alarmSound.setText(soundNames[SetAlarmActivity.soundNumber - 1]);
                break;
            default: {
                // A voiceNumber of 0 means no voice has been chosen yet, so the label keeps its
                // current text.
                if (SetAlarmActivity.voiceNumber != 0) {
                    binding.alarmVoice.setText(
                            String.format(voiceLabels[SetAlarmActivity.voiceNumber - 1], SetAlarmActivity.characterName));
                }
                break;
            }
        }
    }

    @OnClick({R.id.root_repeat, R.id.root_sound, R.id.root_voice})
    public void onSet(View v) {
        // Only the three bound ids reach here, so the default branch stands for the voice row.
        switch (v.getId()) {
            case R.id.root_repeat:
                EventBus.getDefault().post(new SetAlarmActivity.TransitionEvent(1));
                break;
            case R.id.root_sound:
                EventBus.getDefault().post(new SetAlarmActivity.TransitionEvent(2));
                break;
            default:
                EventBus.getDefault().post(new SetAlarmActivity.TransitionEvent(3));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_set_alarm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        if (item.getItemId() == R.id.action_save) {
            result = true;
            // Saving is refused until a voice is chosen, though the menu item still counts as
            // handled.
            if (SetAlarmActivity.voiceNumber == 0) {
                DialogUtil.showMessageDialog("目覚ましボイスを選択してください", activity);
            } else {
                UserAlarms alarm = buildAlarmFromUi();
                alarm.setId(activity.alarmId);
                // When canAdd refuses, nothing is written and a message about overlapping days is
                // shown.
                if (userAlarmsDao.canAdd(alarm)) {
                    // An edit calls enable on the alarm. A new alarm is added, then read back by
                    // wake-up time and day value, and that stored record is the one that gets
                    // scheduled.
                    if (activity.isEditing) {
                        userAlarmsDao.enable(alarm);
                    } else {
                        userAlarmsDao.add(alarm);
                        alarm = userAlarmsDao.findByWakeupAndDay(alarm.getWakeupTime(), alarm.getDayOfWeek());
                    }
                    // Every successful save marks the alarm tutorial as done.
                    PrefUtil.putBoolean("alarm_tutorial", true);
                    AlarmBookUtil.setAlarm(activity.getApplicationContext(), alarm);
                    EventBus.getDefault().post(new SetAlarmActivity.TransitionEvent(4));
                } else {
                    DialogUtil.showMessageDialog("曜日が被っている目覚ましがあります", activity);
                }
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private UserAlarms buildAlarmFromUi() {
        int hour = binding.timePicker.getCurrentHour();
        int minute = binding.timePicker.getCurrentMinute();
        // Minutes since midnight; 7:30 gives 450.
        int wakeupTime = hour * 60 + minute;
        // The switches are stored as 1 for on and 0 for off.
        int snooze = binding.snoozeSwitch.isChecked() ? 1 : 0;
        int vibrate = binding.vibrateSwitch.isChecked() ? 1 : 0;

        UserAlarms.Builder alarmBuilder = new UserAlarms.Builder(snooze, vibrate, minute, SetAlarmActivity.characterName)
                .withDayOfWeek(wakeupTime)
                .withWakeupHour(hour)
                .withCharacterId(SetAlarmActivity.characterId)
                .withSoundNumber(SetAlarmActivity.soundNumber)
                .withVoiceNumber(SetAlarmActivity.voiceNumber);
        String dow;
        int size = SetAlarmActivity.repeatDays.size();
        // No repeat days gives the literal text "null" rather than a null reference.
        if (size == 0) {
            dow = "null";
        } else {
            StringBuilder builder = new StringBuilder();
            // counter equals size only on the last day, so only that day gets no trailing comma.
            // Days 1, 3, 5 build "1,3,5" and set the Monday and Friday flags.
            int counter = 1;
            for (int i : SetAlarmActivity.repeatDays) {
                builder.append(size == counter ? String.valueOf(i) : i + ",");
                counter++;
                switch (i) {
                    case 1: {
                        alarmBuilder.withMon(1);
                        break;
                    }
                    case 2: {
                        alarmBuilder.withTue(1);
                        break;
                    }
                    case 3: {
                        // Wednesday has no flag of its own: wed holds the day list
                        break;
                    }
                    case 4: {
                        alarmBuilder.withThu(1);
                        break;
                    }
                    case 5: {
                        alarmBuilder.withFri(1);
                        break;
                    }
                    case 6: {
                        alarmBuilder.withSat(1);
                        break;
                    }
                    // Any value other than 1 to 6 sets the Sunday flag.
                    default: {
                        alarmBuilder.withSun(1);
                        break;
                    }
                }
            }
            dow = builder.toString();
        }
        alarmBuilder.withWed(dow);
        UserAlarms alarm = alarmBuilder.build();
        alarm.setCharacterName(SetAlarmActivity.characterName);
        return alarm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view can register again
        // without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Carries one of SetAlarmActivity's SET_MODE values. Its constructor is package-private, so
     * only classes in this package can create it.
     */
    public static class UpdateUIEvent {
        public int target;
        UpdateUIEvent(int target) {
            this.target = target;
        }
    }
}
