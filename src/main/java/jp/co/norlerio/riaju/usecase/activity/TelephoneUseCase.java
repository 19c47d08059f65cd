/*
 * Declares the phone-screen operations: call readiness and setup, ringing, the call with its
 * volume, pause and source controls, postponing, and character lookup.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;

/**
 * Phone screen operations.
 */
public interface TelephoneUseCase {

    void setTelephoneState(int characterId, int voiceId);

    void prepareCall(int voiceId);

    void startCall();

    void lowerVolume();

    void raiseVolume();

    void togglePause();

    void toggleSource();

    void stopCall();

    Characters getCharacter(int characterId);

    boolean isCallable(int voiceId);

    void startRinging();

    void postponeCall(int characterId);

}
