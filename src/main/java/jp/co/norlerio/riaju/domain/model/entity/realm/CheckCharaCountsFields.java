/*
 * Column-name strings for Realm queries on CheckCharaCounts; each value matches a field name in
 * that class.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class CheckCharaCountsFields {
    public static final String ID = "id";

    public static final String ESTIMATED_TIME = "estimated_time";

    public static final String CHARACTER_ID = "character_id";
}
