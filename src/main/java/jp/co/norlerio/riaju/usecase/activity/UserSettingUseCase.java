/*
 * Declares settings-screen operations: counting active user states and character setup.
 */
package jp.co.norlerio.riaju.usecase.activity;

public interface UserSettingUseCase {

    /**
     * 設定値の取得
     */
    int countActiveUserStates();

    void initFirstCharacter();

    void scheduleCharacterAppearances();

}
