/*
 * Resolves Tab3UseCase for the component: each get takes a Tab3Repository from the stored provider
 * and passes it to provideTab3UseCase, returning the result only if it is not null.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;

/**
 * Builds a Tab3UseCase from Tab3Repository through provideTab3UseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTab3UseCaseFactory implements Factory<Tab3UseCase> {
  private final AppModule module;

  private final Provider<Tab3Repository> tab3RepositoryProvider;

  public AppModule_ProvideTab3UseCaseFactory(
      AppModule module,
      Provider<Tab3Repository> tab3RepositoryProvider) {
    // Active only under -ea. Without it, nulls are stored and fail later in get.
    assert module != null;
    this.module = module;
    assert tab3RepositoryProvider != null;
    this.tab3RepositoryProvider = tab3RepositoryProvider;
  }

  @Override
  public Tab3UseCase get() {
    // A null result raises a NullPointerException carrying the message, rather than reaching the
    // object being injected.
    return Preconditions.checkNotNull(
        module.provideTab3UseCase(tab3RepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tab3UseCase> create(
      AppModule module,
      Provider<Tab3Repository> tab3RepositoryProvider) {
    return new AppModule_ProvideTab3UseCaseFactory(module, tab3RepositoryProvider);
  }
}
