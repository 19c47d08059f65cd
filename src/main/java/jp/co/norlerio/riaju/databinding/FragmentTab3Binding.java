/*
 * Binds the fragment_tab3 layout: it holds references to its list, image, floating button and
 * container views and pushes one click listener onto the floating action button and the content
 * layout. setOnClickListener, or setVariable with id 1, stores the listener, marks bit 0x1 dirty
 * and requests a rebind; invalidateAll marks bit 0x2. executeBindings then applies the stored
 * listener whenever either bit is set, so the listener reaches the views only after a rebind pass
 * runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melnykov.fab.FloatingActionButton;

import jp.co.norlerio.riaju.R;

public class FragmentTab3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots start at 3 because slots 1 and 2, the content layout and the floating action
        // button, are not found by id; mapBindings fills them from their binding tags.
        viewsWithIds.put(R.id.root_tab3, 3);
        viewsWithIds.put(R.id.alarm_list_view, 4);
        viewsWithIds.put(R.id.add_tutorial, 5);
        viewsWithIds.put(R.id.root_tab3_nothing, 6);
        viewsWithIds.put(R.id.no_voice, 7);
    }

    public final ImageView addTutorial;
    public final ListView alarmListView;
    public final FloatingActionButton floatingActionButton;
    private final FrameLayout rootFrame;

    public final ImageView noVoice;
    public final RelativeLayout rootTab3;
    public final RelativeLayout rootTab3Nothing;
    public final LinearLayout contentLayout;
    // variables
    private View.OnClickListener onClickListener;

    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once so both views below receive the same listener; a null value is applied as
        // is, clearing their listeners.
        View.OnClickListener onClickListener = this.onClickListener;
        // Mask 0x3 covers the variable bit and the invalidate-all bit: after setOnClickListener
        // the flags are 0x1, after invalidateAll 0x2, and at first -1L, each giving a nonzero
        // result, so the listener is applied in all three cases.
        if ((dirtyFlags & 0x3L) != 0) {
            this.floatingActionButton.setOnClickListener(onClickListener);
            this.contentLayout.setOnClickListener(onClickListener);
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
            // Assigns instead of OR-ing, so a pending 0x1 is replaced by 0x2; the listener is
            // still applied because 0x2 lies inside the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 is the only accepted variable; a value that is not a View.OnClickListener
            // throws ClassCastException here.
            case 1 :
                setOnClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new listener; notifyPropertyChanged(1) tells observers of this binding about the change.
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
    public FragmentTab3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the FrameLayout root, 1 and 2 come from tags and 3 to 7 from
        // viewsWithIds, e.g. R.id.no_voice gives bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.addTutorial = (ImageView) bindings[5];
        this.alarmListView = (ListView) bindings[4];
        this.floatingActionButton = (FloatingActionButton) bindings[2];
        // Views reached through binding tags have those tags cleared once mapped.
        this.floatingActionButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.noVoice = (ImageView) bindings[7];
        this.rootTab3 = (RelativeLayout) bindings[3];
        this.rootTab3Nothing = (RelativeLayout) bindings[6];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public static FragmentTab3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTab3Binding)DataBindingUtil.inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_tab3, root, attachToRoot, bindingComponent);
    }
    public static FragmentTab3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_tab3, null, false), bindingComponent);
    }
    public static FragmentTab3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTab3Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tab3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTab3Binding(bindingComponent, view);
    }
}
