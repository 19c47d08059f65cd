package jp.co.norlerio.riaju.domain.model.entity.realm;

/**
 * Column names for CheckReplies queries. Each must stay identical to its field name.
 */
public final class CheckRepliesFields {
    public static final String ID = "id";

    public static final String ESTIMATED_TIME = "estimated_time";

    public static final String CHARACTER_ID = "character_id";
}
