/*
 * Declares user setup steps: first character, appearance scheduling, state count.
 */
package jp.co.norlerio.riaju.usecase.activity;

public interface UserInitUseCase {

    /**
     * 画面初期化
     */
    void initFirstCharacter();

    /**
     * ユーザー準備
     */
    void scheduleCharacterAppearances();

    int countUserStates();

}
