/*
 * Makes provideTab4UseCase available as a Provider: construction stores the module and the
 * Tab4Repository provider, and get combines them on each call without keeping the result.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;

/**
 * Builds a Tab4UseCase from Tab4Repository through provideTab4UseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTab4UseCaseFactory implements Factory<Tab4UseCase> {
  private final AppModule module;

  private final Provider<Tab4Repository> tab4RepositoryProvider;

  public AppModule_ProvideTab4UseCaseFactory(
      AppModule module,
      Provider<Tab4Repository> tab4RepositoryProvider) {
    assert module != null;
    this.module = module;
    assert tab4RepositoryProvider != null;
    this.tab4RepositoryProvider = tab4RepositoryProvider;
  }

  @Override
  public Tab4UseCase get() {
    // The repository is obtained anew on each call, and the use case the module returns is checked
    // for null before it is handed back.
    return Preconditions.checkNotNull(
        module.provideTab4UseCase(tab4RepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor; both leave the factory ready for get with no further calls
   * needed.
   */
  public static Factory<Tab4UseCase> create(
      AppModule module,
      Provider<Tab4Repository> tab4RepositoryProvider) {
    return new AppModule_ProvideTab4UseCaseFactory(module, tab4RepositoryProvider);
  }
}
