// Stand-in for Orma's Deleter (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** A DELETE from one table with the built conditions. */
public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends OrmaConditionBase<Model, D> {

    public Deleter(OrmaConnection conn) {
        super(conn);
    }

    public Deleter(Relation<Model, ?> relation) {
        super(relation);
    }
}
