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

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserInitActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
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
        activity.binding.startGame.performClick();
        assertEquals(View.VISIBLE, activity.binding.emptyError.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.userName.setText("太郎");
        activity.binding.male.performClick();
        activity.binding.startGame.performClick();

        assertEquals("太郎", PrefUtil.getString2("d"));
        assertTrue(PrefUtil.getBoolean2("af"));
        // a male user starts with character 13
        assertTrue(new UserStatesDao().existsCharacter(13));
        assertEquals(1, new UserStatesDao().countAll());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, TabActivity.selectedTabIndex);
        assertTrue(activity.isFinishing());
    }

    /** A registered user goes straight on to the tabs. */
    @Test
    public void aRegisteredUserSkipsTheForm() {
        new UserStatesDao().createCharacter(1, "a");
        UserInitActivity activity = Robolectric.buildActivity(UserInitActivity.class).setup().get();
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
