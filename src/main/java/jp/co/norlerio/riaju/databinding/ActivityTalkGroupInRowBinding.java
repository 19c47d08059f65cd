/*
 * Binds a row layout holding a time text and a message text inside a FrameLayout root. It has no
 * variables, no observed fields and no includes, so its binding work is limited to one
 * invalidation flag that execution clears. The static factories inflate or wrap a view and reject
 * any root without this layout's tag.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

public class ActivityTalkGroupInRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;
    public final TextView text;
    public final TextView time;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public ActivityTalkGroupInRowBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed local fields, which matches onFieldChange always answering
        // false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: 0 is the root, 1 the time view and 2 the text view, as VIEW_ID_MAP assigns
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP);
        this.text = (TextView)bindings[2];
        this.time = (TextView)bindings[1];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and hasPendingBindings is true exactly while it is set.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Nothing is bound from data. Executing only resets the flag, so hasPendingBindings
            // reads false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityTalkGroupInRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkGroupInRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTalkGroupInRowBinding)DataBindingUtil.inflate(inflater, R.layout.activity_talk_group_in_row, root, attachToRoot, bindingComponent);
    }

    public static ActivityTalkGroupInRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkGroupInRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind for this layout's root
        // tag.
        return bind(inflater.inflate(R.layout.activity_talk_group_in_row, null, false), bindingComponent);
    }

    public static ActivityTalkGroupInRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkGroupInRowBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_talk_group_in_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityTalkGroupInRowBinding(bindingComponent, view);
        }
    }

    static {
        // Null because this layout includes no other layouts.
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.group_in_time, 1);
        VIEW_ID_MAP.put(R.id.group_in_text, 2);
    }
}
