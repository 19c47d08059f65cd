/*
 * Fills TwitterActivity's charactersDao from a provider. injectMembers rejects a null activity and
 * then assigns the value from get(); injectCharactersDao does the same assignment without the null
 * check.
 */
package jp.co.norlerio.riaju.presentation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;

/**
 * Dagger injector for TwitterActivity: writes charactersDao.
 */
public final class TwitterActivity_MembersInjector implements MembersInjector<TwitterActivity> {
  private final Provider<CharactersDao> charactersDaoProvider;

  public TwitterActivity_MembersInjector(Provider<CharactersDao> charactersDaoProvider) {
    // This check runs only with assertions enabled, so a null provider otherwise fails at the
    // first injection.
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  public static MembersInjector<TwitterActivity> create(Provider<CharactersDao> charactersDaoProvider) {
    return new TwitterActivity_MembersInjector(charactersDaoProvider);
  }

  @Override
  public void injectMembers(TwitterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field has no access modifier, so this class in the same package can write it directly.
    instance.charactersDao = charactersDaoProvider.get();
  }

  public static void injectCharactersDao(TwitterActivity instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }
}
