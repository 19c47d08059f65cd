/*
 * Shows a card list tab whose list ends in a footer row; both the footer button and the footer
 * root forward their clicks to Tab2Presenter.onFooterClick. The adapter is built from the
 * presenter's item and character collections, so the rows come from whatever the presenter holds
 * there. The presenter is started with each view creation, refreshed on resume and stopped when
 * the view is destroyed. The settings menu item posts a tab-4 transition event on the default
 * EventBus and leaves navigation to its receiver.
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
import jp.co.norlerio.riaju.presentation.adapter.Tab2Adapter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab2Presenter;

import org.greenrobot.eventbus.EventBus;

public class Tab2Fragment extends RxFragment implements View.OnClickListener {

    public Tab2Presenter presenter;
    public View rootView;
    public ListView listView;
    public Tab2Adapter adapter;
    public View footerView;

    public synchronized static Tab2Fragment newInstance() {
        return new Tab2Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        presenter = new Tab2Presenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab2, container, false);
            footerView = inflater.inflate(R.layout.listview_footer, null);
            // Both the button and the footer's root use this fragment as listener, so a tap
            // anywhere on the footer reaches onClick.
            footerView.findViewById(R.id.footer_btn).setOnClickListener(this);
            footerView.findViewById(R.id.footer_root).setOnClickListener(this);
            listView = (ListView) rootView.findViewById(R.id.googlecards_listview);
            // The footer is added before setAdapter, since on older platform versions ListView
            // accepts footer views only before an adapter is set.
            listView.addFooterView(footerView);
            adapter = new Tab2Adapter(getActivity().getApplicationContext(), presenter.getItems(), presenter.getCharacters());
            listView.setAdapter(adapter);
        }

        presenter.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
        // adapter.resume and adapter.pause bracket the resumed period. adapter.destroy runs only in
        // onDestroy.
        adapter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because onDestroy can run without onCreateView ever having built the
        // adapter.
        if (adapter != null) adapter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        if (item.getItemId() == R.id.action_setting) {
            EventBus.getDefault().post(FragmentTransitionEvent.createTab4());
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view itself, which is either the footer button or the footer root.
        presenter.onFooterClick(view);
    }
}
