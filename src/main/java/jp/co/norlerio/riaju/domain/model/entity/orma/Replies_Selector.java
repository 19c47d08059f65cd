package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

/**
 * Query builder over the Replies schema. Condition names are positional: first* targets
 * characterIdColumn, second* episodeColumn, third* chatCountColumn and fourth* idColumn.
 * Replies_Updater uses the same order, but the Results builders use a different one.
 */
public class Replies_Selector extends Selector<Replies, Replies_Selector> {

    /**
     * Set once in each constructor and never reassigned. Every condition and sort method reads its
     * column from it.
     */
    final Replies_Schema schema;

    /**
     * Returns the same object as getSchema(), typed only as Schema to match the overridden
     * signature.
     */
    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }

    /**
     * Starts from a bare connection, so the schema has to be passed in.
     */
    public Replies_Selector(OrmaConnection conn, Replies_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema comes from baseCondition.l() by cast. A condition built for another schema
     * therefore fails here with ClassCastException.
     */
    public Replies_Selector(OrmaConditionBase baseCondition) {
        super(baseCondition);
        this.schema = (Replies_Schema) baseCondition.l();
    }

    /**
     * Gives the same result as copy(), widened to Selector for the overridden signature.
     */
    @Override
    public Selector a() {
        return this.copy();
    }

    /**
     * Does not call super.clone(). copy() declares no checked exception, so this body never throws
     * CloneNotSupportedException despite the throws clause.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * @return New {@code Replies_Selector} that has the same state to the current object.
     */
    public Replies_Selector copy() {
        // The cast in the OrmaConditionBase constructor always succeeds here, because l() on this
        // class returns the stored Replies_Schema.
        return new Replies_Selector(this);
    }

    @NonNull
    public Replies_Schema getSchema() {
        return this.schema;
    }

    /**
     * characterId is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Selector firstEquals(int rhs) {
        // The cast assumes the inherited builder returns this selector's own type. Every condition
        // and sort method below relies on the same assumption.
        return (Replies_Selector)where(schema.characterIdColumn, "=", rhs);
    }

    /**
     * characterId is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Selector firstNotEquals(int rhs) {
        return (Replies_Selector)where(schema.characterIdColumn, "<>", rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Selector firstIn(@NonNull Collection<Integer> rhs) {
        // The boolean picks the form: false gives IN here, and the NotIn variants pass true.
        return (Replies_Selector)in(false, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Selector firstNotIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(true, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Selector firstIn(@NonNull Integer... rhs) {
        // Arrays.asList wraps the array without copying it. A null array throws
        // NullPointerException before any condition is added, while null elements are passed on as
        // they are.
        return firstIn(Arrays.asList(rhs));
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Selector firstNotIn(@NonNull Integer... rhs) {
        return firstNotIn(Arrays.asList(rhs));
    }

    /**
     * characterId is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Selector firstLess(int rhs) {
        return (Replies_Selector)where(schema.characterIdColumn, "<", rhs);
    }

    /**
     * characterId is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Selector firstLessEquals(int rhs) {
        return (Replies_Selector)where(schema.characterIdColumn, "<=", rhs);
    }

    /**
     * characterId is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Selector firstGreater(int rhs) {
        return (Replies_Selector)where(schema.characterIdColumn, ">", rhs);
    }

    /**
     * characterId is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Selector firstGreaterEquals(int rhs) {
        return (Replies_Selector)where(schema.characterIdColumn, ">=", rhs);
    }

    /**
     * episode is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Selector secondEquals(int rhs) {
        // second* conditions all target episodeColumn.
        return (Replies_Selector)where(schema.episodeColumn, "=", rhs);
    }

    /**
     * episode is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Selector secondNotEquals(int rhs) {
        return (Replies_Selector)where(schema.episodeColumn, "<>", rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Selector secondIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(false, schema.episodeColumn, rhs);
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Selector secondNotIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(true, schema.episodeColumn, rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Selector secondIn(@NonNull Integer... rhs) {
        return secondIn(Arrays.asList(rhs));
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Selector secondNotIn(@NonNull Integer... rhs) {
        return secondNotIn(Arrays.asList(rhs));
    }

    /**
     * episode is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Selector secondLess(int rhs) {
        return (Replies_Selector)where(schema.episodeColumn, "<", rhs);
    }

    /**
     * episode is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Selector secondLessEquals(int rhs) {
        return (Replies_Selector)where(schema.episodeColumn, "<=", rhs);
    }

    /**
     * episode is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Selector secondGreater(int rhs) {
        return (Replies_Selector)where(schema.episodeColumn, ">", rhs);
    }

    /**
     * episode is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Selector secondGreaterEquals(int rhs) {
        return (Replies_Selector)where(schema.episodeColumn, ">=", rhs);
    }

    /**
     * chatCount is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Selector thirdEquals(int rhs) {
        // third* conditions target chatCountColumn here, not id.
        return (Replies_Selector)where(schema.chatCountColumn, "=", rhs);
    }

    /**
     * chatCount is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Selector thirdNotEquals(int rhs) {
        return (Replies_Selector)where(schema.chatCountColumn, "<>", rhs);
    }

    /**
     * chatCount is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Selector thirdIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(false, schema.chatCountColumn, rhs);
    }

    /**
     * chatCount is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Selector thirdNotIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(true, schema.chatCountColumn, rhs);
    }

    /**
     * chatCount is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Selector thirdIn(@NonNull Integer... rhs) {
        return thirdIn(Arrays.asList(rhs));
    }

    /**
     * chatCount is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Selector thirdNotIn(@NonNull Integer... rhs) {
        return thirdNotIn(Arrays.asList(rhs));
    }

    /**
     * chatCount is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Selector thirdLess(int rhs) {
        return (Replies_Selector)where(schema.chatCountColumn, "<", rhs);
    }

    /**
     * chatCount is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Selector thirdLessEquals(int rhs) {
        return (Replies_Selector)where(schema.chatCountColumn, "<=", rhs);
    }

    /**
     * chatCount is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Selector thirdGreater(int rhs) {
        return (Replies_Selector)where(schema.chatCountColumn, ">", rhs);
    }

    /**
     * chatCount is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Selector thirdGreaterEquals(int rhs) {
        return (Replies_Selector)where(schema.chatCountColumn, ">=", rhs);
    }

    /**
     * id is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Selector fourthEquals(int rhs) {
        // fourth* targets idColumn in Replies. In the Results builders the id conditions are
        // third*.
        return (Replies_Selector)where(schema.idColumn, "=", rhs);
    }

    /**
     * id is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Selector fourthNotEquals(int rhs) {
        return (Replies_Selector)where(schema.idColumn, "<>", rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Selector fourthIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(false, schema.idColumn, rhs);
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Selector fourthNotIn(@NonNull Collection<Integer> rhs) {
        return (Replies_Selector)in(true, schema.idColumn, rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Selector fourthIn(@NonNull Integer... rhs) {
        return fourthIn(Arrays.asList(rhs));
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Selector fourthNotIn(@NonNull Integer... rhs) {
        return fourthNotIn(Arrays.asList(rhs));
    }

    /**
     * id is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Selector fourthLess(int rhs) {
        return (Replies_Selector)where(schema.idColumn, "<", rhs);
    }

    /**
     * id is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Selector fourthLessEquals(int rhs) {
        return (Replies_Selector)where(schema.idColumn, "<=", rhs);
    }

    /**
     * id is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Selector fourthGreater(int rhs) {
        return (Replies_Selector)where(schema.idColumn, ">", rhs);
    }

    /**
     * id is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Selector fourthGreaterEquals(int rhs) {
        return (Replies_Selector)where(schema.idColumn, ">=", rhs);
    }


    /**
     * Sort by `characterId` column with ascending order.
     */
    public Replies_Selector firstAscending() {
        // orderInAscending() and orderInDescending() give ascending and descending order as the
        // method comments state. Sort methods follow the same positional names as the conditions,
        // so first* sorts characterId.
        return (Replies_Selector) orderBy(schema.characterIdColumn.orderInAscending());
    }

    /**
     * Sort by `characterId` column with descending order.
     */
    public Replies_Selector firstDescending() {
        return (Replies_Selector) orderBy(schema.characterIdColumn.orderInDescending());
    }

    /**
     * Sort by `episode` column with ascending order.
     */
    public Replies_Selector secondAscending() {
        return (Replies_Selector) orderBy(schema.episodeColumn.orderInAscending());
    }

    /**
     * Sort by `episode` column with descending order.
     */
    public Replies_Selector secondDescending() {
        return (Replies_Selector) orderBy(schema.episodeColumn.orderInDescending());
    }

    /**
     * Sort by `chatCount` column with ascending order.
     */
    public Replies_Selector thirdAscending() {
        return (Replies_Selector) orderBy(schema.chatCountColumn.orderInAscending());
    }

    /**
     * Sort by `chatCount` column with descending order.
     */
    public Replies_Selector thirdDescending() {
        return (Replies_Selector) orderBy(schema.chatCountColumn.orderInDescending());
    }

    /**
     * Sort by `id` column with ascending order.
     */
    public Replies_Selector fourthAscending() {
        return (Replies_Selector) orderBy(schema.idColumn.orderInAscending());
    }

    /**
     * Sort by `id` column with descending order.
     */
    public Replies_Selector fourthDescending() {
        return (Replies_Selector) orderBy(schema.idColumn.orderInDescending());
    }
}
