/*
 * Supplies AlarmRepository to the Dagger graph. get() pulls the alarm DAO, the characters DAO, the
 * media player helper and the alarm-URL DAO from their providers, then calls
 * DomainModule.provideAlarmRepository. The factory keeps no result, so every get() asks the module
 * for a new one.
 */
package jp.co.norlerio.riaju.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

public final class DomainModule_ProvideAlarmRepositoryImplFactory
    implements Factory<AlarmRepository> {
  /**
   * The module instance whose provideAlarmRepository method is called on each get().
   */
  private final DomainModule module;

  private final Provider<UserAlarmsDao> userAlarmsDaoProvider;

  private final Provider<CharactersDao> charactersDaoProvider;

  private final Provider<MediaPlayerUtil> mediaPlayerUtilProvider;

  private final Provider<AlarmUrlsDao> alarmUrlsDaoProvider;

  public DomainModule_ProvideAlarmRepositoryImplFactory(
      DomainModule module,
      Provider<UserAlarmsDao> userAlarmsDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<MediaPlayerUtil> mediaPlayerUtilProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {
    // These asserts take effect only with JVM assertions on; without them a null argument shows up
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert userAlarmsDaoProvider != null;
    this.userAlarmsDaoProvider = userAlarmsDaoProvider;
    assert charactersDaoProvider != null;
    this.charactersDaoProvider = charactersDaoProvider;
    assert mediaPlayerUtilProvider != null;
    this.mediaPlayerUtilProvider = mediaPlayerUtilProvider;
    assert alarmUrlsDaoProvider != null;
    this.alarmUrlsDaoProvider = alarmUrlsDaoProvider;
  }

  @Override
  public AlarmRepository get() {  
    // Each call resolves all four providers again, in the module method's parameter order, and
    // rejects a null result with the given message.
    return Preconditions.checkNotNull(
        module.provideAlarmRepository(
            userAlarmsDaoProvider.get(),
            charactersDaoProvider.get(),
            mediaPlayerUtilProvider.get(),
            alarmUrlsDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments as the constructor; the result is returned as a plain Factory.
   */
  public static Factory<AlarmRepository> create(
      DomainModule module,
      Provider<UserAlarmsDao> userAlarmsDaoProvider,
      Provider<CharactersDao> charactersDaoProvider,
      Provider<MediaPlayerUtil> mediaPlayerUtilProvider,
      Provider<AlarmUrlsDao> alarmUrlsDaoProvider) {
    return new DomainModule_ProvideAlarmRepositoryImplFactory(
        module,
        userAlarmsDaoProvider,
        charactersDaoProvider,
        mediaPlayerUtilProvider,
        alarmUrlsDaoProvider);
  }
}
