/*
 * Builds up conditions and ordering for the Scripts table through the inherited where(), in() and
 * orderBy(). createSelector(), createUpdater() and createDeleter() each build a typed builder from
 * this relation, and, as the deleter's constructor shows, a builder takes its schema from the
 * relation it was given. clone() and d() both go through copy(), which calls the copy constructor,
 * so they return a new Scripts_Relation with the same schema. The where helpers match those of
 * Scripts_Deleter column for column, with each result cast back to Scripts_Relation.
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

public class Scripts_Relation extends Relation {
    /**
     * Every helper reads its columns here. The copy constructor also reads this schema from the
     * source relation, through getSchema().
     */
    final Scripts_Schema schema;

    public Scripts_Relation(OrmaConnection conn, Scripts_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Passes the source to the inherited copy constructor and takes its schema; what else carries
     * over is decided by that inherited constructor.
     */
    public Scripts_Relation(Scripts_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    public Scripts_Relation copy() {
        return new Scripts_Relation(this);
    }

    /**
     * Returns copy() instead of calling super.clone(), so this override itself never throws
     * CloneNotSupportedException, even though it declares it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public Relation d() {
        return copy();
    }


    @NonNull
    public Scripts_Schema getSchema() {
        return schema;
    }

    /**
     * e(), f() and g() return createSelector(), createUpdater() and createDeleter(), typed as the
     * plain library builder types; l() likewise returns getSchema().
     */
    @NonNull
    @Override
    public Selector e() {
        return createSelector();
    }

    @NonNull
    @Override
    public Updater f() {
        return createUpdater();
    }

    @NonNull
    @Override
    public Deleter g() {
        return createDeleter();
    }

    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }


    /**
     * Looks up a row by the given model's id alone and ignores its other fields. A fresh selector
     * is built from this relation and filtered with whereIdEquals(value.id), then value() yields
     * the result, cast to Scripts. For example, a model with id 12 leads to a lookup of id 12
     * whatever its text or episode.
     */
    @CheckResult
    @NonNull
    public Scripts findById(@NonNull Scripts value) {
        return (Scripts) createSelector().whereIdEquals(value.id).value();
    }

    /**
     * Each call returns a new builder built from this relation, so separate calls never share a
     * builder.
     */
    @NonNull
    public Scripts_Selector createSelector() {
        return new Scripts_Selector(this);
    }

    @NonNull
    public Scripts_Updater createUpdater() {
        return new Scripts_Updater(this);
    }

    @NonNull
    public Scripts_Deleter createDeleter() {
        return new Scripts_Deleter(this);
    }


    /* syntax sugars for WHERE */

    public Scripts_Relation whereCharacterIdEq(int value) {
        // Same pattern as the deleter: the column, SQL operator and value go to the inherited
        // where(), and the cast turns its result back into Scripts_Relation so chains keep the
        // Scripts helpers.
        return (Scripts_Relation) where(schema.characterIdColumn, "=", value);
    }

    public Scripts_Relation whereCharacterIdNotEq(int value) {
        return (Scripts_Relation) where(schema.characterIdColumn, "<>", value);
    }

    /**
     * false selects IN and true, in the NotIn twin, selects NOT IN; both pass the same list of
     * values.
     */
    public Scripts_Relation whereCharacterIdIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(false, schema.characterIdColumn, values);
    }

    public Scripts_Relation whereCharacterIdNotIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(true, schema.characterIdColumn, values);
    }

    /**
     * In this final varargs form, Arrays.asList wraps the arguments and the Collection overload
     * does the work, so overriding that overload changes both.
     */
    public final Scripts_Relation whereCharacterIdIn(@NonNull Integer ... values) {
        return whereCharacterIdIn(Arrays.asList(values));
    }

    public final Scripts_Relation whereCharacterIdNotIn(@NonNull Integer ... values) {
        return whereCharacterIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt, Le, Gt and Ge pass <, <=, > and >=, so whereCharacterIdLt(4) matches character_id values
     * up to 3.
     */
    public Scripts_Relation whereCharacterIdLt(int value) {
        return (Scripts_Relation) where(schema.characterIdColumn, "<", value);
    }

    public Scripts_Relation whereCharacterIdLe(int value) {
        return (Scripts_Relation) where(schema.characterIdColumn, "<=", value);
    }

    public Scripts_Relation whereCharacterIdGt(int value) {
        return (Scripts_Relation) where(schema.characterIdColumn, ">", value);
    }

    public Scripts_Relation whereCharacterIdGe(int value) {
        return (Scripts_Relation) where(schema.characterIdColumn, ">=", value);
    }

    /**
     * The episode, chat count and id groups below repeat these ten helpers, changing only the
     * ColumnDef taken from the schema.
     */
    public Scripts_Relation whereEpisodeEq(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, "=", value);
    }

    public Scripts_Relation whereEpisodeNotEq(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, "<>", value);
    }

    public Scripts_Relation whereEpisodeIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(false, schema.episodeColumn, values);
    }

    public Scripts_Relation whereEpisodeNotIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(true, schema.episodeColumn, values);
    }

    public final Scripts_Relation whereEpisodeIn(@NonNull Integer ... values) {
        return whereEpisodeIn(Arrays.asList(values));
    }

    public final Scripts_Relation whereEpisodeNotIn(@NonNull Integer ... values) {
        return whereEpisodeNotIn(Arrays.asList(values));
    }

    public Scripts_Relation whereEpisodeLt(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, "<", value);
    }

    public Scripts_Relation whereEpisodeLe(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, "<=", value);
    }

    public Scripts_Relation whereEpisodeGt(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, ">", value);
    }

    public Scripts_Relation whereEpisodeGe(int value) {
        return (Scripts_Relation) where(schema.episodeColumn, ">=", value);
    }

    public Scripts_Relation whereChatCountEq(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, "=", value);
    }

    public Scripts_Relation whereChatCountNotEq(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, "<>", value);
    }

    public Scripts_Relation whereChatCountIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(false, schema.chatCountColumn, values);
    }

    public Scripts_Relation whereChatCountNotIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(true, schema.chatCountColumn, values);
    }

    public final Scripts_Relation whereChatCountIn(@NonNull Integer ... values) {
        return whereChatCountIn(Arrays.asList(values));
    }

    public final Scripts_Relation whereChatCountNotIn(@NonNull Integer ... values) {
        return whereChatCountNotIn(Arrays.asList(values));
    }

    public Scripts_Relation whereChatCountLt(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, "<", value);
    }

    public Scripts_Relation whereChatCountLe(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, "<=", value);
    }

    public Scripts_Relation whereChatCountGt(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, ">", value);
    }

    public Scripts_Relation whereChatCountGe(int value) {
        return (Scripts_Relation) where(schema.chatCountColumn, ">=", value);
    }

    /**
     * This is a condition on the primary key, so with = it matches at most one row.
     */
    public Scripts_Relation whereIdEq(int value) {
        return (Scripts_Relation) where(schema.idColumn, "=", value);
    }

    public Scripts_Relation whereIdNotEq(int value) {
        return (Scripts_Relation) where(schema.idColumn, "<>", value);
    }

    public Scripts_Relation whereIdIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(false, schema.idColumn, values);
    }

    public Scripts_Relation whereIdNotIn(@NonNull Collection<Integer> values) {
        return (Scripts_Relation) in(true, schema.idColumn, values);
    }

    public final Scripts_Relation whereIdIn(@NonNull Integer ... values) {
        return whereIdIn(Arrays.asList(values));
    }

    public final Scripts_Relation whereIdNotIn(@NonNull Integer ... values) {
        return whereIdNotIn(Arrays.asList(values));
    }

    public Scripts_Relation whereIdLt(int value) {
        return (Scripts_Relation) where(schema.idColumn, "<", value);
    }

    public Scripts_Relation whereIdLe(int value) {
        return (Scripts_Relation) where(schema.idColumn, "<=", value);
    }

    public Scripts_Relation whereIdGt(int value) {
        return (Scripts_Relation) where(schema.idColumn, ">", value);
    }

    public Scripts_Relation whereIdGe(int value) {
        return (Scripts_Relation) where(schema.idColumn, ">=", value);
    }

    /* syntax sugars for ORDER BY */

    public Scripts_Relation orderByCharacterIdAsc() {
        // For every column, Asc passes orderInAscending() and Desc passes orderInDescending() of
        // that column. Keep that pairing when adding one. The word column has no order helpers.
        return (Scripts_Relation) orderBy(schema.characterIdColumn.orderInAscending());
    }

    public Scripts_Relation orderByCharacterIdDesc() {
        return (Scripts_Relation) orderBy(schema.characterIdColumn.orderInDescending());
    }

    public Scripts_Relation orderByEpisodeAsc() {
        return (Scripts_Relation) orderBy(schema.episodeColumn.orderInAscending());
    }

    public Scripts_Relation orderByEpisodeDesc() {
        return (Scripts_Relation) orderBy(schema.episodeColumn.orderInDescending());
    }

    public Scripts_Relation orderByChatCountAsc() {
        return (Scripts_Relation) orderBy(schema.chatCountColumn.orderInAscending());
    }

    public Scripts_Relation orderByChatCountDesc() {
        return (Scripts_Relation) orderBy(schema.chatCountColumn.orderInDescending());
    }

    /**
     * Orders on the primary key, which the DDL declares AUTOINCREMENT, so for rows whose id SQLite
     * assigned, ascending id follows insertion order.
     */
    public Scripts_Relation orderByIdAsc() {
        return (Scripts_Relation) orderBy(schema.idColumn.orderInAscending());
    }

    public Scripts_Relation orderByIdDesc() {
        return (Scripts_Relation) orderBy(schema.idColumn.orderInDescending());
    }

}
