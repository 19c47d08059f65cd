/*
 * Supplies TelephoneRepository by calling DomainModule.provideTelephoneRepository with nine
 * inputs. Seven are DAOs (characters, user states, episode histories, check voices, check replies,
 * scripts and voice URLs), followed by a media player helper and the chat history helper. Each is
 * held as a provider and resolved in that order when get() runs, so nothing is fetched while the
 * graph is being wired. Every call repeats the resolution and the module call, and a null result
 * is rejected with a NullPointerException.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

public final class DomainModule_ProvideTelephoneRepositoryFactory implements Factory<TelephoneRepository> {
  /**
   * The module whose provideTelephoneRepository method builds the result; it is invoked on every
   * get().
   */
  private final DomainModule module;

  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  /**
   * Here the check voices DAO comes before the check replies DAO, the reverse of the robot check
   * factory, so the order follows this module method's parameter list rather than a shared
   * convention.
   */
  private final Provider<CheckVoicesDao> checkVoicesDaoProvider;

  private final Provider<CheckRepliesDao> checkRepliesDaoProvider;

  private final Provider<ScriptsDao> scriptsDaoProvider;

  private final Provider<VoiceUrlsDao> voiceUrlsDaoProvider;

  /**
   * The media player helper and the chat history helper come last, after all the DAOs, in both the
   * constructor and the get() call.
   */
  private final Provider<MediaPlayerUtil> mediaPlayerUtilProvider;

  private final Provider<ChatHistoryUtil> chatHistoryUtilProvider;

  public DomainModule_ProvideTelephoneRepositoryFactory(
      DomainModule module,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider,
      Provider<MediaPlayerUtil> mediaPlayerUtilProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {  
    // These asserts guard against null only when assertions are enabled; otherwise a null provider
    // fails later, at get().
    assert module != null;
    this.module = module;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert checkVoicesDaoProvider != null;
    this.checkVoicesDaoProvider = checkVoicesDaoProvider;
    assert checkRepliesDaoProvider != null;
    this.checkRepliesDaoProvider = checkRepliesDaoProvider;
    assert scriptsDaoProvider != null;
    this.scriptsDaoProvider = scriptsDaoProvider;
    assert voiceUrlsDaoProvider != null;
    this.voiceUrlsDaoProvider = voiceUrlsDaoProvider;
    assert mediaPlayerUtilProvider != null;
    this.mediaPlayerUtilProvider = mediaPlayerUtilProvider;
    assert chatHistoryUtilProvider != null;
    this.chatHistoryUtilProvider = chatHistoryUtilProvider;
  }

  @Override
  public TelephoneRepository get() {  
    // The nine providers are resolved left to right before the module runs, and a throwing
    // provider stops the rest. A null return from the module is turned into a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideTelephoneRepository(charactersDaoProvider.get(), userStatesDaoProvider.get(), userEpisodeHistoriesDaoProvider.get(), checkVoicesDaoProvider.get(), checkRepliesDaoProvider.get(), scriptsDaoProvider.get(), voiceUrlsDaoProvider.get(), mediaPlayerUtilProvider.get(), chatHistoryUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same nine providers in the same order as the constructor and
   * forwards them unchanged.
   */
  public static Factory<TelephoneRepository> create(
      DomainModule module,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<CheckVoicesDao> checkVoicesDaoProvider,
      Provider<CheckRepliesDao> checkRepliesDaoProvider,
      Provider<ScriptsDao> scriptsDaoProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider,
      Provider<MediaPlayerUtil> mediaPlayerUtilProvider,
      Provider<ChatHistoryUtil> chatHistoryUtilProvider) {  
    return new DomainModule_ProvideTelephoneRepositoryFactory(module, charactersDaoProvider, userStatesDaoProvider, userEpisodeHistoriesDaoProvider, checkVoicesDaoProvider, checkRepliesDaoProvider, scriptsDaoProvider, voiceUrlsDaoProvider, mediaPlayerUtilProvider, chatHistoryUtilProvider);
  }
}
