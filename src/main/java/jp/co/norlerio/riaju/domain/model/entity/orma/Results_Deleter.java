package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds a delete over Results. Conditions are positional: first* targets characterIdColumn,
 * second* episodeColumn and third* idColumn. The four text columns have no conditions.
 */
public class Results_Deleter extends Deleter<Results, Results_Deleter> {

    /**
     * Fixed at construction. Every condition reads its column from it.
     */
    final Results_Schema schema;

    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }

    /**
     * Starts from a bare connection, so the schema must be supplied.
     */
    public Results_Deleter(OrmaConnection conn, Results_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema comes from the relation, so a deleter created by Results_Relation.newDeleter()
     * uses that relation's schema.
     */
    public Results_Deleter(Results_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Results_Schema getSchema() {
        return this.schema;
    }

    /**
     * characterId is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Deleter firstEquals(int rhs) {
        // No cast is needed because the Deleter's second type parameter is Results_Deleter.
        return where(schema.characterIdColumn, "=", rhs);
    }

    /**
     * characterId is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Deleter firstNotEquals(int rhs) {
        return where(schema.characterIdColumn, "<>", rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Deleter firstIn(@NonNull Collection<Integer> rhs) {
        // false selects IN, and the NotIn variants pass true.
        return in(false, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Deleter firstNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Deleter firstIn(@NonNull Integer... rhs) {
        // Arrays.asList wraps the array without copying it. A null array throws
        // NullPointerException, while null elements are passed on.
        return firstIn(Arrays.asList(rhs));
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Deleter firstNotIn(@NonNull Integer... rhs) {
        return firstNotIn(Arrays.asList(rhs));
    }

    /**
     * characterId is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Deleter firstLess(int rhs) {
        return where(schema.characterIdColumn, "<", rhs);
    }

    /**
     * characterId is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Deleter firstLessEquals(int rhs) {
        return where(schema.characterIdColumn, "<=", rhs);
    }

    /**
     * characterId is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Deleter firstGreater(int rhs) {
        return where(schema.characterIdColumn, ">", rhs);
    }

    /**
     * characterId is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Deleter firstGreaterEquals(int rhs) {
        return where(schema.characterIdColumn, ">=", rhs);
    }

    /**
     * episode is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Deleter secondEquals(int rhs) {
        return where(schema.episodeColumn, "=", rhs);
    }

    /**
     * episode is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Deleter secondNotEquals(int rhs) {
        return where(schema.episodeColumn, "<>", rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Deleter secondIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.episodeColumn, rhs);
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Deleter secondNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.episodeColumn, rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Deleter secondIn(@NonNull Integer... rhs) {
        return secondIn(Arrays.asList(rhs));
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Deleter secondNotIn(@NonNull Integer... rhs) {
        return secondNotIn(Arrays.asList(rhs));
    }

    /**
     * episode is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Deleter secondLess(int rhs) {
        return where(schema.episodeColumn, "<", rhs);
    }

    /**
     * episode is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Deleter secondLessEquals(int rhs) {
        return where(schema.episodeColumn, "<=", rhs);
    }

    /**
     * episode is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Deleter secondGreater(int rhs) {
        return where(schema.episodeColumn, ">", rhs);
    }

    /**
     * episode is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Deleter secondGreaterEquals(int rhs) {
        return where(schema.episodeColumn, ">=", rhs);
    }

    /**
     * id is equal to `rhs`.
     * Uses `=` operator.
     */
    public Results_Deleter thirdEquals(int rhs) {
        // third* is the id condition in Results. In the Replies builders, third* is chatCount and
        // id is fourth*.
        return where(schema.idColumn, "=", rhs);
    }

    /**
     * id is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Results_Deleter thirdNotEquals(int rhs) {
        return where(schema.idColumn, "<>", rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public Results_Deleter thirdIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.idColumn, rhs);
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Results_Deleter thirdNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.idColumn, rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public final Results_Deleter thirdIn(@NonNull Integer... rhs) {
        return thirdIn(Arrays.asList(rhs));
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Results_Deleter thirdNotIn(@NonNull Integer... rhs) {
        return thirdNotIn(Arrays.asList(rhs));
    }

    /**
     * id is less than `rhs`.
     * Uses `<` operator.
     */
    public Results_Deleter thirdLess(int rhs) {
        return where(schema.idColumn, "<", rhs);
    }

    /**
     * id is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Results_Deleter thirdLessEquals(int rhs) {
        return where(schema.idColumn, "<=", rhs);
    }

    /**
     * id is greater than `rhs`.
     * Uses `>` operator.
     */
    public Results_Deleter thirdGreater(int rhs) {
        return where(schema.idColumn, ">", rhs);
    }

    /**
     * id is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Results_Deleter thirdGreaterEquals(int rhs) {
        return where(schema.idColumn, ">=", rhs);
    }

}
