/*
 * Supplies Tab4Repository from a single dependency, the network client. The client is resolved
 * from its provider on each get() and passed to DomainModule.provideTab4Repository, and a null
 * result throws NullPointerException.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

public final class DomainModule_ProvideTab4RepositoryFactory implements Factory<Tab4Repository> {
  private final DomainModule module;

  private final Provider<RiajuClient> riajuClientProvider;

  public DomainModule_ProvideTab4RepositoryFactory(
      DomainModule module, Provider<RiajuClient> riajuClientProvider) {  
    // Checked by assertion only, so enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert riajuClientProvider != null;
    this.riajuClientProvider = riajuClientProvider;
  }

  @Override
  public Tab4Repository get() {  
    return Preconditions.checkNotNull(
        module.provideTab4Repository(riajuClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<Tab4Repository> create(
      DomainModule module, Provider<RiajuClient> riajuClientProvider) {  
    return new DomainModule_ProvideTab4RepositoryFactory(module, riajuClientProvider);
  }
}
