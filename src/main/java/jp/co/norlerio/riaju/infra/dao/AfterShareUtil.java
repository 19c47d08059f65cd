/*
 * Moves a character's story on after the user shares. A share chat entry is built for the current
 * episode, then the script entry that follows it picks the path. A voice tag schedules a voice
 * check and marks the character ready for a phone call. Anything else prepares the next episode
 * from its first script line and resets the character's state. All reads and writes go through the
 * DAOs and ChatHistoryUtil given to the constructor.
 */
package jp.co.norlerio.riaju.infra.dao;

import android.util.Pair;

import java.util.Map;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.Tuple3;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public class AfterShareUtil {

    private final UserStatesDao userStatesDao;
    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;
    private final ScriptsDao scriptsDao;
    private final CheckVoicesDao checkVoicesDao;
    private final CheckRepliesDao checkRepliesDao;
    private final ChatHistoryUtil chatHistoryUtil;
    /**
     * Static, so one value is shared by every instance.
     */
    public static SnsType snsType;

    public AfterShareUtil(UserStatesDao userStatesDao,
                          UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                          ScriptsDao scriptsDao,
                          CheckVoicesDao checkVoicesDao,
                          CheckRepliesDao checkRepliesDao,
                          ChatHistoryUtil chatHistoryUtil
    ) {
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.scriptsDao = scriptsDao;
        this.checkVoicesDao = checkVoicesDao;
        this.checkRepliesDao = checkRepliesDao;
        this.chatHistoryUtil = chatHistoryUtil;
    }

    /**
     * Precondition: a history row must already exist for (characterId, currentEpisode), because
     * its chat history is read without a null check.
     */
    public void handleAfterShare(int characterId, int currentEpisode) {

        Map<Integer, String> scriptsMap = scriptsDao.mapTextByKey(characterId, currentEpisode);

        //userEpisodeHistoryテーブルから対象の履歴を検索
        UserEpisodeHistories userEpisodeHistories = userEpisodeHistoriesDao.findHistory(characterId, currentEpisode);

        //シェア履歴を追加
        int currentCount = chatHistoryUtil.nextChatCount(userEpisodeHistories.getChatHistory());
        // Example: if nextChatCount gives 5, the share entry takes script key 5 and key 6 decides
        // the branch below. A missing key 5 passes null into the entry as is.
        ChatHistory user = ChatHistory.createVoiceOrShare(currentCount, scriptsMap.get(currentCount));
        String chatDetail = chatHistoryUtil.appendHistoryEntry(userEpisodeHistories.getChatHistory(), user);

        // A missing next entry gives null, which sends control to the next-episode branch.
        String voiceIdParam = scriptsMap.get(currentCount + 1);
        //もしボイスタグだったら
        if (voiceIdParam != null && chatHistoryUtil.isVoiceTag(voiceIdParam)) {

            //voiceIdをcheckVoicesテーブルに登録
            int voiceId  = chatHistoryUtil.parseDigits(voiceIdParam);
            // The voice check is stored with a time 120 seconds (two minutes) from now.
            checkVoicesDao.saveVoice(characterId, voiceId, DateTimeUtil.afterSeconds(120));

            //statusをphoneCallReadyに変更
            userStatesDao.setPhoneCallReady(characterId);

            // The appended share entry in chatDetail is written only in this branch. The other
            // branch writes next-episode data and does not touch the current episode's history.
            userEpisodeHistoriesDao.saveEpisodeValueOther(characterId, currentEpisode, currentCount, chatDetail);
            finishStep(true);

        } else {
            //次エピソードのスクリプトをパースして、データを作る
            int nextEpisode = currentEpisode + 1;
            // This check happens before anything is written, so the save-or-init choice below
            // reflects whether the next episode already had a history.
            boolean isNextEpisodeExists = userEpisodeHistoriesDao.hasHistory(characterId, nextEpisode);
            String nextEpisodeText = scriptsDao.findText(characterId, nextEpisode);
            if (chatHistoryUtil.isGroupInTag(nextEpisodeText)) {
                //グループがある場合
                String fireScript = scriptsDao.findTextAt(characterId, nextEpisode, 2);
                Tuple3<ChatHistory, ChatHistory, String> groupInTriple = chatHistoryUtil.createGroupInTuple(checkRepliesDao, characterId, 2, nextEpisodeText, fireScript);
                userStatesDao.resetCharacterState(characterId, nextEpisode, groupInTriple.third);
                String chatDetailCurrentEpisode = chatHistoryUtil.historyPairToJson(groupInTriple.first, groupInTriple.second);
                if (isNextEpisodeExists) {
                    userEpisodeHistoriesDao.saveEpisodeStatusTwo(characterId, nextEpisode, chatDetailCurrentEpisode);
                } else {
                    userEpisodeHistoriesDao.initEpisodeStatusTwo(characterId, nextEpisode, chatDetailCurrentEpisode);
                }
            } else {
                Pair<ChatHistory, String> firePair = chatHistoryUtil.createRobotReplyPair(checkRepliesDao, characterId, 1, nextEpisodeText);
                String chatDetailCurrentEpisode = chatHistoryUtil.historyToJson(firePair.first);
                //次エピソードの状態を保存
                userStatesDao.resetCharacterState(characterId, nextEpisode, firePair.second);
                //エピソード履歴を保存
                if (isNextEpisodeExists){
                    // currentEpisode + 1 is the same value as nextEpisode.
                    userEpisodeHistoriesDao.saveEpisodeStatusOne(characterId, currentEpisode + 1, chatDetailCurrentEpisode);
                } else {
                    userEpisodeHistoriesDao.initEpisodeStatus(characterId, currentEpisode + 1, chatDetailCurrentEpisode);
                }
            }
            finishStep(false);
        }
    }

    private void finishStep(boolean isPhoneWaiting) {

    }

    public enum SnsType{
        TWITTER,LINE,FACEBOOK,VIDEO
    }


}
