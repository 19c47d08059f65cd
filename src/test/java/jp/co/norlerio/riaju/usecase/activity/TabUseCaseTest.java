/*
 * Tests how TabUseCase computes the tab badge and when it posts UpdateBadgeEvent. The test
 * registers itself on the default EventBus to count the events. It then changes character states
 * and alarm voice files between updateBadge calls and reads the stored counts through PrefUtil.
 */
package jp.co.norlerio.riaju.usecase.activity;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.common.event.UpdateBadgeEvent;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class TabUseCaseTest {

    private AppWiring app;
    /**
     * Number of UpdateBadgeEvents received; an updateBadge call that changes a count adds one.
     */
    private int badgeEvents;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        app.orma.get().close();
    }

    @Subscribe
    public void onUpdateBadge(UpdateBadgeEvent event) {
        badgeEvents++;
    }

    /**
     * The badge is the count of new talks and of characters past the fourth phone stage whose
     * three alarm voices are not all on the device; an event goes out only when either changes.
     */
    @Test
    public void badgeCountsNewTalksAndMissingAlarmVoicesAndPostsOnlyOnChange() throws Exception {
        TabUseCase useCase = app.tabUseCase();
        UserStatesDao states = new UserStatesDao();
        states.createCharacter(1, "a");
        states.createCharacter(2, "b");
        // Character 1 keeps its new-talk flag and character 2 loses it, so the first update counts
        // one new talk.
        states.clearNewTalk(2);

        useCase.updateBadge();
        assertEquals(1, badgeEvents);
        // "m" holds the new-talk count (1) and alarm_release_count the missing-voice count (0).
        assertEquals(1, PrefUtil.getInt("m"));
        assertEquals(0, PrefUtil.getInt("alarm_release_count"));

        // Nothing changed since the last call, so no second event goes out.
        useCase.updateBadge();
        assertEquals(1, badgeEvents);

        // Stage 4 makes character 2 count toward alarm voices; none of its files exist, so the
        // count becomes 1.
        states.setEpisodeProgress(2, 4);
        useCase.updateBadge();
        assertEquals(2, badgeEvents);
        assertEquals(1, PrefUtil.getInt("alarm_release_count"));

        SaveMediaUtil files = new SaveMediaUtil();
        // Saving every alarm file of character 2 brings the missing count back to 0, which is
        // again a change and posts a third event.
        for (AlarmUrls url : new AlarmUrlsDao(app.orma.get()).findAll(2)) {
            files.saveAlarm(UrlToFilePathUtil.toFilePath(url.getOggFileName()), new byte[]{1});
        }
        useCase.updateBadge();
        assertEquals(3, badgeEvents);
        assertEquals(0, PrefUtil.getInt("alarm_release_count"));

        // The count TabPresenter clears notifications up to: every character of the master data.
        assertEquals(6, useCase.getBadgeCount());
    }
}
