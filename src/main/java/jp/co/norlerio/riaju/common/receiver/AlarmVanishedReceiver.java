/*
 * Rebooks scheduled events after the clock, time zone or date changes, after boot, or after the
 * app package is replaced; any other action is ignored. Valid user alarms are cancelled and
 * rebooked through AlarmBookUtil. Each pending character appearance and reply stored in Realm is
 * rebooked through RobotBookUtil with its remaining delay in seconds. A summary of those
 * rebookings is logged and sent to BugReporter.
 */
package jp.co.norlerio.riaju.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.realm.Realm;

import java.util.Locale;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;

import timber.log.Timber;

public class AlarmVanishedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // For any other action, no Realm instance is opened.
        if (action.equals("android.intent.action.TIMEZONE_CHANGED") ||
                action.equals("android.intent.action.TIME_SET") ||
                action.equals("android.intent.action.DATE_CHANGED") ||
                action.equals("android.intent.action.BOOT_COMPLETED") ||
                action.equals("android.intent.action.PACKAGE_REPLACED")) {
            // 時刻変更・再起動・アプリ更新時に、アラームとキャラの出現・返信予定を再設定する
            BugReporter.logMessage(action + " きたよーーー");
            Realm realm = Realm.getDefaultInstance();
            try {
                UserAlarmsDao dao = new UserAlarmsDao(realm);
                CheckCharaCountsDao characterDao = new CheckCharaCountsDao(realm);
                CheckRepliesDao repliesDao = new CheckRepliesDao(realm);

                StringBuilder txt = new StringBuilder();
                // 有効なアラームを一旦解除して再設定する
                for (UserAlarms userAlarm : dao.getValid()) {
                    // Cancelling drops the old PendingIntent first, then setAlarm books the next
                    // occurrence from the current clock.
                    AlarmBookUtil.cancelAlarm(context, userAlarm.getId());
                    AlarmBookUtil.setAlarm(context, userAlarm);
                }

                // キャラ登場時間の再設定
                for (CheckCharaCounts c : characterDao.getAll()) {
                    // 予定時刻と現在時刻の差を計算する
                    int delay = (int) (c.getEstimatedTime() - DateTimeUtil.nowSeconds());

                    // Overdue events still run: an estimated time 40 seconds in the past gives
                    // -40, which becomes 5.
                    if (delay <= 0) {
                        //　差がなければ、5秒後に起動させる
                        delay = 5;
                    }

                    int character_id = c.getCharacterId();
                    // Receiver id 1 matches the request codes that scheduleAppearance uses, so the
                    // old booking is removed before the new one is made.
                    RobotBookUtil.cancelRobotAlarm(1, character_id);
                    RobotBookUtil.scheduleAppearance(character_id, delay);

                    String log =  String.format(Locale.US, "キャラ出現時間再設定 %d秒後に[%s]:chara_id(" + character_id + ")出現!\n", delay, CharacterUtil.getKanjiName(character_id));
                    txt.append(log);
                }

                // キャラ返信時間の再設定
                for (CheckReplies c : repliesDao.getAll()) {
                    // キャラ登場時の場合と同じように、予定時刻と現在時刻の差を計算する
                    int delay = (int) (c.getEstimatedTime() - DateTimeUtil.nowSeconds());
                    if (delay <= 0) {
                        //　差がなければ、5秒後に起動させる
                        delay = 5;
                    }

                    int character_id = c.getCharacterId();
                    // Receiver id 2 pairs with scheduleReply in the same way.
                    RobotBookUtil.cancelRobotAlarm(2, character_id);
                    RobotBookUtil.scheduleReply(character_id, delay);

                    String log = String.format(Locale.US, "キャラ返信時間再設定 %d秒後に[%s]:chara_id(" + character_id + ")返信!\n", delay, CharacterUtil.getKanjiName(character_id));
                    txt.append(log);
                }

                // The lines from both loops are reported together as one message.
                String text = txt.toString();
                Timber.i(text);
                BugReporter.logMessage(text);
            } catch (Exception e) {
                BugReporter.logThrowable(e);
            } finally {
                realm.close();
            }
        }
    }
}
