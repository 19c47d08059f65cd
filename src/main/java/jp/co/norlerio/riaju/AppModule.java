/*
 * Gives the dependency graph the Context passed in at construction, plus one use case per screen,
 * each built by passing its repository to the matching Impl constructor. The repositories,
 * ChatHistoryUtil and RobotCheckUtil are not provided in this module; they reach each method as
 * arguments resolved from other bindings in the graph. Every use-case method is @Singleton, so
 * within one component each use case is built once and that object is shared by every injectee.
 * The context is unscoped, but it is the same object on every call because it comes from a field.
 */
package jp.co.norlerio.riaju;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.domain.repository.activity.SplashRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TalkRepository;
import jp.co.norlerio.riaju.domain.repository.activity.TelephoneRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserInitRepository;
import jp.co.norlerio.riaju.domain.repository.activity.UserSettingRepository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCase;
import jp.co.norlerio.riaju.usecase.activity.AlarmUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCase;
import jp.co.norlerio.riaju.usecase.activity.SplashUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;
import jp.co.norlerio.riaju.usecase.activity.TabUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCase;
import jp.co.norlerio.riaju.usecase.activity.TelephoneUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.UserInitUseCase;
import jp.co.norlerio.riaju.usecase.activity.UserInitUseCaseImpl;
import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCase;
import jp.co.norlerio.riaju.usecase.activity.UserSettingUseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCaseImpl;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCaseImpl;

/**
 * Provides the application context and the use cases, each built on its repository.
 */
@dagger.Module
public class AppModule {

    /**
     * Set once in the constructor and never reassigned; no null check is made here, and a null
     * would surface as the NullPointerException thrown in AppModule_ProvideContextFactory.get.
     */
    private final Context context;

    /**
     * The module takes a constructor argument, so the graph cannot create it on its own; whoever
     * builds the component has to supply an instance.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides @Singleton
    public SplashUseCase provideSplashUseCase(SplashRepository splashRepository) {
        return new SplashUseCaseImpl(splashRepository);
    }

    @Provides @Singleton
    public UserInitUseCase provideUserInitUseCase(UserInitRepository userInitRepository) {
        return new UserInitUseCaseImpl(userInitRepository);
    }

    @Provides @Singleton
    public UserSettingUseCase provideUserSettingUseCase(UserSettingRepository userSettingRepository) {
        return new UserSettingUseCaseImpl(userSettingRepository);
    }

    @Provides @Singleton
    public TabUseCase provideTabUseCase(TabRepository tabRepository) {
        return new TabUseCaseImpl(tabRepository);
    }

    /**
     * The only use case with collaborators besides its repository. The arguments go to
     * TalkUseCaseImpl in the order repository, chat history, robot check, which has to match that
     * constructor's parameter order.
     */
    @Provides @Singleton
    public TalkUseCase provideTalkUseCase(TalkRepository talkRepository,
                                          ChatHistoryUtil chatHistoryUtil,
                                          RobotCheckUtil robotCheckUtil) {
        return new TalkUseCaseImpl(talkRepository, chatHistoryUtil, robotCheckUtil);
    }

    @Provides @Singleton
    public TelephoneUseCase provideTelephoneUseCase(TelephoneRepository telephoneRepository) {
        return new TelephoneUseCaseImpl(telephoneRepository);
    }

    /**
     * Callers depend only on the AlarmUseCase interface, so swapping in a different implementation
     * means changing just the object this method constructs.
     */
    @Provides @Singleton
    public AlarmUseCase provideAlarmUseCase(AlarmRepository alarmRepository) {
        return new AlarmUseCaseImpl(alarmRepository);
    }

    @Provides @Singleton
    public Tab0UseCase provideTab0UseCase(Tab0Repository tab0Repository) {
        return new Tab0UseCaseImpl(tab0Repository);
    }

    @Provides @Singleton
    public Tab1UseCase provideTab1UseCase(Tab1Repository tab1Repository) {
        return new Tab1UseCaseImpl(tab1Repository);
    }

    @Provides @Singleton
    public Tab2UseCase provideTab2UseCase(Tab2Repository tab2Repository) {
        return new Tab2UseCaseImpl(tab2Repository);
    }

    @Provides @Singleton
    public Tab3UseCase provideTab3UseCase(Tab3Repository tab3Repository) {
        return new Tab3UseCaseImpl(tab3Repository);
    }

    /**
     * Same shape as the other tab providers: one repository in, one shared use case out. A failure
     * in the Impl constructor propagates to whichever injection first requests Tab4UseCase.
     */
    @Provides @Singleton
    public Tab4UseCase provideTab4UseCase(Tab4Repository tab4Repository) {
        return new Tab4UseCaseImpl(tab4Repository);
    }
}
