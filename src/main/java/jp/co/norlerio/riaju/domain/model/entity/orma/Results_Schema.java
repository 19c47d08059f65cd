/*
 * Maps the Results entity to a SQLite table for the Orma library. It defines each column with its
 * SQL type and flags, and produces the CREATE TABLE, CREATE INDEX, DROP and INSERT statements. It
 * also converts between Results objects and statement arguments or cursor rows. The constructor
 * must assign every ColumnDef field before it fills columnNames, because that array is built from
 * their escaped names. Writes go through toValues or bindValues, whose positions line up with the
 * ? placeholders of getInsertStatement. Reads go through fromCursor, which reads from an offset
 * the caller gives.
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
 * Schema for the `Results` table. The column order character_id, episode, bad_end_word,
 * bad_end_title, good_end_word, good_end_title, id is the same in columnNames, getColumns(), the
 * CREATE TABLE and INSERT statements, toValues, bindValues and fromCursor. Reordering one of them
 * without the others misplaces values.
 */
public class Results_Schema implements Schema {
  /**
   * Built with the no-arg constructor, so this shared instance has no table alias. It holds
   * whatever Schemas.register returns for it and is set when the class loads.
   */
  public static final Results_Schema INSTANCE = Schemas.register(new Results_Schema());
  
  /**
   * The id flags (primary key, auto value, autoincrement) match "INTEGER PRIMARY KEY
   * AUTOINCREMENT" in getCreateTableStatement.
   */
  public final ColumnDef<Results, Integer> idColumn;
  public final ColumnDef<Results, Integer> characterIdColumn;
  public final ColumnDef<Results, Integer> episodeColumn;
  public final ColumnDef<Results, String> badEndWordColumn;
  public final ColumnDef<Results, String> badEndTitleColumn;
  public final ColumnDef<Results, String> goodEndWordColumn;
  public final ColumnDef<Results, String> goodEndTitleColumn;
  
  /**
   * Holds the unescaped alias, or null when the schema was built without a column path.
   */
  @Nullable
  private final String tableAlias;
  
  /**
   * Holds the escaped column names in the shared order. getDefaultResultColumns returns this same
   * array on every call, so writing into the returned array changes it for later callers.
   */
  private final String[] columnNames;
  
  // Untyped Schema entry points delegate to the typed implementations below
  @NonNull
  @Override
  public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
    return fromCursor(conn, cursor, offset);
  }
  
  @Override
  public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Object model, boolean forInsert) {
    bindValues(conn, stmt, (Results) model, forInsert);
  }
  
  @NonNull
  @Override
  public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Object model, boolean forInsert) {
    return toValues(conn, (Results) model, forInsert);
  }
  
  public Results_Schema() {
    this(null);
  }
  
  /**
   * A non-null columnPath gives this schema an alias that getEscapedTableAlias() returns; the
   * no-arg constructor leaves it unaliased.
   */
  public Results_Schema(@Nullable Aliases.ColumnPath columnPath) {
    tableAlias = columnPath != null ? columnPath.getAlias() : null;
    // In every ColumnDef here, a(model) and b(model) both return the same model field. The cursor
    // overload of a reads the column with getInt or getString to match the Java type.
    idColumn = new ColumnDef<Results, Integer>(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
      @NonNull
      @Override
      public Integer a(@NonNull Results model) {
        return model.id;
      }
      
      @NonNull
      @Override
      public Integer b(@NonNull Results model) {
        return model.id;
      }
      
      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getInt(columnIndex);
      }
    };
    // Only character_id and episode carry INDEXED, which matches the two statements in
    // getCreateIndexStatements.
    characterIdColumn = new ColumnDef<Results, Integer>(this, "character_id", int.class, "INTEGER", ColumnDef.INDEXED) {
      @NonNull
      @Override
      public Integer a(@NonNull Results model) {
        return model.characterId;
      }
      
      @NonNull
      @Override
      public Integer b(@NonNull Results model) {
        return model.characterId;
      }
      
      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getInt(columnIndex);
      }
    };
    episodeColumn = new ColumnDef<Results, Integer>(this, "episode", int.class, "INTEGER", ColumnDef.INDEXED) {
      @NonNull
      @Override
      public Integer a(@NonNull Results model) {
        return model.episode;
      }
      
      @NonNull
      @Override
      public Integer b(@NonNull Results model) {
        return model.episode;
      }
      
      @NonNull
      @Override
      public Integer a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getInt(columnIndex);
      }
    };
    // The text columns take flag 0, so they have no key and no index. The create statement still
    // declares them NOT NULL, and toValues rejects null for each of them.
    badEndWordColumn = new ColumnDef<Results, String>(this, "bad_end_word", String.class, "TEXT", 0) {
      @NonNull
      @Override
      public String a(@NonNull Results model) {
        return model.badEndWord;
      }
      
      @NonNull
      @Override
      public String b(@NonNull Results model) {
        return model.badEndWord;
      }
      
      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getString(columnIndex);
      }
    };
    badEndTitleColumn = new ColumnDef<Results, String>(this, "bad_end_title", String.class, "TEXT", 0) {
      @NonNull
      @Override
      public String a(@NonNull Results model) {
        return model.badEndTitle;
      }
      
      @NonNull
      @Override
      public String b(@NonNull Results model) {
        return model.badEndTitle;
      }
      
      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getString(columnIndex);
      }
    };
    goodEndWordColumn = new ColumnDef<Results, String>(this, "good_end_word", String.class, "TEXT", 0) {
      @NonNull
      @Override
      public String a(@NonNull Results model) {
        return model.goodEndWord;
      }
      
      @NonNull
      @Override
      public String b(@NonNull Results model) {
        return model.goodEndWord;
      }
      
      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getString(columnIndex);
      }
    };
    goodEndTitleColumn = new ColumnDef<Results, String>(this, "good_end_title", String.class, "TEXT", 0) {
      @NonNull
      @Override
      public String a(@NonNull Results model) {
        return model.goodEndTitle;
      }
      
      @NonNull
      @Override
      public String b(@NonNull Results model) {
        return model.goodEndTitle;
      }
      
      @NonNull
      @Override
      public String a(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        return cursor.getString(columnIndex);
      }
    };
    // id is placed last here, after the six data columns, so fromCursor finds it at offset + 6.
    columnNames = new String[] {
      characterIdColumn.getEscapedName(),  episodeColumn.getEscapedName(),  badEndWordColumn.getEscapedName(),  badEndTitleColumn.getEscapedName(),  goodEndWordColumn.getEscapedName(),  goodEndTitleColumn.getEscapedName(),  idColumn.getEscapedName()
    };
  }
  
  @NonNull
  @Override
  public Class<Results> getModelClass() {
    return Results.class;
  }
  
  @NonNull
  @Override
  public String getTableName() {
    return "Results";
  }
  
  @NonNull
  @Override
  public String getEscapedTableName() {
    return "`Results`";
  }
  
  @Nullable
  @Override
  public String getTableAlias() {
    return tableAlias;
  }
  
  @Nullable
  @Override
  public String getEscapedTableAlias() {
    // The alias is wrapped in backticks, so an alias of r yields `r`. With no alias the result is
    // null.
    if (tableAlias != null) {
      return "`" + tableAlias + "`";
    } else {
      return null;
    }
  }
  
  @NonNull
  @Override
  public String getSelectFromTableClause() {
    // Returns only the escaped table name, without the alias, even when tableAlias is set.
    return "`Results`";
  }
  
  @NonNull
  @Override
  public ColumnDef<Results, ?> getPrimaryKey() {
    return idColumn;
  }
  
  @NonNull
  @Override
  public List<ColumnDef<Results, ?>> getColumns() {
    // Builds a new list on each call, in the same order as columnNames.
    return Arrays.asList(
    characterIdColumn,  episodeColumn,  badEndWordColumn,  badEndTitleColumn,  goodEndWordColumn,  goodEndTitleColumn,  idColumn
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
    // The six data columns are NOT NULL. Because id is an INTEGER PRIMARY KEY, SQLite assigns it
    // when an insert leaves it out.
    return "CREATE TABLE `Results` (`character_id` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `bad_end_word` TEXT NOT NULL, `bad_end_title` TEXT NOT NULL, `good_end_word` TEXT NOT NULL, `good_end_title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }
  
  @NonNull
  @Override
  public List<String> getCreateIndexStatements() {
    return Arrays.asList(
      "CREATE INDEX `index_character_id_on_Results` ON `Results` (`character_id`)", 
      "CREATE INDEX `index_episode_on_Results` ON `Results` (`episode`)"
    );
  }
  
  @NonNull
  @Override
  public String getDropTableStatement() {
    return "DROP TABLE IF EXISTS `Results`";
  }
  
  @NonNull
  @Override
  public String getInsertStatement(@OnConflict int conflictAlgorithm, boolean withoutRowId) {
    StringBuilder sql = new StringBuilder();
    sql.append("INSERT");
    switch (conflictAlgorithm) {
    case 0: {
      break;
    }
    case 1: {
      sql.append(" OR ROLLBACK");
      break;
    }
    case 2: {
      sql.append(" OR ABORT");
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
    default: {
      throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
    }
    }
    // The withoutRowId form omits id and has six placeholders, so it pairs with toValues or
    // bindValues called with forInsert true. The other form writes the model's id as the seventh
    // argument and needs forInsert false.
    if (withoutRowId) {
      sql.append(" INTO `Results` (`character_id`,`episode`,`bad_end_word`,`bad_end_title`,`good_end_word`,`good_end_title`) VALUES (?,?,?,?,?,?)");
    } else {
      sql.append(" INTO `Results` (`character_id`,`episode`,`bad_end_word`,`bad_end_title`,`good_end_word`,`good_end_title`,`id`) VALUES (?,?,?,?,?,?,?)");
    }
    return sql.toString();
  }
  
  @NonNull
  public Object[] toValues(@NonNull OrmaConnection conn, @NonNull Results model, boolean forInsert) {
    // forInsert true gives six values with no id. false gives seven, with id at index 6, so that
    // the array lines up with the matching insert column list.
    Object[] values = new Object[forInsert ? 6 : 7];
    values[0] = model.characterId;
    values[1] = model.episode;
    // Each text field is checked before it is stored, in column order. The first null throws, and
    // the partly filled array is dropped.
    if (model.badEndWord == null) {
      throw new IllegalArgumentException("Results.bad_end_word must not be null, or use @Nullable to declare it as NULL");
    }
    values[2] = model.badEndWord;
    if (model.badEndTitle == null) {
      throw new IllegalArgumentException("Results.bad_end_title must not be null, or use @Nullable to declare it as NULL");
    }
    values[3] = model.badEndTitle;
    if (model.goodEndWord == null) {
      throw new IllegalArgumentException("Results.good_end_word must not be null, or use @Nullable to declare it as NULL");
    }
    values[4] = model.goodEndWord;
    if (model.goodEndTitle == null) {
      throw new IllegalArgumentException("Results.good_end_title must not be null, or use @Nullable to declare it as NULL");
    }
    values[5] = model.goodEndTitle;
    if (!forInsert) {
      values[6] = model.id;
    }
    return values;
  }
  
  /**
   * Binds by 1-based position in the shared order. The text fields are passed to bindString
   * unchecked, and Android's SQLiteStatement.bindString throws IllegalArgumentException on null.
   */
  public void bindValues(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Results model, boolean forInsert) {
    // The int fields are widened to long for bindLong.
    stmt.bindLong(1, model.characterId);
    stmt.bindLong(2, model.episode);
    stmt.bindString(3, model.badEndWord);
    stmt.bindString(4, model.badEndTitle);
    stmt.bindString(5, model.goodEndWord);
    stmt.bindString(6, model.goodEndTitle);
    // id fills placeholder 7 only when the statement lists id, which is the forInsert false case.
    if (!forInsert) {
      stmt.bindLong(7, model.id);
    }
  }
  
  @NonNull
  public Results fromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
    // Reads by position from offset, so the cursor must hold the columns in columnNames order
    // starting there. With offset 3, for example, id is read from column 9.
    Results model = new Results();
    model.characterId = cursor.getInt(offset + 0);
    model.episode = cursor.getInt(offset + 1);
    model.badEndWord = cursor.getString(offset + 2);
    model.badEndTitle = cursor.getString(offset + 3);
    model.goodEndWord = cursor.getString(offset + 4);
    model.goodEndTitle = cursor.getString(offset + 5);
    model.id = cursor.getInt(offset + 6);
    return model;
  }
  
}
