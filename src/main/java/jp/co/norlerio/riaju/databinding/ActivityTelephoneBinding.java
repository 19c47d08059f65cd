/*
 * Binds the telephone screen's layout to fourteen id'd views plus its root, and exposes each view
 * as a final field so callers skip findViewById. The static table maps each view id to a slot in
 * the array that mapBindings fills, and the constructor casts each slot to its field. No variables
 * or observables are bound, so the dirty flag only records whether the first pass is still due:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. The static inflate
 * and bind methods are the entry points, and each ends in the constructor.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.norlerio.riaju.R;

public class ActivityTelephoneBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * take slots 1 to 14.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.center_vertical, 2);
    sViewsWithIds.put(R.id.card_view_on_the_phone, 3);
    sViewsWithIds.put(R.id.tel_thumb2, 4);
    sViewsWithIds.put(R.id.chara_name2, 5);
    sViewsWithIds.put(R.id.time_watch, 6);
    sViewsWithIds.put(R.id.tel_mute, 7);
    sViewsWithIds.put(R.id.tel_speaker, 8);
    sViewsWithIds.put(R.id.ring_off, 9);
    sViewsWithIds.put(R.id.card_view_ring, 10);
    sViewsWithIds.put(R.id.tel_thumb1, 11);
    sViewsWithIds.put(R.id.chara_name1, 12);
    sViewsWithIds.put(R.id.tel_decline, 13);
    sViewsWithIds.put(R.id.tel_answer, 14);
  }
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final CardView cardViewOnThePhone;
  @NonNull
  public final CardView cardViewRing;
  @NonNull
  public final View centerVertical;
  @NonNull
  public final AppCompatTextView charaName1;
  @NonNull
  public final AppCompatTextView charaName2;
  // views
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final ImageView ringOff;
  @NonNull
  public final ImageView telAnswer;
  @NonNull
  public final ImageView telDecline;
  @NonNull
  public final ImageView telMute;
  @NonNull
  public final ImageView telSpeaker;
  @NonNull
  public final ImageView telThumb1;
  @NonNull
  public final ImageView telThumb2;
  @NonNull
  public final AppCompatTextView timeWatch;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTelephoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 15 is the root at index 0 plus the 14 mapped ids, so every index used by the casts below
    // must stay under 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.backgroundImage = (ImageView)bindings[1];
    this.cardViewOnThePhone = (CardView)bindings[3];
    this.cardViewRing = (CardView)bindings[10];
    this.centerVertical = (View)bindings[2];
    this.charaName1 = (AppCompatTextView)bindings[12];
    this.charaName2 = (AppCompatTextView)bindings[5];
    this.root = (RelativeLayout)bindings[0];
    // Clears the root's tag, which bind checked; after this, a second bind on the same view fails
    // that check and throws.
    this.root.setTag(null);
    this.ringOff = (ImageView)bindings[9];
    this.telAnswer = (ImageView)bindings[14];
    this.telDecline = (ImageView)bindings[13];
    this.telMute = (ImageView)bindings[7];
    this.telSpeaker = (ImageView)bindings[8];
    this.telThumb1 = (ImageView)bindings[11];
    this.telThumb2 = (ImageView)bindings[4];
    this.timeWatch = (AppCompatTextView)bindings[6];
    setRootTag(root);
    // Replaces the all-ones starting flag with the single pending bit and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; with no variables to track, one bit is enough to mean a pass is
        // due.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings runs, because the flag starts as
        // all ones and invalidateAll leaves it at 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {  
      // This layout declares no variables, so every id is refused and the caller learns it does
      // not belong here.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock; no expression is bound, so this only ends the
    // pending state that hasPendingBindings reports.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which inflates the layout and builds this binding from it.
    return DataBindingUtil.<ActivityTelephoneBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.activity_telephone, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then sends the new root through the tag check in bind.
    return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.activity_telephone, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTelephoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root that carries this layout tag; any other view, including one already
    // bound here, throws with the tag it found.
    if (!"layout/activity_telephone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTelephoneBinding(bindingComponent, view);
  }
}
