/*
 * Rings AlarmActivity under Robolectric for one stored one-shot alarm and checks both outcomes:
 * answering the call and declining it. setUp clears statics, wires the app with master data,
 * stores the alarm and writes a file for its voice. Each test then opens the screen with ring(),
 * taps through click(), and runs the rest of the lifecycle with leave(). Only after that does it
 * read the stored alarm, PrefUtil values and the AlarmManager shadow. click idles the main looper
 * after every tap, so work posted by the click runs before the next assertion.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    private AppWiring app;
    /**
     * Every MediaPlayer created while the test runs, as recorded by TestSupport.recordPlayers;
     * anyPlaying scans this list to tell whether sound is playing.
     */
    private List<MediaPlayer> players;
    /**
     * Set by ring() and used by leave(), so leave() only works after a ring() call.
     */
    private ActivityController<AlarmActivity> controller;
    private int alarmId;

    @Before
    public void setUp() throws Exception {
        // Runs before anything is stored, so statics left by an earlier test cannot leak into this
        // one.
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        players = TestSupport.recordPlayers(60000);
        // a one-shot 07:00 alarm with 佑司's voice 2 and snooze, its voice on the device
        UserAlarms alarm = new UserAlarms();
        alarm.setCharacterId(1);
        alarm.setVoiceNumber(2);
        alarm.setSoundNumber(1);
        alarm.setNeedsSnooze(1);
        // The text "null", not a Java null, is what this one-shot alarm stores as its days.
        alarm.setDayOfWeek("null");
        alarm.setWakeupHour(7);
        // Minutes since midnight: 7 * 60 = 420 for 07:00.
        alarm.setWakeupTime(7 * 60);
        new UserAlarmsDao().add(alarm);
        // setUp stores exactly one alarm, so the first row read back is that alarm and carries the
        // id the store assigned.
        alarmId = new UserAlarmsDao().getAll().get(0).getId();
        new SaveMediaUtil().saveAlarm(UrlToFilePathUtil.toFilePath(
                new AlarmUrlsDao(app.orma.get()).findOne(1, 2).getOggFileName()), new byte[]{1});
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private AlarmActivity ring() {
        // setup() drives create, start, resume and visible, so the alarm is already ringing when
        // this returns.
        controller = Robolectric.buildActivity(AlarmActivity.class, AlarmActivity.createIntent(alarmId)).setup();
        return controller.get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void leave() {
        // The checks on the stored alarm, the scheduled alarms and the started activities come
        // after this call, so they also see what the screen does while pausing, stopping and being
        // destroyed.
        controller.pause().stop().destroy();
    }

    private int scheduled() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().size();
    }

    @Test
    public void answeredAlarmPlaysTheVoiceThenSwitchesOffAndOpensTheTabs() throws Exception {
        AlarmActivity activity = ring();
        assertEquals("佑司", ((TextView) activity.findViewById(R.id.chara_name1)).getText().toString());
        assertTrue(TestSupport.anyPlaying(players));
        assertTrue(PrefUtil.getBoolean("ab"));
        // a second alarm screen opened while this one rings closes itself and leaves this one's handling alone
        ActivityController<AlarmActivity> second = Robolectric.buildActivity(AlarmActivity.class, AlarmActivity.createIntent(alarmId)).create();
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertTrue(PrefUtil.getBoolean("ab"));

        click(activity.findViewById(R.id.tel_answer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_view_on_the_phone).getVisibility());
        assertTrue(TestSupport.anyPlaying(players));
        click(activity.findViewById(R.id.tel_mute));
        click(activity.findViewById(R.id.tel_speaker));

        click(activity.findViewById(R.id.ring_off));
        assertTrue(activity.isFinishing());
        leave();
        // Answering turns the one-shot alarm off: isValid goes from 1 to 0.
        assertEquals(0, new UserAlarmsDao().findById(alarmId).getIsValid());
        assertTrue(PrefUtil.getBoolean("aa"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missedAlarmSnoozesUntilTheCountReachesTenThenStops() throws Exception {
        AlarmActivity activity = ring();
        click(activity.findViewById(R.id.tel_decline));
        leave();
        // the count starts from PrefUtil's "never stored" (-1)
        assertEquals(0, PrefUtil.getInt("sncou" + alarmId));
        // A decline with snooze on books one alarm and keeps the stored alarm valid.
        assertEquals(1, scheduled());
        assertEquals(1, new UserAlarmsDao().findById(alarmId).getIsValid());

        // With the count preset to 10, the next decline is the last one. The count goes back to
        // -1, the alarm is switched off, and "aa" stays false, unlike after an answer.
        PrefUtil.putInt("sncou" + alarmId, 10);
        activity = ring();
        click(activity.findViewById(R.id.tel_decline));
        leave();
        assertEquals(-1, PrefUtil.getInt("sncou" + alarmId));
        assertEquals(0, new UserAlarmsDao().findById(alarmId).getIsValid());
        assertFalse(PrefUtil.getBoolean("aa"));
    }
}
