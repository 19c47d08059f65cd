/*
 * Exercises the Realm DAOs that hold pending robot events, comparing them with the current time
 * from DateTimeUtil. Character counts and replies come due by time, and queued calls are picked
 * earliest first among the characters the pref "af" selects. Each test resets statics first, so
 * rows from another test do not show up.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/** The pending robot events: appearances, replies and calls that come due. */
@RunWith(RobolectricTestRunner.class)
public class CheckDaosTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @Test
    public void appearancesAndRepliesComeDueOncePerCharacter() {
        long now = DateTimeUtil.nowSeconds();
        CheckCharaCountsDao counts = new CheckCharaCountsDao();
        counts.updateCount(1, now - 10);
        counts.updateCount(2, now + 100);
        // Only a time already past counts as due: now-10 is due and now+100 is not.
        assertEquals(Arrays.asList(1), countIds(counts.getDue()));

        // updateCount on an existing character replaces its time instead of adding a row, so the
        // total stays at 2.
        counts.updateCount(2, now - 5);
        assertEquals(2, counts.getAll().size());
        assertEquals(Arrays.asList(1, 2), countIds(counts.getDue()));
        counts.deleteByCharacterId(1);
        assertEquals(Arrays.asList(2), countIds(counts.getDue()));

        // A reply is stored 20 seconds after the time given.
        CheckRepliesDao replies = new CheckRepliesDao();
        // With the 20-second shift, now-30 is stored as now-10 and is due, while now-10 becomes
        // now+10 and is not.
        replies.updateReplies(5, now - 30);
        replies.updateReplies(6, now - 10);
        List<CheckReplies> due = replies.getDue();
        assertEquals(1, due.size());
        assertEquals(5, due.get(0).getCharacterId());
        assertEquals(now - 10, due.get(0).getEstimatedTime());
    }

    @Test
    public void callsComeDueEarliestFirstForTheChosenGender() {
        long now = DateTimeUtil.nowSeconds();
        CheckVoicesDao voices = new CheckVoicesDao();
        // An empty queue gives null rather than throwing.
        assertNull(voices.findNext());
        voices.saveVoice(1, 101, now - 20);
        voices.saveVoice(2, 102, now - 50);
        voices.saveVoice(13, 113, now - 60);
        voices.saveVoice(3, 103, now + 100);

        // Character 13 at now-60 is earliest but is skipped while "af" is unset, and character 2
        // at now-50 beats character 1 at now-20.
        assertEquals(2, voices.findNext().getCharacterId());
        assertEquals(102L, voices.findNext().getVoiceId());
        assertTrue(voices.exists(3));
        // exists sees character 3's row, but findByCharacterId returns only a row that is due, and
        // 3 is still in the future.
        assertNull(voices.findByCharacterId(3));
        assertEquals(1, voices.findByCharacterId(1).getCharacterId());

        // After postponing, character 2 is no longer the next call, so character 1 comes first.
        voices.postpone(2);
        assertEquals(1, voices.findNext().getCharacterId());
        voices.deleteByCharacterId(1);
        // With character 1 deleted and character 2 postponed, nothing is due on this side.
        assertNull(voices.findNext());
        assertFalse(voices.exists(1));

        PrefUtil.putBoolean("af", true);
        assertEquals(13, voices.findNext().getCharacterId());
    }

    /**
     * Keeps the rows' order, so the assertions also check the order in which getDue returns them.
     */
    private static List<Integer> countIds(List<CheckCharaCounts> rows) {
        List<Integer> ids = new ArrayList<>();
        for (CheckCharaCounts row : rows) {
            ids.add(row.getCharacterId());
        }
        return ids;
    }
}
