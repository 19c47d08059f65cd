package jp.co.norlerio.riaju;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4RepositoryImpl;
import jp.co.norlerio.riaju.infra.InfraModule;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideAlarmUrlsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideCharactersDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideHttpClientFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideOrmaDatabaseFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideRiajuClientFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserAlarmsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserStatesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserTimelinesDaoFactory;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;
import jp.co.norlerio.riaju.infra.network.RiajuClient;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;
import jp.co.norlerio.riaju.usecase.activity.TabUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCaseImpl;

/**
 * For tests: the use cases built as DaggerAppComponent builds them (InfraModule's factories, the
 * repositories as DomainModule makes them, the use cases as AppModule makes them, in the
 * component's order), over the application the test runs in.
 */
public class AppWiring {

    private final InfraModule infraModule = new InfraModule();
    public final Context context;
    private final Provider<Context> contextProvider;
    public final Provider<OrmaDatabase> orma;
    private final Provider<RiajuClient> riajuClient;
    private final Provider<UserStatesDao> userStatesDao;
    private final Provider<UserTimelinesDao> userTimelinesDao;
    private final Provider<CharactersDao> charactersDao;
    private final Provider<AlarmUrlsDao> alarmUrlsDao;
    private final Provider<UserAlarmsDao> userAlarmsDao;
    private final Provider<MediaPlayerUtil> mediaPlayerUtil;

    public AppWiring(Context context) {
        this.context = context;
        contextProvider = () -> context;
        riajuClient = InfraModule_ProvideRiajuClientFactory.create(infraModule,
                DoubleCheck.provider(InfraModule_ProvideHttpClientFactory.create(infraModule, contextProvider)));
        orma = DoubleCheck.provider(InfraModule_ProvideOrmaDatabaseFactory.create(infraModule, contextProvider));
        userStatesDao = InfraModule_ProvideUserStatesDaoFactory.create(infraModule);
        userTimelinesDao = InfraModule_ProvideUserTimelinesDaoFactory.create(infraModule);
        charactersDao = InfraModule_ProvideCharactersDaoFactory.create(infraModule, orma);
        alarmUrlsDao = InfraModule_ProvideAlarmUrlsDaoFactory.create(infraModule, orma);
        mediaPlayerUtil = DoubleCheck.provider(() -> new MediaPlayerUtil(contextProvider.get()));
        userAlarmsDao = InfraModule_ProvideUserAlarmsDaoFactory.create(infraModule);
    }

    /**
     * The bundled master data copied into the Orma database, as the first start does it
     * (SQLiteOpenHelperExtended.migrateData step 1).
     */
    public AppWiring withMasterData() throws Exception {
        orma.get().charactersSelector().count();
        File dataDb = context.getDatabasePath("riaju_orma_data2.db");
        try (InputStream in = context.getAssets().open("riaju_orma_data2.db.zip");
             ZipInputStream zip = new ZipInputStream(in);
             OutputStream out = new FileOutputStream(dataDb)) {
            zip.getNextEntry();
            byte[] buffer = new byte[8192];
            for (int n; (n = zip.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                dataDb.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL("ATTACH DATABASE ? AS orma_db", new Object[]{context.getDatabasePath("riaju_orma.db").getPath()});
            for (String table : new String[]{"AlarmUrls", "Characters", "Episodes", "Replies",
                    "Results", "Scripts", "Timelines", "VoiceUrls"}) {
                db.execSQL("INSERT OR REPLACE INTO orma_db." + table + " SELECT * FROM " + table);
            }
        } finally {
            db.close();
        }
        return this;
    }

    public TabUseCase tabUseCase() {
        return new TabUseCaseImpl(new TabRepositoryImpl(userStatesDao.get(), charactersDao.get(), alarmUrlsDao.get()));
    }

    public AlarmUseCase alarmUseCase() {
        return new AlarmUseCaseImpl(new AlarmRepositoryImpl(userAlarmsDao.get(), charactersDao.get(),
                mediaPlayerUtil.get(), alarmUrlsDao.get()));
    }

    public Tab0UseCase tab0UseCase() {
        return new Tab0UseCaseImpl(new Tab0RepositoryImpl(riajuClient.get(), userStatesDao.get(), charactersDao.get()));
    }

    public Tab1UseCase tab1UseCase() {
        return new Tab1UseCaseImpl(new Tab1RepositoryImpl(riajuClient.get(), userStatesDao.get(), charactersDao.get()));
    }

    public Tab2UseCase tab2UseCase() {
        return new Tab2UseCaseImpl(new Tab2RepositoryImpl(userTimelinesDao.get(), charactersDao.get()));
    }

    public Tab3UseCase tab3UseCase() {
        return new Tab3UseCaseImpl(new Tab3RepositoryImpl(userAlarmsDao.get(), userStatesDao.get()));
    }

    public Tab4UseCase tab4UseCase() {
        return new Tab4UseCaseImpl(new Tab4RepositoryImpl(riajuClient.get()));
    }

    /**
     * The talk use case as AppModule makes it: TalkUseCaseImpl on the repository, ChatHistoryUtil and
     * RobotCheckUtil as DomainModule makes them (one ChatHistoryUtil, one AfterShareUtil).
     */
    public TalkUseCase talkUseCase() {
        OrmaDatabase db = orma.get();
        ChatHistoryUtil chatHistory = new ChatHistoryUtil();
        UserEpisodeHistoriesDao histories = infraModule.provideUserEpisodeHistoriesDao();
        CheckRepliesDao checkReplies = infraModule.provideCheckRepliesDao();
        CheckVoicesDao checkVoices = infraModule.provideCheckVoicesDao();
        ScriptsDao scripts = infraModule.provideScriptsDao(db);
        TalkRepositoryImpl repository = new TalkRepositoryImpl(charactersDao.get(), scripts,
                infraModule.provideRepliesDao(db), infraModule.provideEpisodesDao(db), infraModule.provideTimelinesDao(db),
                infraModule.provideResultsDao(db), checkReplies, checkVoices, userStatesDao.get(), histories,
                userTimelinesDao.get(),
                new AfterShareUtil(userStatesDao.get(), histories, scripts, checkVoices, checkReplies, chatHistory),
                new RetryEpisodeUtil(scripts, checkReplies, checkVoices, userTimelinesDao.get(), userStatesDao.get(),
                        histories, chatHistory));
        return new TalkUseCaseImpl(repository, chatHistory, new RobotCheckUtil(scripts, userStatesDao.get(), histories,
                infraModule.provideCheckCharaCountsDao(), checkReplies, checkVoices, chatHistory));
    }

    /** The telephone use case as AppModule makes it, on the repository as DomainModule makes it. */
    public TelephoneUseCase telephoneUseCase() {
        OrmaDatabase db = orma.get();
        return new TelephoneUseCaseImpl(new TelephoneRepositoryImpl(charactersDao.get(), userStatesDao.get(),
                infraModule.provideUserEpisodeHistoriesDao(), infraModule.provideCheckVoicesDao(),
                infraModule.provideCheckRepliesDao(), infraModule.provideScriptsDao(db), infraModule.provideVoiceUrlsDao(db),
                mediaPlayerUtil.get(), new ChatHistoryUtil()));
    }
}
