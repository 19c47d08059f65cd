/*
 * Seeds a new user's data. initFirstCharacter chooses a starting character and opening line from
 * the "af" preference and builds the first chat history through ChatHistoryUtil. It then creates
 * the user state and the first episode history, and queues that character's voice download.
 * scheduleCharacterAppearances walks the id and seconds pairs from getCharacterAppearances,
 * storing a due time and scheduling an appearance for each pair. Debug builds use fixed lists, and
 * release builds read the schedule from the characters table.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.co.norlerio.riaju.Constant;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import timber.log.Timber;

public class UserInitRepositoryImpl implements UserInitRepository {

    private final CharactersDao charactersDao;

    private final UserStatesDao userStatesDao;

    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;

    private final CheckCharaCountsDao checkCharaCountsDao;

    private final CheckRepliesDao checkRepliesDao;

    private final ChatHistoryUtil chatHistoryUtil;

    public UserInitRepositoryImpl(CharactersDao charactersDao,
                                  UserStatesDao userStatesDao,
                                  UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                  CheckCharaCountsDao checkCharaCountsDao,
                                  CheckRepliesDao checkRepliesDao,
                                  ChatHistoryUtil historyUtil) {
        this.charactersDao = charactersDao;
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.checkCharaCountsDao = checkCharaCountsDao;
        this.checkRepliesDao = checkRepliesDao;
        chatHistoryUtil = historyUtil;
    }

    @Override
    public void initFirstCharacter() {
        // Character 1 with its opening line is the default, and the "af" preference swaps both
        // together; the id and the line must stay paired.
        int characterId = 1;
        String secondScript = "すみません、……今お時間大丈夫でしょうか？真柴佑司です。";

        if (PrefUtil.getBoolean("af")) {
            characterId = 13;
            secondScript = "久しぶり！詩織だよー、覚えてるかな？";
        }

        // result.first is the history that gets serialized into the first episode record, and
        // result.second is stored on the new user state.
        Pair<ChatHistory, String> result = chatHistoryUtil.createRobotReplyPair(checkRepliesDao,
                characterId,
                1,
                secondScript);
        String chatHistoryStr = chatHistoryUtil.historyToJson(result.first);
        // The user state and episode history are written before the voice download is queued for
        // the same character.
        userStatesDao.createCharacter(characterId, result.second);
        userEpisodeHistoriesDao.initFirstEpisode(characterId, chatHistoryStr);
        VoiceDownloadService.enqueue(characterId);
    }

    @Override
    public void scheduleCharacterAppearances() {
        // Pairs are handled in list order, with first the character id and second the delay. For
        // (2, 20), a due time 20 seconds from now is stored and the appearance is scheduled 20
        // seconds out.
        for (Pair<Integer, Integer> initPair : getCharacterAppearances()) {
            // The DAO record and the scheduled appearance use the same seconds value, so the
            // stored due time matches when the character actually appears.
            checkCharaCountsDao.updateCount(initPair.first, DateTimeUtil.afterSeconds(initPair.second));
            RobotBookUtil.scheduleAppearance(initPair.first, initPair.second);
            Timber.i("character_id = %d %d秒後に出現", initPair.first, initPair.second);
        }
    }

    @Override
    public List<Pair<Integer, Integer>> getCharacterAppearances() {
        List<Pair<Integer, Integer>> charaInfoList;
        // In debug builds each list holds 16 pairs with delays from 10 to 160 seconds in steps of
        // 10. The list follows the same "af" preference as initFirstCharacter, and its first entry
        // is the character that method creates.
        if (Constant.debugEnabled) {
            charaInfoList = new ArrayList<>();

            if (PrefUtil.getBoolean("af")) {
                charaInfoList.add(new Pair<>(13, 10));
                charaInfoList.add(new Pair<>(15, 20));
                charaInfoList.add(new Pair<>(17, 30));
                charaInfoList.add(new Pair<>(16, 40));
                charaInfoList.add(new Pair<>(30, 50));
                charaInfoList.add(new Pair<>(23, 60));
                charaInfoList.add(new Pair<>(28, 70));
                charaInfoList.add(new Pair<>(21, 80));
                charaInfoList.add(new Pair<>(32, 90));
                charaInfoList.add(new Pair<>(19, 100));
                charaInfoList.add(new Pair<>(24, 110));
                charaInfoList.add(new Pair<>(27, 120));
                charaInfoList.add(new Pair<>(22, 130));
                charaInfoList.add(new Pair<>(14, 140));
                charaInfoList.add(new Pair<>(20, 150));
                charaInfoList.add(new Pair<>(18, 160));
            } else {
                charaInfoList.add(new Pair<>(1, 10));
                charaInfoList.add(new Pair<>(2, 20));
                charaInfoList.add(new Pair<>(7, 30));
                charaInfoList.add(new Pair<>(29, 40));
                charaInfoList.add(new Pair<>(6, 50));
                charaInfoList.add(new Pair<>(11, 60));
                charaInfoList.add(new Pair<>(4, 70));
                charaInfoList.add(new Pair<>(8, 80));
                charaInfoList.add(new Pair<>(31, 90));
                charaInfoList.add(new Pair<>(25, 100));
                charaInfoList.add(new Pair<>(26, 110));
                charaInfoList.add(new Pair<>(9, 120));
                charaInfoList.add(new Pair<>(3, 130));
                charaInfoList.add(new Pair<>(10, 140));
                charaInfoList.add(new Pair<>(5, 150));
                charaInfoList.add(new Pair<>(12, 160));
            }

        } else {
            // Release builds read the appearance schedule from the characters table.
            charaInfoList = charactersDao.findAppearSchedules();
        }

        return charaInfoList;
    }

    @Override
    public int countUserStates() {
        // Counts every user-state row with no filter.
        return userStatesDao.countAll();
    }

}
