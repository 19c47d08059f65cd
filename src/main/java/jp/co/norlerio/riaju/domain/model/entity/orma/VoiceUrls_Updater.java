package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds an update on VoiceUrls rows. Setters and where methods return this same updater, so calls
 * can be chained.
 */
public class VoiceUrls_Updater extends Updater<VoiceUrls, VoiceUrls_Updater> {

    /**
     * Final and set by both constructors. The where methods take their column objects from it.
     */
    final VoiceUrls_Schema schema;

    @NonNull
    public VoiceUrls_Schema getSchema() {
        return schema;
    }

    public VoiceUrls_Updater(OrmaConnection conn, VoiceUrls_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation, so where conditions name the same table's columns as the
     * relation.
     */
    public VoiceUrls_Updater(VoiceUrls_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    /**
     * Returns the schema held by this updater, as in the selector.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    //region set
    
    /**
     * <pre>{@code `character_id` = ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater setCharacterId(int value) {
        // The key is the backtick-quoted column name, written the same way as in the SQL shown in
        // the Javadoc. There is no setter for id, so this updater cannot change a row's id.
        contents.put("`character_id`", value);
        return this;
    }
    /**
     * <pre>{@code `episode` = ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater setEpisode(int value) {
        contents.put("`episode`", value);
        return this;
    }
    /**
     * <pre>{@code `tel_stage` = ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater setTelStage(int value) {
        contents.put("`tel_stage`", value);
        return this;
    }
    /**
     * <pre>{@code `next_interval` = ?}</pre>
     * @see VoiceUrls#nextInterval
      */
    @NonNull
    public VoiceUrls_Updater setNextInterval(int value) {
        // Like the other int setters, this takes a primitive, so a null Integer argument fails on
        // unboxing before anything is stored.
        contents.put("`next_interval`", value);
        return this;
    }
    /**
     * <pre>{@code `version_code` = ?}</pre>
     * @see VoiceUrls#versionCode
      */
    @NonNull
    public VoiceUrls_Updater setVersionCode(int value) {
        contents.put("`version_code`", value);
        return this;
    }
    /**
     * <pre>{@code `is_riajuvoice` = ?}</pre>
     * @see VoiceUrls#isRiajuvoice
      */
    @NonNull
    public VoiceUrls_Updater setIsRiajuvoice(int value) {
        // Takes an int, not a boolean. Callers pass the numeric value that the column stores.
        contents.put("`is_riajuvoice`", value);
        return this;
    }
    /**
     * <pre>{@code `url` = ?}</pre>
     * @see VoiceUrls#url
      */
    @NonNull
    public VoiceUrls_Updater setUrl(@NonNull String value) {
        // The only setter taking an object, and it is marked @NonNull.
        contents.put("`url`", value);
        return this;
    }
    //endregion

    //region where
    
    /**
     * <pre>{@code `character_id` = ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdEq(int value){
        // No cast is needed here, unlike in the selector, because Updater's second type argument
        // is VoiceUrls_Updater.
        return where(schema.characterIdColumn, "=", value);
    }
    /**
     * <pre>{@code `character_id` <> ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdNotEq(int value){
        return where(schema.characterIdColumn, "<>", value);
    }
    /**
     * <pre>{@code `character_id` IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdIn(@NonNull Collection<Integer> values){
        // The only difference from whereCharacterIdNotIn is the false here, where that method
        // passes true.
        return in(false, schema.characterIdColumn, values);
    }
    /**
     * <pre>{@code `character_id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdNotIn(@NonNull Collection<Integer> values){
        return in(true, schema.characterIdColumn, values);
    }
    /**
     * <pre>{@code `character_id` IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public final VoiceUrls_Updater whereCharacterIdIn(@NonNull Integer... values){
        // Final, so it always routes to the Collection overload. Arrays.asList wraps the array
        // without copying it and throws NullPointerException for a null array.
        return whereCharacterIdIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `character_id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public final VoiceUrls_Updater whereCharacterIdNotIn(@NonNull Integer... values){
        return whereCharacterIdNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `character_id` < ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdLt(int value){
        return where(schema.characterIdColumn, "<", value);
    }
    /**
     * <pre>{@code `character_id` <= ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdLe(int value){
        return where(schema.characterIdColumn, "<=", value);
    }
    /**
     * <pre>{@code `character_id` > ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdGt(int value){
        return where(schema.characterIdColumn, ">", value);
    }
    /**
     * <pre>{@code `character_id` >= ?}</pre>
     * @see VoiceUrls#characterId
      */
    @NonNull
    public VoiceUrls_Updater whereCharacterIdGe(int value){
        return where(schema.characterIdColumn, ">=", value);
    }
    /**
     * <pre>{@code `episode` = ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeEq(int value){
        return where(schema.episodeColumn, "=", value);
    }
    /**
     * <pre>{@code `episode` <> ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeNotEq(int value){
        return where(schema.episodeColumn, "<>", value);
    }
    /**
     * <pre>{@code `episode` < ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeLt(int value){
        return where(schema.episodeColumn, "<", value);
    }
    /**
     * <pre>{@code `episode` <= ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeLe(int value){
        return where(schema.episodeColumn, "<=", value);
    }
    /**
     * <pre>{@code `episode` > ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeGt(int value){
        return where(schema.episodeColumn, ">", value);
    }
    /**
     * <pre>{@code `episode` >= ?}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeGe(int value){
        return where(schema.episodeColumn, ">=", value);
    }
    /**
     * <pre>{@code `tel_stage` = ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageEq(int value){
        return where(schema.telStageColumn, "=", value);
    }
    /**
     * <pre>{@code `tel_stage` <> ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageNotEq(int value){
        return where(schema.telStageColumn, "<>", value);
    }
    /**
     * <pre>{@code `tel_stage` < ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageLt(int value){
        return where(schema.telStageColumn, "<", value);
    }
    /**
     * <pre>{@code `tel_stage` <= ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageLe(int value){
        return where(schema.telStageColumn, "<=", value);
    }
    /**
     * <pre>{@code `tel_stage` > ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageGt(int value){
        return where(schema.telStageColumn, ">", value);
    }
    /**
     * <pre>{@code `tel_stage` >= ?}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageGe(int value){
        return where(schema.telStageColumn, ">=", value);
    }
    /**
     * <pre>{@code `episode` IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeIn(@NonNull Collection<Integer> values){
        return in(false, schema.episodeColumn, values);
    }
    /**
     * <pre>{@code `episode` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public VoiceUrls_Updater whereEpisodeNotIn(@NonNull Collection<Integer> values){
        return in(true, schema.episodeColumn, values);
    }
    /**
     * <pre>{@code `episode` IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public final VoiceUrls_Updater whereEpisodeIn(@NonNull Integer... values){
        return whereEpisodeIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `episode` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#episode
      */
    @NonNull
    public final VoiceUrls_Updater whereEpisodeNotIn(@NonNull Integer... values){
        return whereEpisodeNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `tel_stage` IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageIn(@NonNull Collection<Integer> values){
        return in(false, schema.telStageColumn, values);
    }
    /**
     * <pre>{@code `tel_stage` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public VoiceUrls_Updater whereTelStageNotIn(@NonNull Collection<Integer> values){
        return in(true, schema.telStageColumn, values);
    }
    /**
     * <pre>{@code `tel_stage` IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public final VoiceUrls_Updater whereTelStageIn(@NonNull Integer... values){
        return whereTelStageIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `tel_stage` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#telStage
      */
    @NonNull
    public final VoiceUrls_Updater whereTelStageNotIn(@NonNull Integer... values){
        return whereTelStageNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` = ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdEq(int value){
        return where(schema.idColumn, "=", value);
    }
    /**
     * <pre>{@code `id` <> ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdNotEq(int value){
        return where(schema.idColumn, "<>", value);
    }
    /**
     * <pre>{@code `id` IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdIn(@NonNull Collection<Integer> values){
        return in(false, schema.idColumn, values);
    }
    /**
     * <pre>{@code `id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdNotIn(@NonNull Collection<Integer> values){
        return in(true, schema.idColumn, values);
    }
    /**
     * <pre>{@code `id` IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public final VoiceUrls_Updater whereIdIn(@NonNull Integer... values){
        return whereIdIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` NOT IN (?, ?)}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public final VoiceUrls_Updater whereIdNotIn(@NonNull Integer... values){
        return whereIdNotIn(Arrays.asList(values));
    }
    /**
     * <pre>{@code `id` < ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdLt(int value){
        return where(schema.idColumn, "<", value);
    }
    /**
     * <pre>{@code `id` <= ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdLe(int value){
        return where(schema.idColumn, "<=", value);
    }
    /**
     * <pre>{@code `id` > ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdGt(int value){
        return where(schema.idColumn, ">", value);
    }
    /**
     * <pre>{@code `id` >= ?}</pre>
     * @see VoiceUrls#id
      */
    @NonNull
    public VoiceUrls_Updater whereIdGe(int value){
        return where(schema.idColumn, ">=", value);
    }
    //endregion

}
