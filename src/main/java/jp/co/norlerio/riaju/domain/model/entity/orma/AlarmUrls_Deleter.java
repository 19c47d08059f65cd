/*
 * Builds deletions over the AlarmUrls table. A deleter is made either from a connection and schema
 * or from an AlarmUrls_Relation. Its where and in methods add conditions on alarmId, userId or
 * sortOrder before the base Deleter performs the deletion. Every condition method returns the
 * deleter so calls can be chained, and each reads its column object from the stored schema. The In
 * and NotIn variants share one in() call and differ only by its flag. There are no condition
 * methods for rowId or soundFileName.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

public class AlarmUrls_Deleter extends Deleter<AlarmUrls, AlarmUrls_Deleter> {

    /**
     * Source of the column objects that every condition compares. It is set once, in whichever
     * constructor runs.
     */
    final AlarmUrls_Schema schema;

    @Override
    @NonNull
    public Schema l() {
        // Gives the same schema as getSchema(), typed as the base Schema.
        return getSchema();
    }

    public AlarmUrls_Deleter(OrmaConnection conn, AlarmUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public AlarmUrls_Deleter(AlarmUrls_Relation relation) {
        super(relation);
        // The schema is taken from the relation, so a deleter from
        // AlarmUrls_Relation.createDeleter refers to the same table description as that relation.
        this.schema = relation.getSchema();
    }

    @NonNull
    public AlarmUrls_Schema getSchema() {
        return schema;
    }

    public AlarmUrls_Deleter whereAlarmIdEq(int alarmId) {
        // The operator string is passed through unchanged. It is "=" here, "<>" for NotEq, and
        // "<", "<=", ">", ">=" for Lt, Le, Gt and Ge.
        return where(schema.alarmIdColumn, "=", alarmId);
    }

    public AlarmUrls_Deleter whereAlarmIdNotEq(int alarmId) {
        return where(schema.alarmIdColumn, "<>", alarmId);
    }

    public AlarmUrls_Deleter whereAlarmIdIn(@NonNull Collection<Integer> rhsList) {
        // The leading boolean is the only difference between this method and whereAlarmIdNotIn: it
        // is false here and true there.
        return in(false, schema.alarmIdColumn, rhsList);
    }

    public AlarmUrls_Deleter whereAlarmIdNotIn(@NonNull Collection<Integer> rhsList) {
        return in(true, schema.alarmIdColumn, rhsList);
    }

    public final AlarmUrls_Deleter whereAlarmIdIn(@NonNull Integer... rhsList) {
        // Varargs form. It wraps the array with Arrays.asList and delegates to the Collection
        // overload, so whereAlarmIdIn(1, 2) tests alarmId against the list [1, 2].
        return whereAlarmIdIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Deleter whereAlarmIdNotIn(@NonNull Integer... rhsList) {
        return whereAlarmIdNotIn(Arrays.asList(rhsList));
    }

    public AlarmUrls_Deleter whereAlarmIdLt(int alarmId) {
        return where(schema.alarmIdColumn, "<", alarmId);
    }

    public AlarmUrls_Deleter whereAlarmIdLe(int alarmId) {
        return where(schema.alarmIdColumn, "<=", alarmId);
    }

    public AlarmUrls_Deleter whereAlarmIdGt(int alarmId) {
        return where(schema.alarmIdColumn, ">", alarmId);
    }

    public AlarmUrls_Deleter whereAlarmIdGe(int alarmId) {
        return where(schema.alarmIdColumn, ">=", alarmId);
    }

    public AlarmUrls_Deleter whereUserIdEq(int userId) {
        // userId conditions follow the alarmId pattern exactly, using userIdColumn from the
        // schema.
        return where(schema.userIdColumn, "=", userId);
    }

    public AlarmUrls_Deleter whereUserIdNotEq(int userId) {
        return where(schema.userIdColumn, "<>", userId);
    }

    public AlarmUrls_Deleter whereUserIdIn(@NonNull Collection<Integer> rhsList) {
        return in(false, schema.userIdColumn, rhsList);
    }

    public AlarmUrls_Deleter whereUserIdNotIn(@NonNull Collection<Integer> rhsList) {
        return in(true, schema.userIdColumn, rhsList);
    }

    public final AlarmUrls_Deleter whereUserIdIn(@NonNull Integer... rhsList) {
        return whereUserIdIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Deleter whereUserIdNotIn(@NonNull Integer... rhsList) {
        return whereUserIdNotIn(Arrays.asList(rhsList));
    }

    public AlarmUrls_Deleter whereUserIdLt(int userId) {
        return where(schema.userIdColumn, "<", userId);
    }

    public AlarmUrls_Deleter whereUserIdLe(int userId) {
        return where(schema.userIdColumn, "<=", userId);
    }

    public AlarmUrls_Deleter whereUserIdGt(int userId) {
        return where(schema.userIdColumn, ">", userId);
    }

    public AlarmUrls_Deleter whereUserIdGe(int userId) {
        return where(schema.userIdColumn, ">=", userId);
    }

    public AlarmUrls_Deleter whereSortOrderEq(int sortOrder) {
        // sortOrder conditions compare a column that AlarmUrls declares without an index.
        return where(schema.sortOrderColumn, "=", sortOrder);
    }

    public AlarmUrls_Deleter whereSortOrderNotEq(int sortOrder) {
        return where(schema.sortOrderColumn, "<>", sortOrder);
    }

    public AlarmUrls_Deleter whereSortOrderIn(@NonNull Collection<Integer> rhsList) {
        return in(false, schema.sortOrderColumn, rhsList);
    }

    public AlarmUrls_Deleter whereSortOrderNotIn(@NonNull Collection<Integer> rhsList) {
        return in(true, schema.sortOrderColumn, rhsList);
    }

    public final AlarmUrls_Deleter whereSortOrderIn(@NonNull Integer... rhsList) {
        return whereSortOrderIn(Arrays.asList(rhsList));
    }

    public final AlarmUrls_Deleter whereSortOrderNotIn(@NonNull Integer... rhsList) {
        return whereSortOrderNotIn(Arrays.asList(rhsList));
    }

    public AlarmUrls_Deleter whereSortOrderLt(int sortOrder) {
        return where(schema.sortOrderColumn, "<", sortOrder);
    }

    public AlarmUrls_Deleter whereSortOrderLe(int sortOrder) {
        return where(schema.sortOrderColumn, "<=", sortOrder);
    }

    public AlarmUrls_Deleter whereSortOrderGt(int sortOrder) {
        return where(schema.sortOrderColumn, ">", sortOrder);
    }

    public AlarmUrls_Deleter whereSortOrderGe(int sortOrder) {
        // ">=" includes the bound, so whereSortOrderGe(2) targets rows with sortOrder 2, 3 and so
        // on, but not 1.
        return where(schema.sortOrderColumn, ">=", sortOrder);
    }
}
