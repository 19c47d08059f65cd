// Stand-in for Orma's ColumnDef (Orma is not served by any package registry); the generated
// schemas subclass it anonymously. Its flags and methods carry Orma's own names, except a(Model),
// b(Model) and a(conn, cursor, column), which keep the letter names the schemas override.
package com.github.gfx.android.orma;

import android.database.Cursor;

/** One column of a table: its name, SQL type, flags, and how a model's value is read and written. */
public abstract class ColumnDef<Model, T> {
    /** Flag: the column is the primary key. */
    public static final int PRIMARY_KEY = 1;
    /** Flag: the key uses AUTOINCREMENT. */
    public static final int AUTOINCREMENT = 2;
    /** Flag: the key's value is assigned by SQLite. */
    public static final int AUTO_VALUE = 4;
    /** Flag: the column has an index. */
    public static final int INDEXED = 8;

    public final Schema<Model> schema;
    public final String name;
    public final Class<?> type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Class<?> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    /** The value stored in SQL for a model. */
    public abstract T a(Model model);

    /** The value of the model's field. */
    public abstract T b(Model model);

    /** Reads the column's value from a cursor. */
    public abstract T a(OrmaConnection conn, Cursor cursor, int column);

    /** The escaped column name. */
    public String getEscapedName() {
        return "`" + name + "`";
    }

    /** The ascending ORDER BY term. */
    public String orderInAscending() {
        return getEscapedName() + " ASC";
    }

    /** The descending ORDER BY term. */
    public String orderInDescending() {
        return getEscapedName() + " DESC";
    }
}
