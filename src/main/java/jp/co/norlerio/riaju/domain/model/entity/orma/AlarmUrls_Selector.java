package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public class AlarmUrls_Selector extends Selector<AlarmUrls, AlarmUrls_Selector> {

    final AlarmUrls_Schema schema;

    @Override
    public Selector a() {
        // a() and clone() both return copy(). clone() therefore never throws
        // CloneNotSupportedException.
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    public AlarmUrls_Selector(OrmaConnection conn, AlarmUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies conditions from another builder and reuses its schema. The cast throws
     * ClassCastException if that schema is not an AlarmUrls_Schema.
     */
    public AlarmUrls_Selector(OrmaConditionBase other) {
        super(other);
        this.schema = (AlarmUrls_Schema) other.l();
    }

    public AlarmUrls_Selector copy() {
        return new AlarmUrls_Selector(this);
    }

    @NonNull
    public AlarmUrls_Schema getSchema() {
        return schema;
    }

    /**
     * The WHERE {@code character_id} equals-to clause.
     */
    public AlarmUrls_Selector whereAlarmIdEq(int alarmId) {
        // alarmId is stored in the character_id column, so this filters on character_id.
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, "=", alarmId);
    }

    /**
     * The WHERE {@code character_id} not-equals-to clause.
     */
    public AlarmUrls_Selector whereAlarmIdNotEq(int alarmId) {
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, "<>", alarmId);
    }

    /**
     * The WHERE {@code character_id} IN clause.
     */
    public AlarmUrls_Selector whereAlarmIdIn(@NonNull Collection<Integer> alarmIds) {
        // false selects IN and true selects NOT IN. The same flag is used for every column below.
        return (AlarmUrls_Selector) in(false, schema.alarmIdColumn, alarmIds);
    }

    /**
     * The WHERE {@code character_id} NOT IN clause.
     */
    public AlarmUrls_Selector whereAlarmIdNotIn(@NonNull Collection<Integer> alarmIds) {
        return (AlarmUrls_Selector) in(true, schema.alarmIdColumn, alarmIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Selector whereAlarmIdIn(@NonNull Integer... alarmIds) {
        // Varargs form that wraps the array as a list and delegates to the collection form.
        return whereAlarmIdIn(Arrays.asList(alarmIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Selector whereAlarmIdNotIn(@NonNull Integer... alarmIds) {
        return whereAlarmIdNotIn(Arrays.asList(alarmIds));
    }

    /**
     * {@code character_id < alarmId}
     */
    public AlarmUrls_Selector whereAlarmIdLt(int alarmId) {
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, "<", alarmId);
    }

    /**
     * {@code character_id <= alarmId}
     */
    public AlarmUrls_Selector whereAlarmIdLe(int alarmId) {
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, "<=", alarmId);
    }

    /**
     * {@code character_id > alarmId}
     */
    public AlarmUrls_Selector whereAlarmIdGt(int alarmId) {
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, ">", alarmId);
    }

    /**
     * {@code character_id >= alarmId}
     */
    public AlarmUrls_Selector whereAlarmIdGe(int alarmId) {
        return (AlarmUrls_Selector) where(schema.alarmIdColumn, ">=", alarmId);
    }

    /**
     * The WHERE {@code number} equals-to clause.
     */
    public AlarmUrls_Selector whereUserIdEq(int userId) {
        // userId is stored in the number column, so this filters on number.
        return (AlarmUrls_Selector) where(schema.userIdColumn, "=", userId);
    }

    /**
     * The WHERE {@code number} not-equals-to clause.
     */
    public AlarmUrls_Selector whereUserIdNotEq(int userId) {
        return (AlarmUrls_Selector) where(schema.userIdColumn, "<>", userId);
    }

    /**
     * The WHERE {@code number} IN clause.
     */
    public AlarmUrls_Selector whereUserIdIn(@NonNull Collection<Integer> userIds) {
        return (AlarmUrls_Selector) in(false, schema.userIdColumn, userIds);
    }

    /**
     * The WHERE {@code number} NOT IN clause.
     */
    public AlarmUrls_Selector whereUserIdNotIn(@NonNull Collection<Integer> userIds) {
        return (AlarmUrls_Selector) in(true, schema.userIdColumn, userIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Selector whereUserIdIn(@NonNull Integer... userIds) {
        return whereUserIdIn(Arrays.asList(userIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Selector whereUserIdNotIn(@NonNull Integer... userIds) {
        return whereUserIdNotIn(Arrays.asList(userIds));
    }

    /**
     * {@code number < userId}
     */
    public AlarmUrls_Selector whereUserIdLt(int userId) {
        return (AlarmUrls_Selector) where(schema.userIdColumn, "<", userId);
    }

    /**
     * {@code number <= userId}
     */
    public AlarmUrls_Selector whereUserIdLe(int userId) {
        return (AlarmUrls_Selector) where(schema.userIdColumn, "<=", userId);
    }

    /**
     * {@code number > userId}
     */
    public AlarmUrls_Selector whereUserIdGt(int userId) {
        return (AlarmUrls_Selector) where(schema.userIdColumn, ">", userId);
    }

    /**
     * {@code number >= userId}
     */
    public AlarmUrls_Selector whereUserIdGe(int userId) {
        return (AlarmUrls_Selector) where(schema.userIdColumn, ">=", userId);
    }

    /**
     * The WHERE {@code id} equals-to clause.
     */
    public AlarmUrls_Selector whereRowIdEq(int rowId) {
        // Filters on the primary key id.
        return (AlarmUrls_Selector) where(schema.rowIdColumn, "=", rowId);
    }

    /**
     * The WHERE {@code id} not-equals-to clause.
     */
    public AlarmUrls_Selector whereRowIdNotEq(int rowId) {
        return (AlarmUrls_Selector) where(schema.rowIdColumn, "<>", rowId);
    }

    /**
     * The WHERE {@code id} IN clause.
     */
    public AlarmUrls_Selector whereRowIdIn(@NonNull Collection<Integer> rowIds) {
        return (AlarmUrls_Selector) in(false, schema.rowIdColumn, rowIds);
    }

    /**
     * The WHERE {@code id} NOT IN clause.
     */
    public AlarmUrls_Selector whereRowIdNotIn(@NonNull Collection<Integer> rowIds) {
        return (AlarmUrls_Selector) in(true, schema.rowIdColumn, rowIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Selector whereRowIdIn(@NonNull Integer... rowIds) {
        return whereRowIdIn(Arrays.asList(rowIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Selector whereRowIdNotIn(@NonNull Integer... rowIds) {
        return whereRowIdNotIn(Arrays.asList(rowIds));
    }

    /**
     * {@code id < rowId}
     */
    public AlarmUrls_Selector whereRowIdLt(int rowId) {
        return (AlarmUrls_Selector) where(schema.rowIdColumn, "<", rowId);
    }

    /**
     * {@code id <= rowId}
     */
    public AlarmUrls_Selector whereRowIdLe(int rowId) {
        return (AlarmUrls_Selector) where(schema.rowIdColumn, "<=", rowId);
    }

    /**
     * {@code id > rowId}
     */
    public AlarmUrls_Selector whereRowIdGt(int rowId) {
        return (AlarmUrls_Selector) where(schema.rowIdColumn, ">", rowId);
    }

    /**
     * {@code id >= rowId}
     */
    public AlarmUrls_Selector whereRowIdGe(int rowId) {
        return (AlarmUrls_Selector) where(schema.rowIdColumn, ">=", rowId);
    }

    /**
     * The ORDER BY {@code character_id} ASC clause.
     */
    public AlarmUrls_Selector orderByAlarmIdAsc() {
        // Adds ascending order on character_id. Calling several orderBy methods adds several sort
        // terms in call order.
        return (AlarmUrls_Selector) orderBy(schema.alarmIdColumn.orderInAscending());
    }

    /**
     * The ORDER BY {@code character_id} DESC clause.
     */
    public AlarmUrls_Selector orderByAlarmIdDesc() {
        return (AlarmUrls_Selector) orderBy(schema.alarmIdColumn.orderInDescending());
    }

    /**
     * The ORDER BY {@code number} ASC clause.
     */
    public AlarmUrls_Selector orderByUserIdAsc() {
        return (AlarmUrls_Selector) orderBy(schema.userIdColumn.orderInAscending());
    }

    /**
     * The ORDER BY {@code number} DESC clause.
     */
    public AlarmUrls_Selector orderByUserIdDesc() {
        return (AlarmUrls_Selector) orderBy(schema.userIdColumn.orderInDescending());
    }

    /**
     * The ORDER BY {@code id} ASC clause.
     */
    public AlarmUrls_Selector orderByRowIdAsc() {
        return (AlarmUrls_Selector) orderBy(schema.rowIdColumn.orderInAscending());
    }

    /**
     * The ORDER BY {@code id} DESC clause.
     */
    public AlarmUrls_Selector orderByRowIdDesc() {
        // No where or orderBy methods exist here for version_code or url. Filtering on sortOrder
        // or the file name needs a condition written by hand.
        return (AlarmUrls_Selector) orderBy(schema.rowIdColumn.orderInDescending());
    }

}
