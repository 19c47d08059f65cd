package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds an update over Replies, where setters and conditions chain on the same instance. Setters
 * exist for seven columns, but conditions exist only for characterId, episode, chatCount and id,
 * in the same first-to-fourth order as Replies_Selector.
 */
public class Replies_Updater extends Updater<Replies, Replies_Updater> {

    /**
     * Fixed at construction. The conditions read their columns from it.
     */
    final Replies_Schema schema;

    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }

    /**
     * Starts from a bare connection, so the schema must be supplied.
     */
    public Replies_Updater(OrmaConnection conn, Replies_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes its schema from the relation, so the updater always matches the relation it was built
     * from.
     */
    public Replies_Updater(Replies_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Replies_Schema getSchema() {
        return this.schema;
    }

    /**
     * Sets `characterId` column to `rhs`.
     */
    public Replies_Updater setCharacterId(int rhs) {
        // Keys are the backquoted snake_case SQL column names, not the Java field names. Renaming
        // a column requires changing this string as well, and each setter returns this for
        // chaining.
        contents.put("`character_id`", rhs);
        return this;
    }

    /**
     * Sets `episode` column to `rhs`.
     */
    public Replies_Updater setEpisode(int rhs) {
        contents.put("`episode`", rhs);
        return this;
    }

    /**
     * Sets `chatCount` column to `rhs`.
     */
    public Replies_Updater setChatCount(int rhs) {
        contents.put("`chat_count`", rhs);
        return this;
    }

    /**
     * Sets `nextInterval` column to `rhs`.
     */
    public Replies_Updater setNextInterval(int rhs) {
        contents.put("`next_interval`", rhs);
        return this;
    }

    /**
     * Sets `readInterval` column to `rhs`.
     */
    public Replies_Updater setReadInterval(int rhs) {
        contents.put("`read_interval`", rhs);
        return this;
    }

    /**
     * Sets `score` column to `rhs`.
     */
    public Replies_Updater setScore(int rhs) {
        contents.put("`score`", rhs);
        return this;
    }

    /**
     * Sets `replyWord` column to `rhs`.
     */
    public Replies_Updater setReplyWord(@NonNull String rhs) {
        // @NonNull is only an annotation, and nothing in this method rejects a null before it is
        // put.
        contents.put("`reply_word`", rhs);
        return this;
    }


    /**
     * characterId is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Updater firstEquals(int rhs) {
        // No cast is needed, unlike in Replies_Selector. The Updater's second type parameter is
        // Replies_Updater, so the inherited builder already returns this type.
        return where(schema.characterIdColumn, "=", rhs);
    }

    /**
     * characterId is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Updater firstNotEquals(int rhs) {
        return where(schema.characterIdColumn, "<>", rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Updater firstIn(@NonNull Collection<Integer> rhs) {
        // false selects IN, and the NotIn variants pass true.
        return in(false, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Updater firstNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.characterIdColumn, rhs);
    }

    /**
     * characterId is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Updater firstIn(@NonNull Integer... rhs) {
        // Arrays.asList wraps the array without copying it. A null array throws
        // NullPointerException, while null elements are passed on.
        return firstIn(Arrays.asList(rhs));
    }

    /**
     * characterId is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Updater firstNotIn(@NonNull Integer... rhs) {
        return firstNotIn(Arrays.asList(rhs));
    }

    /**
     * characterId is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Updater firstLess(int rhs) {
        return where(schema.characterIdColumn, "<", rhs);
    }

    /**
     * characterId is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Updater firstLessEquals(int rhs) {
        return where(schema.characterIdColumn, "<=", rhs);
    }

    /**
     * characterId is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Updater firstGreater(int rhs) {
        return where(schema.characterIdColumn, ">", rhs);
    }

    /**
     * characterId is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Updater firstGreaterEquals(int rhs) {
        return where(schema.characterIdColumn, ">=", rhs);
    }

    /**
     * episode is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Updater secondEquals(int rhs) {
        return where(schema.episodeColumn, "=", rhs);
    }

    /**
     * episode is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Updater secondNotEquals(int rhs) {
        return where(schema.episodeColumn, "<>", rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Updater secondIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.episodeColumn, rhs);
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Updater secondNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.episodeColumn, rhs);
    }

    /**
     * episode is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Updater secondIn(@NonNull Integer... rhs) {
        return secondIn(Arrays.asList(rhs));
    }

    /**
     * episode is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Updater secondNotIn(@NonNull Integer... rhs) {
        return secondNotIn(Arrays.asList(rhs));
    }

    /**
     * episode is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Updater secondLess(int rhs) {
        return where(schema.episodeColumn, "<", rhs);
    }

    /**
     * episode is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Updater secondLessEquals(int rhs) {
        return where(schema.episodeColumn, "<=", rhs);
    }

    /**
     * episode is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Updater secondGreater(int rhs) {
        return where(schema.episodeColumn, ">", rhs);
    }

    /**
     * episode is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Updater secondGreaterEquals(int rhs) {
        return where(schema.episodeColumn, ">=", rhs);
    }

    /**
     * chatCount is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Updater thirdEquals(int rhs) {
        // third* targets chatCountColumn here, matching Replies_Selector.
        return where(schema.chatCountColumn, "=", rhs);
    }

    /**
     * chatCount is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Updater thirdNotEquals(int rhs) {
        return where(schema.chatCountColumn, "<>", rhs);
    }

    /**
     * chatCount is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Updater thirdIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.chatCountColumn, rhs);
    }

    /**
     * chatCount is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Updater thirdNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.chatCountColumn, rhs);
    }

    /**
     * chatCount is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Updater thirdIn(@NonNull Integer... rhs) {
        return thirdIn(Arrays.asList(rhs));
    }

    /**
     * chatCount is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Updater thirdNotIn(@NonNull Integer... rhs) {
        return thirdNotIn(Arrays.asList(rhs));
    }

    /**
     * chatCount is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Updater thirdLess(int rhs) {
        return where(schema.chatCountColumn, "<", rhs);
    }

    /**
     * chatCount is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Updater thirdLessEquals(int rhs) {
        return where(schema.chatCountColumn, "<=", rhs);
    }

    /**
     * chatCount is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Updater thirdGreater(int rhs) {
        return where(schema.chatCountColumn, ">", rhs);
    }

    /**
     * chatCount is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Updater thirdGreaterEquals(int rhs) {
        return where(schema.chatCountColumn, ">=", rhs);
    }

    /**
     * id is equal to `rhs`.
     * Uses `=` operator.
     */
    public Replies_Updater fourthEquals(int rhs) {
        // fourth* targets idColumn here. The Results builders use third* for id instead.
        return where(schema.idColumn, "=", rhs);
    }

    /**
     * id is not equal to `rhs`.
     * Uses `<>` operator.
     */
    public Replies_Updater fourthNotEquals(int rhs) {
        return where(schema.idColumn, "<>", rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public Replies_Updater fourthIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.idColumn, rhs);
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public Replies_Updater fourthNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.idColumn, rhs);
    }

    /**
     * id is one of given argument.
     * Builds a `IN` clause.
     */
    public final Replies_Updater fourthIn(@NonNull Integer... rhs) {
        return fourthIn(Arrays.asList(rhs));
    }

    /**
     * id is not in given argument.
     * Builds a `NOT IN` clause.
     */
    public final Replies_Updater fourthNotIn(@NonNull Integer... rhs) {
        return fourthNotIn(Arrays.asList(rhs));
    }

    /**
     * id is less than `rhs`.
     * Uses `<` operator.
     */
    public Replies_Updater fourthLess(int rhs) {
        return where(schema.idColumn, "<", rhs);
    }

    /**
     * id is less than or equal to `rhs`.
     * Uses `<=` operator.
     */
    public Replies_Updater fourthLessEquals(int rhs) {
        return where(schema.idColumn, "<=", rhs);
    }

    /**
     * id is greater than `rhs`.
     * Uses `>` operator.
     */
    public Replies_Updater fourthGreater(int rhs) {
        return where(schema.idColumn, ">", rhs);
    }

    /**
     * id is greater than or equal to `rhs`.
     * Uses `>=` operator.
     */
    public Replies_Updater fourthGreaterEquals(int rhs) {
        return where(schema.idColumn, ">=", rhs);
    }

}
