/*
 * Builds each use case for tests by calling the InfraModule, DomainModule and AppModule provider
 * methods directly, so tests exercise real repositories and DAOs against the given context. The
 * database, HTTP client, chat history and media player sit behind DoubleCheck providers: each is
 * created on its first get and then shared by every use case from this wiring. RiajuClient, the
 * DAOs and the helper utilities are built anew on each call. Tests needing master tables call
 * withMasterData before asking for use cases.
 */
package jp.co.norlerio.riaju;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.domain.DomainModule;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.InfraModule;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;
import jp.co.norlerio.riaju.infra.network.RiajuClient;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;

/**
 * For tests: the use cases through the modules' own methods, wired as DaggerAppComponent wires them
 * (one OrmaDatabase, ChatHistoryUtil and MediaPlayerUtil; new DAOs per use), over the test's application.
 */
public class AppWiring {

    /**
     * The module instances are plain objects; their provider methods are called directly, with no
     * component in between.
     */
    private final InfraModule infra = new InfraModule();
    private final DomainModule domain = new DomainModule();
    private final AppModule appModule;
    public final Context context;
    /**
     * Public so that tests can read or seed the same database the use cases see.
     */
    public final Provider<OrmaDatabase> orma;
    private final Provider<RiajuClient> riajuClient;
    private final Provider<ChatHistoryUtil> chatHistory;
    private final Provider<MediaPlayerUtil> mediaPlayer;

    public AppWiring(Context context) {
        this.context = context;
        appModule = new AppModule(context);
        // DoubleCheck caches the result: the database is opened on the first get and that instance
        // is returned from then on, so every Orma DAO built here shares it.
        orma = DoubleCheck.provider(() -> infra.provideOrmaDatabase(context));
        // Kept local because only riajuClient needs it, yet it is shared by every RiajuClient this
        // wiring builds.
        Provider<okhttp3.OkHttpClient> http = DoubleCheck.provider(() -> infra.provideHttpClient(context));
        // Not cached: each get builds a new RiajuClient, all over the one HTTP client.
        riajuClient = () -> infra.provideRiajuClient(http.get());
        chatHistory = DoubleCheck.provider(domain::provideChatHistory);
        // Cached, so alarmUseCase and telephoneUseCase receive the same MediaPlayerUtil instance.
        mediaPlayer = DoubleCheck.provider(() -> domain.provideMediaPlayerUtil(context));
    }

    /** The bundled master data copied into the Orma database, as the first start does it. */
    public AppWiring withMasterData() throws Exception {
        // orma.get() here opens the shared database if no earlier call has done so.
        TestSupport.copyMasterData(context, orma.get());
        return this;
    }

    /**
     * A new CharactersDao on every call, over the shared database.
     */
    private CharactersDao characters() {
        return infra.provideCharactersDao(orma.get());
    }

    private ScriptsDao scripts() {
        return infra.provideScriptsDao(orma.get());
    }

    public SplashUseCase splashUseCase() {
        // The user-state DAO takes no argument, unlike the Orma DAOs, which are built over orma.
        return appModule.provideSplashUseCase(domain.provideSplashRepository(context, riajuClient.get(), orma.get(),
                infra.provideUserStatesDao(), retryEpisodeUtil()));
    }

    public TabUseCase tabUseCase() {
        return appModule.provideTabUseCase(domain.provideTabRepository(infra.provideUserStatesDao(), characters(),
                infra.provideAlarmUrlsDao(orma.get())));
    }

    public AlarmUseCase alarmUseCase() {
        return appModule.provideAlarmUseCase(domain.provideAlarmRepository(infra.provideUserAlarmsDao(), characters(),
                mediaPlayer.get(), infra.provideAlarmUrlsDao(orma.get())));
    }

    public Tab0UseCase tab0UseCase() {
        // The Tab0 and Tab1 repositories take the same kinds of arguments, but each call gets its
        // own new RiajuClient and DAOs.
        return appModule.provideTab0UseCase(domain.provideTab0Repository(riajuClient.get(), infra.provideUserStatesDao(),
                characters()));
    }

    public Tab1UseCase tab1UseCase() {
        return appModule.provideTab1UseCase(domain.provideTab1Repository(riajuClient.get(), infra.provideUserStatesDao(),
                characters()));
    }

    public Tab2UseCase tab2UseCase() {
        return appModule.provideTab2UseCase(domain.provideTab2Repository(infra.provideUserTimelinesDao(), characters()));
    }

    public Tab3UseCase tab3UseCase() {
        return appModule.provideTab3UseCase(domain.provideTab3Repository(infra.provideUserAlarmsDao(),
                infra.provideUserStatesDao()));
    }

    public Tab4UseCase tab4UseCase() {
        return appModule.provideTab4UseCase(domain.provideTab4Repository(riajuClient.get()));
    }

    /**
     * Each call builds a new RetryEpisodeUtil with new DAOs but the shared chat history, so
     * splashUseCase and talkUseCase each get their own.
     */
    private RetryEpisodeUtil retryEpisodeUtil() {
        return domain.provideRetryEpisodeUtil(scripts(), infra.provideCheckRepliesDao(), infra.provideCheckVoicesDao(),
                infra.provideUserTimelinesDao(), infra.provideUserStatesDao(), infra.provideUserEpisodeHistoriesDao(),
                chatHistory.get());
    }

    /**
     * The talk use case receives the shared chat history directly and again through
     * AfterShareUtil, RetryEpisodeUtil and RobotCheckUtil, so chat state written through one is
     * seen by the others. Every DAO argument is a new instance; scripts() alone is called several
     * times.
     */
    public TalkUseCase talkUseCase() {
        return appModule.provideTalkUseCase(domain.provideTalkRepository(characters(), scripts(),
                infra.provideRepliesDao(orma.get()), infra.provideEpisodesDao(orma.get()),
                infra.provideTimelinesDao(orma.get()), infra.provideResultsDao(orma.get()), infra.provideCheckRepliesDao(),
                infra.provideCheckVoicesDao(), infra.provideUserStatesDao(), infra.provideUserEpisodeHistoriesDao(),
                infra.provideUserTimelinesDao(),
                domain.provideAfterShareUtil(infra.provideUserStatesDao(), infra.provideUserEpisodeHistoriesDao(),
                        scripts(), infra.provideCheckVoicesDao(), infra.provideCheckRepliesDao(), chatHistory.get()),
                retryEpisodeUtil()), chatHistory.get(),
                domain.provideRobotCheckUtil(scripts(), infra.provideUserStatesDao(),
                        infra.provideUserEpisodeHistoriesDao(), infra.provideCheckCharaCountsDao(),
                        infra.provideCheckRepliesDao(), infra.provideCheckVoicesDao(), chatHistory.get()));
    }

    public TelephoneUseCase telephoneUseCase() {
        // Gets the same cached MediaPlayerUtil as alarmUseCase, so both use cases from one wiring
        // act on one player.
        return appModule.provideTelephoneUseCase(domain.provideTelephoneRepository(characters(),
                infra.provideUserStatesDao(), infra.provideUserEpisodeHistoriesDao(), infra.provideCheckVoicesDao(),
                infra.provideCheckRepliesDao(), scripts(), infra.provideVoiceUrlsDao(orma.get()), mediaPlayer.get(),
                chatHistory.get()));
    }
}
