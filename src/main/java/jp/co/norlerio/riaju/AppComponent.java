/*
 * Lists the objects the component can fill in after they already exist: presenters, activities,
 * fragments and services. A caller builds the object first and then passes it to inject, which
 * sets the object's injected members from bindings such as the use cases and context that
 * AppModule provides. Until that call those members are unset, so the object must not use them
 * earlier.
 */
package jp.co.norlerio.riaju;

import jp.co.norlerio.riaju.common.service.RobotIntentService;
import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.activity.VoiceDownloadActivity;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDetailDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetAlarmFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.SetVoiceFragment;
import jp.co.norlerio.riaju.presentation.fragment.UserProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;
import jp.co.norlerio.riaju.presentation.presenter.activity.AlarmPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.SplashPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TabPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TalkPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserInitPresenter;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserSettingPresenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab0Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab1Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab2Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab3Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab4Presenter;

/**
 * The Dagger component: one inject method for each class that DaggerAppComponent injects.
 */
public interface AppComponent {
    /**
     * Overloads are chosen at compile time by the argument's declared type. Passing an object
     * through a variable of a supertype with no overload here fails to compile. Passing a subclass
     * typed as one of these classes fills only that class's members.
     */
    void inject(AlarmPresenter presenter);

    void inject(ProfileDetailDialogFragment x);
    void inject(Tab2Presenter x);
    void inject(Tab4Presenter x);
    void inject(TelephonePresenter presenter);
    void inject(TwitterActivity activity);
    void inject(UserProfileDialogFragment x);
    void inject(VoiceDownloadActivity x);
    void inject(VoiceDownloadDialogFragment x);
    /**
     * Services go through the same step as screens: the component does not create them, it only
     * fills the members of an instance it is handed.
     */
    void inject(VoiceDownloadService service);

    void inject(ProfileDialogFragment fragment);

    void inject(RobotIntentService service);

    void inject(SetAlarmActivity activity);

    void inject(SetAlarmFragment fragment);

    void inject(SetVoiceDialogFragment fragment);

    void inject(SetVoiceFragment fragment);

    /**
     * Presenters are injected on their own, apart from the activity or fragment that shows them,
     * so each presenter gets its use case directly from the graph.
     */
    void inject(SplashPresenter presenter);

    void inject(Tab0Presenter presenter);

    void inject(Tab1Presenter presenter);

    void inject(Tab3Presenter presenter);

    void inject(TabPresenter presenter);

    void inject(TalkPresenter presenter);

    void inject(UserInitPresenter presenter);

    /**
     * When a new screen needs injection, it needs its own overload here, typed exactly as the
     * class that declares the injected members.
     */
    void inject(UserSettingPresenter presenter);
}
