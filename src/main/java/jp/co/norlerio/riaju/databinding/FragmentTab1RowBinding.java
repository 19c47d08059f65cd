/*
 * Holds direct references to the views of one inflated fragment_tab1_row tree: a thumbnail, a
 * name, a word, a date and a marker. Every static inflate and bind factory ends in the
 * constructor, which locates those views once with mapBindings and then calls invalidateAll. The
 * layout declares no variables or observable fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only resets flags and never changes a view.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

public class FragmentTab1RowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are child view ids and values are their slots in the bindings array; slot 0 belongs to
     * the root, so these use 1 to 5 and the array is sized 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.talk_thumb, 1);
        viewsWithIds.put(R.id.character_name, 2);
        viewsWithIds.put(R.id.list_word, 3);
        viewsWithIds.put(R.id.update_date, 4);
        viewsWithIds.put(R.id.new_marker, 5);
    }

    public final AppCompatTextView characterName;
    public final AppCompatTextView listWord;
    public final ImageView newMarker;
    public final ImageView talkThumb;
    public final LinearLayout root;

    public final TextView updateDate;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidateAll that races with this pass is
        // either consumed here or left set for the next one, never lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTab1RowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example R.id.list_word maps to 3, so bindings[3] is that view; a cast below throws
        // ClassCastException if the layout holds a different view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.characterName = (AppCompatTextView) bindings[2];
        this.listWord = (AppCompatTextView) bindings[3];
        this.newMarker = (ImageView) bindings[5];
        this.talkThumb = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.updateDate = (TextView) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public static FragmentTab1RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab1RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab1RowBinding)DataBindingUtil.inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_tab1_row, root, attachToRoot, bindingComponent);
    }
    public static FragmentTab1RowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab1RowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_tab1_row, null, false), bindingComponent);
    }
    public static FragmentTab1RowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab1RowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal makes a null tag fail the check with a RuntimeException that
        // prints null, instead of a NullPointerException.
        if (!"layout/fragment_tab1_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab1RowBinding(bindingComponent, view);
    }
}
