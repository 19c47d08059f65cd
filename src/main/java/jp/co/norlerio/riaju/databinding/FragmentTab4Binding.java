/*
 * Binds fragment_tab4, which holds fifteen LinearLayout rows and fifteen ImageViews, and routes
 * one shared click listener to every row. The listener enters through setOnClickListener or
 * setVariable with id 1, which set dirty bit 0x1 and request a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings then copies the stored listener onto the fifteen rows whenever either
 * bit is pending. The image views are only looked up by id and exposed, never written to here.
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
import android.widget.RelativeLayout;

import jp.co.norlerio.riaju.R;

public class FragmentTab4Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the fifteen image views are located by id, in slots 16 to 30 (image_grid1 is 16,
        // image_grid15 is 30); slots 1 to 15 hold the rows, which mapBindings fills from their
        // binding tags.
        viewsWithIds.put(R.id.image_grid1, 16);
        viewsWithIds.put(R.id.image_grid2, 17);
        viewsWithIds.put(R.id.image_grid3, 18);
        viewsWithIds.put(R.id.image_grid4, 19);
        viewsWithIds.put(R.id.image_grid5, 20);
        viewsWithIds.put(R.id.image_grid6, 21);
        viewsWithIds.put(R.id.image_grid7, 22);
        viewsWithIds.put(R.id.image_grid8, 23);
        viewsWithIds.put(R.id.image_grid9, 24);
        viewsWithIds.put(R.id.image_grid10, 25);
        viewsWithIds.put(R.id.image_grid11, 26);
        viewsWithIds.put(R.id.image_grid12, 27);
        viewsWithIds.put(R.id.image_grid13, 28);
        viewsWithIds.put(R.id.image_grid14, 29);
        viewsWithIds.put(R.id.image_grid15, 30);
    }

    /**
     * Row n sits in bindings[n], so gridRow10 is slot 10 even though the fields are declared
     * sorted as strings.
     */
    public final LinearLayout gridRow1;
    public final LinearLayout gridRow10;
    public final LinearLayout gridRow11;
    public final LinearLayout gridRow12;
    public final LinearLayout gridRow13;
    public final LinearLayout gridRow14;
    public final LinearLayout gridRow15;
    public final LinearLayout gridRow2;
    public final LinearLayout gridRow3;
    public final LinearLayout gridRow4;
    public final LinearLayout gridRow5;
    public final LinearLayout gridRow6;
    public final LinearLayout gridRow7;
    public final LinearLayout gridRow8;
    public final LinearLayout gridRow9;
    /**
     * Image n sits in bindings[15 + n], e.g. imageGrid9 is slot 24.
     */
    public final ImageView imageGrid1;
    public final ImageView imageGrid10;
    public final ImageView imageGrid11;
    public final ImageView imageGrid12;
    public final ImageView imageGrid13;
    public final ImageView imageGrid14;
    public final ImageView imageGrid15;
    public final ImageView imageGrid2;
    public final ImageView imageGrid3;
    public final ImageView imageGrid4;
    public final ImageView imageGrid5;
    public final ImageView imageGrid6;
    public final ImageView imageGrid7;
    public final ImageView imageGrid8;
    public final ImageView imageGrid9;
    /**
     * Private; the root stays reachable through the base class's getRoot().
     */
    private final RelativeLayout root;
    // variables
    private View.OnClickListener onClickListener;

    /**
     * Initially -1L, so -1L & 0x3 is 3 and the first executeBindings applies the listener, even
     * while it is still null.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a racing setOnClickListener sets its bit
        // either before the snapshot, and is applied now, or after the reset, and triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The one listener goes to every row, so the clicked View passed to onClick is what tells
        // the rows apart.
        View.OnClickListener onClickListener = this.onClickListener;
        // Trace: setOnClickListener leaves the flags at 0x1, 0x1 & 0x3 is 1, so all fifteen rows
        // receive the listener; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Fifteen separate calls, one per row field; a row added to the layout needs its own
            // field, slot and call here to become clickable.
            this.gridRow1.setOnClickListener(onClickListener);
            this.gridRow10.setOnClickListener(onClickListener);
            this.gridRow11.setOnClickListener(onClickListener);
            this.gridRow12.setOnClickListener(onClickListener);
            this.gridRow13.setOnClickListener(onClickListener);
            this.gridRow14.setOnClickListener(onClickListener);
            this.gridRow15.setOnClickListener(onClickListener);
            this.gridRow2.setOnClickListener(onClickListener);
            this.gridRow3.setOnClickListener(onClickListener);
            this.gridRow4.setOnClickListener(onClickListener);
            this.gridRow5.setOnClickListener(onClickListener);
            this.gridRow6.setOnClickListener(onClickListener);
            this.gridRow7.setOnClickListener(onClickListener);
            this.gridRow8.setOnClickListener(onClickListener);
            this.gridRow9.setOnClickListener(onClickListener);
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
            // Replaces any pending bit with 0x2, which still lies within the 0x3 mask tested in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 is the listener variable; any other id returns false, and a value of the wrong
            // type throws ClassCastException on this cast.
            case 1 :
                setOnClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // Storing the listener before marking bit 0x1 means the pass triggered by requestRebind
        // reads the new value; the field itself is written outside the lock.
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTab4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirty-one slots: 0 for the RelativeLayout root, 1 to 15 for the rows and 16 to 30 for
        // the images.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds);
        this.gridRow1 = (LinearLayout) bindings[1];
        // Each row's binding tag is cleared once the row has been mapped; the image views, found
        // by id, keep their tags as they are.
        this.gridRow1.setTag(null);
        this.gridRow10 = (LinearLayout) bindings[10];
        this.gridRow10.setTag(null);
        this.gridRow11 = (LinearLayout) bindings[11];
        this.gridRow11.setTag(null);
        this.gridRow12 = (LinearLayout) bindings[12];
        this.gridRow12.setTag(null);
        this.gridRow13 = (LinearLayout) bindings[13];
        this.gridRow13.setTag(null);
        this.gridRow14 = (LinearLayout) bindings[14];
        this.gridRow14.setTag(null);
        this.gridRow15 = (LinearLayout) bindings[15];
        this.gridRow15.setTag(null);
        this.gridRow2 = (LinearLayout) bindings[2];
        this.gridRow2.setTag(null);
        this.gridRow3 = (LinearLayout) bindings[3];
        this.gridRow3.setTag(null);
        this.gridRow4 = (LinearLayout) bindings[4];
        this.gridRow4.setTag(null);
        this.gridRow5 = (LinearLayout) bindings[5];
        this.gridRow5.setTag(null);
        this.gridRow6 = (LinearLayout) bindings[6];
        this.gridRow6.setTag(null);
        this.gridRow7 = (LinearLayout) bindings[7];
        this.gridRow7.setTag(null);
        this.gridRow8 = (LinearLayout) bindings[8];
        this.gridRow8.setTag(null);
        this.gridRow9 = (LinearLayout) bindings[9];
        this.gridRow9.setTag(null);
        this.imageGrid1 = (ImageView) bindings[16];
        this.imageGrid10 = (ImageView) bindings[25];
        this.imageGrid11 = (ImageView) bindings[26];
        this.imageGrid12 = (ImageView) bindings[27];
        this.imageGrid13 = (ImageView) bindings[28];
        this.imageGrid14 = (ImageView) bindings[29];
        this.imageGrid15 = (ImageView) bindings[30];
        this.imageGrid2 = (ImageView) bindings[17];
        this.imageGrid3 = (ImageView) bindings[18];
        this.imageGrid4 = (ImageView) bindings[19];
        this.imageGrid5 = (ImageView) bindings[20];
        this.imageGrid6 = (ImageView) bindings[21];
        this.imageGrid7 = (ImageView) bindings[22];
        this.imageGrid8 = (ImageView) bindings[23];
        this.imageGrid9 = (ImageView) bindings[24];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public static FragmentTab4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab4Binding)DataBindingUtil.inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_tab4, root, attachToRoot, bindingComponent);
    }
    public static FragmentTab4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and checked by bind, which throws a RuntimeException unless
        // the root carries the layout/fragment_tab4_0 tag.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_tab4, null, false), bindingComponent);
    }
    public static FragmentTab4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab4Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tab4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab4Binding(bindingComponent, view);
    }
}
