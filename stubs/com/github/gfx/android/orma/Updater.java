// Stand-in for Orma's Updater (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import android.content.ContentValues;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** An UPDATE of one table: the values set (by escaped column name) and the conditions. */
public abstract class Updater<Model, U extends Updater<Model, ?>> extends OrmaConditionBase<Model, U> {
    /** The values to set, keyed by escaped column name. */
    protected final ContentValues contents = new ContentValues();

    public Updater(OrmaConnection conn) {
        super(conn);
    }

    public Updater(Relation<Model, ?> relation) {
        super(relation);
    }
}
