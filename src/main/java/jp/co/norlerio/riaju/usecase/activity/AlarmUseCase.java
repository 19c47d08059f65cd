package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

/**
 * What the ringing alarm screen asks for: the alarm and its character, the voice check, and the
 * playback controls (ring, answer, mute, speaker, volume, release).
 */
public interface AlarmUseCase {

    UserAlarms getUserAlarm(int id);

    Characters getCharacter(int charaId);

    boolean hasVoice(int charaId, int voiceNumber);

    void prepareAlarm(int charaId, int voiceNumber, MediaPlayerUtil.Rington rington);

    void play();

    void answer();

    void togglePause();

    void toggleSource();

    void increaseVolume();

    void decreaseVolume();

    void release();

    void setAlarmEnabled(int alarmId, boolean flag);
}
