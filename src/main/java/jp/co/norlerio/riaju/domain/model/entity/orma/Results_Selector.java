/*
 * Builds typed SELECT queries on the Results table. Each where method passes a column from the
 * shared Results_Schema, an SQL operator and a value to the base Selector's where or in. Each
 * orderBy method passes the column's ascending or descending term to orderBy. The result is cast
 * back to Results_Selector so calls can be chained with these helpers. copy() goes through the
 * OrmaConditionBase constructor, which recovers the schema from the source through l(). Helpers
 * exist only for character_id, episode and id; the text columns have none.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

public class Results_Selector extends Selector<Results, Results_Selector> {
  /**
   * Supplies the column definitions that every helper passes to the base class.
   */
  final Results_Schema schema;
  
  /**
   * a() and clone() both return copy(), so cloning never goes through Object.clone.
   */
  @Override
  public Selector a() {
    return copy();
  }
  
  @SuppressWarnings("CloneDoesntCallSuperClone")
  @NonNull
  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }
  
  /**
   * Returns the same schema as getSchema(); the copy constructor relies on this and casts it back.
   */
  @NonNull
  @Override
  public Schema l() {
    return getSchema();
  }
  
  public Results_Selector(OrmaConnection conn, Results_Schema schema) {
    super(conn);
    this.schema = schema;
  }
  
  public Results_Selector(OrmaConditionBase oct) {
    super(oct);
    // The cast requires the source's l() to return a Results_Schema. Any other schema type throws
    // ClassCastException here.
    this.schema = (Results_Schema) oct.l();
  }
  
  @NonNull
  public Results_Selector copy() {
    return new Results_Selector(this);
  }
  
  @NonNull
  public Results_Schema getSchema() {
    return schema;
  }
  
  public Results_Selector whereCharacterIdEq(int value) {
    // The cast narrows what the base where returns to this class, so chained calls keep the typed
    // helpers.
    return (Results_Selector) where(schema.characterIdColumn, "=", value);
  }
  
  public Results_Selector whereCharacterIdNotEq(int value) {
    return (Results_Selector) where(schema.characterIdColumn, "<>", value);
  }
  
  public Results_Selector whereCharacterIdIn(@NonNull Collection<Integer> values) {
    // The first argument of in picks the form: false builds IN and true builds NOT IN, as the
    // NotIn variants show.
    return (Results_Selector) in(false, schema.characterIdColumn, values);
  }
  
  public Results_Selector whereCharacterIdNotIn(@NonNull Collection<Integer> values) {
    return (Results_Selector) in(true, schema.characterIdColumn, values);
  }
  
  public final Results_Selector whereCharacterIdInArray(@NonNull Integer... values) {
    // The varargs forms wrap the array with Arrays.asList and delegate to the collection form, so
    // whereCharacterIdInArray(1, 2) behaves like whereCharacterIdIn of a two-element list.
    return whereCharacterIdIn(Arrays.asList(values));
  }
  
  public final Results_Selector whereCharacterIdNotInArray(@NonNull Integer... values) {
    return whereCharacterIdNotIn(Arrays.asList(values));
  }
  
  public Results_Selector whereCharacterIdLt(int value) {
    return (Results_Selector) where(schema.characterIdColumn, "<", value);
  }
  
  public Results_Selector whereCharacterIdLe(int value) {
    return (Results_Selector) where(schema.characterIdColumn, "<=", value);
  }
  
  public Results_Selector whereCharacterIdGt(int value) {
    return (Results_Selector) where(schema.characterIdColumn, ">", value);
  }
  
  public Results_Selector whereCharacterIdGe(int value) {
    return (Results_Selector) where(schema.characterIdColumn, ">=", value);
  }
  
  public Results_Selector whereEpisodeEq(int value) {
    return (Results_Selector) where(schema.episodeColumn, "=", value);
  }
  
  public Results_Selector whereEpisodeNotEq(int value) {
    return (Results_Selector) where(schema.episodeColumn, "<>", value);
  }
  
  public Results_Selector whereEpisodeIn(@NonNull Collection<Integer> values) {
    return (Results_Selector) in(false, schema.episodeColumn, values);
  }
  
  public Results_Selector whereEpisodeNotIn(@NonNull Collection<Integer> values) {
    return (Results_Selector) in(true, schema.episodeColumn, values);
  }
  
  public final Results_Selector whereEpisodeInArray(@NonNull Integer... values) {
    return whereEpisodeIn(Arrays.asList(values));
  }
  
  public final Results_Selector whereEpisodeNotInArray(@NonNull Integer... values) {
    return whereEpisodeNotIn(Arrays.asList(values));
  }
  
  public Results_Selector whereEpisodeLt(int value) {
    return (Results_Selector) where(schema.episodeColumn, "<", value);
  }
  
  public Results_Selector whereEpisodeLe(int value) {
    return (Results_Selector) where(schema.episodeColumn, "<=", value);
  }
  
  public Results_Selector whereEpisodeGt(int value) {
    return (Results_Selector) where(schema.episodeColumn, ">", value);
  }
  
  public Results_Selector whereEpisodeGe(int value) {
    return (Results_Selector) where(schema.episodeColumn, ">=", value);
  }
  
  /**
   * id is the primary key, so an equality condition on it matches at most one row.
   */
  public Results_Selector whereIdEq(int value) {
    return (Results_Selector) where(schema.idColumn, "=", value);
  }
  
  public Results_Selector whereIdNotEq(int value) {
    return (Results_Selector) where(schema.idColumn, "<>", value);
  }
  
  public Results_Selector whereIdIn(@NonNull Collection<Integer> values) {
    return (Results_Selector) in(false, schema.idColumn, values);
  }
  
  public Results_Selector whereIdNotIn(@NonNull Collection<Integer> values) {
    return (Results_Selector) in(true, schema.idColumn, values);
  }
  
  public final Results_Selector whereIdInArray(@NonNull Integer... values) {
    return whereIdIn(Arrays.asList(values));
  }
  
  public final Results_Selector whereIdNotInArray(@NonNull Integer... values) {
    return whereIdNotIn(Arrays.asList(values));
  }
  
  public Results_Selector whereIdLt(int value) {
    return (Results_Selector) where(schema.idColumn, "<", value);
  }
  
  public Results_Selector whereIdLe(int value) {
    return (Results_Selector) where(schema.idColumn, "<=", value);
  }
  
  public Results_Selector whereIdGt(int value) {
    return (Results_Selector) where(schema.idColumn, ">", value);
  }
  
  public Results_Selector whereIdGe(int value) {
    return (Results_Selector) where(schema.idColumn, ">=", value);
  }
  
  public Results_Selector orderByCharacterIdAsc() {
    // Each order method passes the column's ascending or descending ordering term to the base
    // orderBy.
    return (Results_Selector) orderBy(schema.characterIdColumn.orderInAscending());
  }
  
  public Results_Selector orderByCharacterIdDesc() {
    return (Results_Selector) orderBy(schema.characterIdColumn.orderInDescending());
  }
  
  public Results_Selector orderByEpisodeAsc() {
    return (Results_Selector) orderBy(schema.episodeColumn.orderInAscending());
  }
  
  public Results_Selector orderByEpisodeDesc() {
    return (Results_Selector) orderBy(schema.episodeColumn.orderInDescending());
  }
  
  public Results_Selector orderByIdAsc() {
    return (Results_Selector) orderBy(schema.idColumn.orderInAscending());
  }
  
  public Results_Selector orderByIdDesc() {
    return (Results_Selector) orderBy(schema.idColumn.orderInDescending());
  }
  

}
