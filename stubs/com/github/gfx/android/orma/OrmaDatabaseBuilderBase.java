// Stand-in for Orma's OrmaDatabaseBuilderBase (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import android.content.Context;

/** Builder of the generated OrmaDatabase: the context and the database file name. */
public abstract class OrmaDatabaseBuilderBase<B extends OrmaDatabaseBuilderBase<?>> {
    final Context context;
    String name;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = context.getPackageName() + ".orma.db";
    }

    /** The schema hash of the generated database. */
    protected abstract String getSchemaHash();

    /** Sets the database file name (under the app's databases directory). */
    @SuppressWarnings("unchecked")
    public B name(String name) {
        this.name = name;
        return (B) this;
    }

    /** The filled-in settings the connection is made from. */
    protected OrmaDatabaseBuilderBase<B> fillDefaults() {
        return this;
    }
}
