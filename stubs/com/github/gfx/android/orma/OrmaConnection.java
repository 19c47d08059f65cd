// Stand-in for Orma's OrmaConnection (Orma is not served by any package registry): a real SQLite
// database file under the app's databases directory, opened on first use, with a table (and its
// indexes) created from each schema that has none yet.
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.List;

import rx.Completable;

/** The database connection of the generated OrmaDatabase. */
public class OrmaConnection {
    private final Context context;
    private final String name;
    private final List<Schema<?>> schemas;
    private SQLiteDatabase db;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> settings, List<Schema<?>> schemas) {
        this.context = settings.context;
        this.name = settings.name;
        this.schemas = schemas;
    }

    /** The open database; opens (again, after close) and creates missing tables on first use. */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (db == null || !db.isOpen()) {
            File file = context.getDatabasePath(name);
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.enableWriteAheadLogging(); // as Orma does by default (its configuration's wal = true)
            for (Schema<?> schema : schemas) {
                long tables = DatabaseUtils.longForQuery(db,
                        "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                        new String[]{schema.getTableName()});
                if (tables == 0) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String index : schema.getCreateIndexStatements()) {
                        db.execSQL(index);
                    }
                }
            }
        }
        return db;
    }

    /** Closes the database. */
    public synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /** Runs body in a transaction; an exception rolls it back. */
    public void transactionSync(Runnable body) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            body.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Runs body in a transaction when subscribed. */
    public Completable transactionAsCompletable(Runnable body) {
        return Completable.fromAction(() -> transactionSync(body));
    }

    /** Runs body without a transaction. */
    public void a(Runnable body) {
        getWritableDatabase();
        body.run();
    }

    /** Runs body without a transaction when subscribed. */
    public Completable b(Runnable body) {
        return Completable.fromAction(() -> a(body));
    }

    /** Inserts the model the factory makes and returns it as stored. */
    public <T> T createModel(Schema<T> schema, ModelFactory<T> factory) {
        long rowId = new Inserter<>(this, schema, 0, true).execute(factory.call());
        Cursor cursor = rawQuery("SELECT " + String.join(", ", schema.getDefaultResultColumns()) + " FROM " + schema.getEscapedTableName()
                + " WHERE rowid = ?", new Object[]{rowId});
        try {
            cursor.moveToFirst();
            return schema.newModelFromCursor(this, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /** Runs a query with its values bound as parameters. */
    public Cursor rawQuery(String sql, Object[] args) {
        return getWritableDatabase().rawQuery(sql, toStrings(args));
    }

    /** Compiles a statement. */
    public SQLiteStatement compileStatement(String sql) {
        return getWritableDatabase().compileStatement(sql);
    }

    static String[] toStrings(Object[] args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            strings[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return strings;
    }
}
