/*
 * Dagger members injector for TelephonePresenter. It fills the package-private useCase field with
 * whatever the supplied Provider returns, either through an instance made by create or through the
 * static injectUseCase.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;

public final class TelephonePresenter_MembersInjector implements MembersInjector<TelephonePresenter> {
  private final Provider<TelephoneUseCase> useCaseProvider;

  public TelephonePresenter_MembersInjector(Provider<TelephoneUseCase> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(TelephonePresenter instance) {
    // Rejects a null target up front; the static injectUseCase has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }

  public static MembersInjector<TelephonePresenter> create(Provider<TelephoneUseCase> useCaseProvider) {
    return new TelephonePresenter_MembersInjector(useCaseProvider);
  }

  public static void injectUseCase(TelephonePresenter instance, Provider<TelephoneUseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
