/*
 * Lets the component obtain a SplashUseCase: the constructor stores the module and the repository
 * provider, and each get first requests a repository and then passes it to provideSplashUseCase.
 * Nothing else is kept between calls.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;

/**
 * Builds a SplashUseCase from SplashRepository through provideSplashUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideSplashUseCaseFactory implements Factory<SplashUseCase> {
  private final AppModule module;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public AppModule_ProvideSplashUseCaseFactory(
      AppModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert splashRepositoryProvider != null;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    // The repository is requested inside every get, so each call uses whatever that provider
    // returns at that moment. A null from the module becomes a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideSplashUseCase(splashRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the same ready-to-use object, typed only as
   * Factory.
   */
  public static Factory<SplashUseCase> create(
      AppModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new AppModule_ProvideSplashUseCaseFactory(module, splashRepositoryProvider);
  }
}
