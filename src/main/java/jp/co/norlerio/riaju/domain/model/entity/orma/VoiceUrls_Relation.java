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

/**
 * Chainable query over the VoiceUrls table, tied to one VoiceUrls_Schema. Every filter and
 * ordering method returns a VoiceUrls_Relation, so calls can be strung together.
 */
public class VoiceUrls_Relation
        extends Relation<jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls, VoiceUrls_Relation> {
    /**
     * Final and set in both constructors, so a relation and every copy of it keep the schema they
     * were built with, including its table alias.
     */
    final VoiceUrls_Schema schema;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new relation through the copy constructor instead of Object.clone, so this
        // never throws CloneNotSupportedException despite the declaration.
        return copy();
    }

    @Override
    public Relation d() {
        // Gives the same result as copy(), typed as the raw Relation.
        return copy();
    }

    @NonNull
    @Override
    public Selector e() {
        // Returns a fresh VoiceUrls_Selector each call, as selector() does.
        return selector();
    }

    @NonNull
    @Override
    public Updater f() {
        return updater();
    }

    @NonNull
    @Override
    public Deleter g() {
        return deleter();
    }

    @NonNull
    @Override
    public Schema l() {
        // Returns the same schema object as getSchema(), typed as the raw Schema.
        return getSchema();
    }

    public VoiceUrls_Relation(OrmaConnection conn,
            VoiceUrls_Schema schema) {
        // The connection goes to the superclass; this class keeps only the schema.
        super(conn);
        this.schema = schema;
    }

    public VoiceUrls_Relation(VoiceUrls_Relation relation) {
        super(relation);
        // The schema reference is shared with the source relation, not rebuilt, so the copy uses
        // the same columns and alias.
        this.schema = relation.getSchema();
    }

    public VoiceUrls_Relation copy() {
        // Returns a new relation on every call; the receiver is left as it was.
        return new VoiceUrls_Relation(this);
    }

    @NonNull
    public VoiceUrls_Schema getSchema() {
        return schema;
    }

    /**
     * Re-queries the database for the record with the instance's row id.
     *
     * @param instance The instance
     * @return the loaded instance
     */
    @NonNull
    @CheckResult
    public VoiceUrls reload(@NonNull VoiceUrls instance) {
        return selector().whereIdEq(instance.rowId).value();
    }

    @NonNull
    public VoiceUrls_Selector selector() {
        // Each call wraps this relation object itself in a new selector, not a copy of it.
        return new VoiceUrls_Selector(this);
    }

    @NonNull
    public VoiceUrls_Updater updater() {
        return new VoiceUrls_Updater(this);
    }

    @NonNull
    public VoiceUrls_Deleter deleter() {
        return new VoiceUrls_Deleter(this);
    }

    /**
     * where character_id = {@code value} (=)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdEq(int value) {
        // character_id has its own index in the schema. The other scalar filters on this column
        // differ only in the operator string.
        return where(schema.characterIdColumn, "=", value);
    }

    /**
     * where character_id &lt;&gt; {@code value} (&lt;&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdNotEq(int value) {
        return where(schema.characterIdColumn, "<>", value);
    }

    /**
     * where character_id in {@code values} (IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation characterIdIn(@NonNull Collection<Integer> values) {
        // The leading false is the only difference from characterIdNotIn, which passes true. The
        // same pairing holds for episode, tel_stage and id.
        return in(false, schema.characterIdColumn, values);
    }

    /**
     * where character_id not in {@code values} (NOT IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation characterIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.characterIdColumn, values);
    }

    /**
     * where character_id in ({@code values}) (IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation characterIdIn(@NonNull Integer... values) {
        // Arrays.asList wraps the varargs array without copying it. A call with no arguments
        // yields an empty list.
        return characterIdIn(Arrays.asList(values));
    }

    /**
     * where character_id not in ({@code values}) (NOT IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation characterIdNotIn(@NonNull Integer... values) {
        return characterIdNotIn(Arrays.asList(values));
    }

    /**
     * where character_id &lt; {@code value} (&lt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdLt(int value) {
        return where(schema.characterIdColumn, "<", value);
    }

    /**
     * where character_id &le; {@code value} (&le;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdLe(int value) {
        return where(schema.characterIdColumn, "<=", value);
    }

    /**
     * where character_id &gt; {@code value} (&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdGt(int value) {
        return where(schema.characterIdColumn, ">", value);
    }

    /**
     * where character_id &ge; {@code value} (&ge;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation characterIdGe(int value) {
        return where(schema.characterIdColumn, ">=", value);
    }

    /**
     * where episode = {@code value} (=)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeEq(int value) {
        // episode is indexed in the schema, like character_id and tel_stage.
        return where(schema.episodeColumn, "=", value);
    }

    /**
     * where episode &lt;&gt; {@code value} (&lt;&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    /**
     * where episode in {@code values} (IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation episodeIn(@NonNull Collection<Integer> values) {
        return in(false, schema.episodeColumn, values);
    }

    /**
     * where episode not in {@code values} (NOT IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation episodeNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.episodeColumn, values);
    }

    /**
     * where episode in ({@code values}) (IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation episodeIn(@NonNull Integer... values) {
        return episodeIn(Arrays.asList(values));
    }

    /**
     * where episode not in ({@code values}) (NOT IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation episodeNotIn(@NonNull Integer... values) {
        return episodeNotIn(Arrays.asList(values));
    }

    /**
     * where episode &lt; {@code value} (&lt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeLt(int value) {
        return where(schema.episodeColumn, "<", value);
    }

    /**
     * where episode &le; {@code value} (&le;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeLe(int value) {
        return where(schema.episodeColumn, "<=", value);
    }

    /**
     * where episode &gt; {@code value} (&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeGt(int value) {
        return where(schema.episodeColumn, ">", value);
    }

    /**
     * where episode &ge; {@code value} (&ge;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation episodeGe(int value) {
        return where(schema.episodeColumn, ">=", value);
    }

    /**
     * where tel_stage = {@code value} (=)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageEq(int value) {
        // tel_stage is written from VoiceUrls.chatCount, so these filters compare against that
        // field's stored value.
        return where(schema.telStageColumn, "=", value);
    }

    /**
     * where tel_stage &lt;&gt; {@code value} (&lt;&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageNotEq(int value) {
        return where(schema.telStageColumn, "<>", value);
    }

    /**
     * where tel_stage in {@code values} (IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation telStageIn(@NonNull Collection<Integer> values) {
        return in(false, schema.telStageColumn, values);
    }

    /**
     * where tel_stage not in {@code values} (NOT IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation telStageNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.telStageColumn, values);
    }

    /**
     * where tel_stage in ({@code values}) (IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation telStageIn(@NonNull Integer... values) {
        return telStageIn(Arrays.asList(values));
    }

    /**
     * where tel_stage not in ({@code values}) (NOT IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation telStageNotIn(@NonNull Integer... values) {
        return telStageNotIn(Arrays.asList(values));
    }

    /**
     * where tel_stage &lt; {@code value} (&lt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageLt(int value) {
        return where(schema.telStageColumn, "<", value);
    }

    /**
     * where tel_stage &le; {@code value} (&le;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageLe(int value) {
        return where(schema.telStageColumn, "<=", value);
    }

    /**
     * where tel_stage &gt; {@code value} (&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageGt(int value) {
        return where(schema.telStageColumn, ">", value);
    }

    /**
     * where tel_stage &ge; {@code value} (&ge;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation telStageGe(int value) {
        return where(schema.telStageColumn, ">=", value);
    }

    /**
     * where id = {@code value} (=)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idEq(int value) {
        // id is the table's INTEGER PRIMARY KEY, so this matches at most one row.
        return where(schema.idColumn, "=", value);
    }

    /**
     * where id &lt;&gt; {@code value} (&lt;&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    /**
     * where id in {@code values} (IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.idColumn, values);
    }

    /**
     * where id not in {@code values} (NOT IN)
     *
     * @param values a collection of values
     */
    public VoiceUrls_Relation idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.idColumn, values);
    }

    /**
     * where id in ({@code values}) (IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation idIn(@NonNull Integer... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * where id not in ({@code values}) (NOT IN)
     */
    @SuppressWarnings("unchecked")
    public final VoiceUrls_Relation idNotIn(@NonNull Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id &lt; {@code value} (&lt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idLt(int value) {
        // id is AUTOINCREMENT, so an id SQLite assigns is larger than any id used before. A bound
        // on id therefore separates older rows from newer ones only among rows whose id SQLite
        // assigned.
        return where(schema.idColumn, "<", value);
    }

    /**
     * where id &le; {@code value} (&le;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idLe(int value) {
        return where(schema.idColumn, "<=", value);
    }

    /**
     * where id &gt; {@code value} (&gt;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    /**
     * where id &ge; {@code value} (&ge;)
     *
     * @param value a value
     */
    public VoiceUrls_Relation idGe(int value) {
        return where(schema.idColumn, ">=", value);
    }

    /**
     * ORDER BY character_id ASC
     */
    public VoiceUrls_Relation orderByCharacterIdAsc() {
        return orderBy(schema.characterIdColumn.orderInAscending());
    }

    /**
     * ORDER BY character_id DESC
     */
    public VoiceUrls_Relation orderByCharacterIdDesc() {
        return orderBy(schema.characterIdColumn.orderInDescending());
    }

    /**
     * ORDER BY episode ASC
     */
    public VoiceUrls_Relation orderByEpisodeAsc() {
        return orderBy(schema.episodeColumn.orderInAscending());
    }

    /**
     * ORDER BY episode DESC
     */
    public VoiceUrls_Relation orderByEpisodeDesc() {
        return orderBy(schema.episodeColumn.orderInDescending());
    }

    /**
     * ORDER BY tel_stage ASC
     */
    public VoiceUrls_Relation orderByTelStageAsc() {
        return orderBy(schema.telStageColumn.orderInAscending());
    }

    /**
     * ORDER BY tel_stage DESC
     */
    public VoiceUrls_Relation orderByTelStageDesc() {
        return orderBy(schema.telStageColumn.orderInDescending());
    }

    /**
     * ORDER BY id ASC
     */
    public VoiceUrls_Relation orderByIdAsc() {
        // Matches insertion order only for rows whose id was assigned by SQLite.
        return orderBy(schema.idColumn.orderInAscending());
    }

    /**
     * ORDER BY id DESC
     */
    public VoiceUrls_Relation orderByIdDesc() {
        return orderBy(schema.idColumn.orderInDescending());
    }
}
