/*
 * Shows the alarm tab: a data-bound list of the presenter's alarms with a floating add button, an
 * overlay shown until a phone stage is reached, and a tutorial hint shown until the alarm_tutorial
 * preference is set. The binding and adapter are built once and reused. The presenter is started
 * per view creation, refreshed on resume and stopped when the view is destroyed. Clicks from bound
 * views arrive in onClick and are routed by view id, and every menu selection goes to the
 * presenter.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.databinding.FragmentTab3Binding;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.adapter.Tab3Adapter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab3Presenter;

import timber.log.Timber;

public class Tab3Fragment extends Fragment implements View.OnClickListener {

    public Tab3Presenter presenter;

    public View rootView;

    public FragmentTab3Binding binding;

    public Tab3Adapter adapter;

    public synchronized static Tab3Fragment newInstance() {
        return new Tab3Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        presenter = new Tab3Presenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            binding = FragmentTab3Binding.inflate(inflater, container, false);
            // The host must be an AppCompatActivity with a support action bar; otherwise the cast
            // or getThemedContext call fails here.
            adapter = new Tab3Adapter(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext(), this, presenter.getAlarmList());
            binding.alarmListView.setAdapter(adapter);
            binding.floatingActionButton.attachToListView(binding.alarmListView);
            binding.setOnClickListener(this);
            rootView = binding.getRoot();
        }

        presenter.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
        // Both visibilities are recomputed after refresh on every resume, so a stage reached or a
        // tutorial finished while the tab was away shows on return.
        binding.rootTab3Nothing.setVisibility(presenter.hasPhoneStageReached() ? View.GONE : View.VISIBLE);
        binding.addTutorial.setVisibility(!PrefUtil.getBoolean("alarm_tutorial") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                presenter.onAddClicked();
                break;
            case R.id.root_tab3_nothing:
                // The overlay has a listener, so a tap on it is taken here and only logged.
                Timber.i("Do Nothing");
                break;
            case R.id.root_voice_release:
                // The tag lookup skips showing a second help dialog while one with that tag is
                // already registered.
                if (getFragmentManager().findFragmentByTag("HowToReleaseVoice") == null) {
                    new HowToReleaseVoiceDialogFragment().show(getFragmentManager(), "HowToReleaseVoice");
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_alarm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter's return value alone decides whether the item counts as handled; the
        // superclass is never asked.
        return presenter.onMenuItemSelected(item);
    }

}
