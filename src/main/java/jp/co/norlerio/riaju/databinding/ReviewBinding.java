/*
 * Binds the review layout to six typed view fields and holds no variables or listeners. The
 * constructor collects slots 0–5 through mapBindings, clears the tag of the root RelativeLayout in
 * slot 0 and requests a first pass. executeBindings then only clears the dirty bit, because there
 * is nothing to apply. The static inflate and bind methods create instances, and bind checks the
 * root tag first.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class ReviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 5 are found by id, and slot 0, the root, is found by its tag. The top slot, 5,
     * gives the array size of 6 used in the constructor.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.review_bg, 1);
        viewIds.put(R.id.rating_bar, 2);
        viewIds.put(R.id.ask_review, 3);
        viewIds.put(R.id.neutral, 4);
        viewIds.put(R.id.positive, 5);
    }
    // views
    public final android.widget.TextView askReview;
    public final android.widget.TextView neutral;
    public final android.widget.TextView positive;
    public final android.widget.RatingBar ratingBar;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView reviewBg;
    /**
     * The root layout in slot 0, and the only view whose tag the constructor clears.
     */
    public final android.widget.RelativeLayout mboundView0;

    /**
     * There is nothing to bind, so a pass only zeroes the flags. That is what turns
     * hasPendingBindings false after the first pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.askReview = (android.widget.TextView) bindings[3];
        this.neutral = (android.widget.TextView) bindings[4];
        this.positive = (android.widget.TextView) bindings[5];
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.reviewBg = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit 0x1, which is enough to
                // mark a pass as pending.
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

    /**
     * Always false, since this binding has no variables and every id is treated as unknown.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ReviewBinding) DataBindingUtil.inflate(inflater, R.layout.review, root, attachToRoot, bindingComponent);
    }

    public static ReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, and then checks the root tag
     * through bind.
     */
    public static ReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.review, null, false), bindingComponent);
    }

    public static ReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not the review root tag, including a null tag, raises a RuntimeException
     * naming the tag found.
     */
    public static ReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
