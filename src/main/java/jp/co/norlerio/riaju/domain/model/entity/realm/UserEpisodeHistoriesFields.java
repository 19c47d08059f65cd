/*
 * Column-name strings for Realm queries on UserEpisodeHistories, matching its field names rather
 * than its accessor names.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class UserEpisodeHistoriesFields {
    public static final String ID = "id";
    public static final String CHARACTER_ID = "character_id";
    public static final String IS_WOMAN = "is_woman";
    public static final String EPISODE = "episode";
    public static final String CHAT_COUNT = "chat_count";
    /**
     * score is the column behind getStoryProgress and setStoryProgress.
     */
    public static final String SCORE = "score";
    public static final String IS_READ = "is_read";
    public static final String IS_FIRST_CHALLENGE = "is_first_challenge";
    public static final String IS_COMPLETE = "is_complete";
    public static final String IS_PERFECT_COMPLETE = "is_perfect_complete";
    /**
     * chat_history is the column behind setRawText.
     */
    public static final String CHAT_HISTORY = "chat_history";
}
