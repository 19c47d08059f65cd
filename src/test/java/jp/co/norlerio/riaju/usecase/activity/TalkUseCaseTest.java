/*
 * Tests TalkUseCase on character 1's talk, with TestSupport placing the talk at a given episode
 * and line before a use case is opened. open() stops any earlier use case's polling, builds a new
 * one from AppWiring and loads character 1. tearDown stops the last one's polling before closing
 * the Orma database. Results are read back from the stored episode histories and pending calls.
 */
package jp.co.norlerio.riaju.usecase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

@RunWith(RobolectricTestRunner.class)
public class TalkUseCaseTest {

    private AppWiring app;
    /**
     * The use case opened last, kept so its polling can be stopped when another is opened or the
     * test ends.
     */
    private TalkUseCase useCase;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
    }

    @After
    public void tearDown() {
        if (useCase != null) useCase.stopPolling();
        app.orma.get().close();
    }

    /** 佑司's first episode with its first `lines` script lines said; the talk opened on it. */
    private TalkUseCase talkUpTo(int lines) {
        TestSupport.talkUpTo(lines);
        return open();
    }

    private TalkUseCase open() {
        if (useCase != null) useCase.stopPolling();
        useCase = app.talkUseCase();
        useCase.load(1);
        return useCase;
    }

    /**
     * Reads the saved chat history of character 1's given episode, where sent words, stamps and
     * share texts are looked for.
     */
    private String history(int episode) {
        return new UserEpisodeHistoriesDao().findHistory(1, episode).getChatHistory();
    }

    @Test
    public void aReplyPointOffersTheChoicesAndTheReplyLeadsToTheBookedCall() {
        // Episode 2 after its first line is a reply point with three choices.
        TestSupport.talkUpTo(2, 1);
        open();
        assertTrue(useCase.canReply());
        assertEquals(3, useCase.getReplies().size());

        // the line after the reply point is a call: that is what the reply books (as the talk does it,
        // the call before the reply)
        assertTrue(useCase.isCallAwaited());
        assertTrue(useCase.isNextVoice());
        assertEquals(102, useCase.getNextVoiceId());
        // The call is booked before the reply is sent, which stores a pending voice for character
        // 1.
        useCase.saveCheckVoice(60);
        assertTrue(new CheckVoicesDao().exists(1));
        useCase.sendWord(1, "Sure, I have time!");
        assertTrue(history(2).contains("Sure, I have time!"));
        // Reopened on the saved state, the answered reply point offers no choices, but the call is
        // still awaited.
        open();
        assertFalse(useCase.canReply());
        assertTrue(useCase.isCallAwaited());
    }

    @Test
    public void stampsMapFromTheirViewsAndASentStampIsInTheTalk() {
        talkUpTo(3);
        // Stamp views map to their numbers, and the add button, which is no stamp, maps to -1.
        assertEquals(3, useCase.getStampKey(R.id.stamp_3));
        assertEquals(8, useCase.getStampKey(R.id.stamp_8));
        assertEquals(-1, useCase.getStampKey(R.id.stamp_add));
        useCase.sendStamp(3);
        // A sent stamp is saved as JSON carrying its key, in the history of episode 1.
        assertTrue(history(1).contains("\"stamp_key\":3"));
    }

    @Test
    public void aShareLineShowsItsButtonAndTheShareLeadsToTheCallOrTheNextEpisode() {
        // the last share of an episode starts the next one
        talkUpTo(8);
        assertTrue(useCase.isShareLine());
        assertEquals(R.drawable.sns_share_btn1, useCase.getShareImageResId());
        // After the last share of episode 1, the state moves to episode 2 and a history for it
        // exists.
        useCase.afterShare();
        assertEquals(2, new UserStatesDao().findByCharacterId(1).getEpisode());
        assertTrue(new UserEpisodeHistoriesDao().hasHistory(1, 2));

        // shared: the riaju voice call (the next line) is booked
        TestSupport.talkUpTo(2, 12);
        open();
        assertTrue(useCase.isShareLine());
        assertEquals(R.drawable.sns_share_btn2, useCase.getShareImageResId());
        useCase.afterShare();
        assertTrue(history(2).contains("Share to get my riaju voice!"));
        assertTrue(new CheckVoicesDao().exists(1));
    }
}
