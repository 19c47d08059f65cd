/*
 * Builds the filter for a delete on Characters rows: each where or in method adds one condition on
 * one column through the Orma Deleter base and returns the deleter, so calls chain before the
 * delete runs. A deleter is made either bare from a connection and schema or from a
 * Characters_Relation, whose schema it takes over. Column numbers in the method names map to
 * firstColumn, secondColumn, thirdColumn and idColumn, in that order.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

public class Characters_Deleter extends Deleter<Characters, Characters_Deleter> {
    /**
     * Set once in each constructor and never reassigned, so a deleter stays bound to one schema;
     * every column that the where methods reference is read from it.
     */
    final Characters_Schema schema;

    public Characters_Deleter(OrmaConnection conn, Characters_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Characters_Relation.newDeleter calls this constructor; the schema is read from the relation
     * instead of being passed in, so the two always match.
     */
    public Characters_Deleter(Characters_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Fills the base class's schema accessor by returning the same Characters_Schema object that
     * getSchema returns.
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
     * Each where method passes a column, an SQL comparison operator and the int to the base
     * where(). The class fixes Deleter's second type parameter, so the result already has this
     * type and needs no cast. Example: whereColumn1Equals(3).whereColumn2LessThan(10) adds one
     * condition on firstColumn and one on secondColumn.
     */
    public Characters_Deleter whereColumn1Equals(int value) {
        return where(schema.firstColumn, "=", value);
    }

    /**
     * <> is SQL's not-equal, so this matches rows whose firstColumn differs from value.
     */
    public Characters_Deleter whereColumn1NotEquals(int value) {
        return where(schema.firstColumn, "<>", value);
    }

    /**
     * The boolean passed to in() picks the negated form: false here, and true in the NotIn variant
     * below.
     */
    public Characters_Deleter whereColumn1In(@NonNull Collection<Integer> values) {
        return in(false, schema.firstColumn, values);
    }

    public Characters_Deleter whereColumn1NotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.firstColumn, values);
    }

    /**
     * Wraps the array with Arrays.asList and hands it to the Collection overload, so
     * whereColumn1In(1, 2) acts like whereColumn1In(Arrays.asList(1, 2)). Because the wrapper is
     * final, a subclass can change this behaviour only through the Collection overload.
     */
    public final Characters_Deleter whereColumn1In(@NonNull Integer... value) {
        return whereColumn1In(Arrays.asList(value));
    }

    public final Characters_Deleter whereColumn1NotIn(@NonNull Integer... value) {
        return whereColumn1NotIn(Arrays.asList(value));
    }

    /**
     * The strict and inclusive bounds differ only in the operator: LessThan(5) leaves out 5, while
     * LessOrEqual(5) keeps it.
     */
    public Characters_Deleter whereColumn1LessThan(int value) {
        return where(schema.firstColumn, "<", value);
    }

    public Characters_Deleter whereColumn1LessOrEqual(int value) {
        return where(schema.firstColumn, "<=", value);
    }

    public Characters_Deleter whereColumn1GreaterThan(int value) {
        return where(schema.firstColumn, ">", value);
    }

    public Characters_Deleter whereColumn1GreaterOrEqual(int value) {
        return where(schema.firstColumn, ">=", value);
    }

    /**
     * The column 2 methods repeat the column 1 set against secondColumn.
     */
    public Characters_Deleter whereColumn2Equals(int value) {
        return where(schema.secondColumn, "=", value);
    }

    public Characters_Deleter whereColumn2NotEquals(int value) {
        return where(schema.secondColumn, "<>", value);
    }

    public Characters_Deleter whereColumn2In(@NonNull Collection<Integer> values) {
        return in(false, schema.secondColumn, values);
    }

    public Characters_Deleter whereColumn2NotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.secondColumn, values);
    }

    public final Characters_Deleter whereColumn2In(@NonNull Integer... value) {
        return whereColumn2In(Arrays.asList(value));
    }

    public final Characters_Deleter whereColumn2NotIn(@NonNull Integer... value) {
        return whereColumn2NotIn(Arrays.asList(value));
    }

    public Characters_Deleter whereColumn2LessThan(int value) {
        return where(schema.secondColumn, "<", value);
    }

    public Characters_Deleter whereColumn2LessOrEqual(int value) {
        return where(schema.secondColumn, "<=", value);
    }

    public Characters_Deleter whereColumn2GreaterThan(int value) {
        return where(schema.secondColumn, ">", value);
    }

    public Characters_Deleter whereColumn2GreaterOrEqual(int value) {
        return where(schema.secondColumn, ">=", value);
    }

    /**
     * The column 3 methods target thirdColumn.
     */
    public Characters_Deleter whereColumn3Equals(int value) {
        return where(schema.thirdColumn, "=", value);
    }

    public Characters_Deleter whereColumn3NotEquals(int value) {
        return where(schema.thirdColumn, "<>", value);
    }

    public Characters_Deleter whereColumn3In(@NonNull Collection<Integer> values) {
        return in(false, schema.thirdColumn, values);
    }

    public Characters_Deleter whereColumn3NotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.thirdColumn, values);
    }

    public final Characters_Deleter whereColumn3In(@NonNull Integer... value) {
        return whereColumn3In(Arrays.asList(value));
    }

    public final Characters_Deleter whereColumn3NotIn(@NonNull Integer... value) {
        return whereColumn3NotIn(Arrays.asList(value));
    }

    public Characters_Deleter whereColumn3LessThan(int value) {
        return where(schema.thirdColumn, "<", value);
    }

    public Characters_Deleter whereColumn3LessOrEqual(int value) {
        return where(schema.thirdColumn, "<=", value);
    }

    public Characters_Deleter whereColumn3GreaterThan(int value) {
        return where(schema.thirdColumn, ">", value);
    }

    public Characters_Deleter whereColumn3GreaterOrEqual(int value) {
        return where(schema.thirdColumn, ">=", value);
    }

    /**
     * Column 4 maps to idColumn, so whereColumn4Equals(id) limits the delete to rows with that id,
     * the same filter that Characters_Relation.findMatching applies.
     */
    public Characters_Deleter whereColumn4Equals(int value) {
        return where(schema.idColumn, "=", value);
    }

    public Characters_Deleter whereColumn4NotEquals(int value) {
        return where(schema.idColumn, "<>", value);
    }

    public Characters_Deleter whereColumn4In(@NonNull Collection<Integer> values) {
        return in(false, schema.idColumn, values);
    }

    public Characters_Deleter whereColumn4NotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.idColumn, values);
    }

    public final Characters_Deleter whereColumn4In(@NonNull Integer... value) {
        return whereColumn4In(Arrays.asList(value));
    }

    public final Characters_Deleter whereColumn4NotIn(@NonNull Integer... value) {
        return whereColumn4NotIn(Arrays.asList(value));
    }

    public Characters_Deleter whereColumn4LessThan(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Characters_Deleter whereColumn4LessOrEqual(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Characters_Deleter whereColumn4GreaterThan(int value) {
        return where(schema.idColumn, ">", value);
    }

    /**
     * GreaterOrEqual(10) keeps id 10, while GreaterThan(10) drops it.
     */
    public Characters_Deleter whereColumn4GreaterOrEqual(int value) {
        return where(schema.idColumn, ">=", value);
    }
}
