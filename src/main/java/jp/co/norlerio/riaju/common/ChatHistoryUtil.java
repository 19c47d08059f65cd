/*
 * Parses the bracketed control tags in scripted chat words and keeps a chat log as a JSON array of
 * ChatHistory rows that is decoded, extended and re-encoded on every call. Tags with fields drop
 * their outer brackets and split on colons, so "[group:3:120:hi]" yields id 3, delay 120 and text
 * "hi". Group tags also book later replies through RobotBookUtil and store the reply time through
 * the passed CheckRepliesDao. Most append and query methods read the last row to get chat_count,
 * so they need a non-empty array. A migration path converts an old server response, inserting
 * voice rows at per-character positions.
 */
package jp.co.norlerio.riaju.common;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.domain.model.vo.OldChatHistory;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Observable;

import timber.log.Timber;

public class ChatHistoryUtil {

    private static final String namePlaceholder = "[name]";

    /**
     * These two tags match only when the word equals them exactly. The prefix tags below match
     * anywhere in the word through contains.
     */
    private final String replyTag = "[reply]";
    private final String resultTag = "[result]";
    /**
     * "[group_in:" does not contain "[group:", so a group-in tag on its own is not taken for a
     * group tag.
     */
    private final String groupInTagPrefix = "[group_in:";
    private final String groupTagPrefix = "[group:";
    /**
     * This form has no bracket. extractGroupInText removes it and then trims one character from
     * each end.
     */
    private final String groupInPrefix = "group_in:";
    /**
     * kindOne and kindTwo are the indexes of the colon-split fields read by parseFirstField and
     * parseSecondField.
     */
    private final int kindOne = 1;
    private final int kindTwo = 2;
    private final int kindThree = 3;
    private final String voiceTagPrefix = "[voice:";
    /**
     * Matches every character that is not an ASCII digit, so parseDigits keeps only the digits.
     */
    private final String nonDigitRegex = "[^0-9]";
    private final String shareTagPrefix = "[share:";
    /**
     * These are the update kinds tested in convertOldHistories and applyStampLimit. Kind 4 is
     * tested there as a literal alongside modeTwo.
     */
    private final int modeOne = 1;
    private final int modeTwo = 2;
    /**
     * Captures the text between "[end:" and the next "]", so replacing with "$1" keeps the inner
     * text and drops the tag itself.
     */
    private final String endTagRegex = "\\[end:([^\\]]*)\\]";
    private final String endTagPrefix = "[end:";

    private final Gson gson = new Gson();
    /**
     * Gson needs a TypeToken to keep the generic element type. With a raw List the rows would
     * decode as maps, not as ChatHistory objects.
     */
    private final Type chatListType = new TypeToken<List<ChatHistory>>() {}.getType();
    /**
     * Same for the legacy row shape read by parseOldHistories.
     */
    private final Type oldChatListType = new TypeToken<List<OldChatHistory>>() {}.getType();

    public static String replaceNameTag(@NonNull String text) {
        // Every occurrence is replaced with the name stored under preference key "d". Text without
        // the placeholder comes back unchanged.
        return text.replace(namePlaceholder, PrefUtil.getString("d"));
    }

    public boolean isReplyTag(@NonNull String word) {
        return word.equals(replyTag);
    }

    public boolean isResultTag(@NonNull String word) {
        return word.equals(resultTag);
    }

    public boolean isGroupInTag(@NonNull String word) {
        return word.contains(groupInTagPrefix);
    }

    public boolean isGroupTag(@NonNull String word) {
        return word.contains(groupTagPrefix);
    }

    private String extractGroupInText(@NonNull String word) {
        // Removes every "group_in:" and then the first and last characters, e.g.
        // "[group_in:Party]" becomes "[Party]" and then "Party".
        String stripped = word.replaceAll(groupInPrefix, "");
        return stripped.substring(1, stripped.length() - 1);
    }

    public int parseCharacterId(@NonNull String word) {
        // Drops the outer brackets and splits on ":". For example, "[group:3:120:hi]" gives
        // ["group","3","120","hi"], and field 1 parses to 3. A non-numeric field throws
        // NumberFormatException, and a missing field throws ArrayIndexOutOfBoundsException.
        String[] fields = word.substring(1, word.length() - 1).split(":");
        return Integer.parseInt(fields[1]);
    }

    private int parseTimeValue(@NonNull String word) {
        String[] fields = word.substring(1, word.length() - 1).split(":");
        // Field 2 is the delay in seconds that applyGroupTalk uses, 120 in the example above.
        return Integer.parseInt(fields[2]);
    }

    private String parseTextField(@NonNull String word) {
        String[] fields = word.substring(1, word.length() - 1).split(":");
        // Only field 3 is returned, so text containing another colon is cut there, e.g.
        // "[group:3:0:a:b]" returns "a".
        return fields[3];
    }

    private String extractMessageText(@NonNull String word) {
        // Non-group words pass through whole, so one call serves both plain replies and group
        // tags.
        return isGroupTag(word) ? parseTextField(word) : word;
    }

    /**
     * The id is read from the tag before it replaces characterId. The booking in applyGroupTalk
     * therefore uses the caller's character, while the reply row is attributed to the character
     * named in the tag.
     */
    public Pair<ChatHistory, String> createRobotReplyPair(@NonNull CheckRepliesDao checkRepliesDao,
                                                          int characterId, int chatCount, @NonNull String word) {
        if (isGroupTag(word)) {
            int groupCharacterId = parseCharacterId(word);
            applyGroupTalk(checkRepliesDao, characterId, word);
            characterId = groupCharacterId;
        }
        String message = extractMessageText(word);
        ChatHistory history = ChatHistory.createRobotReply(chatCount, characterId, message);
        return new Pair<>(history, message);
    }

    public Tuple3<ChatHistory, ChatHistory, String> createGroupInTuple(@NonNull CheckRepliesDao checkRepliesDao,
                                                                      int characterId, int chatCount,
                                                                      @NonNull String groupInWord,
                                                                      @NonNull String word) {
        // The group-in row takes chatCount and the reply takes chatCount + 1, so the pair occupies
        // two consecutive counts.
        ChatHistory groupInHistory = ChatHistory.createGroupIn(chatCount, characterId,
                extractGroupInText(groupInWord));
        String message = word;
        // Group handling matches createRobotReplyPair: the message is the tag's text field, the
        // row goes to the tag's character, and the booking uses the caller's id.
        if (isGroupTag(message)) {
            int groupCharacterId = parseCharacterId(message);
            message = extractMessageText(message);
            applyGroupTalk(checkRepliesDao, characterId, word);
            characterId = groupCharacterId;
        }
        ChatHistory replyHistory = ChatHistory.createRobotReply(chatCount + 1, characterId, message);
        return new Tuple3<>(groupInHistory, replyHistory, message);
    }

    private void applyGroupTalk(@NonNull CheckRepliesDao checkRepliesDao, int characterId,
                                @NonNull String word) {
        // A delay of 120 books scheduleReceiverThree at 60 and scheduleReply at 120, and stores
        // now + 120 seconds as the reply time. A delay of 30 books the first call at 50. A zero or
        // negative delay is only logged.
        int timeDelay = parseTimeValue(word);
        Timber.i("RobotReceiver GroupTalk %s", word);
        if (timeDelay > 0) {
            // Delays of 60 or less use a fixed 50. Longer delays book this call 60 seconds before
            // the reply.
            RobotBookUtil.scheduleReceiverThree(characterId, timeDelay <= 60 ? 50 : timeDelay - 60);
            RobotBookUtil.scheduleReply(characterId, timeDelay);
            long replyAtSeconds = DateTimeUtil.afterSeconds(timeDelay);
            checkRepliesDao.updateReplies(characterId, replyAtSeconds);
        }
    }

    public boolean isVoiceTag(@NonNull String word) {
        return word.contains(voiceTagPrefix);
    }

    public int parseDigits(@NonNull String word) {
        // Digits from anywhere in the word are joined, e.g. "[voice:12]" gives 12 and "a1b2" gives
        // 12. A word with no digits, or with more than an int holds, throws NumberFormatException.
        return Integer.parseInt(word.replaceAll(nonDigitRegex, ""));
    }

    public boolean isShareTag(@NonNull String word) {
        return word.contains(shareTagPrefix);
    }

    public String parseFirstField(@NonNull String word) {
        String[] fields = word.substring(1, word.length() - 1).split(":");
        // "[share:x:y]" splits into ["share","x","y"], so this returns "x" and parseSecondField
        // returns "y". The same split rules as parseCharacterId apply.
        return fields[kindOne];
    }

    public String parseSecondField(@NonNull String word) {
        String[] fields = word.substring(1, word.length() - 1).split(":");
        return fields[kindTwo];
    }

    public boolean isEndTag(@NonNull String word) {
        return word.contains(endTagPrefix);
    }

    public String stripEndTags(@NonNull String word) {
        // "see you[end:bye]" becomes "see youbye". Every end tag in the word is replaced, and a
        // tag without its closing bracket is left as it is.
        return word.replaceAll(endTagRegex, "$1");
    }

    private String toJson(@NonNull List<ChatHistory> chatHistories) {
        return gson.toJson(chatHistories);
    }

    private List<ChatHistory> fromJson(@NonNull String json) {
        // Returns a fresh list that callers then add to. The input must be a JSON array of
        // ChatHistory objects.
        return gson.fromJson(json, chatListType);
    }

    public List<ChatHistory> getChatOnlyHistories(@NonNull String json) {
        // Keeps rows with is_chat true, in stored order. This drops the voice rows inserted by
        // convertOldHistories, which set is_chat false.
        return Observable.from(fromJson(json))
                .filter(h -> h.is_chat)
                .toList()
                .toBlocking()
                .single();
    }

    public String historyToJson(@NonNull ChatHistory chatHistory) {
        // Produces a one-element array, the shape the append methods expect as input.
        List<ChatHistory> chatHistories = new ArrayList<>();
        chatHistories.add(chatHistory);
        return gson.toJson(chatHistories);
    }

    public String historyPairToJson(@NonNull ChatHistory userHistory,
                                    @NonNull ChatHistory robotHistory) {
        // The user row comes first and the robot row second, so the robot row is the one
        // lastHistory later reads.
        List<ChatHistory> chatHistories = new ArrayList<>();
        chatHistories.add(userHistory);
        chatHistories.add(robotHistory);
        return toJson(chatHistories);
    }

    public String appendHistory(@NonNull String json, @NonNull ChatHistory chatHistory) {
        // Decodes, appends at the end and re-encodes. The input string is left as it was, so the
        // caller must keep the returned JSON.
        List<ChatHistory> chatHistories = fromJson(json);
        chatHistories.add(chatHistory);
        return toJson(chatHistories);
    }

    public String appendHistoryItem(@NonNull String json, @NonNull ChatHistory chatHistory) {
        // Same steps as appendHistory and appendHistoryEntry, so all three return the same JSON
        // for the same input.
        List<ChatHistory> chatHistories = fromJson(json);
        chatHistories.add(chatHistory);
        return toJson(chatHistories);
    }

    public String appendHistoryPair(@NonNull String json, @NonNull ChatHistory userHistory,
                                    @NonNull ChatHistory robotHistory) {
        // Rows go in user first, then robot, the same order as historyPairToJson.
        List<ChatHistory> chatHistories = fromJson(json);
        chatHistories.add(userHistory);
        chatHistories.add(robotHistory);
        return toJson(chatHistories);
    }

    // robot stamp

    public String appendRobotStamp(int characterId, @NonNull String json) {
        List<ChatHistory> chatHistories = fromJson(json);

        // Collects the keys of non-user stamp rows in log order, so the last element is the most
        // recent robot stamp.
        List<Integer> stampKeys = Observable.from(chatHistories)
                .filter(h -> h.is_stamp && !h.is_user)
                .map(h -> h.stamp_key)
                .toList()
                .toBlocking()
                .single();

        // A log with no earlier robot stamp counts as key 0.
        int lastRobotStamp = stampKeys.size() == 0 ? 0 : stampKeys.get(stampKeys.size() - 1);

        int nextStamp;
        // Keys cycle from 1 to 5: a last key of 0 gives 1, 3 gives 4, and 5 wraps to 1. Any other
        // value just adds one.
        if (lastRobotStamp == 5) nextStamp = 1;
        else nextStamp = lastRobotStamp + 1;

        // The stamp reuses the last row's chat_count instead of advancing it, and an empty array
        // throws IndexOutOfBoundsException here.
        int nextChatCount = lastHistory(json).chat_count;

        ChatHistory history = ChatHistory.createRobotStamp(nextChatCount, characterId, nextStamp);
        chatHistories.add(history);

        return toJson(chatHistories);
    }

    public String appendUserStamp(int stampKey, @NonNull String json) {
        List<ChatHistory> chatHistories = fromJson(json);

        // Like robot stamps, the user stamp takes the last row's chat_count without adding one.
        int chatCount = lastHistory(json).chat_count;
        ChatHistory history = ChatHistory.createUserStamp(chatCount, stampKey);
        chatHistories.add(history);

        return toJson(chatHistories);
    }

    public String appendHistoryEntry(@NonNull String json, @NonNull ChatHistory chatHistory) {
        List<ChatHistory> chatHistories = fromJson(json);
        chatHistories.add(chatHistory);

        return toJson(chatHistories);
    }

    public String appendHistoryBoth(@NonNull String json, @NonNull ChatHistory userHistory,
                                    @NonNull ChatHistory robotHistory) {
        // Identical in effect to appendHistoryPair.
        List<ChatHistory> chatHistories = fromJson(json);
        chatHistories.add(userHistory);
        chatHistories.add(robotHistory);

        return toJson(chatHistories);
    }

    // util

    public int nextChatCount(@NonNull String json) {
        // A last row at count 7 gives 8. This needs a non-empty array.
        return lastHistory(json).chat_count + 1;
    }

    public ChatHistory lastHistory(@NonNull String json) {
        // The whole array is decoded to read one element, so each call costs a full parse.
        List<ChatHistory> chatHistories = fromJson(json);

        // An empty array makes this get(-1), which throws IndexOutOfBoundsException.
        return chatHistories.get(chatHistories.size() - 1);
    }

    public boolean isLastUserOrStamp(@NonNull String json) {
        ChatHistory last = lastHistory(json);

        // True for any user row, and for stamps sent by either side.
        return last.is_user || last.is_stamp;
    }

    public boolean isLastUserStamp(@NonNull String json) {
        ChatHistory last = lastHistory(json);

        return last.is_user && last.is_stamp;
    }

    public boolean isLastUserText(@NonNull String json) {
        ChatHistory last = lastHistory(json);

        // With isLastUserStamp this splits user rows by the stamp flag. A robot row in last place
        // makes both false.
        return last.is_user && !last.is_stamp;
    }

    // chat update

    public List<OldChatHistory> parseOldHistories(@NonNull String responseJson) {
        // Expects a body shaped {"chat_histories":[...]}. The key prefix is removed and the final
        // character, the closing brace, is cut, which leaves the bare array.
        String stripped = responseJson.replaceAll("\\{\"chat_histories\":", "");
        // The object's closing brace must be the very last character, since exactly one character
        // is dropped.
        String trimmed = stripped.substring(0, stripped.length() - 1);
        return gson.fromJson(trimmed, oldChatListType);
    }

    /**
     * Holds one entry per character, read at index characterId - 1, so characterId must be 1 to
     * 30. Kind 2 compares the entry with (chatCount - 1) / 2 in convertOldHistories and with
     * chat_count / 2 in applyStampLimit.
     */
    int[] voiceIntervalsModeTwo = {5, 4, 3, 5, 5, 5, 4,
            4, 3, 5, 5, 5, 5, 5,
            5, 5, 5, 7, 5, 5, 5,
            5, 5, 5, 4, 5, 5, 5, 4, 4};

    /**
     * The table for update kind 4, indexed the same way.
     */
    int[] voiceIntervalsModeFour = {5, 5, 4, 5, 5, 5, 5,
            4, 5, 5, 5, 5, 5, 5,
            5, 5, 3, 5, 5, 5, 5,
            5, 5, 5, 5, 5, 5, 5, 4, 4};

    /**
     * Numbers rows from 1 for a single character and returns the final chat_count with the JSON.
     * Because stamps do not advance the counter, a stamp shares its number with the row after it.
     */
    public Pair<Integer, String> convertOldHistories(int characterId, int updateKind,
                                                     @NonNull List<OldChatHistory> oldChatHistories) {
        List<ChatHistory> chatHistories = new ArrayList<>();
        int chatCount = 1;
        for (OldChatHistory oldChatHistory : oldChatHistories) {
            // A voice row is only considered before a non-user row, and only for kinds 2 and 4.
            if ((updateKind == modeTwo || updateKind == 4) && !oldChatHistory.isUser) {
                int voiceInterval = updateKind == modeTwo ? voiceIntervalsModeTwo[characterId - 1]
                        : voiceIntervalsModeFour[characterId - 1];
                // With a threshold of 5, a robot row reached at chatCount 11 gives (11 - 1) / 2 =
                // 5. The voice row then takes 11 and the robot row takes 12.
                if ((chatCount - 1) / 2 == voiceInterval) {
                    ChatHistory userHistory = new ChatHistory();
                    userHistory.chat_count = chatCount;
                    userHistory.character_id = characterId;
                    // The word is a literal that isVoiceTag recognises. is_chat false keeps this
                    // row out of getChatOnlyHistories.
                    userHistory.word = "[voice:??]";
                    // Dated 600 seconds after the old row it is placed before.
                    userHistory.date = parseToEpochSeconds(oldChatHistory.date,
                            DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN) + 600L;
                    userHistory.is_chat = false;
                    userHistory.is_user = true;
                    userHistory.is_stamp = false;
                    userHistory.is_group_in = false;
                    userHistory.stamp_key = -1;
                    chatHistories.add(userHistory);
                    // The inserted row advances the count, so the robot row follows it.
                    chatCount++;
                }
            }
            ChatHistory chatHistory = new ChatHistory();
            Timber.i("chara_id %d word %s date %s", characterId, oldChatHistory.word,
                    oldChatHistory.date);
            chatHistory.chat_count = chatCount;
            chatHistory.character_id = characterId;
            chatHistory.word = oldChatHistory.word;
            // An unparseable date falls back to the current time instead of stopping the
            // conversion.
            chatHistory.date = parseToEpochSeconds(oldChatHistory.date,
                    DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN);
            chatHistory.is_chat = true;
            chatHistory.is_user = oldChatHistory.isUser;
            chatHistory.is_stamp = oldChatHistory.isStamp;
            chatHistory.is_group_in = false;
            chatHistory.stamp_key = oldChatHistory.stamp_key;
            chatHistories.add(chatHistory);

            // スタンプはチャット数に加算しない
            if (!oldChatHistory.isStamp) {
                chatCount++;
            }
        }

        // An empty input list throws IndexOutOfBoundsException here.
        ChatHistory last = chatHistories.get(chatHistories.size() - 1);
        applyStampLimit(updateKind, characterId, last);

        String json = gson.toJson(chatHistories);
        // lastHistory decodes the JSON just built, so the count it returns equals last.chat_count.
        return new Pair<>(lastHistory(json).chat_count, json);
    }

    /**
     * Reads the string as a wall-clock time in Asia/Tokyo and returns epoch seconds. Any failure
     * is logged at debug level and replaced by the current time, so callers always get a value.
     */
    private long parseToEpochSeconds(String dateString, DateTimeUtil.TimeFormat mode) {
        long epochSeconds;
        try {
            LocalDateTime locDt = LocalDateTime.parse(dateString,
                    DateTimeFormatter.ofPattern(mode.getPattern()));
            ZonedDateTime zonedDateTime = ZonedDateTime.of(locDt, ZoneId.of("Asia/Tokyo"));
            epochSeconds = zonedDateTime.toEpochSecond();
        } catch (Exception e) {
            Timber.d(e);
            epochSeconds = DateTimeUtil.nowSeconds();
        }
        return epochSeconds;
    }

    // 最後がユーザーの発言で、音声を挟む位置でもなければ60で予約する
    private void applyStampLimit(int updateKind, int characterId, ChatHistory last) {
        // Counts 20 and 21 never book anything, and neither does a robot row in last place.
        if (last.chat_count == 20 || last.chat_count == 21 || !last.is_user) {
            return;
        }
        if (updateKind == modeTwo || updateKind == 4) {
            int voiceInterval = updateKind == modeTwo ? voiceIntervalsModeTwo[characterId - 1]
                    : voiceIntervalsModeFour[characterId - 1];
            // With a threshold of 5, chat_count 10 or 11 gives 5 and skips the booking, while 12
            // gives 6 and books a reply in 60 seconds.
            if (last.chat_count / 2 != voiceInterval) {
                RobotBookUtil.scheduleReply(characterId, 60);
            }
        } else {
            // Other kinds book the 60-second reply whenever the early return was not taken.
            RobotBookUtil.scheduleReply(characterId, 60);
        }
    }

}
