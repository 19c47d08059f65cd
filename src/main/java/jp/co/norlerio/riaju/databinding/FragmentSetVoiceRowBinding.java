/*
 * Wraps the fragment_set_voice_row layout, exposing a thumbnail, a character name, a voice-select
 * label, a progress bar and a status icon as typed fields. The root RelativeLayout is found by its
 * tag and the other five views by id; mapBindings fills a 6-slot array that the constructor casts.
 * Construction schedules one rebind pass, which binds nothing and only zeroes the dirty flags.
 * inflate and bind create instances, and bind checks the root tag first.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import jp.co.norlerio.riaju.R;

public class FragmentSetVoiceRowBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, found by tag; ids fill slots 1 to 5 in the order the fields are used
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phonebook_thumb, 1);
        sViewsWithIds.put(R.id.character_name, 2);
        sViewsWithIds.put(R.id.voice_select, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.voice_status, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView characterName;
    /**
     * Slot 0, the root view; exposed directly, so it is the same view getRoot() returns.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView phonebookThumb;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.AppCompatTextView voiceSelect;
    public final android.widget.ImageView voiceStatus;
    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentSetVoiceRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is one past the largest slot, 5. E.g. R.id.progressbar maps to 4, and bindings[4] is
        // cast to ProgressBar; another widget there would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.characterName = (AppCompatTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Mapping has consumed the root's tag, so it is cleared here and setRootTag records the
        // binding instead.
        this.rootLayout.setTag(null);
        this.phonebookThumb = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[4];
        this.voiceSelect = (AppCompatTextView) bindings[3];
        this.voiceStatus = (ImageView) bindings[5];
        setRootTag(root);
        // Flags begin at -1; this sets them to 1 and queues the pass that zeroes them.
        invalidateAll();
    }

    /**
     * The lock serialises this write with executeBindings; requestRebind runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Nothing is observed, so every id answers false.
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
     * Refuses every id because no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Clears the flags atomically with respect to invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSetVoiceRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil returning this class for fragment_set_voice_row.
     */
    public static FragmentSetVoiceRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSetVoiceRowBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_set_voice_row, root, attachToRoot, bindingComponent);
    }

    public static FragmentSetVoiceRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then checks the tag through bind.
     */
    public static FragmentSetVoiceRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_voice_row, null, false), bindingComponent);
    }

    public static FragmentSetVoiceRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws for a null tag or one belonging to another layout.
     */
    public static FragmentSetVoiceRowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_voice_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetVoiceRowBinding(bindingComponent, view);
    }
}
