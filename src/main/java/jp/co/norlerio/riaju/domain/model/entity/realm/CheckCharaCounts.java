package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * One row per character (the DAO reuses a character's row); id is the Realm primary key.
 */
public class CheckCharaCounts extends RealmObject {
    @Index
    public int character_id;

    /**
     * id is the unique key given by RealmUtil.a.
     */
    @PrimaryKey
    public long id;

    @Index
    public long estimated_time;

    public int getCharacterId() {
        return character_id;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEstimatedTime() {
        return estimated_time;
    }

    public void setEstimatedTime(long estimated_time) {
        this.estimated_time = estimated_time;
    }

    public long getId() {
        return id;
    }
}
