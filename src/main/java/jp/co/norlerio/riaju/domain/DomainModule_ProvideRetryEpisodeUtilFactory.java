/*
 * Supplies RetryEpisodeUtil to the Dagger graph by calling DomainModule.provideRetryEpisodeUtil
 * with values from seven providers. These are the scripts DAO, the two check DAOs, the timeline,
 * state and history DAOs for the user, and the shared ChatHistoryUtil. The constructor or create
 * stores them, and each get() then resolves all seven and calls the module, caching nothing
 * itself.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public final class DomainModule_ProvideRetryEpisodeUtilFactory
    implements Factory<RetryEpisodeUtil> {
  /**
   * The module instance whose provideRetryEpisodeUtil method get() calls.
   */
  private final DomainModule module;

  /**
   * The provider fields follow the parameter order of provideRetryEpisodeUtil, which differs from
   * the order used by the AfterShareUtil factory. Because every type is distinct, a swapped
   * argument in get() would fail to compile rather than pass the wrong DAO.
   */
  private final Provider<ScriptsDao> scriptsDaoProvider;

  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;

  private final Provider<CheckVoicesDao> checkVoicesDaoProvider;

  private final Provider<UserTimelinesDao> userTimelinesDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;

  public DomainModule_ProvideRetryEpisodeUtilFactory(
      DomainModule module,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {
    // These checks apply only when JVM assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert scriptsDaoProvider != null;
    this.scriptsDaoProvider = scriptsDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert checkVoicesDaoProvider != null;
    this.checkVoicesDaoProvider = checkVoicesDaoProvider;
    assert userTimelinesDaoProvider != null;
    this.userTimelinesDaoProvider = userTimelinesDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
  }

  @Override
  public RetryEpisodeUtil get() {  
    // Each call resolves all seven providers again and passes them positionally. A null from the
    // module throws with the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideRetryEpisodeUtil(
            scriptsDaoProvider.get(),
            checkRepliesDaoProvider.get(),
            checkVoicesDaoProvider.get(),
            userTimelinesDaoProvider.get(),
            userStatesDaoProvider.get(),
            userEpisodeHistoriesDaoProvider.get(),
            chatHistoryUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's arguments and returns the instance typed as
   * Factory<RetryEpisodeUtil>.
   */
  public static Factory<RetryEpisodeUtil> create(
      DomainModule module,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {
    return new DomainModule_ProvideRetryEpisodeUtilFactory(
        module,
        scriptsDaoProvider,
        checkRepliesDaoProvider,
        checkVoicesDaoProvider,
        userTimelinesDaoProvider,
        userStatesDaoProvider,
        userEpisodeHistoriesDaoProvider,
        chatHistoryUtilProvider);
  }
}
