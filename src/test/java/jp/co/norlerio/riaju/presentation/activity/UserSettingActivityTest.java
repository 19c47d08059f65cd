package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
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
        TestSupport.resetPrefs();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        new UserStatesDao().createCharacter(1, "a");
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /** Settings: the licences, the voice re-download list, and back to the tab the user left. */
    @Test
    public void showsLicencesOpensVoiceDownloadAndReturnsToTheTabs() {
        PrefUtil.putString2("d", "太郎");
        TabActivity.selectedTabIndex = 2;
        org.robolectric.android.controller.ActivityController<UserSettingActivity> controller =
                Robolectric.buildActivity(UserSettingActivity.class).setup();
        UserSettingActivity activity = controller.get();

        activity.findViewById(R.id.setting_licenses).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("License"));

        activity.findViewById(R.id.setting_voice_download).performClick();
        assertEquals(VoiceDownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TabActivity.selectedTabIndex = 0;
        PrefUtil.putString2("d", "");
        activity.onBackPressed();
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause();
        // the tab and the name as they were when the settings opened
        assertEquals(2, TabActivity.selectedTabIndex);
        assertEquals("太郎", PrefUtil.getString2("d"));
    }
}
