/*
 * Describes the Episodes SQLite table to the Orma library: its column definitions, its table and
 * index DDL, its INSERT text, and the mapping between Episodes objects and rows. Each ColumnDef
 * subclass reads one field from a model and one cell from a Cursor, while getBindArgs,
 * bindStatement and newEpisodesFromCursor handle whole rows. All of them share one column order:
 * character_id, episode, total_score, clear_percent, sns_string, then id. The INSERT column list,
 * bind indexes, result-column array and cursor offsets all depend on that order staying the same.
 * A shared instance with no alias is registered through Schemas.register when the class loads.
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

public class Episodes_Schema implements Schema {

    /**
     * Built through the no-argument constructor, so this shared instance has a null table alias.
     */
    public static final Episodes_Schema INSTANCE = Schemas.register(new Episodes_Schema());

    public final ColumnDef<Episodes, Integer> idColumn;

    public final ColumnDef<Episodes, Integer> characterIdColumn;

    public final ColumnDef<Episodes, Integer> episodeColumn;

    public final ColumnDef<Episodes, Integer> totalScoreColumn;

    public final ColumnDef<Episodes, Double> clearPercentColumn;

    public final ColumnDef<Episodes, String> snsStringColumn;

    /**
     * Null when the schema was built without a base path; getTableAlias() and
     * getEscapedTableAlias() then return null as well.
     */
    @Nullable
    private final String tableAlias;

    /**
     * Holds the escaped column names in the same order as getColumns(). A cursor whose columns
     * follow this order at some offset lines up with the reads at offset +0 through +5 in
     * newEpisodesFromCursor.
     */
    private final String[] columnNames;

    @NonNull
    @Override
    public Class<Episodes> getModelClass() {
        return Episodes.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "Episodes";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`Episodes`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return tableAlias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backquotes, so an alias e0 gives `e0`. A null alias stays null rather
        // than becoming a quoted string.
        return tableAlias != null ? ("`" + tableAlias + "`") : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // Returns the escaped table name alone, with no alias, even when tableAlias is set.
        return "`Episodes`";
    }

    @NonNull
    @Override
    public ColumnDef<Episodes, ?> getPrimaryKey() {
        return idColumn;
    }

    @NonNull
    @Override
    public List<ColumnDef<Episodes, ?>> getColumns() {
        // Lists the columns in the same order as columnNames and the INSERT column list, with the
        // primary key id last. Arrays.asList builds a new fixed-size list on each call.
        return Arrays.asList(
                characterIdColumn,
                episodeColumn,
                totalScoreColumn,
                clearPercentColumn,
                snsStringColumn,
                idColumn
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the field itself, not a copy, so any write into the returned array changes what
        // later callers get.
        return columnNames;
    }

    public Episodes_Schema() {
        this(null);
    }

    public Episodes_Schema(@Nullable Aliases.ColumnPath basePath) {
        // Takes the alias from basePath when one is given, otherwise leaves it null.
        this.tableAlias = (basePath != null) ? (basePath.getAlias()) : (null);

        // Declares id as the primary key with the auto-value and autoincrement flags, which
        // matches INTEGER PRIMARY KEY AUTOINCREMENT in getCreateTableStatement(). Every column
        // below subclasses ColumnDef the same way: the two a methods and b cast the model if
        // needed and pass through to readValue, getValue or getBindValue.
        this.idColumn =
            new ColumnDef(
                this,
                "id",
                int.class,
                "INTEGER",
                ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public Integer getValue(@NonNull Episodes modelObject) {
                    // Both getValue and getBindValue return the raw int field boxed to Integer, so
                    // nothing is converted before binding.
                    return modelObject.id;
                }

                @NonNull
                public Integer getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.id;
                }

                @NonNull
                public Integer readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    // Reads the cell at the given absolute offset, so the caller must pass this
                    // column's position in the cursor.
                    return cursor.getInt(offset);
                }

            };

        // character_id and episode carry the same flag, and each has an index in
        // getCreateIndexStatements(). total_score, clear_percent and sns_string pass 0.
        this.characterIdColumn =
            new ColumnDef(
                this,
                "character_id",
                int.class,
                "INTEGER",
                ColumnDef.INDEXED) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public Integer getValue(@NonNull Episodes modelObject) {
                    return modelObject.characterId;
                }

                @NonNull
                public Integer getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.characterId;
                }

                @NonNull
                public Integer readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return cursor.getInt(offset);
                }

            };

        this.episodeColumn =
            new ColumnDef(
                this,
                "episode",
                int.class,
                "INTEGER",
                ColumnDef.INDEXED) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public Integer getValue(@NonNull Episodes modelObject) {
                    return modelObject.episode;
                }

                @NonNull
                public Integer getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.episode;
                }

                @NonNull
                public Integer readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return cursor.getInt(offset);
                }

            };

        this.totalScoreColumn =
            new ColumnDef(
                this,
                "total_score",
                int.class,
                "INTEGER",
                0) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public Integer getValue(@NonNull Episodes modelObject) {
                    return modelObject.totalScore;
                }

                @NonNull
                public Integer getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.totalScore;
                }

                @NonNull
                public Integer readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return cursor.getInt(offset);
                }

            };

        // Declared REAL and read back with getDouble, so a fraction such as 0.75 keeps its decimal
        // part on the round trip.
        this.clearPercentColumn =
            new ColumnDef(
                this,
                "clear_percent",
                double.class,
                "REAL",
                0) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public Double getValue(@NonNull Episodes modelObject) {
                    return modelObject.clearPercent;
                }

                @NonNull
                public Double getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.clearPercent;
                }

                @NonNull
                public Double readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return cursor.getDouble(offset);
                }

            };

        // Declared TEXT. These accessors pass the field through unchecked; the null test happens
        // only in getBindArgs.
        this.snsStringColumn =
            new ColumnDef(
                this,
                "sns_string",
                String.class,
                "TEXT",
                0) {

                @NonNull
                @Override
                public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return readValue(conn, cursor, offset);
                }

                @NonNull
                @Override
                public Object a(@NonNull Object model) {
                    return getValue((Episodes) model);
                }

                @NonNull
                @Override
                public Object b(@NonNull Object model) {
                    return getBindValue((Episodes) model);
                }

                @NonNull
                public String getValue(@NonNull Episodes modelObject) {
                    return modelObject.snsString;
                }

                @NonNull
                public String getBindValue(@NonNull Episodes modelObject) {
                    return modelObject.snsString;
                }

                @NonNull
                public String readValue(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                    return cursor.getString(offset);
                }

            };

        // Built only after all six columns are assigned, because getEscapedName() is called on
        // each one and an unassigned field would still be null. The order must match getColumns().
        this.columnNames =
            new String[] {
                characterIdColumn.getEscapedName(),
                episodeColumn.getEscapedName(),
                totalScoreColumn.getEscapedName(),
                clearPercentColumn.getEscapedName(),
                snsStringColumn.getEscapedName(),
                idColumn.getEscapedName()
            };
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Declares every non-key column NOT NULL and puts id last as INTEGER PRIMARY KEY
        // AUTOINCREMENT. Each piece ends in a comma, and the next starts with a space, so together
        // they form one comma-separated column list.
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE `Episodes` (");
        query.append("`character_id` INTEGER NOT NULL,");
        query.append(" `episode` INTEGER NOT NULL,");
        query.append(" `total_score` INTEGER NOT NULL,");
        query.append(" `clear_percent` REAL NOT NULL,");
        query.append(" `sns_string` TEXT NOT NULL,");
        query.append(" `id` INTEGER PRIMARY KEY AUTOINCREMENT");
        query.append(")");
        return query.toString();
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // Creates one single-column index on character_id and one on episode, the two columns
        // flagged INDEXED. Neither statement says IF NOT EXISTS, so SQLite reports an error if an
        // index of that name is already there.
        return Arrays.asList(
                "CREATE INDEX `index_character_id_on_Episodes` ON `Episodes` (`character_id`)",
                "CREATE INDEX `index_episode_on_Episodes` ON `Episodes` (`episode`)");
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets this statement run without error when the table is absent. SQLite drops
        // the table's indexes along with it.
        return "DROP TABLE IF EXISTS `Episodes`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutRowId) {
        StringBuilder query = new StringBuilder("INSERT");

        // Maps the OnConflict code to SQLite's OR clause: 0 adds nothing, and 1 to 5 add ROLLBACK,
        // ABORT, FAIL, IGNORE and REPLACE in turn. Any other value throws
        // IllegalArgumentException. For example, 4 with withoutRowId false gives INSERT OR IGNORE
        // INTO `Episodes` (...,`id`) VALUES (?,?,?,?,?,?).
        switch (onConflict) {
            case 5:
                query.append(" OR REPLACE");
                break;
            case 1:
                query.append(" OR ROLLBACK");
                break;
            case 2:
                query.append(" OR ABORT");
                break;
            case 3:
                query.append(" OR FAIL");
                break;
            case 4:
                query.append(" OR IGNORE");
                break;
            case 0:
                // no conflict clause
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // When withoutRowId is true, id is left out of the list so SQLite assigns it, and there
        // are five placeholders. Otherwise the model's own id is inserted as the sixth value.
        if (withoutRowId) {
            query.append(" INTO `Episodes` (`character_id`,`episode`,`total_score`,`clear_percent`,`sns_string`) VALUES (?,?,?,?,?)");
        } else {
            query.append(" INTO `Episodes` (`character_id`,`episode`,`total_score`,`clear_percent`,`sns_string`,`id`) VALUES (?,?,?,?,?,?)");
        }
        return query.toString();
    }

    /**
     * Builds the positional arguments for the INSERT text that getInsertStatement returns for the
     * same withoutRowId, boxing the primitive fields. For example, characterId 3, episode 2,
     * totalScore 120, clearPercent 0.75, snsString "x" and id 9 with withoutRowId false give [3,
     * 2, 120, 0.75, "x", 9].
     */
    @NonNull
    public Object[] getBindArgs(@NonNull OrmaConnection conn, @NonNull Episodes model, boolean withoutRowId) {
        // The argument count must match the placeholders in
        // getInsertStatement(onConflict, withoutRowId): 5 without id, 6 with it.
        Object[] args = new Object[withoutRowId ? 5 : 6];
        args[0] = model.characterId;
        args[1] = model.episode;
        args[2] = model.totalScore;
        args[3] = model.clearPercent;
        // Throws before the array is returned, so a null never reaches the NOT NULL sns_string
        // column. The four slots already filled are simply discarded.
        if(model.snsString == null) {
            throw new IllegalArgumentException("Episodes.sns_string must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.snsString;
        if (!withoutRowId) {
            // Puts id last, matching the position of `id` in the with-id INSERT column list.
            args[5] = model.id;
        }
        return args;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Object model, boolean withoutRowId) {
        // Casts the model to Episodes, so a model of any other class throws ClassCastException.
        return getBindArgs(conn, (Episodes) model, withoutRowId);
    }

    /**
     * Binds straight into a compiled statement with 1-based indexes, in the same order as
     * getBindArgs. The int fields go through bindLong and clearPercent through bindDouble.
     */
    public void bindStatement(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Episodes model, boolean withoutRowId) {
        stmt.bindLong(1, model.characterId);
        stmt.bindLong(2, model.episode);
        stmt.bindLong(3, model.totalScore);
        stmt.bindDouble(4, model.clearPercent);
        stmt.bindString(5, model.snsString);
        if (!withoutRowId) {
            // Index 6 exists only in the INSERT text built with withoutRowId false.
            stmt.bindLong(6, model.id);
        }
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Object model, boolean withoutRowId) {
        bindStatement(conn, stmt, (Episodes) model, withoutRowId);
    }

    @NonNull
    public Episodes newEpisodesFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Reads six consecutive cells starting at offset, in getDefaultResultColumns() order. With
        // offset 6, character_id comes from cell 6 and id from cell 11.
        Episodes newModel = new Episodes();
        newModel.characterId = cursor.getInt(offset + 0);
        newModel.episode = cursor.getInt(offset + 1);
        newModel.totalScore = cursor.getInt(offset + 2);
        newModel.clearPercent = cursor.getDouble(offset + 3);
        newModel.snsString = cursor.getString(offset + 4);
        newModel.id = cursor.getInt(offset + 5);
        return newModel;
    }

    @NonNull
    @Override
    public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Returns the typed model as an Object to satisfy the Schema interface.
        return newEpisodesFromCursor(conn, cursor, offset);
    }
}
