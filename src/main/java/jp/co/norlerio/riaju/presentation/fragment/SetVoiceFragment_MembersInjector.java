/*
 * Fills the three DAO fields of the voice list fragment. injectMembers sets all of them after a
 * null check, and the static methods set one field each. Every write calls its provider's get
 * anew.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;

/**
 * Dagger injector for SetVoiceFragment: writes userStatesDao, alarmUrlsDao, charactersDao.
 */
public final class SetVoiceFragment_MembersInjector implements MembersInjector<SetVoiceFragment> {
  private final Provider<UserStatesDao> userStatesDaoProvider;
  private final Provider<AlarmUrlsDao> alarmUrlsDaoProvider;
  private final Provider<CharactersDao> charactersDaoProvider;

  public SetVoiceFragment_MembersInjector(Provider<UserStatesDao> userStatesDaoProvider, Provider<AlarmUrlsDao> alarmUrlsDaoProvider, Provider<CharactersDao> charactersDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get.
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert alarmUrlsDaoProvider != null;
    this.alarmUrlsDaoProvider = alarmUrlsDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  public static MembersInjector<SetVoiceFragment> create(Provider<UserStatesDao> userStatesDaoProvider, Provider<AlarmUrlsDao> alarmUrlsDaoProvider, Provider<CharactersDao> charactersDaoProvider) {
    return new SetVoiceFragment_MembersInjector(userStatesDaoProvider, alarmUrlsDaoProvider, charactersDaoProvider);
  }

  @Override
  public void injectMembers(SetVoiceFragment instance) {
    // A null fragment is rejected before any of the three providers is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are independent, so the order of these writes does not matter.
    instance.userStatesDao = userStatesDaoProvider.get();
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
    instance.charactersDao = charactersDaoProvider.get();
  }

  /**
   * The static injectors have no null check, so a null instance throws on the field write. Each
   * sets only its own field.
   */
  public static void injectUserStatesDao(SetVoiceFragment instance, Provider<UserStatesDao> userStatesDaoProvider) {
    instance.userStatesDao = userStatesDaoProvider.get();
  }

  public static void injectAlarmUrlsDao(SetVoiceFragment instance, Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
  }

  public static void injectCharactersDao(SetVoiceFragment instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }
}
