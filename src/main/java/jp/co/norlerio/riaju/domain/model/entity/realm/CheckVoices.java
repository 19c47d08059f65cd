package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Keyed by character_id, so only one voice record per character is kept. Note that voice_id is a
 * long while id is an int.
 */
public class CheckVoices extends RealmObject {
    @PrimaryKey
    public int character_id;

    @Index
    public long voice_id;

    @Index
    public int estimated_time;

    @Index
    public int id;

    /**
     * is_woman is stored but not indexed, unlike the other columns.
     */
    public int is_woman;

    public int getCharacter_id() {
        return character_id;
    }

    public void setCharacter_id(int character_id) {
        this.character_id = character_id;
    }

    public void setVoice_id(long voice_id) {
        this.voice_id = voice_id;
    }

    public void setEstimated_time(int estimated_time) {
        this.estimated_time = estimated_time;
    }

    public int getEstimated_time() {
        return estimated_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_woman() {
        return is_woman;
    }

    public void setIs_woman(int is_woman) {
        this.is_woman = is_woman;
    }

    public long getVoice_id() {
        return voice_id;
    }
}
