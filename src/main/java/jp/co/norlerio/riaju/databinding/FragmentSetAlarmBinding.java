/*
 * Wraps the fragment_set_alarm layout in a typed holder for a TimePicker, repeat, sound and voice
 * rows with their text and arrow images, and snooze and vibrate SwitchCompat toggles. The fields
 * are filled from a slot array, with children located through a static id table. One container has
 * no id entry and is reached another way. Inflation goes through DataBindingUtil or through bind,
 * which checks the root's layout tag first. No expressions are bound, so executeBindings only
 * resets the dirty flags that invalidateAll sets.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentSetAlarmBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The table starts at slot 2. Slot 0 is the root, and slot 1 has no id entry at all, which
     * leaves it for alarmContainer.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.time_picker, 2);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_repeat, 3);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.alarm_repeat, 4);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.right_arrow1, 5);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_sound, 6);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.alarm_sound, 7);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.right_arrow2, 8);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_voice, 9);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.alarm_voice, 10);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.right_arrow3, 11);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.snooze_switch, 12);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.vibrate_switch, 13);
    }
    // views
    public final android.widget.TextView alarmRepeat;
    /**
     * Filled from slot 1. Because no id maps there, this container is found by its own tag during
     * mapping, not by id.
     */
    public final android.widget.LinearLayout alarmContainer;
    public final android.widget.TextView alarmSound;
    public final android.widget.TextView alarmVoice;
    /**
     * Private, so the root is reached through the base class rather than this field.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView rightArrow1;
    public final android.widget.ImageView rightArrow2;
    public final android.widget.ImageView rightArrow3;
    public final android.widget.RelativeLayout rootRepeat;
    public final android.widget.RelativeLayout rootSound;
    public final android.widget.RelativeLayout rootVoice;
    public final android.support.v7.widget.SwitchCompat snoozeSwitch;
    public final android.widget.TimePicker timePicker;
    public final android.support.v7.widget.SwitchCompat vibrateSwitch;

    /**
     * Starts at -1, meaning all dirty. After the constructor it holds 1 until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSetAlarmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root, the untabled container at 1, and twelve ids at 2 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.alarmRepeat = (android.widget.TextView) bindings[4];
        this.alarmContainer = (android.widget.LinearLayout) bindings[1];
        // Both the container and the root were found by tag, so both tags are cleared. Views found
        // by id keep their tags.
        this.alarmContainer.setTag(null);
        this.alarmSound = (android.widget.TextView) bindings[7];
        this.alarmVoice = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightArrow1 = (android.widget.ImageView) bindings[5];
        this.rightArrow2 = (android.widget.ImageView) bindings[8];
        this.rightArrow3 = (android.widget.ImageView) bindings[11];
        this.rootRepeat = (android.widget.RelativeLayout) bindings[3];
        this.rootSound = (android.widget.RelativeLayout) bindings[6];
        this.rootVoice = (android.widget.RelativeLayout) bindings[9];
        // SwitchCompat comes from the support library, so the layout must inflate that class for
        // these casts to succeed.
        this.snoozeSwitch = (android.support.v7.widget.SwitchCompat) bindings[12];
        this.timePicker = (android.widget.TimePicker) bindings[2];
        this.vibrateSwitch = (android.support.v7.widget.SwitchCompat) bindings[13];
        setRootTag(root);
        // The binding starts dirty so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock, and requestRebind is called once the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // The layout has no variables, so every id is refused with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }
    public static FragmentSetAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSetAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSetAlarmBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_set_alarm, root, attachToRoot, bindingComponent);
    }
    public static FragmentSetAlarmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSetAlarmBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attachment, then passed to bind for the tag check.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_set_alarm, null, false), bindingComponent);
    }
    public static FragmentSetAlarmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSetAlarmBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here and throws, naming the tag found on the
        // view.
        if (!"layout/fragment_set_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetAlarmBinding(bindingComponent, view);
    }
}
