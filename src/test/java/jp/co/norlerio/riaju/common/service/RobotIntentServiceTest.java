/*
 * Runs robot events end to end against the master data opened through TestSupport and the user
 * data in Realm. Each test books an event with RobotBookUtil, and fire() passes it through
 * RobotReceiver into RobotIntentService. Results are then read from the episode's chat history,
 * the user states, the pending rows and the posted notifications. setUp stores the user name
 * "Taro", which the notification text puts in place of [name], and sets the notification and
 * background prefs. The tests cover appearance, stale and real replies, reading, stamp answers,
 * call notices, episode results and the on-screen check.
 */
package jp.co.norlerio.riaju.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;


import io.realm.Realm;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.common.receiver.RobotReceiver;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The robot job: a booked event fires (AlarmManager -> RobotReceiver -> RobotIntentService) and
 * the character appears, answers, reads, sends a stamp back or books a call notice.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotIntentServiceTest {
    /**
     * Character 1. Notifications are posted under the character id, so notificationText(YUJI)
     * reads this character's notification.
     */
    private static final int YUJI = 1;

    private Application app;
    private OrmaDatabase orma;
    private Realm realm;
    /**
     * Appends lines to, and reads lines from, the chat history JSON kept in Realm.
     */
    private final ChatHistoryUtil chat = new ChatHistoryUtil();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        // Opened for each test and closed in tearDown after Realm.
        orma = TestSupport.openMasterData(app);
        realm = Realm.getDefaultInstance();
        PrefUtil.putString("d", "Taro");
        PrefUtil.putBoolean("f", true);            // notifications on
        PrefUtil.putBoolean("is_background", true); // app not on screen
    }

    @After
    public void tearDown() {
        realm.close();
        orma.close();
    }

    /** Fires the booked event of this kind: the alarm's broadcast, the receiver, the service. */
    private void fire(int receiverId, int characterId) {
        // The matching code is the receiver id followed by the character id, so receiver 2 with
        // character 1 gives 21. If several bookings match, the last one wins; if none match, the
        // test fails at assertNotNull.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent broadcast = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == Integer.parseInt(receiverId + "" + characterId)) {
                broadcast = new Intent(shadowOf(alarm.operation).getSavedIntent()); // delivered as a copy
            }
        }
        assertNotNull(broadcast);
        // Cleared so that the next started service read below is the one this receiver started.
        shadowOf(app).clearStartedServices();
        new RobotReceiver().onReceive(app, broadcast);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RobotIntentService.class.getName(), service.getComponent().getClassName());
        // The service is created and its handler called on the test thread, so every effect is in
        // place when fire returns.
        Robolectric.buildService(RobotIntentService.class, service).create().get().onHandleIntent(service);
    }

    private String notificationText(int id) {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // Returns null when nothing was posted under this id, and otherwise the posted body text.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private String history() {
        // Returns the chat history JSON of episode 1 for character 1.
        return new UserEpisodeHistoriesDao(realm).findHistory(YUJI, 1).getChatHistory();
    }

    @Test
    public void characterAppearsWithItsFirstLineAndVoices() {
        // A pending appearance row, which the appearance is expected to remove (size 0 below).
        new CheckCharaCountsDao(realm).updateCount(YUJI, DateTimeUtil.nowSeconds());
        RobotBookUtil.scheduleAppearance(YUJI, 30);
        fire(1, YUJI);

        assertTrue(new UserStatesDao(realm).existsCharacter(YUJI));
        ChatHistory first = chat.lastHistory(history());
        assertEquals(1, first.chat_count);
        // The stored line keeps the [name] placeholder, while the notification shows the user name
        // in its place.
        assertEquals("Hello [name], episode 1 starts now.", first.word);
        assertEquals(0, new CheckCharaCountsDao(realm).getAll().size());
        assertEquals("佑司 : Hello Taro, episode 1 starts now.", notificationText(YUJI));
        // The service queue still holds what RobotIntentService started: the voice download for
        // this character.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(VoiceDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(YUJI, download.getIntExtra("chara_id", 0));
    }

    @Test
    public void replyReadStampAndCallNotice() {
        RobotBookUtil.scheduleAppearance(YUJI, 30);
        fire(1, YUJI);
        UserEpisodeHistoriesDao histories = new UserEpisodeHistoriesDao(realm);
        UserStatesDao states = new UserStatesDao(realm);

        // a stale reply (the last line is the character's) only drops the pending row
        new CheckRepliesDao(realm).updateReplies(YUJI, DateTimeUtil.nowSeconds());
        RobotBookUtil.scheduleReply(YUJI, 60);
        fire(2, YUJI);
        assertEquals(0, new CheckRepliesDao(realm).getAll().size());
        assertEquals(1, chat.lastHistory(history()).chat_count);

        // the user answers (as the talk saves it: unread, score added); the character reads it,
        // then replies with the next script line
        histories.addEpisodeProgress(YUJI, 1, 1, 2, chat.appendHistory(history(), ChatHistory.createUserReply(2, "Hi!")));
        // Stays 0 until the read event, kind 3, runs.
        assertEquals(0, histories.findHistory(YUJI, 1).getIsRead());
        RobotBookUtil.scheduleReceiverThree(YUJI, 50);
        fire(3, YUJI);
        assertEquals(1, histories.findHistory(YUJI, 1).getIsRead());

        RobotBookUtil.scheduleReply(YUJI, 60);
        fire(2, YUJI);
        ChatHistory reply = chat.lastHistory(history());
        assertEquals(3, reply.chat_count);
        assertEquals("Thank you, that made my day.", reply.word);
        assertEquals("Thank you, that made my day.", states.findByCharacterId(YUJI).getLastMessage());
        assertEquals("佑司 : Thank you, that made my day.", notificationText(YUJI));

        // a user stamp is answered by a stamp, and a reply is booked 4 s later
        histories.saveEpisodeText(YUJI, 1, chat.appendUserStamp(2, history()));
        RobotBookUtil.scheduleReceiverFour(YUJI, 4);
        // Read before firing, so the reply that kind 4 books 4 seconds ahead can be checked to
        // fall within 5 seconds of this time.
        long now = DateTimeUtil.nowSeconds();
        fire(4, YUJI);
        ChatHistory stamp = chat.lastHistory(history());
        assertTrue(stamp.is_stamp);
        assertFalse(stamp.is_user);
        assertEquals(1, stamp.stamp_key);
        assertTrue(states.findByCharacterId(YUJI).getLastMessage().endsWith("がスタンプを送信しました"));
        boolean replyBooked = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Code 21 is a reply (kind 2) for character 1.
            if (shadowOf(alarm.operation).getRequestCode() == 21) {
                replyBooked = alarm.getTriggerAtMs() / 1000 - now <= 5;
            }
        }
        assertTrue(replyBooked);

        // call notice: the talk is marked new
        states.clearNewTalk(YUJI);
        RobotBookUtil.scheduleReceiverFive(YUJI, 10);
        fire(5, YUJI);
        assertEquals(1, states.findByCharacterId(YUJI).getNewTalk());
    }

    @Test
    public void resultLineScoresTheEpisodeByItsProgress() {
        UserEpisodeHistoriesDao histories = new UserEpisodeHistoriesDao(realm);
        UserStatesDao states = new UserStatesDao(realm);
        // 佑司 reached the result line with a score of 1 of 2 (clear at half); 陵 with 0
        for (int character : new int[]{YUJI, 2}) {
            RobotBookUtil.scheduleAppearance(character, 30);
            fire(1, character);
            String json = new UserEpisodeHistoriesDao(realm).findHistory(character, 1).getChatHistory();
            histories.addEpisodeProgress(character, 1, character == YUJI ? 1 : 0, 4,
                    chat.appendHistory(json, ChatHistory.createUserReply(4, "Sure")));
            RobotBookUtil.scheduleReply(character, 60);
            fire(2, character);
        }
        assertEquals("GOOD END! See you soon.", states.findByCharacterId(YUJI).getLastMessage());
        // The result line becomes the last message. isBadEnd is 0 for the cleared run and 1 for
        // the failed one.
        assertEquals(0, states.findByCharacterId(YUJI).getIsBadEnd());
        assertEquals("BAD END... let us try again.", states.findByCharacterId(2).getLastMessage());
        assertEquals(1, states.findByCharacterId(2).getIsBadEnd());
    }

    @Test
    public void notificationsOnlyWhileTheAppIsNotOnScreen() {
        // setup() brings the activity to resumed. While it stays resumed the event still runs, but
        // no notification is posted.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        RobotBookUtil.scheduleAppearance(YUJI, 30);
        fire(1, YUJI);
        assertTrue(new UserStatesDao(realm).existsCharacter(YUJI));
        assertNull(notificationText(YUJI));

        // Pausing and stopping the only activity takes the app off screen, so the next reply is
        // notified.
        screen.pause().stop();
        new UserEpisodeHistoriesDao(realm).addEpisodeProgress(YUJI, 1, 1, 2,
                chat.appendHistory(history(), ChatHistory.createUserReply(2, "Hi!")));
        RobotBookUtil.scheduleReply(YUJI, 60);
        fire(2, YUJI);
        assertEquals("佑司 : Thank you, that made my day.", notificationText(YUJI));
    }
}
