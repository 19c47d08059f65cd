/*
 * Fills VoiceDownloadActivity's two DAO fields for Dagger. It holds the providers from
 * construction and asks them again on every injectMembers call.
 */
package jp.co.norlerio.riaju.presentation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

/**
 * Copies the DAOs from their providers into VoiceDownloadActivity's fields.
 */
public final class VoiceDownloadActivity_MembersInjector implements MembersInjector<VoiceDownloadActivity> {
  private final Provider<CharactersDao> charactersDaoProvider;
  private final Provider<UserStatesDao> userStatesDaoProvider;

  /**
   * A null provider is not rejected here. It would surface as a NullPointerException on the first
   * injectMembers call.
   */
  public VoiceDownloadActivity_MembersInjector(
      Provider<CharactersDao> charactersDaoProvider, Provider<UserStatesDao> userStatesDaoProvider) {
    this.charactersDaoProvider = charactersDaoProvider;
    this.userStatesDaoProvider = userStatesDaoProvider;
  }

  public static MembersInjector<VoiceDownloadActivity> create(
      Provider<CharactersDao> charactersDaoProvider, Provider<UserStatesDao> userStatesDaoProvider) {
    return new VoiceDownloadActivity_MembersInjector(charactersDaoProvider, userStatesDaoProvider);
  }

  @Override
  public void injectMembers(VoiceDownloadActivity instance) {
    // A null activity is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection. Whether the same DAO instance comes back depends on the
    // provider that was passed in.
    instance.charactersDao = charactersDaoProvider.get();
    instance.userStatesDao = userStatesDaoProvider.get();
  }
}
