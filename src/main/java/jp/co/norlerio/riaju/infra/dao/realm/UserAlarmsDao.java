/*
 * Stores user alarms, each with an id, a wakeup_time, a comma-separated day_of_week string and an
 * is_valid flag of 1 or 0. canAdd decides whether an alarm may be saved by comparing it with other
 * alarms at the same wakeup time. The other methods look alarms up, toggle is_valid and insert or
 * delete rows, each write in a transaction on the DAO's Realm or through an overload taking the
 * transaction's Realm.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;

import timber.log.Timber;

public class UserAlarmsDao {
    private final Realm realm;

    public UserAlarmsDao() {
        realm = MyApplication.getRealm();
    }

    public UserAlarmsDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    private RealmQuery<UserAlarms> query() {
        return this.realm.where(UserAlarms.class);
    }

    private RealmQuery<UserAlarms> queryIn(Realm realm) {
        return realm.where(UserAlarms.class);
    }

    public boolean canAdd(UserAlarms userAlarms) {
        // Other alarms are those whose id differs from this one, so an edited alarm is not
        // compared with its own stored row.
        RealmQuery<UserAlarms> query = query()
                .notEqualTo("id", userAlarms.getId())
                .equalTo("wakeup_time", userAlarms.getWakeupTime());
        // With no other alarm at that wakeup_time the days are never examined and the alarm can be
        // added.
        return (query.count() == 0)
                || hasNoDayConflict(userAlarms);
    }

    // True when no other alarm at the same wakeup time shares one of this alarm's days
    private boolean hasNoDayConflict(UserAlarms userAlarms) {
        // A day string of "null" or of all seven days overlaps any other alarm at the same time,
        // so with at least one such alarm present the answer is a conflict.
        if (TextUtils.equals(userAlarms.getDayOfWeek(), "null")
                || TextUtils.equals(userAlarms.getDayOfWeek(), "1,2,3,4,5,6,7")) {
            return false;
        }
        RealmQuery<UserAlarms> query = query()
                .notEqualTo("id", userAlarms.getId())
                .equalTo("wakeup_time", userAlarms.getWakeupTime());
        for (UserAlarms alarm : query.findAll()) {
            if (TextUtils.equals(userAlarms.getDayOfWeek(), "null")
                    || TextUtils.equals(userAlarms.getDayOfWeek(), "1,2,3,4,5,6,7")) {
                return false;
            }
            // Each day token of this alarm is tested with String.contains on the other alarm's day
            // string: "2,4" against "4,6" misses on "2", hits on "4" and returns false.
            for (String day : userAlarms.getDayOfWeek().split(",")) {
                Timber.i("day = %s", day);
                Timber.i("%s contains(day) = %s", alarm.getDayOfWeek(), alarm.getDayOfWeek().contains(day));
                if (alarm.getDayOfWeek().contains(day)) {
                    return false;
                }
            }
        }
        // Reached only when no other alarm at the same time contains any of this alarm's day
        // tokens.
        return true;
    }

    public UserAlarms findById(int id) {
        return query().equalTo("id", id).findFirst();
    }

    public UserAlarms findByWakeupAndDay(long time, String day) {
        // Exact string match on day_of_week, so "2,4" does not find a row stored as "4,2".
        return query().equalTo("wakeup_time", time).equalTo("day_of_week", day).findFirst();
    }

    public RealmResults<UserAlarms> getAll() {
        // Results are ordered by ascending wakeup_time.
        return query().findAll().sort("wakeup_time");
    }

    public RealmResults<UserAlarms> getValid() {
        // Only rows with is_valid 1 are returned, in wakeup_time order.
        return query().equalTo("is_valid", 1).findAll().sort("wakeup_time");
    }

    public void setValid(final int id, final boolean valid) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                setValid(id, valid, realm);
            }
        });
    }

    /**
     * The boolean is stored as 1 or 0 in is_valid.
     */
    void setValid(int id, boolean z, Realm realm) {
        ((UserAlarms) queryIn(realm).equalTo("id", id).findFirst()).setIsValid(z ? 1 : 0);
    }

    public void enable(final UserAlarms alarm) {
        this.realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate inserts the alarm or overwrites the row with its primary
                // key, and the valid flag is set on the object it returns.
                realm.copyToRealmOrUpdate(alarm).setIsValid(1);
            }
        });
    }

    public void add(final UserAlarms userAlarms) {
        // Synchronous, so the id has been written into userAlarms by the time add returns.
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The id is set inside the transaction, just before the alarm is passed to
                // realm.copyToRealm.
                userAlarms.setId(RealmUtil.a(realm, UserAlarms.class));
                // copyToRealm, unlike the OrUpdate call in enable, does not overwrite an existing
                // row with the same id; the stored alarm is marked valid.
                realm.copyToRealm(userAlarms).setIsValid(1);
            }
        });
    }

    public void deleteById(final int id) {
        // Blocks until the delete is committed.
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deleteById(id, realm);
            }
        });
    }

    /**
     * Deletes the first alarm matching the id.
     */
    void deleteById(int id, Realm realm) {
        ((UserAlarms) queryIn(realm).equalTo("id", id).findFirst()).deleteFromRealm();
    }
}
