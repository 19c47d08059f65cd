/*
 * Checks the character-state DAO: creating rows, counting and listing them by the gender chosen
 * through the "af" preference, sorting lists, clearing new-talk marks and tracking phone stages.
 * Each test starts from reset statics and a fresh DAO, so a preference set in one test does not
 * carry into the next.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmResults;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserStatesDaoTest {

    private UserStatesDao dao;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        dao = new UserStatesDao();
    }

    /**
     * Maps states to their character ids in query order, so sort assertions can compare whole
     * lists.
     */
    private static List<Integer> ids(List<UserStates> states) {
        List<Integer> ids = new ArrayList<>();
        for (UserStates state : states) {
            ids.add(state.getCharacterId());
        }
        return ids;
    }

    @Test
    public void prefAfPicksTheGenderAndNewRowsTakeTheNextId() {
        RealmResults<UserStates> men = dao.findByGender();
        dao.createCharacter(1, "A");
        dao.createCharacter(13, "B");
        dao.createCharacter(2, "C");

        // Results taken before the writes see them; character 13 is a woman (is_woman 1).
        assertEquals(Arrays.asList(1, 2), ids(men));
        // With "af" unset the men's side is counted: characters 1 and 2.
        assertEquals(2, dao.countByGenderFlag());
        assertEquals(1, dao.countByWomanFlag(true));
        assertEquals(3, dao.countAll());
        // Row ids follow creation order: 13 was created second, so its id is 2.
        assertEquals(2, dao.findByCharacterId(13).getId());
        assertTrue(dao.existsCharacter(13));
        assertFalse(dao.existsCharacter(14));
        assertEquals("B", dao.findByCharacterId(13).getLastMessage());
        assertEquals(CharacterUtil.getKanjiName(13), dao.findByCharacterId(13).getCharacterName());

        PrefUtil.putBoolean("af", true);
        // Setting "af" switches the same query to women, leaving only 13.
        assertEquals(Arrays.asList(13), ids(dao.findByGender()));
        // Counted with "af" set: 1 before clearNewTalk(13) and 0 after, so 13 held the only
        // counted new-talk mark.
        assertEquals(1, dao.countNewTalks());
        dao.clearNewTalk(13);
        assertEquals(0, dao.countNewTalks());
    }

    @Test
    public void listsSortByUpdateDateNewestFirstAndByFamilyName() {
        PrefUtil.putBoolean("af", true);
        dao.createCharacter(13, "a");
        dao.createCharacter(14, "b");
        dao.createCharacter(15, "c");
        dao.setBadEnd(14);
        dao.setFinalMessage(15, "end");

        // bad end and complete are dated back (DateTimeUtil.startOf*RangeDay), below the running talk
        assertEquals(Arrays.asList(13, 15, 14), ids(dao.findByGenderSortedByUpdateDate()));

        // The expected family-name order is rebuilt from CharacterUtil's kana readings rather than
        // written out, so it follows those readings.
        List<Integer> byKana = new ArrayList<>(Arrays.asList(13, 14, 15));
        byKana.sort((x, y) -> CharacterUtil.getKanaReading(x).compareTo(CharacterUtil.getKanaReading(y)));
        assertEquals(byKana, ids(dao.findByGenderSortedByFamilyName()));
    }

    @Test
    public void phoneStagesCountFromFourAndTheFinalStageTwice() {
        dao.createCharacter(1, "a");
        dao.createCharacter(2, "b");
        dao.createCharacter(3, "c");
        // Right after creation no character has reached a phone stage.
        assertFalse(dao.hasPhoneStageReached());

        dao.setEpisodeProgress(1, 4);
        dao.setFinalMessage(2, "end");
        dao.setEpisodeProgress(3, 3);
        // Stage 8 is final: a later progress does not overwrite it.
        dao.setEpisodeProgress(2, 1);

        assertEquals(8, dao.findByCharacterId(2).getTelStage());
        assertTrue(dao.hasPhoneStageReached());
        // Character 1 at stage 4 counts once and character 2 at final stage 8 counts twice, giving
        // 1 + 2 = 3. Character 3 at stage 3 is below four and adds nothing.
        assertEquals(3, dao.countPhoneStages());
    }
}
