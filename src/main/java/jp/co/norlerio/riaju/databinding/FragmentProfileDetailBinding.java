/*
 * Wraps the fragment_profile_detail layout in a typed holder for its root RelativeLayout and five
 * child views: two images, a frame, a text view and a plain View. A static table gives each child
 * id a fixed slot. The constructor reads the fields from the filled slot array, so the fields'
 * declaration order does not matter. Inflating goes either through DataBindingUtil or through
 * bind, which first checks that the root carries this layout's tag. There are no variables, so a
 * binding pass only resets the dirty flags set by invalidateAll.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentProfileDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and children take slots 1 to 5 in table order. For example, center_line
     * is slot 3, even though centerLine is declared first.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.character_image, 1);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_detail_cancel, 2);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.center_line, 3);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.introduction_bg, 4);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.introduction_text, 5);
    }
    // views
    public final android.view.View centerLine;
    public final android.widget.ImageView characterImage;
    public final android.widget.FrameLayout introductionBg;
    public final android.widget.TextView introductionText;
    public final android.widget.ImageView profileDetailCancel;
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1 so the binding counts as dirty from construction. invalidateAll then narrows it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids in the table. The count has to stay one above the
        // highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, and the slot number comes from the id
        // table. A mismatched type would throw ClassCastException here.
        this.centerLine = (android.view.View) bindings[3];
        this.characterImage = (android.widget.ImageView) bindings[1];
        this.introductionBg = (android.widget.FrameLayout) bindings[4];
        this.introductionText = (android.widget.TextView) bindings[5];
        this.profileDetailCancel = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared. The children keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass still runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock, and requestRebind below runs after the lock is released.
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
        // No variables are declared, so every id yields false.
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
            // The flags are read and zeroed together under the lock so that a concurrent
            // invalidateAll is not missed.
            mDirtyFlags = 0;
        }
    }
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileDetailBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_profile_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent or attachment, then passed to bind for the tag check.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_profile_detail, null, false), bindingComponent);
    }
    public static FragmentProfileDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything other than exactly "layout/fragment_profile_detail_0", including null, throws
        // before the constructor runs.
        if (!"layout/fragment_profile_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileDetailBinding(bindingComponent, view);
    }
}
