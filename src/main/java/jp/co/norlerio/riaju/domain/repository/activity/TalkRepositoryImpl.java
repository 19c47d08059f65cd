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

/**
 * Talk screen data spread over Orma master tables and Realm user tables; methods mostly pass
 * through to one DAO.
 */
public class TalkRepositoryImpl implements TalkRepository {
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
    private final AfterShareUtil afterShareUtil;
    private final RetryEpisodeUtil retryEpisodeUtil;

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
        return userStatesDao.findByCharacterId(characterId);
    }

    @Override
    public UserEpisodeHistories getEpisodeHistory(int characterId, int episodeId) {
        return userEpisodeHistoriesDao.findHistory(characterId, episodeId);
    }

    @Override
    public void noOp(int episodeId, int pattern) {
        // no operation
    }

    @Override
    public Map<Integer, String> getScripts(int characterId, int pattern) {
        return scriptsDao.mapTextByKey(characterId, pattern);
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
    public boolean hasTimeline(int characterId, int pattern, int timelineId) {
        return timelinesDao.exists(characterId, pattern, timelineId);
    }

    @Override
    public void saveTimeline(int characterId, int pattern, int timelineCount, String timelineText) {
        // Expects a timeline row for the three keys, since it is passed straight to the save.
        userTimelinesDao.saveTimeline(timelinesDao.findOne(characterId, pattern, timelineCount), timelineText);
    }

    @Override
    public List<Replies> getReplies(int characterId, int pattern, int timelineCount) {
        return repliesDao.findAll(characterId, pattern, timelineCount);
    }

    /**
     * Two separate writes: a failure in the second leaves the stamp flag set with no saved line.
     */
    @Override
    public void saveLine(int characterId, int episodeId, String word) {
        userStatesDao.markStampSent(characterId);
        userEpisodeHistoriesDao.saveEpisodeLine(characterId, episodeId, word);
    }

    /**
     * Stores an absolute deadline; for example, timeToBlock 3 at 10:00 stores 13:00.
     */
    @Override
    public void saveCheckReply(int userId, int timeToBlock) {
        checkRepliesDao.updateReplies(userId, DateTimeUtil.nowPlusHours(timeToBlock));
    }

    /**
     * Updates the plain message on the user state, then adds the progress entry to the episode
     * history.
     */
    @Override
    public void saveProgress(int characterId, int pattern, int artificialOpCount, int nextTimeline, String userNameStamp, String tag) {
        userStatesDao.setPlainMessage(characterId, userNameStamp);
        userEpisodeHistoriesDao.addEpisodeProgress(characterId, pattern, artificialOpCount, nextTimeline, tag);
    }

    /**
     * Sets the phone invitation on the user state before saving the episode flags.
     */
    @Override
    public void saveFlags(int characterId, int pattern, boolean firstTelesha, int nextTimeline, String tag) {
        userStatesDao.setPhoneInvitation(characterId);
        userEpisodeHistoriesDao.saveEpisodeFlags(characterId, pattern, firstTelesha, nextTimeline, tag);
    }

    /**
     * Deadline is now plus hoursToBlock, as in saveCheckReply; voiceToBlock is stored alongside
     * it.
     */
    @Override
    public void saveCheckVoice(int userId, int voiceToBlock, int hoursToBlock) {
        checkVoicesDao.saveVoice(userId, voiceToBlock, DateTimeUtil.nowPlusHours(hoursToBlock));
    }

    /**
     * True if any voice check is stored for the character, whatever its deadline.
     */
    @Override
    public boolean isVoiceChecked(int characterId) {
        return checkVoicesDao.exists(characterId);
    }

    @Override
    public boolean hasEpisode(int userId, int enCoupleId, int enUserId) {
        return episodesDao.matches(userId, enCoupleId, enUserId);
    }

    /**
     * The pattern argument is ignored; only the bad-end state of the character is set.
     */
    @Override
    public void clearUserEpisode(int characterId, int pattern) {
        userStatesDao.setBadEnd(characterId);
    }

    @Override
    public String getResultText(int characterId, int pattern) {
        return resultsDao.findLabel(characterId, pattern);
    }

    @Override
    public String getResultDetail(int characterId, int pattern) {
        return resultsDao.findDescription(characterId, pattern);
    }

    /**
     * Retry logic lives in RetryEpisodeUtil, which SplashRepositoryImpl also uses for episode
     * regeneration.
     */
    @Override
    public void retryEpisode(int characterId, int pattern) {
        retryEpisodeUtil.retryEpisode(characterId, pattern);
    }

    @Override
    public void resetUserState(int characterId) {
        userStatesDao.clearNewTalk(characterId);
    }

    @Override
    public void afterShare(int characterId, int patternId) {
        afterShareUtil.handleAfterShare(characterId, patternId);
    }

    @Override
    public String getEpisodeText(int characterId, int episodeId) {
        return episodesDao.findTitle(characterId, episodeId);
    }
}
