/*
 * Splash use case that delegates readiness, push registration and the state count to
 * SplashRepository. Only resetSettings has its own logic: it writes default preference values,
 * resets stamps through StampUtil and then asks the repository to request install info.
 * observeReady returns the repository's initialize Observable directly, so subscribing and
 * threading are left to the caller.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import rx.Observable;

public class SplashUseCaseImpl implements SplashUseCase {

    private SplashRepository splashRepository;

    public SplashUseCaseImpl(SplashRepository splashRepository) {
        this.splashRepository = splashRepository;
    }

    @Override
    public Observable<Boolean> observeReady() {
        return splashRepository.initialize();
    }

    @Override
    public void startGcmRegister() {
        splashRepository.startGcmRegister();
    }

    @Override
    public void resetSettings() {

        // 初期設定値を保存する
        PrefUtil.putLong("o", DateTimeUtil.nowPlusDays(1));
        // The "o" preference above holds DateTimeUtil.nowPlusDays(1); these flags are written
        // before stamps are reset and before install info is requested.
        PrefUtil.putBoolean("f", true);
        PrefUtil.putBoolean("e", true);
        PrefUtil.putBoolean("ag", false);

        StampUtil.resetStamps();
        splashRepository.requestInstallInfo();
    }

    @Override
    public int getStateCount() {
        return splashRepository.getStateCount();
    }
}
