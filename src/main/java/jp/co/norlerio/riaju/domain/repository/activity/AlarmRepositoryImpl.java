/*
 * Backs the alarm screen by combining DAO lookups with a shared MediaPlayerUtil. isAlarmFileCached
 * and playAlarm both fetch the AlarmUrls row for a character and alarm type, then map its ogg file
 * name to a relative path with UrlToFilePathUtil. The first checks that the file exists; the
 * second turns the path into an absolute one and configures the player. playAlarm does not start
 * sound itself; the start, volume, pause, source and stop methods are separate calls on the same
 * player.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

public class AlarmRepositoryImpl implements AlarmRepository {
    private final UserAlarmsDao userAlarmsDao;
    private final CharactersDao charactersDao;
    private final MediaPlayerUtil mediaPlayerUtil;
    private final AlarmUrlsDao alarmUrlsDao;

    public AlarmRepositoryImpl(UserAlarmsDao userAlarmsDao, CharactersDao charactersDao, MediaPlayerUtil mediaPlayerUtil, AlarmUrlsDao alarmUrlsDao) {
        this.userAlarmsDao = userAlarmsDao;
        this.charactersDao = charactersDao;
        this.mediaPlayerUtil = mediaPlayerUtil;
        this.alarmUrlsDao = alarmUrlsDao;
    }

    /**
     * Plain lookups: the user alarm by id through the realm DAO and the character by id through
     * the orma DAO, with no caching here.
     */
    @Override
    public UserAlarms getUserAlarm(int userAlarmId) {
        return userAlarmsDao.findById(userAlarmId);
    }

    @Override
    public Characters getCharacter(int characterId) {
        return charactersDao.findOne(characterId);
    }

    @Override
    public boolean isAlarmFileCached(int characterId, int alarmType) {
        // Checks the same relative path that playAlarm passes to FileUtil.alarmPath, built from
        // the same row and mapping.
        return FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(alarmUrlsDao.findOne(characterId, alarmType).getOggFileName()));
    }

    @Override
    public void playAlarm(int characterId, int alarmType, MediaPlayerUtil.Rington rington) {
        // The row is found by character and alarm type; its ogg file name becomes a relative path,
        // and FileUtil.alarmPath turns that into the absolute path handed to the player.
        AlarmUrls alarmUrls = alarmUrlsDao.findOne(characterId, alarmType);
        String absolutePath = FileUtil.alarmPath(UrlToFilePathUtil.toFilePath(alarmUrls.getOggFileName()));
        // Only configures the player with the file and the ringtone, passing true for its third
        // option; nothing here starts playback.
        mediaPlayerUtil.configure(absolutePath, rington, true);
    }

    /**
     * Each control method from here to stopAll forwards to the same MediaPlayerUtil instance that
     * playAlarm configures.
     */
    @Override
    public void startRinging() {
        mediaPlayerUtil.startRinging();
    }

    @Override
    public void startVoiceCall() {
        mediaPlayerUtil.startVoiceCall();
    }

    @Override
    public void increaseVolume() {
        mediaPlayerUtil.increaseVolume();
    }

    @Override
    public void decreaseVolume() {
        mediaPlayerUtil.decreaseVolume();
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
    public void stopAll() {
        mediaPlayerUtil.stopAll();
    }

    /**
     * Writes through UserAlarmsDao.setValid, so the enabled state and the stored valid flag are
     * one value.
     */
    @Override
    public void setAlarmEnabled(int alarmId, boolean isEnabled) {
        // Changes the enabled flag of the user alarm stored under this id.
        userAlarmsDao.setValid(alarmId, isEnabled);
    }
}
