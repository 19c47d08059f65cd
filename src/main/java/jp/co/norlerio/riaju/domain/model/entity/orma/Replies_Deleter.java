/*
 * Builds delete conditions for the Replies table, tied to one connection and one Replies_Schema.
 * An instance comes either from a connection plus a schema, or from a Replies_Relation whose
 * schema it takes over. Each condition method pairs a column field on the schema with an SQL
 * operator. In this code, the TimelineId methods use chatCountColumn and the SortOrder methods use
 * idColumn, so the field named in each method's body decides the column it targets.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

/**
 * Adds WHERE conditions for a delete on Replies. Each where method returns the result of the base
 * class's where(...) or in(...), so conditions chain.
 */
public class Replies_Deleter extends Deleter<Replies, Replies_Deleter> {
    /**
     * Set in each constructor; every condition method reads its column field from it.
     */
    final Replies_Schema schema;


    /**
     * Returns getSchema(), the same Replies_Schema instance held in the schema field.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Direct form: the base Deleter receives only the connection, and the schema is stored in this
     * class.
     */
    public Replies_Deleter(OrmaConnection connection, Replies_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    /**
     * Relation form: the base class receives the relation, and the schema is taken from
     * relation.getSchema(), so both use the same instance.
     */
    public Replies_Deleter(Replies_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Replies_Schema getSchema() {
        return schema;
    }

    
    /* CharacterIdColumn */
    public Replies_Deleter whereCharacterIdEq(int value) {
        // Compares characterIdColumn with = against value; for example, whereCharacterIdEq(3)
        // matches rows whose value in that column is 3.
        return where(schema.characterIdColumn, "=", value);
    }

    /**
     * Uses SQL <>, the not-equal operator, so whereCharacterIdNotEq(3) matches every value except
     * 3.
     */
    public Replies_Deleter whereCharacterIdNotEq(int value) {
        return where(schema.characterIdColumn, "<>", value);
    }

    /**
     * in(false, ...) builds an IN condition over the collection; the NotIn method passes true
     * instead to negate it.
     */
    public Replies_Deleter whereCharacterIdIn(@NonNull Collection<Integer> values) {
        return in(false, schema.characterIdColumn, values);
    }

    public Replies_Deleter whereCharacterIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.characterIdColumn, values);
    }

    /**
     * Varargs form: wraps the values with Arrays.asList and forwards them to the Collection
     * overload, so whereCharacterIdIn(1, 2) acts like passing a list of 1 and 2. The method is
     * final, so a subclass can override only the Collection version.
     */
    public final Replies_Deleter whereCharacterIdIn(@NonNull Integer... values) {
        return whereCharacterIdIn(Arrays.asList(values));
    }

    public final Replies_Deleter whereCharacterIdNotIn(@NonNull Integer... values) {
        return whereCharacterIdNotIn(Arrays.asList(values));
    }

    /**
     * The range methods use strict or inclusive bounds on int values: Lt(20) matches up to 19,
     * while Le(20) also includes 20.
     */
    public Replies_Deleter whereCharacterIdLt(int value) {
        return where(schema.characterIdColumn, "<", value);
    }

    public Replies_Deleter whereCharacterIdLe(int value) {
        return where(schema.characterIdColumn, "<=", value);
    }

    public Replies_Deleter whereCharacterIdGt(int value) {
        return where(schema.characterIdColumn, ">", value);
    }

    public Replies_Deleter whereCharacterIdGe(int value) {
        return where(schema.characterIdColumn, ">=", value);
    }

    
    /* EpisodeColumn */
    public Replies_Deleter whereEpisodeIdEq(int value) {
        // All EpisodeId conditions are built on the schema's episodeColumn field.
        return where(schema.episodeColumn, "=", value);
    }

    public Replies_Deleter whereEpisodeIdNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    public Replies_Deleter whereEpisodeIdIn(@NonNull Collection<Integer> values) {
        return in(false, schema.episodeColumn, values);
    }

    public Replies_Deleter whereEpisodeIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.episodeColumn, values);
    }

    public final Replies_Deleter whereEpisodeIdIn(@NonNull Integer... values) {
        return whereEpisodeIdIn(Arrays.asList(values));
    }

    public final Replies_Deleter whereEpisodeIdNotIn(@NonNull Integer... values) {
        return whereEpisodeIdNotIn(Arrays.asList(values));
    }

    public Replies_Deleter whereEpisodeIdLt(int value) {
        return where(schema.episodeColumn, "<", value);
    }

    public Replies_Deleter whereEpisodeIdLe(int value) {
        return where(schema.episodeColumn, "<=", value);
    }

    public Replies_Deleter whereEpisodeIdGt(int value) {
        return where(schema.episodeColumn, ">", value);
    }

    public Replies_Deleter whereEpisodeIdGe(int value) {
        return where(schema.episodeColumn, ">=", value);
    }

    
    /* ChatCountColumn */
    public Replies_Deleter whereTimelineIdEq(int value) {
        // All TimelineId conditions are built on the schema's chatCountColumn field.
        return where(schema.chatCountColumn, "=", value);
    }

    public Replies_Deleter whereTimelineIdNotEq(int value) {
        return where(schema.chatCountColumn, "<>", value);
    }

    public Replies_Deleter whereTimelineIdIn(@NonNull Collection<Integer> values) {
        // Same IN pattern as the CharacterId methods, but over chatCountColumn.
        return in(false, schema.chatCountColumn, values);
    }

    public Replies_Deleter whereTimelineIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.chatCountColumn, values);
    }

    public final Replies_Deleter whereTimelineIdIn(@NonNull Integer... values) {
        return whereTimelineIdIn(Arrays.asList(values));
    }

    public final Replies_Deleter whereTimelineIdNotIn(@NonNull Integer... values) {
        return whereTimelineIdNotIn(Arrays.asList(values));
    }

    public Replies_Deleter whereTimelineIdLt(int value) {
        return where(schema.chatCountColumn, "<", value);
    }

    public Replies_Deleter whereTimelineIdLe(int value) {
        return where(schema.chatCountColumn, "<=", value);
    }

    public Replies_Deleter whereTimelineIdGt(int value) {
        return where(schema.chatCountColumn, ">", value);
    }

    public Replies_Deleter whereTimelineIdGe(int value) {
        return where(schema.chatCountColumn, ">=", value);
    }

    
    /* IdColumn */
    public Replies_Deleter whereSortOrderEq(int value) {
        // All SortOrder conditions are built on the schema's idColumn field.
        return where(schema.idColumn, "=", value);
    }

    public Replies_Deleter whereSortOrderNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    public Replies_Deleter whereSortOrderIn(@NonNull Collection<Integer> values) {
        // Builds an IN condition over idColumn; whereSortOrderNotIn passes true instead to negate
        // it.
        return in(false, schema.idColumn, values);
    }

    public Replies_Deleter whereSortOrderNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.idColumn, values);
    }

    public final Replies_Deleter whereSortOrderIn(@NonNull Integer... values) {
        return whereSortOrderIn(Arrays.asList(values));
    }

    public final Replies_Deleter whereSortOrderNotIn(@NonNull Integer... values) {
        return whereSortOrderNotIn(Arrays.asList(values));
    }

    public Replies_Deleter whereSortOrderLt(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Replies_Deleter whereSortOrderLe(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Replies_Deleter whereSortOrderGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    public Replies_Deleter whereSortOrderGe(int value) {
        // Last of the range methods: matches rows where idColumn >= value, so Ge(5) includes 5.
        return where(schema.idColumn, ">=", value);
    }

    
}
