// Stand-in for Orma's internal.Schemas (Orma is not served by any package registry).
package com.github.gfx.android.orma.internal;

/** Holds the schema singletons of the generated *_Schema classes. */
public final class Schemas {
    private Schemas() {
    }

    /** Registers a schema instance and returns it. */
    public static <S> S register(S schema) {
        return schema;
    }
}
