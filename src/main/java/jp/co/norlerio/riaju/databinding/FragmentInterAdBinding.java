/*
 * Wraps the fragment_inter_ad layout in a typed holder with fields for its root RelativeLayout and
 * two ImageViews. The static inflate overloads either go through DataBindingUtil or inflate the
 * layout with no parent and hand it to bind, which rejects any view whose tag is not this
 * layout's. The constructor fills the fields from a slot array built from a static id table,
 * stores the binding on the root and marks it dirty. There are no variables, so the binding cycle
 * only clears the flags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentInterAdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so
     * inter_ad_image goes to 1 and pop_close to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.inter_ad_image, 1);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.pop_close, 2);
    }
    // views
    public final android.widget.ImageView interAdImage;
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView popClose;

    /**
     * Starts at -1, meaning all dirty. After the constructor it holds 1 until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentInterAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is one more than the highest slot in the id table. If the table gains an
        // entry at slot 3, this count must grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.interAdImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The two image views are found by id, and their own tags
        // are left untouched.
        this.mboundView0.setTag(null);
        this.popClose = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts, including the initial -1 and the 1 set by
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables exist, so every id is refused.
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
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            mDirtyFlags = 0;
        }
    }
    public static FragmentInterAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInterAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInterAdBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_inter_ad, root, attachToRoot, bindingComponent);
    }
    public static FragmentInterAdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInterAdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so bind's tag check is the only guard before
        // construction.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_inter_ad, null, false), bindingComponent);
    }
    public static FragmentInterAdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInterAdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here, and the message includes the tag that
        // was found.
        if (!"layout/fragment_inter_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInterAdBinding(bindingComponent, view);
    }
}
