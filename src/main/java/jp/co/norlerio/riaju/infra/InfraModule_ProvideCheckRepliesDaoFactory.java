/*
 * Turns InfraModule.provideCheckRepliesDao into a Dagger Factory. get() calls the module method,
 * which takes no arguments, and throws if it returned null, so each injection receives a new
 * CheckRepliesDao.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;

public final class InfraModule_ProvideCheckRepliesDaoFactory implements Factory<CheckRepliesDao> {
  private final InfraModule module;

  public InfraModule_ProvideCheckRepliesDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CheckRepliesDao get() {
    return Preconditions.checkNotNull(
        module.provideCheckRepliesDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same precondition on module.
   */
  public static Factory<CheckRepliesDao> create(InfraModule module) {
    return new InfraModule_ProvideCheckRepliesDaoFactory(module);
  }
}
