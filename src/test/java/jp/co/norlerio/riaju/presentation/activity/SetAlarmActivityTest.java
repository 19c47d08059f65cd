/*
 * Drives SetAlarmActivity, which creates or edits an alarm, through its repeat, sound, volume and
 * voice sub-screens and through its save and back handling. setUp stores two characters and raises
 * character 1 to tel stage 4. It also writes a file for each of character 1's alarm voices, while
 * character 2 stays below that stage and has no files. Each test opens the screen with open() and
 * moves with click() and back(), each followed by a main-looper idle so posted work and dialogs
 * settle. The tests then check the stored UserAlarms row, the alarms booked with AlarmManager, and
 * the dialogs and toasts shown.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;
import jp.co.norlerio.riaju.presentation.adapter.AlarmVoiceAdapter;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetAlarmActivityTest {

    private AppWiring app;
    private ActivityController<SetAlarmActivity> controller;
    /**
     * Replaced by each open(); click, back and text act on the most recently opened screen.
     */
    private SetAlarmActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        // 佑司 has reached his calls (stage 4) and his alarm voices are on the device; 2 has not
        new UserStatesDao().createCharacter(1, "hello");
        new UserStatesDao().createCharacter(2, "hello");
        // Only character 1 reaches tel stage 4 here; the download test raises character 2 the same
        // way inside its own body.
        MyApplication.getRealm().executeTransactionAsync(realm -> new UserStatesDao().findByCharacterId(1).setTelStage(4));
        // Writes a one-byte file for every alarm voice URL of character 1, so its voices count as
        // present on the device; character 2 gets none.
        for (AlarmUrls url : new AlarmUrlsDao(app.orma.get()).findAll(1)) {
            new SaveMediaUtil().saveAlarm(UrlToFilePathUtil.toFilePath(url.getOggFileName()), new byte[]{1});
        }
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /**
     * Builds and fully starts the screen, then idles so tasks posted during start-up run before
     * the test reads any view.
     */
    private void open(android.content.Intent intent) {
        controller = Robolectric.buildActivity(SetAlarmActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        // Sends BACK through onKeyDown. The tests use it both to return from a sub-screen and to
        // reach the discard prompt while editing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newAlarmWithTimeRepeatSoundVoiceSnoozeAndVibrateIsSavedAndBooked() throws Exception {
        // the players fail as a device's do when used in a wrong state
        List<MediaPlayer> players = TestSupport.recordPlayers(60000);
        // Each new player is added to the same list so anyPlaying sees it, and EMULATE makes the
        // shadow react to calls made in the wrong state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        open(SetAlarmActivity.newIntent());
        TimePicker time = (TimePicker) activity.findViewById(R.id.time_picker);
        // 6:45 is chosen so the saved alarm can be checked as hour 6, minute 45 and wakeupTime 6 *
        // 60 + 45 = 405.
        time.setCurrentHour(6);
        time.setCurrentMinute(45);

        // no voice yet: saving is refused
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A refused save must write no alarm row at all.
        assertTrue(new UserAlarmsDao().getAll().isEmpty());

        click(R.id.root_repeat);
        // The weekday choice is what later appears both as this summary text and as the stored
        // days "1,2,3,4,5".
        click(R.id.root_weekday);
        back();
        assertEquals("月火水木金", text(R.id.alarm_repeat));

        click(R.id.root_sound);
        // Opening the sound screen is expected to switch the screen to the alarm audio stream.
        assertTrue(activity.useAlarmStream);
        // after the screen was left and came back, a sound still plays its preview
        controller.pause().resume();
        click(R.id.root_sound3);
        assertTrue(TestSupport.anyPlaying(players));
        // the volume keys move the alarm volume, and the sound screen's bar follows
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starts the alarm volume at 2, so one VOLUME_UP press should give 3. The bar matching the
        // stream's own value shows that the key went to the alarm stream and that the bar was
        // refreshed.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle();
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_ALARM), ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
        assertEquals(3, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
        back();
        assertEquals("シャラララ", text(R.id.alarm_sound));

        // the voice list: 佑司 is ready and opens his three voices, 2 is still locked
        click(R.id.root_voice);
        ListView voices = (ListView) activity.findViewById(R.id.voice_list_view);
        shadowOf(voices).populateItems();
        // The list order is not asserted, so character 1's row is found by scanning. 1 - row1 then
        // names the other row, which assumes the two characters sit in rows 0 and 1.
        int row1 = 0;
        while (((UserStates) voices.getItemAtPosition(row1)).getCharacterId() != 1) row1++;
        // Character 2 is below tel stage 4, so its row only shows a toast and opens no dialog.
        shadowOf(voices).performItemClick(1 - row1);
        idle();
        assertEquals("このボイスはまだ解放されていません", ShadowToast.getTextOfLatestToast());
        shadowOf(voices).performItemClick(row1);
        idle();
        // The voice choice is a fragment tagged SetVoiceDialogFragment; its view is read directly,
        // so the clicks inside it need no idle.
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("SetVoiceDialogFragment").getView();
        dialog.findViewById(R.id.root_voice2).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alarm_voice2).getVisibility());
        // Cancel closes the dialog, yet voice 2 stays chosen, as the summary here and the saved
        // voice_number of 2 both show.
        dialog.findViewById(R.id.voice_cancel).performClick();
        idle();
        back();
        assertEquals("佑司:ボイス02", text(R.id.alarm_voice));

        ((SwitchCompat) activity.findViewById(R.id.snooze_switch)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.vibrate_switch)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        // With a voice now chosen, the same save that was refused earlier succeeds and closes the
        // screen.
        assertTrue(activity.isFinishing());

        // This test stores exactly one alarm, so the first row is the one just saved.
        UserAlarms alarm = new UserAlarmsDao().getAll().get(0);
        assertEquals(6, alarm.getWakeupHour());
        assertEquals(45, alarm.getWakeupMinute());
        assertEquals(6 * 60 + 45, alarm.getWakeupTime());
        assertEquals("1,2,3,4,5", alarm.getDayOfWeek());
        assertEquals(3, alarm.getSound_number());
        assertEquals(1, alarm.getCharacterId());
        assertEquals(2, alarm.getVoice_number());
        assertEquals("佑司", alarm.getCharacterName());
        assertEquals(1, alarm.getNeedsSnooze());
        assertEquals(1, alarm.getNeeds_vibrate());
        assertEquals(1, alarm.getIsValid());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Saving books exactly one alarm with the system AlarmManager.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        controller.pause().stop().destroy();
    }

    /** A new alarm at 7:00 with no repeat, 佑司's third voice and snooze on, saved from the screen. */
    private void saveNewAlarmAt7() {
        open(SetAlarmActivity.newIntent());
        ((TimePicker) activity.findViewById(R.id.time_picker)).setCurrentHour(7);
        ((TimePicker) activity.findViewById(R.id.time_picker)).setCurrentMinute(0);
        // Chooses the voice through SetAlarmActivity's static fields instead of the voice list and
        // its dialog.
        SetAlarmActivity.characterId = 1;
        SetAlarmActivity.voiceNumber = 3;
        SetAlarmActivity.characterName = "佑司";
        ((SwitchCompat) activity.findViewById(R.id.snooze_switch)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Callers close the screen themselves. On a refused save, it stays open with the dialog
        // showing.
        idle();
    }

    @Test
    public void editShowsTheAlarmAndBackOffersToDiscardTheChanges() throws Exception {
        saveNewAlarmAt7();
        // The first screen is destroyed before the edit screen opens, so only one SetAlarmActivity
        // is alive at a time.
        controller.pause().stop().destroy();
        int id = new UserAlarmsDao().getAll().get(0).getId();

        open(SetAlarmActivity.newEditIntent(id));
        TimePicker time = (TimePicker) activity.findViewById(R.id.time_picker);
        assertEquals(7, (int) time.getCurrentHour());
        assertEquals("なし", text(R.id.alarm_repeat));
        assertEquals("佑司:ボイス03", text(R.id.alarm_voice));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.snooze_switch)).isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.vibrate_switch)).isChecked());

        // Changing the hour to 9 leaves an unsaved edit, so back offers to discard. The negative
        // button discards, and the stored hour stays 7.
        time.setCurrentHour(9);
        back();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("破棄", discard.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        discard.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(7, new UserAlarmsDao().findById(id).getWakeupHour());
        controller.pause().stop().destroy();
    }

    /** An edited alarm saves at its own time; another alarm at that time and day is refused. */
    @Test
    public void anEditedAlarmSavesAtItsOwnTimeAndASecondOneThereIsRefused() throws Exception {
        saveNewAlarmAt7();
        controller.pause().stop().destroy();
        int id = new UserAlarmsDao().getAll().get(0).getId();

        // Re-saving the alarm at its own 7:00 passes the overlap check, so that check has to leave
        // out the alarm being edited. Only vibrate changes, from 0 to 1.
        open(SetAlarmActivity.newEditIntent(id));
        ((SwitchCompat) activity.findViewById(R.id.vibrate_switch)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, new UserAlarmsDao().findById(id).getNeeds_vibrate());
        controller.pause().stop().destroy();

        // A second new 7:00 alarm with no repeat overlaps the first. The screen stays open with
        // the refusal message, and the row count stays at 1.
        saveNewAlarmAt7();
        assertFalse(activity.isFinishing());
        assertEquals("曜日が被っている目覚ましがあります",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, new UserAlarmsDao().getAll().size());
        // This controller is the one saveNewAlarmAt7 just built for the refused second alarm.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCharacterAtTheCallStageWithoutItsVoicesDownloadsThemFirst() throws Exception {
        // Started before the screen opens, because choosing character 2 below begins fetching its
        // voices.
        StandInServer.start();
        // Character 2 now reaches tel stage 4 but still has no voice files on the device.
        MyApplication.getRealm().executeTransactionAsync(realm -> new UserStatesDao().findByCharacterId(2).setTelStage(4));
        open(SetAlarmActivity.newIntent());
        click(R.id.root_voice);
        ListView voices = (ListView) activity.findViewById(R.id.voice_list_view);
        shadowOf(voices).populateItems();
        int row2 = 0;
        while (((UserStates) voices.getItemAtPosition(row2)).getCharacterId() != 2) row2++;
        // The first click starts the download instead of opening the dialog. playingCharacterId is
        // 2 while it runs and -1 once it ends, and idleUntil keeps running the looper until then.
        shadowOf(voices).performItemClick(row2);
        AlarmVoiceAdapter adapter = (AlarmVoiceAdapter) voices.getAdapter();
        assertEquals(2, adapter.playingCharacterId);
        TestSupport.idleUntil(() -> adapter.playingCharacterId == -1);
        assertEquals(-1, adapter.playingCharacterId);
        assertTrue(adapter.isVoiceReady(2));
        // Every alarm voice of character 2 must now have its file on the device.
        for (AlarmUrls url : new AlarmUrlsDao(app.orma.get()).findAll(2)) {
            assertTrue(FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(url.getOggFileName())));
        }
        // downloaded: the row is ready and opens the voice choice
        shadowOf(voices).performItemClick(row2);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SetVoiceDialogFragment") != null);
        controller.pause().stop().destroy();
    }
}
