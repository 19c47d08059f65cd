/*
 * Wraps the fragment_set_sound layout, exposing four sound rows with their alarm icons plus a seek
 * bar and its label as typed fields. mapBindings fills a 12-slot array from the tagged views and
 * the static id table, and the constructor casts each slot into its field. Construction ends by
 * scheduling a single rebind pass, which binds nothing and only clears the dirty flags. Callers
 * enter through inflate or bind, and bind rejects views not inflated from this layout.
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
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

public class FragmentSetSoundBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 come from tags; sounds 1 to 4 take pairs 2/3, 4/5, 6/7 and 8/9 (row container,
     * then icon), then the label takes 10 and the seek bar 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_sound1, 2);
        sViewsWithIds.put(R.id.alarm_sound1, 3);
        sViewsWithIds.put(R.id.root_sound2, 4);
        sViewsWithIds.put(R.id.alarm_sound2, 5);
        sViewsWithIds.put(R.id.root_sound3, 6);
        sViewsWithIds.put(R.id.alarm_sound3, 7);
        sViewsWithIds.put(R.id.root_sound4, 8);
        sViewsWithIds.put(R.id.alarm_sound4, 9);
        sViewsWithIds.put(R.id.seek_bar_text, 10);
        sViewsWithIds.put(R.id.seek_bar, 11);
    }
    // views
    public final android.widget.ImageView alarmSound1;
    public final android.widget.ImageView alarmSound2;
    public final android.widget.ImageView alarmSound3;
    public final android.widget.ImageView alarmSound4;
    /**
     * Slot 0 is the root, reachable by callers only through getRoot().
     */
    private final android.widget.LinearLayout mSoundContainer;
    public final android.widget.LinearLayout mHeaderLayout;
    public final android.widget.RelativeLayout rootSound1;
    public final android.widget.RelativeLayout rootSound2;
    public final android.widget.RelativeLayout rootSound3;
    public final android.widget.RelativeLayout rootSound4;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView seekBarText;
    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentSetSoundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is one past the largest slot, 11. E.g. the view with id R.id.seek_bar goes to
        // bindings[11] and is cast to SeekBar below; a different widget type there would throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.alarmSound1 = (ImageView) bindings[3];
        this.alarmSound2 = (ImageView) bindings[5];
        this.alarmSound3 = (ImageView) bindings[7];
        this.alarmSound4 = (ImageView) bindings[9];
        this.mSoundContainer = (LinearLayout) bindings[0];
        // Both tagged layouts have their tags cleared once mapping has consumed them.
        this.mSoundContainer.setTag(null);
        this.mHeaderLayout = (LinearLayout) bindings[1];
        this.mHeaderLayout.setTag(null);
        this.rootSound1 = (RelativeLayout) bindings[2];
        this.rootSound2 = (RelativeLayout) bindings[4];
        this.rootSound3 = (RelativeLayout) bindings[6];
        this.rootSound4 = (RelativeLayout) bindings[8];
        this.seekBar = (SeekBar) bindings[11];
        this.seekBarText = (TextView) bindings[10];
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Flags start at -1, so hasPendingBindings is already true; this sets them to 1 and
        // schedules the pass that clears them.
        invalidateAll();
    }

    /**
     * The write is locked against executeBindings; the rebind request is made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Becomes false only after executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so every id answers false.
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
     * No variables exist in this layout, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Clears the flags under the same lock invalidateAll uses, so no invalidation can be
     * half-seen.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSetSoundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil returning this class for fragment_set_sound.
     */
    public static FragmentSetSoundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSetSoundBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_set_sound, root, attachToRoot, bindingComponent);
    }

    public static FragmentSetSoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then routes through bind so the root tag is checked.
     */
    public static FragmentSetSoundBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_sound, null, false), bindingComponent);
    }

    public static FragmentSetSoundBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws for any view without this layout's root tag, including a null tag.
     */
    public static FragmentSetSoundBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_sound_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetSoundBinding(bindingComponent, view);
    }
}
