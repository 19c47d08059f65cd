package jp.co.norlerio.riaju;

import jp.co.norlerio.riaju.common.service.VoiceDownloadService;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.presenter.activity.TelephonePresenter;

/**
 * The Dagger component: one inject method for each class that DaggerAppComponent injects.
 */
public interface AppComponent {
    void inject(TelephonePresenter presenter);

    void inject(TwitterActivity activity);

    void inject(VoiceDownloadService service);
}
