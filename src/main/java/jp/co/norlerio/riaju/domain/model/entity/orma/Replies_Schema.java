/*
 * Maps the Replies model class to the SQLite table `Replies` for Orma. It declares eight column
 * definitions, returns the CREATE TABLE, CREATE INDEX, DROP and INSERT SQL, and converts between
 * Replies objects and bound statements, argument arrays and cursor rows. Writing goes through
 * getInsertStatement and then bindArgs/bindValues or convertToArgs/toValues; reading goes through
 * newModelFromCursor to readReplies. All of these, along with columnNames and getColumns(), use
 * one column order with id last, so INSERT placeholders, bind indexes, array slots and cursor
 * offsets line up. Several columns hold fields of other names: chat_count holds timelineId,
 * next_interval holds score, read_interval holds likeCount and score holds replyCount.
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
 * The schema class provides the table model of {@link Replies}.
 *
 * @see Schema
 */
public class Replies_Schema implements Schema {
    /**
     * Shared instance built with the no-argument constructor, so getTableAlias() and
     * getEscapedTableAlias() return null for it.
     */
    @SuppressWarnings("UncheckedCast")
    public static final Replies_Schema schema = Schemas.register(new Replies_Schema());

    /**
     * Null when built without a column path. getTableAlias() returns it as is, and
     * getEscapedTableAlias() wraps it in backticks.
     */
    @Nullable
    private final String tableAlias;

    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> characterIdColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> episodeColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> chatCountColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> nextIntervalColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> readIntervalColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, Integer> scoreColumn;
    
    /**
     * A column.
     * @see ColumnDef
     */
    public final ColumnDef<Replies, String> replyWordColumn;
    
    /**
     * The primary key column (`id`).
     */
    public final ColumnDef<Replies, Integer> idColumn;
    
    /**
     * Column names in table position order. This must stay in the same order as getColumns(), the
     * INSERT column list, bindValues, toValues and readReplies.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    private final String[] columnNames;

    /**
     * offset is the cursor index of the first Replies column. readReplies reads the eight columns
     * from offset through offset + 7.
     */
    @Override
    @NonNull
    public Object newModelFromCursor(@NonNull final OrmaConnection conn, @NonNull final Cursor c, int offset) {
        return readReplies(conn, c, offset);
    }

    /**
     * Casts to Replies before binding, so passing any other model type throws ClassCastException.
     */
    @Override
    public void bindArgs(@NonNull final OrmaConnection conn, @NonNull final SQLiteStatement stmt, @NonNull final Object object, final boolean ignoreId) {
        bindValues(conn, stmt, (Replies) object, ignoreId);
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull final OrmaConnection conn, @NonNull final Object object, final boolean ignoreId) {
        // Same cast as bindArgs. The resulting array follows the INSERT column order that
        // getInsertStatement writes for the same ignoreId.
        return toValues(conn, (Replies) object, ignoreId);
    }

    public Replies_Schema() {
        this(null);
    }

    /**
     * Columns may be created in any order, but columnNames is built only after all of them are
     * assigned, because it calls getEscapedName() on each. Building it earlier would read null
     * fields.
     */
    public Replies_Schema(@Nullable Aliases.ColumnPath path) {
        // The alias is copied once here and never changes, so an aliased schema needs its own
        // instance.
        this.tableAlias = path != null ? path.getAlias() : null;
        // The flags match `id INTEGER PRIMARY KEY AUTOINCREMENT` in the create statement. In this
        // subclass a(conn, c, index) reads the column from a cursor with readId, while a(object)
        // and b(object) both return replyId boxed as an Integer.
        idColumn = new ColumnDef(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readId(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractId((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractIdBoxed((Replies) object);
            }

            @NonNull
            public Integer extractId(@NonNull final Replies object) {
                return object.replyId;
            }
            
            @NonNull
            public Integer extractIdBoxed(@NonNull final Replies object) {
                return object.replyId;
            }
            
            @NonNull
            public Integer readId(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                // Reads by absolute column index, so the caller must pass the position this column
                // has in the cursor.
                return c.getInt(columnIndex);
            }
        };
        // ColumnDef.INDEXED is set on exactly the three columns that getCreateIndexStatements()
        // indexes. The other non-key columns use 0.
        characterIdColumn = new ColumnDef(this, "character_id", int.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readCharacterId(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractCharacterId((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractCharacterIdBoxed((Replies) object);
            }

            @NonNull
            public Integer extractCharacterId(@NonNull final Replies object) {
                // character_id maps directly to the characterId field.
                return object.characterId;
            }
            
            @NonNull
            public Integer extractCharacterIdBoxed(@NonNull final Replies object) {
                return object.characterId;
            }
            
            @NonNull
            public Integer readCharacterId(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        episodeColumn = new ColumnDef(this, "episode", int.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readEpisode(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractEpisode((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractEpisodeBoxed((Replies) object);
            }

            @NonNull
            public Integer extractEpisode(@NonNull final Replies object) {
                // The episode column reads and writes the field episodeId rather than a field
                // named episode.
                return object.episodeId;
            }
            
            @NonNull
            public Integer extractEpisodeBoxed(@NonNull final Replies object) {
                return object.episodeId;
            }
            
            @NonNull
            public Integer readEpisode(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        chatCountColumn = new ColumnDef(this, "chat_count", int.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readChatCount(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractChatCount((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractChatCountBoxed((Replies) object);
            }

            @NonNull
            public Integer extractChatCount(@NonNull final Replies object) {
                // chat_count stores the field timelineId. readReplies and bindValues use the same
                // field at position 2.
                return object.timelineId;
            }
            
            @NonNull
            public Integer extractChatCountBoxed(@NonNull final Replies object) {
                return object.timelineId;
            }
            
            @NonNull
            public Integer readChatCount(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        // Flags 0 means no index and no key. NOT NULL comes only from the CREATE TABLE text.
        nextIntervalColumn = new ColumnDef(this, "next_interval", int.class, "INTEGER", 0) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readNextInterval(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractNextInterval((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractNextIntervalBoxed((Replies) object);
            }

            @NonNull
            public Integer extractNextInterval(@NonNull final Replies object) {
                // next_interval stores the field score, which is a different field from the one
                // the score column stores.
                return object.score;
            }
            
            @NonNull
            public Integer extractNextIntervalBoxed(@NonNull final Replies object) {
                return object.score;
            }
            
            @NonNull
            public Integer readNextInterval(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        readIntervalColumn = new ColumnDef(this, "read_interval", int.class, "INTEGER", 0) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readReadInterval(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractReadInterval((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractReadIntervalBoxed((Replies) object);
            }

            @NonNull
            public Integer extractReadInterval(@NonNull final Replies object) {
                // read_interval stores the field likeCount.
                return object.likeCount;
            }
            
            @NonNull
            public Integer extractReadIntervalBoxed(@NonNull final Replies object) {
                return object.likeCount;
            }
            
            @NonNull
            public Integer readReadInterval(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        scoreColumn = new ColumnDef(this, "score", int.class, "INTEGER", 0) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readScore(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractScore((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractScoreBoxed((Replies) object);
            }

            @NonNull
            public Integer extractScore(@NonNull final Replies object) {
                // The score column stores the field replyCount. The field named score is written
                // to next_interval.
                return object.replyCount;
            }
            
            @NonNull
            public Integer extractScoreBoxed(@NonNull final Replies object) {
                return object.replyCount;
            }
            
            @NonNull
            public Integer readScore(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getInt(columnIndex);
            }
        };
        // reply_word is the only TEXT column. The create statement declares it NOT NULL, and
        // toValues rejects a null text.
        replyWordColumn = new ColumnDef(this, "reply_word", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public Object a(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return readReplyWord(conn, c, columnIndex);
            }

            @Override
            @NonNull
            public Object a(@NonNull final Object object) {
                return extractReplyWord((Replies) object);
            }

            @Override
            @NonNull
            public Object b(@NonNull final Object object) {
                return extractReplyWordRef((Replies) object);
            }

            @NonNull
            public String extractReplyWord(@NonNull final Replies object) {
                return object.text;
            }
            
            @NonNull
            public String extractReplyWordRef(@NonNull final Replies object) {
                // Returns the same String reference as extractReplyWord; no copy is made.
                return object.text;
            }
            
            @NonNull
            public String readReplyWord(@NonNull final OrmaConnection conn, @NonNull final Cursor c, final int columnIndex) {
                return c.getString(columnIndex);
            }
        };
        
        // id is built first in the constructor but placed last here. Its index 7 matches offset +
        // 7 in readReplies, bind index 8 in bindValues and slot 7 in toValues.
        columnNames = new String[] {
                characterIdColumn.getEscapedName(), 
                episodeColumn.getEscapedName(), 
                chatCountColumn.getEscapedName(), 
                nextIntervalColumn.getEscapedName(), 
                readIntervalColumn.getEscapedName(), 
                scoreColumn.getEscapedName(), 
                replyWordColumn.getEscapedName(), 
                idColumn.getEscapedName()};
    }
    
    @Override
    @NonNull
    public Class<Replies> getModelClass() {
        return Replies.class;
    }
    
    @Override
    @NonNull
    public String getTableName() {
        return "Replies";
    }
    
    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`Replies`";
    }
    
    @Override
    @Nullable
    public String getTableAlias() {
        return tableAlias;
    }
    
    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Example: alias r gives `r`. Without a column path both alias getters return null.
        return tableAlias != null ? "`" + tableAlias + "`" : null;
    }
    
    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // Always the escaped table name alone, even when this instance has a table alias.
        return "`Replies`";
    }
    
    @Override
    @NonNull
    public ColumnDef<Replies, ?> getPrimaryKey() {
        return idColumn;
    }
    
    @Override
    @NonNull
    public List<ColumnDef<Replies, ?>> getColumns() {
        //noinspection unchecked
        return Arrays.asList(
                characterIdColumn, 
                episodeColumn, 
                chatCountColumn, 
                nextIntervalColumn, 
                readIntervalColumn, 
                scoreColumn, 
                replyWordColumn, 
                idColumn);
    }
    
    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        // Returns the field itself, so every caller receives the same array instance.
        return columnNames;
    }
    
    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Every non-key column is NOT NULL. Because id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // SQLite assigns it when an insert leaves id out.
        return "CREATE TABLE `Replies` (`character_id` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `next_interval` INTEGER NOT NULL, `read_interval` INTEGER NOT NULL, `score` INTEGER NOT NULL, `reply_word` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }
    
    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // One index per INDEXED column, each named index_<column>_on_Replies.
        return Arrays.asList("CREATE INDEX `index_character_id_on_Replies` ON `Replies` (`character_id`)", "CREATE INDEX `index_episode_on_Replies` ON `Replies` (`episode`)", "CREATE INDEX `index_chat_count_on_Replies` ON `Replies` (`chat_count`)");
    }
    
    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS makes the drop succeed when the table is absent.
        return "DROP TABLE IF EXISTS `Replies`";
    }
    
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict final int onConflict, final boolean ignoreId) {
        // onConflict picks the SQLite conflict clause. For example, 4 with ignoreId true gives
        // INSERT OR IGNORE INTO `Replies` with the seven non-id columns and seven placeholders.
        // Any value outside 0 to 5 throws IllegalArgumentException before SQL is built.
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        switch (onConflict) {
            case 0:
                break;
            case 1:
                s.append(" OR ROLLBACK");
                break;
            case 2:
                s.append(" OR ABORT");
                break;
            case 3:
                s.append(" OR FAIL");
                break;
            case 4:
                s.append(" OR IGNORE");
                break;
            case 5:
                s.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Leaving out id and its placeholder lets AUTOINCREMENT assign it. The caller must pass
        // the same ignoreId to bindValues, so that parameter 8 exists only when it is bound.
        if (ignoreId) {
            s.append(" INTO `Replies` (`character_id`,`episode`,`chat_count`,`next_interval`,`read_interval`,`score`,`reply_word`) VALUES (?,?,?,?,?,?,?)");
        } else {
            s.append(" INTO `Replies` (`character_id`,`episode`,`chat_count`,`next_interval`,`read_interval`,`score`,`reply_word`,`id`) VALUES (?,?,?,?,?,?,?,?)");
        }
        return s.toString();
    }

    public void bindValues(@NonNull final OrmaConnection conn, @NonNull final SQLiteStatement stmt, @NonNull final Replies object, final boolean ignoreId) {
        // SQLiteStatement parameters are 1-based, so field positions 0 to 7 bind at 1 to 8. Int
        // fields widen to long.
        stmt.bindLong(1, object.characterId);
        stmt.bindLong(2, object.episodeId);
        stmt.bindLong(3, object.timelineId);
        stmt.bindLong(4, object.score);
        stmt.bindLong(5, object.likeCount);
        stmt.bindLong(6, object.replyCount);
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so a null text
        // fails here as it does in toValues.
        stmt.bindString(7, object.text);
        if (!ignoreId) {
            stmt.bindLong(8, object.replyId);
        }
    }
    
    @SuppressWarnings("UnnecessaryBoxing")
    @NonNull
    public Object[] toValues(@NonNull final OrmaConnection conn, @NonNull final Replies object, final boolean ignoreId) {
        // The size follows ignoreId: true gives 7 slots (0 to 6) without id, and false gives 8
        // with replyId in slot 7. Int fields are autoboxed to Integer.
        Object[] result = new Object[ignoreId ? 7 : 8];
        result[0] = object.characterId;
        result[1] = object.episodeId;
        result[2] = object.timelineId;
        result[3] = object.score;
        result[4] = object.likeCount;
        result[5] = object.replyCount;
        // Checked before the id slot is filled, so a null text rejects the whole object and no
        // array is returned.
        if (object.text == null) {
            throw new IllegalArgumentException("Replies.reply_word must not be null, or use @Nullable to declare it as NULL");
        } else {
            result[6] = object.text;
        }
        if (!ignoreId) {
            result[7] = object.replyId;
        }
        return result;
    }
    
    @NonNull
    public Replies readReplies(@NonNull final OrmaConnection conn, @NonNull final Cursor c, int offset) {
        // Builds the object through its no-argument constructor and assigns fields by cursor
        // position. The query must project the columns in columnNames order. Example: with offset
        // 3, character_id is read from index 3 and id from index 10.
        Replies object = new Replies();
        object.characterId = c.getInt(offset + 0);
        object.episodeId = c.getInt(offset + 1);
        object.timelineId = c.getInt(offset + 2);
        object.score = c.getInt(offset + 3);
        object.likeCount = c.getInt(offset + 4);
        object.replyCount = c.getInt(offset + 5);
        object.text = c.getString(offset + 6);
        object.replyId = c.getInt(offset + 7);
        return object;
    }
}
