/*
 * Holds a reusable set of conditions and sort orders on the Episodes table and turns it into a
 * selector, updater or deleter for that table. Each where and orderBy method records its clause in
 * the Orma Relation base class and returns the relation cast back to Episodes_Relation, so chains
 * keep the table-specific methods. copy, clone and d all make a new relation through the copy
 * constructor, which carries the schema over. findByRecord and the create methods each build a new
 * object from this relation.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Episodes_Relation extends Relation {

    /**
     * Fixed at construction and carried into copies; every where and orderBy method reads its
     * column objects from it.
     */
    final Episodes_Schema schema;

    /**
     * Delegates to copy instead of Object.clone, so cloning goes through the copy constructor
     * rather than a field-by-field copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Gives the same result as copy, typed as the base Relation.
     */
    @Override
    public Relation d() {
        return copy();
    }

    /**
     * The e, f and g overrides return the objects built by createSelector, createUpdater and
     * createDeleter, under the base class's return types.
     */
    @Override
    @NonNull
    public Selector e() {
        return createSelector();
    }

    @Override
    @NonNull
    public Updater f() {
        return createUpdater();
    }

    @Override
    @NonNull
    public Deleter g() {
        return createDeleter();
    }

    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    public Episodes_Relation(OrmaConnection conn, Episodes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: the source goes to super, and the schema is taken from it, so a copy names
     * the same columns.
     */
    public Episodes_Relation(Episodes_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public Episodes_Relation copy() {
        return new Episodes_Relation(this);
    }

    @NonNull
    public Episodes_Schema getSchema() {
        return schema;
    }

    /**
     * Builds a selector from this relation, filters it to the record's id and fetches one row.
     * Only record.id is read, and the argument's other fields play no part. CheckResult flags
     * calls that drop the returned row.
     */
    @CheckResult
    @NonNull
    public Episodes findByRecord(@NonNull Episodes record) {
        return (Episodes) this.createSelector().idEq(record.id).value();
    }

    /**
     * Each call constructs a new selector from this relation; createUpdater and createDeleter
     * below follow the same pattern.
     */
    @NonNull
    public Episodes_Selector createSelector() {
        return new Episodes_Selector(this);
    }

    @NonNull
    public Episodes_Updater createUpdater() {
        return new Episodes_Updater(this);
    }

    @NonNull
    public Episodes_Deleter createDeleter() {
        return new Episodes_Deleter(this);
    }

    /**
     * The cast narrows the inherited where, declared on the base Relation, back to this type;
     * whereEpisodeOrderEq(2) adds the condition that episodeColumn equals 2.
     */
    public Episodes_Relation whereEpisodeOrderEq(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, "=", value);
    }

    public Episodes_Relation whereEpisodeOrderNotEq(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, "<>", value);
    }

    public Episodes_Relation whereEpisodeOrderIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(false, schema.episodeColumn, value);
    }

    public Episodes_Relation whereEpisodeOrderNotIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(true, schema.episodeColumn, value);
    }

    final public Episodes_Relation whereEpisodeOrderIn(@NonNull Integer... value) {
        return whereEpisodeOrderIn(Arrays.asList(value));
    }

    final public Episodes_Relation whereEpisodeOrderNotIn(@NonNull Integer... value) {
        return whereEpisodeOrderNotIn(Arrays.asList(value));
    }

    public Episodes_Relation whereEpisodeOrderLt(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, "<", value);
    }

    public Episodes_Relation whereEpisodeOrderLe(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, "<=", value);
    }

    public Episodes_Relation whereEpisodeOrderGt(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, ">", value);
    }

    public Episodes_Relation whereEpisodeOrderGe(int value) {
        return (Episodes_Relation) where(schema.episodeColumn, ">=", value);
    }

    /**
     * The characterId filters use schema.characterIdColumn with the same operators;
     * whereCharacterIdGe(3) keeps rows whose characterId is 3 or more.
     */
    public Episodes_Relation whereCharacterIdEq(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, "=", value);
    }

    public Episodes_Relation whereCharacterIdNotEq(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, "<>", value);
    }

    public Episodes_Relation whereCharacterIdLt(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, "<", value);
    }

    public Episodes_Relation whereCharacterIdLe(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, "<=", value);
    }

    public Episodes_Relation whereCharacterIdGt(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, ">", value);
    }

    public Episodes_Relation whereCharacterIdGe(int value) {
        return (Episodes_Relation) where(schema.characterIdColumn, ">=", value);
    }

    public Episodes_Relation whereCharacterIdIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(false, schema.characterIdColumn, value);
    }

    public Episodes_Relation whereCharacterIdNotIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(true, schema.characterIdColumn, value);
    }

    final public Episodes_Relation whereCharacterIdIn(@NonNull Integer... value) {
        return whereCharacterIdIn(Arrays.asList(value));
    }

    final public Episodes_Relation whereCharacterIdNotIn(@NonNull Integer... value) {
        return whereCharacterIdNotIn(Arrays.asList(value));
    }

    /**
     * The Title filters compare schema.idColumn; whereTitleIn(1, 2) keeps rows whose idColumn
     * value is 1 or 2.
     */
    public Episodes_Relation whereTitleEq(int value) {
        return (Episodes_Relation) where(schema.idColumn, "=", value);
    }

    public Episodes_Relation whereTitleNotEq(int value) {
        return (Episodes_Relation) where(schema.idColumn, "<>", value);
    }

    public Episodes_Relation whereTitleLt(int value) {
        return (Episodes_Relation) where(schema.idColumn, "<", value);
    }

    public Episodes_Relation whereTitleLe(int value) {
        return (Episodes_Relation) where(schema.idColumn, "<=", value);
    }

    public Episodes_Relation whereTitleGt(int value) {
        return (Episodes_Relation) where(schema.idColumn, ">", value);
    }

    public Episodes_Relation whereTitleGe(int value) {
        return (Episodes_Relation) where(schema.idColumn, ">=", value);
    }

    public Episodes_Relation whereTitleIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(false, schema.idColumn, value);
    }

    public Episodes_Relation whereTitleNotIn(@NonNull Collection<Integer> value) {
        return (Episodes_Relation) in(true, schema.idColumn, value);
    }

    final public Episodes_Relation whereTitleIn(@NonNull Integer... value) {
        return whereTitleIn(Arrays.asList(value));
    }

    final public Episodes_Relation whereTitleNotIn(@NonNull Integer... value) {
        return whereTitleNotIn(Arrays.asList(value));
    }

    /**
     * Each order method passes a term built by the column object itself, so the column name and
     * direction come from the schema rather than from strings written here.
     */
    public Episodes_Relation orderByEpisodeOrderAsc() {
        return (Episodes_Relation) orderBy(schema.episodeColumn.orderInAscending());
    }

    public Episodes_Relation orderByEpisodeOrderDesc() {
        return (Episodes_Relation) orderBy(schema.episodeColumn.orderInDescending());
    }

    public Episodes_Relation orderByCharacterIdAsc() {
        return (Episodes_Relation) orderBy(schema.characterIdColumn.orderInAscending());
    }

    public Episodes_Relation orderByCharacterIdDesc() {
        return (Episodes_Relation) orderBy(schema.characterIdColumn.orderInDescending());
    }

    /**
     * Title ordering sorts on schema.idColumn, the same column the Title filters test.
     */
    public Episodes_Relation orderByTitleAsc() {
        return (Episodes_Relation) orderBy(schema.idColumn.orderInAscending());
    }

    public Episodes_Relation orderByTitleDesc() {
        return (Episodes_Relation) orderBy(schema.idColumn.orderInDescending());
    }

}
