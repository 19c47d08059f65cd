/*
 * Lets the user choose which weekdays an alarm repeats on, either through four preset rows (every
 * day, weekdays, weekends, no repeat) or by toggling single days. The check icons in the
 * data-bound layout are the working state: a day counts as chosen while its icon is VISIBLE. After
 * a day toggle, the chosen days are read back into the shared static SetAlarmActivity.repeatDays
 * and matched against the presets to light the right preset icon. onResume restores the icons from
 * repeatDays, and onPause writes repeatDays and a text label back and posts an update event.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.databinding.FragmentSetRepeatBinding;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;

import org.greenrobot.eventbus.EventBus;

public class SetRepeatFragment extends Fragment {
    /**
     * Preset codes for setRepeatMode; any other value, such as the -1 used for a custom mix of
     * days, hides all four preset icons.
     */
    private final int everydayCode = 1;
    private final int weekdayCode = 2;
    private final int weekendsCode = 3;
    private final int noRepeatCode = 4;

    /**
     * Holds the inflated layout; every icon lookup in this class goes through it, so it must be
     * set in onCreateView before any click or lifecycle callback below runs.
     */
    private FragmentSetRepeatBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_repeat, container, false);
        // Binds the @OnClick handler below to the rows in the inflated root.
        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();

    }

    /**
     \* TODO Refactaring
     */
    @OnClick({
        R.id.root_everyday,
        R.id.root_weekday,
        R.id.root_weekends,
        R.id.root_no_repeat,
        R.id.root_monday,
        R.id.root_tuesday,
        R.id.root_wednesday,
        R.id.root_thursday,
        R.id.root_friday,
        R.id.root_saturday,
        R.id.root_sunday})
    public void onSet(View view) {
        // Preset rows set their own icon and overwrite all seven day icons, but leave repeatDays
        // untouched; it is rewritten on the next day toggle or in onPause. Day rows flip one icon
        // and then recompute the preset.
        switch (view.getId()) {
            case R.id.root_everyday:
                setRepeatMode(everydayCode);
                binding.alarmMonday.setVisibility(View.VISIBLE);
                binding.alarmTuesday.setVisibility(View.VISIBLE);
                binding.alarmWednesday.setVisibility(View.VISIBLE);
                binding.alarmThursday.setVisibility(View.VISIBLE);
                binding.alarmFriday.setVisibility(View.VISIBLE);
                binding.alarmSaturday.setVisibility(View.VISIBLE);
                binding.alarmSunday.setVisibility(View.VISIBLE);
                break;
            case R.id.root_weekday:
                setRepeatMode(weekdayCode);
                binding.alarmMonday.setVisibility(View.VISIBLE);
                binding.alarmTuesday.setVisibility(View.VISIBLE);
                binding.alarmWednesday.setVisibility(View.VISIBLE);
                binding.alarmThursday.setVisibility(View.VISIBLE);
                binding.alarmFriday.setVisibility(View.VISIBLE);
                binding.alarmSaturday.setVisibility(View.GONE);
                binding.alarmSunday.setVisibility(View.GONE);
                break;
            case R.id.root_weekends:
                setRepeatMode(weekendsCode);
                binding.alarmMonday.setVisibility(View.GONE);
                binding.alarmTuesday.setVisibility(View.GONE);
                binding.alarmWednesday.setVisibility(View.GONE);
                binding.alarmThursday.setVisibility(View.GONE);
                binding.alarmFriday.setVisibility(View.GONE);
                binding.alarmSaturday.setVisibility(View.VISIBLE);
                binding.alarmSunday.setVisibility(View.VISIBLE);
                break;
            case R.id.root_no_repeat:
                setRepeatMode(noRepeatCode);
                binding.alarmMonday.setVisibility(View.GONE);
                binding.alarmTuesday.setVisibility(View.GONE);
                binding.alarmWednesday.setVisibility(View.GONE);
                binding.alarmThursday.setVisibility(View.GONE);
                binding.alarmFriday.setVisibility(View.GONE);
                binding.alarmSaturday.setVisibility(View.GONE);
                binding.alarmSunday.setVisibility(View.GONE);
                break;
            /* 曜日ごとの選択の切り替え **/
            case R.id.root_monday:
                // Toggle: a VISIBLE icon becomes GONE and any other state becomes VISIBLE, so
                // INVISIBLE also counts as unchecked.
                binding.alarmMonday.setVisibility(binding.alarmMonday.getVisibility() == View.VISIBLE
                    ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            case R.id.root_tuesday:
                binding.alarmTuesday.setVisibility(binding.alarmTuesday.getVisibility() == View.VISIBLE
                    ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            case R.id.root_wednesday:
                binding.alarmWednesday.setVisibility(binding.alarmWednesday.getVisibility() ==
                    View.VISIBLE ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            case R.id.root_thursday:
                binding.alarmThursday.setVisibility(binding.alarmThursday.getVisibility() ==
                    View.VISIBLE ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            case R.id.root_friday:
                binding.alarmFriday.setVisibility(binding.alarmFriday.getVisibility() == View.VISIBLE
                    ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            case R.id.root_saturday:
                binding.alarmSaturday.setVisibility(
                    binding.alarmSaturday.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
                break;
            // Sunday is handled as the default branch, so any id not matched above toggles Sunday.
            default:
                binding.alarmSunday.setVisibility(binding.alarmSunday.getVisibility() == View.VISIBLE
                    ? View.GONE : View.VISIBLE);
                refreshRepeatMode();
        }
    }

    /**
     \* Indicate the repeat mode, selected by the user.
     */
    private void refreshRepeatMode() {
        // Runs only after a day toggle; it first refreshes repeatDays from the icons, then picks
        // the preset by how many days are set. Example: with Monday to Friday checked, tapping
        // Saturday gives {1,2,3,4,5,6}, size 6, which falls to -1 and hides every preset icon.
        collectSelectedDays();

        // Day numbers run from 1 for Monday to 7 for Sunday, as set in collectSelectedDays, so 6
        // and 7 are Saturday and Sunday.
        if (SetAlarmActivity.repeatDays.size() == 0) {
            setRepeatMode(noRepeatCode);
        } else if (SetAlarmActivity.repeatDays.size() == 2) {
            if (SetAlarmActivity.repeatDays.contains(6)
                && SetAlarmActivity.repeatDays.contains(7)) {
                setRepeatMode(weekendsCode);
            } else {
                setRepeatMode(-1);
            }
        } else if (SetAlarmActivity.repeatDays.size() == 5) {
            // Five days that exclude Saturday and Sunday can only be Monday to Friday.
            if (!SetAlarmActivity.repeatDays.contains(6)
                && !SetAlarmActivity.repeatDays.contains(7)) {
                setRepeatMode(weekdayCode);
            } else {
                setRepeatMode(-1);
            }
        } else if (SetAlarmActivity.repeatDays.size() == 7) {
            setRepeatMode(everydayCode);
        } else {
            setRepeatMode(-1);
        }
    }

    /**
     \* setting checked repetition icon.
     */
    private void setRepeatMode(int repeatMode) {
        // Shows exactly the icon whose code matches and hides the other three; with -1 all four
        // are hidden. Day icons are not touched.
        binding.alarmEveryday.setVisibility(repeatMode == everydayCode ? View.VISIBLE : View.GONE);
        binding.alarmWeekday.setVisibility(repeatMode == weekdayCode ? View.VISIBLE : View.GONE);
        binding.alarmWeekends.setVisibility(repeatMode == weekendsCode ? View.VISIBLE : View.GONE);
        binding.alarmNoRepeat.setVisibility(repeatMode == noRepeatCode ? View.VISIBLE : View.GONE);
    }

    /**
     \* collect the weekdays checked on the screen.
     */
    private void collectSelectedDays() {
        // Clears repeatDays and rebuilds it in order from 1 to 7 out of the day icons, Monday as 1
        // through Sunday as 7, so it holds each day at most once and reflects only what the screen
        // shows now.
        SetAlarmActivity.repeatDays.clear();
        for (int i = 1; i <= 7; i++) {
            switch (i) {
                case 1:
                    if (binding.alarmMonday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                case 2:
                    if (binding.alarmTuesday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                case 3:
                    if (binding.alarmWednesday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                case 4:
                    if (binding.alarmThursday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                case 5:
                    if (binding.alarmFriday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                case 6:
                    if (binding.alarmSaturday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
                default:
                    if (binding.alarmSunday.getVisibility() == View.VISIBLE) {
                        SetAlarmActivity.repeatDays.add(i);
                    }
                    break;
            }
        }
    }

    /**
     \* If already set alarm repetition date, It is indicate.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only turns icons on for the stored days; icons for other days and the preset icons keep
        // their current state. Any stored number outside 1 to 6 shows Sunday.
        for (Integer weekday : SetAlarmActivity.repeatDays) {
            switch (weekday) {
                case 1:
                    binding.alarmMonday.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.alarmTuesday.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.alarmWednesday.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.alarmThursday.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    binding.alarmFriday.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.alarmSaturday.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.alarmSunday.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rereads the icons so repeatDays matches the screen even if the last action was a preset
        // row, which does not write repeatDays itself.
        collectSelectedDays();
        // An empty selection gets a fixed label; otherwise DateTimeUtil builds the label from the
        // day numbers.
        SetAlarmActivity.repeatLabel =
            SetAlarmActivity.repeatDays.size() == 0 ? "なし"
                : DateTimeUtil.weekdayLabelsFromNumbers(SetAlarmActivity.repeatDays);
        // Posts an update event tagged with the repeat mode so subscribers can redraw the repeat
        // setting.
        EventBus.getDefault().post(new SetAlarmFragment.UpdateUIEvent(SetAlarmActivity.SET_MODE_REPEAT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
