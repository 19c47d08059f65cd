/*
 * Supplies a UserAlarmsDao to Dagger by calling InfraModule.provideUserAlarmsDao, which takes no
 * arguments, so the module is the only dependency. A null result becomes a NullPointerException,
 * and nothing is kept between get() calls.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;

public final class InfraModule_ProvideUserAlarmsDaoFactory
    implements Factory<UserAlarmsDao> {
  private final InfraModule module;

  public InfraModule_ProvideUserAlarmsDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserAlarmsDao get() {
    return Preconditions.checkNotNull(
        module.provideUserAlarmsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAlarmsDao> create(InfraModule module) {
    return new InfraModule_ProvideUserAlarmsDaoFactory(module);
  }
}
