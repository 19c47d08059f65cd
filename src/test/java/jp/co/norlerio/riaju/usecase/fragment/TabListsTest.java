/*
 * Tests the use cases behind tabs 0 to 4 against master data, with characters 1, 2 and 13 stored
 * in setUp. Each test takes its use case from AppWiring and checks one of three things: a list's
 * contents and order, an ad fetched from the local server through a blocking RxJava call or made
 * locally, or the effects of alarm switches, deletes and share intents. tearDown closes the Orma
 * database.
 */
package jp.co.norlerio.riaju.usecase.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabListsTest {

    private AppWiring app;
    /**
     * Characters 1 and 2 are on one side and 13 is on the other, so each list can show what the
     * side filter leaves out.
     */
    private UserStatesDao states;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        states = new UserStatesDao();
        states.createCharacter(1, "a");
        states.createCharacter(2, "b");
        states.createCharacter(13, "c");
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /**
     * Reduces a list of states to their character ids in list order, so order can be compared with
     * a plain list.
     */
    private static List<Integer> characterIds(List<UserStates> list) {
        List<Integer> ids = new ArrayList<>();
        for (UserStates state : list) {
            ids.add(state.getCharacterId());
        }
        return ids;
    }

    /** Phonebook: the chosen side's characters and states, the states by family name. */
    @Test
    public void tab0ListsTheChosenSideByFamilyName() {
        Tab0UseCase useCase = app.tab0UseCase();
        // しのみや (2) before ましば (1); 13 is on the other side.
        assertEquals(Arrays.asList(2, 1), characterIds(useCase.findUserStates()));
        // The character map holds the side's master characters, including 31, which has no stored
        // state.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 31)), useCase.loadCharacters().keySet());

        // Setting "af" switches the side: the states list and the character map then hold only the
        // other side's characters.
        PrefUtil.putBoolean("af", true);
        assertEquals(Arrays.asList(13), characterIds(useCase.findUserStates()));
        assertEquals(new HashSet<>(Arrays.asList(13, 14, 32)), useCase.loadCharacters().keySet());
    }

    /** Talk list: states by last update, newest first, and the app's own ad from its server. */
    @Test
    public void tab1ListsTalksByLastUpdateAndFetchesTheRiajuAd() throws Exception {
        StandInServer server = StandInServer.start();
        Tab1UseCase useCase = app.tab1UseCase();
        List<UserStates> talks = useCase.getUserStates();
        states.setBadEnd(2); // a bad end is dated years back (DateTimeUtil.startOfLongRangeDay)
        // Character 1 stays first, and character 2, dated back by its bad end, comes last.
        assertEquals(Arrays.asList(1, 2), characterIds(talks));
        assertEquals("佑司", useCase.getCharacters().get(1).name);

        // toBlocking().single() waits for the observable's one value from the server.
        RiajuAd ad = useCase.fetchRiajuAd().toBlocking().single();
        assertEquals("Stand-in ad", ad.data.ad_data.name);
        // The image url is built on the server's own base url.
        assertEquals(server.url() + "images/ad_tab1.png", ad.data.ad_data.image_url);
    }

    /** Timeline: the chosen side's posts newest first up to the page end, and a local ad card. */
    @Test
    public void tab2PagesTimelinesNewestFirstAndMakesItsAdLocally() {
        Tab2UseCase useCase = app.tab2UseCase();
        TimelinesDao timelines = new TimelinesDao(app.orma.get());
        UserTimelinesDao userTimelines = new UserTimelinesDao();
        userTimelines.saveTimeline(timelines.findOne(1, 1, 3), "佑司");
        userTimelines.saveTimeline(timelines.findOne(1, 1, 5), "佑司");
        // The third post belongs to character 13, on the other side, so only two posts count.
        userTimelines.saveTimeline(timelines.findOne(13, 1, 3), "詩織");

        assertEquals(2, useCase.getTimelineCount());
        // A page size of 1 returns only the newest post, the one with chat count 5 rather than 3;
        // a size of 10 returns both.
        List<UserTimelines> page = useCase.getTimelines(1);
        assertEquals(1, page.size());
        assertEquals(5, page.get(0).getChatCount());
        assertEquals(2, useCase.getTimelines(10).size());

        // The ad card is made without a server call, yet it carries a name and a body.
        RiajuAd ad = useCase.getRiajuAd();
        assertNotNull(ad.data.ad_data.name);
        assertNotNull(ad.data.ad_data.body);
    }

    /** Alarm list: by wake-up time; a row's switch and delete act on that alarm's id. */
    @Test
    public void tab3ListsAlarmsSwitchesAndDeletesThemAndUnlocksAtTheFourthCall() {
        Tab3UseCase useCase = app.tab3UseCase();
        UserAlarmsDao alarms = new UserAlarmsDao();
        // 9 * 60 = 540 and 6 * 60 = 360; the early alarm is added last but listed first, so the
        // order comes from wake-up time, not insertion.
        UserAlarms late = alarm(2, 9 * 60);
        UserAlarms early = alarm(1, 6 * 60);
        alarms.add(late);
        alarms.add(early);

        List<UserAlarms> list = useCase.getAlarms();
        assertEquals(Arrays.asList(early.getId(), late.getId()),
                Arrays.asList(list.get(0).getId(), list.get(1).getId()));

        useCase.setAlarmEnabled(late.getId(), false);
        assertEquals(0, alarms.findById(late.getId()).getIsValid());
        assertEquals(1, alarms.findById(early.getId()).getIsValid());

        useCase.deleteAlarm(early.getId());
        // The list returned earlier by getAlarms loses the deleted alarm too, so the use case
        // changes the list it handed out.
        assertEquals(1, list.size());
        assertNull(alarms.findById(early.getId()));

        // No stored character is at stage 4 yet; moving character 2 there makes the check true.
        assertFalse(useCase.hasPhoneStageReached());
        states.setEpisodeProgress(2, 4);
        assertTrue(useCase.hasPhoneStageReached());
    }

    /**
     * Only the character, day field and wake-up time are set, and the day is the string "null".
     */
    private static UserAlarms alarm(int characterId, long wakeupTime) {
        UserAlarms alarm = new UserAlarms();
        alarm.setCharacterId(characterId);
        alarm.setDayOfWeek("null");
        alarm.setWakeupTime(wakeupTime);
        return alarm;
    }

    /** Other tab: the ad grid from the app's server; the LINE share needs LINE installed. */
    @Test
    public void tab4FetchesTheAdGridAndSharesToLineOnlyWhenInstalled() throws Exception {
        StandInServer.start();
        Tab4UseCase useCase = app.tab4UseCase();
        RiajuTab4Ad ad = useCase.fetchAd().toBlocking().single();
        // The response carries code 200 and two ad entries.
        assertEquals(200, ad.code);
        assertEquals(2, ad.data.ad_data.size());

        // Without the LINE package no intent is made.
        assertNull(useCase.createLineShareIntent(app.context, "a b #c"));

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(app.context.getPackageManager()).installPackage(line);
        Intent intent = useCase.createLineShareIntent(app.context, "a b #c");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("line://msg/text/a+b+%23c", intent.getDataString());
    }
}
