/*
 * Supplies a UserTimelinesDao to Dagger from InfraModule.provideUserTimelinesDao.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public final class InfraModule_ProvideUserTimelinesDaoFactory
    implements Factory<UserTimelinesDao> {
  private final InfraModule module;

  /**
   * The module must be non-null, but the assert enforces this only with assertions enabled.
   * Otherwise the failure surfaces as an exception in get(), and every call reaches the module
   * again.
   */
  public InfraModule_ProvideUserTimelinesDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserTimelinesDao get() {
    return Preconditions.checkNotNull(
        module.provideUserTimelinesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserTimelinesDao> create(InfraModule module) {
    return new InfraModule_ProvideUserTimelinesDaoFactory(module);
  }
}
