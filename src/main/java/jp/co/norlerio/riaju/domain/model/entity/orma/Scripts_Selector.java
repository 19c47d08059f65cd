/*
 * Builds typed SELECT conditions for Scripts rows on top of Orma's Selector. Each where method
 * hands a schema column, an SQL comparison operator string and an int to where(...), or a flag, a
 * column and a value collection to in(...). Each orderBy method hands a column ordering to
 * orderBy(...). The schema is fixed at construction, either passed with a connection or taken from
 * an existing condition, and every filter and ordering method reads its columns from it. copy(),
 * clone() and a() all build a new selector from the current one through the condition constructor,
 * so the new selector holds the same schema object.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.Arrays;
import java.util.Collection;

/**
 * Typed query builder over the Scripts_Schema columns. Every where and orderBy method returns the
 * result of where(...), in(...) or orderBy(...) cast back to this class, so chained calls keep the
 * typed methods.
 */
public class Scripts_Selector extends Selector<Scripts, Scripts_Selector>
{
    /**
     * Column source for every filter and ordering method. It is final, so it cannot be swapped
     * after construction. A null schema would only show up as a NullPointerException in the first
     * where or orderBy call that reads a column from it.
     */
    final Scripts_Schema schema;

    /**
     * The connection goes to the base class, and the caller supplies the schema that the where and
     * orderBy methods will read.
     */
    public Scripts_Selector(OrmaConnection conn, Scripts_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Gets the schema by casting condition.l(), so the condition must return a Scripts_Schema or
     * construction fails with ClassCastException. When the condition is another Scripts_Selector,
     * its l() returns its own schema field, so both selectors share one schema object.
     */
    public Scripts_Selector(@NonNull OrmaConditionBase condition) {
        super(condition);
        this.schema = (Scripts_Schema) condition.l();
    }

    /**
     * Returns copy(). The declared type is the raw Selector, so a caller that needs the typed
     * where and orderBy methods must cast the result.
     */
    @Override
    public Selector a() {
        return this.copy();
    }

    /**
     * Delegates to copy() instead of Object.clone, so no field-by-field clone takes place. The
     * declared CloneNotSupportedException is never thrown from this body.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Passes this selector as the condition argument. The condition constructor then reads the
     * schema back through l() and getSchema().
     */
    public Scripts_Selector copy() {
        return new Scripts_Selector(this);
    }

    /**
     * Widens getSchema() to the base Schema type. The condition constructor depends on this to
     * recover the schema of a copied selector.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    @NonNull
    public Scripts_Schema getSchema() {
        return schema;
    }

    /**
     * Each where method passes column, operator text and value to where(...) and casts the result.
     * The cast throws ClassCastException if that result is not a Scripts_Selector.
     */
    public Scripts_Selector whereCharacterIdEquals(int characterId) {
        // Example: whereCharacterIdEquals(7) passes characterIdColumn, "=" and 7. The other
        // comparison methods for this column differ only in the operator string.
        return 		(Scripts_Selector) where(schema.characterIdColumn, "=", characterId);
    }

    public Scripts_Selector whereCharacterIdNotEquals(int characterId) {
        return 		(Scripts_Selector) where(schema.characterIdColumn, "<>", characterId);
    }

    public Scripts_Selector whereCharacterIdIn(@NonNull Collection<Integer> characterId) {
        // The first argument to in(...) is false in each In method and true in each NotIn method
        // of this class. The collection is passed on as given.
        return (Scripts_Selector) in(false, schema.characterIdColumn, characterId); 	}

    public Scripts_Selector whereCharacterIdNotIn(@NonNull Collection<Integer> characterId) {
        return (Scripts_Selector) in(true, schema.characterIdColumn, characterId); 	}

    /**
     * Wraps the array with Arrays.asList, a fixed-size list backed by the array, and delegates to
     * the Collection overload. A call with no arguments passes an empty list. A null array makes
     * Arrays.asList throw NullPointerException.
     */
    public final Scripts_Selector whereCharacterIdIn(@NonNull Integer... characterId) {
        return whereCharacterIdIn(Arrays.asList(characterId));
    }

    public final Scripts_Selector whereCharacterIdNotIn(@NonNull Integer... characterId) {
        return whereCharacterIdNotIn(Arrays.asList(characterId));
    }
    public Scripts_Selector whereCharacterIdLessThan(int characterId) {
        return 		(Scripts_Selector) where(schema.characterIdColumn, "<", characterId);
    }

    public Scripts_Selector whereCharacterIdLessThanOrEqual(int characterId) {
        return 		(Scripts_Selector) where(schema.characterIdColumn, "<=", characterId);
    }

    public Scripts_Selector whereCharacterIdGreaterThan(int characterId) {
        return 		(Scripts_Selector) where(schema.characterIdColumn, ">", characterId);
    }

    public Scripts_Selector whereCharacterIdGreaterThanOrEqual(int characterId) {
        return 		(Scripts_Selector) where(schema.characterIdColumn, ">=", characterId);
    }

    public Scripts_Selector whereEpisodeEquals(int episode) {
        // Episode filters repeat the characterId pattern against schema.episodeColumn.
        return 		(Scripts_Selector) where(schema.episodeColumn, "=", episode);
    }

    public Scripts_Selector whereEpisodeNotEquals(int episode) {
        return 		(Scripts_Selector) where(schema.episodeColumn, "<>", episode);
    }

    public Scripts_Selector whereEpisodeIn(@NonNull Collection<Integer> episode) {
        return (Scripts_Selector) in(false, schema.episodeColumn, episode); 	}

    public Scripts_Selector whereEpisodeNotIn(@NonNull Collection<Integer> episode) {
        return (Scripts_Selector) in(true, schema.episodeColumn, episode); 	}

    public final Scripts_Selector whereEpisodeIn(@NonNull Integer... episode) {
        return whereEpisodeIn(Arrays.asList(episode));
    }

    public final Scripts_Selector whereEpisodeNotIn(@NonNull Integer... episode) {
        return whereEpisodeNotIn(Arrays.asList(episode));
    }
    public Scripts_Selector whereEpisodeLessThan(int episode) {
        return 		(Scripts_Selector) where(schema.episodeColumn, "<", episode);
    }

    public Scripts_Selector whereEpisodeLessThanOrEqual(int episode) {
        return 		(Scripts_Selector) where(schema.episodeColumn, "<=", episode);
    }

    public Scripts_Selector whereEpisodeGreaterThan(int episode) {
        return 		(Scripts_Selector) where(schema.episodeColumn, ">", episode);
    }

    public Scripts_Selector whereEpisodeGreaterThanOrEqual(int episode) {
        return 		(Scripts_Selector) where(schema.episodeColumn, ">=", episode);
    }

    public Scripts_Selector whereChatCountEquals(int chatCount) {
        // Chat count filters repeat the same pattern against schema.chatCountColumn.
        return 		(Scripts_Selector) where(schema.chatCountColumn, "=", chatCount);
    }

    public Scripts_Selector whereChatCountNotEquals(int chatCount) {
        return 		(Scripts_Selector) where(schema.chatCountColumn, "<>", chatCount);
    }

    public Scripts_Selector whereChatCountIn(@NonNull Collection<Integer> chatCount) {
        return (Scripts_Selector) in(false, schema.chatCountColumn, chatCount); 	}

    public Scripts_Selector whereChatCountNotIn(@NonNull Collection<Integer> chatCount) {
        return (Scripts_Selector) in(true, schema.chatCountColumn, chatCount); 	}

    public final Scripts_Selector whereChatCountIn(@NonNull Integer... chatCount) {
        return whereChatCountIn(Arrays.asList(chatCount));
    }

    public final Scripts_Selector whereChatCountNotIn(@NonNull Integer... chatCount) {
        return whereChatCountNotIn(Arrays.asList(chatCount));
    }
    public Scripts_Selector whereChatCountLessThan(int chatCount) {
        return 		(Scripts_Selector) where(schema.chatCountColumn, "<", chatCount);
    }

    public Scripts_Selector whereChatCountLessThanOrEqual(int chatCount) {
        return 		(Scripts_Selector) where(schema.chatCountColumn, "<=", chatCount);
    }

    public Scripts_Selector whereChatCountGreaterThan(int chatCount) {
        return 		(Scripts_Selector) where(schema.chatCountColumn, ">", chatCount);
    }

    public Scripts_Selector whereChatCountGreaterThanOrEqual(int chatCount) {
        return 		(Scripts_Selector) where(schema.chatCountColumn, ">=", chatCount);
    }

    public Scripts_Selector whereIdEquals(int id) {
        // Id filters repeat the same pattern against schema.idColumn.
        return 		(Scripts_Selector) where(schema.idColumn, "=", id);
    }

    public Scripts_Selector whereIdNotEquals(int id) {
        return 		(Scripts_Selector) where(schema.idColumn, "<>", id);
    }

    public Scripts_Selector whereIdIn(@NonNull Collection<Integer> id) {
        return (Scripts_Selector) in(false, schema.idColumn, id); 	}

    public Scripts_Selector whereIdNotIn(@NonNull Collection<Integer> id) {
        return (Scripts_Selector) in(true, schema.idColumn, id); 	}

    public final Scripts_Selector whereIdIn(@NonNull Integer... id) {
        return whereIdIn(Arrays.asList(id));
    }

    public final Scripts_Selector whereIdNotIn(@NonNull Integer... id) {
        return whereIdNotIn(Arrays.asList(id));
    }
    public Scripts_Selector whereIdLessThan(int id) {
        return 		(Scripts_Selector) where(schema.idColumn, "<", id);
    }

    public Scripts_Selector whereIdLessThanOrEqual(int id) {
        return 		(Scripts_Selector) where(schema.idColumn, "<=", id);
    }

    public Scripts_Selector whereIdGreaterThan(int id) {
        return 		(Scripts_Selector) where(schema.idColumn, ">", id);
    }

    public Scripts_Selector whereIdGreaterThanOrEqual(int id) {
        return 		(Scripts_Selector) where(schema.idColumn, ">=", id);
    }

    /**
     * Asc variants pass the column's orderInAscending() and Desc variants its orderInDescending().
     * The column is the same in both.
     */
    public Scripts_Selector orderByCharacterIdAsc() {
        // Each call passes one ordering to orderBy(...). Chaining two of them, as in
        // orderByEpisodeAsc().orderByIdDesc(), passes the orderings in call order.
        return 		(Scripts_Selector) orderBy(schema.characterIdColumn.orderInAscending());
    }

    public Scripts_Selector orderByCharacterIdDesc() {
        return 		(Scripts_Selector) orderBy(schema.characterIdColumn.orderInDescending());
    }

    public Scripts_Selector orderByEpisodeAsc() {
        return 		(Scripts_Selector) orderBy(schema.episodeColumn.orderInAscending());
    }

    public Scripts_Selector orderByEpisodeDesc() {
        return 		(Scripts_Selector) orderBy(schema.episodeColumn.orderInDescending());
    }

    public Scripts_Selector orderByChatCountAsc() {
        return 		(Scripts_Selector) orderBy(schema.chatCountColumn.orderInAscending());
    }

    public Scripts_Selector orderByChatCountDesc() {
        return 		(Scripts_Selector) orderBy(schema.chatCountColumn.orderInDescending());
    }

    public Scripts_Selector orderByIdAsc() {
        return 		(Scripts_Selector) orderBy(schema.idColumn.orderInAscending());
    }

    public Scripts_Selector orderByIdDesc() {
        return 		(Scripts_Selector) orderBy(schema.idColumn.orderInDescending());
    }


}
