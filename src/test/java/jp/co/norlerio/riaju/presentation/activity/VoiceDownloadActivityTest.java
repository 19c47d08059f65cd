/*
 * Walks the voice re-download screen end to end: a list of the user's characters, a dialog
 * fragment for the tapped one, a confirm dialog, and a download that ends with a toast and the
 * file on disk. The server is started before the app is wired. The download finishes later, so the
 * test waits for the completion toast with TestSupport.idleUntil.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceDownloadActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        StandInServer.start();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    /** Settings' voice re-download: pick a character, pick voice 1, confirm, and the file comes down. */
    @Test
    public void downloadsTheChosenVoiceOfTheTappedCharacterAgain() throws Exception {
        // The list holds one row per registered character, hence the count of 1 below.
        new UserStatesDao().createCharacter(1, "佑司");
        VoiceDownloadActivity activity = Robolectric.buildActivity(VoiceDownloadActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick needs a row view, so one is built from the adapter; the main looper is
        // then idled so the dialog fragment is committed before it is looked up.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();

        VoiceDownloadDialogFragment dialog = (VoiceDownloadDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("VoiceDownloadDialog");
        assertNotNull(dialog);
        View root = dialog.getView();
        assertEquals("佑司", ((TextView) root.findViewById(R.id.chara_name)).getText().toString());
        // below the fourth call the alarm voices are not offered
        assertEquals(View.GONE, root.findViewById(R.id.root_alarm_voice1).getVisibility());

        // Choosing voice 1 makes its alarm_voice1 view visible, and the confirm dialog then names
        // that voice.
        root.findViewById(R.id.root_voice1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.alarm_voice1).getVisibility());
        root.findViewById(R.id.do_download).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("ボイス1", shadowMessage(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The download button stays disabled while the download runs.
        assertFalse(root.findViewById(R.id.do_download).isEnabled());

        TestSupport.idleUntil(() -> "再ダウンロード完了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("再ダウンロード完了", ShadowToast.getTextOfLatestToast());
        // c1_v1.ogg is the file the test expects for character 1's voice 1.
        assertTrue(FileUtil.voiceFileExists("c1_v1.ogg"));
    }

    private static String shadowMessage(AlertDialog dialog) {
        // The message is read through the shadow because AlertDialog has no public getter for it.
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
