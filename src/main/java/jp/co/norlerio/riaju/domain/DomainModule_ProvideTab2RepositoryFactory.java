/*
 * Supplies Tab2Repository from the user timelines DAO and the characters DAO. On each get() call
 * they are drawn from their providers in that order and handed to
 * DomainModule.provideTab2Repository. This factory takes no network client and no user states DAO.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public final class DomainModule_ProvideTab2RepositoryFactory implements Factory<Tab2Repository> {
  private final DomainModule module;

  private final Provider<UserTimelinesDao> userTimelinesDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  public DomainModule_ProvideTab2RepositoryFactory(
      DomainModule module,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    // These asserts are active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userTimelinesDaoProvider != null;
    this.userTimelinesDaoProvider = userTimelinesDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  @Override
  public Tab2Repository get() {  
    // A null return from the module is converted into a NullPointerException here rather than
    // being passed to the caller.
    return Preconditions.checkNotNull(
        module.provideTab2Repository(userTimelinesDaoProvider.get(), charactersDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<Tab2Repository> create(
      DomainModule module,
      Provider<UserTimelinesDao> userTimelinesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider) {  
    return new DomainModule_ProvideTab2RepositoryFactory(module, userTimelinesDaoProvider, charactersDaoProvider);
  }
}
