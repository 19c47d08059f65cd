/*
 * Dagger members injector for UserSettingPresenter. It sets the package-private useCase field from
 * the supplied Provider, through an instance made by create or through the static injectUseCase.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCase;

public final class UserSettingPresenter_MembersInjector implements MembersInjector<UserSettingPresenter> {
  private final Provider<UserSettingUseCase> useCaseProvider;

  public UserSettingPresenter_MembersInjector(Provider<UserSettingUseCase> useCaseProvider) {
    // The assert fires only when Java assertions are enabled; otherwise a null provider shows up
    // later, when injectMembers calls get.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(UserSettingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }

  public static MembersInjector<UserSettingPresenter> create(Provider<UserSettingUseCase> useCaseProvider) {
    return new UserSettingPresenter_MembersInjector(useCaseProvider);
  }

  public static void injectUseCase(UserSettingPresenter instance, Provider<UserSettingUseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
