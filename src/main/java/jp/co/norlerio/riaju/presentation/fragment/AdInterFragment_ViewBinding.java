/*
 * Wires AdInterFragment's clicks: the ad image and the root view both call onAdClick, and the
 * close view calls onCloseClick, each through a debouncing listener. The views are kept in fields
 * only so unbind can detach those listeners and drop the references. A binding can be unbound
 * once; a second call finds target null and throws.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class AdInterFragment_ViewBinding<T extends AdInterFragment> implements Unbinder {
  protected T target;

  private View adImageView;

  private View adRootView;

  private View closeView;

  @UiThread
  public AdInterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.inter_ad_image, "method 'onAdClick'");
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inter_ad_root, "method 'onAdClick'");
    adRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    adImageView.setOnClickListener(null);
    adImageView = null;
    adRootView.setOnClickListener(null);
    adRootView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
