package jp.co.norlerio.riaju.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.common.receiver.RobotReceiver;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.TalkActivity;
import jp.co.norlerio.riaju.presentation.activity.TelephoneActivity;
import jp.co.norlerio.riaju.presentation.activity.UserInitActivity;
import jp.co.norlerio.riaju.presentation.fragment.Tab0Fragment;
import jp.co.norlerio.riaju.server.StandInServer;

/**
 * The story plays through the app as the master data shapes it: from registration, 佑司's first
 * episode from its first reply to the share that opens the second, with the robot's alarms going off
 * as the system fires them and the call answered on the call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryPlayTest {

    private Application context;
    private AppWiring app;
    /**
     * Media players recorded by TestSupport for the whole test; the call step checks that at least
     * one of them is playing.
     */
    private List<MediaPlayer> players;
    /**
     * The tab screen, kept across talks: openTalk pauses it and closeTalk resumes it.
     */
    private ActivityController<TabActivity> tab;
    /**
     * The current talk screen, replaced on every openTalk and destroyed by closeTalk.
     */
    private ActivityController<TalkActivity> talk;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        // withMasterData loads the bundled master data, so the scripts, replies and results
        // asserted below come from it.
        app = new AppWiring(context).withMasterData();
        players = TestSupport.recordPlayers(1000);
        // Registers an installed package under this name in the shadow package manager, for the
        // share step at the end, which taps snsLine.
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(context.getPackageManager()).installPackage(line);
    }

    @After
    public void tearDown() {
        // tab stays null when the test fails before the tab screen is built, hence the check.
        if (tab != null) tab.pause().stop().destroy();
        app.orma.get().close();
    }

    @Test
    public void theFirstEpisodeGoesFromItsRepliesThroughTheCallAndTheShareToTheNext() throws Exception {
        // registration: 佑司 opens the talk, his voices come down from the server
        UserInitActivity registration = Robolectric.buildActivity(UserInitActivity.class).setup().get();
        registration.binding.userName.setText("花子");
        registration.binding.startGame.performClick();
        // The registration click starts VoiceDownloadService. Its intent is popped off the shadow
        // queue and handled synchronously, because Robolectric does not run started services on
        // its own.
        Intent download = shadowOf(context).getNextStartedService();
        Robolectric.buildService(VoiceDownloadService.class, download).create().get().onHandleIntent(download);
        // Waits until the file for voice 101 exists, the same voice the call later carries as
        // voice_id.
        TestSupport.idleUntil(() -> FileUtil.voiceFileExists(UrlToFilePathUtil.toFilePath(
                new VoiceUrlsDao(app.orma.get()).findOne(101).getOggFileName())));
        // The tab screen is built from the intent the registration screen started.
        tab = Robolectric.buildActivity(TabActivity.class, shadowOf(registration).getNextStartedActivity()).setup();

        // the best choices: he reads and answers, then the episode's result is a good end
        TalkActivity screen = openTalk();
        // All three reply buttons are passed, and reply picks whichever one shows the point-worth
        // text.
        Button[] choices = {screen.binding.replyChoices.replyButton1, screen.binding.replyChoices.replyButton2,
                screen.binding.replyChoices.replyButton3};
        reply(choices);
        alarmsGoOff();
        assertTrue(history(1).contains("Thank you, that made my day."));
        // The second best reply ends the episode, so its result's good-end word becomes the
        // character's last message.
        reply(choices);
        alarmsGoOff();
        assertEquals("GOOD END! See you soon.", new UserStatesDao().findByCharacterId(1).getLastMessage());

        // the next reply, its one choice, books his call: back on the list it rings, and it is answered
        click(talk.get().binding.upperBar.talkUpDown);
        assertEquals(View.VISIBLE, screen.binding.replyChoices.replyButtonLast.getVisibility());
        click(screen.binding.replyChoices.replyButtonLast);
        alarmsGoOff();
        closeTalk();
        // The booking flag is set asynchronously. Once it is set, advancing the main looper by
        // five seconds lets the tab screen start the call screen for a result.
        TestSupport.idleUntil(() -> PrefUtil.getBoolean("tel_has_booking"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent ring = shadowOf(tab.get()).getNextStartedActivityForResult().intent;
        assertEquals(TelephoneActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(101, ring.getIntExtra("voice_id", -1));
        // The call screen is built from the started intent itself, so it receives the voice_id
        // checked above.
        ActivityController<TelephoneActivity> call = Robolectric.buildActivity(TelephoneActivity.class, ring).setup();
        call.get().binding.telAnswer.performClick();
        assertTrue(TestSupport.anyPlaying(players));
        call.get().binding.ringOff.performClick();
        call.pause().stop().destroy();
        // Hanging up writes the voice tag into episode 1's history and moves the tel stage to 1.
        assertTrue(history(1).contains("[voice:101]"));
        assertEquals(1, new UserStatesDao().findByCharacterId(1).getTelStage());
        // the user's own card in the phonebook counts the first episode as completed
        tab.get().binding.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Tab0Fragment phonebook = TestSupport.tab(tab.get(), Tab0Fragment.class);
        // Clicking row 0 opens the user's own card as the UserProfileDialog fragment.
        phonebook.listView.getWrappedList().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View card = tab.get().getSupportFragmentManager().findFragmentByTag("UserProfileDialog").getView();
        assertEquals("1 / 1", ((TextView) card.findViewById(R.id.complete_count1)).getText().toString());

        // the share after the call starts the second episode
        share();
        assertEquals(2, new UserStatesDao().findByCharacterId(1).getEpisode());
        assertTrue(history(2).contains("Hello [name], episode 2 starts now."));
    }

    /**
     * Every history read in this test is for character 1; only the episode varies.
     */
    private String history(int episode) {
        return new UserEpisodeHistoriesDao().findHistory(1, episode).getChatHistory();
    }

    /**
     * The tab screen is paused first, as it would be on leaving it. windowFocusChanged(true) is
     * sent explicitly because setup alone delivers no focus change.
     */
    private TalkActivity openTalk() {
        tab.pause();
        talk = Robolectric.buildActivity(TalkActivity.class, TalkActivity.newIntent(1)).setup().windowFocusChanged(true);
        return talk.get();
    }

    /**
     * Undoes openTalk by destroying the talk screen and resuming the tab screen.
     */
    private void closeTalk() {
        talk.pause().stop().destroy();
        tab.resume();
    }

    private void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a tap that nothing handles. Idling the main looper then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The talk bar opened and "Sure, I have time!" tapped (the choice worth a point, where one is). */
    private void reply(Button... choices) {
        // If no button shows the text, the method returns without clicking anything and without
        // failing.
        click(talk.get().binding.upperBar.talkUpDown);
        for (Button choice : choices) {
            if (choice.getText().toString().equals("Sure, I have time!")) {
                click(choice);
                return;
            }
        }
    }

    /** From the talk's share button, shared to LINE: the talk closes. */
    private void share() {
        TalkActivity screen = openTalk();
        // The share button must already be visible when the talk opens after the call.
        assertEquals(View.VISIBLE, screen.binding.snsShareImage.getVisibility());
        click(screen.binding.snsShareImage);
        click(screen.binding.snsLine);
        // Choosing the share option finishes the talk screen, and closeTalk then tears it down and
        // resumes the tabs.
        assertTrue(screen.isFinishing());
        closeTalk();
    }

    /** Time passes: 佑司's booked robot alarms go off in their order and the story service runs on each. */
    private void alarmsGoOff() {
        AlarmManager manager = context.getSystemService(AlarmManager.class);
        // The next alarm is looked up again after every delivery, because handling one alarm can
        // schedule more. The loop ends only when character 1 has no alarm left.
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = nextAlarm()) != null; ) {
            Intent broadcast = new Intent(shadowOf(alarm.operation).getSavedIntent());
            // Cancelling before delivery removes the alarm from the scheduled list, so nextAlarm
            // cannot return it again.
            manager.cancel(alarm.operation);
            new RobotReceiver().onReceive(context, broadcast);
            // RobotReceiver must start RobotIntentService, which is then run synchronously, and
            // its posted main-thread work is idled.
            Intent service = shadowOf(context).getNextStartedService();
            assertEquals(RobotIntentService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(RobotIntentService.class, service).create().get().onHandleIntent(service);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the alarm with the earliest trigger time among those whose intent has character_id
     * 1, or null if there are none. Intents without that extra read as 0 and are skipped. Ties
     * keep the first one found, because the comparison is strict. Example: with character 1 alarms
     * at 5000 and 3000 ms and a character 2 alarm at 1000 ms, the 3000 ms alarm is returned.
     */
    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        ShadowAlarmManager.ScheduledAlarm next = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("character_id", 0) == 1
                    && (next == null || alarm.getTriggerAtMs() < next.getTriggerAtMs())) {
                next = alarm;
            }
        }
        return next;
    }
}
