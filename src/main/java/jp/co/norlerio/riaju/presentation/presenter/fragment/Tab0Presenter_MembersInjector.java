/*
 * Dagger members injector for Tab0Presenter. It assigns the package-private useCase field from the
 * Provider given to create or to the static injectUseCase.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;

public final class Tab0Presenter_MembersInjector implements MembersInjector<Tab0Presenter> {
  private final Provider<Tab0UseCase> useCaseProvider;

  public Tab0Presenter_MembersInjector(Provider<Tab0UseCase> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(Tab0Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call overwrites useCase with whatever the provider returns at that moment.
    instance.useCase = useCaseProvider.get();
  }

  public static MembersInjector<Tab0Presenter> create(Provider<Tab0UseCase> useCaseProvider) {
    return new Tab0Presenter_MembersInjector(useCaseProvider);
  }

  public static void injectUseCase(Tab0Presenter instance, Provider<Tab0UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
