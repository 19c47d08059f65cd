/*
 * Fills SetVoiceDialogFragment's two DAO fields. injectMembers sets both after a null check, and
 * the static methods set one field each. Every write takes a new get from its provider.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;

/**
 * Dagger injector for SetVoiceDialogFragment: writes alarmUrlsDao, charactersDao.
 */
public final class SetVoiceDialogFragment_MembersInjector implements MembersInjector<SetVoiceDialogFragment> {
  private final Provider<AlarmUrlsDao> alarmUrlsDaoProvider;
  private final Provider<CharactersDao> charactersDaoProvider;

  public SetVoiceDialogFragment_MembersInjector(Provider<AlarmUrlsDao> alarmUrlsDaoProvider, Provider<CharactersDao> charactersDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored as is.
    assert alarmUrlsDaoProvider != null;
    this.alarmUrlsDaoProvider = alarmUrlsDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
  }

  public static MembersInjector<SetVoiceDialogFragment> create(Provider<AlarmUrlsDao> alarmUrlsDaoProvider, Provider<CharactersDao> charactersDaoProvider) {
    return new SetVoiceDialogFragment_MembersInjector(alarmUrlsDaoProvider, charactersDaoProvider);
  }

  @Override
  public void injectMembers(SetVoiceDialogFragment instance) {
    // The null check guards injectMembers only, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
    instance.charactersDao = charactersDaoProvider.get();
  }

  /**
   * The static single-field injectors have no null check, so a null instance throws on the field
   * write itself.
   */
  public static void injectAlarmUrlsDao(SetVoiceDialogFragment instance, Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
  }

  public static void injectCharactersDao(SetVoiceDialogFragment instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }
}
