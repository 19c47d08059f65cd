/*
 * Gives typed access to the views of one fragment_tab3_row item: time, repeat and voice text, a
 * switch, a frame, a delete-mode checkbox and two mask views, under a CheckedFrameLayout root. The
 * factories end in bind, which checks the root tag, and then in the constructor, which finds every
 * child view by id through viewsWithIds and starts the dirty-flag cycle. No variables exist, so
 * executeBindings only clears flags; this binding never writes to the views itself.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.presentation.widget.CheckedFrameLayout;

public class FragmentTab3RowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Nine ids fill slots 1 to 9 in the order listed, and the constructor reads each slot back
        // by the same number, e.g. can_delete_mask in bindings[9].
        viewsWithIds.put(R.id.root_alarm_contents, 1);
        viewsWithIds.put(R.id.alarm_time, 2);
        viewsWithIds.put(R.id.alarm_repeat, 3);
        viewsWithIds.put(R.id.voice_name, 4);
        viewsWithIds.put(R.id.root_switch, 5);
        viewsWithIds.put(R.id.delete_mode_check, 6);
        viewsWithIds.put(R.id.alarm_is_valid, 7);
        viewsWithIds.put(R.id.is_not_valid_mask, 8);
        viewsWithIds.put(R.id.can_delete_mask, 9);
    }

    public final SwitchCompat alarmIsValid;
    public final TextView alarmRepeat;

    public final TextView alarmTime;
    /**
     * Typed as plain View, so only base View methods are available without a cast.
     */
    public final View canDeleteMask;
    public final CheckBox deleteModeCheck;
    public final View isNotValidMask;
    /**
     * Public and typed as the layout's own root class, so callers can use it without casting
     * getRoot().
     */
    public final CheckedFrameLayout root;
    public final LinearLayout rootAlarmContents;
    public final FrameLayout rootSwitch;
    public final TextView voiceName;

    /**
     * All bits are set at construction; invalidateAll then narrows the value to 0x1, and either
     * value keeps hasPendingBindings true until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock executeBindings and invalidateAll use, so it never sees a
            // half-finished update of the long.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTab3RowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.alarmIsValid = (SwitchCompat) bindings[7];
        this.alarmRepeat = (TextView) bindings[3];
        this.alarmTime = (TextView) bindings[2];
        this.canDeleteMask = (View) bindings[9];
        this.deleteModeCheck = (CheckBox) bindings[6];
        this.isNotValidMask = (View) bindings[8];
        this.root = (CheckedFrameLayout) bindings[0];
        this.root.setTag(null);
        this.rootAlarmContents = (LinearLayout) bindings[1];
        this.rootSwitch = (FrameLayout) bindings[5];
        this.voiceName = (TextView) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public static FragmentTab3RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab3RowBinding)DataBindingUtil.inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_tab3_row, root, attachToRoot, bindingComponent);
    }
    public static FragmentTab3RowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3RowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached and then validated by bind, so a mismatched root tag
        // throws a RuntimeException there.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_tab3_row, null, false), bindingComponent);
    }
    public static FragmentTab3RowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3RowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tab3_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab3RowBinding(bindingComponent, view);
    }
}
