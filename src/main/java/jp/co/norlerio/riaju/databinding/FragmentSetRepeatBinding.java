/*
 * Wraps the fragment_set_repeat layout so callers get its repeat-option rows and their alarm icons
 * as typed fields instead of looking views up by id. A static id-to-slot table is handed to
 * mapBindings, which walks the inflated tree once and fills a 25-slot array; the constructor then
 * casts each slot into its field. The static inflate and bind overloads are the entry points, and
 * bind checks the root tag before constructing. No variables or observables are bound, so the
 * dirty-flag methods only track whether the one scheduled rebind pass has run.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.co.norlerio.riaju.R;

public class FragmentSetRepeatBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to map.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the constructor's bindings array. Slots 0 to 2 are not
     * listed because mapBindings fills them from the views' tags. Each option takes an odd slot
     * for its row container and the next even slot for its alarm icon, e.g. root_monday 11 and
     * alarm_monday 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_everyday, 3);
        sViewsWithIds.put(R.id.alarm_everyday, 4);
        sViewsWithIds.put(R.id.root_weekday, 5);
        sViewsWithIds.put(R.id.alarm_weekday, 6);
        sViewsWithIds.put(R.id.root_weekends, 7);
        sViewsWithIds.put(R.id.alarm_weekends, 8);
        sViewsWithIds.put(R.id.root_no_repeat, 9);
        sViewsWithIds.put(R.id.alarm_no_repeat, 10);
        sViewsWithIds.put(R.id.root_monday, 11);
        sViewsWithIds.put(R.id.alarm_monday, 12);
        sViewsWithIds.put(R.id.root_tuesday, 13);
        sViewsWithIds.put(R.id.alarm_tuesday, 14);
        sViewsWithIds.put(R.id.root_wednesday, 15);
        sViewsWithIds.put(R.id.alarm_wednesday, 16);
        sViewsWithIds.put(R.id.root_thursday, 17);
        sViewsWithIds.put(R.id.alarm_thursday, 18);
        sViewsWithIds.put(R.id.root_friday, 19);
        sViewsWithIds.put(R.id.alarm_friday, 20);
        sViewsWithIds.put(R.id.root_saturday, 21);
        sViewsWithIds.put(R.id.alarm_saturday, 22);
        sViewsWithIds.put(R.id.root_sunday, 23);
        sViewsWithIds.put(R.id.alarm_sunday, 24);
    }
    // views
    public final android.widget.ImageView alarmEveryday;
    public final android.widget.ImageView alarmFriday;
    public final android.widget.ImageView alarmMonday;
    public final android.widget.ImageView alarmNoRepeat;
    public final android.widget.ImageView alarmSaturday;
    /**
     * Slot 2, one of the three tagged layouts; unlike the root, it is exposed to callers.
     */
    public final android.widget.LinearLayout mInnerLayout;
    public final android.widget.ImageView alarmSunday;
    public final android.widget.ImageView alarmThursday;
    public final android.widget.ImageView alarmTuesday;
    public final android.widget.ImageView alarmWednesday;
    public final android.widget.ImageView alarmWeekday;
    public final android.widget.ImageView alarmWeekends;
    /**
     * Slot 0 is the layout's root view, so callers reach it through getRoot() rather than this
     * private field.
     */
    private final android.widget.LinearLayout mOuterLayout;
    public final android.widget.RelativeLayout rootEveryday;
    public final android.widget.RelativeLayout rootFriday;
    public final android.widget.RelativeLayout rootMonday;
    public final android.widget.LinearLayout mMiddleLayout;
    public final android.widget.RelativeLayout rootNoRepeat;
    public final android.widget.RelativeLayout rootSaturday;
    public final android.widget.RelativeLayout rootSunday;
    public final android.widget.RelativeLayout rootThursday;
    public final android.widget.RelativeLayout rootTuesday;
    public final android.widget.RelativeLayout rootWednesday;
    public final android.widget.RelativeLayout rootWeekday;
    public final android.widget.RelativeLayout rootWeekends;
    // runtime flags
    private long mDirtyFlags = -1;

    /**
     * Expects a view inflated from fragment_set_repeat. bind checks the tag first, so a direct
     * call with another view can fail in a cast below instead.
     */
    public FragmentSetRepeatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 25 must be one more than the largest slot (24), or mapping a view to that slot
        // runs past the array. For example, the view with id R.id.alarm_friday lands in
        // bindings[20], which becomes alarmFriday; a view of another type there throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.alarmEveryday = (ImageView) bindings[4];
        this.alarmFriday = (ImageView) bindings[20];
        this.alarmMonday = (ImageView) bindings[12];
        this.alarmNoRepeat = (ImageView) bindings[10];
        this.alarmSaturday = (ImageView) bindings[22];
        this.mInnerLayout = (LinearLayout) bindings[2];
        // mapBindings has already read this view's tag, so clearing it leaves the plain view tag
        // free for other use.
        this.mInnerLayout.setTag(null);
        this.alarmSunday = (ImageView) bindings[24];
        this.alarmThursday = (ImageView) bindings[18];
        this.alarmTuesday = (ImageView) bindings[14];
        this.alarmWednesday = (ImageView) bindings[16];
        this.alarmWeekday = (ImageView) bindings[6];
        this.alarmWeekends = (ImageView) bindings[8];
        this.mOuterLayout = (LinearLayout) bindings[0];
        this.mOuterLayout.setTag(null);
        this.rootEveryday = (RelativeLayout) bindings[3];
        this.rootFriday = (RelativeLayout) bindings[19];
        this.rootMonday = (RelativeLayout) bindings[11];
        this.mMiddleLayout = (LinearLayout) bindings[1];
        this.mMiddleLayout.setTag(null);
        this.rootNoRepeat = (RelativeLayout) bindings[9];
        this.rootSaturday = (RelativeLayout) bindings[21];
        this.rootSunday = (RelativeLayout) bindings[23];
        this.rootThursday = (RelativeLayout) bindings[17];
        this.rootTuesday = (RelativeLayout) bindings[13];
        this.rootWednesday = (RelativeLayout) bindings[15];
        this.rootWeekday = (RelativeLayout) bindings[5];
        this.rootWeekends = (RelativeLayout) bindings[7];
        // Records this binding on the root view, so it can later be found again from that view.
        setRootTag(root);
        // The flags start at -1 (every bit set); this replaces them with 1 and schedules
        // executeBindings, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with the read-and-clear in executeBindings;
     * requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass, and afterwards only after
     * another invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The binding observes no fields, so every id, 0 included, answers false and no change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id is refused and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reading and zeroing in one synchronized block means a concurrent invalidateAll lands either
     * before, and is cleared here, or after, and leaves a new pending pass.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    public static FragmentSetRepeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates the layout under root and returns its binding; the cast
     * assumes that binding is this class.
     */
    public static FragmentSetRepeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSetRepeatBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_set_repeat, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent; see the two-argument form.
     */
    public static FragmentSetRepeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the root element's layout parameters are not
     * resolved against any parent. The result still goes through bind and its tag check.
     */
    public static FragmentSetRepeatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_repeat, null, false), bindingComponent);
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentSetRepeatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not this layout's root tag throws, a null tag included (the message
     * then shows null). For example, the root of fragment_set_sound fails here because its tag
     * ends in fragment_set_sound_0.
     */
    public static FragmentSetRepeatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_repeat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetRepeatBinding(bindingComponent, view);
    }
}
