/*
 * Contract for splash-screen work: a readiness stream, push registration, a state count and a
 * settings reset.
 */
package jp.co.norlerio.riaju.usecase.activity;

import rx.Observable;

public interface SplashUseCase {

    Observable<Boolean> observeReady();

    void startGcmRegister();

    int getStateCount();

    void resetSettings();
}
