/*
 * Builds an UPDATE for Timelines rows. Setter methods record new column values in the inherited
 * contents map under backquoted column names and return this updater. Condition methods narrow
 * which rows change by passing schema columns and operators to where() or in(). The schema comes
 * either from the constructor argument or from the relation the updater is built from, and l()
 * returns it.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Timelines_Updater extends Updater<Timelines, Timelines_Updater> {

    /**
     * Supplies the column objects for the where and in conditions; the setters do not use it and
     * write literal column names instead.
     */
    final Timelines_Schema schema;

    /**
     * Returns the same schema object as getSchema().
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Starts an updater bound directly to a connection and schema, without a relation.
     */
    public Timelines_Updater(OrmaConnection conn, Timelines_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds from a relation and takes the schema that relation reports, so the conditions use
     * that relation's columns.
     */
    public Timelines_Updater(Timelines_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }

    @NonNull
    public Timelines_Schema getSchema() {
        return schema;
    }

    /**
     * The key is the column name wrapped in SQL backquotes; it is a literal string and is not
     * checked against the schema here, so it must match the table's actual column name.
     */
    public Timelines_Updater setCharacterId(int value) {
        contents.put("`character_id`", value);
        return this;
    }

    public Timelines_Updater setEpisode(int value) {
        contents.put("`episode`", value);
        return this;
    }

    /**
     * Stores chat_count as an int under its backquoted column key.
     */
    public Timelines_Updater setChatCount(int value) {
        contents.put("`chat_count`", value);
        return this;
    }

    /**
     * hasImage is written as an int, the same type that the hasImage conditions compare against.
     */
    public Timelines_Updater setHasImage(int value) {
        contents.put("`has_image`", value);
        return this;
    }

    public Timelines_Updater setImageName(@NonNull String value) {
        contents.put("`image_name`", value);
        return this;
    }

    /**
     * The word column, like image_name, can be set but has no condition methods in this class;
     * only characterId, episode, chatCount and hasImage can be filtered.
     */
    public Timelines_Updater setWord(@NonNull String value) {
        contents.put("`word`", value);
        return this;
    }

    // eq
    public Timelines_Updater characterIdEq(int value) {
        // Unlike in the selector, no cast is needed: the result of where(...) is already typed as
        // Timelines_Updater.
        return where(schema.characterId, "=", value);
    }

    // not eq
    public Timelines_Updater characterIdNotEq(int value) {
        // For example, characterIdNotEq(7) passes the operator <> with 7 to where, which already
        // returns the updater type.
        return where(schema.characterId, "<>", value);
    }

    // in
    public Timelines_Updater characterIdIn(@NonNull Collection<Integer> collection) {
        // false gives IN here, and the NotIn variant passes true for NOT IN; the column comes from
        // the schema field.
        return in(false, schema.characterId, collection);
    }

    // not in
    public Timelines_Updater characterIdNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.characterId, collection);
    }

    /**
     * Varargs convenience: it wraps args with Arrays.asList and calls the Collection overload.
     */
    public final Timelines_Updater characterIdIn(@NonNull Integer... args) {
        return characterIdIn(Arrays.asList(args));
    }

    public final Timelines_Updater characterIdNotIn(@NonNull Integer... args) {
        return characterIdNotIn(Arrays.asList(args));
    }

    /**
     * Lt and Gt are strict, while Le and Ge are inclusive: characterIdGe(4) includes 4, but
     * characterIdGt(4) does not.
     */
    public Timelines_Updater characterIdLt(int arg) {
        return where(schema.characterId, "<", arg);
    }

    public Timelines_Updater characterIdLe(int arg) {
        return where(schema.characterId, "<=", arg);
    }

    public Timelines_Updater characterIdGt(int arg) {
        return where(schema.characterId, ">", arg);
    }

    public Timelines_Updater characterIdGe(int arg) {
        return where(schema.characterId, ">=", arg);
    }

    /**
     * The episode conditions mirror the characterId ones, passing schema.episode as the column.
     */
    public Timelines_Updater episodeEq(int value) {
        return where(schema.episode, "=", value);
    }

    // not eq
    public Timelines_Updater episodeNotEq(int value) {
        return where(schema.episode, "<>", value);
    }

    // in
    public Timelines_Updater episodeIn(@NonNull Collection<Integer> collection) {
        return in(false, schema.episode, collection);
    }

    // not in
    public Timelines_Updater episodeNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.episode, collection);
    }

    public final Timelines_Updater episodeIn(@NonNull Integer... args) {
        return episodeIn(Arrays.asList(args));
    }

    public final Timelines_Updater episodeNotIn(@NonNull Integer... args) {
        return episodeNotIn(Arrays.asList(args));
    }

    public Timelines_Updater episodeLt(int arg) {
        return where(schema.episode, "<", arg);
    }

    public Timelines_Updater episodeLe(int arg) {
        return where(schema.episode, "<=", arg);
    }

    public Timelines_Updater episodeGt(int arg) {
        return where(schema.episode, ">", arg);
    }

    public Timelines_Updater episodeGe(int arg) {
        return where(schema.episode, ">=", arg);
    }

    /**
     * The chatCount conditions use schema.chatCount with the same operators and IN/NOT IN flag
     * values.
     */
    public Timelines_Updater chatCountEq(int value) {
        return where(schema.chatCount, "=", value);
    }

    // not eq
    public Timelines_Updater chatCountNotEq(int value) {
        return where(schema.chatCount, "<>", value);
    }

    // in
    public Timelines_Updater chatCountIn(@NonNull Collection<Integer> collection) {
        return in(false, schema.chatCount, collection);
    }

    // not in
    public Timelines_Updater chatCountNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.chatCount, collection);
    }

    public final Timelines_Updater chatCountIn(@NonNull Integer... args) {
        return chatCountIn(Arrays.asList(args));
    }

    public final Timelines_Updater chatCountNotIn(@NonNull Integer... args) {
        return chatCountNotIn(Arrays.asList(args));
    }

    public Timelines_Updater chatCountLt(int arg) {
        return where(schema.chatCount, "<", arg);
    }

    public Timelines_Updater chatCountLe(int arg) {
        return where(schema.chatCount, "<=", arg);
    }

    public Timelines_Updater chatCountGt(int arg) {
        return where(schema.chatCount, ">", arg);
    }

    public Timelines_Updater chatCountGe(int arg) {
        return where(schema.chatCount, ">=", arg);
    }

    /**
     * hasImage is filtered as an int; hasImageEq(1) passes = with 1.
     */
    public Timelines_Updater hasImageEq(int value) {
        return where(schema.hasImage, "=", value);
    }

    // not eq
    public Timelines_Updater hasImageNotEq(int value) {
        return where(schema.hasImage, "<>", value);
    }

    // in
    public Timelines_Updater hasImageIn(@NonNull Collection<Integer> collection) {
        return in(false, schema.hasImage, collection);
    }

    // not in
    public Timelines_Updater hasImageNotIn(@NonNull Collection<Integer> collection) {
        return in(true, schema.hasImage, collection);
    }

    public final Timelines_Updater hasImageIn(@NonNull Integer... args) {
        return hasImageIn(Arrays.asList(args));
    }

    public final Timelines_Updater hasImageNotIn(@NonNull Integer... args) {
        return hasImageNotIn(Arrays.asList(args));
    }

    /**
     * For example, hasImageLt(1) passes < with 1, so rows whose stored value is 0 or negative
     * match.
     */
    public Timelines_Updater hasImageLt(int arg) {
        return where(schema.hasImage, "<", arg);
    }

    public Timelines_Updater hasImageLe(int arg) {
        return where(schema.hasImage, "<=", arg);
    }

    public Timelines_Updater hasImageGt(int arg) {
        return where(schema.hasImage, ">", arg);
    }

    public Timelines_Updater hasImageGe(int arg) {
        return where(schema.hasImage, ">=", arg);
    }
}
