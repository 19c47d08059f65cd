/*
 * Fills the four DAO fields of a VoiceDownloadDialogFragment from providers. A caller builds the
 * injector with one provider per DAO, through create or the constructor. It then calls
 * injectMembers on a fragment, which asks each provider once and writes the results straight into
 * the fragment's fields. The static inject methods do the same for a single field. Because the
 * fields are written directly, they must stay non-private and in this package.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public final class VoiceDownloadDialogFragment_MembersInjector implements MembersInjector<VoiceDownloadDialogFragment> {
  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<UserStatesDao> userStatesDaoProvider;

  private final Provider<AlarmUrlsDao> alarmUrlsDaoProvider;

  private final Provider<VoiceUrlsDao> voiceUrlsDaoProvider;

  public VoiceDownloadDialogFragment_MembersInjector(
      Provider<CharactersDao> charactersDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert userStatesDaoProvider != null;
    this.userStatesDaoProvider = userStatesDaoProvider;
    assert alarmUrlsDaoProvider != null;
    this.alarmUrlsDaoProvider = alarmUrlsDaoProvider;
    assert voiceUrlsDaoProvider != null;
    this.voiceUrlsDaoProvider = voiceUrlsDaoProvider;
  }

  public static MembersInjector<VoiceDownloadDialogFragment> create(
      Provider<CharactersDao> charactersDaoProvider,
      Provider<UserStatesDao> userStatesDaoProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider,
      Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    return new VoiceDownloadDialogFragment_MembersInjector(
        charactersDaoProvider, userStatesDaoProvider, alarmUrlsDaoProvider, voiceUrlsDaoProvider);
  }

  @Override
  public void injectMembers(VoiceDownloadDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a DAO instance depends on how
    // each provider is scoped; the fields are filled in the order characters, user states, alarm
    // URLs, voice URLs.
    instance.charactersDao = charactersDaoProvider.get();
    instance.userStatesDao = userStatesDaoProvider.get();
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
    instance.voiceUrlsDao = voiceUrlsDaoProvider.get();
  }

  /**
   * Sets only charactersDao, for callers that inject one field at a time; the three static methods
   * below follow the same pattern.
   */
  public static void injectCharactersDao(
      VoiceDownloadDialogFragment instance, Provider<CharactersDao> charactersDaoProvider) {
    instance.charactersDao = charactersDaoProvider.get();
  }

  public static void injectUserStatesDao(
      VoiceDownloadDialogFragment instance, Provider<UserStatesDao> userStatesDaoProvider) {
    instance.userStatesDao = userStatesDaoProvider.get();
  }

  public static void injectAlarmUrlsDao(
      VoiceDownloadDialogFragment instance, Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {
    instance.alarmUrlsDao = alarmUrlsDaoProvider.get();
  }

  public static void injectVoiceUrlsDao(
      VoiceDownloadDialogFragment instance, Provider<VoiceUrlsDao> voiceUrlsDaoProvider) {
    instance.voiceUrlsDao = voiceUrlsDaoProvider.get();
  }
}
