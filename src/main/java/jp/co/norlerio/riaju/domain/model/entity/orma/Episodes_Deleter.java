/*
 * Builds a delete on the Episodes table through chained conditions. Each where method adds a test
 * on one column to the state kept by the Orma Deleter base class and returns the same deleter.
 * Each column gets equality, inequality, IN, NOT IN and the four ordering operators. A deleter is
 * created either from a connection and schema or from an Episodes_Relation, whose createDeleter
 * uses the second constructor.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

/**
 * The self-referencing second type argument lets the inherited where and in return
 * Episodes_Deleter directly, so no casts are needed here, unlike in Episodes_Relation.
 */
public class Episodes_Deleter extends Deleter<Episodes, Episodes_Deleter> {
    final Episodes_Schema schema;

    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    public Episodes_Deleter(OrmaConnection conn, Episodes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used by Episodes_Relation.createDeleter; the schema comes from that relation, so column
     * references match it.
     */
    public Episodes_Deleter(Episodes_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Episodes_Schema getSchema() {
        return schema;
    }

    /**
     * The episode-order filters compare schema.episodeColumn; whereEpisodeOrderLt(3) limits the
     * delete to rows whose episode value is below 3.
     */
    public Episodes_Deleter whereEpisodeOrderEq(int value) {
        return where(schema.episodeColumn, "=", value);
    }

    public Episodes_Deleter whereEpisodeOrderNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    public Episodes_Deleter whereEpisodeOrderIn(@NonNull Collection<Integer> value) {
        return in(false, schema.episodeColumn, value);
    }

    public Episodes_Deleter whereEpisodeOrderNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.episodeColumn, value);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and reuse the Collection overload, so
     * both produce the same IN or NOT IN condition.
     */
    final public Episodes_Deleter whereEpisodeOrderIn(@NonNull Integer... value) {
        return whereEpisodeOrderIn(Arrays.asList(value));
    }

    final public Episodes_Deleter whereEpisodeOrderNotIn(@NonNull Integer... value) {
        return whereEpisodeOrderNotIn(Arrays.asList(value));
    }

    public Episodes_Deleter whereEpisodeOrderLt(int value) {
        return where(schema.episodeColumn, "<", value);
    }

    public Episodes_Deleter whereEpisodeOrderLe(int value) {
        return where(schema.episodeColumn, "<=", value);
    }

    public Episodes_Deleter whereEpisodeOrderGt(int value) {
        return where(schema.episodeColumn, ">", value);
    }

    public Episodes_Deleter whereEpisodeOrderGe(int value) {
        return where(schema.episodeColumn, ">=", value);
    }

    /**
     * The character filters use schema.characterIdColumn; whereCharacterIdIn(2, 4) limits the
     * delete to episodes whose characterId is 2 or 4.
     */
    public Episodes_Deleter whereCharacterIdEq(int value) {
        return where(schema.characterIdColumn, "=", value);
    }

    public Episodes_Deleter whereCharacterIdNotEq(int value) {
        return where(schema.characterIdColumn, "<>", value);
    }

    public Episodes_Deleter whereCharacterIdIn(@NonNull Collection<Integer> value) {
        return in(false, schema.characterIdColumn, value);
    }

    public Episodes_Deleter whereCharacterIdNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.characterIdColumn, value);
    }

    final public Episodes_Deleter whereCharacterIdIn(@NonNull Integer... value) {
        return whereCharacterIdIn(Arrays.asList(value));
    }

    final public Episodes_Deleter whereCharacterIdNotIn(@NonNull Integer... value) {
        return whereCharacterIdNotIn(Arrays.asList(value));
    }

    public Episodes_Deleter whereCharacterIdLt(int value) {
        return where(schema.characterIdColumn, "<", value);
    }

    public Episodes_Deleter whereCharacterIdLe(int value) {
        return where(schema.characterIdColumn, "<=", value);
    }

    public Episodes_Deleter whereCharacterIdGt(int value) {
        return where(schema.characterIdColumn, ">", value);
    }

    public Episodes_Deleter whereCharacterIdGe(int value) {
        return where(schema.characterIdColumn, ">=", value);
    }

    /**
     * The Title filters compare against schema.idColumn, so whereTitleEq(7) targets the row whose
     * idColumn value is 7.
     */
    public Episodes_Deleter whereTitleEq(int value) {
        return where(schema.idColumn, "=", value);
    }

    public Episodes_Deleter whereTitleNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    public Episodes_Deleter whereTitleIn(@NonNull Collection<Integer> value) {
        return in(false, schema.idColumn, value);
    }

    public Episodes_Deleter whereTitleNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.idColumn, value);
    }

    final public Episodes_Deleter whereTitleIn(@NonNull Integer... value) {
        return whereTitleIn(Arrays.asList(value));
    }

    final public Episodes_Deleter whereTitleNotIn(@NonNull Integer... value) {
        return whereTitleNotIn(Arrays.asList(value));
    }

    public Episodes_Deleter whereTitleLt(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Episodes_Deleter whereTitleLe(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Episodes_Deleter whereTitleGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    public Episodes_Deleter whereTitleGe(int value) {
        return where(schema.idColumn, ">=", value);
    }


}
