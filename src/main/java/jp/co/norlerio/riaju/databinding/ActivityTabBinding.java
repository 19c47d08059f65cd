/*
 * Binds the activity_tab layout. It finds the toolbar, tab strip and pager by id and wraps the
 * included ad_layout in its own AdLayoutBinding. The layout declares no variables, so the only
 * binding work is passing invalidation and pending execution through to the ad layout. In
 * dirtyFlags, bit value 1 records a change reported by the ad layout and value 2 a full
 * invalidation, and executeBindings clears both. The static factories inflate or wrap a view and
 * reject any root whose tag isn't this layout's.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.norlerio.riaju.R;

public class ActivityTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;
    public final AdLayoutBinding adLayout;
    public final ViewPager pager;
    public final PagerSlidingTabStrip tabs;
    public final Toolbar toolbar;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public ActivityTabBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields. Field 0 is the included ad layout, which
        // onFieldChange routes to its handler.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Fills five slots: 0 is the root, 1 is the included ad layout named in INCLUDED_LAYOUTS,
        // and 2 to 4 are the views listed in VIEW_ID_MAP.
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP);
        this.adLayout = (AdLayoutBinding)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        // The root's layout tag is needed only for mapping, so it is cleared once mapBindings has
        // run.
        this.rootLayout.setTag(null);
        this.pager = (ViewPager)bindings[4];
        this.tabs = (PagerSlidingTabStrip)bindings[3];
        this.toolbar = (Toolbar)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full rebind. It replaces the -1 the constructor set just before
            // calling this.
            this.dirtyFlags = 2L;
        }

        this.adLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending when the included ad layout still has work, even if this binding's own
        // flags are clear.
        if(this.adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onAdLayoutChanged((AdLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAdLayoutChanged(AdLayoutBinding object, int fieldId) {
        switch(fieldId) {
            // fieldId 0 is a change of the whole child object. It sets bit 1 and reports the
            // change as handled, and any other field is ignored.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.adLayout.executePendingBindings();
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTabBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tab, root, attachToRoot, bindingComponent);
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tab, null, false), bindingComponent);
    }

    public static ActivityTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks this tag. For example, a view with no tag
        // fails with "view tag isn't correct on view:null".
        if(!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTabBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        // Only the root, index 0, has an include: ad_layout is bound into slot 1.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"ad_layout"}, new int[]{1}, new int[]{R.layout.ad_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.tabs, 3);
        VIEW_ID_MAP.put(R.id.pager, 4);
    }
}
