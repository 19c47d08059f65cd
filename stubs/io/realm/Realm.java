// Stand-in for Realm Java 2.x (io.realm, not served for the JVM; 10.x needs native libraries): one
// shared in-memory store of the app's RealmObject entities, kept per class, with transactions, primary
// keys and change listeners. Members carry Realm's own names.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    /** Guards the store: held through a whole transaction and for every read. */
    static final ReentrantLock LOCK = new ReentrantLock();
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final List<Registration> LISTENERS = new ArrayList<>();
    /** Bumped at every committed write; results re-read the store when it has moved on. */
    static volatile long version;
    private static int depth;

    /** A write run by executeTransaction(...) / executeTransactionAsync(...). */
    public interface Transaction {
        /** Does the writes on the given Realm. */
        void execute(Realm realm);
    }

    /** Starts the default store, empty (it lives in memory for the life of the process). */
    public static void init(Context context) {
        LOCK.lock();
        try {
            STORE.clear();
            LISTENERS.clear();
            version++;
        } finally {
            LOCK.unlock();
        }
    }

    /** The default Realm. */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** A query over the stored objects of the class. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a new object of the class under the given primary key (which must be free). */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        LOCK.lock();
        try {
            E object = newInstance(clazz);
            Field pk = primaryKeyField(clazz);
            if (pk != null) {
                set(pk, object, primaryKey);
            }
            add(object);
            return object;
        } finally {
            LOCK.unlock();
        }
    }

    /** Runs the transaction now on this thread and commits it (the app also calls executeTransactionAsync for this). */
    public void executeTransaction(Transaction transaction) {
        LOCK.lock();
        depth++;
        try {
            transaction.execute(this);
        } finally {
            depth--;
            boolean outer = depth == 0;
            if (outer) {
                version++;
            }
            LOCK.unlock();
            if (outer) {
                notifyListeners();
            }
        }
    }

    /** Same as executeTransaction(transaction): runs it now on this thread and commits it (no background thread). */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /** Copies an unmanaged object into the store (its primary key must be free); returns the stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        LOCK.lock();
        try {
            @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) object.getClass();
            E copy = newInstance(clazz);
            copyFields(object, copy);
            add(copy);
            return copy;
        } finally {
            LOCK.unlock();
        }
    }

    /** Copies the object into the store, over the stored one with the same primary key if any. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        LOCK.lock();
        try {
            if (object.managed) {
                return object;
            }
            @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) object.getClass();
            Field pk = primaryKeyField(clazz);
            if (pk != null) {
                for (RealmObject stored : rows(clazz)) {
                    if (sameValue(get(pk, stored), get(pk, object))) {
                        copyFields(object, stored);
                        @SuppressWarnings("unchecked") E found = (E) stored;
                        return found;
                    }
                }
            }
            return copyToRealm(object);
        } finally {
            LOCK.unlock();
        }
    }

    /** Nothing to release for the in-memory store. */
    @Override
    public void close() {
    }

    // ----- store internals (package-private, used by RealmQuery, RealmResults, RealmObject) -----

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        return list;
    }

    static void remove(RealmObject object) {
        LOCK.lock();
        try {
            rows(object.getClass()).removeIf(row -> row == object);
            object.managed = false;
        } finally {
            LOCK.unlock();
        }
    }

    private static void add(RealmObject object) {
        Field pk = primaryKeyField(object.getClass());
        if (pk != null) {
            Object key = get(pk, object);
            for (RealmObject stored : rows(object.getClass())) {
                if (sameValue(get(pk, stored), key)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
            }
        }
        object.managed = true;
        rows(object.getClass()).add(object);
    }

    /** The stored (not @Ignore, not static) fields of the class by name. */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> map = FIELDS.get(clazz);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Field field : clazz.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                map.put(field.getName(), field);
            }
            FIELDS.put(clazz, map);
        }
        return map;
    }

    static Object value(RealmObject object, String fieldName) {
        Field field = fields(object.getClass()).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("No stored field " + fieldName + " in " + object.getClass().getSimpleName());
        }
        return get(field, object);
    }

    /** Equal values, numbers compared by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    /** The stored field values of the object (null once it has left the store). */
    static List<Object> snapshot(RealmObject object) {
        if (!object.managed) {
            return null;
        }
        List<Object> values = new ArrayList<>();
        for (Field field : fields(object.getClass()).values()) {
            values.add(get(field, object));
        }
        return values;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Field field : fields(from.getClass()).values()) {
            set(field, to, get(field, from));
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            Class<?> type = field.getType();
            if (value instanceof Number && type == int.class) {
                field.setInt(object, ((Number) value).intValue());
            } else if (value instanceof Number && type == long.class) {
                field.setLong(object, ((Number) value).longValue());
            } else {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- change listeners -----

    /** A listener on results or on one object, called on the thread (Looper) that added it. */
    private static final class Registration {
        final Object watched;
        final RealmChangeListener<Object> listener;
        final Looper looper;
        Object last;

        Registration(Object watched, RealmChangeListener<Object> listener) {
            this.watched = watched;
            this.listener = listener;
            this.looper = Looper.myLooper();
            this.last = state(watched);
        }
    }

    private static Object state(Object watched) {
        if (watched instanceof RealmResults) {
            List<Object> rows = new ArrayList<>();
            for (Object row : (RealmResults<?>) watched) {
                rows.add(System.identityHashCode(row));
                rows.add(snapshot((RealmObject) row));
            }
            return rows;
        }
        return snapshot((RealmObject) watched);
    }

    @SuppressWarnings("unchecked")
    static void addListener(Object watched, RealmChangeListener<?> listener) {
        LOCK.lock();
        try {
            LISTENERS.add(new Registration(watched, (RealmChangeListener<Object>) listener));
        } finally {
            LOCK.unlock();
        }
    }

    static void removeListener(Object watched, RealmChangeListener<?> listener) {
        LOCK.lock();
        try {
            for (int i = LISTENERS.size() - 1; i >= 0; i--) {
                Registration r = LISTENERS.get(i);
                if (r.watched == watched && r.listener == listener) {
                    LISTENERS.remove(i);
                }
            }
        } finally {
            LOCK.unlock();
        }
    }

    /** After a commit: calls each listener whose results or object changed. */
    private static void notifyListeners() {
        List<Registration> changed = new ArrayList<>();
        LOCK.lock();
        try {
            for (Registration r : LISTENERS) {
                Object now = state(r.watched);
                if (!Objects.equals(now, r.last)) {
                    r.last = now;
                    changed.add(r);
                }
            }
        } finally {
            LOCK.unlock();
        }
        for (final Registration r : changed) {
            if (r.looper == null) {
                r.listener.onChange(r.watched);
            } else {
                // as Realm 2.x: on the listener's Looper, after the committing code has run (a
                // commit on that same thread goes to the front of its queue)
                if (r.looper == Looper.myLooper()) {
                    new Handler(r.looper).postAtFrontOfQueue(() -> r.listener.onChange(r.watched));
                } else {
                    new Handler(r.looper).post(() -> r.listener.onChange(r.watched));
                }
            }
        }
    }
}
