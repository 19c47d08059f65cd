/*
 * Keeps typed references to the views of one fragment_tab2_row card: thumbnail, name, date, image,
 * ad and message. The inflate overloads either let DataBindingUtil inflate and bind the layout, or
 * inflate it without a parent and pass it to bind, which checks the root tag before the
 * constructor runs mapBindings. With no variables and no observed fields, a rebind only clears
 * dirtyFlags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import jp.co.norlerio.riaju.R;

public class FragmentTab2RowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.timeline_thumb, 1);
        viewsWithIds.put(R.id.chara_name, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.card_image, 4);
        // The ad view takes slot 5, between the image and the message; the constructor casts each
        // slot by these same numbers, so the two must stay in step.
        viewsWithIds.put(R.id.ad_image, 5);
        viewsWithIds.put(R.id.card_message, 6);
    }

    // views
    public final AdView adImage;
    public final ImageView cardImage;
    public final AppCompatTextView cardMessage;
    public final AppCompatTextView charaName;
    public final AppCompatTextView date;
    /**
     * Private, unlike the other view fields; the root view stays reachable through the base
     * class's getRoot().
     */
    private final CardView root;

    public final ImageView timelineThumb;
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
            // A single bit is enough here: the value only matters to hasPendingBindings until
            // executeBindings zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so no variable id is accepted and setVariable always reports
        // false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTab2RowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 for the CardView root and 1 to 6 from viewsWithIds; the AdView, for
        // instance, comes from bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.adImage = (AdView) bindings[5];
        this.cardImage = (ImageView) bindings[4];
        this.cardMessage = (AppCompatTextView) bindings[6];
        this.charaName = (AppCompatTextView) bindings[2];
        this.date = (AppCompatTextView) bindings[3];
        this.root = (CardView) bindings[0];
        // Clears the root's layout tag once it has been matched and mapped.
        this.root.setTag(null);
        this.timelineThumb = (ImageView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public static FragmentTab2RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab2RowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab2RowBinding)DataBindingUtil.inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_tab2_row, root, attachToRoot, bindingComponent);
    }
    public static FragmentTab2RowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab2RowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated card unattached, with no
        // parent layout params applied.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_tab2_row, null, false), bindingComponent);
    }
    public static FragmentTab2RowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab2RowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, is rejected with a RuntimeException before any cast in
        // the constructor could fail.
        if (!"layout/fragment_tab2_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab2RowBinding(bindingComponent, view);
    }
}
