package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public class AlarmUrls_Updater extends Updater<AlarmUrls, AlarmUrls_Updater> {

    final AlarmUrls_Schema schema;

    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    public AlarmUrls_Updater(OrmaConnection conn, AlarmUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes its schema from the relation, so the updater targets the same table and alias as that
     * relation.
     */
    public AlarmUrls_Updater(AlarmUrls_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public AlarmUrls_Schema getSchema() {
        return schema;
    }

    /**
     * SET {@code character_id}.
     */
    public AlarmUrls_Updater setAlarmId(int alarmId) {
        // The key is the column name, not the field name: alarmId is written to character_id.
        contents.put("`character_id`", alarmId);
        return this;
    }

    /**
     * SET {@code number}.
     */
    public AlarmUrls_Updater setUserId(int userId) {
        // userId is written to the number column.
        contents.put("`number`", userId);
        return this;
    }

    /**
     * SET {@code version_code}.
     */
    public AlarmUrls_Updater setSortOrder(int sortOrder) {
        // sortOrder is written to the version_code column.
        contents.put("`version_code`", sortOrder);
        return this;
    }

    /**
     * SET {@code url}.
     */
    public AlarmUrls_Updater setSoundFileName(@NonNull String soundFileName) {
        contents.put("`url`", soundFileName);
        return this;
    }

    /**
     * The WHERE {@code character_id} equals-to clause.
     */
    public AlarmUrls_Updater whereAlarmIdEq(int alarmId) {
        return where(schema.alarmIdColumn, "=", alarmId);
    }

    /**
     * The WHERE {@code character_id} not-equals-to clause.
     */
    public AlarmUrls_Updater whereAlarmIdNotEq(int alarmId) {
        return where(schema.alarmIdColumn, "<>", alarmId);
    }

    /**
     * The WHERE {@code character_id} IN clause.
     */
    public AlarmUrls_Updater whereAlarmIdIn(@NonNull Collection<Integer> alarmIds) {
        // false gives IN and true gives NOT IN. This mirrors the selector.
        return in(false, schema.alarmIdColumn, alarmIds);
    }

    /**
     * The WHERE {@code character_id} NOT IN clause.
     */
    public AlarmUrls_Updater whereAlarmIdNotIn(@NonNull Collection<Integer> alarmIds) {
        return in(true, schema.alarmIdColumn, alarmIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Updater whereAlarmIdIn(@NonNull Integer... alarmIds) {
        // Varargs form that wraps the array as a list and delegates to the collection form.
        return whereAlarmIdIn(Arrays.asList(alarmIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Updater whereAlarmIdNotIn(@NonNull Integer... alarmIds) {
        return whereAlarmIdNotIn(Arrays.asList(alarmIds));
    }

    /**
     * {@code character_id < alarmId}
     */
    public AlarmUrls_Updater whereAlarmIdLt(int alarmId) {
        return where(schema.alarmIdColumn, "<", alarmId);
    }

    /**
     * {@code character_id <= alarmId}
     */
    public AlarmUrls_Updater whereAlarmIdLe(int alarmId) {
        return where(schema.alarmIdColumn, "<=", alarmId);
    }

    /**
     * {@code character_id > alarmId}
     */
    public AlarmUrls_Updater whereAlarmIdGt(int alarmId) {
        return where(schema.alarmIdColumn, ">", alarmId);
    }

    /**
     * {@code character_id >= alarmId}
     */
    public AlarmUrls_Updater whereAlarmIdGe(int alarmId) {
        return where(schema.alarmIdColumn, ">=", alarmId);
    }

    /**
     * The WHERE {@code number} equals-to clause.
     */
    public AlarmUrls_Updater whereUserIdEq(int userId) {
        return where(schema.userIdColumn, "=", userId);
    }

    /**
     * The WHERE {@code number} not-equals-to clause.
     */
    public AlarmUrls_Updater whereUserIdNotEq(int userId) {
        return where(schema.userIdColumn, "<>", userId);
    }

    /**
     * The WHERE {@code number} IN clause.
     */
    public AlarmUrls_Updater whereUserIdIn(@NonNull Collection<Integer> userIds) {
        return in(false, schema.userIdColumn, userIds);
    }

    /**
     * The WHERE {@code number} NOT IN clause.
     */
    public AlarmUrls_Updater whereUserIdNotIn(@NonNull Collection<Integer> userIds) {
        return in(true, schema.userIdColumn, userIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Updater whereUserIdIn(@NonNull Integer... userIds) {
        return whereUserIdIn(Arrays.asList(userIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Updater whereUserIdNotIn(@NonNull Integer... userIds) {
        return whereUserIdNotIn(Arrays.asList(userIds));
    }

    /**
     * {@code number < userId}
     */
    public AlarmUrls_Updater whereUserIdLt(int userId) {
        return where(schema.userIdColumn, "<", userId);
    }

    /**
     * {@code number <= userId}
     */
    public AlarmUrls_Updater whereUserIdLe(int userId) {
        return where(schema.userIdColumn, "<=", userId);
    }

    /**
     * {@code number > userId}
     */
    public AlarmUrls_Updater whereUserIdGt(int userId) {
        return where(schema.userIdColumn, ">", userId);
    }

    /**
     * {@code number >= userId}
     */
    public AlarmUrls_Updater whereUserIdGe(int userId) {
        return where(schema.userIdColumn, ">=", userId);
    }

    /**
     * The WHERE {@code id} equals-to clause.
     */
    public AlarmUrls_Updater whereRowIdEq(int rowId) {
        // Matches on the primary key id. At most one row matches each value.
        return where(schema.rowIdColumn, "=", rowId);
    }

    /**
     * The WHERE {@code id} not-equals-to clause.
     */
    public AlarmUrls_Updater whereRowIdNotEq(int rowId) {
        return where(schema.rowIdColumn, "<>", rowId);
    }

    /**
     * The WHERE {@code id} IN clause.
     */
    public AlarmUrls_Updater whereRowIdIn(@NonNull Collection<Integer> rowIds) {
        return in(false, schema.rowIdColumn, rowIds);
    }

    /**
     * The WHERE {@code id} NOT IN clause.
     */
    public AlarmUrls_Updater whereRowIdNotIn(@NonNull Collection<Integer> rowIds) {
        return in(true, schema.rowIdColumn, rowIds);
    }

    /**
     * IN clause
     */
    public final AlarmUrls_Updater whereRowIdIn(@NonNull Integer... rowIds) {
        return whereRowIdIn(Arrays.asList(rowIds));
    }

    /**
     * NOT IN clause
     */
    public final AlarmUrls_Updater whereRowIdNotIn(@NonNull Integer... rowIds) {
        return whereRowIdNotIn(Arrays.asList(rowIds));
    }

    /**
     * {@code id < rowId}
     */
    public AlarmUrls_Updater whereRowIdLt(int rowId) {
        return where(schema.rowIdColumn, "<", rowId);
    }

    /**
     * {@code id <= rowId}
     */
    public AlarmUrls_Updater whereRowIdLe(int rowId) {
        return where(schema.rowIdColumn, "<=", rowId);
    }

    /**
     * {@code id > rowId}
     */
    public AlarmUrls_Updater whereRowIdGt(int rowId) {
        return where(schema.rowIdColumn, ">", rowId);
    }

    /**
     * {@code id >= rowId}
     */
    public AlarmUrls_Updater whereRowIdGe(int rowId) {
        // No where methods exist here for version_code or url. Conditions on those columns must be
        // written by hand.
        return where(schema.rowIdColumn, ">=", rowId);
    }

}
