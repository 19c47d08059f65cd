/*
 * Wires click listeners for the profile dialog. The constructor finds four views in source, sends
 * clicks on the image and icon to onProfileDetail and clicks on the two cancel views to onCancel.
 * It keeps each view so that unbind can detach it. unbind clears the listeners and references,
 * then target, and any later call throws.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class UserProfileDialogFragment_ViewBinding<T extends UserProfileDialogFragment> implements Unbinder {
  protected T target;

  private View characterImageHalfView;

  private View charaIconView;

  private View profileCancelView;

  private View rootCancelView;

  @UiThread
  public UserProfileDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.character_image_half, "method 'onProfileDetail'");
    characterImageHalfView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been posted, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.chara_icon, "method 'onProfileDetail'");
    charaIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_cancel, "method 'onCancel'");
    profileCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_cancel, "method 'onCancel'");
    rootCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag; it is cleared last, after every listener has been removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    characterImageHalfView.setOnClickListener(null);
    characterImageHalfView = null;
    charaIconView.setOnClickListener(null);
    charaIconView = null;
    profileCancelView.setOnClickListener(null);
    profileCancelView = null;
    rootCancelView.setOnClickListener(null);
    rootCancelView = null;

    this.target = null;
  }
}
