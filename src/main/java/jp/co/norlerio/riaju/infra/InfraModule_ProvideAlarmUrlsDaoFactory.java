/*
 * Adapts InfraModule.provideAlarmUrlsDao to Dagger's Factory interface. get() takes the database
 * from its provider, calls the module method and rejects a null result. Nothing here caches the
 * DAO, so each get() returns whatever the module builds on that call.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;

public final class InfraModule_ProvideAlarmUrlsDaoFactory implements Factory<AlarmUrlsDao> {
  private final InfraModule module;
  private final Provider<OrmaDatabase> databaseProvider;

  public InfraModule_ProvideAlarmUrlsDaoFactory(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    // Asserts run only when the JVM enables them; otherwise a null module or provider passes
    // unchecked and fails only at get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlarmUrlsDao get() {
    return Preconditions.checkNotNull(
        module.provideAlarmUrlsDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmUrlsDao> create(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    return new InfraModule_ProvideAlarmUrlsDaoFactory(module, databaseProvider);
  }
}
