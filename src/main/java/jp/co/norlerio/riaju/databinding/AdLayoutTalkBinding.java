/*
 * Wraps the ad_layout_talk layout, whose root view is itself an AdView from the Google Mobile Ads
 * library, in a typed holder that exposes that view as a field. Every static inflate or bind path
 * either goes through DataBindingUtil or passes the inflated root to bind, which checks the root's
 * layout tag before it calls the constructor. The constructor maps the tree, stores the binding on
 * the root and marks it dirty. The layout has no variables or expressions, so each later binding
 * pass only clears the dirty flags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AdLayoutTalkBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final com.google.android.gms.ads.AdView adView;

    /**
     * Starts at -1 so every bit reads dirty until invalidateAll in the constructor sets it to 1.
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public AdLayoutTalkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the only mapped view is the root, which always lands at index
        // 0. That is why no id table is passed.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[0];
        // The layout tag was needed only to find and check this view, and bind has already matched
        // it.
        this.adView.setTag(null);
        setRootTag(root);
        // The binding starts dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so the lock is held only for the flag write.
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
        // The layout declares no variables, so every id is refused with false.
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
            // The flags are read and zeroed under the same lock so a concurrent invalidateAll is
            // not lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    public static AdLayoutTalkBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdLayoutTalkBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdLayoutTalkBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.ad_layout_talk, root, attachToRoot, bindingComponent);
    }
    public static AdLayoutTalkBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdLayoutTalkBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so no parent layout params
        // apply. The tag check in bind still runs.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.ad_layout_talk, null, false), bindingComponent);
    }
    public static AdLayoutTalkBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdLayoutTalkBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout such as "layout/fragment_inter_ad_0", fails the
        // equals check and throws before any mapping is done.
        if (!"layout/ad_layout_talk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdLayoutTalkBinding(bindingComponent, view);
    }
}
