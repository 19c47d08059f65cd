// Stand-in for Realm Java 2.x (io.realm, not served for the JVM): callback after a committed write.
package io.realm;

public interface RealmChangeListener<T> {
    /** Called with the watched results or object after a committed write changed them. */
    void onChange(T element);
}
