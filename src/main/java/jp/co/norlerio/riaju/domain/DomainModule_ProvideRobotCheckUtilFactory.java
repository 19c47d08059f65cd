/*
 * Supplies RobotCheckUtil instances to the dependency graph by asking
 * DomainModule.provideRobotCheckUtil to build one from seven dependencies, each drawn from its own
 * Provider at the moment get() is called. The static create method and the constructor only store
 * the module and the providers, so nothing is resolved while the graph is being wired. Each get()
 * call resolves all seven providers again and calls the module again. A null result is turned into
 * a NullPointerException instead of being handed on.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets this object be handed
 * to any code that asks for a Provider of RobotCheckUtil.
 */
public final class DomainModule_ProvideRobotCheckUtilFactory implements Factory<RobotCheckUtil> {
  /**
   * The module whose provideRobotCheckUtil method actually builds the object; it is invoked on
   * every get(), not once.
   */
  private final DomainModule module;

  private final Provider<ScriptsDao> scriptsDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  private final Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider;

  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;

  private final Provider<CheckVoicesDao> checkVoicesDaoProvider;

  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;

  public DomainModule_ProvideRobotCheckUtilFactory(
      DomainModule module,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {  
    // These assert statements run only when the JVM has assertions enabled. Otherwise a null
    // argument is stored as is and shows up as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert scriptsDaoProvider != null;
    this.scriptsDaoProvider = scriptsDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert checkCharaCountsDaoProvider != null;
    this.checkCharaCountsDaoProvider = checkCharaCountsDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert checkVoicesDaoProvider != null;
    this.checkVoicesDaoProvider = checkVoicesDaoProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
  }

  @Override
  public RobotCheckUtil get() {  
    // Java evaluates arguments left to right, so the providers are resolved in the listed order,
    // from the scripts DAO through the chat history helper, before the module method runs. If one
    // throws, the later providers and the module are not called.
    return Preconditions.checkNotNull(
        module.provideRobotCheckUtil(scriptsDaoProvider.get(), userStatesDaoProvider.get(), userEpisodeHistoriesDaoProvider.get(), checkCharaCountsDaoProvider.get(), checkRepliesDaoProvider.get(), checkVoicesDaoProvider.get(), chatHistoryUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the same object the constructor builds, typed as Factory so
   * that wiring code depends only on the interface.
   */
  public static Factory<RobotCheckUtil> create(
      DomainModule module,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {  
    return new DomainModule_ProvideRobotCheckUtilFactory(module, scriptsDaoProvider, userStatesDaoProvider, userEpisodeHistoriesDaoProvider, checkCharaCountsDaoProvider, checkRepliesDaoProvider, checkVoicesDaoProvider, chatHistoryUtilProvider);
  }
}
