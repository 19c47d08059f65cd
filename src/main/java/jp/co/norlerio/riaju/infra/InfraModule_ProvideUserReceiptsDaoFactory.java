/*
 * Supplies a UserReceiptsDao to Dagger from InfraModule.provideUserReceiptsDao.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.UserReceiptsDao;

public final class InfraModule_ProvideUserReceiptsDaoFactory
    implements Factory<UserReceiptsDao> {
  private final InfraModule module;

  public InfraModule_ProvideUserReceiptsDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserReceiptsDao get() {
    // Each call goes back to the module with no caching, and a null return is rejected with a
    // NullPointerException rather than passed on to the consumer.
    return Preconditions.checkNotNull(
        module.provideUserReceiptsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserReceiptsDao> create(InfraModule module) {
    return new InfraModule_ProvideUserReceiptsDaoFactory(module);
  }
}
