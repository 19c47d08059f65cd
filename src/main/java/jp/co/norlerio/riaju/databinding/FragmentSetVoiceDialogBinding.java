/*
 * Wraps the fragment_set_voice_dialog layout, exposing a character icon and name, three voice rows
 * with alarm icons, a cancel icon and two RoundImageView decorations as typed fields. The two
 * container layouts are found by tag and kept private, while the other views are found by id
 * through the static table; mapBindings fills a 13-slot array that the constructor casts into
 * fields. Nothing is bound to data: construction schedules one pass that only clears the dirty
 * flags. inflate and bind are the entry points, and bind checks the root tag.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.presentation.widget.RoundImageView;

public class FragmentSetVoiceDialogBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are the tagged containers. The upper views take 2 to 5, the voice rows take
     * pairs 6/7, 8/9 and 10/11 (container, then icon), and downer_round comes last at 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upper_round, 2);
        sViewsWithIds.put(R.id.chara_icon, 3);
        sViewsWithIds.put(R.id.chara_name, 4);
        sViewsWithIds.put(R.id.voice_cancel, 5);
        sViewsWithIds.put(R.id.root_voice1, 6);
        sViewsWithIds.put(R.id.alarm_voice1, 7);
        sViewsWithIds.put(R.id.root_voice2, 8);
        sViewsWithIds.put(R.id.alarm_voice2, 9);
        sViewsWithIds.put(R.id.root_voice3, 10);
        sViewsWithIds.put(R.id.alarm_voice3, 11);
        sViewsWithIds.put(R.id.downer_round, 12);
    }
    // views
    public final android.widget.ImageView alarmVoice1;
    public final android.widget.ImageView alarmVoice2;
    public final android.widget.ImageView alarmVoice3;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView charaIcon;
    public final android.widget.TextView charaName;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView downerRound;
    /**
     * Slot 0, the root; reachable by callers through getRoot().
     */
    private final android.widget.LinearLayout mUpperContainer;
    /**
     * Slot 1; being private, it is reachable only by walking the root's children.
     */
    private final android.widget.LinearLayout mDownerContainer;
    public final android.widget.RelativeLayout rootVoice1;
    public final android.widget.RelativeLayout rootVoice2;
    public final android.widget.RelativeLayout rootVoice3;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView upperRound;
    public final android.widget.ImageView voiceCancel;
    // runtime flags
    private long mDirtyFlags = -1;

    /**
     * Expects a view inflated from fragment_set_voice_dialog; bind checks this before calling.
     */
    public FragmentSetVoiceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is one past the highest slot, 12. E.g. R.id.chara_icon maps to 3, so bindings[3]
        // becomes charaIcon; if that view is not a RoundImageView, the cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.alarmVoice1 = (ImageView) bindings[7];
        this.alarmVoice2 = (ImageView) bindings[9];
        this.alarmVoice3 = (ImageView) bindings[11];
        this.charaIcon = (RoundImageView) bindings[3];
        this.charaName = (TextView) bindings[4];
        this.downerRound = (RoundImageView) bindings[12];
        this.mUpperContainer = (LinearLayout) bindings[0];
        // The tag has been read during mapping; clearing it frees the view's tag.
        this.mUpperContainer.setTag(null);
        this.mDownerContainer = (LinearLayout) bindings[1];
        this.mDownerContainer.setTag(null);
        this.rootVoice1 = (RelativeLayout) bindings[6];
        this.rootVoice2 = (RelativeLayout) bindings[8];
        this.rootVoice3 = (RelativeLayout) bindings[10];
        this.upperRound = (RoundImageView) bindings[2];
        this.voiceCancel = (ImageView) bindings[5];
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-bits-set flags with 1 and queues the clearing pass.
        invalidateAll();
    }

    /**
     * Guarded by the same lock as the read-and-clear, with the rebind requested after release.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No fields are observed, so every id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reading and zeroing together under the lock keeps a concurrent invalidateAll from being lost
     * halfway.
     */
    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSetVoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes DataBindingUtil maps fragment_set_voice_dialog to this class.
     */
    public static FragmentSetVoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSetVoiceDialogBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_set_voice_dialog, root, attachToRoot, bindingComponent);
    }

    public static FragmentSetVoiceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent, so the root's layout parameters are not resolved against one; bind then
     * checks the tag.
     */
    public static FragmentSetVoiceDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_voice_dialog, null, false), bindingComponent);
    }

    public static FragmentSetVoiceDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is missing or belongs to another layout throws here before any field is
     * cast.
     */
    public static FragmentSetVoiceDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_voice_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetVoiceDialogBinding(bindingComponent, view);
    }
}
