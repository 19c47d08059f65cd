/*
 * Assigns Tab1Presenter's useCase field from a provider, which has to happen before the
 * presenter's constructor reads that field.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;

public final class Tab1Presenter_MembersInjector implements MembersInjector<Tab1Presenter> {
  private final Provider<Tab1UseCase> useCaseProvider;

  public Tab1Presenter_MembersInjector(Provider<Tab1UseCase> useCaseProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<Tab1Presenter> create(Provider<Tab1UseCase> useCaseProvider) {  
    return new Tab1Presenter_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(Tab1Presenter instance) {  
    // A null target fails at once with a NullPointerException; injectUseCase below skips this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }

  public static void injectUseCase(Tab1Presenter instance, Provider<Tab1UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }
}
