/*
 * Supplies SplashRepository instances by calling DomainModule.provideSplashRepository with an
 * Android Context, the network client, the Orma database, the user states DAO and the retry
 * episode helper, in that order. Providers are stored at construction and resolved only inside
 * get(), once per call, so each request fetches values from them again. A null from the module is
 * rejected with a NullPointerException that carries the message given in the call.
 */
package jp.co.norlerio.riaju.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

public final class DomainModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final DomainModule module;

  /**
   * The Context arrives through a provider like every other input, so which Context is passed is
   * decided by the binding that supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RiajuClient> riajuClientProvider;

  private final Provider<OrmaDatabase> ormaDatabaseProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<RetryEpisodeUtil> retryEpisodeUtilProvider;

  public DomainModule_ProvideSplashRepositoryFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<RiajuClient> riajuClientProvider,
      Provider<OrmaDatabase> ormaDatabaseProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider) {  
    // Same assertion pattern as the other inputs: it only guards against null when assertions are
    // enabled at runtime.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert riajuClientProvider != null;
    this.riajuClientProvider = riajuClientProvider;
    assert ormaDatabaseProvider != null;
    this.ormaDatabaseProvider = ormaDatabaseProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert retryEpisodeUtilProvider != null;
    this.retryEpisodeUtilProvider = retryEpisodeUtilProvider;
  }

  @Override
  public SplashRepository get() {  
    return Preconditions.checkNotNull(
        module.provideSplashRepository(contextProvider.get(), riajuClientProvider.get(), ormaDatabaseProvider.get(), userStatesDaoProvider.get(), retryEpisodeUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards all six arguments to the constructor unchanged.
   */
  public static Factory<SplashRepository> create(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<RiajuClient> riajuClientProvider,
      Provider<OrmaDatabase> ormaDatabaseProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider) {  
    return new DomainModule_ProvideSplashRepositoryFactory(module, contextProvider, riajuClientProvider, ormaDatabaseProvider, userStatesDaoProvider, retryEpisodeUtilProvider);
  }
}
