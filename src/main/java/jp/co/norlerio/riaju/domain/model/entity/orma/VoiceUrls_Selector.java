package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

/**
 * Typed query builder for VoiceUrls rows. Every where and order-by method returns a
 * VoiceUrls_Selector, so calls can be chained and still reach the column-specific methods.
 */
public class VoiceUrls_Selector extends Selector<VoiceUrls, VoiceUrls_Selector> {

    /**
     * Final and set by both constructors. Every where and order-by method below takes its column
     * objects from this schema.
     */
    final VoiceUrls_Schema schema;

    @NonNull
    public VoiceUrls_Schema getSchema() {
        return schema;
    }

    public VoiceUrls_Selector(OrmaConnection conn, VoiceUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The value of base.l() must be a VoiceUrls_Schema. If it is not, construction fails with
     * ClassCastException.
     */
    public VoiceUrls_Selector(OrmaConditionBase base) {
        super(base);
        this.schema = (VoiceUrls_Schema) base.l();
    }

    /**
     * Passes this to the constructor above. Because l() here returns this.schema, the copy always
     * gets the same schema instance.
     */
    public VoiceUrls_Selector copy() {
        return new VoiceUrls_Selector(this);
    }

    /**
     * The copy constructor reads the schema through this method, so it must keep returning this
     * class's schema.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Goes through copy(), so it and clone() produce the same kind of result.
     */
    @Override
    public Selector a() {
        return copy();
    }

    /**
     * Never throws CloneNotSupportedException despite the declaration. The result is always a
     * VoiceUrls_Selector.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    //region where
    
    /**
     * <pre>{@code `character_id` = ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdEq(int value){
        // The cast narrows the inherited return type so chained calls keep the VoiceUrls_Selector
        // methods. If the object returned were not a VoiceUrls_Selector, this would throw
        // ClassCastException. The int parameter means a null Integer argument fails on unboxing at
        // the call site.
        return (VoiceUrls_Selector) where(schema.characterIdColumn, "=", value);
    }
    /**
     * <pre>{@code `character_id` <> ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdNotEq(int value){
        return (VoiceUrls_Selector) where(schema.characterIdColumn, "<>", value);
    }
    /**
     * <pre>{@code `character_id` IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdIn(@NonNull Collection<Integer> values){
        // The only difference from whereCharacterIdNotIn is the false here, where that method
        // passes true. Swapping the flags would swap the meaning of the two methods.
        return (VoiceUrls_Selector) in(false, schema.characterIdColumn, values);
    }
    /**
     * <pre>{@code `character_id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdNotIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(true, schema.characterIdColumn, values);
    }
    /**
     * <pre>{@code `character_id` IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public final VoiceUrls_Selector whereCharacterIdIn(@NonNull Integer... values){
        // Final, so it always routes to the Collection overload; changing that overload changes
        // both. Arrays.asList wraps the array as a fixed-size list without copying it. A null
        // array argument throws NullPointerException here.
        return whereCharacterIdIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `character_id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public final VoiceUrls_Selector whereCharacterIdNotIn(@NonNull Integer... values){
        return whereCharacterIdNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `character_id` < ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdLt(int value){
        return (VoiceUrls_Selector) where(schema.characterIdColumn, "<", value);
    }
    /**
     * <pre>{@code `character_id` <= ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdLe(int value){
        return (VoiceUrls_Selector) where(schema.characterIdColumn, "<=", value);
    }
    /**
     * <pre>{@code `character_id` > ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdGt(int value){
        return (VoiceUrls_Selector) where(schema.characterIdColumn, ">", value);
    }
    /**
     * <pre>{@code `character_id` >= ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector whereCharacterIdGe(int value){
        return (VoiceUrls_Selector) where(schema.characterIdColumn, ">=", value);
    }
    /**
     * <pre>{@code `episode` = ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeEq(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, "=", value);
    }
    /**
     * <pre>{@code `episode` <> ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeNotEq(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, "<>", value);
    }
    /**
     * <pre>{@code `episode` IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(false, schema.episodeColumn, values);
    }
    /**
     * <pre>{@code `episode` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeNotIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(true, schema.episodeColumn, values);
    }
    /**
     * <pre>{@code `episode` IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public final VoiceUrls_Selector whereEpisodeIn(@NonNull Integer... values){
        return whereEpisodeIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `episode` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public final VoiceUrls_Selector whereEpisodeNotIn(@NonNull Integer... values){
        return whereEpisodeNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `episode` < ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeLt(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, "<", value);
    }
    /**
     * <pre>{@code `episode` <= ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeLe(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, "<=", value);
    }
    /**
     * <pre>{@code `episode` > ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeGt(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, ">", value);
    }
    /**
     * <pre>{@code `episode` >= ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector whereEpisodeGe(int value){
        return (VoiceUrls_Selector) where(schema.episodeColumn, ">=", value);
    }
    /**
     * <pre>{@code `tel_stage` = ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageEq(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, "=", value);
    }
    /**
     * <pre>{@code `tel_stage` <> ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageNotEq(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, "<>", value);
    }
    /**
     * <pre>{@code `tel_stage` < ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageLt(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, "<", value);
    }
    /**
     * <pre>{@code `tel_stage` <= ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageLe(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, "<=", value);
    }
    /**
     * <pre>{@code `tel_stage` > ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageGt(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, ">", value);
    }
    /**
     * <pre>{@code `tel_stage` >= ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageGe(int value){
        return (VoiceUrls_Selector) where(schema.telStageColumn, ">=", value);
    }
    /**
     * <pre>{@code `tel_stage` IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(false, schema.telStageColumn, values);
    }
    /**
     * <pre>{@code `tel_stage` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector whereTelStageNotIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(true, schema.telStageColumn, values);
    }
    /**
     * <pre>{@code `tel_stage` IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public final VoiceUrls_Selector whereTelStageIn(@NonNull Integer... values){
        return whereTelStageIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `tel_stage` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public final VoiceUrls_Selector whereTelStageNotIn(@NonNull Integer... values){
        return whereTelStageNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(false, schema.idColumn, values);
    }
    /**
     * <pre>{@code `id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdNotIn(@NonNull Collection<Integer> values){
        return (VoiceUrls_Selector) in(true, schema.idColumn, values);
    }
    /**
     * <pre>{@code `id` IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public final VoiceUrls_Selector whereIdIn(@NonNull Integer... values){
        return whereIdIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public final VoiceUrls_Selector whereIdNotIn(@NonNull Integer... values){
        return whereIdNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` = ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdEq(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, "=", value);
    }
    /**
     * <pre>{@code `id` <> ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdNotEq(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, "<>", value);
    }
    /**
     * <pre>{@code `id` < ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdLt(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, "<", value);
    }
    /**
     * <pre>{@code `id` <= ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdLe(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, "<=", value);
    }
    /**
     * <pre>{@code `id` > ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdGt(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, ">", value);
    }
    /**
     * <pre>{@code `id` >= ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector whereIdGe(int value){
        return (VoiceUrls_Selector) where(schema.idColumn, ">=", value);
    }
    //endregion

    //region order by
    
    /**
     * <pre>{@code ORDER BY `character_id` ASC}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector orderByCharacterIdAsc() {
        // Asc methods use the column's orderInAscending() and Desc methods its orderInDescending().
        // Keep that pairing when adding columns.
        return (VoiceUrls_Selector) orderBy(schema.characterIdColumn.orderInAscending());
    }
    /**
     * <pre>{@code ORDER BY `character_id` DESC}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Selector orderByCharacterIdDesc() {
        return (VoiceUrls_Selector) orderBy(schema.characterIdColumn.orderInDescending());
    }
    /**
     * <pre>{@code ORDER BY `episode` ASC}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector orderByEpisodeAsc() {
        return (VoiceUrls_Selector) orderBy(schema.episodeColumn.orderInAscending());
    }
    /**
     * <pre>{@code ORDER BY `episode` DESC}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Selector orderByEpisodeDesc() {
        return (VoiceUrls_Selector) orderBy(schema.episodeColumn.orderInDescending());
    }
    /**
     * <pre>{@code ORDER BY `tel_stage` ASC}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector orderByTelStageAsc() {
        return (VoiceUrls_Selector) orderBy(schema.telStageColumn.orderInAscending());
    }
    /**
     * <pre>{@code ORDER BY `tel_stage` DESC}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Selector orderByTelStageDesc() {
        return (VoiceUrls_Selector) orderBy(schema.telStageColumn.orderInDescending());
    }
    /**
     * <pre>{@code ORDER BY `id` ASC}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector orderByIdAsc() {
        return (VoiceUrls_Selector) orderBy(schema.idColumn.orderInAscending());
    }
    /**
     * <pre>{@code ORDER BY `id` DESC}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Selector orderByIdDesc() {
        return (VoiceUrls_Selector) orderBy(schema.idColumn.orderInDescending());
    }
    //endregion

}
