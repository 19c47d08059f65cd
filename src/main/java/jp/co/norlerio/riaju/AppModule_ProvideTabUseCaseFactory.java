/*
 * Gives the component TabUseCase objects by calling tabRepositoryProvider and then
 * provideTabUseCase inside every get; the factory stores only those two references.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;

/**
 * Builds a TabUseCase from TabRepository through provideTabUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTabUseCaseFactory implements Factory<TabUseCase> {
  private final AppModule module;

  private final Provider<TabRepository> tabRepositoryProvider;

  public AppModule_ProvideTabUseCaseFactory(
      AppModule module,
      Provider<TabRepository> tabRepositoryProvider) {
    // These checks run only with assertions enabled. In a normal run a null reference is accepted
    // here and fails on the first get.
    assert module != null;
    this.module = module;
    assert tabRepositoryProvider != null;
    this.tabRepositoryProvider = tabRepositoryProvider;
  }

  @Override
  public TabUseCase get() {
    // Nothing is cached here. A null from the module ends in a NullPointerException with the
    // message instead of a null use case.
    return Preconditions.checkNotNull(
        module.provideTabUseCase(tabRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabUseCase> create(
      AppModule module,
      Provider<TabRepository> tabRepositoryProvider) {
    return new AppModule_ProvideTabUseCaseFactory(module, tabRepositoryProvider);
  }
}
