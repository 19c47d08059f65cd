/*
 * Tests AlarmUseCase, taken from AppWiring over master data, with alarms stored through
 * UserAlarmsDao. The first test saves an alarm voice file, then prepares, plays and answers an
 * alarm. It reads the MediaPlayers TestSupport records, by creation order, through their
 * Robolectric shadows. The second test checks that disabling one alarm leaves another alone.
 */
package jp.co.norlerio.riaju.usecase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;

@RunWith(RobolectricTestRunner.class)
public class AlarmUseCaseTest {

    private AppWiring app;
    private UserAlarmsDao alarms;
    private List<MediaPlayer> players;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        alarms = new UserAlarmsDao();
        // Players are collected as they are created, so the indexes used below follow the order in
        // which the use case makes them.
        players = TestSupport.recordPlayers(3000);
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /**
     * Every alarm wakes at 7:00, stored as 420; only the character, voice number and days vary.
     */
    private UserAlarms addAlarm(int characterId, int voiceNumber, String days) {
        UserAlarms alarm = new UserAlarms();
        alarm.setCharacterId(characterId);
        alarm.setVoiceNumber(voiceNumber);
        alarm.setDayOfWeek(days);
        alarm.setWakeupHour(7);
        alarm.setWakeupTime(7 * 60);
        alarms.add(alarm);
        return alarm;
    }

    @Test
    public void alarmVoiceIsFoundByCharacterAndNumberThenRingsOnTheAlarmStreamAndPlaysOnAnswer() throws Exception {
        AlarmUseCase useCase = app.alarmUseCase();
        UserAlarms alarm = addAlarm(1, 2, "null");

        assertEquals(1, useCase.getUserAlarm(alarm.getId()).getCharacterId());
        assertEquals("佑司", useCase.getCharacter(1).name);
        // No voice file is on the device yet, so the voice for character 1, number 2 is reported
        // missing.
        assertFalse(useCase.hasVoice(1, 2));

        // The file name comes from the master AlarmUrls row for the same character and number, so
        // saving one byte under it is enough for hasVoice to see it. Number 3 stays missing.
        String file = UrlToFilePathUtil.toFilePath(new AlarmUrlsDao(app.orma.get()).findOne(1, 2).getOggFileName());
        new SaveMediaUtil().saveAlarm(file, new byte[]{1});
        assertTrue(useCase.hasVoice(1, 2));
        assertFalse(useCase.hasVoice(1, 3));

        useCase.prepareAlarm(1, 2, MediaPlayerUtil.Rington.SOUND1);
        useCase.play();
        // configure makes the ring, hang-up, voice-call and music players in that order.
        ShadowMediaPlayer ring = shadowOf(players.get(0));
        ShadowMediaPlayer voice = shadowOf(players.get(2));
        // The ring plays first, and on the alarm stream rather than the music stream.
        assertEquals(ShadowMediaPlayer.State.STARTED, ring.getState());
        assertEquals(AudioManager.STREAM_ALARM, ring.getTheAudioStreamType());

        // Answering ends the ring player and starts the voice player on the saved file's path from
        // FileUtil.alarmPath.
        useCase.answer();
        assertEquals(ShadowMediaPlayer.State.END, ring.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, voice.getState());
        assertEquals(DataSource.toDataSource(FileUtil.alarmPath(file)), voice.getDataSource());
    }

    @Test
    public void disablingAnAlarmSwitchesOffThatAlarmByItsIdAndNoOther() {
        AlarmUseCase useCase = app.alarmUseCase();
        UserAlarms first = addAlarm(13, 1, "1,3");
        // The two alarms differ in character and days ("1,3" against "null"), so a change that
        // reached the wrong one would show on first.
        UserAlarms oneShot = addAlarm(1, 2, "null");

        useCase.setAlarmEnabled(oneShot.getId(), false);

        assertEquals(0, alarms.findById(oneShot.getId()).getIsValid());
        assertEquals(1, alarms.findById(first.getId()).getIsValid());
    }
}
