/*
 * Shows the user's alarms as rows that give the wake-up time, the repeat days and the voice label.
 * Outside edit mode, a row's switch turns the alarm on or off: the change is saved through the
 * fragment's presenter, and AlarmBookUtil books or cancels the system alarm. In edit mode, taps
 * and the checkbox flip each alarm's isChecked flag, and the current count is sent to the
 * presenter after every change. A long press outside edit mode asks the presenter to start the
 * action mode. The listeners are shared by all rows and find their row through the ViewHolder
 * stored as each view's tag.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.common.receiver.AlarmBookUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.presentation.fragment.Tab3Fragment;
import jp.co.norlerio.riaju.presentation.widget.CheckedFrameLayout;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import timber.log.Timber;

/**
 * Lists the user's alarms. In edit mode the isChecked flag on each UserAlarms marks that row as
 * selected for deletion.
 */
public class Tab3Adapter extends ArrayAdapter<UserAlarms> {

  /**
   * Pads hour and minute to two digits, so 7 and 5 give 07:05.
   */
  private final String timeFormat = "%02d:%02d";
  /**
   * Character name, a colon, a fixed label, then the voice number padded to two digits, so 3 shows
   * as 03.
   */
  private final String voiceFormat = "%s:ボイス%02d";
  private Context context;
  private Tab3Fragment fragment;
  private LayoutInflater inflater;
  /**
   * Read on every bind and every click, so setEditMode only affects rows that are bound or clicked
   * after it is set.
   */
  private boolean editMode;
  private List<UserAlarms> alarms;

  public Tab3Adapter(Context context, Tab3Fragment fragment, List<UserAlarms> alarms) {
    super(context, R.layout.fragment_tab3_row, alarms);
    this.context = context;
    this.editMode = false;
    this.fragment = fragment;
    this.alarms = alarms;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return alarms.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.fragment_tab3_row, null);
      holder.isNotValidMask = convertView.findViewById(R.id.is_not_valid_mask);
      holder.canDeleteMask = convertView.findViewById(R.id.can_delete_mask);
      holder.alarmTime = (TextView) convertView.findViewById(R.id.alarm_time);
      holder.alarmRepeat = (TextView) convertView.findViewById(R.id.alarm_repeat);
      holder.voiceName = (TextView) convertView.findViewById(R.id.voice_name);
      holder.rootAlarm = (CheckedFrameLayout) convertView.findViewById(R.id.root_alarm);
      holder.rootSwitch = (FrameLayout) convertView.findViewById(R.id.root_switch);
      holder.alarmIsValid = (SwitchCompat) convertView.findViewById(R.id.alarm_is_valid);
      holder.deleteModeCheck = (CheckBox) convertView.findViewById(R.id.delete_mode_check);
      holder.rootSwitch.setOnClickListener(clickListener);
      holder.rootAlarm.setOnClickListener(clickListener);
      holder.deleteModeCheck.setOnClickListener(clickListener);
      holder.rootAlarm.setOnLongClickListener(longClickListener);
      holder.alarmIsValid.setOnCheckedChangeListener(checkedListener);
      // The same holder is tagged on every clickable view, so one shared listener can reach the
      // row's model and widgets.
      holder.rootSwitch.setTag(holder);
      holder.rootAlarm.setTag(holder);
      holder.deleteModeCheck.setTag(holder);
      holder.alarmIsValid.setTag(holder);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Recycled views keep their holder, so the position must be refreshed on every bind. It must
    // also come before setChecked below, because that call can fire checkedListener, which reads
    // this position.
    holder.position = position;
    UserAlarms data = getItem(position);
    holder.alarmTime.setText(String.format(Locale.US, timeFormat, data.getWakeupHour(), data.getWakeupMinute()));
    // getDayOfWeek holds comma-separated day codes that become labels. The compared sentinel
    // string means the alarm does not repeat.
    holder.alarmRepeat.setText(data.getDayOfWeek().equals("null") ? "なし" : DateTimeUtil.weekdayLabelsFromCodes(data.getDayOfWeek().split(",")));
    holder.voiceName.setText(String.format(Locale.JAPAN, voiceFormat, data.getCharacterName(), data.getVoice_number()));

    if (editMode) {
      holder.alarmIsValid.setVisibility(View.GONE);
      holder.deleteModeCheck.setVisibility(View.VISIBLE);
      holder.isNotValidMask.setVisibility(View.GONE);
      holder.rootAlarm.setChecked(data.isChecked);
      holder.deleteModeCheck.setChecked(data.isChecked);
      holder.canDeleteMask.setVisibility(!data.isChecked ? View.GONE : View.VISIBLE);
    } else {
      // Binding a row outside edit mode clears its selection, so leaving edit mode drops the flags
      // as rows redraw.
      data.isChecked = false;
      holder.rootAlarm.setChecked(false);
      // checkedListener ignores this call whenever the stored validity already matches, so a plain
      // redraw never re-saves or re-books the alarm.
      holder.alarmIsValid.setChecked(data.getIsValid() == 1);
      holder.deleteModeCheck.setChecked(false);
      holder.deleteModeCheck.setVisibility(View.GONE);
      holder.canDeleteMask.setVisibility(View.GONE);
      holder.isNotValidMask.setVisibility(data.getIsValid() == 1 ? View.GONE : View.VISIBLE);
      holder.alarmIsValid.setVisibility(View.VISIBLE);
    }
    return convertView;
  }

  public void setEditMode(boolean isEdit) {
    this.editMode = isEdit;
  }

  View.OnClickListener clickListener = view -> {
    ViewHolder holder = (ViewHolder) view.getTag();
    UserAlarms alarm = getItem(holder.position);
    switch (view.getId()) {
      case R.id.root_alarm:
        if (editMode) {
          toggleSelection(alarm, holder);
        } else {
          EventBus.getDefault().post(FragmentTransitionEvent.createSetAlarm(alarm.getId()));
        }
        break;
      case R.id.root_switch:
        if (editMode) {
          toggleSelection(alarm, holder);
        } else {
          // Flipping the switch fires checkedListener, which saves the change and books or cancels
          // the alarm.
          holder.alarmIsValid.setChecked(!holder.alarmIsValid.isChecked());
        }
        break;
      case R.id.delete_mode_check:
        toggleSelection(alarm, holder);
        break;
    }
  };

  CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
      ViewHolder holder = (ViewHolder) compoundButton.getTag();
      UserAlarms alarm = getItem(holder.position);
      // Acts only when the new state differs from the stored one. For example, a stored 1 with
      // checked true does nothing, while a stored 1 with checked false saves false and cancels the
      // alarm.
      if (alarm.getIsValid() == 1 != checked) {
        fragment.presenter.updateAlarmValid(alarm.getId(), checked);
        holder.isNotValidMask.setVisibility(checked ? View.GONE : View.VISIBLE);
        if (checked) {
          Timber.i("有効！");
          if (alarm.getDayOfWeek().equals("null")) {
            AlarmBookUtil.setAlarm(context, alarm);
          } else {
            AlarmBookUtil.setAlarm(context, alarm);
          }
        } else {
          Timber.i("無効！");
          // Both the main alarm and any pending snooze are cancelled for this id.
          AlarmBookUtil.cancelAlarm(context, alarm.getId());
          AlarmBookUtil.cancelSnoozeAlarm(context, alarm.getId());
        }
      }
    }
  };

  View.OnLongClickListener longClickListener = view -> {
    ViewHolder holder = (ViewHolder) view.getTag();
    UserAlarms alarm = getItem(holder.position);
    if (!editMode) {
      // Starts the action mode before the toggle, so the pressed row becomes the first selection.
      fragment.presenter.startActionMode2();
    }
    toggleSelection(alarm, holder);
    // Returning true consumes the long press, so the click listener does not also run.
    return true;
  };

  /**
   * Counts over the whole backing list, including rows that are not on screen.
   */
  public int countChecked() {
    int count = 0;
    for (UserAlarms alarm : alarms) {
      if (alarm.isChecked) {
        count++;
      }
    }
    return count;
  }

  /**
   * Keeps the model flag, both checked widgets and the mask in step, then reports the new total to
   * the presenter.
   */
  private void toggleSelection(UserAlarms data, ViewHolder holder) {
    data.isChecked = !data.isChecked;
    holder.rootAlarm.setChecked(data.isChecked);
    holder.deleteModeCheck.setChecked(data.isChecked);
    holder.canDeleteMask.setVisibility(!data.isChecked ? View.GONE : View.VISIBLE);
    fragment.presenter.setSelectedCount(countChecked());
  }

  // Deletes every checked alarm, then redraws the list.
  public void refreshCheckedState() {
    // With no scheduler, Observable.from runs synchronously over the list, so every delete is
    // issued before the redraw. Errors go to BugReporter.
    Observable.from(alarms)
            .filter(alarm -> alarm.isChecked)
            .subscribe(alarm -> deleteAlarm(alarm), e -> BugReporter.logThrowable(e));
    notifyDataSetChanged();
  }

  /**
   * Cancels the booked alarm for this id, then has the presenter delete the record.
   */
  void deleteAlarm(UserAlarms alarm) {
    AlarmBookUtil.cancelAlarm(context, alarm.getId());
    fragment.presenter.deleteAlarm(alarm.getId());
  }

  static class ViewHolder {
    /**
     * Index of the item this row was last bound to, which is what the listeners read.
     */
    int position;
    View isNotValidMask;
    View canDeleteMask;
    TextView alarmTime;
    TextView alarmRepeat;
    TextView voiceName;
    CheckedFrameLayout rootAlarm;
    FrameLayout rootSwitch;
    SwitchCompat alarmIsValid;
    CheckBox deleteModeCheck;
  }
}
