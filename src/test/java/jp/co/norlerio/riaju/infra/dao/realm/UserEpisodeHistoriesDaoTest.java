/*
 * Drives one episode-history DAO through first-episode setup, progress saves, a retry and a save
 * for an episode with no history yet. Completion counts and the stored chat fields are checked
 * after these steps.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.Tuple4;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserEpisodeHistoriesDaoTest {

    /**
     * Flattens the four tuple fields in order so a whole result can be compared with one list.
     */
    private static List<Integer> list(Tuple4<Integer, Integer, Integer, Integer> t) {
        return Arrays.asList(t.first, t.second, t.third, t.fourth);
    }

    @Test
    public void progressAddsUpCompletionsCountPerGenderAndARetryClearsLaterEpisodes() {
        // Statics are reset before "af" is set, so preferences written by other tests cannot
        // change which characters are counted.
        TestSupport.resetStatics();
        PrefUtil.putBoolean("af", true);
        UserEpisodeHistoriesDao dao = new UserEpisodeHistoriesDao();
        dao.initFirstEpisode(13, "[]");
        dao.initEpisodeStatus(13, 2, "[]");
        dao.initFirstEpisode(1, "[]");

        dao.saveEpisodeFlags(13, 1, true, 5, "a");
        dao.saveEpisodeFlags(1, 1, true, 5, "a");
        dao.addEpisodeProgress(13, 2, 3, 7, "b");
        dao.addEpisodeProgress(13, 2, 2, 8, "c");
        // This flag save comes after the two progress saves for episode 2, so its chat text "d"
        // and count 9 are what the history keeps.
        dao.saveEpisodeFlags(13, 2, false, 9, "d");

        // Only the woman (character 13) counts while "af" is set.
        assertEquals(Arrays.asList(1, 1, 0, 0), list(dao.countCompletedEpisodes()));
        assertEquals(Arrays.asList(0, 5, 0, 0), list(dao.getEpisodeValues(13)));
        assertEquals("d", dao.findHistory(13, 2).getChatHistory());
        assertEquals(9, dao.findHistory(13, 2).getChatCount());
        assertEquals(1, dao.findHistory(13, 1).getIsPerfectComplete());

        // Retrying episode 1 drops the completion counted above and resets that history's chat
        // count to 1.
        dao.saveEpisodeStatusOne(13, 1, "retry");
        assertEquals(Arrays.asList(0, 0, 0, 0), list(dao.countCompletedEpisodes()));
        assertEquals(1, dao.findHistory(13, 1).getChatCount());

        assertFalse(dao.hasHistory(13, 3));
        // A save for an episode without a history creates the row, here with chat count 2.
        dao.saveEpisodeStatusTwo(13, 3, "new");
        assertTrue(dao.hasHistory(13, 3));
        assertEquals(2, dao.findHistory(13, 3).getChatCount());
    }
}
