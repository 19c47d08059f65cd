/*
 * Supplies AlarmPresenter's alarmUseCase field from a provider. injectMembers rejects a null
 * presenter and otherwise writes one provider.get() result into the field. The static
 * injectAlarmUseCase does the same for a given provider. The field is written directly, so it must
 * stay non-private within this package.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;

public final class AlarmPresenter_MembersInjector implements MembersInjector<AlarmPresenter> {
  private final Provider<AlarmUseCase> alarmUseCaseProvider;

  public AlarmPresenter_MembersInjector(Provider<AlarmUseCase> alarmUseCaseProvider) {
    assert alarmUseCaseProvider != null;
    this.alarmUseCaseProvider = alarmUseCaseProvider;
  }

  public static MembersInjector<AlarmPresenter> create(
      Provider<AlarmUseCase> alarmUseCaseProvider) {
    return new AlarmPresenter_MembersInjector(alarmUseCaseProvider);
  }

  @Override
  public void injectMembers(AlarmPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alarmUseCase = alarmUseCaseProvider.get();
  }

  public static void injectAlarmUseCase(
      AlarmPresenter instance, Provider<AlarmUseCase> alarmUseCaseProvider) {
    instance.alarmUseCase = alarmUseCaseProvider.get();
  }
}
