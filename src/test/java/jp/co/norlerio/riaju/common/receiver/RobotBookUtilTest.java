/*
 * Books one event of each kind for character 13 and finds each booking by its request code, which
 * is the receiver id written in front of the character id (kind 2 for character 13 gives 213).
 * Each trigger is checked against a window that runs from the clock read before booking to the
 * clock read at the check, each plus the delay.
 */
package jp.co.norlerio.riaju.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import jp.co.norlerio.riaju.common.DateTimeUtil;

/**
 * The robot's five event kinds booked on AlarmManager: now + the delay in seconds, one pending
 * broadcast per kind and character.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotBookUtilTest {

    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

    /**
     * Returns the first booking with this request code, or null.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmWithCode(int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) return alarm;
        }
        return null;
    }

    @Test
    public void fiveKindsBookedSecondsAheadForTheReceiver() {
        long now = DateTimeUtil.nowSeconds();
        RobotBookUtil.scheduleAppearance(13, 600);
        RobotBookUtil.scheduleReply(13, 60);
        RobotBookUtil.scheduleReceiverThree(13, 50);
        RobotBookUtil.scheduleReceiverFour(13, 4);
        RobotBookUtil.scheduleReceiverFive(13, 10);
        // Five different kinds for one character give five separate bookings.
        assertEquals(5, alarms.getScheduledAlarms().size());

        int[][] kinds = {{1, 600}, {2, 60}, {3, 50}, {4, 4}, {5, 10}};
        for (int[] kind : kinds) {
            // The code is built by joining the digits, so kind 4 with "13" gives 413.
            ShadowAlarmManager.ScheduledAlarm alarm = alarmWithCode(Integer.parseInt(kind[0] + "13"));
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            long at = alarm.getTriggerAtMs();
            // For example, with now at 1000 s and a delay of 600, the trigger must fall between
            // 1,600,000 ms and (check time + 600) * 1000 ms.
            assertTrue(at >= (now + kind[1]) * 1000L && at <= (DateTimeUtil.nowSeconds() + kind[1]) * 1000L);
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(RobotReceiver.class.getName(), intent.getComponent().getClassName());
            // The kind and the character also travel separately as the extras receiver_id and
            // character_id.
            assertEquals(kind[0], intent.getIntExtra("receiver_id", 0));
            assertEquals(13, intent.getIntExtra("character_id", 0));
        }

        // booking a kind again replaces it; cancelling removes it
        RobotBookUtil.scheduleReply(13, 120);
        // Still five bookings, because the second reply booking has the same code 213 as the
        // first.
        assertEquals(5, alarms.getScheduledAlarms().size());
        RobotBookUtil.cancelRobotAlarm(2, 13);
        assertNull(alarmWithCode(213));
        assertEquals(4, alarms.getScheduledAlarms().size());
    }
}
