/*
 * Checks ChatHistoryUtil against the script's bracket tags and the JSON chat history it builds one
 * entry at a time. Each test starts with resetStatics, so the name that PrefUtil stores and the
 * EventBus default belong to the current application, and it uses a CheckRepliesDao on the default
 * Realm that the util writes reply bookings into. The first test covers recognising tags and
 * parsing their fields. The second follows one history through a robot reply, a user text, a user
 * stamp, robot stamps and a voice line, checking chat_count along the way. The third covers group
 * lines, their alarms and the booked row.
 */
package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import io.realm.Realm;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * The script tags and the chat history JSON the talk, the robot and the migration share.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryUtilTest {

    private final ChatHistoryUtil util = new ChatHistoryUtil();
    /**
     * Built in setUp, after resetStatics, on the default Realm; createRobotReplyPair and
     * createGroupInTuple write their bookings through it, and the group test reads them back.
     */
    private CheckRepliesDao checkRepliesDao;

    @Before
    public void setUp() {
        // scriptTags writes pref "d", and PrefUtil would otherwise still hold the preferences of
        // the first test's application.
        TestSupport.resetStatics();
        checkRepliesDao = new CheckRepliesDao(Realm.getDefaultInstance());
    }

    @Test
    public void scriptTags() {
        // replaceNameTag fills each [name] from pref "d", so both tags in the line become "Taro".
        PrefUtil.putString("d", "Taro");
        assertEquals("Hello Taro, bye Taro", ChatHistoryUtil.replaceNameTag("Hello [name], bye [name]"));

        assertTrue(util.isReplyTag("[reply]"));
        assertTrue(util.isResultTag("[result]"));
        assertTrue(util.isGroupInTag("[group_in:A friend joined]"));
        // A group_in tag also starts with "[group", yet isGroupTag must reject it.
        assertFalse(util.isGroupTag("[group_in:A friend joined]"));
        assertTrue(util.isGroupTag("[group:2:90:Nice to meet you]"));
        // In "[group:2:90:...]" the first field after the tag name, 2, is the speaking character;
        // the third test shows what 90 does.
        assertEquals(2, util.parseCharacterId("[group:2:90:Nice to meet you]"));
        assertTrue(util.isVoiceTag("[voice:101]"));
        assertEquals(101, util.parseDigits("[voice:101]"));
        assertTrue(util.isShareTag("[share:Share it!:sns_share_btn2]"));
        // The two fields are split at the colons after "share:".
        assertEquals("Share it!", util.parseFirstField("[share:Share it!:sns_share_btn2]"));
        assertEquals("sns_share_btn2", util.parseSecondField("[share:Share it!:sns_share_btn2]"));
        assertTrue(util.isEndTag("[end:All episodes complete! Thank you]"));
        assertEquals("All episodes complete! Thank you", util.stripEndTags("[end:All episodes complete! Thank you]"));
        // a plain line keeps its other tags, such as the name tag
        assertEquals("See you, [name].", util.stripEndTags("See you, [name]."));
    }

    @Test
    public void historyJsonGrowsWithTheTalk() {
        // For a plain line the shown text comes back as written, [name] included; the name is
        // filled in elsewhere.
        Pair<ChatHistory, String> first = util.createRobotReplyPair(checkRepliesDao, 1, 1, "Hello [name]");
        assertEquals("Hello [name]", first.second);
        String json = util.historyToJson(first.first);
        // nextChatCount is the last chat_count plus one: the first reply has count 1, so this
        // gives 2.
        assertEquals(2, util.nextChatCount(json));
        assertFalse(util.isLastUserOrStamp(json));

        json = util.appendHistory(json, ChatHistory.createUserReply(2, "Hi!"));
        assertTrue(util.isLastUserText(json));
        assertEquals(3, util.nextChatCount(json));

        // stamps keep the last chat_count; robot stamps answer with keys 1..5, then 1 again
        json = util.appendUserStamp(4, json);
        // The user stamp with key 4 leaves the count at 3, because the user text's count 2 is
        // still the last one.
        assertTrue(util.isLastUserStamp(json));
        assertEquals(3, util.nextChatCount(json));
        // The sixth call wraps the key back to 1 after 5.
        for (int expectedKey : new int[]{1, 2, 3, 4, 5, 1}) {
            json = util.appendRobotStamp(1, json);
            ChatHistory last = util.lastHistory(json);
            assertEquals(expectedKey, last.stamp_key);
            assertEquals(2, last.chat_count);
            assertFalse(last.is_user);
        }

        json = util.appendHistory(json, ChatHistory.createVoiceOrShare(3, "[voice:101]"));
        List<ChatHistory> chat = util.getChatOnlyHistories(json);
        // Nine of the ten appended entries come back, and index 1 is still the user text.
        assertEquals(9, chat.size());
        assertEquals("Hi!", chat.get(1).word);
    }

    @Test
    public void groupLineSpeaksForTheOtherCharacterAndBooksReadAndReply() {
        // now is read before the call, so each expected time allows now+x up to now+x+1 in case
        // the clock ticks.
        long now = DateTimeUtil.nowSeconds();
        // The entry speaks as character 2, and the shown text is the line's last field.
        Pair<ChatHistory, String> pair = util.createRobotReplyPair(checkRepliesDao, 1, 5, "[group:2:90:Nice to meet you]");
        assertEquals(2, pair.first.character_id);
        assertEquals("Nice to meet you", pair.second);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        long readAt = -1, replyAt = -1;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            int code = shadowOf(alarm.operation).getRequestCode();
            // Trigger times are in milliseconds and are cut to seconds to compare with nowSeconds;
            // the worked numbers are 90 − 60 = 30 for the read alarm.
            if (code == 31) readAt = alarm.getTriggerAtMs() / 1000;
            if (code == 21) replyAt = alarm.getTriggerAtMs() / 1000;
        }
        // read 60 s before the reply, the reply after the line's 90 s
        assertTrue(readAt >= now + 30 && readAt <= now + 31);
        assertTrue(replyAt >= now + 90 && replyAt <= now + 91);
        // The row is booked for character 1, the talk's owner, not for speaker 2, at now+110, 20 s
        // after the reply alarm.
        CheckReplies row = checkRepliesDao.getAll().get(0);
        assertEquals(1, row.getCharacterId());
        assertTrue(row.getEstimatedTime() >= now + 110 && row.getEstimatedTime() <= now + 111);

        // The notice comes first, then the group line, which gets chat_count 4+1 and speaks as
        // character 2; third is the text shown.
        Tuple3<ChatHistory, ChatHistory, String> groupIn = util.createGroupInTuple(checkRepliesDao, 1, 4,
                "[group_in:A friend joined the talk]", "[group:2:0:Hello]");
        assertTrue(groupIn.first.is_group_in);
        assertEquals("A friend joined the talk", groupIn.first.word);
        assertEquals(5, groupIn.second.chat_count);
        assertEquals(2, groupIn.second.character_id);
        assertEquals("Hello", groupIn.third);
        assertNotNull(util.historyPairToJson(groupIn.first, groupIn.second));
    }
}
