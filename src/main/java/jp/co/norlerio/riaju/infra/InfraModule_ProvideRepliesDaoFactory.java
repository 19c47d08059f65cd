/*
 * Supplies RepliesDao to Dagger. get() pulls an OrmaDatabase from the provider, passes it to
 * InfraModule.provideRepliesDao and null-checks the result. Each call produces a fresh DAO,
 * because neither this class nor the module method caches one.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.RepliesDao;

public final class InfraModule_ProvideRepliesDaoFactory implements Factory<RepliesDao> {
  private final InfraModule module;
  private final Provider<OrmaDatabase> databaseProvider;

  public InfraModule_ProvideRepliesDaoFactory(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    // Like the other asserts here, this is skipped unless assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RepliesDao get() {
    return Preconditions.checkNotNull(
        module.provideRepliesDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepliesDao> create(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    return new InfraModule_ProvideRepliesDaoFactory(module, databaseProvider);
  }
}
