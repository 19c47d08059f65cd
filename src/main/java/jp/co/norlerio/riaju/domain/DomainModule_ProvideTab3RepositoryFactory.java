/*
 * Supplies Tab3Repository by resolving the user alarms DAO and the user states DAO from their
 * providers on every get() call. It passes them, alarms first, to
 * DomainModule.provideTab3Repository. The constructor only records the module and the providers.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class DomainModule_ProvideTab3RepositoryFactory implements Factory<Tab3Repository> {
  private final DomainModule module;

  private final Provider<UserAlarmsDao> userAlarmsDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  public DomainModule_ProvideTab3RepositoryFactory(
      DomainModule module,
      Provider<UserAlarmsDao> userAlarmsDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider) {  
    // Assertions guard against null inputs only when the JVM has them enabled.
    assert module != null;
    this.module = module;
    assert userAlarmsDaoProvider != null;
    this.userAlarmsDaoProvider = userAlarmsDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
  }

  @Override
  public Tab3Repository get() {  
    // Both providers are resolved before the module runs; a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideTab3Repository(userAlarmsDaoProvider.get(), userStatesDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<Tab3Repository> create(
      DomainModule module,
      Provider<UserAlarmsDao> userAlarmsDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider) {  
    return new DomainModule_ProvideTab3RepositoryFactory(module, userAlarmsDaoProvider, userStatesDaoProvider);
  }
}
