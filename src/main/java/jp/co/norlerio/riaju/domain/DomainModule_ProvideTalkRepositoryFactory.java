/*
 * Supplies TalkRepository from thirteen inputs. Six are Orma DAOs (characters, scripts, replies,
 * episodes, timelines and results), five are Realm DAOs (check replies, check voices, user states,
 * episode histories and user timelines), and two are the after-share and retry-episode helpers.
 * All thirteen are held as providers and resolved only when get() runs, once per call. They are
 * then passed positionally to DomainModule.provideTalkRepository, and a null from the module
 * becomes a NullPointerException.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.RepliesDao;
import jp.co.norlerio.riaju.infra.dao.orma.ResultsDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public final class DomainModule_ProvideTalkRepositoryFactory implements Factory<TalkRepository> {
  /**
   * The module whose provideTalkRepository method builds the repository; it is called anew on
   * every get().
   */
  private final DomainModule module;

  /**
   * The provider fields below follow the same order as the constructor parameters and the module
   * call arguments. Keeping these lists aligned is what maps each resolved value to the right
   * parameter.
   */
  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<ScriptsDao> scriptsDaoProvider;

  private final Provider<RepliesDao> repliesDaoProvider;

  private final Provider<EpisodesDao> episodesDaoProvider;

  private final Provider<TimelinesDao> timelinesDaoProvider;

  private final Provider<ResultsDao> resultsDaoProvider;

  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;

  private final Provider<CheckVoicesDao> checkVoicesDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  private final Provider<UserTimelinesDao> userTimelinesDaoProvider;

  private final Provider<AfterShareUtil> afterShareUtilProvider;

  private final Provider<RetryEpisodeUtil> retryEpisodeUtilProvider;

  public DomainModule_ProvideTalkRepositoryFactory(
      DomainModule module,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<RepliesDao> repliesDaoProvider,
      Provider<EpisodesDao> episodesDaoProvider,
      Provider<TimelinesDao> timelinesDaoProvider,
      Provider<ResultsDao> resultsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<AfterShareUtil> afterShareUtilProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider) {  
    // Each assert checks for null only when assertions are enabled at runtime. Without them, a
    // null provider is stored and fails with a NullPointerException when get() reaches it.
    assert module != null;
    this.module = module;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert scriptsDaoProvider != null;
    this.scriptsDaoProvider = scriptsDaoProvider;
    assert repliesDaoProvider != null;
    this.repliesDaoProvider = repliesDaoProvider;
    assert episodesDaoProvider != null;
    this.episodesDaoProvider = episodesDaoProvider;
    assert timelinesDaoProvider != null;
    this.timelinesDaoProvider = timelinesDaoProvider;
    assert resultsDaoProvider != null;
    this.resultsDaoProvider = resultsDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert checkVoicesDaoProvider != null;
    this.checkVoicesDaoProvider = checkVoicesDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert userTimelinesDaoProvider != null;
    this.userTimelinesDaoProvider = userTimelinesDaoProvider;
    assert afterShareUtilProvider != null;
    this.afterShareUtilProvider = afterShareUtilProvider;
    assert retryEpisodeUtilProvider != null;
    this.retryEpisodeUtilProvider = retryEpisodeUtilProvider;
  }

  @Override
  public TalkRepository get() {  
    // Arguments are evaluated left to right, so the characters DAO provider is resolved first and
    // the retry episode helper last. An exception from any provider stops the call before the
    // module runs, and the remaining providers are not touched.
    return Preconditions.checkNotNull(
        module.provideTalkRepository(charactersDaoProvider.get(), scriptsDaoProvider.get(), repliesDaoProvider.get(), episodesDaoProvider.get(), timelinesDaoProvider.get(), resultsDaoProvider.get(), checkRepliesDaoProvider.get(), checkVoicesDaoProvider.get(), userStatesDaoProvider.get(), userEpisodeHistoriesDaoProvider.get(), userTimelinesDaoProvider.get(), afterShareUtilProvider.get(), retryEpisodeUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create takes the same thirteen providers in the same order as the constructor and forwards
   * them unchanged. A new dependency has to be added to the fields, the constructor, get() and
   * create together to keep them consistent.
   */
  public static Factory<TalkRepository> create(
      DomainModule module,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<RepliesDao> repliesDaoProvider,
      Provider<EpisodesDao> episodesDaoProvider,
      Provider<TimelinesDao> timelinesDaoProvider,
      Provider<ResultsDao> resultsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<AfterShareUtil> afterShareUtilProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider) {  
    return new DomainModule_ProvideTalkRepositoryFactory(module, charactersDaoProvider, scriptsDaoProvider, repliesDaoProvider, episodesDaoProvider, timelinesDaoProvider, resultsDaoProvider, checkRepliesDaoProvider, checkVoicesDaoProvider, userStatesDaoProvider, userEpisodeHistoriesDaoProvider, userTimelinesDaoProvider, afterShareUtilProvider, retryEpisodeUtilProvider);
  }
}
