/*
 * Shows a list tab whose ListView is fed by a Tab1Adapter built around the same Tab1Presenter this
 * fragment creates in onAttach. The presenter is started each time onCreateView hands out a view,
 * refreshed on resume, released on pause and stopped when the view is destroyed. Start and stop
 * therefore pair with view creation rather than with the fragment's whole life. The settings menu
 * item does not navigate itself; it posts a transition event on the default EventBus and leaves
 * the move to whoever receives it.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.trello.rxlifecycle.components.support.RxFragment;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.presentation.adapter.Tab1Adapter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab1Presenter;

import org.greenrobot.eventbus.EventBus;

public class Tab1Fragment extends RxFragment {

    public Tab1Presenter presenter;
    public View rootView;
    public ListView listView;
    public Tab1Adapter adapter;

    public synchronized static Tab1Fragment newInstance() {
        return new Tab1Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        // Must exist before onCreateView, which passes it to the adapter and then starts it.
        presenter = new Tab1Presenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is created once and reused when the fragment is shown again
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
            listView = (ListView) rootView.findViewById(R.id.list_view);
            adapter = new Tab1Adapter(getActivity().getApplicationContext(), presenter);
            listView.setAdapter(adapter);
        }

        // Runs on every onCreateView, also when the cached view is returned, so it matches the
        // stop call in onDestroyView one for one.
        presenter.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.release();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // Returns true to mark the settings item as handled; every other item falls back to the
        // default handling.
        if (item.getItemId() == R.id.action_setting) {
            EventBus.getDefault().post(FragmentTransitionEvent.createTab4());
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }
}
