/*
 * Sets the Tab4UseCase field of a Tab4Presenter from a provider. Each injection asks the provider
 * again, so whether the presenters share one instance depends on the provider's scope.
 * injectMembers rejects a null presenter, while the static injectUseCase assigns the field with no
 * check.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;

/**
 * A {@link MembersInjector} implementation for {@link Tab4Presenter}.
 * 
 */
public final class Tab4Presenter_MembersInjector implements MembersInjector<Tab4Presenter> {
  private final Provider<Tab4UseCase> useCaseProvider;

  public Tab4Presenter_MembersInjector(Provider<Tab4UseCase> useCaseProvider) {
    // A Java assert runs only when assertions are enabled, so a null provider may pass silently.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<Tab4Presenter> create(
      Provider<Tab4UseCase> useCaseProvider) {
    return new Tab4Presenter_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(Tab4Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class sits in the presenter's
    // package.
    instance.useCase = useCaseProvider.get();
  }

  public static void injectUseCase(
      Tab4Presenter instance, Provider<Tab4UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }

}
