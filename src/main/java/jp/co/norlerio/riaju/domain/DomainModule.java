/*
 * Tells Dagger how to build the app's shared helpers and the repositories behind each activity and
 * tab fragment, with every provider marked @Singleton so a component holds at most one instance of
 * each. DAOs, the Context, the OrmaDatabase and the RiajuClient come from bindings outside this
 * class. The helper objects built here are passed on to the repositories: RetryEpisodeUtil goes to
 * the splash and talk repositories, AfterShareUtil to the talk repository, and MediaPlayerUtil to
 * the telephone and alarm repositories. The methods keep no state of their own; factory classes
 * such as DomainModule_ProvideChatHistoryFactory call them, and that is how the module reaches the
 * graph.
 */
package jp.co.norlerio.riaju.domain;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3RepositoryImpl;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4RepositoryImpl;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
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
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

@dagger.Module
public class DomainModule {

    /**
     * This single instance is injected into RobotCheckUtil, AfterShareUtil, RetryEpisodeUtil and
     * the user-init, user-setting and telephone repositories, so all of them share one object.
     */
    @Provides @Singleton
    public ChatHistoryUtil provideChatHistory() {
        return new ChatHistoryUtil();
    }

    /**
     * Built from the scripts DAO, the user state and history DAOs, all three check DAOs (character
     * counts, replies, voices) and the shared ChatHistoryUtil. The arguments are passed straight
     * through in the order of the constructor.
     */
    @Provides @Singleton
    public RobotCheckUtil provideRobotCheckUtil(ScriptsDao scriptsDao,
                                         UserStatesDao userStatesDao,
                                         UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                         CheckCharaCountsDao checkCharaCountsDao,
                                         CheckRepliesDao checkRepliesDao,
                                         CheckVoicesDao checkVoicesDao,
                                         ChatHistoryUtil chatHistoryUtil) {
        return new RobotCheckUtil(scriptsDao, userStatesDao, userEpisodeHistoriesDao,
                                checkCharaCountsDao, checkRepliesDao, checkVoicesDao, chatHistoryUtil);
    }

    /**
     * Its dependencies are a subset of RobotCheckUtil's, without CheckCharaCountsDao.
     * DomainModule_ProvideAfterShareDBUpdaterFactory calls this method, and the result is injected
     * into the talk repository.
     */
    @Provides @Singleton
    public AfterShareUtil provideAfterShareUtil(UserStatesDao userStatesDao,
                                                      UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                                      ScriptsDao scriptsDao,
                                                      CheckVoicesDao checkVoicesDao,
                                                      CheckRepliesDao checkRepliesDao,
                                                      ChatHistoryUtil chatHistoryUtil) {
        return new AfterShareUtil(userStatesDao, userEpisodeHistoriesDao,
                                                    scriptsDao, checkVoicesDao, checkRepliesDao, chatHistoryUtil);
    }

    /**
     * The only helper here that needs UserTimelinesDao. One instance is injected into both the
     * splash and the talk repositories, so the two share it.
     */
    @Provides @Singleton
    public RetryEpisodeUtil provideRetryEpisodeUtil(ScriptsDao scriptsDao,
                                       CheckRepliesDao checkRepliesDao,
                                       CheckVoicesDao checkVoicesDao,
                                       UserTimelinesDao userTimelinesDao,
                                       UserStatesDao userStatesDao,
                                       UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                       ChatHistoryUtil chatHistoryUtil) {
        return new RetryEpisodeUtil(scriptsDao, checkRepliesDao, checkVoicesDao, userTimelinesDao,
                userStatesDao, userEpisodeHistoriesDao, chatHistoryUtil);
    }

    /**
     * Needs only the Context from the graph. The telephone and alarm repositories receive this
     * same instance.
     */
    @Provides @Singleton
    public MediaPlayerUtil provideMediaPlayerUtil(Context context) {
        return new MediaPlayerUtil(context);
    }

    /**
     * The only provider that takes the OrmaDatabase directly. It also combines the network client,
     * the user-state DAO and the shared RetryEpisodeUtil.
     */
    @Provides @Singleton
    public SplashRepository provideSplashRepository(Context appContext,
                                             RiajuClient riajuClient,
                                             OrmaDatabase orma,
                                             UserStatesDao userStatesDao,
                                             RetryEpisodeUtil retryEpisodeUtil) {
        return new SplashRepositoryImpl(appContext, riajuClient, orma, userStatesDao, retryEpisodeUtil);
    }

    /**
     * Receives exactly the same six dependencies, in the same order, as the user-setting
     * repository below.
     */
    @Provides @Singleton
    public UserInitRepository provideUserInitRepository(CharactersDao charactersDao,
                                                 UserStatesDao userStatesDao,
                                                 UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                                 CheckCharaCountsDao checkCharaCountsDao,
                                                 CheckRepliesDao checkRepliesDao,
                                                 ChatHistoryUtil chatHistoryUtil) {
        return new UserInitRepositoryImpl(charactersDao, userStatesDao, userEpisodeHistoriesDao,
                                                                    checkCharaCountsDao, checkRepliesDao, chatHistoryUtil);
    }

    /**
     * Same dependency set as the user-init repository, but it builds the separate
     * UserSettingRepositoryImpl.
     */
    @Provides @Singleton
    public UserSettingRepository provideUserSettingRepository(CharactersDao charactersDao,
                                                       UserStatesDao userStatesDao,
                                                       UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                                       CheckCharaCountsDao checkCharaCountsDao,
                                                       CheckRepliesDao checkRepliesDao,
                                                       ChatHistoryUtil chatHistoryUtil) {
        return new UserSettingRepositoryImpl(charactersDao, userStatesDao, userEpisodeHistoriesDao,
                                                                        checkCharaCountsDao, checkRepliesDao, chatHistoryUtil);
    }

    /**
     * Needs no network client and no helper objects: it uses only user states, characters and
     * alarm URLs.
     */
    @Provides @Singleton
    public TabRepository provideTabRepository(UserStatesDao userStatesDao,
                                       CharactersDao charactersDao,
                                       AlarmUrlsDao alarmUrlsDao) {
        return new TabRepositoryImpl(userStatesDao, charactersDao, alarmUrlsDao);
    }

    /**
     * The largest wiring here, with thirteen arguments. The talk repository uses the content DAOs
     * (scripts, replies, episodes, timelines, results) and the user DAOs directly, and it also
     * gets AfterShareUtil and RetryEpisodeUtil. Those two helpers were built from some of the same
     * DAO types, so it reaches those DAOs both directly and through the helpers.
     */
    @Provides @Singleton
    public TalkRepository provideTalkRepository(CharactersDao charactersDao,
                                       ScriptsDao scriptsDao,
                                       RepliesDao repliesDao,
                                       EpisodesDao episodesDao,
                                       TimelinesDao timelinesDao,
                                       ResultsDao resultsDao,
                                       CheckRepliesDao checkRepliesDao,
                                       CheckVoicesDao checkVoicesDao,
                                       UserStatesDao userStatesDao,
                                       UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                       UserTimelinesDao userTimelinesDao,
                                       AfterShareUtil afterShareUtil,
                                       RetryEpisodeUtil retryEpisodeUtil) {
        return new TalkRepositoryImpl(charactersDao, scriptsDao, repliesDao, episodesDao,
                                                            timelinesDao, resultsDao, checkRepliesDao, checkVoicesDao,
                                                            userStatesDao, userEpisodeHistoriesDao, userTimelinesDao,
                                                            afterShareUtil, retryEpisodeUtil);
    }

    /**
     * The only consumer of VoiceUrlsDao. It takes nine arguments, including the shared
     * MediaPlayerUtil and ChatHistoryUtil.
     */
    @Provides @Singleton
    public TelephoneRepository provideTelephoneRepository(CharactersDao charactersDao,
                                                 UserStatesDao userStatesDao,
                                                 UserEpisodeHistoriesDao userEpisodeHistoriesDao,
                                                 CheckVoicesDao checkVoicesDao,
                                                 CheckRepliesDao checkRepliesDao,
                                                 ScriptsDao scriptsDao,
                                                 VoiceUrlsDao voiceUrlsDao,
                                                 MediaPlayerUtil mediaPlayerUtil,
                                                 ChatHistoryUtil chatHistoryUtil) {
        return new TelephoneRepositoryImpl(charactersDao, userStatesDao, userEpisodeHistoriesDao,
                                        checkVoicesDao, checkRepliesDao, scriptsDao, voiceUrlsDao,
                                        mediaPlayerUtil, chatHistoryUtil);
    }

    /**
     * Combines the user alarm DAO with alarm URLs and the shared MediaPlayerUtil.
     */
    @Provides @Singleton
    public AlarmRepository provideAlarmRepository(UserAlarmsDao userAlarmsDao,
                                           CharactersDao charactersDao,
                                           MediaPlayerUtil mediaPlayerUtil,
                                           AlarmUrlsDao alarmUrlsDao) {
        return new AlarmRepositoryImpl(userAlarmsDao, charactersDao, mediaPlayerUtil, alarmUrlsDao);
    }

    /**
     * Tab0 and Tab1 receive the same three dependencies: the network client, user states and
     * characters.
     */
    @Provides @Singleton
    public Tab0Repository provideTab0Repository(RiajuClient riajuClient,
                                         UserStatesDao userStatesDao,
                                         CharactersDao charactersDao) {
        return new Tab0RepositoryImpl(riajuClient, userStatesDao, charactersDao);
    }

    @Provides @Singleton
    public Tab1Repository provideTab1Repository(RiajuClient riajuClient,
                                         UserStatesDao userStatesDao,
                                         CharactersDao charactersDao) {
        return new Tab1RepositoryImpl(riajuClient, userStatesDao, charactersDao);
    }

    /**
     * Tab2 needs no network client; it uses only timelines and characters.
     */
    @Provides @Singleton
    public Tab2Repository provideTab2Repository(UserTimelinesDao userTimelinesDao,
                                         CharactersDao charactersDao) {
        return new Tab2RepositoryImpl(userTimelinesDao, charactersDao);
    }

    /**
     * Tab3 uses the alarm DAO and the user-state DAO.
     */
    @Provides @Singleton
    public Tab3Repository provideTab3Repository(UserAlarmsDao userAlarmsDao,
                                         UserStatesDao userStatesDao) {
        return new Tab3RepositoryImpl(userAlarmsDao, userStatesDao);
    }

    /**
     * Tab4 depends only on the network client.
     */
    @Provides @Singleton
    public Tab4Repository provideTab4Repository(RiajuClient riajuClient) {
        return new Tab4RepositoryImpl(riajuClient);
    }

}
