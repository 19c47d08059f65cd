/*
 * Assigns Tab2Presenter's useCase field from a provider; the presenter's constructor reads that
 * field right after its inject call.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;

public final class Tab2Presenter_MembersInjector implements MembersInjector<Tab2Presenter> {
  private final Provider<Tab2UseCase> useCaseProvider;

  public Tab2Presenter_MembersInjector(Provider<Tab2UseCase> useCaseProvider) {  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<Tab2Presenter> create(Provider<Tab2UseCase> useCaseProvider) {  
    return new Tab2Presenter_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(Tab2Presenter instance) {  
    // A null target fails at once with a NullPointerException; injectUseCase below skips this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }

  public static void injectUseCase(Tab2Presenter instance, Provider<Tab2UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
