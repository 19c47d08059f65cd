/*
 * Realm row tying a character to a voice_id, an estimated_time and an is_woman value, each read
 * and written through plain accessors.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Keyed by id; the DAO keeps one voice record per character. Note that voice_id is a
 * long while id is an int.
 */
public class CheckVoices extends RealmObject {
    @Index
    public int character_id;

    @Index
    public long voice_id;

    @Index
    public long estimated_time;

    /**
     * CheckCharaCounts and CheckReplies key on a long, but this key is an int, so ids beyond the
     * int range cannot be stored here.
     */
    @PrimaryKey
    public int id;

    public int is_woman;

    public int getCharacterId() {
        return character_id;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setVoiceId(long voice_id) {
        this.voice_id = voice_id;
    }

    public void setEstimatedTime(long estimated_time) {
        this.estimated_time = estimated_time;
    }

    public long getEstimatedTime() {
        return estimated_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsWoman() {
        return is_woman;
    }

    public void setIsWoman(int is_woman) {
        this.is_woman = is_woman;
    }

    public long getVoiceId() {
        return voice_id;
    }
}
