/*
 * Contract for the talk screen: reads of user state, episode history, scripts, replies, results
 * and titles, and writes that record lines, timelines, progress, flags, reply and voice deadlines,
 * retries, resets and post-share work. Most methods are keyed by a character id plus an episode
 * number.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;

/**
 * Talk screen data.
 */
public interface TalkRepository {

	UserStates getUserState(int characterId);

	UserEpisodeHistories getEpisodeHistory(int characterId, int episodeId);

	Map<Integer, String> getScripts(int characterId, int episode);

	Map<Integer, Characters> getCharacters();

	int getCharacterCount();

	/**
	 * Tests the same character, episode and chat-count keys that saveTimeline uses to find the row
	 * it stores.
	 */
	boolean hasTimeline(int characterId, int episode, int chatCount);

	void saveTimeline(int characterId, int episode, int chatCount, String timelineText);

	List<Replies> getReplies(int characterId, int episode, int chatCount);

	void saveLine(int characterId, int episode, String word);

	/**
	 * delaySeconds is relative; the implementation stores now plus that many seconds.
	 */
	void saveCheckReply(int characterId, int delaySeconds);

	void saveProgress(int characterId, int episode, int storyProgressDelta, int resultCode, String message, String rawText);

	void saveFlags(int characterId, int episode, boolean isPerfectComplete, int resultCode, String rawText);

	void saveCheckVoice(int characterId, int voiceId, int delaySeconds);

	boolean isVoiceChecked(int characterId);

    boolean hasEpisode(int characterId, int episode, int totalScore);

	void clearUserEpisode(int characterId, int episode);

	String getResultText(int characterId, int episode);

	String getResultDetail(int characterId, int episode);

	void retryEpisode(int characterId, int episode);

	void resetUserState(int characterId);

	void afterShare(int characterId, int episode);

	String getEpisodeText(int characterId, int episode);

	/**
	 * Takes the same arguments as the episode actions but has no effect.
	 */
	void noOp(int characterId, int episode);
}
