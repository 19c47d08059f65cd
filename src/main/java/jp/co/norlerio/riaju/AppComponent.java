package jp.co.norlerio.riaju;

import jp.co.norlerio.riaju.common.service.VoiceDownloadService;

/**
 * The Dagger component: one inject method for each class that DaggerAppComponent injects.
 */
public interface AppComponent {
    void inject(VoiceDownloadService service);
}
