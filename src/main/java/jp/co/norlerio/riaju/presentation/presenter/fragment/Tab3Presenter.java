/*
 * Presents the alarm list of a fragment and runs its delete-selection mode. start registers on the
 * event bus and attaches a listener to a live Realm query, so each change in the results is copied
 * into alarmList and the fragment's adapter is told to redraw. refresh does the same copy on
 * demand, stop undoes both registrations, and start must run before refresh or the menu handler,
 * because they read alarms. Delete mode is an Android action mode whose callback flips the shared
 * actionModeActive flag and the adapter's edit mode; while it is active, the add action opens the
 * delete confirmation instead of navigating.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.presentation.fragment.Tab3Fragment;
import jp.co.norlerio.riaju.usecase.fragment.Tab3UseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab3Presenter implements FragmentPresenter {
    @Inject
    Tab3UseCase useCase;
    /**
     * Static, so all instances share it: onCreateActionMode sets it and onDestroyActionMode clears
     * it, and onAddClicked reads it to pick between deleting and navigating.
     */
    public static boolean actionModeActive = false;

    private ActionMode actionMode;
    /**
     * The same list object lives as long as the presenter and is cleared and refilled in place, so
     * any holder of the reference from getAlarmList sees each reload.
     */
    private List<UserAlarms> alarmList = new ArrayList<>();
    /**
     * Null until start assigns the live query result; reloadAlarms and onMenuItemSelected depend
     * on it being set.
     */
    private RealmResults<UserAlarms> alarms;
    /**
     * Kept in a final field so stop can remove the very instance start added; a new method
     * reference would be a different object and would not match.
     */
    private final RealmChangeListener<RealmResults<UserAlarms>> changeListener = this::onAlarmsChanged;

    private Tab3Fragment fragment;

    public Tab3Presenter(Tab3Fragment fragment) {
        this.fragment = fragment;
        // Fills useCase through the injector, which must happen before start calls it.
        MyApplication.appComponent.inject(this);
    }

    void onAlarmsChanged(RealmResults<UserAlarms> userAlarmsRealmResults) {
        reloadAlarms();
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        alarms = useCase.getAlarms();
        alarms.addChangeListener(changeListener);
    }

    @Override
    public void refresh() {
        reloadAlarms();
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
        if (alarms != null) {
            // The null check lets stop run even if start never assigned the results.
            alarms.removeChangeListener(changeListener);
        }
    }

    public void updateAlarmValid(int alarmId, boolean enabled) {
        useCase.setAlarmEnabled(alarmId, enabled);
    }

    public void deleteAlarm(int alarmId) {
        useCase.deleteAlarm(alarmId);
    }

    public boolean hasPhoneStageReached() {
        return useCase.hasPhoneStageReached();
    }

    public List<UserAlarms> getAlarmList() {
        return alarmList;
    }

    private void reloadAlarms() {
        alarmList.clear();
        // Copies the current contents of the live results into the plain list the adapter works
        // from.
        alarmList.addAll(alarms);
        fragment.adapter.notifyDataSetChanged();
    }

    public void onAddClicked() {
        if (actionModeActive) {
            showDeleteConfirm();
        } else {
            EventBus.getDefault().post(FragmentTransitionEvent.createTab3());
        }
    }

    /**
     * Runs only while the fragment is attached to an activity; the mode is kept so the destroy
     * event, the subtitle update and the dialog callbacks can finish it.
     */
    public void startActionMode2() {
        if (fragment.getActivity() != null) {
            fragment.binding.floatingActionButton.setImageResource(R.drawable.ic_action_delete);
            actionMode = fragment.getActivity().startActionMode(actionModeCallback);
        }
    }

    public static class DestroyActionModeEvent {}

    /**
     * Delivered on the main thread because finishing the action mode touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestroyActionModeEvent(DestroyActionModeEvent e) {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false, when there is no activity or adapter, makes Android abort the
            // action mode, so the flag and edit mode stay off.
            boolean res = false;
            if (fragment.getActivity() != null && fragment.adapter != null) {
                actionModeActive = true;
                fragment.adapter.setEditMode(true);
                fragment.getActivity().getMenuInflater().inflate(R.menu.action_mode_delete, menu);
                mode.setTitle("削除項目選択");
                fragment.adapter.notifyDataSetChanged();
                res = true;
            }
            return res;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells Android the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean res;
            switch (item.getItemId()) {
                case R.id.ic_action_delete:
                    // With nothing checked there is nothing to confirm, so the mode just closes.
                    if(fragment.adapter.countChecked()==0){
                        mode.finish();
                    }else {
                        showDeleteConfirm();
                    }
                    res = true;
                    break;
                default:
                    // Any other item closes the mode and reports the click as not handled.
                    mode.finish();
                    res = false;
            }
            return res;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared before the view checks so the flag resets even when the button or adapter is
            // gone.
            actionModeActive = false;
            if (fragment.binding.floatingActionButton != null && fragment.adapter != null) {
                fragment.binding.floatingActionButton.setImageResource(R.drawable.ic_alarm_add);
                fragment.adapter.setEditMode(actionModeActive);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * A count of 3 sets the subtitle to "3件選択中"; 0 removes the subtitle instead of showing a zero
     * count.
     */
    public void setSelectedCount(int length) {
        if (actionMode != null) {
            if (length == 0) {
                actionMode.setSubtitle(null);
            } else {
                actionMode.setSubtitle(length + "件選択中");
            }

        }
    }

    private void showDeleteConfirm() {
        DialogUtil.showTitledTwoButtonDialog(fragment.getActivity(),
                "削除しますか？",
                "選択された目覚ましボイスを削除します。本当によろしいですか？",
                this::onDeleteConfirmed,
                this::onDeleteCancelled);
    }

    /**
     * Has the adapter refresh its checked state, reveals the empty-state view when no rows remain,
     * then ends the action mode.
     */
    void onDeleteConfirmed(DialogInterface dialog, int which) {
        fragment.adapter.refreshCheckedState();
        if(fragment.adapter.getCount() == 0){
            fragment.binding.rootTab3Nothing.setVisibility(View.VISIBLE);
        }
        actionMode.finish();
    }

    void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionMode.finish();
    }

    /**
     * Returns true only when it acted: if the phone stage is not reached, every item gives a toast
     * and false; delete with no alarms gives the same toast and false.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        boolean result = false;
        if (hasPhoneStageReached()) {
            switch (item.getItemId()) {
                case R.id.ic_action_add_alarm:
                    onAddClicked();
                    result = true;
                    break;
                case R.id.ic_action_delete:
                    if(alarms.size() == 0){
                        ShowToast.showMessage("まだ目覚ましボイスがありません。");
                    }else {
                        startActionMode2();
                        result = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            ShowToast.showMessage("まだ目覚ましボイスがありません。");
        }
        return result;
    }
}
