package jp.co.norlerio.riaju.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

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
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.UserInitActivity;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        StandInServer.start();
        app = new AppWiring(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private static SplashActivity startAndWait(Intent intent) throws Exception {
        // Waits until the splash calls finish; after that, the activity it started can be read
        // from its shadow.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestSupport.idleUntil(activity::isFinishing);
        return activity;
    }

    /** First start: settings and master data set up, storage granted, then registration. */
    @Test
    public void firstStartSetsUpAndGoesToRegistration() throws Exception {
        // Both storage permissions are granted up front, so the splash goes on without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = startAndWait(new Intent());

        assertTrue(activity.isFinishing());
        assertEquals(UserInitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first start writes the pref keys "a", "f" and "u", and "u" must hold a positive
        // number.
        assertTrue(PrefUtil.getBoolean("a"));
        assertTrue(PrefUtil.getBoolean("f"));
        assertTrue(PrefUtil.getInt("u") > 0);
        // Master data must have been copied into Orma by the splash itself, since this test's
        // setUp does not load it.
        assertTrue(new CharactersDao(app.orma.get()).count() > 0);
    }

    /** Storage refused after the explanation: the app closes. */
    @Test
    public void aRefusalAfterTheExplanationCloses() throws Exception {
        // With the rationale flag set, the splash shows an explanation dialog; the test waits
        // until an AlertDialog is the latest dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the negative button's handling.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // No activity was started: the refusal closes the app without going anywhere.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A registered user opened from a notification goes on to that character's talk through the tabs. */
    @Test
    public void aRegisteredUserFromANotificationGoesToTheTabs() throws Exception {
        // A stored character makes the user count as registered, so the splash goes to the tabs
        // rather than to registration.
        new UserStatesDao().createCharacter(1, "a");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = startAndWait(new Intent().putExtra("a", true).putExtra("b", 1));
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        // The extras "a" and "b" reach the tabs unchanged.
        assertEquals(1, tabs.getIntExtra("b", -1));
        assertTrue(tabs.getBooleanExtra("a", false));
    }

    /** Each start counts a launch: once the first review prompt is closed, the ninth later start's tabs ask again. */
    @Test
    public void theReviewPromptComesBackOnTheNinthLaterStart() throws Exception {
        new UserStatesDao().createCharacter(1, "a");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity first = startAndWait(new Intent());
        PrefUtil.putLong("o", DateTimeUtil.nowSeconds()); // the first start's day has passed
        // The first start's tabs show the prompt; dismissing it is what the later count starts
        // from.
        Fragment prompt = reviewPrompt(first);
        assertNotNull(prompt);
        ((DialogFragment) prompt).dismiss();

        // Starts 1 to 7 are not checked. At start 8 the prompt must be absent, and at start 9 it
        // must be present.
        for (int start = 1; start <= 9; start++) {
            SplashActivity splash = startAndWait(new Intent());
            if (start >= 8) {
                assertEquals(start == 9, reviewPrompt(splash) != null);
            }
        }
    }

    /** The tabs that the splash screen went on to, and the review prompt they show, if any. */
    private static Fragment reviewPrompt(SplashActivity splash) {
        // Builds the tabs from the intent the splash started and idles the looper, so the tabs can
        // add their dialog. Returns null when no fragment with the tag ReviewDialog was added.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return tabs.getSupportFragmentManager().findFragmentByTag("ReviewDialog");
    }
}
