/*
 * Wraps AppModule.provideAlarmUseCase so that the component can request an AlarmUseCase on demand.
 * The factory holds no use case of its own and caches nothing, so sharing one instance has to be
 * arranged around it.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;

/**
 * Builds a AlarmUseCase from AlarmRepository through provideAlarmUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideAlarmUseCaseFactory implements Factory<AlarmUseCase> {
  private final AppModule module;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  public AppModule_ProvideAlarmUseCaseFactory(
      AppModule module,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    // These asserts run only when assertions are enabled with -ea. Without that, a null argument
    // is stored and first fails inside get.
    assert module != null;
    this.module = module;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
  }

  @Override
  public AlarmUseCase get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying the message
    // below, so an injectee never receives null.
    return Preconditions.checkNotNull(
        module.provideAlarmUseCase(alarmRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmUseCase> create(
      AppModule module,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    return new AppModule_ProvideAlarmUseCaseFactory(module, alarmRepositoryProvider);
  }
}
