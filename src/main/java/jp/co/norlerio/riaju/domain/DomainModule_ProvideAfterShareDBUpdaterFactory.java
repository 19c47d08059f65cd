/*
 * Supplies AfterShareUtil to the Dagger graph by calling DomainModule.provideAfterShareUtil with
 * one value pulled from each of six providers. The constructor or the static create method stores
 * the module and providers, and get() is then called whenever an instance is needed. The factory
 * itself keeps no result, so each get() builds a new AfterShareUtil through the module; any
 * single-instance caching has to come from whatever wraps this factory.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class DomainModule_ProvideAfterShareDBUpdaterFactory implements Factory<AfterShareUtil> {
  /**
   * The module instance whose provider method get() delegates to.
   */
  private final DomainModule module;

  /**
   * There is one Provider field for each parameter of provideAfterShareUtil, and get() reads them
   * in that parameter order.
   */
  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  private final Provider<ScriptsDao> scriptsDaoProvider;

  private final Provider<CheckVoicesDao> checkVoicesDaoProvider;

  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;

  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;

  public DomainModule_ProvideAfterShareDBUpdaterFactory(
      DomainModule module,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {
    // These asserts run only when assertions are enabled on the JVM; otherwise a null provider
    // only fails later, with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert scriptsDaoProvider != null;
    this.scriptsDaoProvider = scriptsDaoProvider;
    assert checkVoicesDaoProvider != null;
    this.checkVoicesDaoProvider = checkVoicesDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
  }

  @Override
  public AfterShareUtil get() {  
    // Every call asks all six providers again, then checks the module's result. If the result is
    // null, it throws with the given message instead of handing null into the graph.
    return Preconditions.checkNotNull(
        module.provideAfterShareUtil(userStatesDaoProvider.get(), userEpisodeHistoriesDaoProvider.get(), scriptsDaoProvider.get(), checkVoicesDaoProvider.get(), checkRepliesDaoProvider.get(), chatHistoryUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor and returns the instance typed as the Factory
   * interface.
   */
  public static Factory<AfterShareUtil> create(
      DomainModule module,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {  
    return new DomainModule_ProvideAfterShareDBUpdaterFactory(module, userStatesDaoProvider, userEpisodeHistoriesDaoProvider, scriptsDaoProvider, checkVoicesDaoProvider, checkRepliesDaoProvider, chatHistoryUtilProvider);
  }
}
