/*
 * Supplies a UserSettingUseCase to the dependency graph. get() obtains a UserSettingRepository
 * from the provider, passes it to AppModule.provideUserSettingUseCase and throws on a null result.
 * create is the static way to build the factory from the module and that provider.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepository;
import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCase;

/**
 * Builds a UserSettingUseCase from UserSettingRepository through provideUserSettingUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideUserSettingUseCaseFactory implements Factory<UserSettingUseCase> {
  private final AppModule module;

  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public AppModule_ProvideUserSettingUseCaseFactory(
      AppModule module,
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    // The asserts only act when assertions are switched on; without them a null module or provider
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert userSettingRepositoryProvider != null;
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public UserSettingUseCase get() {
    // If provideUserSettingUseCase returns null, checkNotNull throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideUserSettingUseCase(userSettingRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingUseCase> create(
      AppModule module,
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new AppModule_ProvideUserSettingUseCaseFactory(module, userSettingRepositoryProvider);
  }
}
