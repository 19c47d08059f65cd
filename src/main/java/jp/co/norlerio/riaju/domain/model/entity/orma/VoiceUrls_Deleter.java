/*
 * Builds a DELETE for VoiceUrls rows by chaining typed conditions onto the Deleter base class.
 * Each condition passes a column object from the schema field, an SQL operator and a value to
 * where() or in(), and returns a VoiceUrls_Deleter so that calls chain. The schema comes either
 * from the constructor argument or from the relation the deleter is built from, and l() returns
 * it.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

public class VoiceUrls_Deleter extends Deleter<VoiceUrls, VoiceUrls_Deleter> {

    /**
     * Holds the column objects, each named with a Column suffix; every condition below reads one
     * of them.
     */
    final VoiceUrls_Schema schema;

    /**
     * Returns the same schema object as getSchema().
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Creates a deleter bound directly to a connection and schema.
     */
    public VoiceUrls_Deleter(OrmaConnection conn, VoiceUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds from a relation and adopts that relation's schema, so the conditions refer to its
     * columns.
     */
    public VoiceUrls_Deleter(VoiceUrls_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }

    @NonNull
    public VoiceUrls_Schema getSchema() {
        return schema;
    }

    // eq
    public VoiceUrls_Deleter characterIdEq(int value) {
        // No cast is needed: where(...) is already typed as VoiceUrls_Deleter.
        return where(schema.characterIdColumn, "=", value);
    }

    // not eq
    public VoiceUrls_Deleter characterIdNotEq(int value) {
        // For example, characterIdNotEq(2) passes <> with 2 on schema.characterIdColumn.
        return where(schema.characterIdColumn, "<>", value);
    }

    // in
    public VoiceUrls_Deleter characterIdIn(@NonNull Collection<Integer> collection) {
        // false gives IN here, and the NotIn method passes true for NOT IN.
        return in(false, schema.characterIdColumn, collection);
    }

    // not in
    public VoiceUrls_Deleter characterIdNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.characterIdColumn, collection);
    }

    /**
     * Varargs form: characterIdIn(1, 2) wraps the values with Arrays.asList and calls the
     * Collection overload.
     */
    public final VoiceUrls_Deleter characterIdIn(@NonNull Integer... args) {
        return characterIdIn(Arrays.asList(args));
    }

    public final VoiceUrls_Deleter characterIdNotIn(@NonNull Integer... args) {
        return characterIdNotIn(Arrays.asList(args));
    }

    /**
     * Lt and Gt pass strict operators, while Le and Ge pass inclusive ones: characterIdLe(3)
     * matches 3, but characterIdLt(3) does not.
     */
    public VoiceUrls_Deleter characterIdLt(int arg) {
        return where(schema.characterIdColumn, "<", arg);
    }

    public VoiceUrls_Deleter characterIdLe(int arg) {
        return where(schema.characterIdColumn, "<=", arg);
    }

    public VoiceUrls_Deleter characterIdGt(int arg) {
        return where(schema.characterIdColumn, ">", arg);
    }

    public VoiceUrls_Deleter characterIdGe(int arg) {
        return where(schema.characterIdColumn, ">=", arg);
    }

    /**
     * The episode conditions use schema.episodeColumn with the same operators as the characterId
     * ones.
     */
    public VoiceUrls_Deleter episodeEq(int value) {
        return where(schema.episodeColumn, "=", value);
    }

    // not eq
    public VoiceUrls_Deleter episodeNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    // in
    public VoiceUrls_Deleter episodeIn(@NonNull Collection<Integer> collection) {
        return in(false, schema.episodeColumn, collection);
    }

    // not in
    public VoiceUrls_Deleter episodeNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.episodeColumn, collection);
    }

    public final VoiceUrls_Deleter episodeIn(@NonNull Integer... args) {
        return episodeIn(Arrays.asList(args));
    }

    public final VoiceUrls_Deleter episodeNotIn(@NonNull Integer... args) {
        return episodeNotIn(Arrays.asList(args));
    }

    public VoiceUrls_Deleter episodeLt(int arg) {
        return where(schema.episodeColumn, "<", arg);
    }

    public VoiceUrls_Deleter episodeLe(int arg) {
        return where(schema.episodeColumn, "<=", arg);
    }

    public VoiceUrls_Deleter episodeGt(int arg) {
        return where(schema.episodeColumn, ">", arg);
    }

    public VoiceUrls_Deleter episodeGe(int arg) {
        return where(schema.episodeColumn, ">=", arg);
    }

    /**
     * Every chatCount method passes schema.telStageColumn as its column, so these conditions
     * compare against that schema column.
     */
    public VoiceUrls_Deleter chatCountEq(int value) {
        return where(schema.telStageColumn, "=", value);
    }

    // not eq
    public VoiceUrls_Deleter chatCountNotEq(int value) {
        return where(schema.telStageColumn, "<>", value);
    }

    // in
    public VoiceUrls_Deleter chatCountIn(@NonNull Collection<Integer> collection) {
        // The IN/NOT IN flag and the varargs wrappers follow the same pattern as the other
        // columns, on telStageColumn.
        return in(false, schema.telStageColumn, collection);
    }

    // not in
    public VoiceUrls_Deleter chatCountNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.telStageColumn, collection);
    }

    public final VoiceUrls_Deleter chatCountIn(@NonNull Integer... args) {
        return chatCountIn(Arrays.asList(args));
    }

    public final VoiceUrls_Deleter chatCountNotIn(@NonNull Integer... args) {
        return chatCountNotIn(Arrays.asList(args));
    }

    public VoiceUrls_Deleter chatCountLt(int arg) {
        return where(schema.telStageColumn, "<", arg);
    }

    public VoiceUrls_Deleter chatCountLe(int arg) {
        return where(schema.telStageColumn, "<=", arg);
    }

    public VoiceUrls_Deleter chatCountGt(int arg) {
        return where(schema.telStageColumn, ">", arg);
    }

    public VoiceUrls_Deleter chatCountGe(int arg) {
        return where(schema.telStageColumn, ">=", arg);
    }

    /**
     * The id methods filter on schema.idColumn; for example, idIn(1, 2, 3) passes the list [1, 2,
     * 3] to in with false.
     */
    public VoiceUrls_Deleter idEq(int value) {
        return where(schema.idColumn, "=", value);
    }

    // not eq
    public VoiceUrls_Deleter idNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    // in
    public VoiceUrls_Deleter idIn(@NonNull Collection<Integer> collection) {
        return in(false, schema.idColumn, collection);
    }

    // not in
    public VoiceUrls_Deleter idNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.idColumn, collection);
    }

    public final VoiceUrls_Deleter idIn(@NonNull Integer... args) {
        return idIn(Arrays.asList(args));
    }

    public final VoiceUrls_Deleter idNotIn(@NonNull Integer... args) {
        return idNotIn(Arrays.asList(args));
    }

    /**
     * For example, idLt(10) passes < with 10, so id 10 itself does not match.
     */
    public VoiceUrls_Deleter idLt(int arg) {
        return where(schema.idColumn, "<", arg);
    }

    public VoiceUrls_Deleter idLe(int arg) {
        return where(schema.idColumn, "<=", arg);
    }

    public VoiceUrls_Deleter idGt(int arg) {
        return where(schema.idColumn, ">", arg);
    }

    public VoiceUrls_Deleter idGe(int arg) {
        // idGe(10) passes >= with 10, so a row with id 10 matches.
        return where(schema.idColumn, ">=", arg);
    }
}
