/*
 * Implements the talk-screen contract by handing each call to one or two DAOs or to one of two
 * helpers. Orma DAOs supply characters, scripts, replies, episodes, timelines and results. Realm
 * DAOs hold user states, episode histories, user timelines and reply and voice checks. saveLine,
 * saveProgress and saveFlags each make two DAO calls in order, user state first and episode
 * history second. Reply and voice deadlines are turned from relative seconds into absolute times
 * with DateTimeUtil.afterSeconds.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.RepliesDao;
import jp.co.norlerio.riaju.infra.dao.orma.ResultsDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public class TalkRepositoryImpl implements TalkRepository {
    /**
     * The first six fields are orma DAOs that this class only reads from; every direct write here
     * goes through the realm DAOs after them.
     */
    private final CharactersDao charactersDao;
    private final ScriptsDao scriptsDao;
    private final RepliesDao repliesDao;
    private final EpisodesDao episodesDao;
    private final TimelinesDao timelinesDao;
    private final ResultsDao resultsDao;
    private final CheckRepliesDao checkRepliesDao;
    private final CheckVoicesDao checkVoicesDao;
    private final UserStatesDao userStatesDao;
    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;
    private final UserTimelinesDao userTimelinesDao;
    /**
     * retryEpisode and afterShare forward wholly to these two helpers.
     */
    private final AfterShareUtil afterShareUtil;
    private final RetryEpisodeUtil retryEpisodeUtil;

    /**
     * Takes every collaborator from the caller; the class builds none itself and keeps no other
     * state.
     */
    public TalkRepositoryImpl(
		    CharactersDao charactersDao,
		    ScriptsDao scriptsDao,
		    RepliesDao repliesDao,
		    EpisodesDao episodesDao,
		    TimelinesDao timelinesDao,
		    ResultsDao resultsDao,
		    CheckRepliesDao checkRepliesDao,
		    CheckVoicesDao checkVoicesDao,
		    UserStatesDao userStatesDao,
		    UserEpisodeHistoriesDao userEpisodeHistoriesDao,
		    UserTimelinesDao userTimelinesDao,
		    AfterShareUtil afterShareUtil,
		    RetryEpisodeUtil retryEpisodeUtil
    ) {
        this.charactersDao = charactersDao;
        this.scriptsDao = scriptsDao;
        this.repliesDao = repliesDao;
        this.episodesDao = episodesDao;
        this.timelinesDao = timelinesDao;
        this.resultsDao = resultsDao;
        this.checkRepliesDao = checkRepliesDao;
        this.checkVoicesDao = checkVoicesDao;
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.userTimelinesDao = userTimelinesDao;
        this.afterShareUtil = afterShareUtil;
        this.retryEpisodeUtil = retryEpisodeUtil;
    }

    @Override
    public UserStates getUserState(int characterId) {
        // Returns whatever the realm DAO gives for the character, with no fallback when nothing is
        // stored.
        return userStatesDao.findByCharacterId(characterId);
    }

    @Override
    public UserEpisodeHistories getEpisodeHistory(int characterId, int episodeId) {
        return userEpisodeHistoriesDao.findHistory(characterId, episodeId);
    }

    @Override
    public void noOp(int characterId, int episode) {
        // no operation
    }

    @Override
    public Map<Integer, String> getScripts(int characterId, int episode) {
        return scriptsDao.mapTextByKey(characterId, episode);
    }

    @Override
    public Map<Integer, Characters> getCharacters() {
        return charactersDao.mapByFlag();
    }

    @Override
    public int getCharacterCount() {
        return charactersDao.count();
    }

    @Override
    public boolean hasTimeline(int characterId, int episode, int chatCount) {
        return timelinesDao.exists(characterId, episode, chatCount);
    }

    @Override
    public void saveTimeline(int characterId, int episode, int chatCount, String timelineText) {
        // Finds the orma timeline row for the three keys and passes it with the text to the realm
        // user-timeline DAO; hasTimeline checks the same keys, so calling it first confirms the
        // row exists.
        userTimelinesDao.saveTimeline(timelinesDao.findOne(characterId, episode, chatCount), timelineText);
    }

    @Override
    public List<Replies> getReplies(int characterId, int episode, int chatCount) {
        return repliesDao.findAll(characterId, episode, chatCount);
    }

    @Override
    public void saveLine(int characterId, int episode, String word) {
        // Two writes in order: first the user-state flag for this character, then the line into
        // this episode's history.
        userStatesDao.markStampSent(characterId);
        userEpisodeHistoriesDao.saveEpisodeLine(characterId, episode, word);
    }

    /**
     * Stores an absolute deadline; for example, delaySeconds 3 at 10:00:00 stores 10:00:03.
     */
    @Override
    public void saveCheckReply(int characterId, int delaySeconds) {
        checkRepliesDao.updateReplies(characterId, DateTimeUtil.afterSeconds(delaySeconds));
    }

    @Override
    public void saveProgress(int characterId, int episode, int storyProgressDelta, int resultCode, String message, String rawText) {
        // The message goes onto the user state, while the delta, result code and raw text go into
        // this episode's history; the delta is passed on unchanged, so any accumulation is left to
        // addEpisodeProgress.
        userStatesDao.setPlainMessage(characterId, message);
        userEpisodeHistoriesDao.addEpisodeProgress(characterId, episode, storyProgressDelta, resultCode, rawText);
    }

    @Override
    public void saveFlags(int characterId, int episode, boolean isPerfectComplete, int resultCode, String rawText) {
        // setPhoneInvitation takes only the character id, so the flags, result code and raw text
        // reach only the episode history.
        userStatesDao.setPhoneInvitation(characterId);
        userEpisodeHistoriesDao.saveEpisodeFlags(characterId, episode, isPerfectComplete, resultCode, rawText);
    }

    /**
     * Deadline is now plus delaySeconds, as in saveCheckReply; voiceId is stored alongside it.
     */
    @Override
    public void saveCheckVoice(int characterId, int voiceId, int delaySeconds) {
        checkVoicesDao.saveVoice(characterId, voiceId, DateTimeUtil.afterSeconds(delaySeconds));
    }

    @Override
    public boolean isVoiceChecked(int characterId) {
        // True when any voice check is stored for the character; the voice id saved by
        // saveCheckVoice plays no part in this query.
        return checkVoicesDao.exists(characterId);
    }

    @Override
    public boolean hasEpisode(int characterId, int episode, int totalScore) {
        // All three values go to EpisodesDao.matches, so the answer depends on the total score and
        // not only on the episode number.
        return episodesDao.matches(characterId, episode, totalScore);
    }

    /**
     * The episode argument is ignored; only the bad-end state of the character is set.
     */
    @Override
    public void clearUserEpisode(int characterId, int episode) {
        userStatesDao.setBadEnd(characterId);
    }

    /**
     * Label and description come from two separate queries on the same character and episode keys.
     */
    @Override
    public String getResultText(int characterId, int episode) {
        return resultsDao.findLabel(characterId, episode);
    }

    @Override
    public String getResultDetail(int characterId, int episode) {
        return resultsDao.findDescription(characterId, episode);
    }

    @Override
    public void retryEpisode(int characterId, int episode) {
        // All retry work happens in RetryEpisodeUtil; this class makes no state change of its own
        // here.
        retryEpisodeUtil.retryEpisode(characterId, episode);
    }

    @Override
    public void resetUserState(int characterId) {
        // Works through the same DAO whose countNewTalks backs TabRepositoryImpl.getStateCount.
        userStatesDao.clearNewTalk(characterId);
    }

    @Override
    public void afterShare(int characterId, int episode) {
        // All post-share work happens in AfterShareUtil.
        afterShareUtil.handleAfterShare(characterId, episode);
    }

    @Override
    public String getEpisodeText(int characterId, int episode) {
        // The title comes from the orma episode table, whereas getResultText reads the results
        // table.
        return episodesDao.findTitle(characterId, episode);
    }
}
