/*
 * Drives the phonebook tab of TabActivity under Robolectric and checks what its list and profile
 * dialogs do. setUp loads master data through AppWiring and stores two characters through
 * UserStatesDao. Each test builds the activity on tab 0, then clicks rows and dialog items. After
 * every click it idles the main looper, so posted work has finished before the assertions read
 * fragments, started intents or stored state. tearDown closes the Orma database opened for that
 * test.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.TelephoneActivity;

/** Images are decoded as on a device (a drawable that is no bitmap decodes to null). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tab0FragmentTest {

    private AppWiring app;
    private UserStatesDao states;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        states = new UserStatesDao();
        states.createCharacter(1, "a");
        states.createCharacter(2, "b");
        // Character 1 is put at episode progress 2 so the retry check below has an earlier episode
        // to go back to.
        states.setEpisodeProgress(1, 2);
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /**
     * Clicks the item at the given index in the most recently shown AlertDialog's list, passing
     * the index as both position and id. It then idles the main looper so whatever the click posts
     * has run before the caller checks.
     */
    private static void tapItem(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    /** Phonebook: own row, characters and the ad slot; a character's card plays a voice album and retries an episode. */
    @Test
    public void aCharacterCardOpensItsVoiceAlbumAndRetriesAnEpisode() {
        // The static tab index is set before buildActivity so the activity opens on the phonebook
        // tab.
        TabActivity.selectedTabIndex = 0;
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, TabActivity.newIntentWithFlags(false)).setup().get();
        ShadowLooper.idleMainLooper();
        Tab0Fragment phonebook = TestSupport.tab(activity, Tab0Fragment.class);

        // own row, two friends, the ad slot at index 2
        assertEquals(4, phonebook.adapter.getCount());
        // Mode 1 marks the own row and mode 2 the ad slot, which is how index 0 and index 2 are
        // told apart.
        assertEquals(1, phonebook.adapter.getItem(0).mode);
        assertEquals(2, phonebook.adapter.getItem(2).mode);
        // The ad slot splits the two characters between indexes 1 and 3, and the test does not fix
        // their order, so the row of character 1 is looked up: if index 1 holds character 2,
        // character 1 is at 3.
        int row = phonebook.adapter.getItem(1).getCharacterId() == 1 ? 1 : 3;
        phonebook.listView.getWrappedList().performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();

        ProfileDialogFragment card = (ProfileDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ProfileDialogFragment");
        assertNotNull(card);
        // 27 is the age the card shows for character 1 from the master data.
        assertEquals("27", ((TextView) card.getView().findViewById(R.id.age)).getText().toString());

        card.getView().findViewById(R.id.voice_root).performClick();
        // The second entry of the voice list starts TelephoneActivity, and its voice_id extra must
        // equal the row id VoiceUrlsDao finds for ids 1 and 2.
        tapItem(1);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(TelephoneActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(new VoiceUrlsDao(app.orma.get()).findByIds(1, 2).rowId, album.getIntExtra("voice_id", -1));

        // The icon opens the detail dialog, which is then looked up by its tag.
        card.getView().findViewById(R.id.chara_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ProfileDetailDialogFragment"));
        // Tapping the first item of the retry dialog sets character 1 back from episode 2, where
        // setUp left it, to episode 1.
        card.getView().findViewById(R.id.retry_root).performClick();
        tapItem(0);
        UserStates state = states.findByCharacterId(1);
        assertEquals(1, state.getEpisode());
    }

    /** Phonebook: the user's own row opens the user's card with the name and the voice count. */
    @Test
    public void theOwnRowOpensTheUsersCard() {
        // The value stored under "d" is what the user's card shows as the name.
        PrefUtil.putString("d", "太郎");
        TabActivity.selectedTabIndex = 0;
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, TabActivity.newIntentWithFlags(false)).setup().get();
        ShadowLooper.idleMainLooper();
        Tab0Fragment phonebook = TestSupport.tab(activity, Tab0Fragment.class);
        // Index 0 holds the user's own row, so it is clicked without a lookup.
        phonebook.listView.getWrappedList().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        UserProfileDialogFragment card = (UserProfileDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("UserProfileDialog");
        assertEquals("太郎", ((TextView) card.getView().findViewById(R.id.user_name)).getText().toString());
        // no call reached the fourth stage yet, out of two voices for each of the two characters
        assertEquals("0 / 4", ((TextView) card.getView().findViewById(R.id.riaju_voice)).getText().toString());
    }
}
