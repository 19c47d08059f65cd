/*
 * Implements user setup by handing each of its three operations straight to the UserInitRepository
 * given at construction. It adds no logic or state of its own, so behaviour and ordering rules
 * come from that repository.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;

/**
 * ユーザー初期化のUseCase実装
 */
public class UserInitUseCaseImpl implements UserInitUseCase {

    private UserInitRepository userInitRepository;

    public UserInitUseCaseImpl(UserInitRepository userInitRepository) {
        this.userInitRepository = userInitRepository;
    }

    @Override
    public void initFirstCharacter() {
        userInitRepository.initFirstCharacter();
    }

    @Override
    public void scheduleCharacterAppearances() {
        userInitRepository.scheduleCharacterAppearances();
    }

    @Override
    public int countUserStates() {
        return userInitRepository.countUserStates();
    }

}
