/*
 * Builds an UPDATE for Scripts rows. The set methods record new column values, and the where and
 * in methods narrow which rows change. Each setter puts its value into the inherited contents
 * under a backquoted column name written as a string literal, not taken from the schema, so
 * renaming a column means editing both places. The where methods read their columns from the
 * schema field, which is set once at construction from either a caller-supplied schema or a
 * Scripts_Relation. Setters and filters both return the updater, so calls can be chained.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Update builder for Scripts. The self type in Updater<Scripts, Scripts_Updater> means where(...)
 * and in(...) already return Scripts_Updater, so the where methods need no cast, unlike the
 * selector.
 */
public class Scripts_Updater extends Updater<Scripts, Scripts_Updater>
{
    /**
     * Source of every column used by the where methods. The setters do not read it, because they
     * use literal column names.
     */
    final Scripts_Schema schema;

    /**
     * The caller supplies the connection and the schema directly, unlike the relation constructor.
     */
    public Scripts_Updater(OrmaConnection conn, Scripts_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema comes from relation.getSchema(), so this updater holds the same schema object as the
     * relation.
     */
    public Scripts_Updater(Scripts_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Widens getSchema() to the base Schema type.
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
     * Setters exist only for character_id, episode, chat_count and word, so id can be filtered on
     * but not set. Each setter returns this so further setters or where calls can chain.
     */
    public Scripts_Updater setCharacterId(int characterId) {
        contents.put("`character_id`", characterId);
        return this;
    }

    public Scripts_Updater setEpisode(int episode) {
        contents.put("`episode`", episode);
        return this;
    }

    public Scripts_Updater setChatCount(int chatCount) {
        contents.put("`chat_count`", chatCount);
        return this;
    }

    public Scripts_Updater setWord(@NonNull String word) {
        contents.put("`word`", word);
        return this;
    }

    /**
     * Passes column, operator text and value to where(...), following the same pattern as the
     * selector.
     */
    public Scripts_Updater whereCharacterIdEquals(int characterId) {
        // Example: whereCharacterIdEquals(4) passes characterIdColumn, "=" and 4.
        return 		where(schema.characterIdColumn, "=", characterId);
    }

    public Scripts_Updater whereCharacterIdNotEquals(int characterId) {
        return 		where(schema.characterIdColumn, "<>", characterId);
    }

    public Scripts_Updater whereCharacterIdIn(@NonNull Collection<Integer> characterId) {
        // The flag is false in each In method and true in each NotIn method of this class. The
        // collection is passed on unchanged.
        return in(false, schema.characterIdColumn, characterId); 	}

    public Scripts_Updater whereCharacterIdNotIn(@NonNull Collection<Integer> characterId) {
        return in(true, schema.characterIdColumn, characterId); 	}

    /**
     * Wraps the array with Arrays.asList and delegates to the Collection overload. No arguments
     * gives an empty list, and a null array throws NullPointerException.
     */
    public final Scripts_Updater whereCharacterIdIn(@NonNull Integer... characterId) {
        return whereCharacterIdIn(Arrays.asList(characterId));
    }

    public final Scripts_Updater whereCharacterIdNotIn(@NonNull Integer... characterId) {
        return whereCharacterIdNotIn(Arrays.asList(characterId));
    }
    public Scripts_Updater whereCharacterIdLessThan(int characterId) {
        return 		where(schema.characterIdColumn, "<", characterId);
    }

    public Scripts_Updater whereCharacterIdLessThanOrEqual(int characterId) {
        return 		where(schema.characterIdColumn, "<=", characterId);
    }

    public Scripts_Updater whereCharacterIdGreaterThan(int characterId) {
        return 		where(schema.characterIdColumn, ">", characterId);
    }

    public Scripts_Updater whereCharacterIdGreaterThanOrEqual(int characterId) {
        return 		where(schema.characterIdColumn, ">=", characterId);
    }

    public Scripts_Updater whereEpisodeEquals(int episode) {
        return 		where(schema.episodeColumn, "=", episode);
    }

    public Scripts_Updater whereEpisodeNotEquals(int episode) {
        return 		where(schema.episodeColumn, "<>", episode);
    }

    public Scripts_Updater whereEpisodeIn(@NonNull Collection<Integer> episode) {
        return in(false, schema.episodeColumn, episode); 	}

    public Scripts_Updater whereEpisodeNotIn(@NonNull Collection<Integer> episode) {
        return in(true, schema.episodeColumn, episode); 	}

    public final Scripts_Updater whereEpisodeIn(@NonNull Integer... episode) {
        return whereEpisodeIn(Arrays.asList(episode));
    }

    public final Scripts_Updater whereEpisodeNotIn(@NonNull Integer... episode) {
        return whereEpisodeNotIn(Arrays.asList(episode));
    }
    public Scripts_Updater whereEpisodeLessThan(int episode) {
        return 		where(schema.episodeColumn, "<", episode);
    }

    public Scripts_Updater whereEpisodeLessThanOrEqual(int episode) {
        return 		where(schema.episodeColumn, "<=", episode);
    }

    public Scripts_Updater whereEpisodeGreaterThan(int episode) {
        return 		where(schema.episodeColumn, ">", episode);
    }

    public Scripts_Updater whereEpisodeGreaterThanOrEqual(int episode) {
        return 		where(schema.episodeColumn, ">=", episode);
    }

    /**
     * In this column group the comparison methods come before In and NotIn. The behaviour is the
     * same as for the other columns.
     */
    public Scripts_Updater whereChatCountEquals(int chatCount) {
        return 		where(schema.chatCountColumn, "=", chatCount);
    }

    public Scripts_Updater whereChatCountNotEquals(int chatCount) {
        return 		where(schema.chatCountColumn, "<>", chatCount);
    }

    public Scripts_Updater whereChatCountLessThan(int chatCount) {
        return 		where(schema.chatCountColumn, "<", chatCount);
    }

    public Scripts_Updater whereChatCountLessThanOrEqual(int chatCount) {
        return 		where(schema.chatCountColumn, "<=", chatCount);
    }

    public Scripts_Updater whereChatCountGreaterThan(int chatCount) {
        return 		where(schema.chatCountColumn, ">", chatCount);
    }

    public Scripts_Updater whereChatCountGreaterThanOrEqual(int chatCount) {
        return 		where(schema.chatCountColumn, ">=", chatCount);
    }

    public Scripts_Updater whereChatCountIn(@NonNull Collection<Integer> chatCount) {
        return in(false, schema.chatCountColumn, chatCount); 	}

    public Scripts_Updater whereChatCountNotIn(@NonNull Collection<Integer> chatCount) {
        return in(true, schema.chatCountColumn, chatCount); 	}

    public final Scripts_Updater whereChatCountIn(@NonNull Integer... chatCount) {
        return whereChatCountIn(Arrays.asList(chatCount));
    }

    public final Scripts_Updater whereChatCountNotIn(@NonNull Integer... chatCount) {
        return whereChatCountNotIn(Arrays.asList(chatCount));
    }
    /**
     * In the id group, In and NotIn come first and the comparisons follow. Each of them filters on
     * schema.idColumn.
     */
    public Scripts_Updater whereIdIn(@NonNull Collection<Integer> id) {
        return in(false, schema.idColumn, id); 	}

    public Scripts_Updater whereIdNotIn(@NonNull Collection<Integer> id) {
        return in(true, schema.idColumn, id); 	}

    public final Scripts_Updater whereIdIn(@NonNull Integer... id) {
        return whereIdIn(Arrays.asList(id));
    }

    public final Scripts_Updater whereIdNotIn(@NonNull Integer... id) {
        return whereIdNotIn(Arrays.asList(id));
    }
    public Scripts_Updater whereIdEquals(int id) {
        return 		where(schema.idColumn, "=", id);
    }

    public Scripts_Updater whereIdNotEquals(int id) {
        return 		where(schema.idColumn, "<>", id);
    }

    public Scripts_Updater whereIdLessThan(int id) {
        return 		where(schema.idColumn, "<", id);
    }

    public Scripts_Updater whereIdLessThanOrEqual(int id) {
        return 		where(schema.idColumn, "<=", id);
    }

    public Scripts_Updater whereIdGreaterThan(int id) {
        return 		where(schema.idColumn, ">", id);
    }

    public Scripts_Updater whereIdGreaterThanOrEqual(int id) {
        // Example: whereIdGreaterThanOrEqual(10) passes idColumn, ">=" and 10.
        return 		where(schema.idColumn, ">=", id);
    }


}
