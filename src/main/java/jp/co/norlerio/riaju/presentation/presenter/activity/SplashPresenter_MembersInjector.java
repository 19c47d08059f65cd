/*
 * Supplies SplashPresenter's splashUseCase field from a provider. injectMembers throws on a null
 * presenter and otherwise writes a fresh provider.get() result into the field. The static
 * injectSplashUseCase does the same with a given provider. The field is written directly, so it
 * must remain non-private within this package.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  public SplashPresenter_MembersInjector(Provider<SplashUseCase> splashUseCaseProvider) {
    assert splashUseCaseProvider != null;
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SplashUseCase> splashUseCaseProvider) {
    return new SplashPresenter_MembersInjector(splashUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splashUseCase = splashUseCaseProvider.get();
  }

  public static void injectSplashUseCase(
      SplashPresenter instance, Provider<SplashUseCase> splashUseCaseProvider) {
    instance.splashUseCase = splashUseCaseProvider.get();
  }
}
