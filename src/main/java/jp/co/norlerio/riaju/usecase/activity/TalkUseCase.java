package jp.co.norlerio.riaju.usecase.activity;

import android.content.Context;
import android.content.Intent;
import android.view.animation.TranslateAnimation;

import java.util.List;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;

/**
 * Implementations also build framework objects (createIntent, createSlideAnimation), so this
 * contract depends on the Android view and Intent classes.
 */
public interface TalkUseCase {
    void resetTalk();

    int getPosition();

    Intent createIntent(Context context, String title);

    TranslateAnimation createSlideAnimation(float height);

    void scrollTo(int offset);

    void sendWord(int stampMax, String charaName);

    void sendText(String text);

    void setReplyText(boolean isSetReply, String charaName);

    int getCharaIndex(int characterId);

    boolean isLoading();

    boolean canReply();

    boolean isMine(int characterId);

    /**
     * The argument is an int id passed through as given, despite the parameter name.
     */
    Characters getCharacter(int newLastId);

    boolean hasMore();

    boolean isFollowUpReply();

    int getLastId();

    void setLastId(int lastId);

    boolean isEmpty();

    void markRead(int id);

    int getUnreadCount();

    void setUnreadCount(int unreadCount);

    boolean hasStamp();

    void refresh();

    boolean isSending();

    boolean isEnabled();

    int getStatus();

    void stopStatePolling();

    void stopPolling();

    boolean isAutoScroll();

    boolean isFirst();

    List<ChatHistory> getHistory();

    int getTotal();

    List<Replies> getReplies();

    String getSpeaker();

    String getBody();

    String getTitle();

    void loadMore();

    void clearInput();

    void afterShare();

    void resume();
}
