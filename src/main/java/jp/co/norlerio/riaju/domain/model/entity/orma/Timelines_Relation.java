/*
 * Builds chainable queries over the Timelines table for the Orma library. Each condition or
 * ordering method takes a ColumnDef from the Timelines_Schema it holds and passes it to the
 * inherited where, in or orderBy, returning the result as a Timelines_Relation. The relation hands
 * itself to new Timelines_Selector, Timelines_Updater and Timelines_Deleter objects, and its
 * copies share one schema. Method names follow the schema fields, not the model: characterId
 * filters values written from model.ownerId, episode from targetId, chatCount from kind and
 * recordId from the primary key id.
 */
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
 * The second type argument is this class itself, so the inherited where, in and orderBy hand back
 * Timelines_Relation and the calls below chain without casts.
 */
public class Timelines_Relation extends Relation<Timelines, Timelines_Relation> {

  /**
   * Assigned once by a constructor and never reassigned; a copy reuses the same schema object, so
   * conditions built from any copy name the same columns and alias.
   */
  final Timelines_Schema schema;

  /**
   * Delegates to copy() instead of Object.clone(), so this body never throws
   * CloneNotSupportedException, despite the declaration.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  /**
   * Returns copy() as a plain Relation; e(), f(), g() and l() below only forward to
   * createSelector(), createUpdater(), createDeleter() and getSchema().
   */
  @Override
  public Relation d() {
    return copy();
  }

  @Override
  @NonNull
  public Selector e() {
    return createSelector();
  }

  @Override
  @NonNull
  public Updater f() {
    return createUpdater();
  }

  @Override
  @NonNull
  public Deleter g() {
    return createDeleter();
  }

  @Override
  @NonNull
  public Schema l() {
    return getSchema();
  }

  public Timelines_Relation(OrmaConnection conn, Timelines_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * The other relation goes to the base constructor, and the schema is read through its
   * getSchema(), so the copy points at the same Timelines_Schema object.
   */
  public Timelines_Relation(Timelines_Relation another) {
    super(another);
    this.schema = another.getSchema();
  }

  public Timelines_Relation copy() {
    return new Timelines_Relation(this);
  }

  @NonNull
  public Timelines_Schema getSchema() {
    return schema;
  }

  /**
   * Only model.id is used: a selector built from this relation is narrowed with recordIdEq on that
   * id and its value() is returned, so the other fields of the passed model play no part.
   */
  @CheckResult
  @NonNull
  public Timelines findRecord(@NonNull Timelines model) {
    //noinspection ConstantConditions
    return createSelector().recordIdEq(model.id).value();
  }

  /**
   * Each call builds a fresh Timelines_Selector around this relation; createUpdater and
   * createDeleter follow the same pattern.
   */
  @NonNull
  public Timelines_Selector createSelector() {
    return new Timelines_Selector(this);
  }

  @NonNull
  public Timelines_Updater createUpdater() {
    return new Timelines_Updater(this);
  }

  @NonNull
  public Timelines_Deleter createDeleter() {
    return new Timelines_Deleter(this);
  }

  /**
   * Each comparison passes the schema's column, an SQL operator string and the int to where; NotEq
   * uses the SQL form <>. For example, characterIdEq(5) matches rows whose character_id, written
   * from model.ownerId, is 5.
   */
  public Timelines_Relation characterIdEq(int value) {
    return where(schema.characterId, "=", value);
  }

  public Timelines_Relation characterIdNotEq(int value) {
    return where(schema.characterId, "<>", value);
  }

  /**
   * In and NotIn differ only in the first argument to in: false here, and true in
   * characterIdNotIn.
   */
  public Timelines_Relation characterIdIn(@NonNull Collection<Integer> value) {
    return in(false, schema.characterId, value);
  }

  public Timelines_Relation characterIdNotIn(@NonNull Collection<Integer> value) {
    return in(true, schema.characterId, value);
  }

  /**
   * The varargs forms wrap the array with Arrays.asList and forward it to the Collection overload,
   * so characterIdIn(1, 2, 3) builds the same condition as characterIdIn(Arrays.asList(1, 2, 3)).
   */
  public final Timelines_Relation characterIdIn(@NonNull Integer... value) {
    return characterIdIn(Arrays.asList(value));
  }

  public final Timelines_Relation characterIdNotIn(@NonNull Integer... value) {
    return characterIdNotIn(Arrays.asList(value));
  }

  /**
   * Lt, Le, Gt and Ge map to <, <=, > and >=. For example, episodeGe(3) keeps episode 3 and above
   * and drops 2.
   */
  public Timelines_Relation characterIdLt(int value) {
    return where(schema.characterId, "<", value);
  }

  public Timelines_Relation characterIdLe(int value) {
    return where(schema.characterId, "<=", value);
  }

  public Timelines_Relation characterIdGt(int value) {
    return where(schema.characterId, ">", value);
  }

  public Timelines_Relation characterIdGe(int value) {
    return where(schema.characterId, ">=", value);
  }

  /**
   * The episode column holds model.targetId, so these methods compare against that field's values.
   */
  public Timelines_Relation episodeEq(int value) {
    return where(schema.episode, "=", value);
  }

  public Timelines_Relation episodeNotEq(int value) {
    return where(schema.episode, "<>", value);
  }

  public Timelines_Relation episodeIn(@NonNull Collection<Integer> value) {
    return in(false, schema.episode, value);
  }

  public Timelines_Relation episodeNotIn(@NonNull Collection<Integer> value) {
    return in(true, schema.episode, value);
  }

  public final Timelines_Relation episodeIn(@NonNull Integer... value) {
    return episodeIn(Arrays.asList(value));
  }

  public final Timelines_Relation episodeNotIn(@NonNull Integer... value) {
    return episodeNotIn(Arrays.asList(value));
  }

  public Timelines_Relation episodeLt(int value) {
    return where(schema.episode, "<", value);
  }

  public Timelines_Relation episodeLe(int value) {
    return where(schema.episode, "<=", value);
  }

  public Timelines_Relation episodeGt(int value) {
    return where(schema.episode, ">", value);
  }

  public Timelines_Relation episodeGe(int value) {
    return where(schema.episode, ">=", value);
  }

  /**
   * chat_count is written from model.kind, so these conditions and chatCountAsc/Desc test that
   * field.
   */
  public Timelines_Relation chatCountEq(int value) {
    return where(schema.chatCount, "=", value);
  }

  public Timelines_Relation chatCountNotEq(int value) {
    return where(schema.chatCount, "<>", value);
  }

  public Timelines_Relation chatCountIn(@NonNull Collection<Integer> value) {
    return in(false, schema.chatCount, value);
  }

  public Timelines_Relation chatCountNotIn(@NonNull Collection<Integer> value) {
    return in(true, schema.chatCount, value);
  }

  public final Timelines_Relation chatCountIn(@NonNull Integer... value) {
    return chatCountIn(Arrays.asList(value));
  }

  public final Timelines_Relation chatCountNotIn(@NonNull Integer... value) {
    return chatCountNotIn(Arrays.asList(value));
  }

  public Timelines_Relation chatCountLt(int value) {
    return where(schema.chatCount, "<", value);
  }

  public Timelines_Relation chatCountLe(int value) {
    return where(schema.chatCount, "<=", value);
  }

  public Timelines_Relation chatCountGt(int value) {
    return where(schema.chatCount, ">", value);
  }

  public Timelines_Relation chatCountGe(int value) {
    return where(schema.chatCount, ">=", value);
  }

  /**
   * These target the id column, the primary key filled from model.id.
   */
  public Timelines_Relation recordIdEq(int value) {
    return where(schema.recordId, "=", value);
  }

  public Timelines_Relation recordIdNotEq(int value) {
    return where(schema.recordId, "<>", value);
  }

  public Timelines_Relation recordIdIn(@NonNull Collection<Integer> value) {
    return in(false, schema.recordId, value);
  }

  public Timelines_Relation recordIdNotIn(@NonNull Collection<Integer> value) {
    return in(true, schema.recordId, value);
  }

  public final Timelines_Relation recordIdIn(@NonNull Integer... value) {
    return recordIdIn(Arrays.asList(value));
  }

  public final Timelines_Relation recordIdNotIn(@NonNull Integer... value) {
    return recordIdNotIn(Arrays.asList(value));
  }

  public Timelines_Relation recordIdLt(int value) {
    return where(schema.recordId, "<", value);
  }

  public Timelines_Relation recordIdLe(int value) {
    return where(schema.recordId, "<=", value);
  }

  public Timelines_Relation recordIdGt(int value) {
    return where(schema.recordId, ">", value);
  }

  public Timelines_Relation recordIdGe(int value) {
    return where(schema.recordId, ">=", value);
  }

  /**
   * Conditions and orderings exist only for character_id, episode and chat_count, which are
   * indexed, and for the primary key id. has_image, image_name and word have none here. Asc passes
   * the column's orderInAscending() and Desc its orderInDescending().
   */
  public Timelines_Relation characterIdAsc() {
    return orderBy(schema.characterId.orderInAscending());
  }

  public Timelines_Relation characterIdDesc() {
    return orderBy(schema.characterId.orderInDescending());
  }

  public Timelines_Relation episodeAsc() {
    return orderBy(schema.episode.orderInAscending());
  }

  public Timelines_Relation episodeDesc() {
    return orderBy(schema.episode.orderInDescending());
  }

  public Timelines_Relation chatCountAsc() {
    return orderBy(schema.chatCount.orderInAscending());
  }

  public Timelines_Relation chatCountDesc() {
    return orderBy(schema.chatCount.orderInDescending());
  }

  public Timelines_Relation recordIdAsc() {
    return orderBy(schema.recordId.orderInAscending());
  }

  /**
   * Puts the highest id first: stored ids 2, 4 and 7 come back as 7, 4, 2.
   */
  public Timelines_Relation recordIdDesc() {
    return orderBy(schema.recordId.orderInDescending());
  }
}
