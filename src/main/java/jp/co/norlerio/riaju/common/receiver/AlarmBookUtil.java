/*
 * Books and cancels user alarms with AlarmManager, each delivered as a broadcast to AlarmReceiver.
 * A regular alarm uses its id as the PendingIntent request code and intent type. A snooze uses
 * requestCodeBase plus the id, which keeps an alarm and its own snooze apart. Each cancel method
 * rebuilds the intent its scheduling path created. Times arrive from DateTimeUtil in epoch seconds
 * and are multiplied by 1000 for AlarmManager.
 */
package jp.co.norlerio.riaju.common.receiver;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.VersionCheck;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class AlarmBookUtil {

    /**
     * Offset added to the alarm id to build the request code of a snooze alarm
     */
    public static int requestCodeBase = 1234;

    /**
     * Schedule the alarm at its hour and minute
     */
    public static void setAlarm(@NonNull Context context, @NonNull UserAlarms userAlarm) {
        long futureDate = DateTimeUtil.nextAlarmSeconds(userAlarm.getWakeupHour(), userAlarm.getWakeupMinute());
        // The alarm id serves as the request code, so scheduling an alarm again replaces it.
        scheduleAlarm(context, userAlarm.getId(), futureDate, false);
    }

    /**
     * Used when alarm is fired, to schedule it again for the next day
     */
    public static void setNextAlarm(@NonNull Context context, @NonNull UserAlarms userAlarm) {
        long futureDate = DateTimeUtil.nextDayAlarmSeconds(userAlarm.getWakeupHour(), userAlarm.getWakeupMinute());
        // It uses the same request code as setAlarm, so this booking replaces the one that just
        // fired.
        scheduleAlarm(context, userAlarm.getId(), futureDate, false);
    }

    /**
     * Schedule the snooze alarm; its request code is offset by requestCodeBase
     */
    public static void setSnoozeAlarm(@NonNull Context context, int alarmId) {
        long snoozeDate = DateTimeUtil.nowPlusMinutes(1);
        // Example: alarm 5 gets request code 1239, and its "id" extra also carries 1239. That is
        // why AlarmReceiver subtracts requestCodeBase when "snooze" is true.
        scheduleAlarm(context, requestCodeBase + alarmId, snoozeDate, true);
    }

    /**
     * alarmId is the final request code, already offset for snoozes, and dateSeconds is an
     * absolute epoch time in seconds.
     */
    public static void scheduleAlarm(@NonNull Context context, int alarmId, long dateSeconds, boolean isSnooze) {
        Timber.i("Alarm Set!! %s", DateTimeUtil.formatSeconds(dateSeconds, DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_JP));

        // Intent matching ignores extras, so the type keeps intents with different ids distinct.
        // Because of FLAG_UPDATE_CURRENT, a matching earlier booking gets its extras replaced
        // instead of a second one being added.
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra("id", alarmId)
                .putExtra("snooze", isSnooze)
                .setType(String.valueOf(alarmId));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The first branch whose VersionCheck call holds is taken: setExactAndAllowWhileIdle, then
        // setExact, then plain set.
        if (VersionCheck.i()) {
            Timber.i("setExactAndAllowWhileIdle");
            //Marshmellow
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, dateSeconds * 1000L, pendingIntent);

        } else if (VersionCheck.e()) {
            Timber.i("setExact");
            //Kitkat
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, dateSeconds * 1000L, pendingIntent);
        } else {
            Timber.i("set");
            alarmManager.set(AlarmManager.RTC_WAKEUP, dateSeconds * 1000L, pendingIntent);
        }
    }

    public static void cancelSnoozeAlarm(Context context, int id) {
        // The "id" extra differs from the booked one, but extras take no part in matching, so the
        // type and request code requestCodeBase + id are enough.
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("id", id).putExtra("snooze", true).setType(String.valueOf(requestCodeBase + id));
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCodeBase + id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Both the AlarmManager booking and the PendingIntent itself are cancelled, because
        // getBroadcast creates a PendingIntent when none exists.
        alarmManager.cancel(sender);
        sender.cancel();
    }

    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra("id", id)
                .putExtra("snooze", false)
                .setType(String.valueOf(id));
        PendingIntent sender = PendingIntent
                .getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }
}
