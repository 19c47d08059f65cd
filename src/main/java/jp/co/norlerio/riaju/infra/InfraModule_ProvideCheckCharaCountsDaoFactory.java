/*
 * Wraps InfraModule.provideCheckCharaCountsDao as a Dagger Factory. The module method takes no
 * arguments, so only the module is held, and each get() returns the module's new, null-checked
 * DAO.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;

public final class InfraModule_ProvideCheckCharaCountsDaoFactory implements Factory<CheckCharaCountsDao> {
  private final InfraModule module;

  public InfraModule_ProvideCheckCharaCountsDaoFactory(InfraModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CheckCharaCountsDao get() {
    return Preconditions.checkNotNull(
        module.provideCheckCharaCountsDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckCharaCountsDao> create(InfraModule module) {
    return new InfraModule_ProvideCheckCharaCountsDaoFactory(module);
  }
}
