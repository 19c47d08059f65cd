/*
 * Holds three values of unrelated types in public final fields that the constructor sets once;
 * nulls are stored as given.
 */
package jp.co.norlerio.riaju.common;

/**
 * An immutable triple of values.
 */
public class Tuple3<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    public Tuple3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
