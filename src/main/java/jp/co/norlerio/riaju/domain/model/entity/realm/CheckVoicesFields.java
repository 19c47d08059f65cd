/*
 * Column-name strings for Realm queries on CheckVoices; each constant equals the matching field
 * name, including voice_id and is_woman.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class CheckVoicesFields {
    public static final String ID = "id";
    public static final String VOICE_ID = "voice_id";

    public static final String ESTIMATED_TIME = "estimated_time";

    public static final String IS_WOMAN = "is_woman";

    public static final String CHARACTER_ID = "character_id";
}
