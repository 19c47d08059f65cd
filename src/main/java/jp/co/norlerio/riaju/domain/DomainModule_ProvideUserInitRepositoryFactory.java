/*
 * Builds a UserInitRepository on demand through Dagger's Factory interface. The constructor stores
 * a DomainModule and six Providers: four Realm DAOs, one Orma DAO and ChatHistoryUtil. Each get()
 * pulls one value from every provider and passes them, in the order the module method declares, to
 * DomainModule.provideUserInitRepository. The result is null-checked before it is returned, so a
 * module method that yields null fails here instead of handing null onward. The factory holds no
 * repository of its own, so whether repeated calls share objects depends only on the module and
 * the providers.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class DomainModule_ProvideUserInitRepositoryFactory implements Factory<UserInitRepository> {
  private final DomainModule module;
  /**
   * Providers are kept instead of their values, and the constructor never calls get() on them, so
   * no dependency is resolved until a repository is requested.
   */
  private final Provider<CharactersDao> charactersDaoProvider;
  private final Provider<UserStatesDao> userStatesDaoProvider;
  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;
  private final Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider;
  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;
  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;
  public DomainModule_ProvideUserInitRepositoryFactory(DomainModule module, Provider<CharactersDao> charactersDaoProvider, Provider<UserStatesDao> userStatesDaoProvider, Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider, Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider, Provider<CheckRepliesDao> checkRepliesDaoProvider, Provider<ChatHistoryUtil> chatHistoryUtilProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored silently and only fails as a NullPointerException inside getUserInitRepository.
    assert module != null;
    this.module = module;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert checkCharaCountsDaoProvider != null;
    this.checkCharaCountsDaoProvider = checkCharaCountsDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
  }

  @Override
  public UserInitRepository get() {
    // Factory entry point; delegates so that get() and getUserInitRepository() always give the
    // same result.
    return getUserInitRepository();
  }

  public UserInitRepository getUserInitRepository() {
    // Providers are queried left to right: characters, user states, episode histories, chara
    // counts, replies, chat history. If one throws, the module is never called.
    // Preconditions.checkNotNull turns a null repository into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideUserInitRepository(charactersDaoProvider.get(), userStatesDaoProvider.get(), userEpisodeHistoriesDaoProvider.get(), checkCharaCountsDaoProvider.get(), checkRepliesDaoProvider.get(), chatHistoryUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. Each call wraps the given module and providers in a new
   * factory instance.
   */
  public static Factory<UserInitRepository> create(DomainModule module, Provider<CharactersDao> charactersDaoProvider, Provider<UserStatesDao> userStatesDaoProvider, Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider, Provider<CheckCharaCountsDao> checkCharaCountsDaoProvider, Provider<CheckRepliesDao> checkRepliesDaoProvider, Provider<ChatHistoryUtil> chatHistoryUtilProvider) {
    return new DomainModule_ProvideUserInitRepositoryFactory(module, charactersDaoProvider, userStatesDaoProvider, userEpisodeHistoriesDaoProvider, checkCharaCountsDaoProvider, checkRepliesDaoProvider, chatHistoryUtilProvider);
  }
}
