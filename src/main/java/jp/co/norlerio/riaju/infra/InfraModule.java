/*
 * Provides the app's storage and network objects to Dagger. The OrmaDatabase and the OkHttpClient
 * are singletons, so a component builds one of each. Every Orma DAO wraps that shared database,
 * while the Realm DAOs are built with no arguments. Each injection of RiajuClient gets a new
 * instance, and all of them send through the one OkHttpClient, so its cache and logging apply to
 * every client.
 */
package jp.co.norlerio.riaju.infra;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.RepliesDao;
import jp.co.norlerio.riaju.infra.dao.orma.ResultsDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserReceiptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@Module
public class InfraModule {
    @Provides
    @Singleton
    public OrmaDatabase provideOrmaDatabase(Context context) {
        // The name picks the database file on disk. Changing it points Orma at a different file,
        // so data already stored under the old name would no longer be read.
        return OrmaDatabase.builder(context)
                .name("riaju_orma.db")
                .build();
    }

    /**
     * Not scoped: each injection gets a new DAO object, but every one wraps the same singleton
     * database.
     */
    @Provides
    public AlarmUrlsDao provideAlarmUrlsDao(OrmaDatabase database) {
        return new AlarmUrlsDao(database);
    }

    @Provides
    public CharactersDao provideCharactersDao(OrmaDatabase database) {
        return new CharactersDao(database);
    }

    @Provides
    public EpisodesDao provideEpisodesDao(OrmaDatabase database) {
        return new EpisodesDao(database);
    }

    @Provides
    public RepliesDao provideRepliesDao(OrmaDatabase database) {
        return new RepliesDao(database);
    }

    @Provides
    public ResultsDao provideResultsDao(OrmaDatabase database) {
        return new ResultsDao(database);
    }

    @Provides
    public ScriptsDao provideScriptsDao(OrmaDatabase database) {
        return new ScriptsDao(database);
    }

    @Provides
    public TimelinesDao provideTimelinesDao(OrmaDatabase database) {
        return new TimelinesDao(database);
    }

    @Provides
    public VoiceUrlsDao provideVoiceUrlsDao(OrmaDatabase database) {
        return new VoiceUrlsDao(database);
    }

    /**
     * The Realm DAOs get no dependency from this module, so nothing here supplies or configures
     * the store they read.
     */
    @Provides
    public CheckCharaCountsDao provideCheckCharaCountsDao(){
        return new CheckCharaCountsDao();
    }

    @Provides
    public CheckRepliesDao provideCheckRepliesDao(){
        return new CheckRepliesDao();
    }

    @Provides
    public CheckVoicesDao provideCheckVoicesDao(){
        return new CheckVoicesDao();
    }

    @Provides
    public UserAlarmsDao provideUserAlarmsDao(){
        return new UserAlarmsDao();
    }

    @Provides
    public UserEpisodeHistoriesDao provideUserEpisodeHistoriesDao(){
        return new UserEpisodeHistoriesDao();
    }

    @Provides
    public UserReceiptsDao provideUserReceiptsDao(){
        return new UserReceiptsDao();
    }

    @Provides
    public UserStatesDao provideUserStatesDao(){
        return new UserStatesDao();
    }

    @Provides
    public UserTimelinesDao provideUserTimelinesDao(){
        return new UserTimelinesDao();
    }

    /**
     * Not scoped, unlike the OkHttpClient it wraps, so creating a RiajuClient is cheap next to
     * creating the HTTP client.
     */
    @Provides
    public RiajuClient provideRiajuClient(OkHttpClient client){
        return new RiajuClient(client);
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(Context context){
        // Keeps the HTTP cache under the app's cache directory, which Android may clear when
        // storage runs low.
        File cacheDir = new File(context.getCacheDir(), "okhttp.cache");
        // 4 * 1024 * 1024 bytes is a 4 MiB cap; once it is reached, OkHttp evicts least recently
        // used entries.
        Cache cache = new Cache(cacheDir, 4 * 1024 * 1024);

        // At BASIC level only request and response lines are logged, not headers or bodies. Each
        // line goes to Timber at info level with an "API LOG" prefix.
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(msg -> Timber.i("API LOG %s", msg))
                        .setLevel(HttpLoggingInterceptor.Level.BASIC);

        // An application interceptor runs before the cache, so it also logs calls that are
        // answered from the cache.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(interceptor)
                .build();

    }

}
