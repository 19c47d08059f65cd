/*
 * Schedules a voice per character: each CheckVoices row holds a character id, an is_woman flag, a
 * voice id and the time it becomes due. findNext picks the earliest due row whose is_woman equals
 * the flag read from the "af" preference, and postpone pushes a character's time forward. Reads
 * use the DAO's Realm; each write runs in an async transaction on it and delegates to a
 * package-private overload using the transaction's Realm. Every write here, including delete, is
 * asynchronous, so reads straight after may not see it.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckVoices;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class CheckVoicesDao {
    private final Realm realm;

    public CheckVoicesDao() {
        realm = MyApplication.getRealm();
    }

    public CheckVoicesDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    /**
     * Turns the "af" preference into the 1 or 0 stored in is_woman so it can be matched by
     * equalTo.
     */
    private int womanFlag() {
        return PrefUtil.getBoolean("af") ? 1 : 0;
    }

    /**
     * Public, unlike the other DAOs, so callers can build further filters on the DAO's Realm.
     */
    public RealmQuery<CheckVoices> query() {
        return this.realm.where(CheckVoices.class);
    }

    private RealmQuery<CheckVoices> queryIn(Realm realm) {
        return realm.where(CheckVoices.class);
    }

    public boolean exists(int characterId) {
        // True only for exactly one row, so two rows for one character give false.
        return query().equalTo("character_id", characterId).count() == 1;
    }

    public CheckVoices findNext() {
        RealmQuery<CheckVoices> query = query()
                .equalTo("is_woman", womanFlag())
                .lessThanOrEqualTo("estimated_time", DateTimeUtil.nowSeconds());
        // count() is checked first so that no-match returns null instead of calling first() on
        // empty results.
        if (query.count() == 0) {
            return null;
        } else {
            // Earliest due time wins: due rows at 50 and 100 return the row at 50.
            return query.findAllSorted("estimated_time").first();
        }
    }

    public CheckVoices findByCharacterId(int characterId) {
        // Returns null both when the character has no row and when its row is not yet due.
        return query()
                .equalTo("character_id", characterId)
                .lessThanOrEqualTo("estimated_time", DateTimeUtil.nowSeconds())
                .findFirst();
    }

    public void saveVoice(final int characterId, final int woman, final long date) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The last two arguments swap order here; the public method's third argument ends
                // up as the voice id and its second as the time.
                saveVoice(characterId, date, woman, realm);
            }
        });
    }

    void saveVoice(int characterId, long date, int woman, Realm realm) {
        CheckVoices model = queryIn(realm).equalTo("character_id", characterId).findFirst();
        if (model == null) {
            // A new row takes the RealmUtil.a value as primary key.
            model = realm.createObject(CheckVoices.class, Integer.valueOf(RealmUtil.a(realm, CheckVoices.class)));
            model.setCharacterId(characterId);
            // is_woman is set only when the row is created, from CharacterUtil.isListedId; an
            // existing row keeps its flag.
            model.setIsWoman(CharacterUtil.isListedId(characterId) ? 1 : 0);
        }
        // Time and voice id are overwritten on every call, new or existing row.
        model.setEstimatedTime(date);
        model.setVoiceId(woman);
    }

    public void postpone(final int characterId) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                postpone(characterId, realm);
            }
        });
    }

    void postpone(int characterId, Realm realm) {
        CheckVoices model = queryIn(realm).equalTo("character_id", characterId).findFirst();
        if (model != null) {
            // Moves the time 300 seconds ahead. A character with no row is left
            // unchanged.
            model.setEstimatedTime(DateTimeUtil.afterSeconds(300));
        }
    }

    public void deleteByCharacterId(final int characterId) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deleteByCharacterId(characterId, realm);
            }
        });
    }

    void deleteByCharacterId(int characterId, Realm realm) {
        // Removes all rows for the character; nothing if none exist.
        queryIn(realm).equalTo("character_id", characterId).findAll().deleteAllFromRealm();
    }
}
