package jp.co.norlerio.riaju.domain.repository.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;

/**
 * Character lookup and call lifecycle for the phone screen; reset and clear take a character.
 */
public interface TelephoneRepository {
    Characters getCharacter(int userId);

    void raiseVolume();

    void setTelephoneState(int userId, int timelineId);

    void startRinging();

    boolean isCallReady(int characterId);

    void startVoiceCall();

    void resetCall(int characterId);

    void lowerVolume();

    void clearCall(int characterId);

    void pauseCall();

    void resumeCall();

    void stopCall();
}
