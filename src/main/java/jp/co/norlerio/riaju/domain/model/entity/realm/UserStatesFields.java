/*
 * Column-name strings for Realm queries on UserStates; only persisted columns appear, so the
 * @Ignore display fields have no constant.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class UserStatesFields {
    public static final String ID = "id";
    public static final String CHARACTER_ID = "character_id";
    public static final String UPDATE_DATE = "update_date";
    public static final String CHARACTER_NAME = "character_name";
    public static final String FAMILY_NAME = "family_name";
    public static final String IS_WOMAN = "is_woman";
    /**
     * list_word is the column behind setLastMessage and getLastMessage.
     */
    public static final String LIST_WORD = "list_word";
    public static final String EPISODE = "episode";
    public static final String IS_COMPLETE = "is_complete";
    public static final String IS_BAD_END = "is_bad_end";
    /**
     * is_need_tel is the column behind setPhoneCallFlag and getIsTelephone.
     */
    public static final String IS_NEED_TEL = "is_need_tel";
    public static final String HAS_NEW_TALK = "has_new_talk";
    public static final String HAS_NEW_CHAPTER = "has_new_chapter";
    public static final String TEL_STAGE = "tel_stage";
}
