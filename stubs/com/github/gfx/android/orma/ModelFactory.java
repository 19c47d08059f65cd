// Stand-in for Orma's ModelFactory (Orma is not served by any package registry).
package com.github.gfx.android.orma;

/** Makes a model to insert. */
public interface ModelFactory<T> {
    /** Makes the model. */
    T call();
}
