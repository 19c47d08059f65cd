/*
 * Narrows a delete on the Scripts table by column conditions. Each where helper hands the
 * inherited where() a column from the shared schema, an SQL operator and a value, or hands the
 * inherited in() a negation flag, a column and values, and returns a Scripts_Deleter so calls
 * chain. The four int columns, character id, episode, chat count and id, get the same ten helpers
 * each, and the word column gets none. Both constructors set the schema before any helper can read
 * its ColumnDefs.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

public class Scripts_Deleter extends Deleter<Scripts, Scripts_Deleter> {
    /**
     * Source of every ColumnDef the helpers pass on; it is final, so it stays fixed for the life
     * of this deleter.
     */
    final Scripts_Schema schema;

    /**
     * Use when no relation exists yet: the caller supplies the connection and the schema directly.
     */
    public Scripts_Deleter(OrmaConnection conn, Scripts_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation's getSchema(), so a deleter made by
     * Scripts_Relation.createDeleter() works on the same Scripts_Schema as that relation.
     */
    public Scripts_Deleter(Scripts_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Scripts_Schema getSchema() {
        return schema;
    }

    /**
     * Overrides the inherited l() to return the same schema as getSchema(), typed as the plain
     * Schema interface.
     */
    @NonNull
    @Override
    public Schema l() {
        return getSchema();
    }


    /* syntax sugars for WHERE */

    public Scripts_Deleter whereCharacterIdEq(int value) {
        return where(schema.characterIdColumn, "=", value);
    }

    /**
     * NotEq uses the SQL <> operator, so whereCharacterIdNotEq(2) matches every row whose
     * character_id is not 2.
     */
    public Scripts_Deleter whereCharacterIdNotEq(int value) {
        return where(schema.characterIdColumn, "<>", value);
    }

    /**
     * The first in() argument is the negation flag: false here gives the IN form, and the NotIn
     * twin passes true on the same column.
     */
    public Scripts_Deleter whereCharacterIdIn(@NonNull Collection<Integer> values) {
        return in(false, schema.characterIdColumn, values);
    }

    public Scripts_Deleter whereCharacterIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.characterIdColumn, values);
    }

    /**
     * This final varargs form wraps its arguments with Arrays.asList and calls the Collection
     * overload, so whereCharacterIdIn(1, 2, 3) and whereCharacterIdIn(Arrays.asList(1, 2, 3))
     * reach in() with the same list. Changing the Collection version changes both.
     */
    public final Scripts_Deleter whereCharacterIdIn(@NonNull Integer ... values) {
        return whereCharacterIdIn(Arrays.asList(values));
    }

    public final Scripts_Deleter whereCharacterIdNotIn(@NonNull Integer ... values) {
        return whereCharacterIdNotIn(Arrays.asList(values));
    }

    /**
     * The four ordered comparisons pass <, <=, > and >= for Lt, Le, Gt and Ge. For example,
     * whereCharacterIdGe(3) matches rows whose character_id is 3 or more.
     */
    public Scripts_Deleter whereCharacterIdLt(int value) {
        return where(schema.characterIdColumn, "<", value);
    }

    public Scripts_Deleter whereCharacterIdLe(int value) {
        return where(schema.characterIdColumn, "<=", value);
    }

    public Scripts_Deleter whereCharacterIdGt(int value) {
        return where(schema.characterIdColumn, ">", value);
    }

    public Scripts_Deleter whereCharacterIdGe(int value) {
        return where(schema.characterIdColumn, ">=", value);
    }

    /**
     * The episode helpers repeat the character id set on episodeColumn, with the same operators
     * and negation flags.
     */
    public Scripts_Deleter whereEpisodeEq(int value) {
        return where(schema.episodeColumn, "=", value);
    }

    public Scripts_Deleter whereEpisodeNotEq(int value) {
        return where(schema.episodeColumn, "<>", value);
    }

    public Scripts_Deleter whereEpisodeIn(@NonNull Collection<Integer> values) {
        return in(false, schema.episodeColumn, values);
    }

    public Scripts_Deleter whereEpisodeNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.episodeColumn, values);
    }

    public final Scripts_Deleter whereEpisodeIn(@NonNull Integer ... values) {
        return whereEpisodeIn(Arrays.asList(values));
    }

    public final Scripts_Deleter whereEpisodeNotIn(@NonNull Integer ... values) {
        return whereEpisodeNotIn(Arrays.asList(values));
    }

    public Scripts_Deleter whereEpisodeLt(int value) {
        return where(schema.episodeColumn, "<", value);
    }

    public Scripts_Deleter whereEpisodeLe(int value) {
        return where(schema.episodeColumn, "<=", value);
    }

    public Scripts_Deleter whereEpisodeGt(int value) {
        return where(schema.episodeColumn, ">", value);
    }

    public Scripts_Deleter whereEpisodeGe(int value) {
        return where(schema.episodeColumn, ">=", value);
    }

    /**
     * The same ten helpers again, bound to chatCountColumn; only the column differs.
     */
    public Scripts_Deleter whereChatCountEq(int value) {
        return where(schema.chatCountColumn, "=", value);
    }

    public Scripts_Deleter whereChatCountNotEq(int value) {
        return where(schema.chatCountColumn, "<>", value);
    }

    public Scripts_Deleter whereChatCountIn(@NonNull Collection<Integer> values) {
        return in(false, schema.chatCountColumn, values);
    }

    public Scripts_Deleter whereChatCountNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.chatCountColumn, values);
    }

    public final Scripts_Deleter whereChatCountIn(@NonNull Integer ... values) {
        return whereChatCountIn(Arrays.asList(values));
    }

    public final Scripts_Deleter whereChatCountNotIn(@NonNull Integer ... values) {
        return whereChatCountNotIn(Arrays.asList(values));
    }

    public Scripts_Deleter whereChatCountLt(int value) {
        return where(schema.chatCountColumn, "<", value);
    }

    public Scripts_Deleter whereChatCountLe(int value) {
        return where(schema.chatCountColumn, "<=", value);
    }

    public Scripts_Deleter whereChatCountGt(int value) {
        return where(schema.chatCountColumn, ">", value);
    }

    public Scripts_Deleter whereChatCountGe(int value) {
        return where(schema.chatCountColumn, ">=", value);
    }

    /**
     * The id helpers target the primary key column, so whereIdEq(5) matches at most one row, since
     * id is declared INTEGER PRIMARY KEY in the schema's DDL.
     */
    public Scripts_Deleter whereIdEq(int value) {
        return where(schema.idColumn, "=", value);
    }

    public Scripts_Deleter whereIdNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    public Scripts_Deleter whereIdIn(@NonNull Collection<Integer> values) {
        return in(false, schema.idColumn, values);
    }

    public Scripts_Deleter whereIdNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.idColumn, values);
    }

    public final Scripts_Deleter whereIdIn(@NonNull Integer ... values) {
        return whereIdIn(Arrays.asList(values));
    }

    public final Scripts_Deleter whereIdNotIn(@NonNull Integer ... values) {
        return whereIdNotIn(Arrays.asList(values));
    }

    public Scripts_Deleter whereIdLt(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Scripts_Deleter whereIdLe(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Scripts_Deleter whereIdGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    public Scripts_Deleter whereIdGe(int value) {
        return where(schema.idColumn, ">=", value);
    }

}
