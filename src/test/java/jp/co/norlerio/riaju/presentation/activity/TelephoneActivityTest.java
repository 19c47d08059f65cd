/*
 * Drives the call screen through Robolectric from ringing to its end, with the story first
 * advanced to where character 1's call falls due. Each test writes a voice file and opens the
 * screen with either the story intent or the album intent. It then clicks the screen's buttons and
 * checks views, the activity result, preference flags and the stored talk history. The helpers
 * must be used in order: open stores the controller that leave later tears down, so a second open
 * in the same test comes after a leave. click idles the main looper after each press so that work
 * the screen posts runs before the asserts.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class TelephoneActivityTest {

    /**
     * Built for each test; its orma database is closed in tearDown.
     */
    private AppWiring app;
    /**
     * MediaPlayers recorded from setUp on; anyPlaying checks them to tell whether the call voice
     * is sounding.
     */
    private List<MediaPlayer> players;
    /**
     * Set by open and read by leave, so it holds only the most recent screen.
     */
    private ActivityController<TelephoneActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Static state is cleared before wiring so that values left by an earlier test, such as
        // preference flags, do not carry over.
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        players = TestSupport.recordPlayers(60000);
        // 佑司's first episode, up to the call (chat 7 is [voice:101])
        TestSupport.talkUpTo(6);
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private void saveVoice(int voiceId) throws Exception {
        // Looks up the voice's ogg file name, turns it into a local path and writes one byte
        // there, so the screen finds that voice's file present; voice 102 is never saved, so the
        // second test takes the download path.
        new SaveMediaUtil().saveVoice(UrlToFilePathUtil.toFilePath(
                new VoiceUrlsDao(app.orma.get()).findOne(voiceId).getOggFileName()), new byte[]{1});
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen as the system runs it: created, shown, then left once it finishes. */
    private TelephoneActivity open(Intent intent) {
        // setup runs create, start and resume and makes the window visible, so the ringing card is
        // shown before any click.
        controller = Robolectric.buildActivity(TelephoneActivity.class, intent).setup();
        return controller.get();
    }

    private void leave() {
        controller.pause().stop().destroy();
    }

    @Test
    public void answeredCallPlaysTheVoiceMutesAndOnHangUpMovesTheTalkOn() throws Exception {
        saveVoice(101);
        TelephoneActivity activity = open(TelephoneActivity.newIntent(1, 101));
        assertEquals("佑司", activity.binding.charaName1.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cardViewRing.getVisibility());
        // The test expects "ac" to be true while the screen is open; the other test checks it is
        // false after the screen is left.
        assertTrue(PrefUtil.getBoolean("ac"));

        click(activity.binding.telAnswer);
        assertEquals(View.GONE, activity.binding.cardViewRing.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.cardViewOnThePhone.getVisibility());
        // Answering swaps the ringing card for the on-the-phone card and starts playback.
        assertTrue(TestSupport.anyPlaying(players));

        // Mute stops every recorded player and a second press starts one again; the speaker button
        // leaves playback running.
        click(activity.binding.telMute);
        assertFalse(TestSupport.anyPlaying(players));
        click(activity.binding.telMute);
        assertTrue(TestSupport.anyPlaying(players));
        click(activity.binding.telSpeaker);
        assertTrue(TestSupport.anyPlaying(players));

        click(activity.binding.ringOff);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A hang-up from the story intent sets "aa" and writes the call into the talk history; the
        // decline path leaves "aa" false.
        assertTrue(PrefUtil.getBoolean("aa"));
        // the call is in the talk and the share after it is the talk's new chapter
        String history = new UserEpisodeHistoriesDao().findHistory(1, 1).getChatHistory();
        assertTrue(history.contains("[voice:101]"));
        assertEquals("Share to start the next episode!", new UserStatesDao().findByCharacterId(1).getLastMessage());

        // a call heard to its end closes with the hang-up tone, and the call volume is as it was
        leave();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The voice-call volume is set to 4 first, so the final assert shows the screen puts back
        // the level it found rather than a fixed one.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 4, 0);
        activity = open(TelephoneActivity.newAlbumIntent(1, 101));
        click(activity.binding.telAnswer);
        // Three minutes of main-looper time let the voice play out and the tone end the call
        // without a ringOff click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(activity.isFinishing());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Test
    public void declinedCallIsPutOffAnAlbumCallWritesNothingAndAMissingVoiceIsDownloaded() throws Exception {
        saveVoice(101);
        // the call is due now; declined, it is put off
        new CheckVoicesDao().saveVoice(1, 0, 0);
        assertNotNull(new CheckVoicesDao().findByCharacterId(1));
        TelephoneActivity activity = open(TelephoneActivity.newIntent(1, 101));
        click(activity.binding.telDecline);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(PrefUtil.getBoolean("aa"));
        // After the decline, exists still reports a record for character 1 but findByCharacterId
        // no longer returns it, which the test reads as the call being put off.
        assertTrue(new CheckVoicesDao().exists(1));
        assertNull(new CheckVoicesDao().findByCharacterId(1));

        // Taken before the album call, so the later equality shows the album path left the talk
        // history untouched.
        String before = new UserEpisodeHistoriesDao().findHistory(1, 1).getChatHistory();
        leave();
        activity = open(TelephoneActivity.newAlbumIntent(1, 101));
        click(activity.binding.telAnswer);
        click(activity.binding.ringOff);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(before, new UserEpisodeHistoriesDao().findHistory(1, 1).getChatHistory());

        leave();
        assertFalse(PrefUtil.getBoolean("ac"));
        // Voice 102 has no saved file, so the screen finishes at once instead of ringing and
        // starts the download.
        activity = open(TelephoneActivity.newIntent(1, 102));
        assertTrue(activity.isFinishing());
        Intent download;
        // getNextStartedService hands out started services one at a time in start order; the loop
        // skips other services until it reaches the download service or null, so assertNotNull
        // fails only if the download service was never started.
        do {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (download != null && !download.getComponent().getClassName().equals(VoiceDownloadService.class.getName()));
        assertNotNull(download);
        assertEquals(102, download.getIntExtra(VoiceDownloadService.voiceIdKey, -1));
    }
}
