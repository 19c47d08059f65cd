/*
 * Describes a filtered, ordered view of the Characters table and hands out typed selectors,
 * updaters and deleters built from it. The where, in and order methods add a clause on one of four
 * columns through the Orma Relation base, then cast the result back to Characters_Relation so
 * chains keep the typed methods. Column numbers 1 to 4 map to firstColumn, secondColumn,
 * thirdColumn and idColumn. copy, clone and d all go through the copy constructor, and
 * findMatching combines newSelector with the id filter to read a single entry again.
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

public class Characters_Relation extends Relation {
    /**
     * Fixed for each instance; copies, and every selector and deleter made from this relation,
     * read their schema from here.
     */
    final Characters_Schema schema;

    public Characters_Relation(OrmaConnection conn, Characters_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: super(other) runs first, then the schema is taken from other, so the copy
     * points at the same Characters_Schema instance.
     */
    public Characters_Relation(Characters_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Hands off to copy(), so no CloneNotSupportedException is raised here despite the throws
     * clause, and the result is a Characters_Relation.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Base-class hook that returns a new copy, just as copy() does.
     */
    @Override
    public Relation d() {
        return copy();
    }

    /**
     * The e, f and g overrides return the typed results of newSelector, newUpdater and newDeleter
     * under the base types Selector, Updater and Deleter.
     */
    @Override
    @NonNull
    public Selector e() {
        return newSelector();
    }

    @Override
    @NonNull
    public Updater f() {
        return newUpdater();
    }

    @Override
    @NonNull
    public Deleter g() {
        return newDeleter();
    }

    /**
     * Returns the held schema under the base Schema type.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    @NonNull
    public Characters_Schema getSchema() {
        return schema;
    }

    /**
     * Returns a new object made by the copy constructor, not this one.
     */
    public Characters_Relation copy() {
        return new Characters_Relation(this);
    }

    // Looks the given entry up again by its id column.
    @CheckResult
    @NonNull
    public Characters findMatching(@NonNull Characters entry) {
        // newSelector() is built from this relation, whereColumn4Equals adds idColumn = entry.id,
        // and value() fetches the row, which is then cast to Characters. For an entry with id 7,
        // the selector filters on idColumn = 7.
        return (Characters) newSelector().whereColumn4Equals(entry.id).value();
    }

    @NonNull
    public Characters_Selector newSelector() {
        // Passes this relation as the clause; Characters_Selector's constructor reads the schema
        // back through l(), which returns this relation's schema.
        return new Characters_Selector(this);
    }

    @NonNull
    public Characters_Updater newUpdater() {
        return new Characters_Updater(this);
    }

    @NonNull
    public Characters_Deleter newDeleter() {
        // The deleter takes its schema from this relation through getSchema.
        return new Characters_Deleter(this);
    }

    /**
     * The base where() is declared to return the raw Relation, so each method casts back to
     * Characters_Relation to keep the typed where and order methods callable in a chain.
     */
    public Characters_Relation whereColumn1Equals(int value) {
        return (Characters_Relation) where(schema.firstColumn, "=", value);
    }

    /**
     * Matches rows whose firstColumn differs from value.
     */
    public Characters_Relation whereColumn1NotEquals(int value) {
        return (Characters_Relation) where(schema.firstColumn, "<>", value);
    }

    /**
     * in(false, ...) builds the IN form; the NotIn variant passes true to negate it.
     */
    public Characters_Relation whereColumn1In(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(false, schema.firstColumn, values);
    }

    public Characters_Relation whereColumn1NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(true, schema.firstColumn, values);
    }

    /**
     * Varargs wrapper: whereColumn1In(2, 4) becomes whereColumn1In(Arrays.asList(2, 4)). It is
     * final, so only the Collection overload can be overridden.
     */
    public final Characters_Relation whereColumn1In(@NonNull Integer... value) {
        return whereColumn1In(Arrays.asList(value));
    }

    public final Characters_Relation whereColumn1NotIn(@NonNull Integer... value) {
        return whereColumn1NotIn(Arrays.asList(value));
    }

    /**
     * LessThan(5) leaves out 5, while LessOrEqual(5) includes it; the Greater pair works the same
     * way upward.
     */
    public Characters_Relation whereColumn1LessThan(int value) {
        return (Characters_Relation) where(schema.firstColumn, "<", value);
    }

    public Characters_Relation whereColumn1LessOrEqual(int value) {
        return (Characters_Relation) where(schema.firstColumn, "<=", value);
    }

    public Characters_Relation whereColumn1GreaterThan(int value) {
        return (Characters_Relation) where(schema.firstColumn, ">", value);
    }

    public Characters_Relation whereColumn1GreaterOrEqual(int value) {
        return (Characters_Relation) where(schema.firstColumn, ">=", value);
    }

    /**
     * The column 2 methods mirror column 1 on secondColumn.
     */
    public Characters_Relation whereColumn2Equals(int value) {
        return (Characters_Relation) where(schema.secondColumn, "=", value);
    }

    public Characters_Relation whereColumn2NotEquals(int value) {
        return (Characters_Relation) where(schema.secondColumn, "<>", value);
    }

    public Characters_Relation whereColumn2In(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(false, schema.secondColumn, values);
    }

    public Characters_Relation whereColumn2NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(true, schema.secondColumn, values);
    }

    public final Characters_Relation whereColumn2In(@NonNull Integer... value) {
        return whereColumn2In(Arrays.asList(value));
    }

    public final Characters_Relation whereColumn2NotIn(@NonNull Integer... value) {
        return whereColumn2NotIn(Arrays.asList(value));
    }

    public Characters_Relation whereColumn2LessThan(int value) {
        return (Characters_Relation) where(schema.secondColumn, "<", value);
    }

    public Characters_Relation whereColumn2LessOrEqual(int value) {
        return (Characters_Relation) where(schema.secondColumn, "<=", value);
    }

    public Characters_Relation whereColumn2GreaterThan(int value) {
        return (Characters_Relation) where(schema.secondColumn, ">", value);
    }

    public Characters_Relation whereColumn2GreaterOrEqual(int value) {
        return (Characters_Relation) where(schema.secondColumn, ">=", value);
    }

    /**
     * The column 3 methods use thirdColumn.
     */
    public Characters_Relation whereColumn3Equals(int value) {
        return (Characters_Relation) where(schema.thirdColumn, "=", value);
    }

    public Characters_Relation whereColumn3NotEquals(int value) {
        return (Characters_Relation) where(schema.thirdColumn, "<>", value);
    }

    public Characters_Relation whereColumn3In(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(false, schema.thirdColumn, values);
    }

    public Characters_Relation whereColumn3NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(true, schema.thirdColumn, values);
    }

    public final Characters_Relation whereColumn3In(@NonNull Integer... value) {
        return whereColumn3In(Arrays.asList(value));
    }

    public final Characters_Relation whereColumn3NotIn(@NonNull Integer... value) {
        return whereColumn3NotIn(Arrays.asList(value));
    }

    public Characters_Relation whereColumn3LessThan(int value) {
        return (Characters_Relation) where(schema.thirdColumn, "<", value);
    }

    public Characters_Relation whereColumn3LessOrEqual(int value) {
        return (Characters_Relation) where(schema.thirdColumn, "<=", value);
    }

    public Characters_Relation whereColumn3GreaterThan(int value) {
        return (Characters_Relation) where(schema.thirdColumn, ">", value);
    }

    public Characters_Relation whereColumn3GreaterOrEqual(int value) {
        return (Characters_Relation) where(schema.thirdColumn, ">=", value);
    }

    /**
     * Column 4 targets idColumn; findMatching's selector uses the same equality filter.
     */
    public Characters_Relation whereColumn4Equals(int value) {
        return (Characters_Relation) where(schema.idColumn, "=", value);
    }

    public Characters_Relation whereColumn4NotEquals(int value) {
        return (Characters_Relation) where(schema.idColumn, "<>", value);
    }

    public Characters_Relation whereColumn4In(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(false, schema.idColumn, values);
    }

    public Characters_Relation whereColumn4NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Relation) in(true, schema.idColumn, values);
    }

    public final Characters_Relation whereColumn4In(@NonNull Integer... value) {
        return whereColumn4In(Arrays.asList(value));
    }

    public final Characters_Relation whereColumn4NotIn(@NonNull Integer... value) {
        return whereColumn4NotIn(Arrays.asList(value));
    }

    public Characters_Relation whereColumn4LessThan(int value) {
        return (Characters_Relation) where(schema.idColumn, "<", value);
    }

    public Characters_Relation whereColumn4LessOrEqual(int value) {
        return (Characters_Relation) where(schema.idColumn, "<=", value);
    }

    public Characters_Relation whereColumn4GreaterThan(int value) {
        return (Characters_Relation) where(schema.idColumn, ">", value);
    }

    /**
     * GreaterThan(10) drops id 10, while GreaterOrEqual(10) keeps it.
     */
    public Characters_Relation whereColumn4GreaterOrEqual(int value) {
        return (Characters_Relation) where(schema.idColumn, ">=", value);
    }

    /**
     * Ascending and descending differ only in whether the column's orderInAscending() or
     * orderInDescending() result is passed on. Column 4 orders by the id column.
     */
    public Characters_Relation orderColumn1Ascending() {
        // orderBy is declared to return the raw Relation, so the result is cast back here just as
        // in the where methods.
        return (Characters_Relation) orderBy(schema.firstColumn.orderInAscending());
    }

    public Characters_Relation orderColumn1Descending() {
        return (Characters_Relation) orderBy(schema.firstColumn.orderInDescending());
    }

    public Characters_Relation orderColumn2Ascending() {
        return (Characters_Relation) orderBy(schema.secondColumn.orderInAscending());
    }

    public Characters_Relation orderColumn2Descending() {
        return (Characters_Relation) orderBy(schema.secondColumn.orderInDescending());
    }

    public Characters_Relation orderColumn3Ascending() {
        return (Characters_Relation) orderBy(schema.thirdColumn.orderInAscending());
    }

    public Characters_Relation orderColumn3Descending() {
        return (Characters_Relation) orderBy(schema.thirdColumn.orderInDescending());
    }

    public Characters_Relation orderColumn4Ascending() {
        return (Characters_Relation) orderBy(schema.idColumn.orderInAscending());
    }

    public Characters_Relation orderColumn4Descending() {
        return (Characters_Relation) orderBy(schema.idColumn.orderInDescending());
    }
}
