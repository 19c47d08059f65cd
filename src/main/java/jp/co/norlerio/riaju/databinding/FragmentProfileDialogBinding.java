/*
 * Wraps the fragment_profile_dialog layout in a typed holder exposing seventeen child views: name,
 * age, occupation, height and blood-type text views, two RoundImageView pictures, and the voice,
 * retry and achieve controls with their row layouts. The root RelativeLayout is kept in a private
 * field, so callers reach it through the base class rather than a public field here. A static
 * table assigns each child id a slot, and the constructor reads every field from the slot array
 * that mapBindings fills. Inflating goes through DataBindingUtil or through bind, which checks
 * that the root carries this layout's tag. There are no bound expressions, so the binding cycle
 * only resets the dirty flags.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentProfileDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and ids take slots 1 to 17 in table order. The second name fields come
     * before the first, so last_name2 is 4 and last_name1 is 5, and first_name2 is 6 and
     * first_name1 is 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.character_image_half, 1);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.center_line, 2);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.chara_icon, 3);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.last_name2, 4);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.last_name1, 5);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.first_name2, 6);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.first_name1, 7);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.age, 8);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.occupation, 9);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.height, 10);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.bloodtype, 11);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.voice_root, 12);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_voice, 13);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.retry_root, 14);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_retry, 15);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_root, 16);
        sViewsWithIds.put(jp.co.norlerio.riaju.R.id.profile_achieve, 17);
    }
    // views
    public final android.widget.TextView age;
    public final android.widget.TextView bloodtype;
    public final android.view.View centerLine;
    /**
     * RoundImageView is a project widget. Its class must be the one inflated for chara_icon and
     * character_image_half, or the casts below fail.
     */
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView charaIcon;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView characterImageHalf;
    public final android.widget.TextView firstName1;
    public final android.widget.TextView firstName2;
    public final android.widget.TextView height;
    public final android.widget.TextView lastName1;
    public final android.widget.TextView lastName2;
    /**
     * Private, unlike the other fields, so the root is reachable only through the base class.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView occupation;
    public final android.widget.ImageView profileAchieve;
    public final android.widget.ImageView profileRetry;
    public final android.widget.LinearLayout profileRoot;
    public final android.widget.ImageView profileVoice;
    public final android.widget.LinearLayout retryRoot;
    public final android.widget.LinearLayout voiceRoot;

    /**
     * Starts at -1, meaning all dirty. After the constructor it holds 1 until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root plus seventeen ids. The count must stay one above the highest
        // slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, not in declaration order. For example, age reads slot 8 and
        // bloodtype reads slot 11, both following the id table.
        this.age = (android.widget.TextView) bindings[8];
        this.bloodtype = (android.widget.TextView) bindings[11];
        this.centerLine = (android.view.View) bindings[2];
        this.charaIcon = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[3];
        this.characterImageHalf = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[1];
        this.firstName1 = (android.widget.TextView) bindings[7];
        this.firstName2 = (android.widget.TextView) bindings[6];
        this.height = (android.widget.TextView) bindings[10];
        // lastName1 takes slot 5 and lastName2 takes slot 4, matching the table rather than the
        // numbering in the names.
        this.lastName1 = (android.widget.TextView) bindings[5];
        this.lastName2 = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the children were found by id.
        this.mboundView0.setTag(null);
        this.occupation = (android.widget.TextView) bindings[9];
        this.profileAchieve = (android.widget.ImageView) bindings[17];
        this.profileRetry = (android.widget.ImageView) bindings[15];
        this.profileRoot = (android.widget.LinearLayout) bindings[16];
        this.profileVoice = (android.widget.ImageView) bindings[13];
        this.retryRoot = (android.widget.LinearLayout) bindings[14];
        this.voiceRoot = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
        // The binding starts dirty so that hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock, and requestRebind below is called after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is -1 or 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No layout variables exist, so every id is refused with false.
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
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }
    public static FragmentProfileDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileDialogBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.fragment_profile_dialog, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, then checked by bind.
        return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.fragment_profile_dialog, null, false), bindingComponent);
    }
    public static FragmentProfileDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout throws, and the found tag appears in the
        // message.
        if (!"layout/fragment_profile_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileDialogBinding(bindingComponent, view);
    }
}
