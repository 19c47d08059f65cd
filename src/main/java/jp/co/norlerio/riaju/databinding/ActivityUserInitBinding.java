/*
 * Binds the user-setup screen's layout to its eleven id'd views and to its root, an
 * ImeLinearLayout, and exposes them as final fields. The static table maps ids to array slots,
 * mapBindings fills the array and the constructor casts each slot. No variables or observables
 * exist here, so the dirty flag only records whether the first pass is still pending. Instances
 * come from the static inflate and bind methods.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.presentation.widget.ImeLinearLayout;

public class ActivityUserInitBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ids take slots 1 to 11; slot 0 is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.empty_error, 3);
    sViewsWithIds.put(R.id.root_user_name, 4);
    sViewsWithIds.put(R.id.user_name, 5);
    sViewsWithIds.put(R.id.clear_btn, 6);
    sViewsWithIds.put(R.id.setting_sex, 7);
    sViewsWithIds.put(R.id.center_horizontal, 8);
    sViewsWithIds.put(R.id.female, 9);
    sViewsWithIds.put(R.id.male, 10);
    sViewsWithIds.put(R.id.start_game, 11);
  }
  @NonNull
  public final View centerHorizontal;
  @NonNull
  public final ImageButton clearBtn;
  @NonNull
  public final ImageView emptyError;
  @NonNull
  public final ImageView female;
  @NonNull
  public final ImageView logo;
  @NonNull
  public final ImageView male;
  @NonNull
  public final RelativeLayout rootUserName;
  // views
  @NonNull
  private final ImeLinearLayout root;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final RelativeLayout settingSex;
  @NonNull
  public final ImageView startGame;
  @NonNull
  public final AppCompatEditText userName;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUserInitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 12 is the root plus the eleven mapped ids, so no cast below may use an index above 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.centerHorizontal = (View)bindings[8];
    this.clearBtn = (ImageButton)bindings[6];
    this.emptyError = (ImageView)bindings[3];
    this.female = (ImageView)bindings[9];
    this.logo = (ImageView)bindings[2];
    this.male = (ImageView)bindings[10];
    this.rootUserName = (RelativeLayout)bindings[4];
    this.root = (ImeLinearLayout) bindings[0];
    // Clears the root's layout tag once the views are mapped; bind will refuse this view
    // afterwards.
    this.root.setTag(null);
    this.scrollView = (ScrollView)bindings[1];
    this.settingSex = (RelativeLayout)bindings[7];
    this.startGame = (ImageView)bindings[11];
    this.userName = (AppCompatEditText)bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because there is no variable to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings, because the flag starts
        // as all ones.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {  
      // The layout declares no variables, so every id is refused.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityUserInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityUserInitBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.activity_user_init, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through the tag check in bind.
    return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.activity_user_init, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityUserInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserInitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any view whose tag is not this layout's, and reports the tag it found.
    if (!"layout/activity_user_init_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUserInitBinding(bindingComponent, view);
  }
}
