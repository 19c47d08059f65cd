/*
 * Adds real UserAlarms rows to Realm, books them through AlarmBookUtil, and inspects the shadow
 * AlarmManager, finding each booking by its PendingIntent request code. A booking is rung by
 * handing its saved intent straight to AlarmReceiver. The result is read in two places: the
 * activity the receiver starts, and the alarm list afterwards, since a ring books the next day,
 * books a snooze or cancels. The pref "ab" decides whether a ring is put off or dropped instead of
 * shown. Each test resets statics, opens the default Realm and closes it afterwards.
 */
package jp.co.norlerio.riaju.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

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
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The alarm clock: AlarmBookUtil books each alarm under its id at its next wakeup time (epoch
 * seconds * 1000), AlarmReceiver rings it on its days and books the next day, and snoozes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmBookUtilTest {
    /**
     * Character id put on every alarm added here.
     */
    private static final int CHARACTER = 13;

    private Application app;
    private ShadowAlarmManager alarms;
    private Realm realm;
    private UserAlarmsDao dao;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        realm = Realm.getDefaultInstance();
        dao = new UserAlarmsDao(realm);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Stores only the hour and minute of the given time, so seconds and date are dropped. The
     * alarm is read back by the id it holds after dao.add, so the caller gets the stored row. The
     * days string is "null" for a one-time alarm, or else a comma list of day numbers. Snooze is 1
     * for on and 0 for off.
     */
    private UserAlarms addAlarm(ZonedDateTime wakeup, String days, int snooze) {
        UserAlarms alarm = new UserAlarms();
        alarm.setCharacterId(CHARACTER);
        alarm.setWakeupHour(wakeup.getHour());
        alarm.setWakeupMinute(wakeup.getMinute());
        alarm.setDayOfWeek(days);
        alarm.setNeedsSnooze(snooze);
        dao.add(alarm);
        return dao.findById(alarm.getId());
    }

    /**
     * Returns the last scheduled alarm whose PendingIntent has this request code, or null if none
     * is booked. Alarms use their id as the code, and snoozes use requestCodeBase plus the id.
     */
    private ShadowAlarmManager.ScheduledAlarm booked(int requestCode) {
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) found = alarm;
        }
        return found;
    }

    /** Delivers the booked broadcast to AlarmReceiver and returns the activity it started, if any. */
    private Intent ring(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Cleared first so that a null result means this ring started no activity, rather than
        // showing a leftover from an earlier ring.
        shadowOf(app).clearNextStartedActivities();
        // A copy is delivered so the booked intent under inspection stays as it was, whatever the
        // receiver does with its argument.
        new AlarmReceiver().onReceive(app, new Intent(shadowOf(alarm.operation).getSavedIntent()));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bookedUnderItsIdAtTheNextWakeupTime() {
        // Truncated to the minute because the alarm keeps only hour and minute. Two minutes ahead
        // keeps the wakeup in the future even if the clock passes a minute boundary during the
        // test.
        ZonedDateTime soon = ZonedDateTime.now().plusMinutes(2).truncatedTo(ChronoUnit.MINUTES);
        UserAlarms later = addAlarm(soon, "null", 0);
        AlarmBookUtil.setAlarm(app, later);
        ShadowAlarmManager.ScheduledAlarm booking = booked(later.getId());
        assertEquals(AlarmManager.RTC_WAKEUP, booking.getType());
        // The trigger is epoch seconds times 1000. For example, a wakeup at 1,700,000,000 s is
        // booked at 1,700,000,000,000 ms.
        assertEquals(soon.toEpochSecond() * 1000L, booking.getTriggerAtMs());
        Intent intent = shadowOf(booking.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(later.getId(), intent.getIntExtra("id", -1));
        // The default of true makes this assert fail if the snooze extra is missing.
        assertFalse(intent.getBooleanExtra("snooze", true));

        // a time already past today rings tomorrow
        ZonedDateTime past = ZonedDateTime.now().minusMinutes(2).truncatedTo(ChronoUnit.MINUTES);
        UserAlarms earlier = addAlarm(past, "null", 0);
        AlarmBookUtil.setAlarm(app, earlier);
        assertEquals(past.plusDays(1).toEpochSecond() * 1000L, booked(earlier.getId()).getTriggerAtMs());

        // the alarm list cancels by the same id
        AlarmBookUtil.cancelAlarm(app, later.getId());
        assertNull(booked(later.getId()));
        // Cancelling one id leaves the other alarm's booking in place.
        assertNotNull(booked(earlier.getId()));
    }

    @Test
    public void repeatingAlarmRingsOnItsDaysAndBooksTheNextDay() {
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        String today = String.valueOf(DateTimeUtil.currentDayOfWeek());
        // Day numbers run 1 to 7, and % 7 + 1 gives the following day with 7 wrapping to 1, so
        // otherDay never equals today.
        String otherDay = String.valueOf(DateTimeUtil.currentDayOfWeek() % 7 + 1);

        // Today is listed second, so the receiver has to match a day anywhere in the comma list,
        // not only the first entry.
        UserAlarms onToday = addAlarm(now, otherDay + "," + today, 0);
        AlarmBookUtil.setAlarm(app, onToday);
        Intent screen = ring(booked(onToday.getId()));
        assertNotNull(screen);
        assertEquals("jp.co.norlerio.riaju.presentation.activity.AlarmActivity", screen.getComponent().getClassName());
        assertEquals(onToday.getId(), screen.getIntExtra("id", -1));
        // After ringing, a repeating alarm is booked again under the same id for the same minute
        // on the next day.
        assertEquals(now.plusDays(1).toEpochSecond() * 1000L, booked(onToday.getId()).getTriggerAtMs());

        UserAlarms notToday = addAlarm(now, otherDay, 0);
        AlarmBookUtil.setAlarm(app, notToday);
        // On a day missing from its list, the ring starts nothing but still books the next day.
        assertNull(ring(booked(notToday.getId())));
        assertEquals(now.plusDays(1).toEpochSecond() * 1000L, booked(notToday.getId()).getTriggerAtMs());

        // a disabled alarm that still fires is cancelled and stays silent
        dao.setValid(notToday.getId(), false);
        assertNull(ring(booked(notToday.getId())));
        assertNull(booked(notToday.getId()));
    }

    @Test
    public void snoozeRingsAgainAMinuteLater() {
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        UserAlarms snoozing = addAlarm(now, "null", 1);
        AlarmBookUtil.setAlarm(app, snoozing);

        // another alarm screen is up: an alarm with snooze is put off a minute
        PrefUtil.putBoolean("ab", true);
        // Read before the ring so the snooze time can be bounded on both sides: at least before +
        // 60 seconds and at most the current time + 60.
        long before = DateTimeUtil.nowSeconds();
        assertNull(ring(booked(snoozing.getId())));
        // A snooze uses its own request code, requestCodeBase plus the alarm id, so it does not
        // replace the alarm's own booking.
        ShadowAlarmManager.ScheduledAlarm snooze = booked(AlarmBookUtil.requestCodeBase + snoozing.getId());
        assertNotNull(snooze);
        long at = snooze.getTriggerAtMs() / 1000L;
        assertTrue(at >= before + 60 && at <= DateTimeUtil.nowSeconds() + 60);
        assertTrue(shadowOf(snooze.operation).getSavedIntent().getBooleanExtra("snooze", false));

        // the snooze rings the same alarm
        PrefUtil.putBoolean("ab", false);
        Intent screen = ring(snooze);
        assertNotNull(screen);
        assertEquals(snoozing.getId(), screen.getIntExtra("id", -1));
        // Cancelling a snooze takes the alarm id. What is removed is the booking at
        // requestCodeBase plus that id.
        AlarmBookUtil.cancelSnoozeAlarm(app, snoozing.getId());
        assertNull(booked(AlarmBookUtil.requestCodeBase + snoozing.getId()));

        // without snooze, a one-time alarm that finds another screen up is dropped
        PrefUtil.putBoolean("ab", true);
        UserAlarms plain = addAlarm(now, "null", 0);
        AlarmBookUtil.setAlarm(app, plain);
        assertNull(ring(booked(plain.getId())));
        // The dropped one-time alarm is also marked invalid in Realm (isValid 0), and no snooze is
        // booked for it.
        assertEquals(0, dao.findById(plain.getId()).getIsValid());
        assertNull(booked(AlarmBookUtil.requestCodeBase + plain.getId()));
    }
}
