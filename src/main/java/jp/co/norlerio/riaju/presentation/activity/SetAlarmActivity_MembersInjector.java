/*
 * Sets SetAlarmActivity's userAlarmsDao field from a Provider, asking the provider for a fresh
 * value on each injection.
 */
package jp.co.norlerio.riaju.presentation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;

public final class SetAlarmActivity_MembersInjector implements MembersInjector<SetAlarmActivity> {
  private final Provider<UserAlarmsDao> userAlarmsDaoProvider;

  public SetAlarmActivity_MembersInjector(Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    assert userAlarmsDaoProvider != null;
    this.userAlarmsDaoProvider = userAlarmsDaoProvider;
  }

  public static MembersInjector<SetAlarmActivity> create(Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    return new SetAlarmActivity_MembersInjector(userAlarmsDaoProvider);
  }

  @Override
  public void injectMembers(SetAlarmActivity instance) {
    // A null instance is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userAlarmsDao = userAlarmsDaoProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on the instance.
   */
  public static void injectUserAlarmsDao(SetAlarmActivity instance, Provider<UserAlarmsDao> userAlarmsDaoProvider) {
    instance.userAlarmsDao = userAlarmsDaoProvider.get();
  }
}
