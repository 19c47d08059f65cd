/*
 * Prepares UPDATE statements for the Episodes table on top of Orma's Updater base class, using the
 * ColumnDefs of an Episodes_Schema for its conditions. The schema is passed in directly with a
 * connection, or taken from an Episodes_Relation after the base class is built from that relation.
 * Setters key the inherited contents by backquoted column names that match the schema's escaped
 * names. Condition methods return the result of where or in directly, with no cast. There is no
 * setter for id.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds UPDATE statements for Episodes. Setters put column values into contents, and condition
 * methods narrow the rows the update touches.
 */
public class Episodes_Updater extends Updater<Episodes, Episodes_Updater> {

    /**
     * Supplies the ColumnDefs that the condition methods pass to where and in.
     */
    final Episodes_Schema schema;

    @NonNull
    @Override
    public Schema l() {
        return getEpisodesSchema();
    }

    public Episodes_Updater(OrmaConnection conn, Episodes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Episodes_Updater(Episodes_Relation relation) {
        super(relation);
        // Reads the relation's schema only after super(relation) has run.
        this.schema = relation.getSchema();
    }

    @NonNull
    public Episodes_Schema getEpisodesSchema() {
        return schema;
    }

    public Episodes_Updater setCharacterId(int value) {
        // The key carries the same backquotes as Episodes_Schema's escaped column name
        // `character_id`. Every setter's key must match a real column name exactly.
        contents.put("`character_id`", value);
        return this;
    }

    public Episodes_Updater setEpisode(int value) {
        contents.put("`episode`", value);
        return this;
    }

    public Episodes_Updater setTotalScore(int value) {
        contents.put("`total_score`", value);
        return this;
    }

    public Episodes_Updater setClearPercent(double clear_percent) {
        // Stored as a double, matching the REAL clear_percent column.
        contents.put("`clear_percent`", clear_percent);
        return this;
    }

    public Episodes_Updater setSnsString(@NonNull String sns_string) {
        // The table declares sns_string NOT NULL, so the value passed here must not be null.
        contents.put("`sns_string`", sns_string);
        return this;
    }

    public Episodes_Updater characterIdEq(int value) {
        // Narrows the update to rows where character_id equals the value; characterIdEq(3) gives
        // character_id = 3.
        return where(schema.characterIdColumn, "=", value);
    }

    public Episodes_Updater characterIdNotEq(int value) {
        return where(schema.characterIdColumn, "<>", value);
    }

    public Episodes_Updater characterIdIn(@NonNull Collection<Integer> values) {
        // The first argument picks the form: false gives IN and true gives NOT IN.
        return in(false, schema.characterIdColumn, values);
    }

    public Episodes_Updater characterIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.characterIdColumn, values);
    }

    public final Episodes_Updater characterIdIn(@NonNull Integer... values) {
        // Arrays.asList wraps the varargs array as a list view and hands it to the Collection
        // overload.
        return characterIdIn(Arrays.asList(values));
    }

    public final Episodes_Updater characterIdNotIn(@NonNull Integer... values) {
        return characterIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt, LtEq, Gt and GtEq map to <, <=, > and >=, so characterIdLt(10) passes "<" and 10.
     */
    public Episodes_Updater characterIdLt(int value) {
        return where(schema.characterIdColumn, "<", value);
    }

    public Episodes_Updater characterIdLtEq(int value) {
        return where(schema.characterIdColumn, "<=", value);
    }

    public Episodes_Updater characterIdGt(int value) {
        return where(schema.characterIdColumn, ">", value);
    }

    public Episodes_Updater characterIdGtEq(int value) {
        return where(schema.characterIdColumn, ">=", value);
    }

    /**
     * The episode conditions mirror the character_id ones but use schema.episodeColumn.
     */
    public Episodes_Updater episodeEq(int value) {
        return where(schema.episodeColumn, "=", value);
    }

    public Episodes_Updater episodeNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    public Episodes_Updater episodeIn(@NonNull Collection<Integer> values) {
        return in(false, schema.episodeColumn, values);
    }

    public Episodes_Updater episodeNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.episodeColumn, values);
    }

    public final Episodes_Updater episodeIn(@NonNull Integer... values) {
        return episodeIn(Arrays.asList(values));
    }

    public final Episodes_Updater episodeNotIn(@NonNull Integer... values) {
        return episodeNotIn(Arrays.asList(values));
    }

    public Episodes_Updater episodeLt(int value) {
        return where(schema.episodeColumn, "<", value);
    }

    public Episodes_Updater episodeLtEq(int value) {
        return where(schema.episodeColumn, "<=", value);
    }

    public Episodes_Updater episodeGt(int value) {
        return where(schema.episodeColumn, ">", value);
    }

    public Episodes_Updater episodeGtEq(int value) {
        return where(schema.episodeColumn, ">=", value);
    }

    /**
     * Filters on the primary key, so idEq limits the update to at most one row.
     */
    public Episodes_Updater idEq(int value) {
        return where(schema.idColumn, "=", value);
    }

    public Episodes_Updater idNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    public Episodes_Updater idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.idColumn, values);
    }

    public Episodes_Updater idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.idColumn, values);
    }

    public final Episodes_Updater idIn(@NonNull Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public final Episodes_Updater idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Episodes_Updater idLt(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Episodes_Updater idLtEq(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Episodes_Updater idGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    public Episodes_Updater idGtEq(int value) {
        return where(schema.idColumn, ">=", value);
    }
}
