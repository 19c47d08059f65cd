/*
 * Persists one row per id recording a character's episode: the episode number, the is_woman value,
 * a chat count, a score, int read and completion markers and the chat history text. Several
 * setters and getters use names that differ from the columns they touch, so the Fields constants,
 * not the accessor names, give the real column names for queries. toString prints every persisted
 * column, one per line.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class UserEpisodeHistories extends RealmObject {
    @PrimaryKey
    public int id;

    @Index
    public int character_id;

    @Index
    public int is_woman;

    /**
     * One of four separate single-column indexes, with character_id, is_woman and chat_count, that
     * serve equality queries.
     */
    @Index
    public int episode;

    @Index
    public int chat_count;

    /**
     * Not indexed; read and written only through getStoryProgress and setStoryProgress.
     */
    public int score;

    public int is_read;
    public int is_first_challenge;
    public int is_complete;
    public int is_perfect_complete;

    /**
     * Written through setRawText and read through getChatHistory.
     */
    public String chat_history;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the text in chat_history; no setter is named after that column.
     */
    public void setRawText(String chat_history) {
        this.chat_history = chat_history;
    }

    public int getCharacterId() {
        return character_id;
    }

    public int getIsWoman() {
        return is_woman;
    }

    public int getEpisode() {
        return episode;
    }

    public int getChatCount() {
        return chat_count;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setIsWoman(int is_woman) {
        this.is_woman = is_woman;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    /**
     * Writes chat_count, which getChatCount reads back.
     */
    public void setStoryStatus(int chat_count) {
        this.chat_count = chat_count;
    }

    public void setStoryProgress(int score) {
        this.score = score;
    }

    public int getStoryProgress() {
        return score;
    }

    public void setIsRead(int is_read) {
        this.is_read = is_read;
    }

    public int getIsRead() {
        return is_read;
    }

    public void setIsFirstChallenge(int is_first_challenge) {
        this.is_first_challenge = is_first_challenge;
    }

    public void setIsComplete(int is_complete) {
        this.is_complete = is_complete;
    }

    public void setIsPerfectComplete(int is_perfect_complete){
        this.is_perfect_complete = is_perfect_complete;
    }

    public int getIsFirstChallenge() {
        return is_first_challenge;
    }

    public int getIsComplete() {
        return is_complete;
    }

    public int getIsPerfectComplete(){
        return is_perfect_complete;
    }

    public String getChatHistory(){
        return chat_history;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Uses the platform line separator, so lines end in \n or \r\n depending on the system.
        final String LF = System.getProperty("line.separator");
        sb.append("id = ").append(getId()).append(LF);
        sb.append("character_id = ").append(getCharacterId()).append(LF);
        sb.append("is_woman = ").append(getIsWoman()).append(LF);
        sb.append("episode = ").append(getEpisode()).append(LF);
        sb.append("chat_count = ").append(getChatCount()).append(LF);
        sb.append("score = ").append(getStoryProgress()).append(LF);
        sb.append("is_read = ").append(getIsRead()).append(LF);
        sb.append("is_first_challenge = ").append(getIsFirstChallenge()).append(LF);
        sb.append("is_complete = ").append(getIsComplete()).append(LF);
        sb.append("is_perfect_complete = ").append(getIsPerfectComplete()).append(LF);
        // chat_history is appended whole, so a long history makes this string long; a null history
        // prints as the text null.
        sb.append("chat_history = ").append(getChatHistory()).append(LF);
        return sb.toString();
    }
}
