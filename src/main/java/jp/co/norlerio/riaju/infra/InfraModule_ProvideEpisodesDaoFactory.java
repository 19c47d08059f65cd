/*
 * Adapts InfraModule.provideEpisodesDao for Dagger. On each get() it reads the OrmaDatabase from
 * its provider, hands it to the module and returns the DAO after a null check. Nothing is cached,
 * so repeated calls build separate DAOs.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;

public final class InfraModule_ProvideEpisodesDaoFactory implements Factory<EpisodesDao> {
  private final InfraModule module;
  private final Provider<OrmaDatabase> databaseProvider;

  public InfraModule_ProvideEpisodesDaoFactory(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails only on the first get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EpisodesDao get() {
    return Preconditions.checkNotNull(
        module.provideEpisodesDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpisodesDao> create(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    return new InfraModule_ProvideEpisodesDaoFactory(module, databaseProvider);
  }
}
