// Stand-in for Realm Java 2.x (io.realm, not served for the JVM): sort order of query results.
package io.realm;

public enum Sort {
    /** Smallest value first. */
    ASCENDING,
    /** Largest value first. */
    DESCENDING
}
