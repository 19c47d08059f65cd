/*
 * Column-name strings for Realm queries on UserTimelines, matching its field names.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class UserTimelinesFields {
    public static final String ID = "id";
    public static final String CHARACTER_ID = "character_id";
    public static final String IS_WOMAN = "is_woman";
    public static final String EPISODE = "episode";
    /**
     * date is the indexed long column read through getCreatedAt and written through setCreatedAt.
     */
    public static final String DATE = "date";
    public static final String CHAT_COUNT = "chat_count";
    public static final String WORD = "word";
    public static final String IMAGE_NAME = "image_name";
    public static final String HAS_IMAGE = "has_image";
    public static final String CHARACTER_NAME = "character_name";
}
