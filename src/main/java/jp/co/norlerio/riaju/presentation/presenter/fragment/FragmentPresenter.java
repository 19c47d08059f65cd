/*
 * Lifecycle a fragment drives on its presenter: start, refresh on demand, then stop.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

public interface FragmentPresenter {
    void start();
    void refresh();
    void stop();
}
