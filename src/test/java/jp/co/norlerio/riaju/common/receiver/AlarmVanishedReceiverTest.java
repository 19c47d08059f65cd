/*
 * Fills Realm with one valid alarm, one disabled alarm, and pending appearance and reply rows. It
 * then sends ACTION_BOOT_COMPLETED and reads back what AlarmManager holds, looked up by request
 * code. Robot bookings use the receiver id followed by the character id as the code: receiver 1
 * with character 2 gives 12, and receiver 1 with character 14 gives 114. Their times are checked
 * within a two-second window because they are computed from the clock while the broadcast runs.
 */
package jp.co.norlerio.riaju.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import io.realm.Realm;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;

/**
 * After a reboot (or a clock change) the valid alarms and the robot's pending appearances and
 * replies are booked again from Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmVanishedReceiverTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private Realm realm;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Returns the trigger time of the booking with this request code, in epoch seconds, or -1 if
     * none exists.
     */
    private long bookedAtSeconds(int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) return alarm.getTriggerAtMs() / 1000L;
        }
        return -1;
    }

    private void assertAbout(long expected, long actual) {
        // Accepts values from expected up to expected + 2 seconds. This covers the time that
        // passes between reading now and the receiver computing its bookings.
        assertTrue(expected + " ~ " + actual, actual >= expected && actual <= expected + 2);
    }

    @Test
    public void bootRebooksAlarmsAppearancesAndReplies() {
        UserAlarmsDao alarmsDao = new UserAlarmsDao(realm);
        ZonedDateTime wakeup = ZonedDateTime.now().plusMinutes(5).truncatedTo(ChronoUnit.MINUTES);
        UserAlarms valid = new UserAlarms();
        valid.setCharacterId(13);
        valid.setWakeupHour(wakeup.getHour());
        valid.setWakeupMinute(wakeup.getMinute());
        valid.setDayOfWeek("null");
        alarmsDao.add(valid);
        UserAlarms off = new UserAlarms();
        off.setCharacterId(14);
        off.setDayOfWeek("null");
        alarmsDao.add(off);
        // Disabled after it is added, so the reboot must skip this row even though it is stored.
        alarmsDao.setValid(off.getId(), false);

        long now = DateTimeUtil.nowSeconds();
        new CheckCharaCountsDao(realm).updateCount(2, now + 300);   // appears in 5 minutes
        new CheckCharaCountsDao(realm).updateCount(14, now - 100);  // overdue: at once
        new CheckRepliesDao(realm).updateReplies(1, now + 90);      // stored +20

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is queued on the main looper. Idling it runs the receiver before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The valid alarm is booked at its exact wakeup minute under its own id.
        assertEquals(wakeup.toEpochSecond(), bookedAtSeconds(valid.getId()));
        assertEquals(-1, bookedAtSeconds(off.getId()));
        assertAbout(now + 300, bookedAtSeconds(12));    // receiver 1, character 2
        // An overdue appearance is not booked in the past. It is booked about five seconds after
        // the reboot.
        assertAbout(now + 5, bookedAtSeconds(114));     // receiver 1, character 14
        // The reply row holds now + 90, and it is rebooked 20 seconds after that, at now + 110.
        assertAbout(now + 110, bookedAtSeconds(21));    // receiver 2 (reply), character 1
        assertEquals(-1, bookedAtSeconds(11));          // not re-booked as an appearance
    }
}
