/*
 * Supplies Tab0UseCase to the component. The module and the Tab0Repository provider are stored
 * once, and every get resolves a repository before calling provideTab0UseCase with it.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;

/**
 * Builds a Tab0UseCase from Tab0Repository through provideTab0UseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTab0UseCaseFactory implements Factory<Tab0UseCase> {
  private final AppModule module;

  private final Provider<Tab0Repository> tab0RepositoryProvider;

  public AppModule_ProvideTab0UseCaseFactory(
      AppModule module,
      Provider<Tab0Repository> tab0RepositoryProvider) {
    // Checked only when assertions are on. Otherwise a null module or provider goes unnoticed
    // until get dereferences it.
    assert module != null;
    this.module = module;
    assert tab0RepositoryProvider != null;
    this.tab0RepositoryProvider = tab0RepositoryProvider;
  }

  @Override
  public Tab0UseCase get() {
    return Preconditions.checkNotNull(
        module.provideTab0UseCase(tab0RepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; the result needs no further setup before get is called.
   */
  public static Factory<Tab0UseCase> create(
      AppModule module,
      Provider<Tab0Repository> tab0RepositoryProvider) {
    return new AppModule_ProvideTab0UseCaseFactory(module, tab0RepositoryProvider);
  }
}
