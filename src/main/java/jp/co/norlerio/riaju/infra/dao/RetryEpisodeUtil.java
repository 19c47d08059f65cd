/*
 * Restarts an episode for one character. It removes that episode's timeline entries, rebuilds the
 * opening chat history from the episode's first script line, resets the character's state, and
 * overwrites the episode history. The opening is a group-in pair when the first line carries a
 * group-in tag, otherwise a single robot reply. Pending reply and voice checks for the character
 * are cleared at the end.
 */
package jp.co.norlerio.riaju.infra.dao;

import android.util.Pair;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.Tuple3;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public class RetryEpisodeUtil {

    private final ChatHistoryUtil chatHistoryUtil;

    private final ScriptsDao scriptsDao;
    private final CheckRepliesDao checkRepliesDao;
    private final CheckVoicesDao checkVoicesDao;
    private final UserTimelinesDao userTimelinesDao;
    private final UserStatesDao userStatesDao;
    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;

    public RetryEpisodeUtil(ScriptsDao scriptsDao,
                            CheckRepliesDao checkRepliesDao,
                            CheckVoicesDao checkVoicesDao,
                            UserTimelinesDao userTimelinesDao,
                            UserStatesDao userStatesDao,
                            UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                            ChatHistoryUtil chatHistoryUtil
    ) {
        this.scriptsDao = scriptsDao;
        this.checkRepliesDao = checkRepliesDao;
        this.checkVoicesDao = checkVoicesDao;
        this.userTimelinesDao = userTimelinesDao;
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.chatHistoryUtil = chatHistoryUtil;
    }

    public void retryEpisode(int characterId, int currentEpisode) {
        userTimelinesDao.deleteEpisode(characterId, currentEpisode);
        String scriptLineOne = scriptsDao.findText(characterId, currentEpisode);
        if (chatHistoryUtil.isGroupInTag(scriptLineOne)) {
            // As in the share flow, the group case also reads the script text at position 2. Here
            // createGroupInTuple receives 1, where the share flow passes 2.
            String fireScript = scriptsDao.findTextAt(characterId, currentEpisode, 2);
            Tuple3<ChatHistory, ChatHistory, String> groupIn = chatHistoryUtil.createGroupInTuple(checkRepliesDao, characterId, 1, scriptLineOne, fireScript);
            String chatDetail = chatHistoryUtil.historyPairToJson(groupIn.first, groupIn.second);
            userStatesDao.resetCharacterState(characterId, currentEpisode, groupIn.third);
            userEpisodeHistoriesDao.saveEpisodeStatusTwo(characterId, currentEpisode, chatDetail);
        } else {
            Pair<ChatHistory, String> firePair = chatHistoryUtil.createRobotReplyPair(checkRepliesDao, characterId, 1, scriptLineOne);
            String chatDetailCurrentEpisode = chatHistoryUtil.historyToJson(firePair.first);
            userStatesDao.resetCharacterState(characterId, currentEpisode, firePair.second);
            // Only the save variants are called here, never the init ones used in the share flow.
            userEpisodeHistoriesDao.saveEpisodeStatusOne(characterId, currentEpisode, chatDetailCurrentEpisode);
        }
        // These deletes cover every episode of the character, not only currentEpisode. They run
        // last, after the builders above have been given checkRepliesDao.
        checkRepliesDao.deleteByCharacterId(characterId);
        checkVoicesDao.deleteByCharacterId(characterId);
    }
}
