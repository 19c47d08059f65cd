/*
 * Implements the phone-screen use case by forwarding each method one-to-one to the
 * TelephoneRepository given at construction. The class keeps no state beyond that repository, so
 * any call state lives behind it.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;

/**
 * 電話画面のUseCase実装
 */
public class TelephoneUseCaseImpl implements TelephoneUseCase {

    private final TelephoneRepository telephoneRepository;

    public TelephoneUseCaseImpl(TelephoneRepository telephoneRepository) {
        this.telephoneRepository = telephoneRepository;
    }

    @Override
    public Characters getCharacter(int characterId) {
        return telephoneRepository.getCharacter(characterId);
    }

    @Override
    public boolean isCallable(int voiceId) {
        // Whether a voice can be called is decided entirely by the repository's isCallReady for
        // that id.
        return telephoneRepository.isCallReady(voiceId);
    }

    @Override
    public void prepareCall(int voiceId) {
        telephoneRepository.prepareCall(voiceId);
    }

    @Override
    public void startRinging() {
        telephoneRepository.startRinging();
    }

    @Override
    public void startCall() {
        // Maps to the repository's startVoiceCall; ringing is a separate step, reached through
        // startRinging.
        telephoneRepository.startVoiceCall();
    }

    @Override
    public void lowerVolume() {
        telephoneRepository.lowerVolume();
    }

    @Override
    public void raiseVolume() {
        telephoneRepository.raiseVolume();
    }

    @Override
    public void togglePause() {
        telephoneRepository.togglePause();
    }

    @Override
    public void toggleSource() {
        telephoneRepository.toggleSource();
    }

    @Override
    public void stopCall() {
        telephoneRepository.stopCall();
    }

    @Override
    public void postponeCall(int characterId) {
        // Postponing is keyed by character id, while prepareCall and isCallable take a voice id.
        telephoneRepository.postponeCall(characterId);
    }

    @Override
    public void setTelephoneState(int characterId, int voiceId) {
        telephoneRepository.setTelephoneState(characterId, voiceId);
    }

}
