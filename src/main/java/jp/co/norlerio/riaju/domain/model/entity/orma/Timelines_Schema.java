/*
 * Describes the Timelines table to Orma and converts between Timelines objects and SQLite rows.
 * The constructor builds one ColumnDef per column, each reading its value from a model field or
 * from a Cursor, and records their escaped names as the default result columns. On write,
 * getInsertStatement produces the SQL and convertToArgs or bindArgs supply values in the same
 * positions; on read, fromCursor fills a new model from consecutive cursor columns starting at an
 * offset. A shared unaliased instance is registered when the class loads, and the ColumnPath
 * constructor builds aliased instances.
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
 * Maps the Timelines entity to the SQLite table `Timelines`. The column order character_id,
 * episode, chat_count, has_image, image_name, word, id is fixed. columnNames, getColumns(), the
 * CREATE TABLE text, the insert SQL, the argument array, the bind indices and fromCursor all depend
 * on it, so a change in one must be mirrored in all of them.
 */
public class Timelines_Schema implements Schema<Timelines> {

  /**
   * One ColumnDef per table column, created in the constructor and fixed after that;
   * Timelines_Relation reads them to build conditions and orderings.
   */
  public final ColumnDef<Timelines, Integer> characterId;
  public final ColumnDef<Timelines, Integer> episode;
  public final ColumnDef<Timelines, Integer> chatCount;
  public final ColumnDef<Timelines, Integer> hasImage;
  public final ColumnDef<Timelines, String> imageName;
  public final ColumnDef<Timelines, String> word;
  public final ColumnDef<Timelines, Integer> recordId;

  /**
   * The shared unaliased instance, built with the no-argument constructor when the class is
   * initialized and stored from what Schemas.register returns.
   */
  public static final Timelines_Schema SCHEMA = Schemas.register(new Timelines_Schema());

  public Timelines_Schema() {
    this((Aliases.ColumnPath) null);
  }

  /**
   * A non-null path sets the table alias from table.getAlias(). The no-argument constructor passes
   * null, which gives an unaliased schema.
   */
  public Timelines_Schema(@Nullable Aliases.ColumnPath table) {
    this.tableAlias = table != null ? table.getAlias() : null;

    // Both a(model) and b(model) return model.ownerId, and a(conn, cursor, index) reads an int
    // through readCharacterId, so character_id carries ownerId.
    this.characterId = new ColumnDef<Timelines, Integer>(this, "character_id", int.class, "INTEGER", ColumnDef.INDEXED) {

      @NonNull
      @Override
      public Integer a(@NonNull Timelines model) {
        return model.ownerId;
      }

      @NonNull
      @Override
      public Integer b(@NonNull Timelines model) {
        return model.ownerId;
      }

      @NonNull
      public Integer readCharacterId(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getInt(index);
      }

      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readCharacterId(conn, cursor, index);
      }

    };
    // Same shape as characterId, but episode takes its value from model.targetId.
    this.episode = new ColumnDef<Timelines, Integer>(this, "episode", int.class, "INTEGER", ColumnDef.INDEXED) {

      @NonNull
      @Override
      public Integer a(@NonNull Timelines model) {
        return model.targetId;
      }

      @NonNull
      @Override
      public Integer b(@NonNull Timelines model) {
        return model.targetId;
      }

      @NonNull
      public Integer readEpisode(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getInt(index);
      }

      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readEpisode(conn, cursor, index);
      }

    };
    // chat_count takes its value from model.kind.
    this.chatCount = new ColumnDef<Timelines, Integer>(this, "chat_count", int.class, "INTEGER", ColumnDef.INDEXED) {

      @NonNull
      @Override
      public Integer a(@NonNull Timelines model) {
        return model.kind;
      }

      @NonNull
      @Override
      public Integer b(@NonNull Timelines model) {
        return model.kind;
      }

      @NonNull
      public Integer readChatCount(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getInt(index);
      }

      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readChatCount(conn, cursor, index);
      }

    };
    // has_image, image_name and word pass 0 as flags. The first three columns pass
    // ColumnDef.INDEXED, and those same three are the ones indexed in getCreateIndexStatements().
    this.hasImage = new ColumnDef<Timelines, Integer>(this, "has_image", int.class, "INTEGER", 0) {

      // has_image, an INTEGER column, takes its value from model.position and is read back with
      // cursor.getInt.
      @NonNull
      @Override
      public Integer a(@NonNull Timelines model) {
        return model.position;
      }

      @NonNull
      @Override
      public Integer b(@NonNull Timelines model) {
        return model.position;
      }

      @NonNull
      public Integer readHasImage(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getInt(index);
      }

      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readHasImage(conn, cursor, index);
      }

    };
    // image_name is TEXT taken from model.title and read with cursor.getString. The CREATE TABLE
    // text declares it NOT NULL, and convertToArgs rejects a null title.
    this.imageName = new ColumnDef<Timelines, String>(this, "image_name", String.class, "TEXT", 0) {

      @NonNull
      @Override
      public String a(@NonNull Timelines model) {
        return model.title;
      }

      @NonNull
      @Override
      public String b(@NonNull Timelines model) {
        return model.title;
      }

      @NonNull
      public String readImageName(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getString(index);
      }

      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readImageName(conn, cursor, index);
      }

    };
    // word is TEXT taken from model.body, under the same NOT NULL rule, which convertToArgs checks
    // for body.
    this.word = new ColumnDef<Timelines, String>(this, "word", String.class, "TEXT", 0) {

      @NonNull
      @Override
      public String a(@NonNull Timelines model) {
        return model.body;
      }

      @NonNull
      @Override
      public String b(@NonNull Timelines model) {
        return model.body;
      }

      @NonNull
      public String readWord(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getString(index);
      }

      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readWord(conn, cursor, index);
      }

    };
    // id is the primary key and is returned by getPrimaryKey().
    this.recordId = new ColumnDef<Timelines, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {

      // The flags are combined with bitwise |, so one int carries primary key, auto value and
      // autoincrement together; a and b return model.id.
      @NonNull
      @Override
      public Integer a(@NonNull Timelines model) {
        return model.id;
      }

      @NonNull
      @Override
      public Integer b(@NonNull Timelines model) {
        return model.id;
      }

      @NonNull
      public Integer readRecordId(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return cursor.getInt(index);
      }

      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
        return readRecordId(conn, cursor, index);
      }

    };

    // Filled once, in table order. getDefaultResultColumns() returns this same array every time, so
    // all callers share one instance.
    this.columnNames = new String[]{
      characterId.getEscapedName(),
      episode.getEscapedName(),
      chatCount.getEscapedName(),
      hasImage.getEscapedName(),
      imageName.getEscapedName(),
      word.getEscapedName(),
      recordId.getEscapedName(),
    };
  }

  @Override
  @NonNull
  public Class<Timelines> getModelClass() {
    return Timelines.class;
  }

  @Override
  @NonNull
  public String getTableName() {
    return "Timelines";
  }

  @Override
  @NonNull
  public String getEscapedTableName() {
    return "`Timelines`";
  }

  /**
   * Declared below the constructor but assigned at its end; Java lets a final field be declared
   * anywhere in the class, as long as each constructor assigns it once.
   */
  private final String[] columnNames;

  /**
   * Null for the shared SCHEMA instance; set only from a ColumnPath's alias.
   */
  @Nullable
  private final String tableAlias;

  @Nullable
  @Override
  public String getTableAlias() {
    return tableAlias;
  }

  @Nullable
  @Override
  public String getEscapedTableAlias() {
    // Wraps the alias in backticks, so alias t becomes `t`. The char '`' joins as text because the
    // other operand is a String, and a null alias stays null.
    return tableAlias != null ? '`' + tableAlias + '`' : null;
  }

  @NonNull
  @Override
  public String getSelectFromTableClause() {
    // Always the plain escaped table name, whatever tableAlias holds.
    return "`Timelines`";
  }

  @NonNull
  @Override
  public ColumnDef<Timelines, ?> getPrimaryKey() {
    return recordId;
  }

  @NonNull
  @Override
  public List<ColumnDef<Timelines, ?>> getColumns() {
    // Builds a new fixed-size list on each call, in the same order as columnNames, unlike
    // getDefaultResultColumns, which returns one shared array.
    return Arrays.asList(
        characterId,
        episode,
        chatCount,
        hasImage,
        imageName,
        word,
        recordId
    );
  }

  @NonNull
  @Override
  public String[] getDefaultResultColumns() {
    return columnNames;
  }

  @NonNull
  @Override
  public String getCreateTableStatement() {
    // Every column except id is NOT NULL. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
    // assigns it when an insert leaves it out.
    return "CREATE TABLE `Timelines` (`character_id` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `has_image` INTEGER NOT NULL, `image_name` TEXT NOT NULL, `word` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @NonNull
  @Override
  public List<String> getCreateIndexStatements() {
    // Each index covers one column and is named index_<column>_on_Timelines.
    return Arrays.asList(
        "CREATE INDEX `index_character_id_on_Timelines` ON `Timelines` (`character_id`)",
        "CREATE INDEX `index_episode_on_Timelines` ON `Timelines` (`episode`)",
        "CREATE INDEX `index_chat_count_on_Timelines` ON `Timelines` (`chat_count`)"
    );
  }

  @NonNull
  @Override
  public String getDropTableStatement() {
    return "DROP TABLE IF EXISTS `Timelines`";
  }

  @Override
  @NonNull
  public String getInsertStatement(@OnConflict int onConflict, boolean includeNullColumns) {
    StringBuilder sql = new StringBuilder();

    sql.append("INSERT");
    // The onConflict code picks the clause: 0 adds none, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE and
    // 5 REPLACE. Any other value throws IllegalArgumentException. For example, 4 with
    // includeNullColumns true gives INSERT OR IGNORE INTO `Timelines` with six placeholders.
    switch (onConflict) {
      case 0:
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
      case 1:
        sql.append(" OR ROLLBACK");
        break;
      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
    }

    // When includeNullColumns is true, the id column and its placeholder are left out, six values
    // in all, so the database assigns id; when false, id is written as the seventh value.
    // convertToArgs and bindArgs follow the same split.
    if (includeNullColumns) {
      sql.append(" INTO `Timelines` (`character_id`,`episode`,`chat_count`,`has_image`,`image_name`,`word`) VALUES (?,?,?,?,?,?)");
    } else {
      sql.append(" INTO `Timelines` (`character_id`,`episode`,`chat_count`,`has_image`,`image_name`,`word`,`id`) VALUES (?,?,?,?,?,?,?)");
    }

    return sql.toString();
  }

  @Override
  @NonNull
  public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Timelines model,
      boolean includeNullColumns) {

    // Sized to match the placeholders: 6 without id, 7 with it.
    final Object[] result = new Object[includeNullColumns ? 6 : 7];

    // Positions 0 to 5 follow the insert column list, and the four int fields are boxed to
    // Integer.
    result[0] = model.ownerId;
    result[1] = model.targetId;
    result[2] = model.kind;
    result[3] = model.position;
    //noinspection ConstantConditions
    if (model.title == null) {
      // A null title stops the conversion here, before anything reaches the database; body gets
      // the same check below.
      throw new IllegalArgumentException("Timelines.image_name must not be null, or use @Nullable to declare it as NULL");
    }
    result[4] = model.title;
    //noinspection ConstantConditions
    if (model.body == null) {
      throw new IllegalArgumentException("Timelines.word must not be null, or use @Nullable to declare it as NULL");
    }
    result[5] = model.body;

    // id goes last, at index 6, only in the seven-value form.
    if (!includeNullColumns) {
      result[6] = model.id;
    }

    return result;
  }

  @Override
  public void bindArgs(
      @NonNull OrmaConnection conn,
      @NonNull SQLiteStatement stmt,
          @NonNull Timelines model,
      boolean includeNullColumns) {

    // SQLiteStatement indices start at 1, so column k of the insert list, counted from 0, binds at
    // k + 1; the int fields widen to long.
    stmt.bindLong(1, model.ownerId);
    stmt.bindLong(2, model.targetId);
    stmt.bindLong(3, model.kind);
    stmt.bindLong(4, model.position);
    // No null check is made here; given a null title or body, SQLiteStatement's bindString throws
    // IllegalArgumentException.
    stmt.bindString(5, model.title);
    stmt.bindString(6, model.body);

    // Index 7 exists only in the seven-placeholder statement, so id is bound only when
    // includeNullColumns is false.
    if (!includeNullColumns) {
      stmt.bindLong(7, model.id);
    }
  }

  @Override
  @NonNull
  public Timelines newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
    return fromCursor(conn, cursor, offset);
  }

  @NonNull
  public Timelines fromCursor(
      @NonNull OrmaConnection conn,
      @NonNull Cursor cursor, int offset) {

    // The model starts from its no-argument constructor, and then every mapped field is
    // overwritten from the cursor.
    Timelines model = new Timelines();

    // offset lets the row begin partway into the cursor: with offset 3, character_id is read from
    // column 3 and id from column 9.
    model.ownerId = cursor.getInt(offset + 0);
    model.targetId = cursor.getInt(offset + 1);
    model.kind = cursor.getInt(offset + 2);
    model.position = cursor.getInt(offset + 3);
    model.title = cursor.getString(offset + 4);
    model.body = cursor.getString(offset + 5);
    model.id = cursor.getInt(offset + 6);

    return model;
  }
}
