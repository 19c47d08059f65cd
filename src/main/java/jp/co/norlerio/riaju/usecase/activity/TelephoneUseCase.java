package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;

/**
 * Phone screen operations. The int parameters identify the character.
 */
public interface TelephoneUseCase {

    void setTelephoneState(int voiceId, int status);

    void markCharacterRead(int voiceId);

    void startCall();

    void endCall();

    void startSession();

    void pauseSession();

    void resumeSession();

    void stopSession();

    Characters getCharacter(int voiceId);

    boolean isCallable(int voiceId);

    void resetState();

    void removeCharacter(int voiceId);

}
