/*
 * Lifecycle hooks, named after activity callbacks, that presenters here implement.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

public interface ActivityPresenter {

    void onCreate();

    void onPause();

    void onResume();

    void onDestroy();

}
