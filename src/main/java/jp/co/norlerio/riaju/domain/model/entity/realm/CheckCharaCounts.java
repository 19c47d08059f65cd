package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * One row per character: character_id is the Realm primary key, so two rows for the same character
 * cannot be stored together.
 */
public class CheckCharaCounts extends RealmObject {
    @PrimaryKey
    public int character_id;

    /**
     * id and estimated_time are indexed for lookups, but neither has to be unique.
     */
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
