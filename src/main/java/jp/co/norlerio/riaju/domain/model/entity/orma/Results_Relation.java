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

/**
 * Entry point for Results queries. Conditions and sorts use first* for characterIdColumn, second*
 * for episodeColumn and third* for idColumn, the same order as Results_Deleter.
 */
public class Results_Relation extends Relation {

    final Results_Schema schema;

    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }

    /**
     * Starts from a bare connection, so the schema must be supplied.
     */
    public Results_Relation(OrmaConnection conn, Results_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor that takes the schema from the source relation.
     */
    public Results_Relation(Results_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Does not call super.clone(). copy() declares no checked exception, so this never throws
     * CloneNotSupportedException.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Gives the same result as copy(), widened to Relation.
     */
    @Override
    public Relation d() {
        return this.copy();
    }

    /**
     * @return New {@code Results_Relation} that has the same state to the current object.
     */
    public Results_Relation copy() {
        // Goes through the copy constructor, so the copy shares this relation's schema object.
        return new Results_Relation(this);
    }

    @NonNull
    public Results_Schema getSchema() {
        return this.schema;
    }

    /**
     * Finds the row holding “the same” identifier.
     */
    @CheckResult
    @NonNull
    public Results find(@NonNull Results collation) {
        // Only collation.id is read, so the other fields of collation do not affect the match. The
        // lookup uses thirdEquals because third* is the id condition in this class, and id is the
        // @PrimaryKey field of Results.
        return (Results) newSelector().whereIdEq(collation.id)
                            .value();
    }

    @NonNull
    public Results_Selector newSelector() {
        // Built from this relation rather than from the connection. The selector, updater and
        // deleter all start from this relation.
        return new Results_Selector(this);
    }

    @NonNull
    @Override
    public Selector e() {
        // e(), f() and g() return the typed builders widened to their base types.
        return newSelector();
    }

    @NonNull
    public Results_Updater newUpdater() {
        return new Results_Updater(this);
    }

    @NonNull
    @Override
    public Updater f() {
        return newUpdater();
    }

    @NonNull
    public Results_Deleter newDeleter() {
        return new Results_Deleter(this);
    }

    @NonNull
    @Override
    public Deleter g() {
        return newDeleter();
    }

    /**
     * characterId is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Relation firstEquals(int rhs) {
        // The cast assumes the inherited builder returns this relation's own type. Every condition
        // and sort method below relies on it.
        return (Results_Relation)where(schema.characterIdColumn, "=", rhs);
    }

    /**
     * characterId is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Relation firstNotEquals(int rhs) {
        return (Results_Relation)where(schema.characterIdColumn, "<>", rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Relation firstIn(@NonNull Collection<Integer> rhs) {
        // false selects IN, and the NotIn variants pass true.
        return (Results_Relation)in(false, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Relation firstNotIn(@NonNull Collection<Integer> rhs) {
        return (Results_Relation)in(true, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Relation firstIn(@NonNull Integer... rhs) {
        // Arrays.asList wraps the array without copying it. A null array throws
        // NullPointerException, while null elements are passed on.
        return firstIn(Arrays.asList(rhs));
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Relation firstNotIn(@NonNull Integer... rhs) {
        return firstNotIn(Arrays.asList(rhs));
    }

    /**
     * characterId is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Relation firstLess(int rhs) {
        return (Results_Relation)where(schema.characterIdColumn, "<", rhs);
    }

    /**
     * characterId is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Relation firstLessEquals(int rhs) {
        return (Results_Relation)where(schema.characterIdColumn, "<=", rhs);
    }

    /**
     * characterId is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Relation firstGreater(int rhs) {
        return (Results_Relation)where(schema.characterIdColumn, ">", rhs);
    }

    /**
     * characterId is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Relation firstGreaterEquals(int rhs) {
        return (Results_Relation)where(schema.characterIdColumn, ">=", rhs);
    }

    /**
     * episode is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Relation secondEquals(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, "=", rhs);
    }

    /**
     * episode is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Relation secondNotEquals(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, "<>", rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Relation secondIn(@NonNull Collection<Integer> rhs) {
        return (Results_Relation)in(false, schema.episodeColumn, rhs);
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Relation secondNotIn(@NonNull Collection<Integer> rhs) {
        return (Results_Relation)in(true, schema.episodeColumn, rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Relation secondIn(@NonNull Integer... rhs) {
        return secondIn(Arrays.asList(rhs));
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Relation secondNotIn(@NonNull Integer... rhs) {
        return secondNotIn(Arrays.asList(rhs));
    }

    /**
     * episode is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Relation secondLess(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, "<", rhs);
    }

    /**
     * episode is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Relation secondLessEquals(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, "<=", rhs);
    }

    /**
     * episode is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Relation secondGreater(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, ">", rhs);
    }

    /**
     * episode is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Relation secondGreaterEquals(int rhs) {
        return (Results_Relation)where(schema.episodeColumn, ">=", rhs);
    }

    /**
     * id is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Relation thirdEquals(int rhs) {
        // third* targets idColumn here, so thirdEquals is what find() uses.
        return (Results_Relation)where(schema.idColumn, "=", rhs);
    }

    /**
     * id is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Relation thirdNotEquals(int rhs) {
        return (Results_Relation)where(schema.idColumn, "<>", rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Relation thirdIn(@NonNull Collection<Integer> rhs) {
        return (Results_Relation)in(false, schema.idColumn, rhs);
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Relation thirdNotIn(@NonNull Collection<Integer> rhs) {
        return (Results_Relation)in(true, schema.idColumn, rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Relation thirdIn(@NonNull Integer... rhs) {
        return thirdIn(Arrays.asList(rhs));
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Relation thirdNotIn(@NonNull Integer... rhs) {
        return thirdNotIn(Arrays.asList(rhs));
    }

    /**
     * id is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Relation thirdLess(int rhs) {
        return (Results_Relation)where(schema.idColumn, "<", rhs);
    }

    /**
     * id is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Relation thirdLessEquals(int rhs) {
        return (Results_Relation)where(schema.idColumn, "<=", rhs);
    }

    /**
     * id is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Relation thirdGreater(int rhs) {
        return (Results_Relation)where(schema.idColumn, ">", rhs);
    }

    /**
     * id is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Relation thirdGreaterEquals(int rhs) {
        return (Results_Relation)where(schema.idColumn, ">=", rhs);
    }


    /**
     * Sort by `characterId` column with ascending order.
     */
    public Results_Relation firstAscending() {
        // orderInAscending() and orderInDescending() give ascending and descending order as
        // commented. Sort names follow the same positional mapping as the conditions.
        return (Results_Relation) orderBy(schema.characterIdColumn.orderInAscending());
    }

    /**
     * Sort by `characterId` column with descending order.
     */
    public Results_Relation firstDescending() {
        return (Results_Relation) orderBy(schema.characterIdColumn.orderInDescending());
    }

    /**
     * Sort by `episode` column with ascending order.
     */
    public Results_Relation secondAscending() {
        return (Results_Relation) orderBy(schema.episodeColumn.orderInAscending());
    }

    /**
     * Sort by `episode` column with descending order.
     */
    public Results_Relation secondDescending() {
        return (Results_Relation) orderBy(schema.episodeColumn.orderInDescending());
    }

    /**
     * Sort by `id` column with ascending order.
     */
    public Results_Relation thirdAscending() {
        return (Results_Relation) orderBy(schema.idColumn.orderInAscending());
    }

    /**
     * Sort by `id` column with descending order.
     */
    public Results_Relation thirdDescending() {
        return (Results_Relation) orderBy(schema.idColumn.orderInDescending());
    }
}
