package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Same shape as CheckCharaCounts. It is keyed by character_id, so there is at most one row per
 * character, and id and estimated_time are indexed.
 */
public class CheckReplies  extends RealmObject {
    @PrimaryKey
    public int character_id;

    @Index
    public long id;

    @Index
    public int estimated_time;

    public int getCharacter_id() {
        return character_id;
    }

    public void setCharacter_id(int character_id) {
        this.character_id = character_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEstimated_time() {
        return estimated_time;
    }

    public void setEstimated_time(int estimated_time) {
        this.estimated_time = estimated_time;
    }

    public long getId() {
        return id;
    }
}
