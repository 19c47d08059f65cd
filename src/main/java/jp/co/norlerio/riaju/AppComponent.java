package jp.co.norlerio.riaju;

import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.activity.VoiceDownloadActivity;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDetailDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.UserProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab2Presenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab4Presenter;

/**
 * The Dagger component: one inject method for each class that DaggerAppComponent injects.
 */
public interface AppComponent {
    void inject(ProfileDetailDialogFragment x);
    void inject(Tab2Presenter x);
    void inject(Tab4Presenter x);
    void inject(TelephonePresenter presenter);
    void inject(TwitterActivity activity);
    void inject(UserProfileDialogFragment x);
    void inject(VoiceDownloadActivity x);
    void inject(VoiceDownloadDialogFragment x);
    void inject(VoiceDownloadService service);
}
