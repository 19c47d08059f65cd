/*
 * Wires the app's object graph: a builder collects three modules, the constructor turns them into
 * a chain of providers, and each inject overload fills one presenter, screen or service with its
 * dependencies. Data flows upward from an Android Context and an OrmaDatabase, through DAO
 * providers, into repositories, then use cases, and finally into member injectors. Providers
 * wrapped in DoubleCheck keep one instance for the life of this component, so every consumer of
 * such a provider shares the same object. The initialize method has to assign each provider before
 * any later provider that takes it, and a component can only be obtained through Builder.build.
 */
package jp.co.norlerio.riaju;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.common.service.RobotIntentService;
import jp.co.norlerio.riaju.common.service.RobotIntentService_MembersInjector;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService_MembersInjector;
import jp.co.norlerio.riaju.domain.DomainModule;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideAfterShareDBUpdaterFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideAlarmRepositoryImplFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideChatHistoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideMediaPlayerUtilFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideRetryEpisodeUtilFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideRobotCheckUtilFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideSplashRepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTab0RepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTab1RepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTab2RepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTab3RepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTab4RepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTabRepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTalkRepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideTelephoneRepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideUserInitRepositoryFactory;
import jp.co.norlerio.riaju.domain.DomainModule_ProvideUserSettingRepositoryFactory;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.infra.InfraModule;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideAlarmUrlsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideCharactersDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideCheckCharaCountsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideCheckRepliesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideCheckVoicesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideEpisodesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideHttpClientFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideOrmaDatabaseFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideRepliesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideResultsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideRiajuClientFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideScriptsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideTimelinesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserAlarmsDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserEpisodeHistoriesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserStatesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideUserTimelinesDaoFactory;
import jp.co.norlerio.riaju.infra.InfraModule_ProvideVoiceUrlsDaoFactory;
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
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity_MembersInjector;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity_MembersInjector;
import jp.co.norlerio.riaju.presentation.activity.VoiceDownloadActivity;
import jp.co.norlerio.riaju.presentation.activity.VoiceDownloadActivity_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDetailDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDetailDialogFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDialogFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.SetAlarmFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetAlarmFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceDialogFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.UserProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.UserProfileDialogFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.AlarmPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.AlarmPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.SplashPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.SplashPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.TabPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TabPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.TalkPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TalkPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserInitPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserInitPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserSettingPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserSettingPresenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab0Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab0Presenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab1Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab1Presenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab2Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab2Presenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab3Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab3Presenter_MembersInjector;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab4Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab4Presenter_MembersInjector;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;
import jp.co.norlerio.riaju.usecase.activity.UserInitUseCase;
import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;

import okhttp3.OkHttpClient;

/**
 * Implements each inject overload of AppComponent by delegating to a member injector prepared once
 * in initialize. After construction the fields below are only read, never reassigned.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The single cached TabUseCase. It is assigned late in initialize because it needs the tab
   * repository, and it is read only by the TabPresenter injector. The order of these field
   * declarations has no effect; only the order of assignments in initialize matters.
   */
  private Provider<TabUseCase> tabUseCaseProvider;

  /**
   * Cached, so TabPresenter and TalkUseCase receive the same RobotCheckUtil. It is built from
   * seven inputs, one of which is the shared chat-history provider.
   */
  private Provider<RobotCheckUtil> robotCheckUtilProvider;

  /**
   * Each member injector holds the providers for one target type and sets that target's injected
   * members when the matching inject overload runs.
   */
  private MembersInjector<TabPresenter> tabPresenterMembersInjector;

  /**
   * The replies, episodes, timelines and results DAO providers are built on the Orma database
   * provider without DoubleCheck. Each get() therefore goes back to the module, although the
   * database underneath is the one cached instance.
   */
  private Provider<RepliesDao> repliesDaoProvider;

  private Provider<EpisodesDao> episodesDaoProvider;

  private Provider<TimelinesDao> timelinesDaoProvider;

  private Provider<ResultsDao> resultsDaoProvider;

  /**
   * Cached. The talk repository provider is its only consumer in this component.
   */
  private Provider<AfterShareUtil> afterShareUtilProvider;

  private Provider<TalkRepository> talkRepositoryProvider;

  private Provider<TalkUseCase> talkUseCaseProvider;

  private MembersInjector<TalkPresenter> talkPresenterMembersInjector;

  private Provider<VoiceUrlsDao> voiceUrlsDaoProvider;

  /**
   * Cached, so the telephone and alarm repositories share one MediaPlayerUtil.
   */
  private Provider<MediaPlayerUtil> mediaPlayerUtilProvider;

  private Provider<TelephoneRepository> telephoneRepositoryProvider;

  private Provider<TelephoneUseCase> telephoneUseCaseProvider;

  private MembersInjector<TelephonePresenter> telephonePresenterMembersInjector;

  private MembersInjector<VoiceDownloadActivity> voiceDownloadActivityMembersInjector;

  private MembersInjector<VoiceDownloadDialogFragment> voiceDownloadDialogFragmentMembersInjector;

  private MembersInjector<SetVoiceFragment> setVoiceFragmentMembersInjector;

  private MembersInjector<SetVoiceDialogFragment> setVoiceDialogFragmentMembersInjector;

  /**
   * Built from infraModule alone and not cached. Four consumers use it: the SetAlarmActivity and
   * SetAlarmFragment injectors and the alarm and tab3 repositories.
   */
  private Provider<UserAlarmsDao> userAlarmsDaoProvider;

  private MembersInjector<SetAlarmActivity> setAlarmActivityMembersInjector;

  private MembersInjector<SetAlarmFragment> setAlarmFragmentMembersInjector;

  private Provider<AlarmRepository> alarmRepositoryProvider;

  private Provider<AlarmUseCase> alarmUseCaseProvider;

  private MembersInjector<AlarmPresenter> alarmPresenterMembersInjector;

  private MembersInjector<TwitterActivity> twitterActivityMembersInjector;

  private Provider<Tab0Repository> tab0RepositoryProvider;

  private Provider<Tab0UseCase> tab0UseCaseProvider;

  private MembersInjector<Tab0Presenter> tab0PresenterMembersInjector;

  private Provider<Tab1Repository> tab1RepositoryProvider;

  private Provider<Tab1UseCase> tab1UseCaseProvider;

  private MembersInjector<Tab1Presenter> tab1PresenterMembersInjector;

  private Provider<Tab2Repository> tab2RepositoryProvider;

  private Provider<Tab2UseCase> tab2UseCaseProvider;

  private MembersInjector<Tab2Presenter> tab2PresenterMembersInjector;

  private Provider<Tab3Repository> tab3RepositoryProvider;

  private Provider<Tab3UseCase> tab3UseCaseProvider;

  private MembersInjector<Tab3Presenter> tab3PresenterMembersInjector;

  private Provider<Tab4Repository> tab4RepositoryProvider;

  private Provider<Tab4UseCase> tab4UseCaseProvider;

  private MembersInjector<Tab4Presenter> tab4PresenterMembersInjector;

  private MembersInjector<UserProfileDialogFragment> userProfileDialogFragmentMembersInjector;

  private MembersInjector<ProfileDialogFragment> profileDialogFragmentMembersInjector;

  private MembersInjector<ProfileDetailDialogFragment> profileDetailDialogFragmentMembersInjector;

  private MembersInjector<RobotIntentService> robotIntentServiceMembersInjector;

  private MembersInjector<VoiceDownloadService> voiceDownloadServiceMembersInjector;
  /**
   * Root of the graph; it returns whatever AppModule supplies. It is not wrapped in DoubleCheck,
   * so any caching of the Context rests with the module.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached, so every RiajuClient request in this component is built on the same OkHttpClient.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Not cached itself, but each RiajuClient it yields receives the single cached OkHttpClient.
   */
  private Provider<RiajuClient> provideRiajuClientProvider;

  /**
   * Cached. Every DAO that takes a database argument, and both services, reach this same
   * OrmaDatabase.
   */
  private Provider<OrmaDatabase> provideOrmaDatabaseProvider;

  /**
   * Built from infraModule with no database argument, like the other DAO providers created from
   * the module alone. It is passed to more than a dozen repositories, utilities and injectors.
   */
  private Provider<UserStatesDao> provideUserStatesDaoProvider;

  private Provider<ScriptsDao> provideScriptsDaoProvider;

  private Provider<CheckRepliesDao> provideCheckRepliesDaoProvider;

  private Provider<CheckVoicesDao> provideCheckVoicesDaoProvider;

  private Provider<UserTimelinesDao> provideUserTimelinesDaoProvider;

  private Provider<UserEpisodeHistoriesDao> provideUserEpisodeHistoriesDaoProvider;

  /**
   * Cached. The retry-episode util, the user-init, user-setting and telephone repositories, the
   * robot check util, the after-share util and the talk use case all share this one
   * ChatHistoryUtil.
   */
  private Provider<ChatHistoryUtil> provideChatHistoryProvider;

  /**
   * Cached. Three consumers share it: the splash repository, the talk repository and the
   * ProfileDialogFragment injector.
   */
  private Provider<RetryEpisodeUtil> provideRetryEpisodeUtilProvider;

  private Provider<SplashRepository> provideSplashRepositoryProvider;

  private Provider<SplashUseCase> provideSplashUseCaseProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<CharactersDao> provideCharactersDaoProvider;

  private Provider<CheckCharaCountsDao> provideCheckCharaCountsDaoProvider;

  private Provider<UserInitRepository> provideUserInitRepositoryProvider;

  private Provider<UserInitUseCase> provideUserInitUseCaseProvider;

  private MembersInjector<UserInitPresenter> userInitPresenterMembersInjector;

  private Provider<UserSettingRepository> provideUserSettingRepositoryProvider;

  private Provider<UserSettingUseCase> provideUserSettingUseCaseProvider;

  private MembersInjector<UserSettingPresenter> userSettingPresenterMembersInjector;

  private Provider<AlarmUrlsDao> provideAlarmUrlsDaoProvider;

  /**
   * Cached TabRepository, used only to build tabUseCaseProvider.
   */
  private Provider<TabRepository> provideTabRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked appModule and
   * filled in the default modules. The assert runs only when the JVM has assertions enabled;
   * initialize then reads all three modules from the builder.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for building a component: set appModule on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider and injector exactly once, in dependency order. Each create call
   * captures the provider references it is given at that moment, so using a field here before its
   * own assignment would pass null. For example, provideContextProvider is assigned first because
   * the http client, the Orma database and the media player factories all take it.
   */
  private void initialize(final Builder builder) {

    // Must come first; the http client, database and media player providers below read this field.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(builder.appModule);

    // With DoubleCheck, the first get() calls the module method and every later get() returns that
    // same OkHttpClient.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            InfraModule_ProvideHttpClientFactory.create(
                builder.infraModule, provideContextProvider));

    // Depends on provideHttpClientProvider, so it must come after that assignment.
    this.provideRiajuClientProvider =
        InfraModule_ProvideRiajuClientFactory.create(
            builder.infraModule, provideHttpClientProvider);

    // Cached database shared by the scripts, characters, alarm-urls, replies, episodes, timelines,
    // results and voice-urls DAO providers and by both services.
    this.provideOrmaDatabaseProvider =
        DoubleCheck.provider(
            InfraModule_ProvideOrmaDatabaseFactory.create(
                builder.infraModule, provideContextProvider));

    // The DAO providers from here through the episode-histories DAO take only the module. They
    // have to exist before the retry-episode util, which needs all of them.
    this.provideUserStatesDaoProvider =
        InfraModule_ProvideUserStatesDaoFactory.create(builder.infraModule);

    this.provideScriptsDaoProvider =
        InfraModule_ProvideScriptsDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    this.provideCheckRepliesDaoProvider =
        InfraModule_ProvideCheckRepliesDaoFactory.create(builder.infraModule);

    this.provideCheckVoicesDaoProvider =
        InfraModule_ProvideCheckVoicesDaoFactory.create(builder.infraModule);

    this.provideUserTimelinesDaoProvider =
        InfraModule_ProvideUserTimelinesDaoFactory.create(builder.infraModule);

    this.provideUserEpisodeHistoriesDaoProvider =
        InfraModule_ProvideUserEpisodeHistoriesDaoFactory.create(builder.infraModule);

    // Needs nothing but the module, yet it must be assigned before the retry-episode util and
    // every repository that shares it.
    this.provideChatHistoryProvider =
        DoubleCheck.provider(DomainModule_ProvideChatHistoryFactory.create(builder.domainModule));

    // Takes six DAO providers plus the chat-history provider. Every one of them is assigned above,
    // which fixes the position of this block.
    this.provideRetryEpisodeUtilProvider =
        DoubleCheck.provider(
            DomainModule_ProvideRetryEpisodeUtilFactory.create(
                builder.domainModule,
                provideScriptsDaoProvider,
                provideCheckRepliesDaoProvider,
                provideCheckVoicesDaoProvider,
                provideUserTimelinesDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideChatHistoryProvider));

    // Uses five inputs, including the unwrapped RiajuClient provider and the cached retry-episode
    // util. It must follow both of them.
    this.provideSplashRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideSplashRepositoryFactory.create(
                builder.domainModule,
                provideContextProvider,
                provideRiajuClientProvider,
                provideOrmaDatabaseProvider,
                provideUserStatesDaoProvider,
                provideRetryEpisodeUtilProvider));

    // Use cases come from appModule and wrap the domain-side repository. Caching here means
    // repeated splash injections get the same SplashUseCase.
    this.provideSplashUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideSplashUseCaseFactory.create(
                builder.appModule, provideSplashRepositoryProvider));

    // Captures the cached splash use case, so every SplashPresenter injected by this component
    // shares it.
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(this.provideSplashUseCaseProvider);

    // First needed by the user-init repository below. Many later repositories and injectors also
    // take it.
    this.provideCharactersDaoProvider =
        InfraModule_ProvideCharactersDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    this.provideCheckCharaCountsDaoProvider =
        InfraModule_ProvideCheckCharaCountsDaoFactory.create(builder.infraModule);

    // The user-init and user-setting repositories take the same six inputs in the same order. They
    // are separate DoubleCheck wrappers, though, so each keeps its own cached instance.
    this.provideUserInitRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideUserInitRepositoryFactory.create(
                builder.domainModule,
                provideCharactersDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideCheckCharaCountsDaoProvider,
                provideCheckRepliesDaoProvider,
                provideChatHistoryProvider));

    // Wraps the cached user-init repository; it is consumed only by the UserInitPresenter
    // injector.
    this.provideUserInitUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserInitUseCaseFactory.create(
                builder.appModule, provideUserInitRepositoryProvider));

    this.userInitPresenterMembersInjector =
        UserInitPresenter_MembersInjector.create(this.provideUserInitUseCaseProvider);

    // Same inputs as the user-init repository above, but a distinct cached object.
    this.provideUserSettingRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideUserSettingRepositoryFactory.create(
                builder.domainModule,
                provideCharactersDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideCheckCharaCountsDaoProvider,
                provideCheckRepliesDaoProvider,
                provideChatHistoryProvider));

    this.provideUserSettingUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSettingUseCaseFactory.create(
                builder.appModule, provideUserSettingRepositoryProvider));

    this.userSettingPresenterMembersInjector =
        UserSettingPresenter_MembersInjector.create(this.provideUserSettingUseCaseProvider);

    // Must precede the tab repository and the voice-download, set-voice and alarm consumers that
    // take it.
    this.provideAlarmUrlsDaoProvider =
        InfraModule_ProvideAlarmUrlsDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    // Combines the user-states, characters and alarm-urls DAOs; the tab use case is its only
    // consumer.
    this.provideTabRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTabRepositoryFactory.create(
                builder.domainModule,
                provideUserStatesDaoProvider,
                provideCharactersDaoProvider,
                provideAlarmUrlsDaoProvider));

    // The tab presenter's injector needs this and the robot check util, so both are assigned
    // before the injector.
    this.tabUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTabUseCaseFactory.create(
                builder.appModule, provideTabRepositoryProvider));

    // Placed before tabPresenterMembersInjector and talkUseCaseProvider, both of which capture it.
    this.robotCheckUtilProvider =
        DoubleCheck.provider(
            DomainModule_ProvideRobotCheckUtilFactory.create(
                builder.domainModule,
                provideScriptsDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideCheckCharaCountsDaoProvider,
                provideCheckRepliesDaoProvider,
                provideCheckVoicesDaoProvider,
                provideChatHistoryProvider));

    // The only presenter injector here that takes two providers: the tab use case and the robot
    // check util.
    this.tabPresenterMembersInjector =
        TabPresenter_MembersInjector.create(
            this.tabUseCaseProvider,
            this.robotCheckUtilProvider);

    // These four Orma DAOs are needed only by the talk repository, except episodesDaoProvider,
    // which ProfileDialogFragment also receives.
    this.repliesDaoProvider =
        InfraModule_ProvideRepliesDaoFactory.create(builder.infraModule, provideOrmaDatabaseProvider);

    this.episodesDaoProvider =
        InfraModule_ProvideEpisodesDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    this.timelinesDaoProvider =
        InfraModule_ProvideTimelinesDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    this.resultsDaoProvider =
        InfraModule_ProvideResultsDaoFactory.create(builder.infraModule, provideOrmaDatabaseProvider);

    // Takes five DAO providers and the chat-history provider. It must exist before the talk
    // repository captures it.
    this.afterShareUtilProvider =
        DoubleCheck.provider(
            DomainModule_ProvideAfterShareDBUpdaterFactory.create(
                builder.domainModule,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideScriptsDaoProvider,
                provideCheckVoicesDaoProvider,
                provideCheckRepliesDaoProvider,
                provideChatHistoryProvider));

    // The largest consumer, taking thirteen providers. It sits after the four Orma DAOs, the
    // after-share util and the retry-episode util because it captures all of them.
    this.talkRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTalkRepositoryFactory.create(
                builder.domainModule,
                provideCharactersDaoProvider,
                provideScriptsDaoProvider,
                repliesDaoProvider,
                episodesDaoProvider,
                timelinesDaoProvider,
                resultsDaoProvider,
                provideCheckRepliesDaoProvider,
                provideCheckVoicesDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideUserTimelinesDaoProvider,
                afterShareUtilProvider,
                provideRetryEpisodeUtilProvider));

    // Receives the same cached robot check util and chat-history provider as the other consumers,
    // so talk and tab screens see one instance of each.
    this.talkUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTalkUseCaseFactory.create(
                builder.appModule,
                talkRepositoryProvider,
                provideChatHistoryProvider,
                robotCheckUtilProvider));

    this.talkPresenterMembersInjector =
        TalkPresenter_MembersInjector.create(this.talkUseCaseProvider);

    // Used by the telephone repository and by the voice-download and profile dialog injectors.
    this.voiceUrlsDaoProvider =
        InfraModule_ProvideVoiceUrlsDaoFactory.create(
            builder.infraModule, provideOrmaDatabaseProvider);

    // Built only from the Context provider. Caching gives the telephone and alarm repositories one
    // shared MediaPlayerUtil.
    this.mediaPlayerUtilProvider =
        DoubleCheck.provider(
            DomainModule_ProvideMediaPlayerUtilFactory.create(
                builder.domainModule, provideContextProvider));

    // Takes nine providers, including the voice-urls DAO and media player assigned just above.
    this.telephoneRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTelephoneRepositoryFactory.create(
                builder.domainModule,
                provideCharactersDaoProvider,
                provideUserStatesDaoProvider,
                provideUserEpisodeHistoriesDaoProvider,
                provideCheckVoicesDaoProvider,
                provideCheckRepliesDaoProvider,
                provideScriptsDaoProvider,
                voiceUrlsDaoProvider,
                mediaPlayerUtilProvider,
                provideChatHistoryProvider));

    // Wraps the telephone repository; the TelephonePresenter injector is its only consumer.
    this.telephoneUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTelephoneUseCaseFactory.create(
                builder.appModule, telephoneRepositoryProvider));

    this.telephonePresenterMembersInjector =
        TelephonePresenter_MembersInjector.create(this.telephoneUseCaseProvider);

    // The injectors from here to the set-voice dialog hand DAO providers straight to views, with
    // no repository or use case in between.
    this.voiceDownloadActivityMembersInjector =
        VoiceDownloadActivity_MembersInjector.create(
            provideCharactersDaoProvider,
            provideUserStatesDaoProvider);

    // Takes four DAO providers, including the voice-urls DAO assigned above.
    this.voiceDownloadDialogFragmentMembersInjector =
        VoiceDownloadDialogFragment_MembersInjector.create(
            provideCharactersDaoProvider,
            provideUserStatesDaoProvider,
            provideAlarmUrlsDaoProvider,
            voiceUrlsDaoProvider);

    // Takes the same three DAO providers as the voice-download activity pair, in a different
    // order.
    this.setVoiceFragmentMembersInjector =
        SetVoiceFragment_MembersInjector.create(
            provideUserStatesDaoProvider,
            provideAlarmUrlsDaoProvider,
            provideCharactersDaoProvider);

    // Needs only the alarm-urls and characters DAO providers.
    this.setVoiceDialogFragmentMembersInjector =
        SetVoiceDialogFragment_MembersInjector.create(
            provideAlarmUrlsDaoProvider,
            provideCharactersDaoProvider);

    // Assigned only now because nothing above needs it. The two alarm-screen injectors, the alarm
    // repository and the tab3 repository all capture it.
    this.userAlarmsDaoProvider =
        InfraModule_ProvideUserAlarmsDaoFactory.create(builder.infraModule);

    // The set-alarm activity and fragment both receive only the user-alarms DAO provider.
    this.setAlarmActivityMembersInjector =
        SetAlarmActivity_MembersInjector.create(userAlarmsDaoProvider);

    this.setAlarmFragmentMembersInjector =
        SetAlarmFragment_MembersInjector.create(userAlarmsDaoProvider);

    // Shares the cached media player with the telephone repository and takes three DAO providers.
    this.alarmRepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideAlarmRepositoryImplFactory.create(
                builder.domainModule,
                userAlarmsDaoProvider,
                provideCharactersDaoProvider,
                mediaPlayerUtilProvider,
                provideAlarmUrlsDaoProvider));

    // Wraps the cached alarm repository for the AlarmPresenter injector.
    this.alarmUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAlarmUseCaseFactory.create(builder.appModule, alarmRepositoryProvider));

    // Captures the cached alarm use case, so every AlarmPresenter gets the same one.
    this.alarmPresenterMembersInjector =
        AlarmPresenter_MembersInjector.create(this.alarmUseCaseProvider);

    // Needs only the characters DAO provider.
    this.twitterActivityMembersInjector =
        TwitterActivity_MembersInjector.create(provideCharactersDaoProvider);

    // The tab0 and tab1 repositories take the same three inputs but are cached separately, so they
    // are two distinct objects.
    this.tab0RepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTab0RepositoryFactory.create(
                builder.domainModule,
                provideRiajuClientProvider,
                provideUserStatesDaoProvider,
                provideCharactersDaoProvider));

    // Wraps the tab0 repository; only the Tab0Presenter injector reads it.
    this.tab0UseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTab0UseCaseFactory.create(builder.appModule, tab0RepositoryProvider));

    // Captures the cached tab0 use case for every Tab0Presenter.
    this.tab0PresenterMembersInjector =
        Tab0Presenter_MembersInjector.create(this.tab0UseCaseProvider);

    // Same inputs as tab0, kept as its own cached instance.
    this.tab1RepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTab1RepositoryFactory.create(
                builder.domainModule,
                provideRiajuClientProvider,
                provideUserStatesDaoProvider,
                provideCharactersDaoProvider));

    // Wraps the tab1 repository; only the Tab1Presenter injector reads it.
    this.tab1UseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTab1UseCaseFactory.create(builder.appModule, tab1RepositoryProvider));

    // Captures the cached tab1 use case for every Tab1Presenter.
    this.tab1PresenterMembersInjector =
        Tab1Presenter_MembersInjector.create(this.tab1UseCaseProvider);

    // Reads the user-timelines and characters DAO providers.
    this.tab2RepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTab2RepositoryFactory.create(
                builder.domainModule,
                provideUserTimelinesDaoProvider,
                provideCharactersDaoProvider));

    // Wraps the tab2 repository; only the Tab2Presenter injector reads it.
    this.tab2UseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTab2UseCaseFactory.create(builder.appModule, tab2RepositoryProvider));

    // Captures the cached tab2 use case for every Tab2Presenter.
    this.tab2PresenterMembersInjector =
        Tab2Presenter_MembersInjector.create(this.tab2UseCaseProvider);

    // Depends on the user-alarms DAO, which is why it comes after userAlarmsDaoProvider.
    this.tab3RepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTab3RepositoryFactory.create(
                builder.domainModule, userAlarmsDaoProvider, provideUserStatesDaoProvider));

    // Wraps the tab3 repository; only the Tab3Presenter injector reads it.
    this.tab3UseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTab3UseCaseFactory.create(builder.appModule, tab3RepositoryProvider));

    // Captures the cached tab3 use case for every Tab3Presenter.
    this.tab3PresenterMembersInjector =
        Tab3Presenter_MembersInjector.create(this.tab3UseCaseProvider);

    // Needs only the RiajuClient provider, so it reaches the network client and no DAO.
    this.tab4RepositoryProvider =
        DoubleCheck.provider(
            DomainModule_ProvideTab4RepositoryFactory.create(
                builder.domainModule, provideRiajuClientProvider));

    // Wraps the tab4 repository; only the Tab4Presenter injector reads it.
    this.tab4UseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideTab4UseCaseFactory.create(builder.appModule, tab4RepositoryProvider));

    // Captures the cached tab4 use case for every Tab4Presenter.
    this.tab4PresenterMembersInjector =
        Tab4Presenter_MembersInjector.create(this.tab4UseCaseProvider);

    // Receives the episode-histories and user-states DAO providers directly.
    this.userProfileDialogFragmentMembersInjector =
        UserProfileDialogFragment_MembersInjector.create(
            provideUserEpisodeHistoriesDaoProvider,
            provideUserStatesDaoProvider);

    // Takes six providers, mixing DAOs with the cached retry-episode util, so the dialog shares
    // that util with the splash and talk repositories.
    this.profileDialogFragmentMembersInjector =
        ProfileDialogFragment_MembersInjector.create(
            provideUserStatesDaoProvider,
            provideUserEpisodeHistoriesDaoProvider,
            episodesDaoProvider,
            provideCharactersDaoProvider,
            provideRetryEpisodeUtilProvider,
            voiceUrlsDaoProvider);

    // Needs only the characters DAO provider.
    this.profileDetailDialogFragmentMembersInjector =
        ProfileDetailDialogFragment_MembersInjector.create(provideCharactersDaoProvider);

    // Both services receive only the cached OrmaDatabase provider, so they work on the same
    // database object as the DAOs.
    this.robotIntentServiceMembersInjector =
        RobotIntentService_MembersInjector.create(provideOrmaDatabaseProvider);

    this.voiceDownloadServiceMembersInjector =
        VoiceDownloadService_MembersInjector.create(provideOrmaDatabaseProvider);
  }

  @Override
  public void inject(SplashPresenter presenter) {
    // Sets the presenter's injected members from the cached splash use case. Injecting the same
    // presenter again sets them again, to the same SplashUseCase.
    splashPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserInitPresenter presenter) {
    // Delegates to the injector built on the cached user-init use case.
    userInitPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserSettingPresenter presenter) {
    // Delegates to the injector built on the cached user-setting use case.
    userSettingPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TabPresenter presenter) {
    // Sets both the tab use case and the robot check util on the presenter.
    tabPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TalkPresenter presenter) {
    // The use case it supplies already holds the shared robot check util and chat history.
    talkPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TelephonePresenter presenter) {
    // Delegates to the injector built on the cached telephone use case.
    telephonePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(VoiceDownloadActivity activity) {
    // Supplies the characters and user-states DAO providers to the activity.
    voiceDownloadActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VoiceDownloadDialogFragment dialogFragment) {
    // Supplies four DAO providers to the dialog.
    voiceDownloadDialogFragmentMembersInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(SetVoiceFragment fragment) {
    // Supplies the user-states, alarm-urls and characters DAO providers.
    setVoiceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SetVoiceDialogFragment dialogFragment) {
    // Supplies the alarm-urls and characters DAO providers.
    setVoiceDialogFragmentMembersInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(SetAlarmActivity activity) {
    // Supplies only the user-alarms DAO provider.
    setAlarmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetAlarmFragment fragment) {
    // Supplies the same user-alarms DAO provider as the activity overload.
    setAlarmFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AlarmPresenter presenter) {
    // Delegates to the injector built on the cached alarm use case.
    alarmPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TwitterActivity activity) {
    // Supplies only the characters DAO provider.
    twitterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Tab0Presenter presenter) {
    // The five tab presenter overloads each receive their own cached use case.
    tab0PresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(Tab1Presenter presenter) {
    // Delegates to the injector built on the cached tab1 use case.
    tab1PresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(Tab2Presenter presenter) {
    // Delegates to the injector built on the cached tab2 use case.
    tab2PresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(Tab3Presenter presenter) {
    // Delegates to the injector built on the cached tab3 use case.
    tab3PresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(Tab4Presenter presenter) {
    // Delegates to the injector built on the cached tab4 use case.
    tab4PresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserProfileDialogFragment dialogFragment) {
    // Supplies the episode-histories and user-states DAO providers.
    userProfileDialogFragmentMembersInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(ProfileDialogFragment dialogFragment) {
    // Supplies the six providers captured for this dialog, including the shared retry-episode
    // util.
    profileDialogFragmentMembersInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(ProfileDetailDialogFragment dialogFragment) {
    // Supplies only the characters DAO provider.
    profileDetailDialogFragmentMembersInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(RobotIntentService service) {
    // Hands the service the cached OrmaDatabase provider.
    robotIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(VoiceDownloadService service) {
    // Hands the service the same cached OrmaDatabase provider as the robot service.
    voiceDownloadServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the three modules before construction. Only appModule has no default, so it is the
   * one required call before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private InfraModule infraModule;

    private DomainModule domainModule;

    private Builder() {}

    /**
     * Validates the modules and creates the component. Calling build twice on one builder gives
     * two independent components, each with its own cached singletons.
     */
    public AppComponent build() {
      // No AppModule default exists, so a missing one fails here with IllegalStateException naming
      // the class, rather than later inside initialize.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Falls back to a no-argument InfraModule when none was supplied; domainModule below gets
      // the same treatment.
      if (infraModule == null) {
        this.infraModule = new InfraModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull. A second call replaces the
     * earlier module, and it returns this so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Passing null throws at once instead of falling back to the default.
     */
    public Builder infraModule(InfraModule infraModule) {
      this.infraModule = Preconditions.checkNotNull(infraModule);
      return this;
    }

    /**
     * Optional. Like the other setters, it rejects null and returns the builder for chaining.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }
  }
}
