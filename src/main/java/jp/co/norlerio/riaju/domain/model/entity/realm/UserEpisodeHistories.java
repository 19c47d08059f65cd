package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * One row per history id. Several rows may share character_id, is_woman and episode, since those
 * are only indexed and not unique.
 */
public class UserEpisodeHistories extends RealmObject {
    @PrimaryKey
    public int id;

    @Index
    public int character_id;

    @Index
    public int is_woman;

    @Index
    public int episode;

    @Index
    public int chat_count;

    /**
     * score and the is_* flags are plain ints with no range check here.
     */
    public int score;

    public int is_read;
    public int is_first_challenge;
    public int is_complete;
    public int is_perfect_complete;

    /**
     * The whole chat history is kept as one string. It is null until set.
     */
    public String chat_history;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChat_history(String chat_history) {
        this.chat_history = chat_history;
    }

    public int getCharacter_id() {
        return character_id;
    }

    public int getIs_woman() {
        return is_woman;
    }

    public int getEpisode() {
        return episode;
    }

    public int getChat_count() {
        return chat_count;
    }

    public void setCharacter_id(int character_id) {
        this.character_id = character_id;
    }

    public void setIs_woman(int is_woman) {
        this.is_woman = is_woman;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setChat_count(int chat_count) {
        this.chat_count = chat_count;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_first_challenge(int is_first_challenge) {
        this.is_first_challenge = is_first_challenge;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_perfect_complete(int is_perfect_complete){
        this.is_perfect_complete = is_perfect_complete;
    }

    public int getIs_first_challenge() {
        return is_first_challenge;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public int getIs_perfect_complete(){
        return is_perfect_complete;
    }

    public String getChat_history(){
        return chat_history;
    }

    /**
     * Lists every stored column on its own line, using the platform line separator. chat_history
     * is printed in full, and a null value prints as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        final String LF = System.getProperty("line.separator");
        sb.append("id = ").append(getId()).append(LF);
        sb.append("character_id = ").append(getCharacter_id()).append(LF);
        sb.append("is_woman = ").append(getIs_woman()).append(LF);
        sb.append("episode = ").append(getEpisode()).append(LF);
        sb.append("chat_count = ").append(getChat_count()).append(LF);
        sb.append("score = ").append(getScore()).append(LF);
        sb.append("is_read = ").append(getIs_read()).append(LF);
        sb.append("is_first_challenge = ").append(getIs_first_challenge()).append(LF);
        sb.append("is_complete = ").append(getIs_complete()).append(LF);
        sb.append("is_perfect_complete = ").append(getIs_perfect_complete()).append(LF);
        sb.append("chat_history = ").append(getChat_history()).append(LF);
        return sb.toString();
    }
}
