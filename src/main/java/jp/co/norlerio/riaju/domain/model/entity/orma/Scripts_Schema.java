/*
 * Describes the Scripts table to the Orma library and moves Scripts models to and from SQLite. One
 * instance, INSTANCE, is registered with Schemas when the class initializes; other instances can
 * be made from a column path, whose alias is then kept for getTableAlias(). The constructor builds
 * one ColumnDef per column, each reading one model field, and then derives the escaped names that
 * getDefaultResultColumns() returns. Writes go either through toValues() into an argument array or
 * through bindValues() onto a statement whose SQL comes from getInsertStatement(); reads go
 * through fromCursor().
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
 * Schema for the Scripts table. Its five columns have one fixed order: character_id, episode,
 * chat_count, word, id. That order is relied on by getColumns(), columnNames, the INSERT column
 * list, toValues indexes, bindValues positions and fromCursor offsets, so a change must be made in
 * all of them together.
 */
public class Scripts_Schema implements Schema {

    /**
     * Static initialization passes a new schema with no alias through Schemas.register and keeps
     * the returned instance.
     */
    public static final Scripts_Schema INSTANCE = Schemas.register(new Scripts_Schema());

    /**
     * Null for the no-argument constructor or a null parent. Otherwise it holds the parent path's
     * alias, which getTableAlias() returns as is and getEscapedTableAlias() returns quoted in
     * backticks.
     */
    @Nullable
    private final String alias;

    public final ColumnDef<Scripts, Integer> characterIdColumn;

    public final ColumnDef<Scripts, Integer> episodeColumn;

    public final ColumnDef<Scripts, Integer> chatCountColumn;

    /**
     * The Java field behind this column is named text, not word; the column definitions and
     * toValues map one to the other.
     */
    public final ColumnDef<Scripts, String> wordColumn;

    public final ColumnDef<Scripts, Integer> idColumn;

    /**
     * Holds the escaped column names, filled last in the constructor; getDefaultResultColumns()
     * returns this array itself, not a copy.
     */
    private final String[] columnNames;

    /**
     * The four bridging overrides take plain Object models and cast them to Scripts, so passing
     * another model type fails with ClassCastException.
     */
    @NonNull
    @Override
    public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        return fromCursor(conn, cursor, offset);
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Object model, boolean excludeId) {
        bindValues(conn, stmt, (Scripts) model, excludeId);
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Object model, boolean excludeId) {
        return toValues(conn, (Scripts) model, excludeId);
    }

    /**
     * Returns Scripts.class, the type every cast in the bridging overrides expects.
     */
    @NonNull
    @Override
    public Class<Scripts> getModelClass() {
        return Scripts.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        // getTableName() gives the bare table name. getEscapedTableName() and
        // getSelectFromTableClause() give it quoted with backticks, matching the name used in the
        // DDL below.
        return "Scripts";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`Scripts`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    /**
     * For an alias s this returns `s`. With no alias it returns null rather than an empty pair of
     * backticks.
     */
    @Nullable
    @Override
    public String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        return "`Scripts`";
    }

    /**
     * id is the primary key, matching its PRIMARY_KEY flag in the constructor and the PRIMARY KEY
     * clause of the DDL.
     */
    @NonNull
    @Override
    public ColumnDef<Scripts, ?> getPrimaryKey() {
        return idColumn;
    }

    @NonNull
    @Override
    public List<ColumnDef<Scripts, ?>> getColumns() {
        return Arrays.<ColumnDef<Scripts, ?>>asList(characterIdColumn, episodeColumn, chatCountColumn, wordColumn, idColumn);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return columnNames;
    }

    /**
     * Every column but id is NOT NULL. id, as INTEGER PRIMARY KEY AUTOINCREMENT, is filled in by
     * SQLite when an insert leaves it out.
     */
    @NonNull
    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `Scripts` (`character_id` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `word` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    /**
     * Creates one index each for the three columns built with ColumnDef.INDEXED; word, built with
     * flags 0, gets none.
     */
    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_character_id_on_Scripts` ON `Scripts` (`character_id`)", 
"CREATE INDEX `index_episode_on_Scripts` ON `Scripts` (`episode`)", 
"CREATE INDEX `index_chat_count_on_Scripts` ON `Scripts` (`chat_count`)");
    }

    /**
     * IF EXISTS lets the drop succeed even when the table was never created.
     */
    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Scripts`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean excludeId) {
        final StringBuilder result = new StringBuilder();
        result.append("INSERT");
        // Maps the conflict code to an SQLite clause: 0 adds nothing, and 1 to 5 add OR ROLLBACK,
        // OR ABORT, OR FAIL, OR IGNORE and OR REPLACE. Any other code, such as 6, throws
        // IllegalArgumentException before the rest of the statement is built.
        switch (onConflict) {
            case 0:
                break;
            case 1:
                result.append(" OR ROLLBACK");
                break;
            case 2:
                result.append(" OR ABORT");
                break;
            case 3:
                result.append(" OR FAIL");
                break;
            case 4:
                result.append(" OR IGNORE");
                break;
            case 5:
                result.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // With excludeId, id and its placeholder are left out, so SQLite assigns id itself. For
        // example, getInsertStatement(4, true) yields: INSERT OR IGNORE INTO `Scripts`
        // (`character_id`,`episode`,`chat_count`,`word`) VALUES (?,?,?,?)
        if (excludeId) {
            result.append(" INTO `Scripts` (`character_id`,`episode`,`chat_count`,`word`) VALUES (?,?,?,?)");
        } else {
            result.append(" INTO `Scripts` (`character_id`,`episode`,`chat_count`,`word`,`id`) VALUES (?,?,?,?,?)");
        }
        return result.toString();
    }

    @NonNull
    public Object[] toValues(@NonNull OrmaConnection conn, @NonNull Scripts model, boolean excludeId) {
        // The array slots line up with the placeholders of getInsertStatement() for the same
        // excludeId: four for character_id, episode, chat_count and word, plus a fifth for id when
        // it is included.
        final Object[] result = new Object[excludeId ? 4 : 5];
        result[0] = model.characterId;
        result[1] = model.episode;
        result[2] = model.chatCount;
        // A null text is rejected here with IllegalArgumentException, matching the NOT NULL word
        // column.
        if (model.text == null) {
            throw new IllegalArgumentException("Scripts.word must not be null, or use @Nullable to declare it as NULL");
        }
        result[3] = model.text;
        if (!excludeId) {
            result[4] = model.id;
        }
        return result;
    }

    /**
     * Binds to 1-based positions in column order, as SQLiteStatement requires. With excludeId,
     * position 5 is never bound, which fits the four-placeholder statement.
     */
    public void bindValues(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Scripts model, boolean excludeId) {
        stmt.bindLong(1, model.characterId);
        stmt.bindLong(2, model.episode);
        stmt.bindLong(3, model.chatCount);
        stmt.bindString(4, model.text);
        if (!excludeId) {
            stmt.bindLong(5, model.id);
        }
    }

    /**
     * Reads five consecutive cursor columns in schema order, starting at offset, so the cursor's
     * columns must follow that order. With offset 3, character_id comes from index 3 and id from
     * index 7.
     */
    @NonNull
    public Scripts fromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        final Scripts model = new Scripts();
        model.characterId = cursor.getInt(offset + 0);
        model.episode = cursor.getInt(offset + 1);
        model.chatCount = cursor.getInt(offset + 2);
        model.text = cursor.getString(offset + 3);
        model.id = cursor.getInt(offset + 4);
        return model;
    }

    /**
     * The no-argument form passes a null parent, so the schema has no alias; INSTANCE is built
     * this way.
     */
    public Scripts_Schema() {
        this(null);
    }

    /**
     * Each ColumnDef is an anonymous subclass whose overridden a(conn, cursor, index), a(model)
     * and b(model) delegate to the typed getFromCursor, getValue and getSerializedValue below.
     */
    public Scripts_Schema(@Nullable Aliases.ColumnPath parent) {
        this.alias = parent != null ? parent.getAlias() : null;
        // The INDEXED flag here matches the index created for character_id in
        // getCreateIndexStatements().
        this.characterIdColumn = new ColumnDef(this, "character_id", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return getFromCursor(conn, cursor, index);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object model) {
                return getValue((Scripts) model);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object model) {
                return getSerializedValue((Scripts) model);
            }

            // getValue and getSerializedValue return the same field, since an int is stored
            // without conversion; the other columns follow the same rule.
            @NonNull
            public Integer getValue(@NonNull Scripts model) {
                return model.characterId;
            }

            @NonNull
            public Integer getSerializedValue(@NonNull Scripts model) {
                return model.characterId;
            }

            // Reads the column at the given absolute index, unlike fromCursor, which adds an
            // offset.
            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        this.episodeColumn = new ColumnDef(this, "episode", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return getFromCursor(conn, cursor, index);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object model) {
                return getValue((Scripts) model);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object model) {
                return getSerializedValue((Scripts) model);
            }

            @NonNull
            public Integer getValue(@NonNull Scripts model) {
                return model.episode;
            }

            @NonNull
            public Integer getSerializedValue(@NonNull Scripts model) {
                return model.episode;
            }

            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        this.chatCountColumn = new ColumnDef(this, "chat_count", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return getFromCursor(conn, cursor, index);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object model) {
                return getValue((Scripts) model);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object model) {
                return getSerializedValue((Scripts) model);
            }

            @NonNull
            public Integer getValue(@NonNull Scripts model) {
                return model.chatCount;
            }

            @NonNull
            public Integer getSerializedValue(@NonNull Scripts model) {
                return model.chatCount;
            }

            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        // word is TEXT with flags 0, so it is neither indexed nor a key; it reads and writes the
        // model's text field.
        this.wordColumn = new ColumnDef(this, "word", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return getFromCursor(conn, cursor, index);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object model) {
                return getValue((Scripts) model);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object model) {
                return getSerializedValue((Scripts) model);
            }

            @NonNull
            public String getValue(@NonNull Scripts model) {
                return model.text;
            }

            @NonNull
            public String getSerializedValue(@NonNull Scripts model) {
                return model.text;
            }

            // This column uses getString because it is TEXT, where the others use getInt.
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        // PRIMARY_KEY, AUTO_VALUE and AUTOINCREMENT are combined with bitwise OR into one flag
        // value, matching the DDL for id.
        this.idColumn = new ColumnDef(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY|ColumnDef.AUTO_VALUE|ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return getFromCursor(conn, cursor, index);
            }

            @NonNull
            @Override
            public Object a(@NonNull Object model) {
                return getValue((Scripts) model);
            }

            @NonNull
            @Override
            public Object b(@NonNull Object model) {
                return getSerializedValue((Scripts) model);
            }

            @NonNull
            public Integer getValue(@NonNull Scripts model) {
                return model.id;
            }

            @NonNull
            public Integer getSerializedValue(@NonNull Scripts model) {
                return model.id;
            }

            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        // This is built last because it reads all five ColumnDef fields. Placed above any of their
        // assignments, it would dereference a null field. Its order matches getColumns().
        this.columnNames = new String[]{characterIdColumn.getEscapedName(), episodeColumn.getEscapedName(), chatCountColumn.getEscapedName(), wordColumn.getEscapedName(), idColumn.getEscapedName()};
    }

}
