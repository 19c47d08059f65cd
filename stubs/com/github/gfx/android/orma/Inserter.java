// Stand-in for Orma's Inserter (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

/** Inserts models of one table with the schema's INSERT statement, values bound as parameters. */
public class Inserter<T> {
    private final OrmaConnection conn;
    private final Schema<T> schema;
    private final int onConflict;
    private final boolean withoutAutoId;

    public Inserter(OrmaConnection conn, Schema<T> schema, int onConflict, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.onConflict = onConflict;
        this.withoutAutoId = withoutAutoId;
    }

    /** Inserts a model and returns its row id. */
    public long execute(T model) {
        SQLiteStatement statement = conn.compileStatement(schema.getInsertStatement(onConflict, withoutAutoId));
        try {
            schema.bindArgs(conn, statement, model, withoutAutoId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
