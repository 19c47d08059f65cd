/*
 * Backs the telephone-call screen by pairing character and voice lookups with one shared
 * MediaPlayerUtil, then recording a finished call in the episode chat history. prepareCall
 * configures that player from the voice's local file with the ring tone. The ringing, pause,
 * source, volume, voice-call and stop methods then only delegate to that same player instance.
 * isCallReady checks that the same file has been downloaded. After a call, setTelephoneState reads
 * the voice record, the user state, the episode history and the script map, and adds a "[voice:N]"
 * entry. It then picks one of three write paths from the script line that follows and the voice's
 * chatCount.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

import timber.log.Timber;

public class TelephoneRepositoryImpl implements TelephoneRepository {
    private final CharactersDao charactersDao;

    private final UserStatesDao userStatesDao;

    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;

    private final CheckVoicesDao checkVoicesDao;

    private final CheckRepliesDao checkRepliesDao;

    private final ScriptsDao scriptsDao;

    private final VoiceUrlsDao voiceUrlsDao;

    /**
     * The single player behind every playback method; only prepareCall configures it, and the
     * other methods act on whatever it was last configured with.
     */
    private final MediaPlayerUtil mediaPlayerUtil;

    private final ChatHistoryUtil chatHistoryUtil;

    public TelephoneRepositoryImpl(CharactersDao charactersDao,
                                   UserStatesDao userStatesDao,
                                   UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                   CheckVoicesDao checkVoicesDao,
                                   CheckRepliesDao checkRepliesDao,
                                   ScriptsDao scriptsDao,
                                   VoiceUrlsDao voiceUrlsDao,
                                   MediaPlayerUtil playerUtil,
                                   ChatHistoryUtil historyUtil) {
        this.charactersDao = charactersDao;
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.checkVoicesDao = checkVoicesDao;
        this.checkRepliesDao = checkRepliesDao;
        this.scriptsDao = scriptsDao;
        this.voiceUrlsDao = voiceUrlsDao;
        mediaPlayerUtil = playerUtil;
        chatHistoryUtil = historyUtil;
    }

    @Override
    public Characters getCharacter(int characterId) {
        return charactersDao.findOne(characterId);
    }

    @Override
    public void prepareCall(int voiceId) {
        VoiceUrls voiceUrls = voiceUrlsDao.findOne(voiceId);
        // The local file path is derived from the voice URL. isCallReady derives its path
        // from the same URL with the same conversion, so the two must stay in step.
        mediaPlayerUtil.configure(FileUtil.voicePath(UrlToFilePathUtil.toFilePath(voiceUrls.getOggFileName())),
                MediaPlayerUtil.Rington.RINGRING,
                false);
    }

    @Override
    public boolean isCallReady(int voiceId) {
        // Only tests that the file is on disk and leaves the player alone, so prepareCall is still
        // needed before playback.
        return FileUtil.voiceFileExists(
                UrlToFilePathUtil.toFilePath(
                        voiceUrlsDao.findOne(voiceId).getOggFileName()));
    }

    @Override
    public void startRinging() {
        mediaPlayerUtil.startRinging();
    }

    @Override
    public void togglePause() {
        mediaPlayerUtil.togglePause();
    }

    @Override
    public void toggleSource() {
        mediaPlayerUtil.toggleSource();
    }

    @Override
    public void stopCall() {
        mediaPlayerUtil.stopAll();
    }

    @Override
    public void raiseVolume() {
        mediaPlayerUtil.increaseVolume();
    }

    @Override
    public void lowerVolume() {
        mediaPlayerUtil.decreaseVolume();
    }

    @Override
    public void startVoiceCall() {
        mediaPlayerUtil.startVoiceCall();
    }

    @Override
    public void postponeCall(int characterId) {
        // Touches only the check-voices data, not the player; stopping any sound is left to
        // stopCall.
        checkVoicesDao.postpone(characterId);
    }

    @Override
    public void setTelephoneState(int characterId, int voiceId) {
        VoiceUrls voiceUrls = voiceUrlsDao.findOne(voiceId);
        UserStates userStates = userStatesDao.findByCharacterId(characterId);
        // History and scripts are looked up by the user's current episode, while the writes below
        // use the episode stored on the voice record.
        UserEpisodeHistories userEpisodeHistories = userEpisodeHistoriesDao.findHistory(characterId, userStates.getEpisode());
        Map<Integer, String> scripts = scriptsDao.mapTextByKey(characterId, userStates.getEpisode());

        int episodeId = voiceUrls.episode;
        int wave = voiceUrls.chatCount;

        // The voice entry takes the next free slot in the history. For example, if nextChatCount
        // returns 5, entry 5 is "[voice:42]" for voiceId 42, and the script looked up below is key
        // 6.
        int chatNumber = chatHistoryUtil.nextChatCount(userEpisodeHistories.getChatHistory());
        ChatHistory currentChat = ChatHistory.createVoiceOrShare(chatNumber,
                String.format(Locale.US, "[voice:%d]", voiceId));

        // Holds only the voice entry; the first and last branches save it, while the share branch
        // builds its own string from the original history.
        String chatHistoryStr = chatHistoryUtil.appendHistory(userEpisodeHistories.getChatHistory(), currentChat);

        // 音声の次の文言
        String script = scripts.get(chatNumber + 1);
        Timber.i("電話後の文言 %s", script);

        // If the next line is missing, empty, a reply tag or an end tag, nothing is written at
        // all: the voice entry is not saved and the pending call check is kept.
        if (!TextUtils.isEmpty(script)
                && !chatHistoryUtil.isReplyTag(script)
                && !chatHistoryUtil.isEndTag(script)) {
            // The pending call check for this character is cleared before any of the three
            // branches writes new state.
            checkVoicesDao.deleteByCharacterId(characterId);
            // For chatCount 2 or 6, progress is set to chatCount and the history with the voice
            // entry is saved. A reply is then both scheduled and recorded, and the recorded reply
            // time comes from DateTimeUtil.afterSeconds with the voice's hasImage value.
            if (wave == 2 || wave == 6) {
                userStatesDao.setEpisodeProgress(characterId, voiceUrls.chatCount);
                userEpisodeHistoriesDao.saveEpisodeValue(characterId, episodeId, chatNumber, chatHistoryStr);
                RobotBookUtil.scheduleReply(characterId, voiceUrls.hasImage);
                checkRepliesDao.updateReplies(characterId, DateTimeUtil.afterSeconds(voiceUrls.hasImage));
            } else if (chatHistoryUtil.isShareTag(script)) {
                int nextChatCount = chatNumber + 1;
                String btnStr = chatHistoryUtil.parseFirstField(script);
                ChatHistory nextChat = ChatHistory.createVoiceOrShare(nextChatCount, btnStr);
                String nextChatHistoryStr = chatHistoryUtil.appendHistoryBoth(userEpisodeHistories.getChatHistory(), currentChat, nextChat);
                userStatesDao.setMessageAndProgress(characterId, wave, btnStr);
                userEpisodeHistoriesDao.saveEpisodeValueAlt(characterId, episodeId, nextChatCount, nextChatHistoryStr);
            } else {
                // Otherwise the script, with its end tags stripped, becomes the user's current
                // message, and progress is set to chatCount.
                userStatesDao.setMessageAndProgress(characterId, wave, chatHistoryUtil.stripEndTags(script));
                userEpisodeHistoriesDao.saveEpisodeValue(characterId, episodeId, chatNumber, chatHistoryStr);
            }
        }
    }
}
