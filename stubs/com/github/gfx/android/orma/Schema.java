// Stand-in for Orma's Schema interface (Orma is not served by any package registry); the
// generated *_Schema classes implement it under the names they override.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** Table description of one model class. */
public interface Schema<Model> {
    /** The model class. */
    Class<Model> a();

    /** The table name. */
    String b();

    /** The escaped table name. */
    String c();

    /** The table alias, or null. */
    String d();

    /** The escaped table alias, or null. */
    String e();

    /** The FROM clause of a select. */
    String f();

    /** The primary key column. */
    ColumnDef<Model, ?> g();

    /** The escaped names of the columns a select reads, in the order the row reader reads them. */
    String[] h();

    /** All columns. */
    List<ColumnDef<Model, ?>> i();

    /** The CREATE TABLE statement. */
    String j();

    /** The DROP TABLE statement. */
    String k();

    /** The CREATE INDEX statements. */
    List<String> l();

    /** The INSERT statement for a conflict algorithm, with or without the id column. */
    String a(int onConflict, boolean withoutRowId);

    /** The values an INSERT binds, in statement order. */
    Object[] a(OrmaConnection conn, Model model, boolean withoutRowId);

    /** Binds a model's values to an INSERT statement. */
    void a(OrmaConnection conn, SQLiteStatement statement, Model model, boolean withoutRowId);

    /** Reads a model from a cursor row, starting at the given column. */
    Model a(OrmaConnection conn, Cursor cursor, int offset);
}
