/*
 * Supplies a SetAlarmFragment with its UserAlarmsDao: the injector holds a Provider, and on each
 * injection it assigns the value that Provider returns to the fragment's userAlarmsDao field, so
 * the field is set only after injection runs.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;

public final class SetAlarmFragment_MembersInjector implements MembersInjector<SetAlarmFragment> {
  private final Provider<UserAlarmsDao> userAlarmsDaoProvider;

  public SetAlarmFragment_MembersInjector(Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert userAlarmsDaoProvider != null;
    this.userAlarmsDaoProvider = userAlarmsDaoProvider;
  }

  public static MembersInjector<SetAlarmFragment> create(
      Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    return new SetAlarmFragment_MembersInjector(userAlarmsDaoProvider);
  }

  @Override
  public void injectMembers(SetAlarmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userAlarmsDao = userAlarmsDaoProvider.get();
  }

  public static void injectUserAlarmsDao(
      SetAlarmFragment instance, Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    instance.userAlarmsDao = userAlarmsDaoProvider.get();
  }
}
