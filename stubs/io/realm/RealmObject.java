// Stand-in for Realm Java 2.x (io.realm, not served for the JVM): base class of the stored entities.
package io.realm;

public abstract class RealmObject {
    /** True while the object is kept in the store. */
    transient boolean managed;

    /** Removes this object from the store. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    /** Calls the listener (with this object) after each committed write that changed it. */
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        Realm.addListener(this, listener);
    }

    /** Stops calling the listener. */
    public final <E extends RealmObject> void removeChangeListener(RealmChangeListener<E> listener) {
        Realm.removeListener(this, listener);
    }
}
