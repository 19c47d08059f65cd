/*
 * Reads and writes per-character, per-episode progress rows in Realm, with episode numbers 1 to 4
 * used throughout. Reads run on the DAO's own Realm, and some are filtered by an is_woman value
 * taken from the AF preference. Most writes wrap a package-visible apply or update method in a
 * transaction and hand it the transaction's Realm, so those methods can also run inside a
 * transaction the caller already holds. Rows are created by insertEpisode, or by
 * resetEpisodeStatus when the chosen episode has none; the other writers look up an existing row.
 * Some writers commit synchronously and others asynchronously, so a read right after an async call
 * may still see the old values.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.Tuple4;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * DAO: UserEpisodeHistories (read/write)
 */
public class UserEpisodeHistoriesDao {

    /**
     * Realm field names used in the queries; they must match the field names of
     * UserEpisodeHistories, or Realm rejects the query at runtime.
     */
    private static final String CHARACTER_ID = "character_id";
    private static final String EPISODE = "episode";
    private static final String IS_WOMAN = "is_woman";
    private static final String IS_COMPLETE = "is_complete";
    private static final String IS_PERFECT_COMPLETE = "is_perfect_complete";
    /**
     * AF is not a Realm field but the preference key that isWomanFlag reads.
     */
    private static final String AF = "af";

    /**
     * Used for every read and to open transactions; code inside a transaction uses the Realm
     * passed to the lambda instead.
     */
    private final Realm realm;

    public UserEpisodeHistoriesDao() {
        // Takes the application-wide Realm; the other constructor uses whatever Realm the caller
        // supplies.
        this.realm = MyApplication.getRealm();
    }

    public UserEpisodeHistoriesDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    // =========================================================================
    // ① Fetch / Query
    // =========================================================================

    private RealmQuery<UserEpisodeHistories> queryHistories() {
        return realm.where(UserEpisodeHistories.class);
    }

    /**
     * Queries through the Realm given by a transaction; inside executeTransactionAsync that Realm
     * belongs to the background thread, so the realm field cannot be used there.
     */
    private RealmQuery<UserEpisodeHistories> queryHistoriesIn(Realm r) {
        return r.where(UserEpisodeHistories.class);
    }

    /**
     * is_woman の検索値（pref key: af）
     */
    private int isWomanFlag() {
        // Turns the stored boolean into the 0/1 integer form of the is_woman column: true gives 1,
        // false gives 0.
        return PrefUtil.getBoolean(AF) ? 1 : 0;
    }

    /**
     * キャラ×話数の 1件を取得
     */
    public UserEpisodeHistories findHistory(int characterId, int episode) {
        // Matches on character and episode only, not on is_woman; returns null when no row
        // matches, and the first match if there are several.
        return queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();
    }

    /**
     * キャラ×話数のレコードが存在するか
     */
    public boolean hasHistory(int characterId, int episode) {
        // count() loads no objects; any matching row makes this true, whatever its is_woman or
        // completion flags.
        return queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .count() != 0;
    }

    /**
     * 話数（1..4）ごとの完了レコード数
     *
     * NOTE:
     * - is_woman フラグごとに数える
     */
    public Tuple4<Integer, Integer, Integer, Integer> countCompletedEpisodes() {
        // Each of the four counts runs its own query and reads the preference again. Only rows
        // with is_complete 1 and an is_woman equal to the current flag are counted; for example,
        // with the flag at 1 and two completed episode-1 rows stored with is_woman 1, count1 is 2.
        int count1 = (int) queryHistories()
                .equalTo(EPISODE, Integer.valueOf(1))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(IS_COMPLETE, Integer.valueOf(1))
                .count();

        int count2 = (int) queryHistories()
                .equalTo(EPISODE, Integer.valueOf(2))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(IS_COMPLETE, Integer.valueOf(1))
                .count();

        int count3 = (int) queryHistories()
                .equalTo(EPISODE, Integer.valueOf(3))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(IS_COMPLETE, Integer.valueOf(1))
                .count();

        int count4 = (int) queryHistories()
                .equalTo(EPISODE, Integer.valueOf(4))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(IS_COMPLETE, Integer.valueOf(1))
                .count();

        return new Tuple4<>(count1, count2, count3, count4);
    }

    /**
     * キャラごとの 1..4 話の story_progress を取り出す（レコードが無ければ 0）
     */
    public Tuple4<Integer, Integer, Integer, Integer> getEpisodeValues(int characterId) {
        // Each lookup also filters by the current is_woman flag, so rows for this character stored
        // with the other flag value count as missing here.
        UserEpisodeHistories h1 = queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(EPISODE, Integer.valueOf(1))
                .findFirst();

        UserEpisodeHistories h2 = queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(EPISODE, Integer.valueOf(2))
                .findFirst();

        UserEpisodeHistories h3 = queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(EPISODE, Integer.valueOf(3))
                .findFirst();

        UserEpisodeHistories h4 = queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(IS_WOMAN, Integer.valueOf(isWomanFlag()))
                .equalTo(EPISODE, Integer.valueOf(4))
                .findFirst();

        // A missing row yields 0; for example, rows only for episodes 1 and 2 with progress 5 and
        // 3 give (5, 3, 0, 0).
        int v1 = (h1 == null) ? 0 : h1.getStoryProgress();
        int v2 = (h2 == null) ? 0 : h2.getStoryProgress();
        int v3 = (h3 == null) ? 0 : h3.getStoryProgress();
        int v4 = (h4 == null) ? 0 : h4.getStoryProgress();

        return new Tuple4<>(v1, v2, v3, v4);
    }

    /**
     * 全 4 話が is_perfect_complete か
     */
    public boolean isPerfectComplete(int characterId) {
        // Not filtered by is_woman; true needs exactly four matching rows, so a character with
        // three perfect episodes gets false.
        return queryHistories()
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(IS_PERFECT_COMPLETE, Integer.valueOf(1))
                .count() == 4;
    }

    // =========================================================================
    // ② Commit (write)
    // =========================================================================

    /**
     * 既読化と raw_text 保存
     */
    public void saveEpisodeText(int characterId, int episode, @NonNull String rawText) {
        // Synchronous: the row is updated and committed before this returns.
        realm.executeTransaction(r -> updateEpisodeText(characterId, episode, rawText, r));
    }

    void updateEpisodeText(int characterId, int episode, @NonNull String rawText, Realm r) {
        // A row for this character and episode must already exist, for example one created by
        // insertEpisode, because the setters are called on the result without a null check.
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setIsRead(1);
        realmObject.setRawText(rawText);
    }

    /**
     * 既読化と story_status / raw_text 保存
     */
    public void saveEpisodeTextWithValue(int characterId, int episode, int storyProgressValue, @NonNull String rawText) {
        // The value is written to story_status; story_progress is not touched.
        realm.executeTransaction(r -> updateEpisodeTextWithValue(characterId, episode, storyProgressValue, rawText, r));
    }

    void updateEpisodeTextWithValue(int characterId, int episode, int storyProgressValue, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setIsRead(1);
        realmObject.setStoryStatus(storyProgressValue);
        realmObject.setRawText(rawText);
    }

    /**
     * 既読化
     */
    public void markEpisodeRead(int characterId, int episode) {
        // Synchronous, like saveEpisodeText, but only is_read changes.
        realm.executeTransaction(r -> applyEpisodeRead(characterId, episode, r));
    }

    void applyEpisodeRead(int characterId, int episode, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setIsRead(1);
    }

    /**
     * raw_text を保存
     */
    public void saveEpisodeLine(int characterId, int episode, @NonNull String rawText) {
        // Asynchronous: this returns before the write commits. The lambda captures only ints and
        // the string, not managed objects, because it runs on another thread.
        realm.executeTransactionAsync(r -> applyEpisodeLine(characterId, episode, rawText, r));
    }

    void applyEpisodeLine(int characterId, int episode, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setRawText(rawText);
    }

    /**
     * 進捗反映
     *  - 既読フラグ: 0
     *  - story_status: resultCode
     *  - story_progress: delta 加算
     *  - raw_text 更新
     */
    public void addEpisodeProgress(int characterId, int episode, int storyProgressDelta, int resultCode, @NonNull String rawText) {
        // resultCode is passed before storyProgressDelta here, which matches the parameter order
        // of applyEpisodeProgress rather than the order of this method.
        realm.executeTransactionAsync(r -> applyEpisodeProgress(characterId, episode, resultCode, storyProgressDelta, rawText, r));
    }

    void applyEpisodeProgress(int characterId, int episode, int resultCode, int storyProgressDelta, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        // Clears is_read while it records the result, the reverse of the other writers, which set
        // it to 1.
        realmObject.setIsRead(0);
        realmObject.setStoryStatus(resultCode);
        // Adds to the stored value instead of replacing it: a stored 10 with delta 3 becomes 13,
        // and a negative delta lowers it.
        realmObject.setStoryProgress(realmObject.getStoryProgress() + storyProgressDelta);
        realmObject.setRawText(rawText);
    }

    /**
     * 完了時：既読 / story_status / 完了 / is_perfect_complete / raw_text
     */
    public void saveEpisodeFlags(int characterId, int episode, boolean isPerfectComplete, int resultCode, @NonNull String rawText) {
        // Synchronous, so the completion flags are committed before the caller continues.
        realm.executeTransaction(r -> applyEpisodeFlags(characterId, episode, resultCode, isPerfectComplete, rawText, r));
    }

    void applyEpisodeFlags(int characterId, int episode, int resultCode, boolean isPerfectComplete, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setIsRead(1);
        realmObject.setStoryStatus(resultCode);
        // is_complete becomes 1 whatever resultCode is.
        realmObject.setIsComplete(1);

        // 一度 perfect になったものは上書きしない
        if (realmObject.getIsPerfectComplete() == 0) {
            realmObject.setIsPerfectComplete(isPerfectComplete ? 1 : 0);
        }

        realmObject.setRawText(rawText);
    }

    /**
     * story_status / raw_text 保存
     */
    public void saveEpisodeValue(int characterId, int episode, int valueReal, @NonNull String rawText) {
        // saveEpisodeValueAlt and saveEpisodeValueOther make the same asynchronous update of
        // story_status and raw_text; only the method names differ.
        realm.executeTransactionAsync(r -> applyEpisodeValue(characterId, episode, valueReal, rawText, r));
    }

    void applyEpisodeValue(int characterId, int episode, int valueReal, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setStoryStatus(valueReal);
        realmObject.setRawText(rawText);
    }

    /**
     * story_status / raw_text 保存
     */
    public void saveEpisodeValueAlt(int characterId, int episode, int valueReal, @NonNull String rawText) {
        realm.executeTransactionAsync(r -> applyEpisodeValueAlt(characterId, episode, valueReal, rawText, r));
    }

    void applyEpisodeValueAlt(int characterId, int episode, int valueReal, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setStoryStatus(valueReal);
        realmObject.setRawText(rawText);
    }

    /**
     * story_status / raw_text 保存
     */
    public void saveEpisodeValueOther(int characterId, int episode, int valueReal, @NonNull String rawText) {
        realm.executeTransactionAsync(r -> applyEpisodeValueOther(characterId, episode, valueReal, rawText, r));
    }

    void applyEpisodeValueOther(int characterId, int episode, int valueReal, @NonNull String rawText, Realm r) {
        UserEpisodeHistories realmObject = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(episode))
                .findFirst();

        realmObject.setStoryStatus(valueReal);
        realmObject.setRawText(rawText);
    }

    /**
     * 指定話数を story_status=1 でやり直す
     */
    public void saveEpisodeStatusOne(int characterId, int episode, @NonNull String rawText) {
        // Both status helpers pass a fixed story_status to saveEpisodeStatus, which does the reset
        // asynchronously.
        saveEpisodeStatus(characterId, episode, 1, rawText);
    }

    /**
     * 指定話数を story_status=2 でやり直す
     */
    public void saveEpisodeStatusTwo(int characterId, int episode, @NonNull String rawText) {
        saveEpisodeStatus(characterId, episode, 2, rawText);
    }

    private void saveEpisodeStatus(int characterId, int episode, int flagType, @NonNull String rawText) {
        realm.executeTransactionAsync(r -> resetEpisodeStatus(characterId, episode, flagType, rawText, r));
    }

    void resetEpisodeStatus(int characterId, int episode, int flagType, @NonNull String rawText, Realm r) {
        // All four rows are fetched first; any of them may be null, and each is changed only when
        // it exists.
        UserEpisodeHistories migu01 = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(1))
                .findFirst();

        UserEpisodeHistories migu02 = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(2))
                .findFirst();

        UserEpisodeHistories migu03 = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(3))
                .findFirst();

        UserEpisodeHistories migu04 = queryHistoriesIn(r)
                .equalTo(CHARACTER_ID, Integer.valueOf(characterId))
                .equalTo(EPISODE, Integer.valueOf(4))
                .findFirst();

        // 指定話数より後の話数の完了フラグを落とし、指定話数のレコードを対象にする
        UserEpisodeHistories target = null;
        // For episode 2, is_complete is cleared on rows 3 and 4 and then row 2 is reset. Any other
        // value than 1 to 3, such as 0 or 5, goes to default and targets row 4; if a row has to be
        // created there, it keeps the passed episode number.
        switch (episode) {
            case 1:
                if (migu04 != null) migu04.setIsComplete(0);
                if (migu03 != null) migu03.setIsComplete(0);
                if (migu02 != null) migu02.setIsComplete(0);
                target = migu01;
                break;

            case 2:
                if (migu04 != null) migu04.setIsComplete(0);
                if (migu03 != null) migu03.setIsComplete(0);
                target = migu02;
                break;

            case 3:
                if (migu04 != null) migu04.setIsComplete(0);
                target = migu03;
                break;

            default:
                target = migu04;
                break;
        }

        // If the selected episode has no row, one is created with only characterId and the passed
        // episode number, with is_woman taken from the character id as in insertEpisode. The
        // assignments below fill in the rest, but is_perfect_complete is not set.
        if (target == null) {
            target = r.createObject(UserEpisodeHistories.class, RealmUtil.a(r, UserEpisodeHistories.class));
            target.setCharacterId(characterId);
            target.setIsWoman(CharacterUtil.isListedId(characterId) ? 1 : 0);
            target.setEpisode(episode);
        }

        // The reset sets progress, is_read, is_complete and is_first_challenge to 0, while
        // insertEpisode sets is_first_challenge to 1; an existing row keeps its
        // is_perfect_complete.
        target.setStoryStatus(flagType);
        target.setStoryProgress(0);
        target.setIsRead(0);
        target.setIsFirstChallenge(0);
        target.setIsComplete(0);
        target.setRawText(rawText);
    }

    // =========================================================================
    // ③ Create (init insert)
    // =========================================================================

    public void initFirstEpisode(int characterId, @NonNull String rawText) {
        // Creates episode 1 with story_status 1. initSecondEpisode also creates episode 1, but
        // with story_status 2.
        insertEpisode(characterId, 1, 1, rawText);
    }

    public void initSecondEpisode(int characterId, @NonNull String rawText) {
        insertEpisode(characterId, 1, 2, rawText);
    }

    public void initEpisodeStatus(int characterId, int episode, @NonNull String rawText) {
        insertEpisode(characterId, episode, 1, rawText);
    }

    public void initEpisodeStatusTwo(int characterId, int episode, @NonNull String rawText) {
        insertEpisode(characterId, episode, 2, rawText);
    }

    /**
     * Inserts without checking for an existing row, so calling it twice for the same character and
     * episode adds a second row, which findFirst-based lookups then may or may not return.
     */
    private void insertEpisode(int characterId, int episode, int storyStatus, @NonNull String rawText) {
        realm.executeTransaction(r -> {
            UserEpisodeHistories newHis = r.createObject(UserEpisodeHistories.class, RealmUtil.a(r, UserEpisodeHistories.class));

            newHis.setCharacterId(characterId);
            // is_woman comes from the character id through CharacterUtil.isListedId, not from the
            // AF preference that the reads filter on.
            newHis.setIsWoman(CharacterUtil.isListedId(characterId) ? 1 : 0);
            newHis.setEpisode(episode);

            newHis.setStoryStatus(storyStatus);
            newHis.setStoryProgress(0);
            newHis.setIsRead(0);
            // A new row starts with is_first_challenge 1; resetEpisodeStatus later sets it to 0.
            newHis.setIsFirstChallenge(1);
            newHis.setIsComplete(0);
            newHis.setIsPerfectComplete(0);

            newHis.setRawText(rawText);
        });
    }
}
