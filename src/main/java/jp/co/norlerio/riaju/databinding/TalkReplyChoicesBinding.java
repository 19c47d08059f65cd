/*
 * Binds the talk_reply_choices layout to its root LinearLayout and four reply buttons, and holds
 * no variables or listeners. The constructor collects slots 0–4 through mapBindings, clears the
 * root's tag, stores the binding on the root and requests a first pass. That pass, and every later
 * one, only clears the dirty bit. The static inflate and bind methods create instances, and bind
 * requires the layout's root tag.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class TalkReplyChoicesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the four button ids to slots 1–4. Slot 0 is the root, found by its tag.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.talk_btn_reply_1, 1);
        viewIds.put(R.id.talk_btn_reply_2, 2);
        viewIds.put(R.id.talk_btn_reply_3, 3);
        viewIds.put(R.id.talk_btn_reply_last, 4);
    }
    // views
    public final android.widget.LinearLayout root;
    /**
     * No listener or text is set here, so callers configure these buttons themselves after
     * binding.
     */
    public final android.widget.Button replyButton1;
    public final android.widget.Button replyButton2;
    public final android.widget.Button replyButton3;
    public final android.widget.Button replyButtonLast;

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

    public TalkReplyChoicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 5 is one past the top slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        // The field root takes slot 0. The constructor parameter with the same name hides it, so
        // setRootTag below receives the View that was passed in, not this field.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.replyButton1 = (android.widget.Button) bindings[1];
        this.replyButton2 = (android.widget.Button) bindings[2];
        this.replyButton3 = (android.widget.Button) bindings[3];
        this.replyButtonLast = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with 0x1. Any nonzero value is enough for
     * hasPendingBindings to report true.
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
     * Always false, since this binding has no variables.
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

    public static TalkReplyChoicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TalkReplyChoicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (TalkReplyChoicesBinding) DataBindingUtil.inflate(inflater, R.layout.talk_reply_choices, root, attachToRoot,
                bindingComponent);
    }

    public static TalkReplyChoicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, and then passes the view
     * through bind's tag check.
     */
    public static TalkReplyChoicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.talk_reply_choices, null, false), bindingComponent);
    }

    public static TalkReplyChoicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not the talk_reply_choices root tag, including a null tag, raises a
     * RuntimeException naming the tag found.
     */
    public static TalkReplyChoicesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/talk_reply_choices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalkReplyChoicesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
