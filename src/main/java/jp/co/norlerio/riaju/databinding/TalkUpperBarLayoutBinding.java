/*
 * Gives typed access to the views of the talk_upper_bar_layout layout, so callers reach them
 * through fields instead of looking them up by id. The static table assigns five view ids to slots
 * 1 to 5 of the array that mapBindings fills, with slot 0 holding the root LinearLayout, and the
 * constructor casts each slot into its field. The layout has no binding variables, so setVariable
 * and onFieldChange accept nothing and executeBindings only clears the dirty flag. The inflate
 * overloads go through DataBindingUtil or inflate directly and then call bind, which checks the
 * root's tag before building the binding.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

public class TalkUpperBarLayoutBinding extends ViewDataBinding {

    /**
     * Stays null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id its slot in the bindings array, and the constructor reads those
        // same slot numbers, so changing one means changing the other; the size 6 passed to
        // mapBindings is these five slots plus slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stamp_up_down, 1);
        sViewsWithIds.put(R.id.center_vertical, 2);
        sViewsWithIds.put(R.id.center_horizontal, 3);
        sViewsWithIds.put(R.id.stamp_point, 4);
        sViewsWithIds.put(R.id.talk_up_down, 5);
    }
    // views
    public final android.view.View centerHorizontal;
    public final android.view.View centerVertical;
    public final android.widget.TextView stampPoint;
    public final android.widget.ImageView stampUpDown;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView talkUpDown;
    /**
     * Starting at -1 sets every bit, so a new binding reports pending work until the first
     * executeBindings runs; invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public TalkUpperBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.centerHorizontal = (android.view.View) bindings[3];
        this.centerVertical = (android.view.View) bindings[2];
        this.stampPoint = (android.widget.TextView) bindings[4];
        this.stampUpDown = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is bindings[0] and still carries the layout tag that bind checked; that tag is
        // cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.talkUpDown = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and zeroed in one locked step; no expressions follow, so the only
        // effect is that hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TalkUpperBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TalkUpperBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TalkUpperBarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.talk_upper_bar_layout, root, attachToRoot, bindingComponent);
    }
    public static TalkUpperBarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TalkUpperBarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then performs the same
        // tag check as the other entry points.
        return bind(inflater.inflate(R.layout.talk_upper_bar_layout, null, false), bindingComponent);
    }
    public static TalkUpperBarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TalkUpperBarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and throws, with its actual tag
        // in the message.
        if (!"layout/talk_upper_bar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalkUpperBarLayoutBinding(bindingComponent, view);
    }
}
