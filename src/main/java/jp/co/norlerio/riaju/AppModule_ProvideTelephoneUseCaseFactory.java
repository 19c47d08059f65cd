/*
 * Supplies a TelephoneUseCase to the dependency graph. get() pulls a TelephoneRepository from its
 * provider, hands it to AppModule.provideTelephoneUseCase and rejects a null result. The static
 * create builds the factory from the module and the repository provider.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;

/**
 * Builds a TelephoneUseCase from TelephoneRepository through provideTelephoneUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTelephoneUseCaseFactory implements Factory<TelephoneUseCase> {
  private final AppModule module;

  private final Provider<TelephoneRepository> telephoneRepositoryProvider;

  public AppModule_ProvideTelephoneUseCaseFactory(
      AppModule module,
      Provider<TelephoneRepository> telephoneRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert telephoneRepositoryProvider != null;
    this.telephoneRepositoryProvider = telephoneRepositoryProvider;
  }

  @Override
  public TelephoneUseCase get() {
    // A null from provideTelephoneUseCase throws NullPointerException with this message, so it
    // never reaches the class being injected.
    return Preconditions.checkNotNull(
        module.provideTelephoneUseCase(telephoneRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelephoneUseCase> create(
      AppModule module,
      Provider<TelephoneRepository> telephoneRepositoryProvider) {
    return new AppModule_ProvideTelephoneUseCaseFactory(module, telephoneRepositoryProvider);
  }
}
