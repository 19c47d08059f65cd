package jp.co.norlerio.riaju.domain.repository.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;

/**
 * Character lookup and call lifecycle for the phone screen; prepareCall takes a voice, postponeCall a character.
 */
public interface TelephoneRepository {
    Characters getCharacter(int characterId);

    void raiseVolume();

    void setTelephoneState(int characterId, int voiceId);

    void startRinging();

    boolean isCallReady(int voiceId);

    void startVoiceCall();

    void prepareCall(int voiceId);

    void lowerVolume();

    void postponeCall(int characterId);

    void togglePause();

    void toggleSource();

    void stopCall();
}
