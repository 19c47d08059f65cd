/*
 * Checks the timeline tab's paging with the fragment hosted in a plain AppCompatActivity. Twelve
 * copies of one master timeline are saved. The first page of ten plus the ad card gives 11 items,
 * and one footer click loads the remaining two (13 items) and hides the footer, since nothing is
 * left to load.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import jp.co.norlerio.riaju.domain.model.entity.orma.Timelines;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /** Timeline tab: ten cards and the ad card first, the footer loads the rest and then hides. */
    @Test
    public void showsTheNewestTenCardsAndLoadsTheRestFromTheFooter() {
        Timelines timeline = new TimelinesDao(app.orma.get()).findOne(1, 1, 3);
        UserTimelinesDao userTimelines = new UserTimelinesDao();
        // Twelve posts are two more than one page, which keeps the footer visible until it is
        // clicked.
        for (int i = 0; i < 12; i++) {
            userTimelines.saveTimeline(timeline, "佑司");
        }

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tab2Fragment fragment = Tab2Fragment.newInstance();
        // commitNow attaches the fragment synchronously, so its adapter and views exist before the
        // looper is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // ten posts with the ad card at index 1
        assertEquals(11, fragment.adapter.getCount());
        // The ad card is recognised at index 1 by its id -11111.
        assertEquals(-11111, fragment.adapter.getItem(1).getId());
        ListView list = fragment.listView;
        // The row view is built straight from the adapter with no recycled view, so the first
        // post's name and body can be read.
        View first = fragment.adapter.getView(0, null, list);
        assertEquals("佑司", ((TextView) first.findViewById(R.id.chara_name)).getText().toString());
        assertEquals(timeline.body, ((TextView) first.findViewById(R.id.card_message)).getText().toString());
        assertEquals(View.VISIBLE, fragment.footerView.getVisibility());

        // performClick returns true only when a click listener is set, so this also checks that
        // the footer button is wired.
        assertTrue(fragment.footerView.findViewById(R.id.footer_btn).performClick());
        assertEquals(13, fragment.adapter.getCount());
        assertEquals(View.GONE, fragment.footerView.getVisibility());
    }
}
