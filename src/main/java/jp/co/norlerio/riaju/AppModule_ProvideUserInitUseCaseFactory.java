/*
 * Supplies a UserInitUseCase to the dependency graph. get() takes a UserInitRepository from its
 * provider, passes it to AppModule.provideUserInitUseCase and refuses a null result. create builds
 * the factory from the module and the repository provider.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;
import jp.co.norlerio.riaju.usecase.activity.UserInitUseCase;

/**
 * Builds a UserInitUseCase from UserInitRepository through provideUserInitUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideUserInitUseCaseFactory implements Factory<UserInitUseCase> {
  private final AppModule module;

  private final Provider<UserInitRepository> userInitRepositoryProvider;

  public AppModule_ProvideUserInitUseCaseFactory(
      AppModule module,
      Provider<UserInitRepository> userInitRepositoryProvider) {
    // With assertions disabled these checks are skipped, so a null argument is kept and surfaces
    // only when get() first runs.
    assert module != null;
    this.module = module;
    assert userInitRepositoryProvider != null;
    this.userInitRepositoryProvider = userInitRepositoryProvider;
  }

  @Override
  public UserInitUseCase get() {
    // A null use case throws NullPointerException with this message instead of being handed to the
    // caller.
    return Preconditions.checkNotNull(
        module.provideUserInitUseCase(userInitRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInitUseCase> create(
      AppModule module,
      Provider<UserInitRepository> userInitRepositoryProvider) {
    return new AppModule_ProvideUserInitUseCaseFactory(module, userInitRepositoryProvider);
  }
}
