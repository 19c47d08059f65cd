/*
 * Fills the six injected DAO and utility fields of a ProfileDialogFragment, using one Provider for
 * each. The providers are handed in once, through create or the constructor, and kept. Every
 * injectMembers call then asks each provider for a value in field order, so whether two fragments
 * share an instance depends on that provider. The static inject methods each set a single field
 * from a given provider, without needing an injector instance.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class ProfileDialogFragment_MembersInjector implements MembersInjector<ProfileDialogFragment> {
  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider;

  private final Provider<EpisodesDao> episodesDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<RetryEpisodeUtil> retryEpisodeUtilProvider;

  private final Provider<VoiceUrlsDao> voiceUrlsDaoProvider;

  public ProfileDialogFragment_MembersInjector(
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<EpisodesDao> episodesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider is
    // stored as is and only surfaces when injectMembers calls get on it.
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert userEpisodeHistoriesDaoProvider != null;
    this.userEpisodeHistoriesDaoProvider = userEpisodeHistoriesDaoProvider;
    assert episodesDaoProvider != null;
    this.episodesDaoProvider = episodesDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert retryEpisodeUtilProvider != null;
    this.retryEpisodeUtilProvider = retryEpisodeUtilProvider;
    assert voiceUrlsDaoProvider != null;
    this.voiceUrlsDaoProvider = voiceUrlsDaoProvider;
  }

  /**
   * Factory used in place of the constructor; it passes the six providers through unchanged.
   */
  public static MembersInjector<ProfileDialogFragment> create(
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider,
      Provider<EpisodesDao> episodesDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<RetryEpisodeUtil> retryEpisodeUtilProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    return new ProfileDialogFragment_MembersInjector(
        userStatesDaoProvider,
        userEpisodeHistoriesDaoProvider,
        episodesDaoProvider,
        charactersDaoProvider,
        retryEpisodeUtilProvider,
        voiceUrlsDaoProvider);
  }

  @Override
  public void injectMembers(ProfileDialogFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in field declaration order, so a provider that throws leaves the fields
    // after it unset.
    instance.userStatesDao = userStatesDaoProvider.get();
    instance.userEpisodeHistoriesDao = userEpisodeHistoriesDaoProvider.get();
    instance.episodesDao = episodesDaoProvider.get();
    instance.charactersDao = charactersDaoProvider.get();
    instance.retryEpisodeUtil = retryEpisodeUtilProvider.get();
    instance.voiceUrlsDao = voiceUrlsDaoProvider.get();
  }

  /**
   * Sets only userStatesDao, calling get on the given provider each time it is used.
   */
  public static void injectUserStatesDao(
      ProfileDialogFragment instance, Provider<UserStatesDao> userStatesDaoProvider) {
    instance.userStatesDao = userStatesDaoProvider.get();
  }

  public static void injectUserEpisodeHistoriesDao(
      ProfileDialogFragment instance,
      Provider<UserEpisodeHistoriesDao> userEpisodeHistoriesDaoProvider) {
    instance.userEpisodeHistoriesDao = userEpisodeHistoriesDaoProvider.get();
  }

  public static void injectEpisodesDao(
      ProfileDialogFragment instance, Provider<EpisodesDao> episodesDaoProvider) {
    instance.episodesDao = episodesDaoProvider.get();
  }

  public static void injectCharactersDao(
      ProfileDialogFragment instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }

  public static void injectRetryEpisodeUtil(
      ProfileDialogFragment instance, Provider<RetryEpisodeUtil> retryEpisodeUtilProvider) {
    instance.retryEpisodeUtil = retryEpisodeUtilProvider.get();
  }

  public static void injectVoiceUrlsDao(
      ProfileDialogFragment instance, Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    instance.voiceUrlsDao = voiceUrlsDaoProvider.get();
  }
}
