// Stand-in for Orma's Schema interface (Orma is not served by any package registry); the
// generated *_Schema classes implement it under Orma's own member names.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** Table description of one model class. */
public interface Schema<Model> {
    /** The model class. */
    Class<Model> getModelClass();

    /** The table name. */
    String getTableName();

    /** The escaped table name. */
    String getEscapedTableName();

    /** The table alias, or null. */
    String getTableAlias();

    /** The escaped table alias, or null. */
    String getEscapedTableAlias();

    /** The FROM clause of a select. */
    String getSelectFromTableClause();

    /** The primary key column. */
    ColumnDef<Model, ?> getPrimaryKey();

    /** The escaped names of the columns a select reads, in the order the row reader reads them. */
    String[] getDefaultResultColumns();

    /** All columns. */
    List<ColumnDef<Model, ?>> getColumns();

    /** The CREATE TABLE statement. */
    String getCreateTableStatement();

    /** The DROP TABLE statement. */
    String getDropTableStatement();

    /** The CREATE INDEX statements. */
    List<String> getCreateIndexStatements();

    /** The INSERT statement for a conflict algorithm, with or without the id column. */
    String getInsertStatement(int onConflict, boolean withoutRowId);

    /** The values an INSERT binds, in statement order. */
    Object[] convertToArgs(OrmaConnection conn, Model model, boolean withoutRowId);

    /** Binds a model's values to an INSERT statement. */
    void bindArgs(OrmaConnection conn, SQLiteStatement statement, Model model, boolean withoutRowId);

    /** Reads a model from a cursor row, starting at the given column. */
    Model newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset);
}
