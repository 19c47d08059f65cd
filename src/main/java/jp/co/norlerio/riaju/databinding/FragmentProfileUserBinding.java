/*
 * Wraps the fragment_profile_user layout in a typed holder for seventeen child views. These are a
 * cancel image and its row, a user name, four episode rows each with a completion-count text, a
 * voice text, three RoundImageView pictures and a divider View. The root RelativeLayout is held
 * privately. A static id table fixes each child's slot in the array that mapBindings fills, and
 * the constructor copies the slots into fields. All inflate and bind paths check or rely on the
 * layout tag before construction. With no variables, a binding pass only resets the dirty flags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentProfileUserBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. Children fill slots 1 to 17, and the numbering is not grouped by row:
     * root_epi3 is 11, textView is 12, and complete_count3 is 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.character_image_half, 1);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_cancel, 2);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_cancel, 3);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.center_line, 4);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.chara_icon, 5);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.user_name, 6);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_epi1, 7);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.complete_count1, 8);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_epi2, 9);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.complete_count2, 10);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_epi3, 11);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.textView, 12);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.complete_count3, 13);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.root_epi4, 14);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.complete_count4, 15);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.riaju_voice, 16);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.downer_round, 17);
    }
    // views
    public final android.view.View centerLine;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView charaIcon;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView characterImageHalf;
    public final android.widget.TextView completeCount1;
    public final android.widget.TextView completeCount2;
    public final android.widget.TextView completeCount3;
    public final android.widget.TextView completeCount4;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView downerRound;
    /**
     * Private, so outside code reaches the root through the base class rather than this field.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView profileCancel;
    public final android.widget.TextView riajuVoice;
    public final android.widget.RelativeLayout rootCancel;
    public final android.widget.LinearLayout rootEpi1;
    public final android.widget.LinearLayout rootEpi2;
    public final android.widget.LinearLayout rootEpi3;
    public final android.widget.LinearLayout rootEpi4;
    public final android.widget.TextView textView;
    public final android.widget.TextView userName;

    /**
     * Starts at -1, meaning all dirty. After the constructor it holds 1 until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root plus seventeen ids. Adding an id at slot 18 would also need
        // this count raised to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.centerLine = (android.view.View) bindings[4];
        this.charaIcon = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[5];
        this.characterImageHalf = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[1];
        this.completeCount1 = (android.widget.TextView) bindings[8];
        this.completeCount2 = (android.widget.TextView) bindings[10];
        // completeCount3 reads slot 13, not 11, because textView sits between root_epi3 and
        // complete_count3 in the table.
        this.completeCount3 = (android.widget.TextView) bindings[13];
        this.completeCount4 = (android.widget.TextView) bindings[15];
        this.downerRound = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[17];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the children were located by id.
        this.mboundView0.setTag(null);
        this.profileCancel = (android.widget.ImageView) bindings[3];
        this.riajuVoice = (android.widget.TextView) bindings[16];
        this.rootCancel = (android.widget.RelativeLayout) bindings[2];
        this.rootEpi1 = (android.widget.LinearLayout) bindings[7];
        this.rootEpi2 = (android.widget.LinearLayout) bindings[9];
        this.rootEpi3 = (android.widget.LinearLayout) bindings[11];
        this.rootEpi4 = (android.widget.LinearLayout) bindings[14];
        this.textView = (android.widget.TextView) bindings[12];
        this.userName = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The binding starts dirty, so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock. requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // With no variables declared, every id yields false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock so that an invalidation
            // arriving at the same time is not dropped.
            mDirtyFlags = 0;
        }
    }
    public static FragmentProfileUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileUserBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_profile_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileUserBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileUserBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then verified by bind.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_profile_user, null, false), bindingComponent);
    }
    public static FragmentProfileUserBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileUserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything but "layout/fragment_profile_user_0", null included, throws before the binding
        // is built.
        if (!"layout/fragment_profile_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileUserBinding(bindingComponent, view);
    }
}
