package jp.co.norlerio.riaju.domain.repository.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

/**
 * The ringing alarm: the stored alarm, its character, the character's alarm voice file and its playback.
 */
public interface AlarmRepository {

    UserAlarms getUserAlarm(int userAlarmId);

    Characters getCharacter(int characterId);

    boolean isAlarmFileCached(int characterId, int alarmType);

    void playAlarm(int characterId, int alarmType, MediaPlayerUtil.Rington rington);

    void startRinging();

    void startVoiceCall();

    void increaseVolume();

    void decreaseVolume();

    void togglePause();

    void toggleSource();

    void stopAll();

    void setAlarmEnabled(int alarmId, boolean isEnabled);
}
