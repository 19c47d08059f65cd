/*
 * Sets the Tab3UseCase field of a Tab3Presenter from a provider. Each injection asks the provider
 * again, so whether the presenters share one instance depends on the provider's scope.
 * injectMembers rejects a null presenter, while the static injectUseCase assigns the field with no
 * check.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;

/**
 * A {@link MembersInjector} implementation for {@link Tab3Presenter}.
 * 
 */
public final class Tab3Presenter_MembersInjector implements MembersInjector<Tab3Presenter> {
  private final Provider<Tab3UseCase> useCaseProvider;

  public Tab3Presenter_MembersInjector(Provider<Tab3UseCase> useCaseProvider) {
    // A Java assert runs only when assertions are enabled, so a null provider may pass silently.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<Tab3Presenter> create(
      Provider<Tab3UseCase> useCaseProvider) {
    return new Tab3Presenter_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(Tab3Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class sits in the presenter's
    // package.
    instance.useCase = useCaseProvider.get();
  }

  public static void injectUseCase(
      Tab3Presenter instance, Provider<Tab3UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }

}
