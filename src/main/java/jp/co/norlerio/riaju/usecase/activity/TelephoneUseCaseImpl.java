package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;

/**
 * 電話画面のUseCase実装
 */
public class TelephoneUseCaseImpl implements TelephoneUseCase {

    /**
     * All calls go straight to the repository with no state of its own.
     */
    private final TelephoneRepository telephoneRepository;

    public TelephoneUseCaseImpl(TelephoneRepository telephoneRepository) {
        this.telephoneRepository = telephoneRepository;
    }

    @Override
    public Characters getCharacter(int index) {
        return telephoneRepository.getCharacter(index);
    }

    @Override
    public boolean isCallable(int index) {
        return telephoneRepository.isCallReady(index);
    }

    @Override
    public void markCharacterRead(int index) {
        telephoneRepository.resetCall(index);
    }

    @Override
    public void resetState() {
        // Resetting the screen state starts the ring tone through the repository.
        telephoneRepository.startRinging();
    }

    @Override
    public void startCall() {
        telephoneRepository.startVoiceCall();
    }

    @Override
    public void endCall() {
        telephoneRepository.lowerVolume();
    }

    @Override
    public void startSession() {
        telephoneRepository.raiseVolume();
    }

    @Override
    public void pauseSession() {
        telephoneRepository.pauseCall();
    }

    @Override
    public void resumeSession() {
        telephoneRepository.resumeCall();
    }

    @Override
    public void stopSession() {
        telephoneRepository.stopCall();
    }

    @Override
    public void removeCharacter(int index) {
        telephoneRepository.clearCall(index);
    }

    @Override
    public void setTelephoneState(int voiceId, int hasNext) {
        // The interface names the second value status, while here it is hasNext. It is passed
        // through unchanged.
        telephoneRepository.setTelephoneState(voiceId, hasNext);
    }

}
