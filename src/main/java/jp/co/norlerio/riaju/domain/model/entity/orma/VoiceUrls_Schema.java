/*
 * Describes the VoiceUrls table to the Orma library, covering its column definitions, the DDL for
 * the table and its three indexes, the INSERT text, and the conversion of a model both to
 * statement arguments and from a cursor row. Seven columns are INTEGER and url is TEXT. Several
 * columns store model fields with different names: tel_stage holds chatCount, next_interval holds
 * hasImage, version_code holds sortOrder and is_riajuvoice holds duration. A write needs
 * getInsertStatement and then convertToArgs or bindArgs, all with the same ignoreId, so the
 * placeholder and argument counts agree. A read goes through newModelFromCursor, which expects the
 * columns in getDefaultResultColumns order.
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
 * Maps VoiceUrls fields to the VoiceUrls table. Column order is fixed in six places: columnNames,
 * getColumns(), the INSERT column lists, the value array, the statement binds and the cursor
 * reader. All six must change together.
 */
public class VoiceUrls_Schema implements Schema<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls> {
    /**
     * Built once when the class loads, with no alias, and the value returned by Schemas.register
     * is kept as the shared schema.
     */
    public static final VoiceUrls_Schema INSTANCE = Schemas.register(
            new VoiceUrls_Schema());

    /**
     * Alias of the table, or null if the schema has none.
     */
    @Nullable
    private final String tableAlias;

    /**
     * Flagged INDEXED, which the first CREATE INDEX statement matches; it reads and writes the
     * model's characterId field.
     */
    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> characterIdColumn;

    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> episodeColumn;

    /**
     * Indexed like character_id and episode, but its value is the model's chatCount field in
     * writes, reads and binds alike.
     */
    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> telStageColumn;

    /**
     * Flag 0 means no index and no key role; it holds the model's hasImage field.
     */
    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> nextIntervalColumn;

    /**
     * Holds the model's sortOrder field and is not indexed.
     */
    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> versionCodeColumn;

    /**
     * Holds the model's duration field and is not indexed.
     */
    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> isRiajuvoiceColumn;

    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, String> urlColumn;

    public final ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer> idColumn;

    /**
     * The escaped names in the same order as getColumns(); built once by the constructor and
     * handed out by getDefaultResultColumns as this same array.
     */
    private final String[] columnNames;

    public VoiceUrls_Schema() {
        // No path means no alias, so getTableAlias() and getEscapedTableAlias() return null.
        this(null);
    }

    /**
     * The alias comes from the path, so a schema built for a join path gets that path's alias, and
     * a null path gives none.
     */
    public VoiceUrls_Schema(@Nullable Aliases.ColumnPath path) {
        this.tableAlias = path != null ? path.getAlias() : null;
        // Both instance overrides return the characterId field boxed to Integer, and the cursor
        // overload reads the value at the given index with getInt.
        characterIdColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "character_id", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.characterId;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.characterId;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        episodeColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "episode", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.episode;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.episode;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        telStageColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "tel_stage", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.chatCount;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.chatCount;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        nextIntervalColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "next_interval", int.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.hasImage;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.hasImage;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        versionCodeColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "version_code", int.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.sortOrder;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.sortOrder;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        isRiajuvoiceColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "is_riajuvoice", int.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.duration;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.duration;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
        // This is the only TEXT column and the only one read with getString. Its stored value
        // comes from the imageName field, as readRow reads it back.
        urlColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, String>(this, "url", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String a(@NonNull VoiceUrls instance) {
                return instance.imageName;
            }

            @NonNull
            @Override
            public String b(@NonNull VoiceUrls instance) {
                return instance.imageName;
            }

            @Override
            @NonNull
            public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        // The primary key column. getPrimaryKey() returns it, and INSERT leaves it out when
        // ignoreId is true.
        idColumn = new ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Integer a(@NonNull VoiceUrls instance) {
                return instance.rowId;
            }

            @NonNull
            @Override
            public Integer b(@NonNull VoiceUrls instance) {
                return instance.rowId;
            }

            @Override
            @NonNull
            public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };

        // Index i here must be the column that newModelFromCursor reads at offset + i, so url sits
        // at 6 and id at 7.
        this.columnNames = new String[]{
                characterIdColumn.getEscapedName(),
                episodeColumn.getEscapedName(),
                telStageColumn.getEscapedName(),
                nextIntervalColumn.getEscapedName(),
                versionCodeColumn.getEscapedName(),
                isRiajuvoiceColumn.getEscapedName(),
                urlColumn.getEscapedName(),
                idColumn.getEscapedName(),
        };
    }

    @Override
    @NonNull
    public Class<VoiceUrls> getModelClass() {
        return VoiceUrls.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "VoiceUrls";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`VoiceUrls`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return tableAlias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias v becomes `v`; with no alias the result stays
        // null.
        return tableAlias != null ? '`' + tableAlias + '`' : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // Returns the escaped table name alone, with no alias appended.
        return "`VoiceUrls`";
    }

    @NonNull
    @Override
    public ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, ?> getPrimaryKey() {
        return idColumn;
    }

    @NonNull
    @Override
    public List<ColumnDef<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as columnNames.
        return Arrays.asList(
                characterIdColumn,
                episodeColumn,
                telStageColumn,
                nextIntervalColumn,
                versionCodeColumn,
                isRiajuvoiceColumn,
                urlColumn,
                idColumn
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return columnNames;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Every column is NOT NULL except id, which is an INTEGER PRIMARY KEY AUTOINCREMENT, so
        // SQLite assigns it when an insert leaves it out.
        return "CREATE TABLE `VoiceUrls` (`character_id` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `tel_stage` INTEGER NOT NULL, `next_interval` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `is_riajuvoice` INTEGER NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // One index for each column built with ColumnDef.INDEXED: character_id, episode and
        // tel_stage.
        return Arrays.asList(
            "CREATE INDEX `index_character_id_on_VoiceUrls` ON `VoiceUrls` (`character_id`)",
            "CREATE INDEX `index_episode_on_VoiceUrls` ON `VoiceUrls` (`episode`)",
            "CREATE INDEX `index_tel_stage_on_VoiceUrls` ON `VoiceUrls` (`tel_stage`)"
        );
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table has not been created.
        return "DROP TABLE IF EXISTS `VoiceUrls`";
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean ignoreId) {
        StringBuilder sql = new StringBuilder();

        sql.append("INSERT");
        // Each known code adds its conflict clause and 0 adds none, so 4 gives "INSERT OR IGNORE";
        // any other value throws before the INTO part is built.
        switch (onConflictAlgorithm) {
            case 0: {
                break;
            }
            case 3: {
                sql.append(" OR FAIL");
                break;
            }
            case 4: {
                sql.append(" OR IGNORE");
                break;
            }
            case 5: {
                sql.append(" OR REPLACE");
                break;
            }
            case 2: {
                sql.append(" OR ABORT");
                break;
            }
            case 1: {
                sql.append(" OR ROLLBACK");
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
            }
        }

        // With ignoreId the id column and its placeholder are both left out, giving seven
        // placeholders instead of eight, and the id comes from AUTOINCREMENT.
        if (ignoreId) {
            sql.append(" INTO `VoiceUrls` (`character_id`,`episode`,`tel_stage`,`next_interval`,`version_code`,`is_riajuvoice`,`url`) VALUES (?,?,?,?,?,?,?)");
        }
        else {
            sql.append(" INTO `VoiceUrls` (`character_id`,`episode`,`tel_stage`,`next_interval`,`version_code`,`is_riajuvoice`,`url`,`id`) VALUES (?,?,?,?,?,?,?,?)");
        }

        return sql.toString();
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull VoiceUrls instance, boolean ignoreId) {
        // The length, 7 or 8, must match the placeholder count that getInsertStatement produced
        // for the same ignoreId.
        Object[] values = new Object[ignoreId ? 7 : 8];

        values[0] = instance.characterId;
        values[1] = instance.episode;
        values[2] = instance.chatCount;
        values[3] = instance.hasImage;
        values[4] = instance.sortOrder;
        values[5] = instance.duration;
        // url is declared NOT NULL, so a null imageName is rejected here with an
        // IllegalArgumentException and no array is returned.
        if (instance.imageName == null) {
            throw new IllegalArgumentException("VoiceUrls.url must not be null, or use @Nullable to declare it as NULL");
        }
        values[6] = instance.imageName;

        if (!ignoreId) {
            values[7] = instance.rowId;
        }

        return values;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull VoiceUrls instance, boolean ignoreId) {
        // Statement indexes start at 1, so the field that convertToArgs puts at values[k] is bound
        // here at k + 1.
        stmt.bindLong(1, instance.characterId);
        stmt.bindLong(2, instance.episode);
        stmt.bindLong(3, instance.chatCount);
        stmt.bindLong(4, instance.hasImage);
        stmt.bindLong(5, instance.sortOrder);
        stmt.bindLong(6, instance.duration);
        stmt.bindString(7, instance.imageName);

        // The id goes in the eighth slot only when the INSERT text has an eighth placeholder, that
        // is when ignoreId is false.
        if (!ignoreId) {
            stmt.bindLong(8, instance.rowId);
        }
    }

    @NonNull
    @Override
    public VoiceUrls newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        VoiceUrls instance = new VoiceUrls();

        // The offset lets these columns follow other columns in a wider row: with offset 3, url is
        // read at 9 and id at 10.
        instance.characterId = cursor.getInt(offset + 0);
        instance.episode = cursor.getInt(offset + 1);
        instance.chatCount = cursor.getInt(offset + 2);
        instance.hasImage = cursor.getInt(offset + 3);
        instance.sortOrder = cursor.getInt(offset + 4);
        instance.duration = cursor.getInt(offset + 5);
        instance.imageName = cursor.getString(offset + 6);
        instance.rowId = cursor.getInt(offset + 7);

        return instance;
    }
}
