/*
 * Wraps the fragment_tab0_row layout, exposing a thumbnail, a character name, an ad-promo image
 * and the root RelativeLayout as typed fields. mapBindings fills a 4-slot array, with the root
 * taken from its tag and the other three views from the static id table. The constructor casts
 * each slot and schedules one rebind pass, which only clears the dirty flags because nothing is
 * bound. inflate and bind create instances, and bind checks the root tag.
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
import android.widget.RelativeLayout;

import jp.co.norlerio.riaju.R;

public class FragmentTab0RowBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, found by tag; the thumbnail, name and ad image take slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phonebook_thumb, 1);
        sViewsWithIds.put(R.id.character_name, 2);
        sViewsWithIds.put(R.id.ad_promo, 3);
    }
    // views
    public final android.widget.ImageView adPromo;
    public final android.support.v7.widget.AppCompatTextView characterName;
    /**
     * Slot 0, the root view, exposed directly as well as through getRoot().
     */
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView phonebookThumb;
    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentTab0RowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is one past the largest slot, 3. E.g. R.id.ad_promo maps to 3, so bindings[3] becomes
        // adPromo; a non-ImageView there throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adPromo = (ImageView) bindings[3];
        this.characterName = (AppCompatTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Mapping has read this tag, so it is cleared before setRootTag stores the binding.
        this.rootLayout.setTag(null);
        this.phonebookThumb = (ImageView) bindings[1];
        setRootTag(root);
        // Replaces the all-bits-set initial flags with 1 and queues the pass that zeroes them.
        invalidateAll();
    }

    /**
     * The write is locked against executeBindings; the rebind is requested after release.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every id returns false because no fields are observed.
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
     * Every id is refused; the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zeroes the flags under the lock shared with invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentTab0RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil returning this class for fragment_tab0_row.
     */
    public static FragmentTab0RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab0RowBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab0_row, root, attachToRoot, bindingComponent);
    }

    public static FragmentTab0RowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then validates the tag through bind.
     */
    public static FragmentTab0RowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tab0_row, null, false), bindingComponent);
    }

    public static FragmentTab0RowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws before construction for a null tag or one from another layout.
     */
    public static FragmentTab0RowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tab0_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab0RowBinding(bindingComponent, view);
    }
}
