/*
 * Supplies Tab1Repository from the network client, the user states DAO and the characters DAO,
 * resolved in that order on each get() call and passed to DomainModule.provideTab1Repository. The
 * constructor only keeps the providers; the work is deferred until an instance is requested.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

public final class DomainModule_ProvideTab1RepositoryFactory implements Factory<Tab1Repository> {
  private final DomainModule module;

  private final Provider<RiajuClient> riajuClientProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  public DomainModule_ProvideTab1RepositoryFactory(
      DomainModule module,
      Provider<RiajuClient> riajuClientProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    // Null checks here are assertions, so they take effect only when the JVM runs with assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert riajuClientProvider != null;
    this.riajuClientProvider = riajuClientProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  @Override
  public Tab1Repository get() {  
    // The module is called again on every get(); a null return becomes a NullPointerException with
    // the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideTab1Repository(riajuClientProvider.get(), userStatesDaoProvider.get(), charactersDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; it forwards its arguments to the constructor in the same order.
   */
  public static Factory<Tab1Repository> create(
      DomainModule module,
      Provider<RiajuClient> riajuClientProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    return new DomainModule_ProvideTab1RepositoryFactory(module, riajuClientProvider, userStatesDaoProvider, charactersDaoProvider);
  }
}
