/*
 * Exercises the alarm tab of TabActivity: listing, switching an alarm off and on, deleting in
 * delete mode, and opening the help dialog. setUp stores character 1 at episode progress 4, with
 * two alarms for it at 6:30 and 7:00. The test reads the tab's data binding, the stored alarms
 * through UserAlarmsDao, and the alarms booked with the shadow AlarmManager. tearDown closes the
 * Orma database each test opens.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;

@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {

    private AppWiring app;
    /**
     * Built with the test instance and used both to seed alarms in setUp and to check their stored
     * state after the tab acts on them.
     */
    private final UserAlarmsDao alarms = new UserAlarmsDao();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        UserStatesDao states = new UserStatesDao();
        states.createCharacter(1, "a");
        states.setEpisodeProgress(1, 4);
        alarms.add(alarm(6, 30));
        alarms.add(alarm(7, 0));
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private static UserAlarms alarm(int hour, int minute) {
        UserAlarms alarm = new UserAlarms();
        alarm.setCharacterId(1);
        alarm.setCharacterName("佑司");
        // The day field is the literal string "null", not Java null, the same value the one-shot
        // alarm in AlarmUseCaseTest uses.
        alarm.setDayOfWeek("null");
        alarm.setWakeupHour(hour);
        alarm.setWakeupMinute(minute);
        // Wake-up time is hour * 60 + minute, so 6:30 is 390 and 7:00 is 420.
        alarm.setWakeupTime(hour * 60 + minute);
        return alarm;
    }

    /** Alarm tab: the list, a switch turns an alarm off and on again, delete mode removes the chosen one, the help opens. */
    @Test
    public void switchesDeletesAndExplainsAlarms() {
        TabActivity.selectedTabIndex = 3;
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, TabActivity.newIntentWithFlags(false)).setup().get();
        ShadowLooper.idleMainLooper();
        Tab3Fragment tab = TestSupport.tab(activity, Tab3Fragment.class);
        // With alarms stored, the empty-state view stays hidden.
        assertEquals(View.GONE, tab.binding.rootTab3Nothing.getVisibility());
        assertEquals(2, tab.adapter.getCount());
        // The first child is the 6:30 row, since 390 sorts before 420.
        View first = tab.binding.alarmListView.getChildAt(0);
        assertEquals("06:30", ((TextView) first.findViewById(R.id.alarm_time)).getText().toString());
        int id = tab.adapter.getItem(0).getId();

        first.findViewById(R.id.root_switch).performClick();
        assertEquals(0, alarms.findById(id).getIsValid());
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The count is taken after switching off, so the next assertion measures only what
        // switching back on books: one more alarm.
        int booked = shadowOf(manager).getScheduledAlarms().size();
        first.findViewById(R.id.root_switch).performClick();
        assertEquals(1, alarms.findById(id).getIsValid());
        assertEquals(booked + 1, shadowOf(manager).getScheduledAlarms().size());

        // A long click puts the list in delete mode with this row chosen. The floating button then
        // asks for confirmation, and its positive button deletes the alarm, leaving one in the
        // adapter.
        first.findViewById(R.id.root_alarm).performLongClick();
        tab.binding.floatingActionButton.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(alarms.findById(id));
        assertEquals(1, tab.adapter.getCount());

        // The help view opens a dialog fragment found by the tag HowToReleaseVoice.
        tab.binding.getRoot().findViewById(R.id.root_voice_release).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HowToReleaseVoice"));
    }
}
