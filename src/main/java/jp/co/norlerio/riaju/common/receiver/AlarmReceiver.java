/*
 * Handles alarm broadcasts booked by AlarmBookUtil, checked against the UserAlarms stored in
 * Realm. A regular firing first cancels all snoozes and disables overdue one-shot alarms, whose
 * day of week is the string "null". A missing or invalid fired alarm stops there, and a repeating
 * one is rebooked for the next day. shouldFireAlarm and the "ab" preference then decide whether
 * AlarmActivity opens, a snooze is booked or the alarm is disabled. A snooze firing just opens
 * AlarmActivity if its alarm is still valid.
 */
package jp.co.norlerio.riaju.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import io.realm.Realm;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.AlarmActivity;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * Alarm Fired
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The Realm instance is closed in finally, so early returns and exceptions still release
        // it.
        Realm realm = Realm.getDefaultInstance();
        try {
            UserAlarmsDao dao = new UserAlarmsDao(realm);
            int alarmId = intent.getIntExtra("id", -1);
            boolean isSnooze = intent.getBooleanExtra("snooze", false);

            if (alarmId == -1) {
                return;
            }

            if (isSnooze) {
                // Snooze broadcasts carry the offset request code: 1239 minus 1234 gives back
                // alarm 5.
                alarmId = alarmId - AlarmBookUtil.requestCodeBase;
            } else {
                // スヌーズアラームを解除し、他の【曜日が指定されていないもの】が時刻を過ぎていれば無効化する
                for (UserAlarms userAlarm : dao.getAll()) {
                    // This runs for every stored alarm, the one firing now included, so no snooze
                    // outlives a regular firing.
                    AlarmBookUtil.cancelSnoozeAlarm(context, userAlarm.getId());

                    if (userAlarm.getId() != alarmId) {
                        if (userAlarm.getDayOfWeek().equals("null")) {
                            if (DateTimeUtil.isAlarmDue(userAlarm.getWakeupHour(), userAlarm.getWakeupMinute())) {
                                dao.setValid(userAlarm.getId(), false);
                            }
                        }
                    }
                }
            }

            // 発火したアラームを確認
            UserAlarms alarmToFire = dao.findById(alarmId);
            if (alarmToFire == null || alarmToFire.getIsValid() == 0) {
                // 【無効アラーム】の場合は、アラームを解除する
                if (alarmToFire != null) {
                    AlarmBookUtil.cancelAlarm(context, alarmId);
                }
                return;
            }

            // アラーム発火
            if (isSnooze) {
                // スヌーズモード発火
                context.startActivity(AlarmActivity.createIntent(alarmId));
            } else {
                // 【曜日が指定されている】ものを再度アラーム登録
                if (!alarmToFire.getDayOfWeek().equals("null")) {
                    // Rebooking happens before the firing checks, so a repeating alarm stays
                    // scheduled even on days it does not ring.
                    AlarmBookUtil.setNextAlarm(context, alarmToFire);
                }

                if (DateTimeUtil.shouldFireAlarm(alarmToFire)) {
                    // When this preference is true, no activity starts here: an alarm needing
                    // snooze books a one-minute snooze, and a one-shot alarm without snooze is
                    // disabled.
                    if (PrefUtil.getBoolean("ab")) {
                        if (alarmToFire.getNeedsSnooze() == 1) {
                            // スヌーズアラームを登録
                            AlarmBookUtil.setSnoozeAlarm(context, alarmId);
                        } else {
                            if (alarmToFire.getDayOfWeek().equals("null")) {
                                // 曜日が指定されていないので、無効化する
                                dao.setValid(alarmToFire.getId(), false);
                            }
                        }
                    } else {
                        if (alarmToFire.getDayOfWeek().equals("null")) {
                            // 曜日指定なしの場合は発火
                            context.startActivity(AlarmActivity.createIntent(alarmId));
                        } else {
                            // 曜日指定ありの場合は今日の曜日が含まれていれば発火
                            String todayStr = String.valueOf(DateTimeUtil.currentDayOfWeek());
                            // This is a substring test: if currentDayOfWeek() gives 3, todayStr is
                            // "3", and any dayOfWeek string containing that character rings.
                            if (alarmToFire.getDayOfWeek().contains(todayStr)) {
                                context.startActivity(AlarmActivity.createIntent(alarmId));
                            }
                        }
                    }
                } else {
                    // A one-shot alarm is switched off here, while a repeating one keeps the
                    // next-day booking made above.
                    if (alarmToFire.getDayOfWeek().equals("null")) {
                        // 曜日が指定されていないので、無効化する
                        dao.setValid(alarmToFire.getId(), false);
                    }
                }
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        } finally {
            realm.close();
        }
    }

}
