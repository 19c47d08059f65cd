/*
 * Books and cancels timed broadcasts to RobotReceiver. Each intent carries a receiver id from 1 to
 * 5 and a character id as extras. Every schedule method derives the request code from the two ids,
 * turns its delay in seconds into an absolute time with DateTimeUtil.afterSeconds, and hands off
 * to scheduleBroadcast. cancelRobotAlarm rebuilds the matching PendingIntent from the same pair.
 * Every call takes its Context from MyApplication.getAppContext(), so callers pass none.
 */
package jp.co.norlerio.riaju.common.receiver;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.VersionCheck;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class RobotBookUtil {

    /**
     * Evaluate request code by combining receiver_id and character_id
     */
    private static int buildRequestCode(int receiverId, int characterId) {
        // The two ids are joined as decimal digits: receiver 2 and character 15 give "215", so the
        // request code is 215. The joined digits must form a valid int, or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(receiverId + "" + characterId);
    }

    /**
     * receiver_id 1 - Appearance
     */
    public static void scheduleAppearance(int characterId, int seconds) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", 1)
                .putExtra("character_id", characterId);

        // These intents carry no type or data, and extras are ignored in matching, so bookings are
        // told apart only by this request code.
        int requestCode = buildRequestCode(1, characterId);
        long dateSeconds = DateTimeUtil.afterSeconds(seconds);

        scheduleBroadcast(requestCode, dateSeconds, intent);
    }

    /**
     * receiver_id 3
     */
    public static void scheduleReceiverThree(int characterId, int seconds) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", 3)
                .putExtra("character_id", characterId);

        int requestCode = buildRequestCode(3, characterId);
        long dateSeconds = DateTimeUtil.afterSeconds(seconds);

        scheduleBroadcast(requestCode, dateSeconds, intent);
    }

    /**
     * receiver_id 2 - Reply
     */
    public static void scheduleReply(int characterId, int seconds) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", 2)
                .putExtra("character_id", characterId);

        int requestCode = buildRequestCode(2, characterId);
        long dateSeconds = DateTimeUtil.afterSeconds(seconds);

        scheduleBroadcast(requestCode, dateSeconds, intent);
    }

    public static void scheduleReceiverFour(int characterId, int seconds) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", 4)
                .putExtra("character_id", characterId);

        int requestCode = buildRequestCode(4, characterId);
        long dateSeconds = DateTimeUtil.afterSeconds(seconds);

        scheduleBroadcast(requestCode, dateSeconds, intent);
    }

    public static void scheduleReceiverFive(int characterId, int seconds) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", 5)
                .putExtra("character_id", characterId);

        int requestCode = buildRequestCode(5, characterId);
        long dateSeconds = DateTimeUtil.afterSeconds(seconds);

        scheduleBroadcast(requestCode, dateSeconds, intent);
    }


    /**
     * dateSeconds is epoch seconds and is converted to milliseconds for RTC_WAKEUP. With
     * FLAG_UPDATE_CURRENT, a second booking with the same request code replaces the first, extras
     * included.
     */
    private static void scheduleBroadcast(int requestCode, long dateSeconds, Intent intent) {
        Timber.i("Robot 予定時刻 %d  %s", dateSeconds, DateTimeUtil.formatSeconds(dateSeconds, DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_JP));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApplication.getAppContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // When VersionCheck.d() holds, the inexact set is used, otherwise setExact; the
        // class-level @TargetApi silences the lint warning for setExact.
        if (VersionCheck.d()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, dateSeconds * 1000L, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, dateSeconds * 1000L, pendingIntent);
        }
    }



    /**
     * receiverId must be the one used when scheduling, such as 1 for scheduleAppearance or 2 for
     * scheduleReply, so the request code matches. The booking is then cancelled in AlarmManager
     * and the PendingIntent itself is cancelled.
     */
    public static void cancelRobotAlarm(int receiverId, int characterId) {
        Intent intent = new Intent(MyApplication.getAppContext(), RobotReceiver.class)
                .putExtra("receiver_id", receiverId)
                .putExtra("character_id", characterId);

        int requestCode = buildRequestCode(receiverId, characterId);
        PendingIntent sender = PendingIntent
                .getBroadcast(MyApplication.getAppContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }

}
