/*
 * Supplies CharactersDao to Dagger. Each get() asks the database provider for the OrmaDatabase,
 * passes it to InfraModule.provideCharactersDao and returns the result, which must not be null.
 * Whether DAOs share a database depends on the provider given to the constructor.
 */
package jp.co.norlerio.riaju.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;

public final class InfraModule_ProvideCharactersDaoFactory implements Factory<CharactersDao> {
  private final InfraModule module;
  private final Provider<OrmaDatabase> databaseProvider;

  public InfraModule_ProvideCharactersDaoFactory(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CharactersDao get() {
    // A null from the module throws here with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCharactersDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharactersDao> create(
      InfraModule module, Provider<OrmaDatabase> databaseProvider) {
    return new InfraModule_ProvideCharactersDaoFactory(module, databaseProvider);
  }
}
