package jp.co.norlerio.riaju.domain.repository.activity;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;

/**
 * Talk screen data; several implementations use characterId or pattern where the parameter names
 * here say otherwise.
 */
public interface TalkRepository {

	UserStates getUserState(int characterId);

	UserEpisodeHistories getEpisodeHistory(int characterId, int episodeId);

	Map<Integer, String> getScripts(int characterId, int timelineId);

	Map<Integer, Characters> getCharacters();

	int getCharacterCount();

	boolean hasTimeline(int characterId, int episodeId, int timelineId);

	void saveTimeline(int characterId, int episodeId, int timelineId, String timelineUrl);

	List<Replies> getReplies(int episodeId, int pattern, int timelineId);

	/**
	 * Writes two records: the user state first, then the episode history.
	 */
	void saveLine(int userName, int episodeId, String crazyReply);

	void saveCheckReply(int userName, int hours);

	void saveProgress(int episodeId, int userName, int pattern, int nextTimeline, String userMessage, String resultTag);

	void saveFlags(int characterId, int episodeId, boolean invited, int fixedTimeline, String startCall);

	void saveCheckVoice(int userName, int id, int hours);

	boolean isVoiceChecked(int userName);

    boolean hasEpisode(int episodeId, int pattern, int timelineId);

	/**
	 * Only the character's state changes; the episode argument is not used.
	 */
	void clearUserEpisode(int characterId, int episodeId);

	String getResultText(int episodeId, int pattern);

	String getResultDetail(int episodeId, int pattern);

	void retryEpisode(int characterId, int episodeId);

	void resetUserState(int characterId);

	void afterShare(int characterId, int episodeId);

	String getEpisodeText(int characterId, int episodeId);

	/**
	 * Does nothing; callers can invoke it without side effects.
	 */
	void noOp(int episodeId, int pattern);
}
