/*
 * Implements the settings use case by forwarding each of its three operations to the
 * UserSettingRepository supplied at construction. It holds no state besides that repository and
 * adds no checks, so results come unchanged from the repository.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepository;

/**
 * 設定画面のUseCase実装
 */
public class UserSettingUseCaseImpl implements UserSettingUseCase {

    private UserSettingRepository userSettingRepository;

    public UserSettingUseCaseImpl(UserSettingRepository userSettingRepository) {
        this.userSettingRepository = userSettingRepository;
    }

    @Override
    public int countActiveUserStates() {
        return userSettingRepository.countActiveUserStates();
    }

    @Override
    public void initFirstCharacter() {
        userSettingRepository.initFirstCharacter();
    }

    @Override
    public void scheduleCharacterAppearances() {
        userSettingRepository.scheduleCharacterAppearances();
    }

}
