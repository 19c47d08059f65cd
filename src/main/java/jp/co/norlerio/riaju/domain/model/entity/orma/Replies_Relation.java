/*
 * Builds chained queries over the Replies table for Orma. Each condition or ordering method passes
 * one of the Replies_Schema column definitions to the inherited where, in or orderBy and casts the
 * result to Replies_Relation, so calls can be strung together. The schema given at construction is
 * kept in a final field, and every copy made by copy(), clone() or d() reuses that same schema
 * object. selector(), updater() and deleter() each wrap this relation in a new Replies_Selector,
 * Replies_Updater or Replies_Deleter, and findMatching starts from selector().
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
 * Query-building relation over the Replies table. Every condition and ordering method goes through
 * the inherited where(...), in(...) and orderBy(...) methods and casts the result back, so those
 * methods must keep returning a Replies_Relation for the casts to hold.
 */
public class Replies_Relation extends Relation {
    
    /**
     * Set once by either constructor. The copy constructor reads it from the other relation, so
     * copies never build a second schema.
     */
    final Replies_Schema schema;
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() rather than calling Object.clone(), so cloning goes through the copy
        // constructor and the declared CloneNotSupportedException is never thrown from here.
        return copy();
    }
    
    @Override
    public Relation d() {
        // Same result as clone(): a new Replies_Relation built by the copy constructor.
        return copy();
    }
    
    @Override
    @NonNull
    public Selector e() {
        // e(), f(), g() and l() forward to selector(), updater(), deleter() and getSchema().
        // Because of this, each call of e(), f() or g() builds a new wrapper object around this
        // relation.
        return selector();
    }
    
    @Override
    @NonNull
    public Updater f() {
        return updater();
    }
    
    @Override
    @NonNull
    public Deleter g() {
        return deleter();
    }
    
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }
    
    /**
     * Stores the given schema as is; only the connection goes up to Relation.
     */
    public Replies_Relation(@NonNull final OrmaConnection conn, @NonNull final Replies_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    public Replies_Relation(@NonNull final Replies_Relation other) {
        // Relation copies its own state from other; the schema reference is then taken from other
        // so both relations point at one Replies_Schema.
        super(other);
        this.schema = other.getSchema();
    }
    
    public Replies_Relation copy() {
        // Returns a new relation each time, so conditions added later to the copy go through the
        // copy and not through this object's own calls.
        return new Replies_Relation(this);
    }
    
    @NonNull
    public Replies_Schema getSchema() {
        return schema;
    }
    
    /**
     * Looks up the row with the same id as the given object.
     */
    @CheckResult
    @NonNull
    public Replies findMatching(@NonNull final Replies object) {
        // Builds a selector from this relation, passes the object's replyId to its fourthEquals
        // condition, and casts value() to Replies.
        return (Replies) selector()
                .fourthEquals(object.replyId)
                .value();
    }
    
    @NonNull
    public Replies_Selector selector() {
        return new Replies_Selector(this);
    }
    
    @NonNull
    public Replies_Updater updater() {
        return new Replies_Updater(this);
    }
    
    @NonNull
    public Replies_Deleter deleter() {
        return new Replies_Deleter(this);
    }
    
    /**
     * Conditions exist only for character_id, episode, chat_count and id. The three non-key ones
     * are exactly the columns indexed in Replies_Schema.getCreateIndexStatements(); the other
     * columns get no query helpers here.
     */
    public Replies_Relation characterIdEquals(final int other) {
        // Example: characterIdEquals(3) calls where with the character_id column, the operator "="
        // and the value 3. The other comparison methods differ only in the operator string.
        return (Replies_Relation) where(schema.characterIdColumn, "=", other);
    }
    
    public Replies_Relation characterIdNotEquals(final int other) {
        // "<>" is SQL's not-equal operator.
        return (Replies_Relation) where(schema.characterIdColumn, "<>", other);
    }
    
    public Replies_Relation characterIdIn(@NonNull final Collection<Integer> other) {
        // The boolean passed to in selects negation: the In methods pass false and the NotIn
        // methods pass true, with the same column and collection.
        return (Replies_Relation) in(false, schema.characterIdColumn, other);
    }
    
    public Replies_Relation characterIdNotIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(true, schema.characterIdColumn, other);
    }
    
    public final Replies_Relation characterIdIn(@NonNull final Integer... other) {
        // Example: characterIdIn(1, 2) wraps the array as the list [1, 2] with Arrays.asList and
        // calls the Collection overload. The varargs methods are final, so a subclass that
        // overrides the Collection overload changes both forms.
        return characterIdIn(Arrays.asList(other));
    }
    
    public final Replies_Relation characterIdNotIn(@NonNull final Integer... other) {
        return characterIdNotIn(Arrays.asList(other));
    }
    
    /**
     * Strict comparison; use the OrEqual form to include the value itself.
     */
    public Replies_Relation characterIdLessThan(final int other) {
        return (Replies_Relation) where(schema.characterIdColumn, "<", other);
    }
    
    public Replies_Relation characterIdLessThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.characterIdColumn, "<=", other);
    }
    
    public Replies_Relation characterIdGreaterThan(final int other) {
        return (Replies_Relation) where(schema.characterIdColumn, ">", other);
    }
    
    public Replies_Relation characterIdGreaterThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.characterIdColumn, ">=", other);
    }
    
    /**
     * In Replies_Schema the episode column reads and writes the Replies field episodeId, so these
     * conditions test that field's stored values.
     */
    public Replies_Relation episodeEquals(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, "=", other);
    }
    
    public Replies_Relation episodeNotEquals(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, "<>", other);
    }
    
    public Replies_Relation episodeIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(false, schema.episodeColumn, other);
    }
    
    public Replies_Relation episodeNotIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(true, schema.episodeColumn, other);
    }
    
    public final Replies_Relation episodeIn(@NonNull final Integer... other) {
        return episodeIn(Arrays.asList(other));
    }
    
    public final Replies_Relation episodeNotIn(@NonNull final Integer... other) {
        return episodeNotIn(Arrays.asList(other));
    }
    
    public Replies_Relation episodeLessThan(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, "<", other);
    }
    
    public Replies_Relation episodeLessThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, "<=", other);
    }
    
    public Replies_Relation episodeGreaterThan(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, ">", other);
    }
    
    public Replies_Relation episodeGreaterThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.episodeColumn, ">=", other);
    }
    
    /**
     * In Replies_Schema the chat_count column holds the Replies field timelineId, so filtering on
     * chat count filters on that field's stored values.
     */
    public Replies_Relation chatCountEquals(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, "=", other);
    }
    
    public Replies_Relation chatCountNotEquals(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, "<>", other);
    }
    
    public Replies_Relation chatCountIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(false, schema.chatCountColumn, other);
    }
    
    public Replies_Relation chatCountNotIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(true, schema.chatCountColumn, other);
    }
    
    public final Replies_Relation chatCountIn(@NonNull final Integer... other) {
        return chatCountIn(Arrays.asList(other));
    }
    
    public final Replies_Relation chatCountNotIn(@NonNull final Integer... other) {
        return chatCountNotIn(Arrays.asList(other));
    }
    
    public Replies_Relation chatCountLessThan(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, "<", other);
    }
    
    public Replies_Relation chatCountLessThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, "<=", other);
    }
    
    public Replies_Relation chatCountGreaterThan(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, ">", other);
    }
    
    public Replies_Relation chatCountGreaterThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.chatCountColumn, ">=", other);
    }
    
    /**
     * The id column is the primary key and holds Replies.replyId.
     */
    public Replies_Relation idEquals(final int other) {
        return (Replies_Relation) where(schema.idColumn, "=", other);
    }
    
    public Replies_Relation idNotEquals(final int other) {
        return (Replies_Relation) where(schema.idColumn, "<>", other);
    }
    
    public Replies_Relation idIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(false, schema.idColumn, other);
    }
    
    public Replies_Relation idNotIn(@NonNull final Collection<Integer> other) {
        return (Replies_Relation) in(true, schema.idColumn, other);
    }
    
    public final Replies_Relation idIn(@NonNull final Integer... other) {
        return idIn(Arrays.asList(other));
    }
    
    public final Replies_Relation idNotIn(@NonNull final Integer... other) {
        return idNotIn(Arrays.asList(other));
    }
    
    public Replies_Relation idLessThan(final int other) {
        return (Replies_Relation) where(schema.idColumn, "<", other);
    }
    
    public Replies_Relation idLessThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.idColumn, "<=", other);
    }
    
    public Replies_Relation idGreaterThan(final int other) {
        return (Replies_Relation) where(schema.idColumn, ">", other);
    }
    
    public Replies_Relation idGreaterThanOrEqual(final int other) {
        return (Replies_Relation) where(schema.idColumn, ">=", other);
    }
    
    /**
     * Ordering covers the same four columns as the conditions. Asc uses orderInAscending() and Desc
     * uses orderInDescending() of the same column definition.
     */
    public Replies_Relation orderByCharacterIdAsc() {
        // Each ordering method passes exactly one term to orderBy. Calling two of them, such as
        // orderByEpisodeAsc() and then orderByIdDesc(), passes two terms in that call order.
        return (Replies_Relation) orderBy(schema.characterIdColumn.orderInAscending());
    }
    
    public Replies_Relation orderByCharacterIdDesc() {
        return (Replies_Relation) orderBy(schema.characterIdColumn.orderInDescending());
    }
    
    public Replies_Relation orderByEpisodeAsc() {
        return (Replies_Relation) orderBy(schema.episodeColumn.orderInAscending());
    }
    
    public Replies_Relation orderByEpisodeDesc() {
        return (Replies_Relation) orderBy(schema.episodeColumn.orderInDescending());
    }
    
    public Replies_Relation orderByChatCountAsc() {
        return (Replies_Relation) orderBy(schema.chatCountColumn.orderInAscending());
    }
    
    public Replies_Relation orderByChatCountDesc() {
        return (Replies_Relation) orderBy(schema.chatCountColumn.orderInDescending());
    }
    
    public Replies_Relation orderByIdAsc() {
        return (Replies_Relation) orderBy(schema.idColumn.orderInAscending());
    }
    
    public Replies_Relation orderByIdDesc() {
        // Descending on the primary key. Values come from Replies.replyId.
        return (Replies_Relation) orderBy(schema.idColumn.orderInDescending());
    }
}
