/*
 * Exercises the first-run registration screen. An empty name is refused, while a name and a gender
 * store the user, create the starting character and book alarms for the other characters of that
 * side; an already registered user goes straight to the tabs. Booked appearances are read back
 * from Robolectric's alarm manager through alarms, which keeps only RobotReceiver alarms with
 * receiver_id 1 and keys them by character_id, so appearances lists the booked characters in
 * ascending order. Due times are checked against a window read from the clock just before and just
 * after the click, since the exact second of booking is not known.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.receiver.RobotReceiver;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserInitActivityTest {

    /**
     * Its orma database is closed after each test.
     */
    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        // Clears static state, including TabActivity.selectedTabIndex, which the first test reads.
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /** Registration: no name shows the error; a name and a gender make the first character and book the others. */
    @Test
    public void registersTheUserAndStartsTheFirstCharacter() {
        UserInitActivity activity = Robolectric.buildActivity(UserInitActivity.class).setup().get();
        // With the name empty, the click shows the error and starts no activity.
        activity.binding.startGame.performClick();
        assertEquals(View.VISIBLE, activity.binding.emptyError.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.userName.setText("太郎");
        activity.binding.male.performClick();
        activity.binding.startGame.performClick();

        assertEquals("太郎", PrefUtil.getString("d"));
        // Choosing male sets the "af" flag; the woman's test sees it false because female is the
        // form's default.
        assertTrue(PrefUtil.getBoolean("af"));
        // a male user starts with character 13
        assertTrue(new UserStatesDao().existsCharacter(13));
        assertEquals(1, new UserStatesDao().countAll());
        // and the other women appear by their start_interval
        assertEquals(Arrays.asList(14, 32), appearances(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        // Registration opens the tabs at index 0.
        assertEquals(0, TabActivity.selectedTabIndex);
        assertTrue(activity.isFinishing());
    }

    /**
     * A woman (the form's default) starts with character 1 and its opening line; the other men are
     * booked to appear at their start_interval (seconds) from now, and their due times kept.
     */
    @Test
    public void aWomanStartsWithCharacter1AndTheMenAppearAtTheirIntervals() {
        UserInitActivity activity = Robolectric.buildActivity(UserInitActivity.class).setup().get();
        activity.binding.userName.setText("花子");
        // These seconds bracket the click. The alarm for character 2, booked 60 s out, must fire
        // between (before + 60) and (after + 60) seconds; with before 1000 and after 1001 that is
        // 1,060,000 to 1,061,000 ms.
        long before = DateTimeUtil.nowSeconds();
        activity.binding.startGame.performClick();
        long after = DateTimeUtil.nowSeconds();

        assertFalse(PrefUtil.getBoolean("af"));
        assertEquals(1, new UserStatesDao().countAll());
        assertTrue(new UserEpisodeHistoriesDao().findHistory(1, 1).getChatHistory().contains("真柴佑司です"));
        assertEquals(Arrays.asList(2, 31), appearances(activity));
        Map<Integer, Long> due = new HashMap<>();
        // Gathers each check record's estimated time by character; with the size check, this shows
        // exactly one record each for characters 2 and 31 and none for character 1.
        for (CheckCharaCounts count : new CheckCharaCountsDao().getAll()) {
            due.put(count.getCharacterId(), count.getEstimatedTime());
        }
        assertEquals(2, due.size());
        // Each pair is a character id and its start_interval in seconds.
        for (int[] expected : new int[][]{{2, 60}, {31, 120}}) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).get(expected[0]);
            // Trigger times are in milliseconds, hence the factor of 1000 on the bounds, which are
            // in seconds.
            assertTrue(alarm.getTriggerAtMs() >= (before + expected[1]) * 1000L
                    && alarm.getTriggerAtMs() <= (after + expected[1]) * 1000L);
            assertTrue(due.get(expected[0]) >= before + expected[1] && due.get(expected[0]) <= after + expected[1]);
        }
    }

    /** The booked appearance alarms (RobotReceiver, receiver_id 1) by character. */
    private static Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms(Context context) {
        // A TreeMap keeps the keys sorted, so the list from appearances can be compared with an
        // ordered list; a later alarm for the same character replaces an earlier one.
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byCharacter = new TreeMap<>();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Missing extras read as 0, so an alarm without receiver_id is dropped, and one
            // without character_id would be keyed 0.
            if (RobotReceiver.class.getName().equals(intent.getComponent().getClassName())
                    && intent.getIntExtra("receiver_id", 0) == 1) {
                byCharacter.put(intent.getIntExtra("character_id", 0), alarm);
            }
        }
        return byCharacter;
    }

    private static List<Integer> appearances(Context context) {
        return new ArrayList<>(alarms(context).keySet());
    }

    /** The soft keyboard shows and hides while the name is typed: the form stays up. */
    @Test
    public void theKeyboardShowingAndHidingKeepsTheForm() {
        // visible() attaches the window so the root has a real size that can be shrunk by 200
        // pixels and restored.
        UserInitActivity activity = Robolectric.buildActivity(UserInitActivity.class).setup().visible().get();
        View root = activity.binding.getRoot();
        for (int height : new int[]{root.getHeight() - 200, root.getHeight()}) {
            // Measuring at the shorter height and then at the full height mimics the keyboard
            // opening and closing; the main looper is idled after each so the layout callbacks
            // run.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            ShadowLooper.idleMainLooper();
        }
        activity.binding.userName.setText("花子");
        activity.binding.startGame.performClick();
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A registered user goes straight on to the tabs. */
    @Test
    public void aRegisteredUserSkipsTheForm() {
        // A stored character is what marks the user as registered here.
        new UserStatesDao().createCharacter(1, "a");
        UserInitActivity activity = Robolectric.buildActivity(UserInitActivity.class).setup().get();
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
