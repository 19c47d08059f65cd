/*
 * Keeps a CheckCharaCounts row per character holding the second value at which it is next due, and
 * lists rows whose time has passed. Reads use the DAO's own Realm, while each write opens a
 * transaction on it and hands the transaction's Realm to a package-private overload that does the
 * work. updateCount runs asynchronously and deleteByCharacterId synchronously.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;

public class CheckCharaCountsDao {
    private final Realm realm;

    public CheckCharaCountsDao() {
        realm = MyApplication.getRealm();
    }

    public CheckCharaCountsDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    private RealmQuery<CheckCharaCounts> query() {
        return this.realm.where(CheckCharaCounts.class);
    }

    /**
     * Uses the Realm given by the transaction, not the field, because Realm instances are
     * thread-confined and an async transaction runs on a background thread.
     */
    private RealmQuery<CheckCharaCounts> queryIn(Realm realm) {
        return realm.where(CheckCharaCounts.class);
    }

    public RealmResults<CheckCharaCounts> getAll() {
        return query().findAll();
    }

    public RealmResults<CheckCharaCounts> getDue() {
        // A row is due when estimated_time is at or below DateTimeUtil.nowSeconds(), so a row set
        // to exactly now is already returned.
        return query().lessThanOrEqualTo("estimated_time", DateTimeUtil.nowSeconds()).findAll();
    }

    public void updateCount(final int characterId, final long time) {
        // Returns before the write is applied, so a getDue call made straight after may still see
        // the old time.
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                updateCount(characterId, time, realm);
            }
        });
    }

    void updateCount(int characterId, long time, Realm realm) {
        // If no row exists for the character, one is created with the integer from RealmUtil.a as
        // its primary key; an existing row is reused, so repeated calls do not add rows.
        CheckCharaCounts model = queryIn(realm).equalTo("character_id", characterId).findFirst();
        if (model == null) {
            model = realm.createObject(CheckCharaCounts.class, Integer.valueOf(RealmUtil.a(realm, CheckCharaCounts.class)));
            model.setCharacterId(characterId);
        }
        // Stored without any offset.
        model.setEstimatedTime(time);
    }

    public void deleteByCharacterId(final int characterId) {
        // Blocks until the delete is committed.
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deleteByCharacterId(characterId, realm);
            }
        });
    }

    void deleteByCharacterId(int characterId, Realm realm) {
        // Removes every matching row; an unknown id deletes nothing.
        queryIn(realm).equalTo("character_id", characterId).findAll().deleteAllFromRealm();
    }
}
