/*
 * Dagger members injector that fills ProfileDetailDialogFragment's charactersDao field from a
 * Provider. injectMembers checks the instance for null first; the static injectCharactersDao sets
 * the same field without that check.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;

public final class ProfileDetailDialogFragment_MembersInjector
    implements MembersInjector<ProfileDetailDialogFragment> {
  private final Provider<CharactersDao> charactersDaoProvider;

  public ProfileDetailDialogFragment_MembersInjector(
      Provider<CharactersDao> charactersDaoProvider) {
    // The assert only runs when assertions are enabled, so a null provider can otherwise slip
    // through until get is called.
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  public static MembersInjector<ProfileDetailDialogFragment> create(
      Provider<CharactersDao> charactersDaoProvider) {
    return new ProfileDetailDialogFragment_MembersInjector(charactersDaoProvider);
  }

  @Override
  public void injectMembers(ProfileDetailDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection; whether the same DAO comes back depends on the provider's
    // scope.
    instance.charactersDao = charactersDaoProvider.get();
  }

  public static void injectCharactersDao(
      ProfileDetailDialogFragment instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }
}
