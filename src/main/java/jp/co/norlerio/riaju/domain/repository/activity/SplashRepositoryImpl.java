/*
 * Runs the startup steps. initialize first performs a one-time episode regeneration, guarded by a
 * preference flag. It then returns a deferred Observable whose subscription closes the orma
 * database, logs its character count and migrates data from the legacy SQLite helper into it.
 * requestInstallInfo posts an install report off the main thread and stores the outcome as a
 * preference. startGcmRegister launches the registration service, and getStateCount counts realm
 * user states.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import android.content.Context;
import android.content.Intent;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.gcm.GCMRegisterService;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.vo.SimpleResult;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.infra.sqlite.MigrateDB;
import jp.co.norlerio.riaju.infra.sqlite.SQLiteOpenHelperExtended;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SplashRepositoryImpl implements SplashRepository {

    private final Context context;
    private final RiajuClient riajuClient;
    private final OrmaDatabase ormaDatabase;
    private final UserStatesDao userStatesDao;
    private final RetryEpisodeUtil retryEpisodeUtil;

    public SplashRepositoryImpl(Context context, RiajuClient riajuClient, OrmaDatabase ormaDatabase, UserStatesDao userStatesDao, RetryEpisodeUtil retryEpisodeUtil) {
        this.context = context;
        this.riajuClient = riajuClient;
        this.ormaDatabase = ormaDatabase;
        this.userStatesDao = userStatesDao;
        this.retryEpisodeUtil = retryEpisodeUtil;
    }

    @Override
    public Observable<Boolean> initialize() {
        // Runs synchronously when initialize is called, not on subscription; the flag is written
        // only after the regeneration returns, so a throw leaves it unset and the step runs again
        // next time.
        if (!PrefUtil.getBoolean("v222_2")) {
            new MigrateDB().regenerateMissingEpisodes(retryEpisodeUtil);
            PrefUtil.putBoolean("v222_2", true);
        }
        // Observable.create defers the database work until subscription, and it runs on whatever
        // scheduler the subscriber picks, since none is set here.
        return Observable.create((Observable.OnSubscribe<Boolean>) this::initializeDatabase);
    }

    /**
     * Emits one onNext per call: true after the migration succeeds, or false followed by onError;
     * onCompleted is not called here.
     */
    void initializeDatabase(Subscriber<? super Boolean> subscriber) {
        try {
            ormaDatabase.close();
            Timber.i("キャラ数 = %d", ormaDatabase.charactersSelector().count());
            SQLiteOpenHelperExtended oldOrmaDatabase = new SQLiteOpenHelperExtended(context);
            // Copies data from the legacy SQLite helper into the orma database.
            oldOrmaDatabase.migrateData(ormaDatabase);
            subscriber.onNext(true);
        } catch (Exception e) {
            Timber.e(e);
            // On failure the subscriber first receives false as a value and then the exception, so
            // an onNext handler alone still learns of the failure.
            subscriber.onNext(false);
            subscriber.onError(e);
        }
    }

    @Override
    public void startGcmRegister() {
        // Returns as soon as the start intent is sent; the registration itself runs in
        // GCMRegisterService.
        context.startService(new Intent(context, GCMRegisterService.class));
    }

    @Override
    public void requestInstallInfo() {
        // The network call runs on a fresh thread and its result is handled on the Android main
        // thread; errors go to BugReporter.logThrowable and leave the preference untouched.
        riajuClient.postInstall()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleResult result) -> {
                    // A null body logs and returns without writing the preference, so any earlier
                    // value stays.
                    if (result == null) {
                        Timber.i("Type=INSTALL Null");
                        return;
                    }
                    Timber.i("Type=INSTALL");
                    Timber.i("result:%s\ncode:%d", result.result, result.code);
                    // Stores true for code 200 and false for any other code, under the install
                    // report's own key.
                    PrefUtil.putBoolean(
                            "install_reported",
                            result.code == 200
                    );
                }, BugReporter::logThrowable);
    }

    @Override
    public int getStateCount() {
        return userStatesDao.countAll();
    }
}
