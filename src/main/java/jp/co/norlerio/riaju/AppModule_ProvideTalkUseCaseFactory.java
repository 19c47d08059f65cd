/*
 * Assembles a TalkUseCase from three inputs, each taken from its own provider. The constructor
 * stores the module and all three providers, and every get requests a repository, a
 * ChatHistoryUtil and a RobotCheckUtil and then hands them to provideTalkUseCase. The factory
 * caches neither the inputs nor the result, so each call yields whatever the module builds from
 * fresh provider calls.
 */
package jp.co.norlerio.riaju;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;

/**
 * Builds a TalkUseCase from TalkRepository and ChatHistoryUtil and RobotCheckUtil through provideTalkUseCase.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideTalkUseCaseFactory implements Factory<TalkUseCase> {
  private final AppModule module;

  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;

  private final Provider<RobotCheckUtil> robotCheckUtilProvider;

  public AppModule_ProvideTalkUseCaseFactory(
      AppModule module,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider,
      Provider<RobotCheckUtil> robotCheckUtilProvider) {
    // Each reference is checked just before it is stored, but only when assertions are enabled;
    // otherwise any of the four may be null and fail later in get.
    assert module != null;
    this.module = module;
    assert talkRepositoryProvider != null;
    this.talkRepositoryProvider = talkRepositoryProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
    assert robotCheckUtilProvider != null;
    this.robotCheckUtilProvider = robotCheckUtilProvider;
  }

  @Override
  public TalkUseCase get() {
    // Java evaluates the arguments left to right, so the providers are called in the order
    // repository, chat history, robot check, and the module runs only after all three return. If
    // one of them throws, the later ones are not called. A null result becomes a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideTalkUseCase(talkRepositoryProvider.get(), chatHistoryUtilProvider.get(), robotCheckUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four arguments in the same order as the constructor and returns the result
   * typed as Factory.
   */
  public static Factory<TalkUseCase> create(
      AppModule module,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider,
      Provider<RobotCheckUtil> robotCheckUtilProvider) {
    return new AppModule_ProvideTalkUseCaseFactory(module, talkRepositoryProvider, chatHistoryUtilProvider, robotCheckUtilProvider);
  }
}
