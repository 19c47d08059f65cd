/*
 * Supplies a ScriptsDao to Dagger by fetching an OrmaDatabase from the injected provider and
 * handing it to InfraModule.provideScriptsDao.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;

public final class InfraModule_ProvideScriptsDaoFactory implements Factory<ScriptsDao> {
  private final InfraModule module;

  private final Provider<OrmaDatabase> ormaDatabaseProvider;

  public InfraModule_ProvideScriptsDaoFactory(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert ormaDatabaseProvider != null;
    this.ormaDatabaseProvider = ormaDatabaseProvider;
  }

  @Override
  public ScriptsDao get() {
    // Nothing is cached here, so each call fetches the database again and builds through the
    // module again. A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideScriptsDao(ormaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScriptsDao> create(
      InfraModule module, Provider<OrmaDatabase> ormaDatabaseProvider) {
    return new InfraModule_ProvideScriptsDaoFactory(module, ormaDatabaseProvider);
  }
}
