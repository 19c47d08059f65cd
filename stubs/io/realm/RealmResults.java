// Stand-in for Realm Java 2.x (io.realm, not served for the JVM): live query results; each read sees
// the store as of the last committed write (members under Realm's own names).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    static final class SortKey {
        final String field;
        final Sort order;

        SortKey(String field, Sort order) {
            this.field = field;
            this.order = order;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<RealmQuery.Condition> conditions;
    private final List<SortKey> sortKeys;
    private List<E> cache;
    private long cacheVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, List<RealmQuery.Condition> conditions, List<SortKey> sortKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
        this.sortKeys = sortKeys;
    }

    /** The matching rows, read again from the store when a write was committed since the last read. */
    @SuppressWarnings("unchecked")
    List<E> rows() {
        Realm.LOCK.lock();
        try {
            if (cache == null || cacheVersion != Realm.version || Realm.LOCK.getHoldCount() > 1) {
                List<E> found = new ArrayList<>();
                for (RealmObject row : Realm.rows(clazz)) {
                    boolean match = true;
                    for (RealmQuery.Condition condition : conditions) {
                        match = match && condition.test(row);
                    }
                    if (match) {
                        found.add((E) row);
                    }
                }
                for (int i = sortKeys.size() - 1; i >= 0; i--) {
                    Collections.sort(found, comparator(sortKeys.get(i)));
                }
                cache = found;
                cacheVersion = Realm.version;
            }
            return cache;
        } finally {
            Realm.LOCK.unlock();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<RealmObject> comparator(final SortKey key) {
        return (x, y) -> {
            Comparable a = (Comparable) Realm.value(x, key.field);
            Comparable b = (Comparable) Realm.value(y, key.field);
            int c = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
            return key.order == Sort.DESCENDING ? -c : c;
        };
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** iterator: over the rows as they were when it was made, so a loop may delete or change them. */
    @Override
    public java.util.Iterator<E> iterator() {
        return java.util.Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /** first: the first row (throws when there is none). */
    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results");
        }
        return rows.get(0);
    }

    /** sort: new live results ascending on the field (the earlier order breaks ties). */
    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** sort: new live results on the field in the given order (the earlier order breaks ties). */
    public RealmResults<E> sort(String field, Sort order) {
        List<SortKey> keys = new ArrayList<>();
        keys.add(new SortKey(field, order));
        keys.addAll(sortKeys);
        return new RealmResults<>(realm, clazz, conditions, keys);
    }

    /** deleteAllFromRealm: removes every matching row from the store. */
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        for (E row : rows) {
            row.deleteFromRealm();
        }
        cache = null;
        return !rows.isEmpty();
    }

    /** Calls the listener (with these results) after each committed write that changed them. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Realm.addListener(this, listener);
    }

    /** Stops calling the listener. */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Realm.removeListener(this, listener);
    }
}
