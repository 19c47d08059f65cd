/*
 * Builds filtered and ordered queries over Timelines rows by chaining typed condition methods.
 * Each condition or ordering method passes a column from the schema field, an SQL operator or sort
 * spec, and a value to the Selector base methods where(), in() or orderBy(). It then casts the
 * returned object to Timelines_Selector so that calls can chain. The schema is fixed in whichever
 * constructor runs, and copies made through copySelector keep the same schema object.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

public class Timelines_Selector extends Selector<Timelines, Timelines_Selector> {

    /**
     * Column source for every condition and ordering below; it is final, so it is set once by
     * whichever constructor runs.
     */
    final Timelines_Schema schema;

    /**
     * Returns the same object as getSchema(), which is the Timelines_Schema held in the field.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Creates a fresh selector bound to a connection; the schema passed here provides all column
     * references.
     */
    public Timelines_Selector(OrmaConnection conn, Timelines_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy path: the base class receives the existing condition state, and the schema is read back
     * from the source through l() and cast, so a source whose l() returns another schema type
     * throws ClassCastException here.
     */
    public Timelines_Selector(OrmaConditionBase conditionBase) {
        super(conditionBase);
        this.schema = (Timelines_Schema) conditionBase.l();
    }

    /**
     * Delegates to copySelector, so the result is a new Timelines_Selector built from this one
     * rather than this object itself.
     */
    @Override
    public Selector a() {
        return copySelector();
    }

    /**
     * Does not call super.clone(); the copy comes from copySelector, whose body declares no
     * checked exceptions, so this body never throws the declared CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copySelector();
    }

    /**
     * Copies through the OrmaConditionBase constructor, which reads the schema back via l(), so
     * the copy holds this selector's schema object.
     */
    public Timelines_Selector copySelector() {
        return new Timelines_Selector(this);
    }

    @NonNull
    public Timelines_Schema getSchema() {
        return schema;
    }

    // eq
    public Timelines_Selector characterIdEq(int value) {
        // The cast throws ClassCastException if where(...) yields anything other than a
        // Timelines_Selector. The NotEq methods use "<>", which is SQL not-equal.
        return (Timelines_Selector) where(schema.characterId, "=", value);
    }

    // not eq
    public Timelines_Selector characterIdNotEq(int value) {
        // For example, characterIdNotEq(3) passes the operator <> with 3 through the same
        // where(column, operator, value) call that the Eq form uses.
        return (Timelines_Selector) where(schema.characterId, "<>", value);
    }

    // in
    public Timelines_Selector characterIdIn(@NonNull Collection<Integer> collection) {
        // The boolean first argument selects the negation: false here gives IN, and
        // characterIdNotIn passes true for NOT IN.
        return (Timelines_Selector) in(false, schema.characterId, collection);
    }

    // not in
    public Timelines_Selector characterIdNotIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(true, schema.characterId, collection);
    }

    /**
     * Varargs form: it wraps the array with Arrays.asList and defers to the Collection overload,
     * so characterIdIn(1, 2) behaves like characterIdIn(Arrays.asList(1, 2)).
     */
    public final Timelines_Selector characterIdIn(@NonNull Integer... values) {
        return characterIdIn(Arrays.asList(values));
    }

    public final Timelines_Selector characterIdNotIn(@NonNull Integer... values) {
        return characterIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt and Gt pass strict operators, while Le and Ge pass inclusive ones: characterIdLe(5)
     * matches a value of 5, but characterIdLt(5) does not.
     */
    public Timelines_Selector characterIdLt(int arg) {
        return (Timelines_Selector) where(schema.characterId, "<", arg);
    }

    public Timelines_Selector characterIdLe(int arg) {
        return (Timelines_Selector) where(schema.characterId, "<=", arg);
    }

    public Timelines_Selector characterIdGt(int arg) {
        return (Timelines_Selector) where(schema.characterId, ">", arg);
    }

    public Timelines_Selector characterIdGe(int arg) {
        return (Timelines_Selector) where(schema.characterId, ">=", arg);
    }

    /**
     * Only equality is offered for recordId; it uses the schema's recordId column in the same
     * where call as the other Eq methods.
     */
    public Timelines_Selector recordIdEq(int value) {
        return (Timelines_Selector) where(schema.recordId, "=", value);
    }

    // eq
    public Timelines_Selector episodeEq(int value) {
        // The episode conditions mirror the characterId ones, passing schema.episode as the
        // column.
        return (Timelines_Selector) where(schema.episode, "=", value);
    }

    // not eq
    public Timelines_Selector episodeNotEq(int value) {
        return (Timelines_Selector) where(schema.episode, "<>", value);
    }

    // in
    public Timelines_Selector episodeIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(false, schema.episode, collection);
    }

    // not in
    public Timelines_Selector episodeNotIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(true, schema.episode, collection);
    }

    public final Timelines_Selector episodeIn(@NonNull Integer... values) {
        return episodeIn(Arrays.asList(values));
    }

    public final Timelines_Selector episodeNotIn(@NonNull Integer... values) {
        return episodeNotIn(Arrays.asList(values));
    }

    /**
     * For example, episodeLt(10) passes < with 10, so an episode of exactly 10 does not match.
     */
    public Timelines_Selector episodeLt(int arg) {
        return (Timelines_Selector) where(schema.episode, "<", arg);
    }

    public Timelines_Selector episodeLe(int arg) {
        return (Timelines_Selector) where(schema.episode, "<=", arg);
    }

    public Timelines_Selector episodeGt(int arg) {
        return (Timelines_Selector) where(schema.episode, ">", arg);
    }

    public Timelines_Selector episodeGe(int arg) {
        return (Timelines_Selector) where(schema.episode, ">=", arg);
    }

    // eq
    public Timelines_Selector chatCountEq(int value) {
        // The chatCount conditions follow the same operator set, passing schema.chatCount as the
        // column.
        return (Timelines_Selector) where(schema.chatCount, "=", value);
    }

    // not eq
    public Timelines_Selector chatCountNotEq(int value) {
        return (Timelines_Selector) where(schema.chatCount, "<>", value);
    }

    // in
    public Timelines_Selector chatCountIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(false, schema.chatCount, collection);
    }

    // not in
    public Timelines_Selector chatCountNotIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(true, schema.chatCount, collection);
    }

    public final Timelines_Selector chatCountIn(@NonNull Integer... values) {
        return chatCountIn(Arrays.asList(values));
    }

    public final Timelines_Selector chatCountNotIn(@NonNull Integer... values) {
        return chatCountNotIn(Arrays.asList(values));
    }

    public Timelines_Selector chatCountLt(int arg) {
        return (Timelines_Selector) where(schema.chatCount, "<", arg);
    }

    public Timelines_Selector chatCountLe(int arg) {
        return (Timelines_Selector) where(schema.chatCount, "<=", arg);
    }

    public Timelines_Selector chatCountGt(int arg) {
        return (Timelines_Selector) where(schema.chatCount, ">", arg);
    }

    public Timelines_Selector chatCountGe(int arg) {
        return (Timelines_Selector) where(schema.chatCount, ">=", arg);
    }

    // eq
    public Timelines_Selector hasImageEq(int value) {
        // hasImage is compared as an int, so flag values are matched numerically; hasImageEq(0)
        // passes = with 0.
        return (Timelines_Selector) where(schema.hasImage, "=", value);
    }

    // not eq
    public Timelines_Selector hasImageNotEq(int value) {
        return (Timelines_Selector) where(schema.hasImage, "<>", value);
    }

    // in
    public Timelines_Selector hasImageIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(false, schema.hasImage, collection);
    }

    // not in
    public Timelines_Selector hasImageNotIn(@NonNull Collection<Integer> collection) {
        return (Timelines_Selector) in(true, schema.hasImage, collection);
    }

    public final Timelines_Selector hasImageIn(@NonNull Integer... values) {
        return hasImageIn(Arrays.asList(values));
    }

    public final Timelines_Selector hasImageNotIn(@NonNull Integer... values) {
        return hasImageNotIn(Arrays.asList(values));
    }

    /**
     * Range operators also apply to hasImage; for example, hasImageGt(0) passes > with 0 and
     * matches any positive stored value.
     */
    public Timelines_Selector hasImageLt(int arg) {
        return (Timelines_Selector) where(schema.hasImage, "<", arg);
    }

    public Timelines_Selector hasImageLe(int arg) {
        return (Timelines_Selector) where(schema.hasImage, "<=", arg);
    }

    public Timelines_Selector hasImageGt(int arg) {
        return (Timelines_Selector) where(schema.hasImage, ">", arg);
    }

    public Timelines_Selector hasImageGe(int arg) {
        return (Timelines_Selector) where(schema.hasImage, ">=", arg);
    }

    /**
     * Each Asc/Desc pair differs only in calling orderInAscending() or orderInDescending() on the
     * same column.
     */
    public Timelines_Selector orderByCharacterIdAsc() {
        // Passes the column's ascending order spec to orderBy and casts the result back, like the
        // where-based methods.
        return (Timelines_Selector) orderBy(schema.characterId.orderInAscending());
    }

    public Timelines_Selector orderByCharacterIdDesc() {
        return (Timelines_Selector) orderBy(schema.characterId.orderInDescending());
    }

    public Timelines_Selector orderByEpisodeAsc() {
        return (Timelines_Selector) orderBy(schema.episode.orderInAscending());
    }

    public Timelines_Selector orderByEpisodeDesc() {
        return (Timelines_Selector) orderBy(schema.episode.orderInDescending());
    }

    public Timelines_Selector orderByChatCountAsc() {
        return (Timelines_Selector) orderBy(schema.chatCount.orderInAscending());
    }

    public Timelines_Selector orderByChatCountDesc() {
        return (Timelines_Selector) orderBy(schema.chatCount.orderInDescending());
    }

    /**
     * Each column with comparison methods above has an Asc and a Desc ordering method; recordId
     * has neither.
     */
    public Timelines_Selector orderByHasImageAsc() {
        return (Timelines_Selector) orderBy(schema.hasImage.orderInAscending());
    }

    public Timelines_Selector orderByHasImageDesc() {
        return (Timelines_Selector) orderBy(schema.hasImage.orderInDescending());
    }
}
