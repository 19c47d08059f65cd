/*
 * Wraps the fragment_tab0_header layout: a LinearLayout root holding a single header TextView
 * exposed as a field. mapBindings fills a 2-slot array, with the root taken from its tag and the
 * text view from its id, and the constructor casts both. A single rebind is scheduled at
 * construction; it binds nothing and only clears the dirty flags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

public class FragmentTab0HeaderBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only header_text is found by id, at slot 1; slot 0 is the root, found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
    }
    // views
    public final android.widget.TextView headerText;
    /**
     * Slot 0, the root; callers reach it through getRoot().
     */
    private final android.widget.LinearLayout rootLayout;
    // runtime flags
    private long mDirtyFlags = -1;

    public FragmentTab0HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is one past the highest slot, 1; R.id.header_text lands in bindings[1] and must be a
        // TextView, or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headerText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Its tag has been consumed by mapping, so it is cleared.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Turns the initial -1 flags into 1 and schedules the clearing pass.
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs, and again after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No fields are observed; every id returns false.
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
     * No variables are declared, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The flags are cleared under the same lock invalidateAll writes under.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentTab0HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes DataBindingUtil maps this layout to this class.
     */
    public static FragmentTab0HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab0HeaderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab0_header, root, attachToRoot, bindingComponent);
    }

    public static FragmentTab0HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is used; bind then checks the root tag.
     */
    public static FragmentTab0HeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tab0_header, null, false), bindingComponent);
    }

    public static FragmentTab0HeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag, null included.
     */
    public static FragmentTab0HeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tab0_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab0HeaderBinding(bindingComponent, view);
    }
}
