/*
 * Supplies Tab0Repository by passing the network client, the user states DAO and the characters
 * DAO to DomainModule.provideTab0Repository. Each is resolved from its provider on every get()
 * call. Construction only stores references, so the dependencies are not touched until the first
 * request.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

public final class DomainModule_ProvideTab0RepositoryFactory implements Factory<Tab0Repository> {
  private final DomainModule module;

  private final Provider<RiajuClient> riajuClientProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  public DomainModule_ProvideTab0RepositoryFactory(
      DomainModule module,
      Provider<RiajuClient> riajuClientProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    // The asserts check for null only when assertions are enabled at runtime.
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
  public Tab0Repository get() {  
    // checkNotNull returns the module's object unchanged when it is non-null and throws
    // NullPointerException with this message when it is null, so callers never receive null from
    // this factory.
    return Preconditions.checkNotNull(
        module.provideTab0Repository(riajuClientProvider.get(), userStatesDaoProvider.get(), charactersDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same result as calling the constructor with these four
   * arguments.
   */
  public static Factory<Tab0Repository> create(
      DomainModule module,
      Provider<RiajuClient> riajuClientProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    return new DomainModule_ProvideTab0RepositoryFactory(module, riajuClientProvider, userStatesDaoProvider, charactersDaoProvider);
  }
}
