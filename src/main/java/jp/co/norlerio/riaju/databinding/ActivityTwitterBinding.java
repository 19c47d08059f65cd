/*
 * Connects the Twitter screen's layout to a TwitterViewModel: text, visibility, enabled state, the
 * profile image, a click listener and a text watcher all come from the view model's fields.
 * Setting the view model, or a change in one of its nine observables, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then snapshots the bits, re-reads only the fields whose
 * bits are set, re-registers on those observables and pushes the values into the views. Bits 0x1
 * to 0x100 are the nine observables in local-field order, 0x200 is the view model itself and 0x400
 * is a full invalidation.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.presentation.viewmodel.TwitterViewModel;
import jp.co.norlerio.riaju.presentation.widget.RoundImageView;
import jp.co.norlerio.riaju.presentation.widget.TweetTextWatcher;

public class ActivityTwitterBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the three containers without expressions are mapped by id, to slots 9 to 11; slots 1 to 8
   * hold the views with bound expressions, and slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root_tweet, 9);
    sViewsWithIds.put(R.id.root_info, 10);
    sViewsWithIds.put(R.id.root_btn, 11);
  }
  @NonNull
  public final FrameLayout rootBtn;
  @NonNull
  public final LinearLayout rootInfo;
  @NonNull
  public final RelativeLayout rootTweet;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TwitterLoginButton loginButton;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RoundImageView userImage;
  // views
  @NonNull
  private final FrameLayout root;
  @NonNull
  public final Button tweetButton;
  @NonNull
  public final EditText tweetText;
  @NonNull
  public final TextView screenNameText;
  // variables
  private TwitterViewModel mViewModel;
  // listeners
  private OnClickListenerImpl mViewModelOnSendClickedAndroidViewViewOnClickListener;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTwitterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the number of observables this binding can track, matching local ids 0 to 8 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 9);
    // 12 slots: the root, eight bound views and three id-only containers.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.rootBtn = (FrameLayout) bindings[11];
    this.rootInfo = (LinearLayout) bindings[10];
    this.rootTweet = (RelativeLayout) bindings[9];
    this.countText = (TextView) bindings[4];
    // Views with bound expressions have their tags cleared after mapping; the three containers at
    // slots 9 to 11 keep theirs.
    this.countText.setTag(null);
    this.loginButton = (TwitterLoginButton) bindings[6];
    this.loginButton.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.progressBar = (ProgressBar) bindings[8];
    this.progressBar.setTag(null);
    this.screenNameText = (TextView) bindings[3];
    this.screenNameText.setTag(null);
    this.tweetButton = (Button) bindings[5];
    this.tweetButton.setTag(null);
    this.tweetText = (EditText) bindings[7];
    this.tweetText.setTag(null);
    this.userImage = (RoundImageView) bindings[1];
    this.userImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 falls inside every block mask in executeBindings (each mask is 0x600 plus one
        // bit), so the next pass re-reads and re-applies everything.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 2 is recognised and routed to setViewModel; the return value tells the caller
    // whether the id belongs to this layout.
    boolean variableSet = true;
    switch(variableId) {
      case 2 :
        setViewModel((TwitterViewModel) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TwitterViewModel ViewModel) {
    // Stored with no null check; a null view model is accepted, and the next pass then gives the
    // views the defaults declared in executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x200 is in every block mask, so replacing the view model refreshes every view and moves
        // every observable registration to the new model's fields.
        mDirtyFlags |= 0x200L;
    }
    // Tells observers of this binding that property 2 changed, then schedules executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public TwitterViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls in executeBindings, from 0 for userImageUrl
    // through 8 for profileVisibility; each handler turns its id into one dirty bit, 1 shifted
    // left by the id.
    switch (localFieldId) {
      case 0 :
        // The cast holds because local id 0 is registered only with viewModel.userImageUrl, an
        // ObservableField<String>.
        return onChangeViewModelUserImageUrl((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLoginVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelTweetText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelUserScreenName((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelSendEnabled((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeViewModelTextLength((ObservableInt) object, fieldId);
      case 8 :
        return onChangeViewModelProfileVisibility((ObservableInt) object, fieldId);
    }
    // Unknown ids report no change, so no rebind follows.
    return false;
  }
  private boolean onChangeViewModelUserImageUrl(ObservableField<String> ViewModelUserImageUrl, int fieldId) {
    // Only field id 0 marks the bit; any other id returns false and causes no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern with bit 0x2 for local id 1; the handlers below continue up to 0x100 for id 8.
   */
  private boolean onChangeViewModelLoginVisibility(ObservableInt ViewModelLoginVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTweetText(ObservableField<String> ViewModelTweetText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelUserScreenName(ObservableField<String> ViewModelUserScreenName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSendEnabled(ObservableBoolean ViewModelSendEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTextLength(ObservableInt ViewModelTextLength, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProfileVisibility(ObservableInt ViewModelProfileVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults are what the views receive when the view model or a field is null: 0 for
    // visibility, false for enabled, and null for text, image URL, listener and watcher.
    int viewModelLoginVisibilityGet = 0;
    int viewModelProfileVisibilityGet = 0;
    java.lang.String viewModelUserImageUrlGet = null;
    TweetTextWatcher viewModelTweetTextWatcher = null;
    java.lang.String viewModelUserScreenNameGet = null;
    java.lang.String viewModelUserNameGet = null;
    java.lang.String viewModelTextLengthTextLengthToString = null;
    int viewModelProgressVisibilityGet = 0;
    boolean viewModelSendEnabledGet = false;
    TwitterViewModel viewModel = mViewModel;
    java.lang.String viewModelTweetTextGet = null;
    jp.co.norlerio.riaju.databinding.ActivityTwitterBinding.OnClickListenerImpl viewModelOnSendClickedAndroidViewViewOnClickListener = null;
    int viewModelTextLengthGet = 0;
    android.databinding.ObservableField<java.lang.String> viewModelUserImageUrl = null;
    android.databinding.ObservableInt viewModelLoginVisibility = null;
    android.databinding.ObservableInt viewModelProgressVisibility = null;
    android.databinding.ObservableField<java.lang.String> viewModelTweetText = null;
    android.databinding.ObservableField<java.lang.String> viewModelUserScreenName = null;
    android.databinding.ObservableBoolean viewModelSendEnabled = null;
    android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
    android.databinding.ObservableInt viewModelTextLength = null;
    android.databinding.ObservableInt viewModelProfileVisibility = null;

    // 0x7ff covers all eleven bits, so nothing is read or applied when no bit is set.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // Runs on a full invalidation (0x400), a new view model (0x200) or a userImageUrl change
        // (0x1); each block below follows the same rule with its own bit.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userImageUrl
                    viewModelUserImageUrl = viewModel.userImageUrl;
                }
                // Called even when the field is null, so the registration for local id 0 follows
                // the current view model and later changes to it reach onFieldChange.
                updateRegistration(0, viewModelUserImageUrl);


                if (viewModelUserImageUrl != null) {
                    // read viewModel.userImageUrl.get()
                    viewModelUserImageUrlGet = viewModelUserImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginVisibility
                    viewModelLoginVisibility = viewModel.loginVisibility;
                }
                updateRegistration(1, viewModelLoginVisibility);


                if (viewModelLoginVisibility != null) {
                    // read viewModel.loginVisibility.get()
                    viewModelLoginVisibilityGet = viewModelLoginVisibility.get();
                }
        }
        // No observable bit here: the listener and watcher are plain fields, so they are re-read
        // only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSendClicked
                    if (mViewModelOnSendClickedAndroidViewViewOnClickListener == null) {
                        // Created once and reused; setValue only swaps the view model it forwards
                        // to.
                        mViewModelOnSendClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null view model, so the button then gets no
                    // listener instead of one that calls into null.
                    viewModelOnSendClickedAndroidViewViewOnClickListener = mViewModelOnSendClickedAndroidViewViewOnClickListener.setValue(viewModel);


                    // read viewModel.tweetTextWatcher
                    viewModelTweetTextWatcher = viewModel.tweetTextWatcher;
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(2, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tweetText
                    viewModelTweetText = viewModel.tweetText;
                }
                updateRegistration(3, viewModelTweetText);


                if (viewModelTweetText != null) {
                    // read viewModel.tweetText.get()
                    viewModelTweetTextGet = viewModelTweetText.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userScreenName
                    viewModelUserScreenName = viewModel.userScreenName;
                }
                updateRegistration(4, viewModelUserScreenName);


                if (viewModelUserScreenName != null) {
                    // read viewModel.userScreenName.get()
                    viewModelUserScreenNameGet = viewModelUserScreenName.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.sendEnabled;
                }
                updateRegistration(5, viewModelSendEnabled);


                if (viewModelSendEnabled != null) {
                    // read viewModel.sendEnabled.get()
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(6, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textLength
                    viewModelTextLength = viewModel.textLength;
                }
                updateRegistration(7, viewModelTextLength);


                if (viewModelTextLength != null) {
                    // read viewModel.textLength.get()
                    viewModelTextLengthGet = viewModelTextLength.get();
                }


                // read String.valueOf(viewModel.textLength.get())
                viewModelTextLengthTextLengthToString = java.lang.String.valueOf(viewModelTextLengthGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileVisibility
                    viewModelProfileVisibility = viewModel.profileVisibility;
                }
                updateRegistration(8, viewModelProfileVisibility);


                if (viewModelProfileVisibility != null) {
                    // read viewModel.profileVisibility.get()
                    viewModelProfileVisibilityGet = viewModelProfileVisibility.get();
                }
        }
    }
    if ((dirtyFlags & 0x604L) != 0) {

        // With a null view model, 0 reaches setVisibility here, and 0 is View.VISIBLE.
        this.progressBar.setVisibility(viewModelProgressVisibilityGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        this.tweetButton.setEnabled(viewModelSendEnabledGet);
    }
    if ((dirtyFlags & 0x600L) != 0) {

        // The listener and watcher are applied only under 0x600, the same bits that caused them to
        // be re-read above.
        this.tweetButton.setOnClickListener(viewModelOnSendClickedAndroidViewViewOnClickListener);
        this.tweetText.addTextChangedListener(viewModelTweetTextWatcher);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        // The tweet button's visibility follows profileVisibility, which has no separate view of
        // its own here.
        this.tweetButton.setVisibility(viewModelProfileVisibilityGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        // Goes through the binding adapter, which skips the update when the text has not changed.
        TextViewBindingAdapter.setText(this.tweetText, viewModelTweetTextGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        // Image loading is handed to TwitterViewModel.loadImage with the current URL, which may be
        // null.
        TwitterViewModel.loadImage(this.userImage, viewModelUserImageUrlGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {

        this.loginButton.setVisibility(viewModelLoginVisibilityGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, viewModelUserNameGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {

        TextViewBindingAdapter.setText(this.screenNameText, viewModelUserScreenNameGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        // Example: when textLength changes to 42, bit 0x80 is set, only this block and its read
        // run, and countText shows "42".
        TextViewBindingAdapter.setText(this.countText, viewModelTextLengthTextLengthToString);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The view model that clicks are forwarded to; each pass covering 0x600 replaces it through
     * setValue.
     */
    private TwitterViewModel value;
    public OnClickListenerImpl setValue(TwitterViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to onSendClicked on the stored view model.
      this.value.onSendClicked(arg0);
    }
  }
  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which builds this binding from the layout.
    return DataBindingUtil.<ActivityTwitterBinding>inflate(inflater, jp.co.norlerio.riaju.R.layout.activity_twitter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(jp.co.norlerio.riaju.R.layout.activity_twitter, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityTwitterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTwitterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; the constructor clears that tag, so a view can be bound
    // this way only once.
    if (!"layout/activity_twitter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTwitterBinding(bindingComponent, view);
  }
}
