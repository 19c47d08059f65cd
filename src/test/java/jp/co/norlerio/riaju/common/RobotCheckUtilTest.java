/*
 * Runs RobotCheckUtil's catch-up against the default Realm and an Orma database filled with the
 * bundled master data. setUp resets statics before building anything and then registers the test
 * on the default EventBus, so onRing collects each RingRingEvent; tearDown unregisters it and
 * closes both databases. One test covers appearances and replies that have come due; the other
 * covers the booked voice call, timed by idling the main looper one step at a time.
 */
package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.event.RingRingEvent;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The in-app catch-up: due appearances and lost replies, and the incoming call that rings 5 s after
 * a booked voice is due (RingRingEvent with the character and the voice).
 */
@RunWith(RobolectricTestRunner.class)
public class RobotCheckUtilTest {

    private Realm realm;
    private OrmaDatabase orma;
    private RobotCheckUtil robot;
    private final List<RingRingEvent> rings = new ArrayList<>();

    @Subscribe
    public void onRing(RingRingEvent event) {
        rings.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Runs first so that the bus registered below and the prefs are those of this test's
        // application.
        TestSupport.resetStatics();
        realm = Realm.getDefaultInstance();
        // ScriptsDao reads the master data, so it has to be copied in before the util uses it.
        orma = jp.co.norlerio.riaju.TestSupport.openMasterData(RuntimeEnvironment.getApplication());
        robot = new RobotCheckUtil(new ScriptsDao(orma), new UserStatesDao(realm), new UserEpisodeHistoriesDao(realm),
                new CheckCharaCountsDao(realm), new CheckRepliesDao(realm), new CheckVoicesDao(realm), new ChatHistoryUtil());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        orma.close();
        realm.close();
    }

    @Test
    public void dueAppearanceAndLostReplyAreCaughtUp() {
        long now = DateTimeUtil.nowSeconds();
        // Character 13 came due 10 s ago and character 14 comes due in 600 s; only the due one
        // gets a user state.
        new CheckCharaCountsDao(realm).updateCount(13, now - 10);
        new CheckCharaCountsDao(realm).updateCount(14, now + 600);
        robot.processCharaCounts();
        assertTrue(new UserStatesDao(realm).existsCharacter(13));
        assertFalse(new UserStatesDao(realm).existsCharacter(14));

        // A reply 100 s overdue is not delivered on the spot: it becomes an alarm with request
        // code 213 set about 5 s ahead.
        new CheckRepliesDao(realm).updateReplies(13, now - 100);
        robot.processReplies();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reply = alarms.getScheduledAlarms().get(0);
        assertEquals(213, shadowOf(reply.operation).getRequestCode());
        long at = reply.getTriggerAtMs() / 1000L;
        // The upper bound reads the clock again, allowing for seconds that pass during the call.
        assertTrue(at >= now + 5 && at <= DateTimeUtil.nowSeconds() + 5);
    }

    @Test
    public void dueVoiceRingsFiveSecondsLaterWithItsVoiceId() {
        PrefUtil.putBoolean("af", true);          // a man: women call him
        // A started activity keeps the app in the foreground, which the ring needs, as the second
        // half shows.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Voice 1305 for character 13, due one second ago.
        new CheckVoicesDao(realm).saveVoice(13, 1305, DateTimeUtil.nowSeconds() - 1);
        robot.processLatestVoice();
        // The booking flag stays set until the ring fires.
        assertTrue(PrefUtil.getBoolean("tel_has_booking"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(rings.isEmpty());
        // After 4 s nothing has fired; the fifth second brings exactly one ring, and it clears the
        // flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rings.size());
        assertEquals(13, rings.get(0).character_id);
        assertEquals(1305, rings.get(0).voice_id);
        assertFalse(PrefUtil.getBoolean("tel_has_booking"));

        // no call while the app is in the background
        screen.pause().stop();
        // With the activity stopped, 5 s of idling brings no second ring.
        robot.processVoiceById(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, rings.size());
    }
}
