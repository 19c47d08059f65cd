/*
 * Produces Tab1UseCase objects for the component by chaining two calls per get: Tab1Repository
 * from its provider, then provideTab1UseCase with that repository. Only the two references set
 * here are kept.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;

/**
 * Builds a Tab1UseCase from Tab1Repository through provideTab1UseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTab1UseCaseFactory implements Factory<Tab1UseCase> {
  private final AppModule module;

  private final Provider<Tab1Repository> tab1RepositoryProvider;

  public AppModule_ProvideTab1UseCaseFactory(
      AppModule module,
      Provider<Tab1Repository> tab1RepositoryProvider) {
    assert module != null;
    this.module = module;
    assert tab1RepositoryProvider != null;
    this.tab1RepositoryProvider = tab1RepositoryProvider;
  }

  @Override
  public Tab1UseCase get() {
    // This factory caches nothing, so repeated calls return one shared object only if the module
    // or a wrapper around this factory arranges it. A null from the module throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideTab1UseCase(tab1RepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tab1UseCase> create(
      AppModule module,
      Provider<Tab1Repository> tab1RepositoryProvider) {
    return new AppModule_ProvideTab1UseCaseFactory(module, tab1RepositoryProvider);
  }
}
