/*
 * Wires ProfileDetailDialogFragment's clicks: the cancel view calls onCancel, while the character
 * image and the root view both call onTap, each through a debouncing listener. The views are kept
 * only so unbind can detach the listeners. Unbinding twice throws, because the first call clears
 * target.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class ProfileDetailDialogFragment_ViewBinding<T extends ProfileDetailDialogFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  private View characterImageView;

  private View rootDetailView;

  @UiThread
  public ProfileDetailDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.profile_detail_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The image and the root share onTap, so a tap on either toggles the panel.
    view = Utils.findRequiredView(source, R.id.character_image, "method 'onTap'");
    characterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTap();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_detail, "method 'onTap'");
    rootDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTap();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag and is set to null only at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    cancelView.setOnClickListener(null);
    cancelView = null;
    characterImageView.setOnClickListener(null);
    characterImageView = null;
    rootDetailView.setOnClickListener(null);
    rootDetailView = null;

    this.target = null;
  }
}
