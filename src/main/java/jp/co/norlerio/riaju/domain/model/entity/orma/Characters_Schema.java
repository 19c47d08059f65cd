/*
 * Maps the Characters model to an SQLite table of the same name for the Orma library, and builds
 * the SQL and argument arrays that move rows between the two. The constructor creates twenty
 * ColumnDef objects, one per stored field, and then fills columnNames from their escaped names;
 * every other member only reads this state fixed at construction. Writes go through
 * getInsertStatement to build the SQL, then convertToArgs or bindArgs to fill its placeholders.
 * Reads go through newModelFromCursor to the typed fromCursor, which reads the columns by
 * position. The create statement, column lists, INSERT column list, argument slots, bind positions
 * and cursor offsets all use the same column order with id last, so a column added or moved must
 * change in all of them together.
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
 * Schema definition for {@link Characters}.
 */
public class Characters_Schema implements Schema {
    /**
     * Built once, when the class is initialized, with the no-argument constructor, so this shared
     * schema has no table alias; the object returned by Schemas.register is what gets stored here.
     */
    public static final Characters_Schema INSTANCE = Schemas.register(new Characters_Schema());

    /**
     * The canonical class object for the target class
     */
    @Override
    @NonNull
    public Class<Characters> getModelClass() {
        return Characters.class;
    }

    /**
     * The alias of the table. e.g. <code>table AS alias</code>
     */
    @Nullable
    private final String tableAlias;

    /**
     * The model name
     */
    @Override
    @NonNull
    public String getTableName() {
        // The bare table name. The quoted form and every SQL string below hard-code the same name,
        // so renaming the table means editing each of them.
        return "Characters";
    }

    /**
     * Backtick quoting keeps the name usable as an SQL identifier; the result matches the literal
     * used in the CREATE, DROP, INDEX and INSERT statements.
     */
    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`Characters`";
    }

    /**
     * Nullable when alias is absent
     */
    @Override
    @Nullable
    public String getTableAlias() {
        // The value set in the constructor from the column path; it is null for INSTANCE and for
        // any schema built with the no-argument constructor.
        return tableAlias;
    }

    /**
     * Nullable when alias is absent
     */
    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, e.g. alias "c" becomes "`c`". Returns null when no alias
        // was given, so callers have to handle null here as with getTableAlias().
        return tableAlias != null ? ("`" + tableAlias + "`") : null;
    }

    /**
     * Returns the same quoted table name as getEscapedTableName().
     */
    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // The result is a fixed literal, so no alias is appended here even when tableAlias is set.
        return "`Characters`";
    }

    /**
     * idColumn is the only column created with the PRIMARY_KEY flag, which makes it the key this
     * schema reports.
     */
    @Override
    @NonNull
    public ColumnDef<Characters, ?> getPrimaryKey() {
        return idColumn;
    }
  
  	/**
  	 * Maps model.id to the id column; it is last in every column list, argument array and cursor
  	 * read, at position 19 counted from zero.
  	 */
  	public final ColumnDef<Characters, Integer> idColumn;
  
    /**
     * Maps model.charaOrder to the chara_order column. The three numbered field names don't match
     * their column names, so the constructor is the place to see which field goes to which column.
     */
    public final ColumnDef<Characters, Integer> firstColumn;
  
    /**
     * Maps model.startInterval to the start_interval column.
     */
    public final ColumnDef<Characters, Integer> secondColumn;
  
    /**
     * Maps model.isWoman to the is_woman column, stored as a plain INTEGER with no conversion in
     * this class.
     */
    public final ColumnDef<Characters, Integer> thirdColumn;
  
    /**
     * The sixteen String columns from here on each map one model field of the same name to a TEXT
     * NOT NULL column whose name is the field in snake case, e.g. lastName1 becomes last_name1.
     */
    public final ColumnDef<Characters, String> age;
  
    public final ColumnDef<Characters, String> height;
  
    public final ColumnDef<Characters, String> name;
  
    public final ColumnDef<Characters, String> lastName1;
  
    public final ColumnDef<Characters, String> lastName2;
  
    public final ColumnDef<Characters, String> firstName1;
  
    public final ColumnDef<Characters, String> firstName2;
  
    public final ColumnDef<Characters, String> bloodType;
  
    public final ColumnDef<Characters, String> occupation;
  
    public final ColumnDef<Characters, String> introduction;
  
    /**
     * The six image columns are stored and read as plain text; nothing in this class looks into
     * their contents.
     */
    public final ColumnDef<Characters, String> imgIcon;
  
    public final ColumnDef<Characters, String> imgFull;
  
    public final ColumnDef<Characters, String> imgBg;
  
    public final ColumnDef<Characters, String> imgShare;
  
    public final ColumnDef<Characters, String> imgStillIcon;
  
    public final ColumnDef<Characters, String> imgStillFull;

    /**
     * Filled once in the constructor. getDefaultResultColumns() hands out this same array on every
     * call, so a change made to it by one caller is seen by every later caller.
     */
    private final String[] columnNames;

    /**
     * Hands out the shared columnNames array. Its order matches the positions fromCursor reads, so
     * a query selecting these columns first can be read back with offset 0.
     */
    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return columnNames;
    }

    /**
     * Arrays.asList gets a fresh array on every call, so each caller gets its own fixed-size list
     * in the same order as columnNames; add or remove on it throws UnsupportedOperationException.
     */
    @Override
    @NonNull
    public List<ColumnDef<Characters, ?>> getColumns() {
        return Arrays.asList(
            firstColumn,
            secondColumn,
            thirdColumn,
            age,
            height,
            name,
            lastName1,
            lastName2,
            firstName1,
            firstName2,
            bloodType,
            occupation,
            introduction,
            imgIcon,
            imgFull,
            imgBg,
            imgShare,
            imgStillIcon,
            imgStillFull,
            idColumn
        );
    }

    /**
     * Passes a null column path, which leaves tableAlias null.
     */
    public Characters_Schema() {
        this(null);
    }

    /**
     * The column path, when given, supplies only the alias here; the column definitions built
     * below are the same with or without it.
     */
    public Characters_Schema(@Nullable Aliases.ColumnPath columnPath) {
        // The alias is taken from the column path when one is given. The no-argument constructor
        // passes null, so schemas built that way have no alias and both getTableAlias() and
        // getEscapedTableAlias() return null.
        this.tableAlias = columnPath != null ? columnPath.getAlias() : null;

        // The id column is INTEGER, typed int in Java, and carries the PRIMARY_KEY, AUTO_VALUE and
        // AUTOINCREMENT flags; no other column gets any of these flags.
        idColumn = new ColumnDef(this, "id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
  
            // Forwards to the typed fromCursor below, so the column is read as an int at the given
            // cursor index.
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            // Casts the argument to Characters and forwards to getValue; an object of another
            // class throws ClassCastException here.
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            // Casts and forwards to getSerializedValue, which for this column returns the same
            // value as getValue.
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            // Returns model.id as an Integer with no conversion.
            @NonNull
            public Integer getValue(@NonNull Characters model) {
                return model.id;
            }
  
            // An int needs no conversion for storage, so the serialized value is the field itself,
            // the same as getValue returns.
            @NonNull
            public Integer getSerializedValue(@NonNull Characters model) {
                return model.id;
            }
  
            @NonNull
            public Integer fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
  
        // chara_order, start_interval and is_woman are created with the same flag, and they are
        // exactly the three columns indexed in getCreateIndexStatements().
        firstColumn = new ColumnDef(this, "chara_order", int.class, "INTEGER", ColumnDef.INDEXED) {
  
            // Same forwarding pattern as idColumn: the cursor value at the index is read with
            // getInt.
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            // The raw charaOrder value; getSerializedValue below returns it unchanged, so the
            // model value and the stored value are the same.
            @NonNull
            public Integer getValue(@NonNull Characters model) {
                return model.charaOrder;
            }
  
            @NonNull
            public Integer getSerializedValue(@NonNull Characters model) {
                return model.charaOrder;
            }
  
            @NonNull
            public Integer fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
  
        // An indexed INTEGER column for model.startInterval, built the same way as chara_order.
        secondColumn = new ColumnDef(this, "start_interval", int.class, "INTEGER", ColumnDef.INDEXED) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            // The value passes through unchanged both for reading from the model and for writing
            // to the database.
            @NonNull
            public Integer getValue(@NonNull Characters model) {
                return model.startInterval;
            }
  
            @NonNull
            public Integer getSerializedValue(@NonNull Characters model) {
                return model.startInterval;
            }
  
            @NonNull
            public Integer fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
  
        // An indexed INTEGER column for model.isWoman; the value is stored and read back as an
        // integer with no mapping to other values.
        thirdColumn = new ColumnDef(this, "is_woman", int.class, "INTEGER", ColumnDef.INDEXED) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            // Returns the raw integer, so whatever int the model holds is what gets stored.
            @NonNull
            public Integer getValue(@NonNull Characters model) {
                return model.isWoman;
            }
  
            @NonNull
            public Integer getSerializedValue(@NonNull Characters model) {
                return model.isWoman;
            }
  
            @NonNull
            public Integer fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };
  
        // Flags 0 means no index and no key. The age column is TEXT and read with getString, so
        // the model keeps it as a String and not as a number.
        age = new ColumnDef(this, "age", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            // The field is passed on as is; the null check for this column happens in
            // convertToArgs, not here.
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.age;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.age;
            }
  
            // Reads the column as a string at the given cursor index.
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Another unindexed TEXT column; height is kept as a String like age.
        height = new ColumnDef(this, "height", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.height;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.height;
            }
  
            // Same getString read as the other text columns.
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // TEXT column for model.name, kept separate from the four split name columns that follow.
        name = new ColumnDef(this, "name", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.name;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.name;
            }
  
            // Read as a string at the given cursor index.
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column last_name1; the digit in the field and the column name is kept as it stands in
        // both.
        lastName1 = new ColumnDef(this, "last_name1", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.lastName1;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.lastName1;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column last_name2, built like last_name1.
        lastName2 = new ColumnDef(this, "last_name2", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.lastName2;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.lastName2;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column first_name1.
        firstName1 = new ColumnDef(this, "first_name1", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.firstName1;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.firstName1;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column first_name2.
        firstName2 = new ColumnDef(this, "first_name2", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.firstName2;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.firstName2;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column blood_type; stored as free text with no check on its value in this class.
        bloodType = new ColumnDef(this, "blood_type", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.bloodType;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.bloodType;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column occupation, an unindexed TEXT column.
        occupation = new ColumnDef(this, "occupation", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.occupation;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.occupation;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column introduction, an unindexed TEXT column.
        introduction = new ColumnDef(this, "introduction", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.introduction;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.introduction;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_icon, the first of the six image text columns.
        imgIcon = new ColumnDef(this, "img_icon", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgIcon;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgIcon;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_full.
        imgFull = new ColumnDef(this, "img_full", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgFull;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgFull;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_bg.
        imgBg = new ColumnDef(this, "img_bg", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgBg;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgBg;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_share.
        imgShare = new ColumnDef(this, "img_share", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgShare;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgShare;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_still_icon.
        imgStillIcon = new ColumnDef(this, "img_still_icon", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgStillIcon;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgStillIcon;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
  
        // Column img_still_full, the last of the non-key columns and slot 18 in convertToArgs.
        imgStillFull = new ColumnDef(this, "img_still_full", String.class, "TEXT", 0) {
  
            @NonNull
            @Override
            public Object a(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return fromCursor(connection, cursor, index);
            }
            @NonNull
            @Override
            public Object a(@NonNull Object value) {
                return getValue((Characters) value);
            }
            @NonNull
            @Override
            public Object b(@NonNull Object value) {
                return getSerializedValue((Characters) value);
            }
  
            @NonNull
            public String getValue(@NonNull Characters model) {
                return model.imgStillFull;
            }
  
            @NonNull
            public String getSerializedValue(@NonNull Characters model) {
                return model.imgStillFull;
            }
  
            @NonNull
            public String fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // The trailing comma inside the initializer adds no element, so the array has twenty
        // entries and id is at index 19, the same as offset + 19 in fromCursor. This must run
        // after every column field is assigned, since it reads each one's escaped name.
        columnNames = new String[]{
            firstColumn.getEscapedName(),
            secondColumn.getEscapedName(),
            thirdColumn.getEscapedName(),
            age.getEscapedName(),
            height.getEscapedName(),
            name.getEscapedName(),
            lastName1.getEscapedName(),
            lastName2.getEscapedName(),
            firstName1.getEscapedName(),
            firstName2.getEscapedName(),
            bloodType.getEscapedName(),
            occupation.getEscapedName(),
            introduction.getEscapedName(),
            imgIcon.getEscapedName(),
            imgFull.getEscapedName(),
            imgBg.getEscapedName(),
            imgShare.getEscapedName(),
            imgStillIcon.getEscapedName(),
            imgStillFull.getEscapedName(),
            idColumn.getEscapedName(),
        };
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // The column order here, with id last, is the order used by columnNames, getColumns(), the
        // INSERT statements and the positional reads in fromCursor. Every column except id is NOT
        // NULL; convertToArgs checks the text columns on the Java side before insert. id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so an insert that leaves it out gets a new id from SQLite,
        // one not used before in this table.
        return "CREATE TABLE `Characters` (`chara_order` INTEGER NOT NULL, `start_interval` INTEGER NOT NULL, `is_woman` INTEGER NOT NULL, `age` TEXT NOT NULL, `height` TEXT NOT NULL, `name` TEXT NOT NULL, `last_name1` TEXT NOT NULL, `last_name2` TEXT NOT NULL, `first_name1` TEXT NOT NULL, `first_name2` TEXT NOT NULL, `blood_type` TEXT NOT NULL, `occupation` TEXT NOT NULL, `introduction` TEXT NOT NULL, `img_icon` TEXT NOT NULL, `img_full` TEXT NOT NULL, `img_bg` TEXT NOT NULL, `img_share` TEXT NOT NULL, `img_still_icon` TEXT NOT NULL, `img_still_full` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    /**
     * Each statement indexes one column that was built with the INDEXED flag, and names the index
     * after that column and the table. None of them uses IF NOT EXISTS, so in SQLite running one
     * again when that index exists fails.
     */
    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
            "CREATE INDEX `index_chara_order_on_Characters` ON `Characters` (`chara_order`)",
            "CREATE INDEX `index_start_interval_on_Characters` ON `Characters` (`start_interval`)",
            "CREATE INDEX `index_is_woman_on_Characters` ON `Characters` (`is_woman`)"
        );
    }

    /**
     * IF EXISTS makes the drop a no-op when the table is absent; in SQLite dropping a table also
     * drops its indexes.
     */
    @Override
    @NonNull
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Characters`";
    }

    /**
     * Reads one row at the cursor's current position into a new model. The offset lets the twenty
     * columns start after other columns in the row; e.g. offset 5 reads chara_order from column 5
     * and id from column 24. The columns must appear in columnNames order.
     */
    @NonNull
    public Characters fromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int offset) {
        Characters model = new Characters();
        // The three integer columns come first, at offset + 0 to offset + 2.
        model.charaOrder = cursor.getInt(offset + 0);
        model.startInterval = cursor.getInt(offset + 1);
        model.isWoman = cursor.getInt(offset + 2);
        // The sixteen text columns follow at offset + 3 to offset + 18, in the same order as the
        // CREATE TABLE statement.
        model.age = cursor.getString(offset + 3);
        model.height = cursor.getString(offset + 4);
        model.name = cursor.getString(offset + 5);
        model.lastName1 = cursor.getString(offset + 6);
        model.lastName2 = cursor.getString(offset + 7);
        model.firstName1 = cursor.getString(offset + 8);
        model.firstName2 = cursor.getString(offset + 9);
        model.bloodType = cursor.getString(offset + 10);
        model.occupation = cursor.getString(offset + 11);
        model.introduction = cursor.getString(offset + 12);
        model.imgIcon = cursor.getString(offset + 13);
        model.imgFull = cursor.getString(offset + 14);
        model.imgBg = cursor.getString(offset + 15);
        model.imgShare = cursor.getString(offset + 16);
        model.imgStillIcon = cursor.getString(offset + 17);
        model.imgStillFull = cursor.getString(offset + 18);
        // id is read last, matching its last place in columnNames and in the table.
        model.id = cursor.getInt(offset + 19);
        return model;
    }

    /**
     * Builds the INSERT text from two inputs: the conflict code picks the OR clause, and withoutId
     * picks a column list of 19 or of 20 with id.
     */
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int conflictAlgorithm, boolean withoutId) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT");
        // Codes 0 to 5 map to no clause, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE. E.g. code 5
        // with withoutId true gives INSERT OR REPLACE INTO `Characters` with nineteen columns. Any
        // other code throws before the column list is appended.
        switch (conflictAlgorithm) {
            case 0: break;
            case 1: builder.append(" OR ROLLBACK"); break;
            case 2: builder.append(" OR ABORT"); break;
            case 3: builder.append(" OR FAIL"); break;
            case 4: builder.append(" OR IGNORE"); break;
            case 5: builder.append(" OR REPLACE"); break;
            default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        // the id column is left out when the database assigns it
        if (withoutId) {
            // Nineteen columns and nineteen placeholders, leaving id for SQLite to assign.
            builder.append(" INTO `Characters` (`chara_order`,`start_interval`,`is_woman`,`age`,`height`,`name`,`last_name1`,`last_name2`,`first_name1`,`first_name2`,`blood_type`,`occupation`,`introduction`,`img_icon`,`img_full`,`img_bg`,`img_share`,`img_still_icon`,`img_still_full`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            // Twenty columns and twenty placeholders with id last, so the caller supplies the id
            // value.
            builder.append(" INTO `Characters` (`chara_order`,`start_interval`,`is_woman`,`age`,`height`,`name`,`last_name1`,`last_name2`,`first_name1`,`first_name2`,`blood_type`,`occupation`,`introduction`,`img_icon`,`img_full`,`img_bg`,`img_share`,`img_still_icon`,`img_still_full`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }

        // The same pair of inputs always gives the same text.
        return builder.toString();
    }

    /**
     * Casts to Characters and forwards to the typed overload; an object of another class throws
     * ClassCastException.
     */
    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Object object, boolean withoutId) {
        return convertToArgs(conn, (Characters) object, withoutId);
    }

    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Characters model, boolean withoutId) {
        // Nineteen slots when id is left out, twenty otherwise; slot 19 holds id. The length has
        // to equal the placeholder count of the INSERT built by getInsertStatement(int, boolean)
        // with the same withoutId flag, 19 or 20.
        Object[] values = new Object[withoutId ? 19 : 20];
        // The three integer columns take the first three slots with no null check.
        values[0] = model.charaOrder;
        values[1] = model.startInterval;
        values[2] = model.isWoman;
        // Each text column is checked just before it is stored, so the first null in table order
        // throws and stops the build. E.g. with both name and occupation null, the message names
        // name, and no array is returned.
        if (model.age == null) {
            throw new IllegalArgumentException("Characters.age must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = model.age;
        if (model.height == null) {
            throw new IllegalArgumentException("Characters.height must not be null, or use @Nullable to declare it as NULL");
        }
        values[4] = model.height;
        if (model.name == null) {
            throw new IllegalArgumentException("Characters.name must not be null, or use @Nullable to declare it as NULL");
        }
        values[5] = model.name;
        if (model.lastName1 == null) {
            throw new IllegalArgumentException("Characters.last_name1 must not be null, or use @Nullable to declare it as NULL");
        }
        values[6] = model.lastName1;
        if (model.lastName2 == null) {
            throw new IllegalArgumentException("Characters.last_name2 must not be null, or use @Nullable to declare it as NULL");
        }
        values[7] = model.lastName2;
        if (model.firstName1 == null) {
            throw new IllegalArgumentException("Characters.first_name1 must not be null, or use @Nullable to declare it as NULL");
        }
        values[8] = model.firstName1;
        if (model.firstName2 == null) {
            throw new IllegalArgumentException("Characters.first_name2 must not be null, or use @Nullable to declare it as NULL");
        }
        values[9] = model.firstName2;
        if (model.bloodType == null) {
            throw new IllegalArgumentException("Characters.blood_type must not be null, or use @Nullable to declare it as NULL");
        }
        values[10] = model.bloodType;
        if (model.occupation == null) {
            throw new IllegalArgumentException("Characters.occupation must not be null, or use @Nullable to declare it as NULL");
        }
        values[11] = model.occupation;
        if (model.introduction == null) {
            throw new IllegalArgumentException("Characters.introduction must not be null, or use @Nullable to declare it as NULL");
        }
        values[12] = model.introduction;
        if (model.imgIcon == null) {
            throw new IllegalArgumentException("Characters.img_icon must not be null, or use @Nullable to declare it as NULL");
        }
        values[13] = model.imgIcon;
        if (model.imgFull == null) {
            throw new IllegalArgumentException("Characters.img_full must not be null, or use @Nullable to declare it as NULL");
        }
        values[14] = model.imgFull;
        if (model.imgBg == null) {
            throw new IllegalArgumentException("Characters.img_bg must not be null, or use @Nullable to declare it as NULL");
        }
        values[15] = model.imgBg;
        if (model.imgShare == null) {
            throw new IllegalArgumentException("Characters.img_share must not be null, or use @Nullable to declare it as NULL");
        }
        values[16] = model.imgShare;
        if (model.imgStillIcon == null) {
            throw new IllegalArgumentException("Characters.img_still_icon must not be null, or use @Nullable to declare it as NULL");
        }
        values[17] = model.imgStillIcon;
        if (model.imgStillFull == null) {
            throw new IllegalArgumentException("Characters.img_still_full must not be null, or use @Nullable to declare it as NULL");
        }
        values[18] = model.imgStillFull;
        // Slot 19 is written only when the array has twenty slots; with withoutId true the array
        // has no slot 19 to fill.
        if (!withoutId) values[19] = model.id;
        // The returned array is new on each call and owned by the caller.
        return values;
    }

    /**
     * Casts to Characters and forwards to the typed overload, which binds onto the statement
     * given.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Object object, boolean withoutId) {
        bindArgs(conn, stmt, (Characters) object, withoutId);
    }

    /**
     * Binds straight onto a compiled INSERT statement. Placeholders are numbered from 1, so bind
     * position n here is slot n - 1 in convertToArgs, e.g. age is position 4 here and values[3]
     * there. Unlike convertToArgs, no null check is made here, and SQLiteStatement.bindString
     * throws IllegalArgumentException when given a null value. The withoutId flag must be the same
     * one used to build the statement with getInsertStatement(int, boolean).
     */
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Characters model, boolean withoutId) {
        // The three integer columns are bound as longs at positions 1 to 3.
        stmt.bindLong(1, model.charaOrder);
        stmt.bindLong(2, model.startInterval);
        stmt.bindLong(3, model.isWoman);
        // Text columns take positions 4 to 19 in table order, one more than their slot in
        // convertToArgs.
        stmt.bindString(4, model.age);
        stmt.bindString(5, model.height);
        stmt.bindString(6, model.name);
        stmt.bindString(7, model.lastName1);
        stmt.bindString(8, model.lastName2);
        stmt.bindString(9, model.firstName1);
        stmt.bindString(10, model.firstName2);
        stmt.bindString(11, model.bloodType);
        stmt.bindString(12, model.occupation);
        stmt.bindString(13, model.introduction);
        stmt.bindString(14, model.imgIcon);
        stmt.bindString(15, model.imgFull);
        stmt.bindString(16, model.imgBg);
        stmt.bindString(17, model.imgShare);
        stmt.bindString(18, model.imgStillIcon);
        stmt.bindString(19, model.imgStillFull);
        // Position 20 is bound only when id is included, matching the twenty-placeholder
        // statement.
        if (!withoutId) stmt.bindLong(20, model.id);
    }

    /**
     * Forwards to the typed fromCursor with the same offset, so reads through this untyped entry
     * point use the same column order.
     */
    @Override
    @NonNull
    public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        return fromCursor(conn, cursor, offset);
    }
}
