/*
 * Dagger members injector for TabPresenter. It keeps one Provider for each injected field, and
 * injectMembers fills useCase and robotCheckUtil with fresh get() results. The static inject
 * methods each set a single field.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;

public final class TabPresenter_MembersInjector implements MembersInjector<TabPresenter> {
  private final Provider<TabUseCase> useCaseProvider;
  private final Provider<RobotCheckUtil> robotCheckUtilProvider;

  public TabPresenter_MembersInjector(Provider<TabUseCase> useCaseProvider, Provider<RobotCheckUtil> robotCheckUtilProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert robotCheckUtilProvider != null;
    this.robotCheckUtilProvider = robotCheckUtilProvider;
  }

  public static MembersInjector<TabPresenter> create(Provider<TabUseCase> useCaseProvider, Provider<RobotCheckUtil> robotCheckUtilProvider) {  
      return new TabPresenter_MembersInjector(useCaseProvider, robotCheckUtilProvider);
  }

  @Override
  public void injectMembers(TabPresenter instance) {
    // A null instance fails at once with a clear message, while the static methods below would
    // throw on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
    instance.robotCheckUtil = robotCheckUtilProvider.get();
  }

  public static void injectUseCase(TabPresenter instance, Provider<TabUseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }

  public static void injectRobotCheckUtil(TabPresenter instance, Provider<RobotCheckUtil> robotCheckUtilProvider) {
    instance.robotCheckUtil = robotCheckUtilProvider.get();
  }
}
