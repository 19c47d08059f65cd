/*
 * Builds the phonebook view once and keeps it across view recreation, while Tab0Presenter supplies
 * the rows and handles clicks. A new presenter is made on each attach. It is started each time a
 * view is handed out and stopped when that view is destroyed, and refresh runs on every resume.
 * The menu's setting item posts a transition event to tab 4.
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

import com.trello.rxlifecycle.components.support.RxFragment;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.presentation.adapter.Tab0Adapter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab0Presenter;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Phonebook tab: the user's own row and the characters, under sticky section headers, backed by
 * Tab0Presenter. The inflated view is kept in rootView and reused when the tab is shown again.
 */
public class Tab0Fragment extends RxFragment {

    public Tab0Presenter presenter;
    public View rootView;
    public StickyListHeadersListView listView;
    public Tab0Adapter adapter;

    public synchronized static Tab0Fragment newInstance() {
        return new Tab0Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes the host call onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
        presenter = new Tab0Presenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates. Later calls return the same view and adapter, so the
        // adapter keeps the lists it got from the presenter of that first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab0, container, false);
            listView = (StickyListHeadersListView) rootView.findViewById(R.id.sticky_list);
            adapter = new Tab0Adapter(getActivity().getApplicationContext(), presenter.getItems(), presenter.getCharacters());
            listView.setAdapter(adapter);
            // presenter is read when the click happens, so a presenter made on a later attach
            // receives the click, with the adapter's item at that position.
            listView.setOnItemClickListener((parent, view, position, id) -> presenter.onItemClicked(adapter.getItem(position)));
        }

        // Paired with stop in onDestroyView.
        presenter.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after start has run in onCreateView.
        presenter.refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_setting) {
            // Settings is reached by a posted event, not a direct transaction. Returning true
            // marks the item as handled.
            EventBus.getDefault().post(FragmentTransitionEvent.createTab4());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the start in onCreateView, so start and stop stay balanced across view
        // recreation.
        presenter.stop();
    }
}
