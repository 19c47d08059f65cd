// Stand-in for Realm Java 2.x (io.realm, not served for the JVM): conditions on one entity class,
// read against the live store (members under Realm's own names).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    interface Condition {
        boolean test(RealmObject row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** equalTo: the field holds the value (numbers compared by value). */
    public RealmQuery<E> equalTo(final String field, final Object value) {
        conditions.add(row -> Realm.sameValue(Realm.value(row, field), value));
        return this;
    }

    /** notEqualTo: the field does not hold the value (numbers compared by value). */
    public RealmQuery<E> notEqualTo(final String field, final Object value) {
        conditions.add(row -> !Realm.sameValue(Realm.value(row, field), value));
        return this;
    }

    /** greaterThanOrEqualTo on a number field. */
    public RealmQuery<E> greaterThanOrEqualTo(final String field, final long value) {
        conditions.add(row -> ((Number) Realm.value(row, field)).longValue() >= value);
        return this;
    }

    /** lessThanOrEqualTo on a number field. */
    public RealmQuery<E> lessThanOrEqualTo(final String field, final long value) {
        conditions.add(row -> ((Number) Realm.value(row, field)).longValue() <= value);
        return this;
    }

    /** findAll: live results in store order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, new ArrayList<>(conditions), Collections.<RealmResults.SortKey>emptyList());
    }

    /** findFirst: the first match, or null. */
    public E findFirst() {
        List<E> rows = findAll().rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The number of matches. */
    public long count() {
        return findAll().size();
    }

    /** findAllSorted: live results ascending on the field. */
    public RealmResults<E> findAllSorted(String field) {
        return findAll().sort(field);
    }

    /** findAllSorted: live results on the field in the given order. */
    public RealmResults<E> findAllSorted(String field, Sort order) {
        return findAll().sort(field, order);
    }
}
