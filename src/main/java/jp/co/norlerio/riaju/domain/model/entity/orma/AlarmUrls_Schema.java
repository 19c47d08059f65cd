/*
 * Describes the SQLite table behind the AlarmUrls model, for the Orma library. One shared instance
 * is registered through Schemas.register. Five ColumnDef objects each read one model field and
 * read one column from a Cursor. The class builds the CREATE TABLE, CREATE INDEX, DROP TABLE and
 * INSERT text. It writes a model into an insert either by binding a SQLiteStatement (bindArgs) or
 * by building an Object array (convertToArgs), and readRow rebuilds a model from a cursor row
 * starting at a given offset.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Table schema for AlarmUrls. It maps five fields to columns: alarmId to character_id, userId to
 * number, sortOrder to version_code, soundFileName to url, and rowId to id. Five places must list
 * the data columns in the same order: columnNames, getColumns(), the CREATE TABLE text, the INSERT
 * text and readRow. Reordering one without the others shifts values into the wrong columns.
 */
@SuppressWarnings({"all", "MismatchedQueryAndUpdateOfCollection", "unchecked"})
public class AlarmUrls_Schema implements Schema {
    /**
     * The static instance of this class.
     */
    public static final AlarmUrls_Schema INSTANCE = Schemas.register(new AlarmUrls_Schema());

    // Escaped column names in the order readRow reads them, with id last; getDefaultResultColumns
    // returns this same array, not a copy.
    private final String[] columnNames;

    /**
     * The alias for the table {@code AlarmUrls}.
     */
    @Nullable
    private final String alias;

    // Primary key column `id`, which SQLite fills through AUTOINCREMENT when an insert leaves it
    // out.
    public final ColumnDef<AlarmUrls, Integer> rowIdColumn;

    /**
     * {@code character_id INTEGER NOT NULL }
     */
    public final ColumnDef<AlarmUrls, Integer> alarmIdColumn;

    /**
     * {@code number INTEGER NOT NULL }
     */
    public final ColumnDef<AlarmUrls, Integer> userIdColumn;

    /**
     * {@code version_code INTEGER NOT NULL }
     */
    public final ColumnDef<AlarmUrls, Integer> sortOrderColumn;

    /**
     * {@code url TEXT NOT NULL }
     */
    public final ColumnDef<AlarmUrls, String> soundFileNameColumn;

    // Used by INSTANCE, so the shared schema has no alias.
    public AlarmUrls_Schema() {
        // No alias: getTableAlias() and getEscapedTableAlias() then return null.
        this((Aliases.ColumnPath) null);
    }

    // Takes the alias from the path when one is given; with a null path, getTableAlias and
    // getEscapedTableAlias return null.
    public AlarmUrls_Schema(@Nullable Aliases.ColumnPath path) {
        this.alias = path != null ? path.getAlias() : null;

        // The flags are OR-ed bits, so this column is primary key, auto value and autoincrement at
        // once.
        rowIdColumn = new ColumnDef(this,
                "id",
                int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            // Both this and getFieldValue return the same int field, boxed to Integer; the SQL
            // value and the field value never differ for this column.
            @NonNull
            public Integer getSqlValue(@NonNull AlarmUrls model) {
                return model.rowId;
            }

            @NonNull
            public Integer getFieldValue(@NonNull AlarmUrls model) {
                return model.rowId;
            }

            @NonNull
            public Integer readFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                // Reads the column at index col; the int cast adds nothing, since getInt already
                // returns int.
                return (int) cursor.getInt(col);
            }

            // Delegates to readFromCursor; the two one-argument overrides below delegate to
            // getFieldValue and getSqlValue after casting the Object to AlarmUrls, so any other
            // type fails with ClassCastException.
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return readFromCursor(conn, cursor, col);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getFieldValue((AlarmUrls) value);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getSqlValue((AlarmUrls) value);
            }
        };

        // INDEXED matches the `index_character_id_on_AlarmUrls` statement in
        // getCreateIndexStatements.
        alarmIdColumn = new ColumnDef(this,
                "character_id",
                int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            public Integer getSqlValue(@NonNull AlarmUrls model) {
                return model.alarmId;
            }

            @NonNull
            public Integer getFieldValue(@NonNull AlarmUrls model) {
                return model.alarmId;
            }

            @NonNull
            public Integer readFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return (int) cursor.getInt(col);
            }

            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return readFromCursor(conn, cursor, col);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getFieldValue((AlarmUrls) value);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getSqlValue((AlarmUrls) value);
            }
        };

        // INDEXED matches the `index_number_on_AlarmUrls` statement, the second of the two
        // indexes.
        userIdColumn = new ColumnDef(this,
                "number",
                int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            public Integer getSqlValue(@NonNull AlarmUrls model) {
                return model.userId;
            }

            @NonNull
            public Integer getFieldValue(@NonNull AlarmUrls model) {
                return model.userId;
            }

            @NonNull
            public Integer readFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return (int) cursor.getInt(col);
            }

            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return readFromCursor(conn, cursor, col);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getFieldValue((AlarmUrls) value);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getSqlValue((AlarmUrls) value);
            }
        };

        // Flag 0 means no key, no index and no auto value; only the NOT NULL in the CREATE text
        // constrains this column.
        sortOrderColumn = new ColumnDef(this,
                "version_code",
                int.class, "INTEGER", 0) {
            @NonNull
            public Integer getSqlValue(@NonNull AlarmUrls model) {
                return model.sortOrder;
            }

            @NonNull
            public Integer getFieldValue(@NonNull AlarmUrls model) {
                return model.sortOrder;
            }

            @NonNull
            public Integer readFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return (int) cursor.getInt(col);
            }

            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return readFromCursor(conn, cursor, col);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getFieldValue((AlarmUrls) value);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getSqlValue((AlarmUrls) value);
            }
        };

        // Values written come from the soundFileName field, and readRow stores the cursor value
        // straight into the soundFileName field. Both sides must keep referring to the same value.
        soundFileNameColumn = new ColumnDef(this,
                "url",
                String.class, "TEXT", 0) {
            @NonNull
            public String getSqlValue(@NonNull AlarmUrls model) {
                return model.soundFileName;
            }

            @NonNull
            public String getFieldValue(@NonNull AlarmUrls model) {
                return model.soundFileName;
            }

            @NonNull
            public String readFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                // Text column read as a String; readRow reads the same index with the same call.
                return (String) cursor.getString(col);
            }

            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int col) {
                return readFromCursor(conn, cursor, col);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getFieldValue((AlarmUrls) value);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getSqlValue((AlarmUrls) value);
            }
        };

        // Built last because each entry needs its ColumnDef to exist; the order must match
        // getColumns and readRow.
        columnNames = new String[]{
                alarmIdColumn.getEscapedName(),
                userIdColumn.getEscapedName(),
                sortOrderColumn.getEscapedName(),
                soundFileNameColumn.getEscapedName(),
                rowIdColumn.getEscapedName()
        };
    }

    @Override
    @NonNull
    public Class<AlarmUrls> getModelClass() {
        return AlarmUrls.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "AlarmUrls";
    }

    /**
     * Gets the escaped table name.
     */
    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`AlarmUrls`";
    }

    /**
     * Gets the alias of this schema.
     */
    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Example: alias a gives `a`; a null alias stays null instead of becoming a quoted empty
        // name.
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // Returns only the escaped table name; the alias is not appended here.
        return "`AlarmUrls`";
    }

    /**
     * Gets the rowID column definition.
     *
     * @return the rowID column definition.
     */
    @Override
    @NonNull
    public ColumnDef<AlarmUrls, ?> getPrimaryKey() {
        return rowIdColumn;
    }

    @Override
    @NonNull
    public List<ColumnDef<AlarmUrls, ?>> getColumns() {
        // Builds a new fixed-size list on every call, in the same order as columnNames.
        return Arrays.asList(alarmIdColumn, userIdColumn, sortOrderColumn, soundFileNameColumn, rowIdColumn);
    }

    /**
     * Gets the names of columns.
     */
    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return columnNames;
    }

    /**
     * Gets the CREATE TABLE statement for this model, without IF NOT EXISTS clause.
     */
    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Data columns are NOT NULL; id comes last and is the only column allowed to be left out
        // of an insert.
        return "CREATE TABLE `AlarmUrls` (`character_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    /**
     * Gets the CREATE INDEX statements for this model.
     */
    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // One index per INDEXED column; version_code, url and id get none here.
        return Arrays.asList(
                "CREATE INDEX `index_character_id_on_AlarmUrls` ON `AlarmUrls` (`character_id`)",
                "CREATE INDEX `index_number_on_AlarmUrls` ON `AlarmUrls` (`number`)");
    }

    /**
     * Gets the DROP TABLE statement for this model.
     */
    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `AlarmUrls`";
    }

    // Example: onConflict 5 with withoutRowId true gives INSERT OR REPLACE INTO `AlarmUrls`
    // (`character_id`,`number`,`version_code`,`url`) VALUES (?,?,?,?).
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutRowId) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT");
        // Codes 0 to 5 are the only accepted values; 0 adds no OR clause.
        switch (onConflict) {
            case 0:
                // nop.
                break;
            case 1:
                sql.append(" OR ROLLBACK");
                break;
            case 2:
                sql.append(" OR ABORT");
                break;
            case 3:
                sql.append(" OR FAIL");
                break;
            case 4:
                sql.append(" OR IGNORE");
                break;
            case 5:
                sql.append(" OR REPLACE");
                break;
            default:
                // Any other code, such as 6 or -1, fails here before any SQL is returned.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Leaving out `id` lets SQLite assign it; including it writes the model's rowId, so a row
        // with that id may collide.
        if (withoutRowId) {
            sql.append(" INTO `AlarmUrls` (`character_id`,`number`,`version_code`,`url`) VALUES (?,?,?,?)");
        } else {
            sql.append(" INTO `AlarmUrls` (`character_id`,`number`,`version_code`,`url`,`id`) VALUES (?,?,?,?,?)");
        }
        return sql.toString();
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Object model, boolean withoutRowId) {
        bindValues(conn, stmt, (AlarmUrls) model, withoutRowId);
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Object model, boolean withoutRowId) {
        return toBindArgs(conn, (AlarmUrls) model, withoutRowId);
    }

    @NonNull
    public Object[] toBindArgs(@NonNull OrmaConnection conn, @NonNull AlarmUrls model, boolean withoutRowId) {
        // Four data values, plus one slot for id unless withoutRowId; for example, false gives
        // five slots, indexes 0 to 4.
        int cnt = 4;
        if (!withoutRowId) {
            cnt += 1;
        }
        Object[] bindArgs = new Object[cnt];
        bindArgs[0] = (Integer) model.alarmId;
        bindArgs[1] = (Integer) model.userId;
        bindArgs[2] = (Integer) model.sortOrder;
        // Rejects a null url before anything is returned, so a partly filled array never escapes.
        if (model.soundFileName == null) {
            throw new IllegalArgumentException("AlarmUrls.url must not be null, or use @Nullable to declare it as NULL");
        }
        bindArgs[3] = (String) model.soundFileName;
        if (!withoutRowId) {
            bindArgs[4] = (Integer) model.rowId;
        }
        return bindArgs;
    }

    // SQLiteStatement positions start at 1, so position n here matches placeholder n in
    // getInsertStatement and array slot n-1 in toBindArgs.
    public void bindValues(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull AlarmUrls model, boolean withoutRowId) {
        // bindLong takes a long; the int values widen without loss.
        stmt.bindLong(1, (int) model.alarmId);
        stmt.bindLong(2, (int) model.userId);
        stmt.bindLong(3, (int) model.sortOrder);
        stmt.bindString(4, (String) model.soundFileName);
        if (!withoutRowId) {
            // Position 5 exists only in the insert text that lists `id`, so both must use the same
            // withoutRowId.
            stmt.bindLong(5, (int) model.rowId);
        }
    }

    @Override
    @NonNull
    public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Delegates to readRow.
        return readRow(conn, cursor, offset);
    }

    /**
     * Creates a model object from a Cursor.
     *
     * @param conn   an Orma connection
     * @param cursor a cursor to be read
     * @param offset the first column index
     * @return the resulting model object
     */
    @NonNull
    public AlarmUrls readRow(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Starts from a no-argument AlarmUrls and fills every mapped field, so no field keeps its
        // default.
        AlarmUrls model = new AlarmUrls();

        // Reads five consecutive columns from offset; for example, offset 3 reads indexes 3, 4, 5,
        // 6 and 7.
        model.alarmId = (int) cursor.getInt(offset + 0);
        model.userId = (int) cursor.getInt(offset + 1);
        model.sortOrder = (int) cursor.getInt(offset + 2);
        model.soundFileName = (String) cursor.getString(offset + 3);
        // rowId is read last because id is the last entry in columnNames and getColumns.
        model.rowId = (int) cursor.getInt(offset + 4);
        return model;
    }

}
