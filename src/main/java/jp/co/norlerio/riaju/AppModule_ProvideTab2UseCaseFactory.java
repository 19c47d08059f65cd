/*
 * Builds Tab2UseCase on request by handing the repository from tab2RepositoryProvider to
 * provideTab2UseCase; the factory itself holds only those two references.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;

/**
 * Builds a Tab2UseCase from Tab2Repository through provideTab2UseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTab2UseCaseFactory implements Factory<Tab2UseCase> {
  private final AppModule module;

  private final Provider<Tab2Repository> tab2RepositoryProvider;

  public AppModule_ProvideTab2UseCaseFactory(
      AppModule module,
      Provider<Tab2Repository> tab2RepositoryProvider) {
    assert module != null;
    this.module = module;
    assert tab2RepositoryProvider != null;
    this.tab2RepositoryProvider = tab2RepositoryProvider;
  }

  @Override
  public Tab2UseCase get() {
    // The repository provider is called before the module method runs, so a failure there stops
    // the call before provideTab2UseCase is reached.
    return Preconditions.checkNotNull(
        module.provideTab2UseCase(tab2RepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, with the result typed as Factory rather than as this
   * class.
   */
  public static Factory<Tab2UseCase> create(
      AppModule module,
      Provider<Tab2Repository> tab2RepositoryProvider) {
    return new AppModule_ProvideTab2UseCaseFactory(module, tab2RepositoryProvider);
  }
}
