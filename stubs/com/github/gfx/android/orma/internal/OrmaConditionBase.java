// Stand-in for Orma's internal.OrmaConditionBase (Orma is not served by any package registry):
// the WHERE and ORDER BY parts that selectors, relations, updaters and deleters build.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Conditions (ANDed, values as parameters) and order terms over one table. */
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {
    protected final OrmaConnection conn;
    protected final List<String> conditions = new ArrayList<>();
    protected final List<Object> bindArgs = new ArrayList<>();
    protected final List<String> orderTerms = new ArrayList<>();

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
    }

    public OrmaConditionBase(OrmaConditionBase<Model, ?> other) {
        this.conn = other.conn;
        conditions.addAll(other.conditions);
        bindArgs.addAll(other.bindArgs);
        orderTerms.addAll(other.orderTerms);
    }

    /** The schema of the table. */
    public abstract Schema<Model> l();

    /** Adds the condition "column op value". */
    @SuppressWarnings("unchecked")
    protected C where(ColumnDef<Model, ?> column, String op, Object value) {
        conditions.add(column.getEscapedName() + " " + op + " ?");
        bindArgs.add(value);
        return (C) this;
    }

    /** Adds the condition "column IN (values)", or NOT IN when not is true. */
    @SuppressWarnings("unchecked")
    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder sb = new StringBuilder(column.getEscapedName()).append(not ? " NOT IN (" : " IN (");
        int i = 0;
        for (Object v : values) {
            sb.append(i++ == 0 ? "?" : ", ?");
            bindArgs.add(v);
        }
        conditions.add(sb.append(')').toString());
        return (C) this;
    }

    /** The WHERE clause (with its leading space), or "" without conditions. */
    protected String whereClause() {
        return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
    }
}
