/*
 * Dagger members injector that fills TalkPresenter.useCase from a Provider. The constructor
 * asserts a non-null provider, injectMembers rejects a null presenter, and the static
 * injectUseCase sets the field with no null check.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;

public final class TalkPresenter_MembersInjector implements MembersInjector<TalkPresenter> {
    private final Provider<TalkUseCase> useCaseProvider;

    public TalkPresenter_MembersInjector(Provider<TalkUseCase> useCaseProvider) {
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public static MembersInjector<TalkPresenter> create(Provider<TalkUseCase> useCaseProvider) {
        return new TalkPresenter_MembersInjector(useCaseProvider);
    }

    @Override
    public void injectMembers(TalkPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; whether it returns a new or shared use case
        // depends on its binding.
        instance.useCase = useCaseProvider.get();
    }

    public static void injectUseCase(TalkPresenter instance, Provider<TalkUseCase> useCaseProvider) {
        instance.useCase = useCaseProvider.get();
    }
}
