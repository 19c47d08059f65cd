/*
 * Drives the talk screen for one character. load() reads the user state, the current episode's
 * history, its script lines and all characters from the repository, then attaches Realm change
 * listeners to the state and the history. Most queries check the script line at replyId, or the
 * one after it, against tags through ChatHistoryUtil. The send methods append to the chat history
 * and pass it to the repository. When the stored history changes, onEpisodeHistoriesChanged
 * recomputes replyId and posts an UpdateObserverEvent on EventBus. load() must run before any
 * other method, and stopPolling() detaches both listeners.
 */
package jp.co.norlerio.riaju.usecase.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import io.realm.RealmChangeListener;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.CheckHasApp;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.event.UpdateObserverEvent;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.presentation.adapter.TalkAdapter;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * トーク画面のUseCase実装
 */
public class TalkUseCaseImpl implements TalkUseCase {

    private final TalkRepository talkRepository;

    private final ChatHistoryUtil chatHistoryUtil;

    private final RobotCheckUtil robotCheckUtil;

    /**
     * Every character keyed by id, filled in load(); getCharacter gives null for an id not in the
     * map.
     */
    private Map<Integer, Characters> charactersById;

    private int characterId;

    private UserStates userStates;

    /**
     * Episode number read from UserStates in load(); it is the turn key for every repository call
     * and for the turn 2/4 rule in hasStamp.
     */
    private int turnCount;

    private UserEpisodeHistories episodeHistories;

    /**
     * Index of the next chat entry, from nextChatCount over the stored history; it picks the
     * current script line (replyId) and the next one (replyId + 1).
     */
    private int replyId;

    /**
     * This episode's script lines keyed by index; lookups at replyId drive canReply, isShareLine
     * and the voice methods.
     */
    private Map<Integer, String> messagesByIndex;

    /**
     * Set by refresh() and cleared when onEpisodeHistoriesChanged uses it, so one later history
     * change posts an event whatever the other conditions are.
     */
    private boolean forceUpdate;

    /**
     * Kept so the stop methods can remove the same listener instance; null until load() runs,
     * which they check.
     */
    private RealmChangeListener<UserStates> userStatesListener;

    private RealmChangeListener<UserEpisodeHistories> episodeListener;

    public TalkUseCaseImpl(TalkRepository talkRepository,
                           ChatHistoryUtil chatHistoryUtil,
                           RobotCheckUtil robotCheckUtil) {
        this.talkRepository = talkRepository;
        this.chatHistoryUtil = chatHistoryUtil;
        this.robotCheckUtil = robotCheckUtil;
    }

    @Override
    public void load(int characterId) {

        this.characterId = characterId;
        // Order matters: the episode number comes from the user state, the history and script need
        // that episode, and replyId needs the history.
        userStates = talkRepository.getUserState(characterId);
        turnCount = userStates.getEpisode();
        episodeHistories = talkRepository.getEpisodeHistory(characterId, turnCount);
        replyId = chatHistoryUtil.nextChatCount(episodeHistories.getChatHistory());
        messagesByIndex = talkRepository.getScripts(characterId, turnCount);
        charactersById = talkRepository.getCharacters();
        // Listeners capture characterId, so later callbacks keep this character even when the entity
        // reports another character_id.
        userStatesListener = (changed) -> onUserStatesChanged(characterId, changed);
        episodeListener = (changed) -> onEpisodeHistoriesChanged(characterId, changed);
        // Listeners are attached only after every field they read has been set.
        userStates.addChangeListener(userStatesListener);
        episodeHistories.addChangeListener(episodeListener);
        // Static flag shared with TalkAdapter: true when this episode's history has is_read equal
        // to 1.
        TalkAdapter.hasUnread = 1 == episodeHistories.getIsRead();
        robotCheckUtil.processReplies();
    }

    /**
     * Runs on each user-state change, with index being the character id captured in load(). It
     * reads the held userStates and episodeHistories fields, not the changed argument. A voice
     * check runs only while a call is flagged, the episode is incomplete and the episode number is
     * even: episode 4 gives 4 % 2 == 0 and calls processVoiceById, episode 3 does not.
     */
    void onUserStatesChanged(int index, UserStates changed) {
        if(1 == userStates.getIsTelephone() && 0 == episodeHistories.getIsComplete()) {
            Timber.d("Robot update list 電話チェック");
            if((userStates.getEpisode() % 2) == 0) {
                robotCheckUtil.processVoiceById(index);
            }
        }
    }

    /**
     * Runs on each history change. By Java precedence the test is forceUpdate || (!canReply() &&
     * (newly read || new talk || bad end)). So a pending refresh always posts, and otherwise
     * nothing is posted while the current script line still takes a reply.
     */
    void onEpisodeHistoriesChanged(int index, UserEpisodeHistories changed) {
        Timber.i("Robot ChangeListener character_id %d is_read %d name %s", episodeHistories.getCharacterId(), episodeHistories.getIsRead(), CharacterUtil.getKanjiName(episodeHistories.getCharacterId()));
        if (forceUpdate || !canReply() && (!TalkAdapter.hasUnread && 1 == episodeHistories.getIsRead() || 1 == userStates.getNewTalk() || 1 == userStates.getIsBadEnd())) {
            // Cleared before posting, so one refresh() yields a single forced event.
            forceUpdate = false;
            UpdateObserverEvent event = new UpdateObserverEvent();
            // A change that finds the history read while hasUnread is false only sets that flag
            // and posts a read event; the user and stamp fields stay false.
            if (!TalkAdapter.hasUnread && 1 == episodeHistories.getIsRead()) {
                TalkAdapter.hasUnread = true;
                event.isRead = true;
            } else {
                boolean isReply = 1 == userStates.getNewTalk();
                Timber.d("Robot update list %sの返信", isReply ? getCharacter(index).name : "ユーザー");
                Timber.d("Robot update list UserEpisodeHistories 本来のcharacter_id %d %s    character_id %d %s", index, CharacterUtil.getKanjiName(index), episodeHistories.getCharacterId(), CharacterUtil.getKanjiName(episodeHistories.getCharacterId()));
                TalkAdapter.hasUnread = 1 == episodeHistories.getIsRead();
                TalkAdapter.showTimestamps = true;
                // replyId moves on here, so after sendWord or setReplyText the script position
                // advances only when the saved history comes back through this listener.
                replyId = chatHistoryUtil.nextChatCount(episodeHistories.getChatHistory());
                ChatHistory lastHistory = chatHistoryUtil.lastHistory(episodeHistories.getChatHistory());
                // Only a last entry that is both a user entry and a chat entry marks the event as
                // the user's; is_stamp then tells a stamp from text.
                if (lastHistory.is_user && lastHistory.is_chat) {
                    event.isUser = true;
                    event.isStamp = lastHistory.is_stamp;
                }
            }
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public int getEpisode() {
        return turnCount;
    }

    /**
     * The script line at replyId, or the text "null" when the map has no such index, so the tag
     * checks always get a non-null string.
     */
    private String getCurrentMessage() {
        String message = messagesByIndex.get(replyId);
        return (message == null ? "null" : message);
    }

    /**
     * Same lookup for the line after the current one.
     */
    private String getNextMessage() {
        String message = messagesByIndex.get(replyId + 1);
        return (message == null ? "null" : message);
    }

    @Override
    public void refresh() {
        forceUpdate = true;
    }

    @Override
    public boolean hasGroupTalk() {
        boolean flag = false;
        // isGroupTag runs on every entry because it sits left of ||; the result is true if any
        // line carries the group tag, and false for an empty script.
        for (Map.Entry<Integer, String> entry : messagesByIndex.entrySet()) {
            flag = chatHistoryUtil.isGroupTag(entry.getValue()) || flag;
        }
        return flag;
    }

    @Override
    public Characters getCharacter(int index) {
        return charactersById.get(index);
    }

    @Override
    public boolean canReply() {
        return chatHistoryUtil.isReplyTag(getCurrentMessage()) && 1 != userStates.getIsBadEnd();
    }

    @Override
    public boolean isCallAwaited() {
        // A call is awaited when the repository already holds a voice check for this character or
        // the next script line is a voice tag.
        return (isVoiceChecked() || chatHistoryUtil.isVoiceTag(getNextMessage()));
    }

    @Override
    public boolean isNextVoice() {
        return chatHistoryUtil.isVoiceTag(getNextMessage());
    }

    @Override
    public int getNextVoiceId() {
        return chatHistoryUtil.parseDigits(getNextMessage());
    }

    @Override
    public boolean isShareLine() {
        return chatHistoryUtil.isShareTag(getCurrentMessage());
    }

    @Override
    public int getShareImageResId() {
        // The drawable is named by the second field of the current share line and resolved through
        // ResourceUtil.
        return ResourceUtil.getDrawableResId(chatHistoryUtil.parseSecondField(getCurrentMessage()));
    }

    /**
     * Turns 2 and 4 show stamps only once isCallAwaited() is false. Every turn also needs input
     * disabled, a last user text, and available stamps.
     */
    @Override
    public boolean hasStamp() {
        // Short-circuit: isCallAwaited() is evaluated only on turns 2 and 4.
        return (((2 != turnCount && 4 != turnCount) || !isCallAwaited())
                && 0 == userStates.getIsComplete() && chatHistoryUtil.isLastUserText(episodeHistories.getChatHistory()))
                && StampUtil.hasStamps();
    }

    @Override
    public boolean isBadEnd() {
        return 1 == userStates.getIsBadEnd();
    }

    @Override
    public boolean isComplete() {
        return 1 == userStates.getIsComplete();
    }

    @Override
    public int getStoryProgress() {
        return episodeHistories.getStoryProgress();
    }

    @Override
    public void stopStatePolling() {
        // Removes only the user-state listener; the history listener keeps posting until
        // stopPolling().
        if (userStatesListener != null) {
            userStates.removeChangeListener(userStatesListener);
        }
    }

    @Override
    public void stopPolling() {
        if (userStatesListener != null) {
            userStates.removeChangeListener(userStatesListener);
        }
        if (episodeListener != null) {
            episodeHistories.removeChangeListener(episodeListener);
        }
    }

    @Override
    public int getStampKey(int viewId) {
        // Maps the eight stamp button ids to keys 1 to 8, e.g. R.id.stamp_3 gives 3; any other
        // view id gives -1.
        int id = -1;

        switch (viewId) {
            case R.id.stamp_1:
                id = 1;
                break;
            case R.id.stamp_2:
                id = 2;
                break;
            case R.id.stamp_3:
                id = 3;
                break;
            case R.id.stamp_4:
                id = 4;
                break;
            case R.id.stamp_5:
                id = 5;
                break;
            case R.id.stamp_6:
                id = 6;
                break;
            case R.id.stamp_7:
                id = 7;
                break;
            case R.id.stamp_8:
                id = 8;
                break;
            default:
                break;
        }

        return id;
    }

    @Override
    public TranslateAnimation createSlideAnimation(float dy) {
        // Moves the view only vertically, by dy pixels (ABSOLUTE) from where it sits; e.g. dy =
        // 100 ends 100 px lower.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, dy);
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    @Override
    public Intent createIntent(Context context, String body) {
        return createLineIntent(context, body);
    }

    /** The LINE share intent for the text, or null (after a toast) when LINE is missing or fails. */
    public static Intent createLineIntent(Context context, String body) {
        Intent intent = null;
        // LINEがインストールされていたら
        if(CheckHasApp.isAppInstalled(context, "jp.naver.line.android")) {
            try {
                String encode_text = URLEncoder.encode(body, "utf-8");
                Timber.d(encode_text);
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("line://msg/text/" + encode_text);
                intent.setData(uri);
            } catch (Exception e) {
                ShowToast.showMessage("LINEをご使用になれません");
                BugReporter.logThrowable(e);
                intent = null;
            }
        } else {
            ShowToast.showMessage("LINEがインストールされていません");
        }
        return intent;
    }

    @Override
    public boolean hasTimeline() {
        return talkRepository.hasTimeline(characterId, turnCount, replyId);
    }

    @Override
    public List<ChatHistory> getHistory() {
        return chatHistoryUtil.getChatOnlyHistories(episodeHistories.getChatHistory());
    }

    @Override
    public boolean isVoiceChecked() {
        return talkRepository.isVoiceChecked(characterId);
    }

    @Override
    public boolean isFullScore(int score) {
        return talkRepository.hasEpisode(characterId, turnCount, score);
    }

    @Override
    public int getCharacterCount() {
        return talkRepository.getCharacterCount();
    }

    @Override
    public List<Replies> getReplies() {
        List<Replies> repliesList = talkRepository.getReplies(characterId, turnCount, replyId);
        // Collections.shuffle reorders the repository's list in place, so that list must be
        // modifiable; the choices come back in a new random order on each call.
        Collections.shuffle(repliesList);
        return repliesList;
    }

    @Override
    public String getResultText() {
        return talkRepository.getResultText(characterId, turnCount);
    }

    @Override
    public String getResultDetail() {
        return talkRepository.getResultDetail(characterId, turnCount);
    }

    @Override
    public String getShareText() {
        // The regex matches a literal backslash followed by n, so stored text a\nb (backslash, n)
        // becomes a, a line separator, b.
        return talkRepository.getEpisodeText(characterId, turnCount).replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    @Override
    public void saveTimeline(String timelineText) {
        talkRepository.saveTimeline(characterId, turnCount, replyId, timelineText);
    }

    @Override
    public void saveCheckReply(int delaySeconds) {
        talkRepository.saveCheckReply(characterId, delaySeconds);
    }

    @Override
    public void saveCheckVoice(int delaySeconds) {
        // Saves the voice id parsed from the next script line, due delaySeconds from now.
        talkRepository.saveCheckVoice(characterId, getNextVoiceId(), delaySeconds);
    }

    @Override
    public void sendStamp(int stampKey) {
        // The stamp is appended to the stored history, and the whole history string is saved for
        // this turn.
        talkRepository.saveLine(characterId, turnCount, chatHistoryUtil.appendUserStamp(stampKey, episodeHistories.getChatHistory()));
    }

    @Override
    public void sendWord(int score, String message) {
        // The message becomes a new user entry numbered with the next chat count; saveProgress
        // stores it with the score. replyId is not changed here.
        int chatCount = chatHistoryUtil.nextChatCount(episodeHistories.getChatHistory());
        String history = chatHistoryUtil.appendHistory(episodeHistories.getChatHistory(), ChatHistory.createUserReply(chatCount, message));
        talkRepository.saveProgress(characterId, turnCount, score, chatCount, message, history);
    }

    @Override
    public void setReplyText(boolean isPerfectComplete, String message) {
        // Builds the history the same way as sendWord, but saves it with the perfect-complete flag
        // instead of a score.
        int chatCount = chatHistoryUtil.nextChatCount(episodeHistories.getChatHistory());
        String history = chatHistoryUtil.appendHistory(episodeHistories.getChatHistory(), ChatHistory.createUserReply(chatCount, message));
        talkRepository.saveFlags(characterId, turnCount, isPerfectComplete, chatCount, history);
    }

    @Override
    public void afterShare() {
        talkRepository.afterShare(characterId, turnCount);
    }

    @Override
    public void retryEpisode() {
        talkRepository.retryEpisode(characterId, turnCount);
    }

    @Override
    public void clearNewTalk() {
        talkRepository.resetUserState(characterId);
    }

    @Override
    public void setBadEnd() {
        talkRepository.clearUserEpisode(characterId, turnCount);
    }

    @Override
    public void noOp() {
        talkRepository.noOp(characterId, turnCount);
    }

}
