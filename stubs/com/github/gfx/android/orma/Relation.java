// Stand-in for Orma's Relation (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

/** Conditions and order over one table from which selectors, updaters and deleters are made. */
public abstract class Relation<Model, R extends Relation<Model, ?>> extends OrmaConditionBase<Model, R> {

    public Relation(OrmaConnection conn) {
        super(conn);
    }

    public Relation(Relation<Model, ?> other) {
        super(other);
    }

    /** A copy of this relation. */
    public abstract Relation<Model, R> d();

    /** A selector with this relation's conditions and order. */
    public abstract Selector<Model, ?> e();

    /** An updater with this relation's conditions. */
    public abstract Updater<Model, ?> f();

    /** A deleter with this relation's conditions. */
    public abstract Deleter<Model, ?> g();

    /** Adds an ORDER BY term. */
    @SuppressWarnings("unchecked")
    protected R orderBy(String orderTerm) {
        orderTerms.add(orderTerm);
        return (R) this;
    }
}
