/*
 * Builds UPDATE statements for the Results table. The set methods put new values into the
 * inherited contents, keyed by the backtick-escaped column name. The where methods add row
 * conditions through the base Updater, using the same Results_Schema columns that Results_Selector
 * uses. Every method returns an updater, so set and where calls chain. Unlike the selector, the
 * base where and in already return Results_Updater, so no cast is needed. id has conditions but no
 * setter, so these methods never change the primary key.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Results_Updater extends Updater<Results, Results_Updater> {
  /**
   * Supplies the column definitions used by the where helpers.
   */
  final Results_Schema schema;
  
  @NonNull
  @Override
  public Schema l() {
    return getSchema();
  }
  
  public Results_Updater(OrmaConnection conn, Results_Schema schema) {
    super(conn);
    this.schema = schema;
  }
  
  /**
   * Takes the schema from the relation, so conditions built here refer to the same column
   * definitions as that relation.
   */
  public Results_Updater(Results_Relation relation) {
    super(relation);
    this.schema = relation.getSchema();
  }
  
  @NonNull
  public Results_Schema getSchema() {
    return schema;
  }
  
  @NonNull
  public Results_Updater setCharacterId(int characterId) {
    // The key is the escaped column name exactly as it appears in the CREATE TABLE statement.
    contents.put("`character_id`", characterId);
    return this;
  }
  
  @NonNull
  public Results_Updater setEpisode(int episode) {
    contents.put("`episode`", episode);
    return this;
  }
  
  @NonNull
  public Results_Updater setBadEndWord(@NonNull String badEndWord) {
    contents.put("`bad_end_word`", badEndWord);
    return this;
  }
  
  @NonNull
  public Results_Updater setBadEndTitle(@NonNull String badEndTitle) {
    contents.put("`bad_end_title`", badEndTitle);
    return this;
  }
  
  @NonNull
  public Results_Updater setGoodEndWord(@NonNull String goodEndWord) {
    contents.put("`good_end_word`", goodEndWord);
    return this;
  }
  
  @NonNull
  public Results_Updater setGoodEndTitle(@NonNull String goodEndTitle) {
    contents.put("`good_end_title`", goodEndTitle);
    return this;
  }
  
  public Results_Updater whereCharacterIdEq(int value) {
    // No cast is needed here, because the base where already returns Results_Updater.
    return where(schema.characterIdColumn, "=", value);
  }
  
  public Results_Updater whereCharacterIdNotEq(int value) {
    return where(schema.characterIdColumn, "<>", value);
  }
  
  public Results_Updater whereCharacterIdIn(@NonNull Collection<Integer> values) {
    // false builds IN and true builds NOT IN over the given values.
    return in(false, schema.characterIdColumn, values);
  }
  
  public Results_Updater whereCharacterIdNotIn(@NonNull Collection<Integer> values) {
    return in(true, schema.characterIdColumn, values);
  }
  
  public final Results_Updater whereCharacterIdInArray(@NonNull Integer... values) {
    // Wraps the varargs array with Arrays.asList and delegates to the collection form.
    return whereCharacterIdIn(Arrays.asList(values));
  }
  
  public final Results_Updater whereCharacterIdNotInArray(@NonNull Integer... values) {
    return whereCharacterIdNotIn(Arrays.asList(values));
  }
  
  public Results_Updater whereCharacterIdLt(int value) {
    return where(schema.characterIdColumn, "<", value);
  }
  
  public Results_Updater whereCharacterIdLe(int value) {
    return where(schema.characterIdColumn, "<=", value);
  }
  
  public Results_Updater whereCharacterIdGt(int value) {
    return where(schema.characterIdColumn, ">", value);
  }
  
  public Results_Updater whereCharacterIdGe(int value) {
    return where(schema.characterIdColumn, ">=", value);
  }
  
  public Results_Updater whereEpisodeEq(int value) {
    return where(schema.episodeColumn, "=", value);
  }
  
  public Results_Updater whereEpisodeNotEq(int value) {
    return where(schema.episodeColumn, "<>", value);
  }
  
  public Results_Updater whereEpisodeIn(@NonNull Collection<Integer> values) {
    return in(false, schema.episodeColumn, values);
  }
  
  public Results_Updater whereEpisodeNotIn(@NonNull Collection<Integer> values) {
    return in(true, schema.episodeColumn, values);
  }
  
  public final Results_Updater whereEpisodeInArray(@NonNull Integer... values) {
    return whereEpisodeIn(Arrays.asList(values));
  }
  
  public final Results_Updater whereEpisodeNotInArray(@NonNull Integer... values) {
    return whereEpisodeNotIn(Arrays.asList(values));
  }
  
  public Results_Updater whereEpisodeLt(int value) {
    return where(schema.episodeColumn, "<", value);
  }
  
  public Results_Updater whereEpisodeLe(int value) {
    return where(schema.episodeColumn, "<=", value);
  }
  
  public Results_Updater whereEpisodeGt(int value) {
    return where(schema.episodeColumn, ">", value);
  }
  
  public Results_Updater whereEpisodeGe(int value) {
    return where(schema.episodeColumn, ">=", value);
  }
  
  public Results_Updater whereIdEq(int value) {
    // Because id is the primary key, whereIdEq(5) limits the update to at most the one row whose
    // id is 5.
    return where(schema.idColumn, "=", value);
  }
  
  public Results_Updater whereIdNotEq(int value) {
    return where(schema.idColumn, "<>", value);
  }
  
  public Results_Updater whereIdIn(@NonNull Collection<Integer> values) {
    return in(false, schema.idColumn, values);
  }
  
  public Results_Updater whereIdNotIn(@NonNull Collection<Integer> values) {
    return in(true, schema.idColumn, values);
  }
  
  public final Results_Updater whereIdInArray(@NonNull Integer... values) {
    return whereIdIn(Arrays.asList(values));
  }
  
  public final Results_Updater whereIdNotInArray(@NonNull Integer... values) {
    return whereIdNotIn(Arrays.asList(values));
  }
  
  public Results_Updater whereIdLt(int value) {
    return where(schema.idColumn, "<", value);
  }
  
  public Results_Updater whereIdLe(int value) {
    return where(schema.idColumn, "<=", value);
  }
  
  public Results_Updater whereIdGt(int value) {
    return where(schema.idColumn, ">", value);
  }
  
  public Results_Updater whereIdGe(int value) {
    return where(schema.idColumn, ">=", value);
  }
  
}
