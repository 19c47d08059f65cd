/*
 * Persists one timeline entry per id for a character: the word text, an image name with a
 * has_image value, chat count, episode, is_woman and two long time values, timestamp and date. The
 * @Ignore fields characterName and title are set by create, which builds a non-persisted entry
 * rather than a stored row. equals and hashCode both use id alone.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class UserTimelines extends RealmObject {
    @PrimaryKey
    public int id;

    @Index
    public int character_id;

    public long timestamp;

    public int is_woman;

    @Index
    public long date;

    public String word;

    public String image_name;

    public int has_image;

    @Index
    public int chat_count;

    @Index
    public int episode;

    @Ignore
    public String characterName;

    @Ignore
    public String title;

    public UserTimelines() {
    }

    /**
     * Compares ids only, with an unchecked cast, so the argument must be a non-null UserTimelines;
     * every object from create has id -11111 and equals every other one.
     */
    @Override
    public boolean equals(Object timeline) {
        return ((UserTimelines) timeline).getId() == this.getId();
    }

    @Override
    public int hashCode() {
        return this.getId();
    }

    public UserTimelines(String characterName, String title) {
        // Fixed negative id shared by every object this constructor builds, so they all hash to
        // -11111.
        this.id = -11111;
        this.characterName = characterName;
        this.title = title;
    }

    public static UserTimelines create(String characterName, String title) {
        return new UserTimelines(characterName, title);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setImageName(String image_name) {
        this.image_name = image_name;
    }

    public int getCharacterId() {
        return character_id;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setIsWoman(int is_woman) {
        this.is_woman = is_woman;
    }

    public int getChatCount() {
        return chat_count;
    }

    public void setChatCount(int chat_count) {
        this.chat_count = chat_count;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Reads the indexed date column, which is kept apart from timestamp.
     */
    public long getCreatedAt() {
        return date;
    }

    public void setCreatedAt(long date) {
        this.date = date;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setHasImage(int has_image) {
        this.has_image = has_image;
    }

    public int getHasImage() {
        return has_image;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getImageName() {
        return image_name;
    }

    public int getIsWoman() {
        return is_woman;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public String getWord() {
        return word;
    }
}
