/*
 * Typed query builder over the Characters table: each where, in and order method adds a clause on
 * one of four columns through the Orma Selector base and returns a Characters_Selector. A chain
 * then ends in a fetch such as value(), as Characters_Relation.findMatching does. A selector is
 * made either from a connection and schema or from an existing clause object, whose l() supplies
 * the schema. Column numbers 1 to 4 map to firstColumn, secondColumn, thirdColumn and idColumn,
 * and copy, clone and a each return a new selector built from this one.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

public class Characters_Selector extends Selector<Characters, Characters_Selector> {
    /**
     * Set once in each constructor; every column reference in the where and order methods is read
     * from it.
     */
    final Characters_Schema schema;

    public Characters_Selector(OrmaConnection conn, Characters_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Called with a relation or with another selector. The schema comes from clause.l() and is
     * cast, so a clause whose l() returns any other schema type fails here with
     * ClassCastException. Characters_Relation and this class both return their Characters_Schema
     * from l(), so either one works.
     */
    public Characters_Selector(OrmaConditionBase clause) {
        super(clause);
        this.schema = (Characters_Schema) clause.l();
    }

    /**
     * Passes this object as the clause, so the new selector gets this selector's schema through
     * l().
     */
    public Characters_Selector copy() {
        return new Characters_Selector(this);
    }

    /**
     * Base-class hook that returns copy().
     */
    @Override
    public Selector a() {
        return copy();
    }

    /**
     * Goes through copy(), so no CloneNotSupportedException is thrown and the result is a new
     * Characters_Selector.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Exposes the held schema under the base Schema type; the clause constructor reads it back
     * from here.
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
     * Each where method passes a column, an SQL operator and a value to the base where(), then
     * casts the result to Characters_Selector so the typed methods stay chainable. For example,
     * whereColumn1Equals(3) matches rows whose firstColumn is 3.
     */
    public Characters_Selector whereColumn1Equals(int value) {
        return (Characters_Selector) where(schema.firstColumn, "=", value);
    }

    public Characters_Selector whereColumn1NotEquals(int value) {
        return (Characters_Selector) where(schema.firstColumn, "<>", value);
    }

    /**
     * false gives the IN form; the NotIn overload passes true for the negated form.
     */
    public Characters_Selector whereColumn1In(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(false, schema.firstColumn, values);
    }

    public Characters_Selector whereColumn1NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(true, schema.firstColumn, values);
    }

    /**
     * Varargs wrapper that reaches the Collection overload through Arrays.asList:
     * whereColumn1In(1, 2) equals whereColumn1In(Arrays.asList(1, 2)). It is final, so any
     * override must target the Collection form.
     */
    public final Characters_Selector whereColumn1In(@NonNull Integer... value) {
        return whereColumn1In(Arrays.asList(value));
    }

    public final Characters_Selector whereColumn1NotIn(@NonNull Integer... value) {
        return whereColumn1NotIn(Arrays.asList(value));
    }

    /**
     * LessThan(5) leaves out 5, while LessOrEqual(5) keeps it; the Greater pair below works the
     * same way upward.
     */
    public Characters_Selector whereColumn1LessThan(int value) {
        return (Characters_Selector) where(schema.firstColumn, "<", value);
    }

    public Characters_Selector whereColumn1LessOrEqual(int value) {
        return (Characters_Selector) where(schema.firstColumn, "<=", value);
    }

    public Characters_Selector whereColumn1GreaterThan(int value) {
        return (Characters_Selector) where(schema.firstColumn, ">", value);
    }

    public Characters_Selector whereColumn1GreaterOrEqual(int value) {
        return (Characters_Selector) where(schema.firstColumn, ">=", value);
    }

    /**
     * The column 2 methods repeat the set on secondColumn.
     */
    public Characters_Selector whereColumn2Equals(int value) {
        return (Characters_Selector) where(schema.secondColumn, "=", value);
    }

    public Characters_Selector whereColumn2NotEquals(int value) {
        return (Characters_Selector) where(schema.secondColumn, "<>", value);
    }

    public Characters_Selector whereColumn2In(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(false, schema.secondColumn, values);
    }

    public Characters_Selector whereColumn2NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(true, schema.secondColumn, values);
    }

    public final Characters_Selector whereColumn2In(@NonNull Integer... value) {
        return whereColumn2In(Arrays.asList(value));
    }

    public final Characters_Selector whereColumn2NotIn(@NonNull Integer... value) {
        return whereColumn2NotIn(Arrays.asList(value));
    }

    public Characters_Selector whereColumn2LessThan(int value) {
        return (Characters_Selector) where(schema.secondColumn, "<", value);
    }

    public Characters_Selector whereColumn2LessOrEqual(int value) {
        return (Characters_Selector) where(schema.secondColumn, "<=", value);
    }

    public Characters_Selector whereColumn2GreaterThan(int value) {
        return (Characters_Selector) where(schema.secondColumn, ">", value);
    }

    public Characters_Selector whereColumn2GreaterOrEqual(int value) {
        return (Characters_Selector) where(schema.secondColumn, ">=", value);
    }

    /**
     * The column 3 methods use thirdColumn.
     */
    public Characters_Selector whereColumn3Equals(int value) {
        return (Characters_Selector) where(schema.thirdColumn, "=", value);
    }

    public Characters_Selector whereColumn3NotEquals(int value) {
        return (Characters_Selector) where(schema.thirdColumn, "<>", value);
    }

    public Characters_Selector whereColumn3In(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(false, schema.thirdColumn, values);
    }

    public Characters_Selector whereColumn3NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(true, schema.thirdColumn, values);
    }

    public final Characters_Selector whereColumn3In(@NonNull Integer... value) {
        return whereColumn3In(Arrays.asList(value));
    }

    public final Characters_Selector whereColumn3NotIn(@NonNull Integer... value) {
        return whereColumn3NotIn(Arrays.asList(value));
    }

    public Characters_Selector whereColumn3LessThan(int value) {
        return (Characters_Selector) where(schema.thirdColumn, "<", value);
    }

    public Characters_Selector whereColumn3LessOrEqual(int value) {
        return (Characters_Selector) where(schema.thirdColumn, "<=", value);
    }

    public Characters_Selector whereColumn3GreaterThan(int value) {
        return (Characters_Selector) where(schema.thirdColumn, ">", value);
    }

    public Characters_Selector whereColumn3GreaterOrEqual(int value) {
        return (Characters_Selector) where(schema.thirdColumn, ">=", value);
    }

    /**
     * Column 4 filters on idColumn: whereColumn4Equals(7) matches rows whose id is 7, the lookup
     * that findMatching runs.
     */
    public Characters_Selector whereColumn4Equals(int value) {
        return (Characters_Selector) where(schema.idColumn, "=", value);
    }

    public Characters_Selector whereColumn4NotEquals(int value) {
        return (Characters_Selector) where(schema.idColumn, "<>", value);
    }

    public Characters_Selector whereColumn4In(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(false, schema.idColumn, values);
    }

    public Characters_Selector whereColumn4NotIn(@NonNull Collection<Integer> values) {
        return (Characters_Selector) in(true, schema.idColumn, values);
    }

    public final Characters_Selector whereColumn4In(@NonNull Integer... value) {
        return whereColumn4In(Arrays.asList(value));
    }

    public final Characters_Selector whereColumn4NotIn(@NonNull Integer... value) {
        return whereColumn4NotIn(Arrays.asList(value));
    }

    public Characters_Selector whereColumn4LessThan(int value) {
        return (Characters_Selector) where(schema.idColumn, "<", value);
    }

    public Characters_Selector whereColumn4LessOrEqual(int value) {
        return (Characters_Selector) where(schema.idColumn, "<=", value);
    }

    /**
     * GreaterThan(10) drops id 10, while GreaterOrEqual(10) keeps it.
     */
    public Characters_Selector whereColumn4GreaterThan(int value) {
        return (Characters_Selector) where(schema.idColumn, ">", value);
    }

    public Characters_Selector whereColumn4GreaterOrEqual(int value) {
        return (Characters_Selector) where(schema.idColumn, ">=", value);
    }

    /**
     * Each ascending and descending pair differs only in passing the column's orderInAscending() or
     * orderInDescending() result.
     */
    public Characters_Selector orderColumn1Ascending() {
        // The result of orderBy is cast back, as in the where methods, so ordering calls can chain
        // with filters.
        return (Characters_Selector) orderBy(schema.firstColumn.orderInAscending());
    }

    public Characters_Selector orderColumn1Descending() {
        return (Characters_Selector) orderBy(schema.firstColumn.orderInDescending());
    }

    public Characters_Selector orderColumn2Ascending() {
        return (Characters_Selector) orderBy(schema.secondColumn.orderInAscending());
    }

    public Characters_Selector orderColumn2Descending() {
        return (Characters_Selector) orderBy(schema.secondColumn.orderInDescending());
    }

    public Characters_Selector orderColumn3Ascending() {
        return (Characters_Selector) orderBy(schema.thirdColumn.orderInAscending());
    }

    public Characters_Selector orderColumn3Descending() {
        return (Characters_Selector) orderBy(schema.thirdColumn.orderInDescending());
    }

    /**
     * Column 4 orders by idColumn, so orderColumn4Ascending lists rows by increasing id.
     */
    public Characters_Selector orderColumn4Ascending() {
        return (Characters_Selector) orderBy(schema.idColumn.orderInAscending());
    }

    public Characters_Selector orderColumn4Descending() {
        return (Characters_Selector) orderBy(schema.idColumn.orderInDescending());
    }
}
