/*
 * Holds one character's persisted progress row (episode, completion, bad-end and telephone values,
 * new-talk and new-chapter markers, names, list text and update time) and also serves as a
 * non-persisted list entry. Fields marked @Ignore (mode, isPromo, linkUrl, imageUrl, subText,
 * text) never reach Realm and are filled only by the private constructors behind the static
 * factories. Those factory objects are unmanaged and keep id 0 with every persisted column at its
 * default except character_id. equals and hashCode both key on character_id alone, so hashed
 * collections treat two rows for the same character as one.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

public class UserStates extends RealmObject {
    @PrimaryKey
    public int id;

    @Index
    public int is_woman;

    @Index
    public int episode;

    @Index
    public int character_id;

    public String character_name;

    public String family_name;

    public String list_word;

    public int is_complete;

    public long update_date;

    public int is_bad_end = 0;

    public int is_need_tel;

    public int has_new_talk;

    public int has_new_chapter;

    public int tel_stage;

    /**
     * createDefault sets mode 1, ofThirdParty takes it from the caller and the other factories set
     * 2; it is never saved with the row.
     */
    @Ignore
    public int mode;

    /**
     * True for createDietPromo and every ofStory result, false for ofThirdParty and ofRiajuAd.
     */
    @Ignore
    public boolean isPromo;

    @Ignore
    public String linkUrl;

    @Ignore
    public String imageUrl;

    @Ignore
    public String subText;

    @Ignore
    public String text;

    public UserStates() {
    }

    /**
     * Equal when character_id matches, whatever the id or other fields; the argument is cast
     * without a type check, so it must be a non-null UserStates.
     */
    @Override
    public boolean equals(Object userState) {
        return ((UserStates) userState).getCharacterId() == this.getCharacterId();
    }

    /**
     * Returns character_id so it agrees with equals: states for character 5 with ids 10 and 11
     * both hash to 5 and compare equal.
     */
    @Override
    public int hashCode() {
        return this.getCharacterId();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        final String LF = System.getProperty("line.separator");
        sb.append("id = ").append(getId()).append(LF);
        sb.append("character_id = ").append(getCharacterId()).append(LF);
        sb.append("is_woman = ").append(getIsWoman()).append(LF);
        sb.append("episode = ").append(getEpisode()).append(LF);
        sb.append("is_complete = ").append(getIsComplete()).append(LF);
        sb.append("is_bad_end = ").append(getIsBadEnd()).append(LF);
        sb.append("is_need_tel = ").append(getIsTelephone()).append(LF);
        sb.append("has_new_talk = ").append(getNewTalk()).append(LF);
        sb.append("has_new_chapter = ").append(getNewChapter()).append(LF);
        sb.append("tel_stage = ").append(getTelStage()).append(LF);
        sb.append("update_date = ").append(getUpdatedAt()).append(LF);
        sb.append("character_name = ").append(getCharacterName()).append(LF);
        sb.append("family_name = ").append(getFamilyName()).append(LF);
        sb.append("list_word = ").append(getLastMessage()).append(LF);
        return sb.toString();
    }

    /**
     * Builds an unmanaged object carrying only mode and character_id; isPromo stays false and
     * every String field stays null.
     */
    private UserStates(int mode, int character_id) {
        this.mode = mode;
        this.character_id = character_id;
    }

    private UserStates(boolean isPromo, int mode, int characterId, String linkUrl, String imageUrl, String subText, String text) {
        this.mode = mode;
        this.isPromo = isPromo;
        this.character_id = characterId;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.subText = subText;
        this.text = text;
    }

    /**
     * Copies landing_url, image_src, sub_text and text from the ad into linkUrl, imageUrl, subText
     * and text, with isPromo false.
     */
    public static UserStates ofThirdParty(int mode, int characterId, ThirdPartyAd thirdPartyAd) {
        return new UserStates(false, mode, characterId, thirdPartyAd.landing_url, thirdPartyAd.image_src, thirdPartyAd.sub_text, thirdPartyAd.text);
    }

    /**
     * Returns mode 1 for character 100 with no promo data.
     */
    public static UserStates createDefault() {
        return new UserStates(1, 100);
    }

    public static UserStates createDietPromo() {
        // Promo entry for character 3 with mode 2, an empty imageUrl and the same fixed label in
        // subText and text.
        return new UserStates(true, 2, 3, "market://details?id=com.example.app", "", "ダイエット女子のために！", "ダイエット女子のために！");
    }

    public static UserStates ofCharacter(int characterId) {
        return new UserStates(2, characterId);
    }

    /**
     * Picks a fixed promo entry by id: 100, 200 and 300 keep that id as character_id and get a
     * fixed link and fixed labels, while any other id, e.g. 150, falls to the default branch with
     * character 400, empty link and image, the default name label as subText and the message built
     * from that label as text.
     */
    public static UserStates ofStory(int storyId){
        switch (storyId){
            case 100:
                return new UserStates(true, 2, 100, "market://details?id=com.example.app", "", "おかん", "あんた少し太ったんじゃない？");
            case 200:
                return new UserStates(true, 2, 200, "market://details?id=com.example.app", "", "＠DIET", "ダイエット情報の決定版！");
            case 300:
                return new UserStates(true, 2, 300, "market://details?id=com.example.app", "", "おとん", "おまえ太っただろ？");
            default:
                // Read once so the same label feeds both subText and the message text.
                final String defaultName = ResourceUtil.getDefaultNameLabel();
                return new UserStates(true, 2, 400, "", "",defaultName, ResourceUtil.getVideoWatchMessage(defaultName));
        }
    }

    /**
     * Uses character_id 300, the same as ofStory(300), so under equals and hashCode an ad entry
     * and that story entry count as one.
     */
    public static UserStates ofRiajuAd(RiajuAd riajuAd) {
        final RiajuAd.Data.AdData adData = riajuAd.data.ad_data;
        return new UserStates(false, 2, 300, adData.link_url, adData.image_url, adData.name, adData.title);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateDate(long update_date) {
        this.update_date = update_date;
    }

    public void setCharacterName(String character_name) {
        this.character_name = character_name;
    }

    public int getCharacterId() {
        return character_id;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setFamilyName(String family_name) {
        this.family_name = family_name;
    }

    public int getIsWoman() {
        return is_woman;
    }

    public void setIsWoman(int is_woman) {
        this.is_woman = is_woman;
    }

    public void setLastMessage(String list_word) {
        this.list_word = list_word;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public int getIsComplete() {
        return is_complete;
    }

    public void setIsComplete(int is_complete) {
        this.is_complete = is_complete;
    }

    public void setIsBadEnd(int is_bad_end) {
        this.is_bad_end = is_bad_end;
    }

    public int getIsBadEnd() {
        return is_bad_end;
    }

    /**
     * Writes is_need_tel, which getIsTelephone reads.
     */
    public void setPhoneCallFlag(int is_need_tel) {
        this.is_need_tel = is_need_tel;
    }

    public int getIsTelephone() {
        return is_need_tel;
    }

    public void setHasNewTalk(int has_new_talk) {
        this.has_new_talk = has_new_talk;
    }

    public int getNewTalk() {
        return has_new_talk;
    }

    public void setHasNewChapter(int has_new_chapter) {
        this.has_new_chapter = has_new_chapter;
    }

    public void setTelStage(int tel_stage) {
        this.tel_stage = tel_stage;
    }

    public int getNewChapter() {
        return has_new_chapter;
    }

    public int getTelStage() {
        return tel_stage;
    }

    /**
     * Returns update_date, the value set through setUpdateDate.
     */
    public long getUpdatedAt() {
        return update_date;
    }

    public String getCharacterName() {
        return character_name;
    }

    public String getFamilyName() {
        return family_name;
    }

    /**
     * Returns list_word, written through setLastMessage.
     */
    public String getLastMessage() {
        return list_word;
    }

}
