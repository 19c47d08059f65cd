/*
 * Tests the settings screen for a registered user, with character 1 created in setUp. One test
 * edits the name, the vibration switch and the gender, checking that the preferences change at
 * once and that switching to male adds character 13 only once. The other opens the licence
 * fragment and the voice re-download screen, then leaves with back and checks that the selected
 * tab and the name return to their values at opening.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        // Creates character 1 so the screen has a registered user on the female side.
        new UserStatesDao().createCharacter(1, "a");
    }

    /** Settings: name, switches, and a change of gender that starts the other side from its first character. */
    @Test
    public void editsTheNameTheSwitchesAndTheGender() {
        PrefUtil.putString("d", "太郎");
        PrefUtil.putBoolean("e", true);
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        android.widget.EditText name = (android.widget.EditText) activity.findViewById(R.id.setting_name);
        assertEquals("太郎", name.getText().toString());
        name.setText("花子");
        // The name is saved on each text change, with no button press.
        assertEquals("花子", PrefUtil.getString("d"));
        activity.findViewById(R.id.setting_vibration).performClick();
        // The vibration switch flips "e" from the true set above to false.
        assertFalse(PrefUtil.getBoolean("e"));

        UserStatesDao states = new UserStatesDao();
        assertFalse(states.existsCharacter(13));
        activity.findViewById(R.id.setting_male).performClick();
        assertTrue(PrefUtil.getBoolean("af"));
        assertTrue(states.existsCharacter(13));
        // countByGenderFlag is 1 right after the switch, showing that one character, 13, was added
        // for the male side.
        assertEquals(1, states.countByGenderFlag());
        // back to the first side: it has its character already, nothing is added
        activity.findViewById(R.id.setting_female).performClick();
        // The total stays at 2, characters 1 and 13, because switching back adds nothing.
        assertEquals(2, states.countAll());
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /** Settings: the licences, the voice re-download list, and back to the tab the user left. */
    @Test
    public void showsLicencesOpensVoiceDownloadAndReturnsToTheTabs() {
        PrefUtil.putString("d", "太郎");
        TabActivity.selectedTabIndex = 2;
        org.robolectric.android.controller.ActivityController<UserSettingActivity> controller =
                Robolectric.buildActivity(UserSettingActivity.class).setup();
        UserSettingActivity activity = controller.get();

        activity.findViewById(R.id.setting_licenses).performClick();
        // The fragment transaction is committed through the main looper, so the looper is idled
        // before the lookup by the "License" tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("License"));

        activity.findViewById(R.id.setting_voice_download).performClick();
        assertEquals(VoiceDownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The tab index and the name are changed while the screen is open, so the final asserts
        // show the values captured at opening, not the current ones.
        TabActivity.selectedTabIndex = 0;
        PrefUtil.putString("d", "");
        activity.onBackPressed();
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The restored values are read only after pause has run.
        controller.pause();
        // the tab and the name as they were when the settings opened
        assertEquals(2, TabActivity.selectedTabIndex);
        assertEquals("太郎", PrefUtil.getString("d"));
    }
}
