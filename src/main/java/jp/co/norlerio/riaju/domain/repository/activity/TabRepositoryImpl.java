/*
 * Answers tab-screen queries by delegating to the realm user-state DAO and the orma character and
 * alarm-URL DAOs. countMissingAlarmFiles is the only computed value: it groups alarm URLs by
 * character once, then checks every user state at tel stage 4 or above against that map.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;

public class TabRepositoryImpl implements TabRepository {
    private final UserStatesDao userStatesDao;
    private final CharactersDao charactersDao;
    private final AlarmUrlsDao alarmUrlsDao;

    public TabRepositoryImpl(UserStatesDao userStatesDao, CharactersDao charactersDao, AlarmUrlsDao alarmUrlsDao) {
        this.userStatesDao = userStatesDao;
        this.charactersDao = charactersDao;
        this.alarmUrlsDao = alarmUrlsDao;
    }

    @Override
    public RealmResults<UserStates> getUserStates() {
        return userStatesDao.findByGender();
    }

    @Override
    public int getStateCount() {
        return userStatesDao.countNewTalks();
    }

    @Override
    public int countMissingAlarmFiles() {
        // Counts characters at tel stage 4 or above that lack any of their first three alarm
        // files; for example, states at stages 3, 4 and 5 where only the stage-5 character lacks a
        // file give 1.
        int cnt = 0;
        Map<Integer, List<AlarmUrls>> groupedAlarmUrls = alarmUrlsDao.groupById();
        for (UserStates userState : userStatesDao.findByGenderSortedByFamilyNameThenGender()) {
            if (userState.getTelStage() >= 4) {
                // Precondition: the map holds a list for this character with at least three rows,
                // since hasAllAlarmFiles reads indexes 0, 1 and 2 directly.
                List<AlarmUrls> alarmUrls = groupedAlarmUrls.get(userState.getCharacterId());
                if (!hasAllAlarmFiles(alarmUrls)) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    private boolean hasAllAlarmFiles(List<AlarmUrls> groupedAlarmUrls) {
        // Stops at the first missing file; rows after index 2 are never checked.
        return FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(groupedAlarmUrls.get(0).getOggFileName()))
                && FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(groupedAlarmUrls.get(1).getOggFileName()))
                && FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(groupedAlarmUrls.get(2).getOggFileName()));

    }

    @Override
    public int getCharacterCount() {
        return charactersDao.count();
    }
}
