/*
 * Supplies a UserStatesDao to Dagger. get() delegates to the argument-free
 * InfraModule.provideUserStatesDao on every call and turns a null result into a
 * NullPointerException, so consumers never receive null from this factory.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class InfraModule_ProvideUserStatesDaoFactory
    implements Factory<UserStatesDao> {
  private final InfraModule module;

  public InfraModule_ProvideUserStatesDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserStatesDao get() {
    return Preconditions.checkNotNull(module.provideUserStatesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStatesDao> create(InfraModule module) {
    return new InfraModule_ProvideUserStatesDaoFactory(module);
  }
}
