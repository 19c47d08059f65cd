/*
 * Reads and updates per-character UserStates records in Realm, keyed by the character_id column.
 * Most reads filter is_woman by a 0/1 flag derived from the boolean preference "af", so that one
 * preference drives the lists and counts. Each update is a public method that opens a transaction,
 * either sync or async, and delegates to a package-private ...In method that works on the Realm
 * handed to that transaction. The ...In methods can also be called inside a transaction the caller
 * already holds. A tel_stage of 8 acts as final: setFinalMessage writes it and the progress
 * setters leave it alone.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmUtil;
import io.realm.Sort;

import java.util.Locale;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class UserStatesDao {
    /**
     * Realm used for reads and to start transactions; a Realm instance is confined to the thread
     * that opened it, so reads through this DAO belong on that thread.
     */
    private final Realm realm;

    /**
     * Uses the application-wide Realm from MyApplication; the other constructor takes an explicit
     * instance instead.
     */
    public UserStatesDao() {
        realm = MyApplication.getRealm();
    }

    public UserStatesDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    /**
     * Maps the "af" preference to 1 or 0, the encoding stored in is_woman; it is read on every
     * call, so a changed preference applies from the next query on.
     */
    private int getGenderFlag() {
        return PrefUtil.getBoolean("af") ? 1 : 0;
    }

    private RealmQuery<UserStates> userStatesQuery() {
        return realm.where(UserStates.class);
    }

    /**
     * Queries the given Realm rather than the field, because an async transaction runs on a
     * background thread with its own Realm instance.
     */
    private RealmQuery<UserStates> userStatesQueryIn(@NonNull Realm realm) {
        return realm.where(UserStates.class);
    }

    /**
     * 選択しているお相手プロフィールを検索
     * @return　お相手プロフィールの一覧
     */
    public RealmResults<UserStates> findByGender() {
        return userStatesQuery().equalTo("is_woman", getGenderFlag()).findAll();
    }

    public RealmResults<UserStates> findByGenderSortedByFamilyNameThenGender() {
        // No is_woman filter is applied, so records with both flag values are returned; the second
        // sort orders the results by is_woman after the first ordered them by family_name.
        return userStatesQuery().findAll().sort("family_name").sort("is_woman");
    }

    public RealmResults<UserStates> findByGenderSortedByFamilyName() {
        return userStatesQuery().equalTo("is_woman", getGenderFlag()).findAll().sort("family_name");
    }

    public RealmResults<UserStates> findByGenderSortedByUpdateDate() {
        // Newest update_date first; setBadEnd and setFinalMessage store day-based values from
        // DateTimeUtil instead of the current time, which shifts those records in this order.
        return userStatesQuery().equalTo("is_woman", getGenderFlag()).findAll().sort("update_date", Sort.DESCENDING);
    }

    public boolean hasPhoneStageReached() {
        // Looks at records with both flag values; true as soon as any one has a tel_stage of 4 or
        // more.
        return (int) userStatesQuery().greaterThanOrEqualTo("tel_stage", 4).count() >= 1;
    }

    public int countPhoneStages() {
        // A record at tel_stage 8 matches both terms and counts twice, so records at stages 4, 6
        // and 8 give 1 + 1 + (1 + 1) = 4.
        return (int) userStatesQuery().equalTo("is_woman", getGenderFlag()).greaterThanOrEqualTo("tel_stage", 4).count()
            + (int) userStatesQuery().equalTo("is_woman", getGenderFlag()).equalTo("tel_stage", 8).count();
    }

    public UserStates findByCharacterId(int characterId) {
        // findFirst yields null when no record has this character_id, so callers must handle a
        // missing character.
        return userStatesQuery()
            .equalTo("character_id", characterId)
            .findFirst();
    }

    public boolean existsCharacter(int characterId) {
        // Exactly one match is required: zero matches, or two records with the same character_id,
        // both give false.
        return userStatesQuery()
            .equalTo("character_id", characterId)
            .count() == 1;
    }

    public int countNewTalks() {
        // markNewTalk, notifyStampSent, updateCharacterMessage, resetCharacterState and
        // createCharacter raise has_new_talk, while updates such as clearNewTalk, setPlainMessage
        // and setEpisodeProgress clear it.
        return (int) userStatesQuery().equalTo("is_woman", getGenderFlag()).equalTo("has_new_talk", 1).count();
    }

    public int countByGenderFlag() {
        return (int) userStatesQuery().equalTo("is_woman", getGenderFlag()).count();
    }

    public int countByWomanFlag(boolean isWoman) {
        // Unlike countByGenderFlag, the flag comes from the argument and the preference is
        // ignored.
        return (int) userStatesQuery().equalTo("is_woman", (isWoman ? 1 : 0)).count();
    }

    public int countAll() {
        return (int) userStatesQuery().count();
    }

    // ---------- UPDATE ----------

    public void clearNewTalk(final int characterId) {
        // Async: this returns before the write commits, so a read made straight after may still
        // see has_new_talk 1. Realm requires a Looper thread for async transactions, and the
        // lambda's realm shadows the field.
        realm.executeTransactionAsync(realm -> clearNewTalkIn(characterId, realm));
    }

    /**
     * Precondition for this and every other ...In method: a record with characterId exists.
     * Otherwise findFirst returns null, the setter throws and the transaction is cancelled.
     */
    void clearNewTalkIn(final int characterId, final Realm realm) {
        userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst()
            .setHasNewTalk(0);
    }

    public void markNewTalk(final int characterId) {
        // Synchronous, unlike clearNewTalk: the flag is committed when this returns, and the
        // calling thread blocks for the write.
        realm.executeTransaction(realm -> markNewTalkIn(characterId, realm));
    }

    void markNewTalkIn(final int characterId, final Realm realm) {
        userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst()
            .setHasNewTalk(1);
    }

    public void notifyStampSent(final int characterId, @NonNull final String destination) {
        realm.executeTransaction(realm -> notifyStampSentIn(characterId, destination, realm));
    }

    void notifyStampSentIn(final int characterId, @NonNull final String destination, final Realm realm ) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(1);
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        // destination is inserted into the %s at the start of the fixed sentence.
        userStates.setLastMessage(String.format(Locale.JAPANESE, "%sがスタンプを送信しました", destination));
    }

    public void updateCharacterMessage(final int characterId, final int badEndStage, @NonNull final String destination) {
        realm.executeTransaction(realm -> updateCharacterMessageIn(characterId, badEndStage, destination, realm));
    }

    /**
     * badEndStage is stored unchanged, so passing 0 clears the bad-end value; destination is
     * stored verbatim as the last message.
     */
    void updateCharacterMessageIn(final int characterId, final int badEndStage, @NonNull final String destination, final Realm realm) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setIsBadEnd(badEndStage);
        userStates.setHasNewTalk(1);
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        userStates.setLastMessage(destination);
    }

    public void markStampSent(final int characterId) {
        realm.executeTransactionAsync(realm -> markStampSentIn(characterId, realm));
    }

    /**
     * Unlike notifyStampSentIn, has_new_talk is left untouched and the fixed message carries no
     * sender.
     */
    void markStampSentIn(final int characterId, final Realm realm) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        userStates.setLastMessage("スタンプを送信しました");
    }

    public void setPlainMessage(final int characterId, @NonNull final String message) {
        realm.executeTransactionAsync(realm -> setPlainMessageIn(characterId, message, realm));
    }

    /**
     * Clears has_new_talk while stamping the current time, so the record rises in the update_date
     * order without adding to countNewTalks.
     */
    void setPlainMessageIn(final int characterId, @NonNull final String message, final Realm realm) {
        UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(0);
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        userStates.setLastMessage(message);
    }

    // 電話イベント発生
    public void setPhoneInvitation(final int characterId) {
        realm.executeTransaction(realm -> setPhoneInvitationIn(characterId, realm));
    }

    void setPhoneInvitationIn(final int characterId, final Realm realm) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(0);
        // Only resetCharacterState sets the phone-call flag back to 0.
        userStates.setPhoneCallFlag(1);
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        // The text is chosen by the record's own is_woman value, not by the preference flag.
        userStates.setLastMessage(userStates.getIsWoman() == 1
            ? "彼女から電話の予感♡！"
            : "彼から電話の予感♡！");
    }

    public void setBadEnd(final int characterId) {
        realm.executeTransactionAsync(realm -> setBadEndIn(characterId, realm));
    }

    void setBadEndIn(final int characterId, final Realm realm) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        // The current time is not used here, so where this record falls in the update_date order
        // depends on the value DateTimeUtil returns.
        userStates.setUpdateDate(DateTimeUtil.startOfLongRangeDay());
        userStates.setLastMessage("BAD END…今すぐやり直そう！");
    }

    public void setEpisodeProgress(final int characterId, final int episode) {
        realm.executeTransactionAsync(realm -> setEpisodeProgressIn(characterId, episode, realm));
    }

    void setEpisodeProgressIn(final int characterId, final int episode, final Realm realm) {
        final UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(0);
        // 電話段階が 8 に達していれば進捗を上書きしない
        if (userStates.getTelStage() != 8) {
            // Any stage other than 8 is replaced by episode even when episode is lower: stage 5
            // with episode 2 gives 2.
            userStates.setTelStage(episode);
        }
    }

    public void setMessageAndProgress(final int characterId, final int episode, @NonNull final String message) {
        // The argument order differs from the ...In method, where message comes before episode.
        realm.executeTransactionAsync(realm -> setMessageAndProgressIn(characterId, message, episode, realm));
    }

    /**
     * Same tel_stage rule as setEpisodeProgressIn; this also raises has_new_chapter and leaves
     * update_date unchanged.
     */
    void setMessageAndProgressIn(final int characterId, @NonNull final String message, final int episode, final Realm realm) {
        UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(0);
        userStates.setHasNewChapter(1);
        userStates.setLastMessage(message);
        if (userStates.getTelStage() != 8) {
            userStates.setTelStage(episode);
        }
    }

    public void setFinalMessage(final int characterId, @NonNull final String message) {
        realm.executeTransactionAsync(realm -> setFinalMessageIn(characterId, message, realm));
    }

    void setFinalMessageIn(final int characterId, @NonNull final String message, final Realm realm) {
        UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setHasNewTalk(0);
        userStates.setHasNewChapter(0);
        userStates.setLastMessage(message);
        // Writing 8 freezes tel_stage: later progress setters skip it, resetCharacterState does
        // not touch it, and hasPhoneStageReached becomes true.
        userStates.setTelStage(8);
        userStates.setUpdateDate(DateTimeUtil.startOfShortRangeDay());
    }

    public void setPhoneCallReady(final int characterId) {
        realm.executeTransactionAsync(realm -> setPhoneCallReadyIn(characterId, realm));
    }

    /**
     * Shows the same message as setPhoneInvitationIn, but leaves the phone-call flag and
     * has_new_talk unchanged and clears has_new_chapter.
     */
    void setPhoneCallReadyIn(final int characterId, final Realm realm) {
        UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        userStates.setHasNewChapter(0);
        userStates.setLastMessage(userStates.getIsWoman() == 1
            ? "彼女から電話の予感♡！"
            : "彼から電話の予感♡！");
    }

    public void resetCharacterState(final int characterId, final int episode, @NonNull final String destination) {
        realm.executeTransactionAsync(realm -> resetCharacterStateIn(characterId, episode, destination, realm));
    }

    /**
     * Rolls the character back to episode and clears the phone-call and bad-end flags, but keeps
     * tel_stage and does not touch timeline rows.
     */
    void resetCharacterStateIn(final int characterId, final int episode, @NonNull final String destination, final Realm realm) {
        UserStates userStates = userStatesQueryIn(realm)
            .equalTo("character_id", characterId)
            .findFirst();
        userStates.setEpisode(episode);
        userStates.setPhoneCallFlag(0);
        userStates.setIsBadEnd(0);
        userStates.setHasNewTalk(1);
        userStates.setHasNewChapter(0);
        userStates.setUpdateDate(DateTimeUtil.nowSeconds());
        userStates.setLastMessage(destination);
    }

    // ---------- INSERT  ----------

    /**
     * プロフィールの登録
     */
    public void createCharacter(final int characterId, @NonNull final String characterName) {
        // Synchronous, so the record exists when this returns; no check for an existing record
        // with this characterId is made here.
        realm.executeTransaction(realm -> {
            final UserStates userStates = realm.createObject(UserStates.class, RealmUtil.a(realm, UserStates.class));
            userStates.setCharacterId(characterId);
            userStates.setCharacterName(CharacterUtil.getKanjiName(characterId));
            // The kana reading goes into family_name, the key used by the family_name sorts above.
            userStates.setFamilyName(CharacterUtil.getKanaReading(characterId));
            userStates.setIsWoman(CharacterUtil.isListedId(characterId) ? 1 : 0);
            // Starting state: episode 1, no phone call or bad end, tel_stage 0, and an unread talk
            // raised.
            userStates.setEpisode(1);
            userStates.setPhoneCallFlag(0);
            userStates.setIsBadEnd(0);
            userStates.setHasNewTalk(1);
            userStates.setHasNewChapter(0);
            userStates.setTelStage(0);
            userStates.setUpdateDate(DateTimeUtil.nowSeconds());
            // The characterName argument becomes the first last-message text, while the name
            // column comes from CharacterUtil.getKanjiName.
            userStates.setLastMessage(characterName);
        });
    }
}
