/*
 * Tracks per character the second value after which its replies are next checked, listing rows
 * whose time has come. Public writes open a transaction on the DAO's Realm and delegate to
 * package-private overloads that take the transaction's Realm, so both forms act on the same rows.
 * updateReplies is asynchronous and deleteByCharacterId synchronous.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;

public class CheckRepliesDao {
    private final Realm realm;

    public CheckRepliesDao() {
        realm = MyApplication.getRealm();
    }

    public CheckRepliesDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    private RealmQuery<CheckReplies> query() {
        return this.realm.where(CheckReplies.class);
    }

    /**
     * The transaction's Realm must be used here since async transactions run on another thread
     * than the field's instance.
     */
    private RealmQuery<CheckReplies> queryIn(Realm realm) {
        return realm.where(CheckReplies.class);
    }

    public RealmResults<CheckReplies> getAll() {
        return query().findAll();
    }

    public RealmResults<CheckReplies> getDue() {
        // Compares estimated_time with DateTimeUtil.nowSeconds(); equal counts as due.
        return query().lessThanOrEqualTo("estimated_time", DateTimeUtil.nowSeconds()).findAll();
    }

    public void updateReplies(final int characterId, final long time) {
        // The update lands later on a background thread, not when this returns.
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                updateReplies(characterId, time, realm);
            }
        });
    }

    void updateReplies(int characterId, long time, Realm realm) {
        // Reuses the character's first row or creates one with the RealmUtil.a value as primary
        // key, keeping repeated updates to one row.
        CheckReplies model = queryIn(realm).equalTo("character_id", characterId).findFirst();
        if (model == null) {
            model = realm.createObject(CheckReplies.class, Integer.valueOf(RealmUtil.a(realm, CheckReplies.class)));
            model.setCharacterId(characterId);
        }
        // A fixed 20 is added to the given time, so time 1000 is stored as 1020 and getDue returns
        // the row only once now reaches 1020.
        model.setEstimatedTime(20 + time);
    }

    public void deleteByCharacterId(final int characterId) {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deleteByCharacterId(characterId, realm);
            }
        });
    }

    void deleteByCharacterId(int characterId, Realm realm) {
        // Deletes all rows with this character id, none if it is absent.
        queryIn(realm).equalTo("character_id", characterId).findAll().deleteAllFromRealm();
    }
}
