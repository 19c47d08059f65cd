/*
 * Checks TabActivity, the tabbed hub, with two stored characters of which only character 1's new
 * talk is cleared. start() opens the hub with newIntentWithFlags(false) and idles the main looper
 * so the pager and its fragments get built. Tests choose the talk tab by setting the static
 * selectedTabIndex before starting. They then read Tab1Fragment's adapter and list directly, build
 * row views with getView, click them, and inspect the recorded activity starts and toasts.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.fragment.Tab1Fragment;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        UserStatesDao states = new UserStatesDao();
        states.createCharacter(1, "a");
        states.createCharacter(2, "b");
        // Leaves character 2 as the only unread talk, which is why the badge reads "1" and only
        // character 2's row shows the new marker.
        states.clearNewTalk(1);
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private static TabActivity start() {
        ActivityController<TabActivity> controller =
                Robolectric.buildActivity(TabActivity.class, TabActivity.newIntentWithFlags(false)).setup();
        // Idling after setup lets work posted during start-up, such as filling the pager's pages,
        // run before the test reads them.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The tab hub: five tabs, the new-talk badge and marker; a talk row opens that talk, the settings item the settings. */
    @Test
    public void talkListOpensATalkAndSettingsReplaceTheTabs() {
        // selectedTabIndex is static and read while the hub starts, so it must be set before
        // start(). Index 1 is the same pager item the cold-start test expects for the talk tab.
        TabActivity.selectedTabIndex = 1;
        TabActivity activity = start();
        assertEquals(5, activity.binding.pager.getAdapter().getCount());
        // the banner below leaves the tabs' pages their room
        assertTrue(activity.binding.pager.getHeight() > 0);
        // The tab layout's first child holds one view per tab, and child 1 is the talk tab
        // carrying the new_talk badge.
        ViewGroup strip = (ViewGroup) activity.binding.tabs.getChildAt(0);
        TextView badge = (TextView) strip.getChildAt(1).findViewById(R.id.new_talk);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        Tab1Fragment talks = TestSupport.tab(activity, Tab1Fragment.class);
        ListView list = talks.listView;
        // Rows are located by character id because the adapter's order is not asserted. A missing
        // character would leave -1 here and make getView fail.
        int row = -1;
        int read = -1;
        for (int i = 0; i < talks.adapter.getCount(); i++) {
            if (talks.adapter.getItem(i).getCharacterId() == 2) row = i;
            if (talks.adapter.getItem(i).getCharacterId() == 1) read = i;
        }
        // A null convertView makes the adapter build a fresh row, so the marker visibility comes
        // only from this row's data.
        View newTalk = talks.adapter.getView(row, null, list);
        assertEquals(View.VISIBLE, newTalk.findViewById(R.id.new_marker).getVisibility());
        assertEquals(View.GONE, talks.adapter.getView(read, null, list).findViewById(R.id.new_marker).getVisibility());
        newTalk.performClick();
        // getNextStartedActivity consumes this start, so the settings check below reads the next
        // one.
        Intent talk = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(2, talk.getIntExtra("character_id", -1));

        // the video row for stamps: no video is ready, so the user is asked to try later
        int lady = -1;
        for (int i = 0; i < talks.adapter.getCount(); i++) {
            if (talks.adapter.getItem(i).getCharacterId() == 400) lady = i;
        }
        // The toast is only shown after the main looper runs the work the click posted.
        talks.adapter.getView(lady, null, list).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("しばらく経ってからやり直してください。", ShadowToast.getTextOfLatestToast());

        // Choosing settings starts UserSettingActivity and finishes the hub rather than stacking
        // on it.
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A bad end's row, dated back by the long offset, shows today in the normal size; a finished story's row, by the short one, shrinks. */
    @Test
    public void theTalkListAddsBackEachRowsOwnOffset() {
        UserStatesDao states = new UserStatesDao();
        // Character 1 gets a BAD END message and the bad-end flag, and character 2 a final
        // message. Both rows are still expected to show today's date, the adapter adding back each
        // row's own offset before formatting.
        states.updateCharacterMessage(1, 1, "BAD END");
        states.setBadEnd(1);
        states.setFinalMessage(2, "All episodes complete!");
        TabActivity.selectedTabIndex = 1;
        Tab1Fragment talks = TestSupport.tab(start(), Tab1Fragment.class);
        String today = DateTimeUtil.formatSeconds(DateTimeUtil.nowSeconds(), DateTimeUtil.TimeFormat.TAB1_YYYYMMDD);
        // Pixel size of all_complete, compared against getTextSize as a float; only character 2's
        // finished-story row is expected to use it.
        float small = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.all_complete);
        int rows = 0;
        for (int i = 0; i < talks.adapter.getCount(); i++) {
            int character = talks.adapter.getItem(i).getCharacterId();
            // Other rows in the list, such as the video row, are skipped.
            if (character != 1 && character != 2) continue;
            rows++;
            View row = talks.adapter.getView(i, null, talks.listView);
            assertEquals(today, ((TextView) row.findViewById(R.id.update_date)).getText().toString());
            assertEquals(character == 2, ((TextView) row.findViewById(R.id.list_word)).getTextSize() == small);
        }
        // Both rows must have been found, or the loop could pass without checking anything.
        assertEquals(2, rows);
    }

    /** Opened from a notification while the app was closed: that character's talk opens on the talk tab. */
    @Test
    public void aNotificationOpensItsTalkOnAColdStart() {
        // With the flag true and character 2, start-up launches TalkActivity for character 2 and
        // lands the pager on item 1.
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, TabActivity.newIntentForTab(true, 2)).setup().get();
        Intent talk = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(2, talk.getIntExtra("character_id", -1));
        assertEquals(1, activity.binding.pager.getCurrentItem());
    }
}
