/*
 * Gives one OrmaConnection a per-table API for the eight schemas in the schemas list: AlarmUrls,
 * Characters, Episodes, Replies, Results, Scripts, Timelines and VoiceUrls. Builder.build()
 * creates the connection from the base builder's settings and that list, and the builder reports
 * databaseKey as its schema hash. The wrapper then holds that one connection for its lifetime.
 * Each per-table method pairs the connection with that table's schema instance. With it, the
 * method reads a cursor row, creates a model, starts a relation, selector, updater or deleter, or
 * builds an Inserter, either directly or inside an RxJava Single. The transaction helpers hand a
 * Runnable to the same connection.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Implements DatabaseHandle by returning the wrapped connection and the shared schemas list. Every
 * factory below passes that one connection on, so all objects made from one OrmaDatabase work on
 * the same connection.
 */
public class OrmaDatabase implements DatabaseHandle {

    /**
     * Starts a new Builder on each call. Builders share nothing with each other except the static
     * schemas list and databaseKey.
     */
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Builder.getSchemaHash() returns this value as it is. The field is public, static and not
     * final, so any assignment to it changes what getSchemaHash() returns from then on, for every
     * Builder.
     */
    public static String databaseKey = "96C301CA806C208A1EF04E4E4905C03A087C623B8C573823063BF410AD01AC24";

    /**
     * The same list object is returned from getSchemas() and handed to each new OrmaConnection in
     * Builder.build(). A table missing here has no schema on the connection. Arrays.asList gives a
     * fixed-size list, so add or remove throws UnsupportedOperationException. The schema classes
     * name their instance field differently (INSTANCE, schema, SCHEMA); keep each reference as it
     * is.
     */
    public static final List<Schema<?>> schemas = Arrays.asList(AlarmUrls_Schema.INSTANCE,
            Characters_Schema.INSTANCE,
            Episodes_Schema.INSTANCE,
            Replies_Schema.schema,
            Results_Schema.INSTANCE,
            Scripts_Schema.INSTANCE,
            Timelines_Schema.SCHEMA,
            VoiceUrls_Schema.INSTANCE);

    /**
     * Set once in the constructor and never replaced. Each relation, selector, updater, deleter
     * and inserter made by this class receives this same connection.
     */
    private final OrmaConnection connection;

    /**
     * Takes a connection that is already built. Builder.build() uses this constructor, but a
     * caller may also wrap a connection it made itself.
     */
    public OrmaDatabase(@NonNull OrmaConnection connection) {
        this.connection = connection;
    }

    @Override
    @NonNull
    public List<Schema<?>> getSchemas() {
        // Returns the shared static list itself rather than a copy, so every instance reports the
        // same eight schemas.
        return schemas;
    }

    /**
     * SQLiteConstraintException is unchecked, so the throws clause does not force callers to catch
     * it. This calls the connection's close(). runInTransaction calls transactionSync(Runnable).
     */
    public void close() throws SQLiteConstraintException {
        connection.close();
    }

    @Override
    @NonNull
    public OrmaConnection getConnection() {
        return connection;
    }

    @WorkerThread
    public void runInTransaction(@NonNull Runnable body) {
        connection.transactionSync(body);
    }

    @CheckResult
    public Completable runInTransactionAsync(@NonNull Runnable body) {
        return connection.transactionAsCompletable(body);
    }

    public void runWithoutTransaction(@NonNull Runnable body) {
        connection.a(body);
    }

    @CheckResult
    public Completable runWithoutTransactionAsync(@NonNull Runnable body) {
        return connection.b(body);
    }

    /**
     * Builds one AlarmUrls from the cursor through the schema's readRow, passing the connection
     * and 0 as the offset argument. The readers for the other tables call differently named schema
     * methods (fromCursor, newEpisodesFromCursor, readReplies, newModelFromCursor). A rename on
     * one schema therefore touches only its own reader.
     */
    @NonNull
    public AlarmUrls alarmUrlsFromCursor(@NonNull Cursor cursor) {
        return AlarmUrls_Schema.INSTANCE.readRow(connection, cursor, 0);
    }

    /**
     * Passes the factory and the AlarmUrls schema to the connection's createModel and returns the
     * model it builds.
     */
    @NonNull
    @WorkerThread
    public AlarmUrls createAlarmUrls(@NonNull ModelFactory<AlarmUrls> factory) {
        return connection.createModel(AlarmUrls_Schema.INSTANCE, factory);
    }

    /**
     * Each call returns a fresh relation bound to this connection and schema. Nothing is cached,
     * so conditions added to one returned object are not seen by another.
     */
    @NonNull
    public AlarmUrls_Relation alarmUrlsRelation() {
        return new AlarmUrls_Relation(connection, AlarmUrls_Schema.INSTANCE);
    }

    /**
     * Returns a fresh selector on each call, built the same way as the relation.
     */
    @NonNull
    public AlarmUrls_Selector alarmUrlsSelector() {
        return new AlarmUrls_Selector(connection, AlarmUrls_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public AlarmUrls_Updater alarmUrlsUpdater() {
        return new AlarmUrls_Updater(connection, AlarmUrls_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public AlarmUrls_Deleter alarmUrlsDeleter() {
        return new AlarmUrls_Deleter(connection, AlarmUrls_Schema.INSTANCE);
    }

    /**
     * Builds a new default Inserter on each call and returns the long from execute(model). For
     * example, inserting two models this way creates two Inserter objects. To reuse a single
     * Inserter, get one from alarmUrlsInserter() and keep it.
     */
    @WorkerThread
    public long insertAlarmUrls(@NonNull AlarmUrls model) {
        return alarmUrlsInserter().execute(model);
    }

    /**
     * Passes the defaults to the Flagged variant: 0 as the conflict algorithm and true for
     * replaceOnConflict.
     */
    @WorkerThread
    public Inserter<AlarmUrls> alarmUrlsInserter() {
        return alarmUrlsInserterForConflictFlagged(0, true);
    }

    /**
     * Lets the caller choose only the conflict algorithm; replaceOnConflict stays true.
     */
    @WorkerThread
    public Inserter<AlarmUrls> alarmUrlsInserterForConflict(@OnConflict int conflictAlgorithm) {
        return alarmUrlsInserterForConflictFlagged(conflictAlgorithm, true);
    }

    /**
     * Every synchronous AlarmUrls Inserter is built here; the two shorter variants and
     * insertAlarmUrls all end up calling this method.
     */
    @WorkerThread
    public Inserter<AlarmUrls> alarmUrlsInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return new Inserter<>(connection, AlarmUrls_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    /**
     * Uses the same defaults as alarmUrlsInserter(), 0 and true, but hands the Inserter out
     * through a Single.
     */
    @CheckResult
    public Single<Inserter<AlarmUrls>> alarmUrlsSingleInserter() {
        return alarmUrlsSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<AlarmUrls>> alarmUrlsSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return alarmUrlsSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<AlarmUrls>> alarmUrlsSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<AlarmUrls>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<AlarmUrls>> singleSubscriber) {
                        // Emits the new Inserter through onSuccess. The captured conflictAlgorithm
                        // and replaceOnConflict are the values passed when the Single was created.
                        singleSubscriber.onSuccess(new Inserter<AlarmUrls>(connection, AlarmUrls_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    /**
     * Uses the schema's fromCursor instead of readRow. The connection and the offset 0 are the
     * same as in the AlarmUrls reader.
     */
    @NonNull
    public Characters charactersFromCursor(@NonNull Cursor cursor) {
        return Characters_Schema.INSTANCE.fromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Characters createCharacters(@NonNull ModelFactory<Characters> factory) {
        return connection.createModel(Characters_Schema.INSTANCE, factory);
    }

    /**
     * Like the other factories, returns a new Characters relation on each call, bound to the
     * shared connection.
     */
    @NonNull
    public Characters_Relation charactersRelation() {
        return new Characters_Relation(connection, Characters_Schema.INSTANCE);
    }

    @NonNull
    public Characters_Selector charactersSelector() {
        return new Characters_Selector(connection, Characters_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Characters_Updater charactersUpdater() {
        return new Characters_Updater(connection, Characters_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Characters_Deleter charactersDeleter() {
        return new Characters_Deleter(connection, Characters_Schema.INSTANCE);
    }

    /**
     * Same shape as insertAlarmUrls: each inserted model gets a new default Inserter, with
     * conflict algorithm 0 and replaceOnConflict true.
     */
    @WorkerThread
    public long insertCharacters(@NonNull Characters model) {
        return charactersInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Characters> charactersInserter() {
        return charactersInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Characters> charactersInserterForConflict(@OnConflict int conflictAlgorithm) {
        return charactersInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Characters> charactersInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        // Every synchronous Characters Inserter is constructed here.
        return new Inserter<>(connection, Characters_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Characters>> charactersSingleInserter() {
        return charactersSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Characters>> charactersSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return charactersSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    /**
     * Deferred like the AlarmUrls version: each subscription gets one new Characters Inserter.
     */
    @CheckResult
    public Single<Inserter<Characters>> charactersSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Characters>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Characters>> singleSubscriber) {
                        singleSubscriber.onSuccess(new Inserter<Characters>(connection, Characters_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    /**
     * Episodes rows are read through newEpisodesFromCursor, with offset 0.
     */
    @NonNull
    public Episodes episodesFromCursor(@NonNull Cursor cursor) {
        return Episodes_Schema.INSTANCE.newEpisodesFromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Episodes createEpisodes(@NonNull ModelFactory<Episodes> factory) {
        return connection.createModel(Episodes_Schema.INSTANCE, factory);
    }

    @NonNull
    public Episodes_Relation episodesRelation() {
        return new Episodes_Relation(connection, Episodes_Schema.INSTANCE);
    }

    @NonNull
    public Episodes_Selector episodesSelector() {
        return new Episodes_Selector(connection, Episodes_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Episodes_Updater episodesUpdater() {
        return new Episodes_Updater(connection, Episodes_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Episodes_Deleter episodesDeleter() {
        return new Episodes_Deleter(connection, Episodes_Schema.INSTANCE);
    }

    @WorkerThread
    public long insertEpisodes(@NonNull Episodes model) {
        // Returns the long from execute after building a default Episodes Inserter.
        return episodesInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Episodes> episodesInserter() {
        return episodesInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Episodes> episodesInserterForConflict(@OnConflict int conflictAlgorithm) {
        return episodesInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Episodes> episodesInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        // Every Episodes Inserter is built here, apart from the ones created by the Single
        // methods.
        return new Inserter<>(connection, Episodes_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Episodes>> episodesSingleInserter() {
        return episodesSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Episodes>> episodesSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return episodesSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<Episodes>> episodesSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Episodes>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Episodes>> singleSubscriber) {
                        singleSubscriber.onSuccess(new Inserter<Episodes>(connection, Episodes_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    /**
     * In every Replies method, the schema instance is the field named schema rather than INSTANCE.
     * Here, readReplies does the row reading with offset 0.
     */
    @NonNull
    public Replies repliesFromCursor(@NonNull Cursor cursor) {
        return Replies_Schema.schema.readReplies(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Replies createReplies(@NonNull ModelFactory<Replies> factory) {
        return connection.createModel(Replies_Schema.schema, factory);
    }

    @NonNull
    public Replies_Relation repliesRelation() {
        // The relation receives the same Replies_Schema instance that Replies_Deleter later takes
        // from relation.getSchema().
        return new Replies_Relation(connection, Replies_Schema.schema);
    }

    @NonNull
    public Replies_Selector repliesSelector() {
        return new Replies_Selector(connection, Replies_Schema.schema);
    }

    @NonNull
    @WorkerThread
    public Replies_Updater repliesUpdater() {
        return new Replies_Updater(connection, Replies_Schema.schema);
    }

    @NonNull
    @WorkerThread
    public Replies_Deleter repliesDeleter() {
        return new Replies_Deleter(connection, Replies_Schema.schema);
    }

    @WorkerThread
    public long insertReplies(@NonNull Replies model) {
        // Returns execute's long for the Replies row. The Replies model declares replyId as an
        // autoincrement primary key.
        return repliesInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Replies> repliesInserter() {
        return repliesInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Replies> repliesInserterForConflict(@OnConflict int conflictAlgorithm) {
        return repliesInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Replies> repliesInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return new Inserter<>(connection, Replies_Schema.schema, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Replies>> repliesSingleInserter() {
        return repliesSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Replies>> repliesSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return repliesSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<Replies>> repliesSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Replies>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Replies>> singleSubscriber) {
                        // Builds one Replies Inserter per subscription, using
                        // Replies_Schema.schema.
                        singleSubscriber.onSuccess(new Inserter<Replies>(connection, Replies_Schema.schema, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    @NonNull
    public Results resultsFromCursor(@NonNull Cursor cursor) {
        // Results rows are read through the schema's fromCursor, with offset 0.
        return Results_Schema.INSTANCE.fromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Results createResults(@NonNull ModelFactory<Results> factory) {
        return connection.createModel(Results_Schema.INSTANCE, factory);
    }

    @NonNull
    public Results_Relation resultsRelation() {
        return new Results_Relation(connection, Results_Schema.INSTANCE);
    }

    @NonNull
    public Results_Selector resultsSelector() {
        return new Results_Selector(connection, Results_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Results_Updater resultsUpdater() {
        return new Results_Updater(connection, Results_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Results_Deleter resultsDeleter() {
        return new Results_Deleter(connection, Results_Schema.INSTANCE);
    }

    @WorkerThread
    public long insertResults(@NonNull Results model) {
        // Creates a default Results Inserter and executes it once for this model.
        return resultsInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Results> resultsInserter() {
        return resultsInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Results> resultsInserterForConflict(@OnConflict int conflictAlgorithm) {
        return resultsInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Results> resultsInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return new Inserter<>(connection, Results_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Results>> resultsSingleInserter() {
        return resultsSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Results>> resultsSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return resultsSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<Results>> resultsSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Results>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Results>> singleSubscriber) {
                        // Each subscription receives its own Results Inserter.
                        singleSubscriber.onSuccess(new Inserter<Results>(connection, Results_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    @NonNull
    public Scripts scriptsFromCursor(@NonNull Cursor cursor) {
        // Scripts rows are read through fromCursor, with offset 0.
        return Scripts_Schema.INSTANCE.fromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Scripts createScripts(@NonNull ModelFactory<Scripts> factory) {
        return connection.createModel(Scripts_Schema.INSTANCE, factory);
    }

    @NonNull
    public Scripts_Relation scriptsRelation() {
        return new Scripts_Relation(connection, Scripts_Schema.INSTANCE);
    }

    @NonNull
    public Scripts_Selector scriptsSelector() {
        return new Scripts_Selector(connection, Scripts_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Scripts_Updater scriptsUpdater() {
        return new Scripts_Updater(connection, Scripts_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public Scripts_Deleter scriptsDeleter() {
        return new Scripts_Deleter(connection, Scripts_Schema.INSTANCE);
    }

    @WorkerThread
    public long insertScripts(@NonNull Scripts model) {
        return scriptsInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Scripts> scriptsInserter() {
        return scriptsInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Scripts> scriptsInserterForConflict(@OnConflict int conflictAlgorithm) {
        return scriptsInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Scripts> scriptsInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        // Every synchronous Scripts Inserter is constructed here.
        return new Inserter<>(connection, Scripts_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Scripts>> scriptsSingleInserter() {
        return scriptsSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Scripts>> scriptsSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return scriptsSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<Scripts>> scriptsSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Scripts>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Scripts>> singleSubscriber) {
                        // Each subscription receives its own Scripts Inserter.
                        singleSubscriber.onSuccess(new Inserter<Scripts>(connection, Scripts_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    @NonNull
    public Timelines timelinesFromCursor(@NonNull Cursor cursor) {
        // Every Timelines method uses the schema field SCHEMA; here it reads the row through
        // fromCursor.
        return Timelines_Schema.SCHEMA.fromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public Timelines createTimelines(@NonNull ModelFactory<Timelines> factory) {
        return connection.createModel(Timelines_Schema.SCHEMA, factory);
    }

    @NonNull
    public Timelines_Relation timelinesRelation() {
        return new Timelines_Relation(connection, Timelines_Schema.SCHEMA);
    }

    @NonNull
    public Timelines_Selector timelinesSelector() {
        return new Timelines_Selector(connection, Timelines_Schema.SCHEMA);
    }

    @NonNull
    @WorkerThread
    public Timelines_Updater timelinesUpdater() {
        return new Timelines_Updater(connection, Timelines_Schema.SCHEMA);
    }

    @NonNull
    @WorkerThread
    public Timelines_Deleter timelinesDeleter() {
        return new Timelines_Deleter(connection, Timelines_Schema.SCHEMA);
    }

    @WorkerThread
    public long insertTimelines(@NonNull Timelines model) {
        // Creates a default Timelines Inserter and executes it once for this model.
        return timelinesInserter().execute(model);
    }

    @WorkerThread
    public Inserter<Timelines> timelinesInserter() {
        return timelinesInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<Timelines> timelinesInserterForConflict(@OnConflict int conflictAlgorithm) {
        return timelinesInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<Timelines> timelinesInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return new Inserter<>(connection, Timelines_Schema.SCHEMA, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<Timelines>> timelinesSingleInserter() {
        return timelinesSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<Timelines>> timelinesSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return timelinesSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<Timelines>> timelinesSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<Timelines>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<Timelines>> singleSubscriber) {
                        // Each subscription receives its own Timelines Inserter.
                        singleSubscriber.onSuccess(new Inserter<Timelines>(connection, Timelines_Schema.SCHEMA, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }

    @NonNull
    public VoiceUrls voiceUrlsFromCursor(@NonNull Cursor cursor) {
        // VoiceUrls rows are read through newModelFromCursor, with offset 0.
        return VoiceUrls_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    @NonNull
    @WorkerThread
    public VoiceUrls createVoiceUrls(@NonNull ModelFactory<VoiceUrls> factory) {
        return connection.createModel(VoiceUrls_Schema.INSTANCE, factory);
    }

    @NonNull
    public VoiceUrls_Relation voiceUrlsRelation() {
        return new VoiceUrls_Relation(connection, VoiceUrls_Schema.INSTANCE);
    }

    @NonNull
    public VoiceUrls_Selector voiceUrlsSelector() {
        return new VoiceUrls_Selector(connection, VoiceUrls_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public VoiceUrls_Updater voiceUrlsUpdater() {
        return new VoiceUrls_Updater(connection, VoiceUrls_Schema.INSTANCE);
    }

    @NonNull
    @WorkerThread
    public VoiceUrls_Deleter voiceUrlsDeleter() {
        return new VoiceUrls_Deleter(connection, VoiceUrls_Schema.INSTANCE);
    }

    @WorkerThread
    public long insertVoiceUrls(@NonNull VoiceUrls model) {
        // Creates a default VoiceUrls Inserter and executes it once for this model.
        return voiceUrlsInserter().execute(model);
    }

    @WorkerThread
    public Inserter<VoiceUrls> voiceUrlsInserter() {
        return voiceUrlsInserterForConflictFlagged(0, true);
    }

    @WorkerThread
    public Inserter<VoiceUrls> voiceUrlsInserterForConflict(@OnConflict int conflictAlgorithm) {
        return voiceUrlsInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @WorkerThread
    public Inserter<VoiceUrls> voiceUrlsInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        // Every synchronous VoiceUrls Inserter is built here.
        return new Inserter<>(connection, VoiceUrls_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict);
    }

    @CheckResult
    public Single<Inserter<VoiceUrls>> voiceUrlsSingleInserter() {
        return voiceUrlsSingleInserterForConflictFlagged(0, true);
    }

    @CheckResult
    public Single<Inserter<VoiceUrls>> voiceUrlsSingleInserterForConflict(@OnConflict int conflictAlgorithm) {
        return voiceUrlsSingleInserterForConflictFlagged(conflictAlgorithm, true);
    }

    @CheckResult
    public Single<Inserter<VoiceUrls>> voiceUrlsSingleInserterForConflictFlagged(@OnConflict int conflictAlgorithm, boolean replaceOnConflict) {
        return Single.create(
                new Single.OnSubscribe<Inserter<VoiceUrls>>() {
                    @Override
                    public void call(SingleSubscriber<? super Inserter<VoiceUrls>> singleSubscriber) {
                        // Each subscription receives its own VoiceUrls Inserter, using the
                        // conflictAlgorithm and replaceOnConflict values captured when the Single
                        // was made.
                        singleSubscriber.onSuccess(new Inserter<VoiceUrls>(connection, VoiceUrls_Schema.INSTANCE, conflictAlgorithm, replaceOnConflict));
                    }
                }
        );
    }


    /**
     * Configures and creates an OrmaDatabase. The key comes from databaseKey through the
     * getSchemaHash() override.
     */
    public static class Builder extends OrmaDatabaseBuilderBase<Builder> {
        /**
         * Passes the context to OrmaDatabaseBuilderBase. Options are set through that base class
         * before build() is called.
         */
        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        @NonNull
        protected String getSchemaHash() {
            // Reads databaseKey at the moment of the call, so a later assignment to the static
            // field shows up here.
            return databaseKey;
        }

        /**
         * Each build() creates a new OrmaConnection from the base builder's fillDefaults() and the
         * shared schemas list. Two builds give two separate connections.
         */
        public OrmaDatabase build() {
            return new OrmaDatabase(new OrmaConnection(fillDefaults(), schemas));
        }
    }
}
