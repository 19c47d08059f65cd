// Stand-in for Orma's Selector (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import android.database.Cursor;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** A SELECT over one table with the built conditions and order. */
public abstract class Selector<Model, S extends Selector<Model, ?>> extends OrmaConditionBase<Model, S>
        implements Iterable<Model> {

    public Selector(OrmaConnection conn) {
        super(conn);
    }

    public Selector(OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    /** A copy of this selector. */
    public abstract Selector<Model, S> a();

    /** Adds an ORDER BY term. */
    @SuppressWarnings("unchecked")
    protected S orderBy(String orderTerm) {
        orderTerms.add(orderTerm);
        return (S) this;
    }

    /** Runs the select over the given (escaped or plain) column names and returns the cursor. */
    public Cursor executeWithColumns(String... columns) {
        String sql = "SELECT " + String.join(", ", columns) + " FROM " + l().getSelectFromTableClause() + whereClause()
                + (orderTerms.isEmpty() ? "" : " ORDER BY " + String.join(", ", orderTerms));
        return conn.rawQuery(sql, bindArgs.toArray());
    }

    /** All matching rows. */
    public List<Model> toList() {
        List<Model> list = new ArrayList<>();
        Cursor cursor = executeWithColumns(l().getDefaultResultColumns());
        try {
            while (cursor.moveToNext()) {
                list.add(l().newModelFromCursor(conn, cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first matching row; throws NoSuchElementException when none matches. */
    public Model value() {
        List<Model> list = toList();
        if (list.isEmpty()) {
            throw new NoSuchElementException("no row in " + l().getTableName() + whereClause() + " " + bindArgs);
        }
        return list.get(0);
    }

    /** The number of matching rows. */
    public int count() {
        Cursor cursor = executeWithColumns("COUNT(*)");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /** Iterates over the matching rows. */
    @Override
    public Iterator<Model> iterator() {
        return toList().iterator();
    }
}
