/*
 * Posts the app's two kinds of notifications, both opening SplashActivity through a PendingIntent
 * that carries extras "a", "b" and, for wake-ups, "c". showCharacterNotification posts only when
 * three stored flags agree, and it keys both the PendingIntent and the notification ID by
 * character. showWakeUpNotification posts under one fixed ID while it holds a screen wake lock.
 * Both build a BigTextStyle notification with the app name as title, the message as text and
 * ticker, a short vibration and the default notification sound.
 */
package jp.co.norlerio.riaju.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.controller.activity.SplashActivity;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import timber.log.Timber;

public class NotificationUtil {

    public static void showCharacterNotification(int characterId, String chatMessage,
                                                 String drawableResourceName) {

        // Logs the "af" pref, CharacterUtil.isListedId for this character, and whether the two
        // agree, which is the third condition checked below.
        Timber.i("ユーザーの性別 = %s, " +
                        "キャラの性別 = %s isCharaWomanがそろっていないと通知しない = %s",
                PrefUtil.getBoolean("af") ? "男性" : "女性",
                CharacterUtil.isListedId(characterId) ? "女性" : "男性",
                PrefUtil.getBoolean("af") == CharacterUtil.isListedId(characterId) ?
                        "そろってる" : "そろってない");

        // All three must hold: the "is_background" and "f" prefs are true, and the "af" pref
        // equals CharacterUtil.isListedId(characterId). Otherwise nothing is posted.
        if (PrefUtil.getBoolean("is_background") &&
                PrefUtil.getBoolean("f") &&
                PrefUtil.getBoolean("af") == CharacterUtil.isListedId(characterId)) {

            Context context = MyApplication.getAppContext();

            String appName = context.getString(R.string.app_name);
            int colorNotificationLed = ContextCompat.getColor(context, R.color.colorPrimary);
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            // NEW_TASK is required when starting an activity from the application context;
            // CLEAR_TOP removes activities above an existing SplashActivity.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("a", true);
            // The character ID travels as extra "b"; showWakeUpNotification puts -1 in the same
            // slot.
            notificationIntent.putExtra("b", characterId);
            // Using characterId as the request code gives each character its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            PendingIntent notificationIntent2 = PendingIntent.getActivity(context,
                    characterId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Pattern {0, 200}: no delay, then vibrate for 200 ms.
            long[] vibrate = {0, 200};
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context.getApplicationContext());

            notificationBuilder.setSmallIcon(R.drawable.ic_notification);

            // The large icon is added only when the "ag" pref is true, decoded from the drawable
            // named by drawableResourceName.
            if (PrefUtil.getBoolean("ag")) {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        ResourceUtil.getDrawableResId(drawableResourceName)));
            }

            notificationBuilder.setTicker(chatMessage);
            notificationBuilder.setVibrate(new long[]{0, 200});
            notificationBuilder
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            // 本文欄
            notificationBuilder.setContentTitle(appName); //タイトル設定
            notificationBuilder.setContentText(chatMessage); //本文設定
            notificationBuilder.setColor(colorNotificationLed);
            notificationBuilder.setAutoCancel(true);//選択時に通知を自動で消す
            // These repeat the earlier setVibrate and setSound calls with equal values; the
            // builder keeps the last ones.
            notificationBuilder.setVibrate(vibrate);
            notificationBuilder.setSound(alarmSound);
            notificationBuilder.setContentIntent(notificationIntent2);//通知を選択時に飛ぶ画面のIntentを指定

            notificationBuilder.setAutoCancel(true);

            // Wrapping the builder makes build() produce an expandable notification that can show
            // the whole message.
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(notificationBuilder);
            bigText.setBigContentTitle(appName);
            bigText.bigText(chatMessage);

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification ID is characterId, so a newer message for the same character
            // replaces the one already shown.
            notificationManager.notify(characterId, bigText.build());
        }
    }


    /**
     * Exceptions from getting the context or creating the wake lock reach the caller; later ones
     * go to BugReporter.
     */
    public static void showWakeUpNotification(String message) throws Exception {

        Context context = MyApplication.getAppContext();

        PowerManager powerManager = (PowerManager)
                context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

        // SCREEN_BRIGHT with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, and
        // ON_AFTER_RELEASE keeps it on for a short time after release.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "");

        try {

            // The lock is held only while the notification is built and posted; the finally block
            // releases it even when posting fails.
            wakeLock.acquire();

            String appName = context.getString(R.string.app_name);
            int colorNotificationLed = ContextCompat.getColor(context, R.color.colorPrimary);
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("a", true);
            // -1 goes where character notifications put the character ID, and "c" adds the message
            // text.
            notificationIntent.putExtra("b", -1);
            notificationIntent.putExtra("c", message);
            // With the fixed request code 0, each wake-up call updates the same PendingIntent's
            // extras.
            PendingIntent notificationIntent2 = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            long[] vibrate = {0, 200};
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context.getApplicationContext());

            notificationBuilder.setSmallIcon(R.drawable.ic_notification);

            notificationBuilder.setTicker(message);
            notificationBuilder.setVibrate(new long[]{0, 200});
            notificationBuilder
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            // 本文欄
            notificationBuilder.setContentTitle(appName); //タイトル設定
            notificationBuilder.setContentText(message); //本文設定
            notificationBuilder.setColor(colorNotificationLed);
            notificationBuilder.setAutoCancel(true);//選択時に通知を自動で消す
            notificationBuilder.setVibrate(vibrate);
            notificationBuilder.setSound(alarmSound);
            notificationBuilder.setContentIntent(notificationIntent2);//通知を選択時に飛ぶ画面のIntentを指定

            notificationBuilder.setAutoCancel(true);

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(notificationBuilder);
            bigText.setBigContentTitle(appName);
            bigText.bigText(message);

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Fixed ID 777, so a new wake-up notification replaces the previous one.
            notificationManager.notify(777, bigText.build());
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        } finally {
            wakeLock.release();
        }
    }
}
