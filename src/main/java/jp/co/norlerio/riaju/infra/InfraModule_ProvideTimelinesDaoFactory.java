/*
 * Supplies a TimelinesDao to Dagger, built by InfraModule.provideTimelinesDao from the
 * OrmaDatabase that the injected provider returns on each get() call.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;

public final class InfraModule_ProvideTimelinesDaoFactory
    implements Factory<TimelinesDao> {
  private final InfraModule module;

  private final Provider<OrmaDatabase> ormaDatabaseProvider;

  /**
   * Both arguments are required, but the asserts check them only when assertions are enabled. With
   * assertions off, a null first shows up as an exception inside get().
   */
  public InfraModule_ProvideTimelinesDaoFactory(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert ormaDatabaseProvider != null;
    this.ormaDatabaseProvider = ormaDatabaseProvider;
  }

  @Override
  public TimelinesDao get() {
    return Preconditions.checkNotNull(
        module.provideTimelinesDao(ormaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelinesDao> create(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    return new InfraModule_ProvideTimelinesDaoFactory(module, ormaDatabaseProvider);
  }
}
