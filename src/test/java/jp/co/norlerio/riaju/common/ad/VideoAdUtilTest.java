/*
 * Checks that a video-ad request made while no video is loaded is answered at once on the EventBus
 * with a failure event. The kind of event depends on the requesting screen: the TabActivity gets a
 * stamp result and a plain activity gets a share result.
 */
package jp.co.norlerio.riaju.common.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.norlerio.riaju.common.event.CompleteWatchingShareAd;
import jp.co.norlerio.riaju.common.event.CompleteWatchingStampAd;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoAdUtilTest {

    /**
     * Filled by the two subscriber methods as "kind:success" strings, in the order the events were
     * posted.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onStamp(CompleteWatchingStampAd event) {
        events.add("stamp:" + event.isSuccess);
    }

    @Subscribe
    public void onShare(CompleteWatchingShareAd event) {
        events.add("share:" + event.isSuccess);
    }

    @Test
    public void withNoVideoReadyEachRequestEndsInAFailureForItsScreen() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).create().get();
        Activity talk = Robolectric.buildActivity(Activity.class).create().get();
        // Registration covers only the three calls. The finally block unregisters even if a call
        // throws, so later tests receive nothing here.
        EventBus.getDefault().register(this);
        try {
            VideoAdUtil.initVideoAds(tab);
            VideoAdUtil.showVideoAd(tab);
            VideoAdUtil.showVideoAd(talk);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(java.util.Arrays.asList("stamp:false", "share:false"), events);
    }
}
