/*
 * Startup operations: async database initialization, push registration, install reporting and
 * state counting.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import rx.Observable;

public interface SplashRepository {

	Observable<Boolean> initialize();

	void startGcmRegister();

	void requestInstallInfo();

	int getStateCount();
}
