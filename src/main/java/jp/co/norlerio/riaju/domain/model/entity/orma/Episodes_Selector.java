/*
 * Builds filtered, ordered queries over the Episodes table on top of Orma's Selector base class.
 * Each condition method passes a ColumnDef from the held Episodes_Schema, an operator and a value
 * to where or in. Each sort method passes the column's ordering to orderBy, and both kinds cast
 * the base-class result back to Episodes_Selector so calls keep their type when chained. Only
 * character_id, episode and id get conditions and sorts; total_score, clear_percent and sns_string
 * have none here. Copies made through a() or clone() take their schema from the selector they
 * copy.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

public class Episodes_Selector extends Selector<Episodes, Episodes_Selector> {

    /**
     * Supplies the ColumnDefs for every condition and sort method. It is set once, in a
     * constructor.
     */
    final Episodes_Schema schema;

    @Override
    public Selector a() {
        // Both a() and clone() build a new selector from this one through the copy constructor, so
        // clone never actually throws CloneNotSupportedException.
        return copyEpisodesSelector();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyEpisodesSelector();
    }

    @NonNull
    @Override
    public Schema l() {
        return getEpisodesSchema();
    }

    public Episodes_Selector(OrmaConnection conn, Episodes_Schema s) {
        super(conn);
        schema = s;
    }

    public Episodes_Selector(OrmaConditionBase parent) {
        super(parent);
        // Reads the schema through the parent's l(). The cast throws ClassCastException if that
        // schema is not an Episodes_Schema.
        schema = (Episodes_Schema) parent.l();
    }

    public Episodes_Selector copyEpisodesSelector() {
        // Passes this selector as the parent, so the copy's inherited state comes from
        // super(parent) and its schema from this selector's l().
        return new Episodes_Selector(this);
    }

    @NonNull
    public Episodes_Schema getEpisodesSchema() {
        return schema;
    }

    public Episodes_Selector characterIdEq(int value) {
        // Passes column character_id, "=" and the value to where; characterIdEq(3) asks for
        // character_id = 3. The cast keeps a chain such as characterIdEq(3).episodeGt(1) typed as
        // Episodes_Selector.
        return (Episodes_Selector) where(schema.characterIdColumn, "=", value);
    }

    public Episodes_Selector characterIdNotEq(int value) {
        return (Episodes_Selector) where(schema.characterIdColumn, "<>", value);
    }

    public Episodes_Selector characterIdIn(@NonNull Collection<Integer> values) {
        // The first argument picks the form: false gives IN and true gives NOT IN, as
        // characterIdNotIn shows.
        return (Episodes_Selector) in(false, schema.characterIdColumn, values);
    }

    public Episodes_Selector characterIdNotIn(@NonNull Collection<Integer> values) {
        return (Episodes_Selector) in(true, schema.characterIdColumn, values);
    }

    public final Episodes_Selector characterIdIn(@NonNull Integer... values) {
        // Arrays.asList wraps the varargs array as a list view without copying it, then hands it
        // to the Collection overload.
        return characterIdIn(Arrays.asList(values));
    }

    public final Episodes_Selector characterIdNotIn(@NonNull Integer... values) {
        return characterIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt, LtEq, Gt and GtEq map to <, <=, > and >=, so characterIdGtEq(5) passes ">=" and 5.
     */
    public Episodes_Selector characterIdLt(int value) {
        return (Episodes_Selector) where(schema.characterIdColumn, "<", value);
    }

    public Episodes_Selector characterIdLtEq(int value) {
        return (Episodes_Selector) where(schema.characterIdColumn, "<=", value);
    }

    public Episodes_Selector characterIdGt(int value) {
        return (Episodes_Selector) where(schema.characterIdColumn, ">", value);
    }

    public Episodes_Selector characterIdGtEq(int value) {
        return (Episodes_Selector) where(schema.characterIdColumn, ">=", value);
    }

    /**
     * The episode conditions mirror the character_id ones but use schema.episodeColumn.
     */
    public Episodes_Selector episodeEq(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, "=", value);
    }

    public Episodes_Selector episodeNotEq(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, "<>", value);
    }

    public Episodes_Selector episodeIn(@NonNull Collection<Integer> values) {
        return (Episodes_Selector) in(false, schema.episodeColumn, values);
    }

    public Episodes_Selector episodeNotIn(@NonNull Collection<Integer> values) {
        return (Episodes_Selector) in(true, schema.episodeColumn, values);
    }

    public final Episodes_Selector episodeIn(@NonNull Integer... values) {
        return episodeIn(Arrays.asList(values));
    }

    public final Episodes_Selector episodeNotIn(@NonNull Integer... values) {
        return episodeNotIn(Arrays.asList(values));
    }

    public Episodes_Selector episodeLt(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, "<", value);
    }

    public Episodes_Selector episodeLtEq(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, "<=", value);
    }

    public Episodes_Selector episodeGt(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, ">", value);
    }

    public Episodes_Selector episodeGtEq(int value) {
        return (Episodes_Selector) where(schema.episodeColumn, ">=", value);
    }

    /**
     * Filters on the primary-key column, so idEq matches at most one row.
     */
    public Episodes_Selector idEq(int value) {
        return (Episodes_Selector) where(schema.idColumn, "=", value);
    }

    public Episodes_Selector idNotEq(int value) {
        return (Episodes_Selector) where(schema.idColumn, "<>", value);
    }

    public Episodes_Selector idIn(@NonNull Collection<Integer> values) {
        return (Episodes_Selector) in(false, schema.idColumn, values);
    }

    public Episodes_Selector idNotIn(@NonNull Collection<Integer> values) {
        return (Episodes_Selector) in(true, schema.idColumn, values);
    }

    public final Episodes_Selector idIn(@NonNull Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public final Episodes_Selector idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Episodes_Selector idLt(int value) {
        return (Episodes_Selector) where(schema.idColumn, "<", value);
    }

    public Episodes_Selector idLtEq(int value) {
        return (Episodes_Selector) where(schema.idColumn, "<=", value);
    }

    public Episodes_Selector idGt(int value) {
        return (Episodes_Selector) where(schema.idColumn, ">", value);
    }

    public Episodes_Selector idGtEq(int value) {
        return (Episodes_Selector) where(schema.idColumn, ">=", value);
    }

    /**
     * Methods named Asc pass the column's orderInAscending(), and methods named Desc pass its
     * orderInDescending().
     */
    public Episodes_Selector characterIdAsc() {
        return (Episodes_Selector) orderBy(schema.characterIdColumn.orderInAscending());
    }

    public Episodes_Selector characterIdDesc() {
        return (Episodes_Selector) orderBy(schema.characterIdColumn.orderInDescending());
    }

    public Episodes_Selector episodeAsc() {
        return (Episodes_Selector) orderBy(schema.episodeColumn.orderInAscending());
    }

    public Episodes_Selector episodeDesc() {
        return (Episodes_Selector) orderBy(schema.episodeColumn.orderInDescending());
    }

    public Episodes_Selector idAsc() {
        // Orders by the AUTOINCREMENT primary key.
        return (Episodes_Selector) orderBy(schema.idColumn.orderInAscending());
    }

    public Episodes_Selector idDesc() {
        return (Episodes_Selector) orderBy(schema.idColumn.orderInDescending());
    }
}
