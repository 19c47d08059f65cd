/*
 * Builds a DELETE for Timelines rows by narrowing which rows are removed. Each filter method
 * passes a Timelines_Schema column with an SQL operator string and an int to where(...), or a
 * flag, a column and a collection to in(...), and returns the deleter for chaining. The method
 * names map to schema columns as follows: OwnerId methods use schema.characterId, TargetId methods
 * use schema.episode, Kind methods use schema.chatCount, and RecordId methods use schema.recordId.
 * The schema is fixed at construction, from either a caller-supplied schema or a
 * Timelines_Relation.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.Collection;

public class Timelines_Deleter extends Deleter<Timelines, Timelines_Deleter>
{
    /**
     * All four column groups are read from this field. A null here makes the first filter call
     * throw NullPointerException.
     */
    final Timelines_Schema schema;

    /**
     * The caller supplies the connection and the schema directly, unlike the relation constructor.
     */
    public Timelines_Deleter(OrmaConnection conn, Timelines_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema comes from relation.getSchema() and is the same object the relation holds.
     */
    public Timelines_Deleter(Timelines_Relation relation) {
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
    public Timelines_Schema getSchema() {
        return schema;
    }

    /**
     * The parameter is named characterId but carries the OwnerId value, and it is compared against
     * schema.characterId. Example: whereOwnerIdEquals(3) passes schema.characterId, "=" and 3.
     */
    public Timelines_Deleter whereOwnerIdEquals(int characterId) {
        return 		where(schema.characterId, "=", characterId);
    }

    public Timelines_Deleter whereOwnerIdNotEquals(int characterId) {
        return 		where(schema.characterId, "<>", characterId);
    }

    public Timelines_Deleter whereOwnerIdIn(@NonNull Collection<Integer> characterId) {
        // The flag is false in each In method and true in each NotIn method of this class. The
        // collection is passed on unchanged.
        return in(false, schema.characterId, characterId); 	}

    public Timelines_Deleter whereOwnerIdNotIn(@NonNull Collection<Integer> characterId) {
        return in(true, schema.characterId, characterId); 	}

    /**
     * Wraps the array with Arrays.asList and delegates to the Collection overload. No arguments
     * gives an empty list, and a null array throws NullPointerException.
     */
    public final Timelines_Deleter whereOwnerIdIn(@NonNull Integer... characterId) {
        return whereOwnerIdIn(Arrays.asList(characterId));
    }

    public final Timelines_Deleter whereOwnerIdNotIn(@NonNull Integer... characterId) {
        return whereOwnerIdNotIn(Arrays.asList(characterId));
    }
    public Timelines_Deleter whereOwnerIdLessThan(int characterId) {
        return 		where(schema.characterId, "<", characterId);
    }

    public Timelines_Deleter whereOwnerIdLessThanOrEqual(int characterId) {
        return 		where(schema.characterId, "<=", characterId);
    }

    public Timelines_Deleter whereOwnerIdGreaterThan(int characterId) {
        return 		where(schema.characterId, ">", characterId);
    }

    public Timelines_Deleter whereOwnerIdGreaterThanOrEqual(int characterId) {
        return 		where(schema.characterId, ">=", characterId);
    }

    /**
     * Every TargetId filter uses schema.episode. The In and NotIn forms come here, and the
     * comparisons appear later in the class.
     */
    public Timelines_Deleter whereTargetIdIn(@NonNull Collection<Integer> episode) {
        return in(false, schema.episode, episode); 	}

    public Timelines_Deleter whereTargetIdNotIn(@NonNull Collection<Integer> episode) {
        return in(true, schema.episode, episode); 	}

    public final Timelines_Deleter whereTargetIdIn(@NonNull Integer... episode) {
        return whereTargetIdIn(Arrays.asList(episode));
    }

    public final Timelines_Deleter whereTargetIdNotIn(@NonNull Integer... episode) {
        return whereTargetIdNotIn(Arrays.asList(episode));
    }
    /**
     * Every Kind filter uses schema.chatCount. In and NotIn are here, and the comparisons appear
     * further down.
     */
    public Timelines_Deleter whereKindIn(@NonNull Collection<Integer> chatCount) {
        return in(false, schema.chatCount, chatCount); 	}

    public Timelines_Deleter whereKindNotIn(@NonNull Collection<Integer> chatCount) {
        return in(true, schema.chatCount, chatCount); 	}

    public final Timelines_Deleter whereKindIn(@NonNull Integer... chatCount) {
        return whereKindIn(Arrays.asList(chatCount));
    }

    public final Timelines_Deleter whereKindNotIn(@NonNull Integer... chatCount) {
        return whereKindNotIn(Arrays.asList(chatCount));
    }
    public Timelines_Deleter whereTargetIdEquals(int episode) {
        return 		where(schema.episode, "=", episode);
    }

    public Timelines_Deleter whereTargetIdNotEquals(int episode) {
        return 		where(schema.episode, "<>", episode);
    }

    /**
     * RecordId filters use schema.recordId. This is the only group whose parameter name matches
     * its method name.
     */
    public Timelines_Deleter whereRecordIdIn(@NonNull Collection<Integer> recordId) {
        return in(false, schema.recordId, recordId); 	}

    public Timelines_Deleter whereRecordIdNotIn(@NonNull Collection<Integer> recordId) {
        return in(true, schema.recordId, recordId); 	}

    public final Timelines_Deleter whereRecordIdIn(@NonNull Integer... recordId) {
        return whereRecordIdIn(Arrays.asList(recordId));
    }

    public final Timelines_Deleter whereRecordIdNotIn(@NonNull Integer... recordId) {
        return whereRecordIdNotIn(Arrays.asList(recordId));
    }
    public Timelines_Deleter whereTargetIdLessThan(int episode) {
        return 		where(schema.episode, "<", episode);
    }

    public Timelines_Deleter whereTargetIdLessThanOrEqual(int episode) {
        return 		where(schema.episode, "<=", episode);
    }

    public Timelines_Deleter whereTargetIdGreaterThan(int episode) {
        return 		where(schema.episode, ">", episode);
    }

    public Timelines_Deleter whereTargetIdGreaterThanOrEqual(int episode) {
        return 		where(schema.episode, ">=", episode);
    }

    /**
     * Example: whereKindEquals(2) passes schema.chatCount, "=" and 2.
     */
    public Timelines_Deleter whereKindEquals(int chatCount) {
        return 		where(schema.chatCount, "=", chatCount);
    }

    public Timelines_Deleter whereKindNotEquals(int chatCount) {
        return 		where(schema.chatCount, "<>", chatCount);
    }

    public Timelines_Deleter whereKindLessThan(int chatCount) {
        return 		where(schema.chatCount, "<", chatCount);
    }

    public Timelines_Deleter whereKindLessThanOrEqual(int chatCount) {
        return 		where(schema.chatCount, "<=", chatCount);
    }

    public Timelines_Deleter whereKindGreaterThan(int chatCount) {
        return 		where(schema.chatCount, ">", chatCount);
    }

    public Timelines_Deleter whereKindGreaterThanOrEqual(int chatCount) {
        return 		where(schema.chatCount, ">=", chatCount);
    }

    /**
     * Example: whereRecordIdEquals(5) passes schema.recordId, "=" and 5. The remaining RecordId
     * methods change only the operator string.
     */
    public Timelines_Deleter whereRecordIdEquals(int recordId) {
        return 		where(schema.recordId, "=", recordId);
    }

    public Timelines_Deleter whereRecordIdNotEquals(int recordId) {
        return 		where(schema.recordId, "<>", recordId);
    }

    public Timelines_Deleter whereRecordIdLessThan(int recordId) {
        return 		where(schema.recordId, "<", recordId);
    }

    public Timelines_Deleter whereRecordIdLessThanOrEqual(int recordId) {
        return 		where(schema.recordId, "<=", recordId);
    }

    public Timelines_Deleter whereRecordIdGreaterThan(int recordId) {
        return 		where(schema.recordId, ">", recordId);
    }

    public Timelines_Deleter whereRecordIdGreaterThanOrEqual(int recordId) {
        return 		where(schema.recordId, ">=", recordId);
    }


}
