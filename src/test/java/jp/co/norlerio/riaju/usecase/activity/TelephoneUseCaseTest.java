/*
 * Tests TelephoneUseCase over master data: whether a call can be taken, and what taking or putting
 * off a call stores. TestSupport places the talk and CheckVoicesDao books the calls. The results
 * are read from histories, user states and pending replies.
 */
package jp.co.norlerio.riaju.usecase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.SaveMediaUtil;

@RunWith(RobolectricTestRunner.class)
public class TelephoneUseCaseTest {

    private AppWiring app;
    private TelephoneUseCase useCase;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        useCase = app.telephoneUseCase();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    @Test
    public void aCallCanBeTakenOnlyWithItsVoiceOnTheDevice() throws Exception {
        // Callability follows the voice file on the device: 101 becomes callable once a byte is
        // saved under its master file name, while 102 does not.
        assertFalse(useCase.isCallable(101));
        new SaveMediaUtil().saveVoice(UrlToFilePathUtil.toFilePath(
                new VoiceUrlsDao(app.orma.get()).findOne(101).getOggFileName()), new byte[]{1});
        assertTrue(useCase.isCallable(101));
        assertFalse(useCase.isCallable(102));
        assertEquals("佑司", useCase.getCharacter(1).name);
    }

    @Test
    public void callOutcomes() {
        // a talk call followed by a share: the call and the share's text are saved, the call is done
        TestSupport.talkUpTo(6);
        // A pending call for character 1 is booked and then taken. Taking it writes a [voice:101]
        // entry into episode 1's history, sets the last message to the share text and clears the
        // pending call.
        new CheckVoicesDao().saveVoice(1, 101, 0);
        useCase.setTelephoneState(1, 101);
        assertTrue(new UserEpisodeHistoriesDao().findHistory(1, 1).getChatHistory().contains("[voice:101]"));
        assertEquals("Share to start the next episode!", new UserStatesDao().findByCharacterId(1).getLastMessage());
        assertFalse(new CheckVoicesDao().exists(1));

        // a call of stage 2 books the character's next line
        TestSupport.talkUpTo(2, 2);
        // At stage 2 the taken call books exactly one pending reply, for character 1.
        useCase.setTelephoneState(1, 102);
        assertEquals(1, new CheckRepliesDao().getAll().size());
        assertEquals(1, new CheckRepliesDao().getAll().get(0).getCharacterId());

        // a call not taken is put off
        new CheckVoicesDao().saveVoice(1, 101, 0);
        // After postponing, a pending entry still exists for character 1, yet findByCharacterId no
        // longer returns it.
        useCase.postponeCall(1);
        assertTrue(new CheckVoicesDao().exists(1));
        assertNull(new CheckVoicesDao().findByCharacterId(1));
    }
}
