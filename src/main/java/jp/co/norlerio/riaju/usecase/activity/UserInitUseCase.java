package jp.co.norlerio.riaju.usecase.activity;

public interface UserInitUseCase {

    /**
     * 画面初期化
     */
    void initializeUser();

    /**
     * ユーザー準備
     */
    void prepareUser();

    /**
     * Returns the user state id.
     */
    int getInitStatus();

}
