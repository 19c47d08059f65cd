/*
 * Checks the Other tab's ad grid and its share and stamp tiles, with the fragment hosted in a
 * plain AppCompatActivity. setUp starts the local server the ad request goes to, adds the
 * fragment, and idles the looper so the listeners are bound. It then registers the test on the
 * default EventBus to collect PurchaseEvents. The click helper clicks a view by id, idles, and
 * returns the next started activity's intent, or null when nothing started.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.billing.util.PurchaseEvent;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    private AppWiring app;
    private AppCompatActivity activity;
    private Tab4Fragment fragment;
    /**
     * Collects every PurchaseEvent posted while the test is registered; the stamp test expects
     * exactly one.
     */
    private final List<PurchaseEvent> purchases = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        StandInServer.start();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = Tab4Fragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the click listeners are bound on the next frame
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by the whole process, so the instance is unregistered to
        // keep it from receiving events after its test.
        EventBus.getDefault().unregister(this);
        app.orma.get().close();
    }

    @Subscribe
    public void onPurchaseEvent(PurchaseEvent event) {
        purchases.add(event);
    }

    private Intent click(int id) {
        fragment.binding.getRoot().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Other tab: the ad tiles come from the server and open their links. */
    @Test
    public void adTilesLoadFromTheServerAndOpenTheirLinks() throws Exception {
        // The ad urls arrive asynchronously, so the test idles until the grid5 url is set before
        // reading grid6.
        TestSupport.idleUntil(() -> fragment.presenter.urls.get(R.id.grid5) != null);
        assertEquals("http://app.example/ad/tab4/2", fragment.presenter.urls.get(R.id.grid6));
        // grid5 and grid6 take the first and second ad of the server's response, and a click opens
        // the tile's url as the intent's data.
        assertEquals("http://app.example/ad/tab4/1", click(R.id.grid5).getDataString());
        // a tile without an ad opens nothing
        assertNull(click(R.id.grid7));
    }

    /** Other tab: LINE share only where LINE is installed, Twitter through the app's composer, stamps through a pack choice. */
    @Test
    public void sharesTheAppAndOffersStampPacks() {
        // Without the LINE package the click starts nothing and shows a toast instead.
        assertNull(click(R.id.grid1));
        assertEquals("LINEがインストールされていません", ShadowToast.getTextOfLatestToast());
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // Installing a package with that name in the shadow PackageManager is enough for the same
        // click to start an intent with the line scheme.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        assertEquals("line", click(R.id.grid1).getData().getScheme());

        assertEquals(TwitterActivity.class.getName(), click(R.id.grid2).getComponent().getClassName());

        click(R.id.grid4);
        MaterialDialog packs = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Choosing index 1 in the pack dialog and confirming posts one PurchaseEvent whose
        // purchase_item is 1.
        packs.setSelectedIndex(1);
        packs.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, purchases.size());
        assertEquals(1, purchases.get(0).purchase_item);
    }
}
