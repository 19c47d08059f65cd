/*
 * Sets the two DAO fields of a UserProfileDialogFragment from Providers. injectMembers fetches one
 * instance from each provider and assigns it, while the static inject methods set a single field
 * from a given provider. create is just a factory over the constructor. Field access works because
 * the fields are package-private and this class shares the fragment's package.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class UserProfileDialogFragment_MembersInjector
    implements MembersInjector<UserProfileDialogFragment> {
  private final Provider<UserEpisodeHistoriesDao> episodeHistoriesDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  public UserProfileDialogFragment_MembersInjector(
      Provider<UserEpisodeHistoriesDao> episodeHistoriesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider fails
    // later, when injectMembers calls get on it.
    assert episodeHistoriesDaoProvider != null;
    this.episodeHistoriesDaoProvider = episodeHistoriesDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
  }

  public static MembersInjector<UserProfileDialogFragment> create(
      Provider<UserEpisodeHistoriesDao> episodeHistoriesDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider) {
    return new UserProfileDialogFragment_MembersInjector(
        episodeHistoriesDaoProvider, userStatesDaoProvider);
  }

  @Override
  public void injectMembers(UserProfileDialogFragment instance) {
    // Checked up front so a null target gets a clear message before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.episodeHistoriesDao = episodeHistoriesDaoProvider.get();
    instance.userStatesDao = userStatesDaoProvider.get();
  }

  public static void injectEpisodeHistoriesDao(
      UserProfileDialogFragment instance,
      Provider<UserEpisodeHistoriesDao> episodeHistoriesDaoProvider) {
    instance.episodeHistoriesDao = episodeHistoriesDaoProvider.get();
  }

  public static void injectUserStatesDao(
      UserProfileDialogFragment instance, Provider<UserStatesDao> userStatesDaoProvider) {
    instance.userStatesDao = userStatesDaoProvider.get();
  }
}
