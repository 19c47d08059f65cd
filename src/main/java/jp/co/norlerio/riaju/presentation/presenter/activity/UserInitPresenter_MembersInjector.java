/*
 * Dagger members injector for UserInitPresenter. It assigns the package-private useCase field from
 * a Provider, through an instance from create or through the static injectUseCase.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.UserInitUseCase;

public final class UserInitPresenter_MembersInjector implements MembersInjector<UserInitPresenter> {
  private final Provider<UserInitUseCase> useCaseProvider;

  public UserInitPresenter_MembersInjector(Provider<UserInitUseCase> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(UserInitPresenter instance) {
    // A null target fails with NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }

  public static MembersInjector<UserInitPresenter> create(Provider<UserInitUseCase> useCaseProvider) {
    return new UserInitPresenter_MembersInjector(useCaseProvider);
  }

  /**
   * Does the same assignment without the null check and without an injector instance.
   */
  public static void injectUseCase(UserInitPresenter instance, Provider<UserInitUseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
