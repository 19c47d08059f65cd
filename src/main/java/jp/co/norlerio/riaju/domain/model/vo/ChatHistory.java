/*
 * One chat-log entry, built by six static factories that fix who spoke, whether it counts as chat
 * and whether it is a stamp. Each factory funnels into one of two private constructors, which both
 * record the current time in seconds. ProGuard keeps the member names, and every field is public
 * and mutable. The no-argument constructor leaves each field at its Java default.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import jp.co.norlerio.riaju.common.DateTimeUtil;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class ChatHistory {

	/**
	 * Sentinels stored when an entry has no character, no text or no stamp; the literal -1 also
	 * drives is_stamp in the six-argument constructor.
	 */
	private static final int NO_USE_CHARACTER_ID = -1;
	private static final String NO_USE_STAMP_WORD = "IS_STAMP";
	private static final int NO_USE_STAMP_KEY = -1;

	public static ChatHistory createUserReply(int chatCount, String word) {
		return new ChatHistory(chatCount, NO_USE_CHARACTER_ID, word, true, true, NO_USE_STAMP_KEY);
	}

	public static ChatHistory createRobotReply(int chatCount, int characterId, String word) {
		return new ChatHistory(chatCount, characterId, word, false, true, NO_USE_STAMP_KEY);
	}

	/**
	 * The word is set to the IS_STAMP sentinel; for example createUserStamp(5, 3) gives
	 * character_id -1, is_user true, is_stamp true and stamp_key 3.
	 */
	public static ChatHistory createUserStamp(int chatCount, int stampKey) {
		return new ChatHistory(chatCount, NO_USE_CHARACTER_ID, NO_USE_STAMP_WORD, true, true, stampKey);
	}

	public static ChatHistory createRobotStamp(int chatCount, int characterId, int stampKey) {
		return new ChatHistory(chatCount, characterId, NO_USE_STAMP_WORD, false, true, stampKey);
	}

	/**
	 * Marked as from the user but with is_chat false, making it the only factory that clears
	 * is_chat.
	 */
	public static ChatHistory createVoiceOrShare(int chatCount, String word) {
		return new ChatHistory(chatCount, NO_USE_CHARACTER_ID, word, true, false, NO_USE_STAMP_KEY);
	}

	/**
	 * Uses the three-argument constructor, the only path that sets is_group_in; the entry is a
	 * non-user, non-stamp chat.
	 */
	public static ChatHistory createGroupIn(int chatCount, int characterId, String word) {
		return new ChatHistory(chatCount, characterId, word);
	}

	public ChatHistory() {
	}

	private ChatHistory(int chatCount, int characterId, String word, boolean fromUser, boolean isChat, int stampKey) {
		this.chat_count = chatCount;
		this.character_id = characterId;
		this.word = word;
		this.date = DateTimeUtil.nowSeconds();
		this.is_chat = isChat;
		this.is_user = fromUser;
		// Derived from the key rather than passed in, so a stamp factory given -1 yields is_stamp
		// false.
		this.is_stamp = stampKey != -1;
		this.is_group_in = false;
		this.stamp_key = stampKey;
	}

	private ChatHistory(int chatCount, int characterId, String word) {
		this.chat_count = chatCount;
		this.character_id = characterId;
		this.word = word;
		this.date = DateTimeUtil.nowSeconds();
		this.is_chat = true;
		this.is_user = false;
		this.is_stamp = false;
		this.is_group_in = true;
		this.stamp_key = NO_USE_STAMP_KEY;
	}

	public int chat_count;
	public int character_id;
	public String word;
	public long date;
	public boolean is_chat;
	public boolean is_user;
	public boolean is_stamp;
	public boolean is_group_in;
	public int stamp_key;
}
