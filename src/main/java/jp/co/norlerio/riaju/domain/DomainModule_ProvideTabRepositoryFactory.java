/*
 * Supplies TabRepository by resolving the user states DAO, the characters DAO and the alarm URLs
 * DAO, in that order, on each get() call. It passes them to DomainModule.provideTabRepository.
 * References are only stored at construction, and resolution is deferred to get().
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class DomainModule_ProvideTabRepositoryFactory implements Factory<TabRepository> {
  private final DomainModule module;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<AlarmUrlsDao> alarmUrlsDaoProvider;

  public DomainModule_ProvideTabRepositoryFactory(
      DomainModule module,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {  
    // Null inputs are caught here only when the JVM runs with assertions enabled; otherwise they
    // fail later inside get().
    assert module != null;
    this.module = module;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert alarmUrlsDaoProvider != null;
    this.alarmUrlsDaoProvider = alarmUrlsDaoProvider;
  }

  @Override
  public TabRepository get() {  
    // checkNotNull passes a non-null module result straight through and throws
    // NullPointerException with the given message for null.
    return Preconditions.checkNotNull(
        module.provideTabRepository(userStatesDaoProvider.get(), charactersDaoProvider.get(), alarmUrlsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that forwards the three providers unchanged.
   */
  public static Factory<TabRepository> create(
      DomainModule module,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {  
    return new DomainModule_ProvideTabRepositoryFactory(module, userStatesDaoProvider, charactersDaoProvider, alarmUrlsDaoProvider);
  }
}
