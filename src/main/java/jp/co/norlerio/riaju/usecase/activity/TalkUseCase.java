/*
 * Contract for the talk screen's use case. It groups calls that load a character's conversation,
 * send words and stamps, and report story state such as episode, progress, bad end and completion.
 * It also schedules reply and voice checks, stops polling and builds share and result text.
 * createIntent and createSlideAnimation return an Intent and a TranslateAnimation, so
 * implementations depend on the Android framework.
 */
package jp.co.norlerio.riaju.usecase.activity;

import android.content.Context;
import android.content.Intent;
import android.view.animation.TranslateAnimation;

import java.util.List;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;

public interface TalkUseCase {
    void noOp();

    int getEpisode();

    Intent createIntent(Context context, String title);

    TranslateAnimation createSlideAnimation(float height);

    void load(int characterId);

    void sendWord(int score, String message);

    void saveTimeline(String timelineText);

    void setReplyText(boolean isPerfectComplete, String message);

    int getStampKey(int viewId);

    boolean hasGroupTalk();

    boolean canReply();

    boolean isFullScore(int score);

    Characters getCharacter(int newLastId);

    boolean isCallAwaited();

    boolean isNextVoice();

    int getNextVoiceId();

    void saveCheckReply(int delaySeconds);

    boolean isShareLine();

    void saveCheckVoice(int delaySeconds);

    int getShareImageResId();

    void sendStamp(int stampKey);

    boolean hasStamp();

    void refresh();

    boolean isBadEnd();

    boolean isComplete();

    int getStoryProgress();

    void stopStatePolling();

    void stopPolling();

    boolean hasTimeline();

    boolean isVoiceChecked();

    List<ChatHistory> getHistory();

    int getCharacterCount();

    List<Replies> getReplies();

    String getShareText();

    String getResultText();

    String getResultDetail();

    void setBadEnd();

    void retryEpisode();

    void afterShare();

    void clearNewTalk();
}
