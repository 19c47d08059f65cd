/*
 * Supplies a UserEpisodeHistoriesDao to Dagger. Each get() calls the argument-free
 * InfraModule.provideUserEpisodeHistoriesDao, keeps no copy, and throws a NullPointerException
 * with the fixed message if the module returns null; create() is the static way to build this
 * factory.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;

public final class InfraModule_ProvideUserEpisodeHistoriesDaoFactory
    implements Factory<UserEpisodeHistoriesDao> {
  private final InfraModule module;

  public InfraModule_ProvideUserEpisodeHistoriesDaoFactory(InfraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserEpisodeHistoriesDao get() {
    return Preconditions.checkNotNull(
        module.provideUserEpisodeHistoriesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserEpisodeHistoriesDao> create(InfraModule module) {
    return new InfraModule_ProvideUserEpisodeHistoriesDaoFactory(module);
  }
}
