/*
 * Binds the talk_reply_stamp layout to its root LinearLayout, eight stamp images and one more
 * image held as stampAdd, and holds no variables or listeners. The constructor collects slots 0–9
 * through mapBindings, clears the root's tag, stores the binding on the root and requests a first
 * pass. That pass only clears the dirty bit. The static inflate and bind methods create instances,
 * and bind first checks that the view carries this layout's root tag.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class TalkReplyStampBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the nine image ids to slots 1–9. Slot 0 is the root, which is found by its tag and so
     * has no entry here.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.stamp_1, 1);
        viewIds.put(R.id.stamp_2, 2);
        viewIds.put(R.id.stamp_3, 3);
        viewIds.put(R.id.stamp_4, 4);
        viewIds.put(R.id.stamp_5, 5);
        viewIds.put(R.id.stamp_6, 6);
        viewIds.put(R.id.stamp_7, 7);
        viewIds.put(R.id.stamp_8, 8);
        // stamp_add is slot 9, the top index, which gives the array size of 10 used in the
        // constructor.
        viewIds.put(R.id.stamp_add, 9);
    }
    // views
    public final android.widget.LinearLayout root;
    /**
     * The images get no click handling or content from this class, so callers set them up after
     * binding.
     */
    public final android.widget.ImageView stamp1;
    public final android.widget.ImageView stamp2;
    public final android.widget.ImageView stamp3;
    public final android.widget.ImageView stamp4;
    public final android.widget.ImageView stamp5;
    public final android.widget.ImageView stamp6;
    public final android.widget.ImageView stamp7;
    public final android.widget.ImageView stamp8;
    public final android.widget.ImageView stampAdd;

    /**
     * A pass only zeroes the flags, because nothing is bound to any view.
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

    public TalkReplyStampBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view of an unexpected class in any slot makes the matching cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        // The field root takes slot 0. The constructor parameter with the same name hides it, so
        // setRootTag below receives the View that was passed in, not this field.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.stamp1 = (android.widget.ImageView) bindings[1];
        this.stamp2 = (android.widget.ImageView) bindings[2];
        this.stamp3 = (android.widget.ImageView) bindings[3];
        this.stamp4 = (android.widget.ImageView) bindings[4];
        this.stamp5 = (android.widget.ImageView) bindings[5];
        this.stamp6 = (android.widget.ImageView) bindings[6];
        this.stamp7 = (android.widget.ImageView) bindings[7];
        this.stamp8 = (android.widget.ImageView) bindings[8];
        this.stampAdd = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with 0x1 and schedules a pass. Until that pass runs,
     * hasPendingBindings returns true.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Always false, since this binding has no variables and every id is unknown to it.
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

    public static TalkReplyStampBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds whatever binding is registered for this layout id, and the cast
     * assumes that binding is this class.
     */
    public static TalkReplyStampBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (TalkReplyStampBinding) DataBindingUtil.inflate(inflater, R.layout.talk_reply_stamp, root, attachToRoot,
                bindingComponent);
    }

    public static TalkReplyStampBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, and then passes the view
     * through bind's tag check.
     */
    public static TalkReplyStampBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.talk_reply_stamp, null, false), bindingComponent);
    }

    public static TalkReplyStampBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not the talk_reply_stamp root tag, including a null tag, raises a
     * RuntimeException naming the tag found.
     */
    public static TalkReplyStampBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/talk_reply_stamp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalkReplyStampBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
