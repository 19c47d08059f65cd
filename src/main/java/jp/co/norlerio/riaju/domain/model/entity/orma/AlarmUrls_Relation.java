/*
 * Describes a query scope over the AlarmUrls table, from which selectors, updaters and deleters
 * are made. Conditions and orderings are added through the where and orderBy methods.
 * createSelector, createUpdater and createDeleter each build a new object from this relation. The
 * class extends the raw Relation type, so every inherited where, in and orderBy result is cast
 * back to AlarmUrls_Relation to keep chained calls typed. copy(), clone() and d() all produce a
 * new relation through the copy constructor, and findByRowId reloads one entity by its primary
 * key.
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

public class AlarmUrls_Relation extends Relation {
    /**
     * Handed out through getSchema() to copies and deleters built from this relation, so they all
     * use the same column objects.
     */
    final AlarmUrls_Schema schema;

    public AlarmUrls_Relation(OrmaConnection conn, AlarmUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public AlarmUrls_Relation(AlarmUrls_Relation relation) {
        // Copy constructor: the base class receives the source relation, and the schema is read
        // from it, so a copy always refers to the same table description.
        super(relation);
        this.schema = relation.getSchema();
    }

    public AlarmUrls_Relation copy() {
        return new AlarmUrls_Relation(this);
    }

    @NonNull
    public AlarmUrls_Schema getSchema() {
        return schema;
    }

    // Reads the stored row with the same primary key again.
    @CheckResult
    @NonNull
    public AlarmUrls findByRowId(@NonNull AlarmUrls object) {
        // Only object.rowId is read; the argument's other fields play no part. The selector comes
        // from createSelector, so it is constructed from this relation.
        return (AlarmUrls) createSelector()
                .whereRowIdEq(object.rowId)
                .value();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() and never calls super.clone(), so CloneNotSupportedException is declared
        // but never thrown.
        return copy();
    }

    @NonNull
    @Override
    public Selector e() {
        // Each call yields a fresh selector, exactly as createSelector does.
        return createSelector();
    }

    @NonNull
    @Override
    public Updater f() {
        // Each call yields a fresh updater constructed from this relation.
        return createUpdater();
    }

    @NonNull
    @Override
    public Deleter g() {
        // Each call yields a fresh deleter, which takes its schema from this relation.
        return createDeleter();
    }

    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }

    @Override
    public Relation d() {
        // Returns a new AlarmUrls_Relation from copy(), not this instance.
        return copy();
    }

    @NonNull
    public AlarmUrls_Selector createSelector() {
        return new AlarmUrls_Selector(this);
    }

    @NonNull
    public AlarmUrls_Updater createUpdater() {
        return new AlarmUrls_Updater(this);
    }

    @NonNull
    public AlarmUrls_Deleter createDeleter() {
        return new AlarmUrls_Deleter(this);
    }

    public AlarmUrls_Relation whereAlarmIdEq(int alarmId) {
        // Relation is extended without type arguments, so inherited where returns an erased type.
        // The cast holds only while the base method returns a relation of this class.
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, "=", alarmId);
    }

    public AlarmUrls_Relation whereAlarmIdNotEq(int alarmId) {
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, "<>", alarmId);
    }

    public AlarmUrls_Relation whereAlarmIdIn(@NonNull Collection<Integer> rhsList) {
        // The in() flag is false here and true in whereAlarmIdNotIn. That flag is the only
        // difference between the two methods.
        return (AlarmUrls_Relation) in(false, schema.alarmIdColumn, rhsList);
    }

    public AlarmUrls_Relation whereAlarmIdNotIn(@NonNull Collection<Integer> rhsList) {
        return (AlarmUrls_Relation) in(true, schema.alarmIdColumn, rhsList);
    }

    public final AlarmUrls_Relation whereAlarmIdIn(@NonNull Integer... rhsList) {
        // Varargs convenience: Arrays.asList wraps the arguments and the Collection overload does
        // the work.
        return whereAlarmIdIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Relation whereAlarmIdNotIn(@NonNull Integer... rhsList) {
        return whereAlarmIdNotIn(Arrays.asList(rhsList));
    }

    public AlarmUrls_Relation whereAlarmIdLt(int alarmId) {
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, "<", alarmId);
    }

    public AlarmUrls_Relation whereAlarmIdLe(int alarmId) {
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, "<=", alarmId);
    }

    public AlarmUrls_Relation whereAlarmIdGt(int alarmId) {
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, ">", alarmId);
    }

    public AlarmUrls_Relation whereAlarmIdGe(int alarmId) {
        return (AlarmUrls_Relation) where(schema.alarmIdColumn, ">=", alarmId);
    }

    public AlarmUrls_Relation whereUserIdEq(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, "=", userId);
    }

    public AlarmUrls_Relation whereUserIdNotEq(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, "<>", userId);
    }

    /**
     * "<" excludes the bound, so whereUserIdLt(5) matches userId 4 and below, including negative
     * values.
     */
    public AlarmUrls_Relation whereUserIdLt(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, "<", userId);
    }

    public AlarmUrls_Relation whereUserIdLe(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, "<=", userId);
    }

    public AlarmUrls_Relation whereUserIdGt(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, ">", userId);
    }

    public AlarmUrls_Relation whereUserIdGe(int userId) {
        return (AlarmUrls_Relation) where(schema.userIdColumn, ">=", userId);
    }

    public AlarmUrls_Relation whereUserIdIn(@NonNull Collection<Integer> rhsList) {
        return (AlarmUrls_Relation) in(false, schema.userIdColumn, rhsList);
    }

    public AlarmUrls_Relation whereUserIdNotIn(@NonNull Collection<Integer> rhsList) {
        return (AlarmUrls_Relation) in(true, schema.userIdColumn, rhsList);
    }

    public final AlarmUrls_Relation whereUserIdIn(@NonNull Integer... rhsList) {
        return whereUserIdIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Relation whereUserIdNotIn(@NonNull Integer... rhsList) {
        return whereUserIdNotIn(Arrays.asList(rhsList));
    }

    public AlarmUrls_Relation whereSortOrderEq(int sortOrder) {
        // sortOrder gets the same comparisons, In and NotIn as the indexed columns, although
        // AlarmUrls does not index it.
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, "=", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderNotEq(int sortOrder) {
        // Uses "<>", so whereSortOrderNotEq(0) leaves out only rows whose sortOrder is exactly 0.
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, "<>", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderLt(int sortOrder) {
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, "<", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderLe(int sortOrder) {
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, "<=", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderGt(int sortOrder) {
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, ">", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderGe(int sortOrder) {
        return (AlarmUrls_Relation) where(schema.sortOrderColumn, ">=", sortOrder);
    }

    public AlarmUrls_Relation whereSortOrderIn(@NonNull Collection<Integer> rhsList) {
        return (AlarmUrls_Relation) in(false, schema.sortOrderColumn, rhsList);
    }

    public AlarmUrls_Relation whereSortOrderNotIn(@NonNull Collection<Integer> rhsList) {
        return (AlarmUrls_Relation) in(true, schema.sortOrderColumn, rhsList);
    }

    public final AlarmUrls_Relation whereSortOrderIn(@NonNull Integer... rhsList) {
        return whereSortOrderIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Relation whereSortOrderNotIn(@NonNull Integer... rhsList) {
        return whereSortOrderNotIn(Arrays.asList(rhsList));
    }

    /**
     * The Asc and Desc variants differ only in which column method, orderInAscending() or
     * orderInDescending(), is passed.
     */
    public AlarmUrls_Relation orderByAlarmIdAsc() {
        return (AlarmUrls_Relation) orderBy(schema.alarmIdColumn.orderInAscending());
    }

    public AlarmUrls_Relation orderByAlarmIdDesc() {
        return (AlarmUrls_Relation) orderBy(schema.alarmIdColumn.orderInDescending());
    }

    public AlarmUrls_Relation orderByUserIdAsc() {
        // Each orderBy method passes exactly one column ordering and takes no arguments.
        return (AlarmUrls_Relation) orderBy(schema.userIdColumn.orderInAscending());
    }

    public AlarmUrls_Relation orderByUserIdDesc() {
        return (AlarmUrls_Relation) orderBy(schema.userIdColumn.orderInDescending());
    }

    public AlarmUrls_Relation orderBySortOrderAsc() {
        return (AlarmUrls_Relation) orderBy(schema.sortOrderColumn.orderInAscending());
    }

    public AlarmUrls_Relation orderBySortOrderDesc() {
        // Descending puts the highest sortOrder first, so values 1, 2, 3 come back as 3, 2, 1.
        return (AlarmUrls_Relation) orderBy(schema.sortOrderColumn.orderInDescending());
    }
}
