/*
 * Stores and reads UserTimelines rows in Realm. saveTimeline copies a Timelines entity into a new
 * row, findRecentTimelines returns the newest rows whose is_woman matches the 0/1 flag from the
 * "af" preference, and deleteEpisode removes a character's rows from a given episode onward.
 * Writes run in async transactions that use the transaction's own Realm, while reads use the Realm
 * held by the DAO.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmUtil;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Timelines;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class UserTimelinesDao {
    private final Realm realm;

    public UserTimelinesDao() {
        realm = MyApplication.getRealm();
    }

    public UserTimelinesDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    /**
     * Public, unlike the private query helper in UserStatesDao, so callers can build their own
     * queries on the held Realm.
     */
    public RealmQuery<UserTimelines> userTimelinesQuery() {
        return realm.where(UserTimelines.class);
    }

    private RealmQuery<UserTimelines> userTimelinesQueryIn(Realm realm) {
        return realm.where(UserTimelines.class);
    }

    private int getGenderFlag() {
        return PrefUtil.getBoolean("af") ? 1 : 0;
    }

    public int countByGender() {
        return (int) userTimelinesQuery().equalTo("is_woman", getGenderFlag()).count();
    }

    public List<UserTimelines> findRecentTimelines(int limit) {
        List<UserTimelines> timelines;
        // Counting first lets an empty result skip the sorted query and keeps the subList bound
        // within the result size.
        final int totalCountByGender = countByGender();
        if (totalCountByGender == 0) {
            timelines = new ArrayList<>();
        } else {
            // Newest ids come first, cut to min(count, limit): 12 rows with limit 5 give the 5
            // newest, and 3 rows with limit 5 give all 3. A negative limit makes subList throw,
            // and the returned objects stay tied to this DAO's Realm.
            timelines = userTimelinesQuery()
                .equalTo("is_woman", getGenderFlag())
                .findAllSorted("id", Sort.DESCENDING)
                .subList(0, totalCountByGender < limit ? totalCountByGender : limit);
        }
        return timelines;
    }

    /**
     * is_woman is derived exactly as in UserStatesDao.createCharacter, so the "af" filter matches
     * both tables alike. characterName comes from the caller, not from timelines.
     */
    public void saveTimeline(final Timelines timelines, final String characterName) {
        // Async, so the new row is not visible until the background transaction commits, and
        // timelines is read on that background thread.
        realm.executeTransactionAsync(realm -> {
            final UserTimelines userTimelines = realm.createObject(UserTimelines.class, RealmUtil.a(realm, UserTimelines.class));
            // Field mapping: ownerId to character id, targetId to episode, kind to chat count,
            // position to has-image, title to image name, body to word.
            userTimelines.setCharacterId(timelines.ownerId);
            userTimelines.setIsWoman(CharacterUtil.isListedId(timelines.ownerId) ? 1 : 0);
            userTimelines.setEpisode(timelines.targetId);
            userTimelines.setChatCount(timelines.kind);
            userTimelines.setHasImage(timelines.position);
            userTimelines.setCharacterName(characterName);
            userTimelines.setImageName(timelines.title);
            userTimelines.setWord(timelines.body);
            userTimelines.setCreatedAt(DateTimeUtil.nowSeconds());
        });
    }

    /**
     * キャラクターとエピソードの条件に合うタイムラインを削除
     */
    public void deleteEpisode(final int characterId, final int episode) {
        realm.executeTransactionAsync(realm -> deleteEpisodeIn(characterId, episode, realm));
    }

    void deleteEpisodeIn(final int characterId, final int episode, final Realm realm) {
        // Deletes the given episode and every later one: episode 3 removes 3, 4, 5 and onward for
        // that character and keeps 1 and 2; when nothing matches, nothing is deleted.
        userTimelinesQueryIn(realm)
            .equalTo("character_id", characterId)
            .greaterThanOrEqualTo("episode", episode)
            .findAll()
            .deleteAllFromRealm();
    }
}
