/*
 * Connects clicks on five views of the profile dialog layout to the fragment's handlers, and
 * disconnects them again. The constructor looks up each view by id, keeps it, and installs a
 * debouncing listener. voice_root calls onVoice, retry_root calls onRetry, and the picture, icon
 * and profile_root views all call onProfileDetail. unbind clears the listeners and references and
 * may be called only once.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class ProfileDialogFragment_ViewBinding<T extends ProfileDialogFragment> implements Unbinder {
  protected T target;

  private View voiceRootView;

  private View retryRootView;

  private View characterImageHalfView;

  private View charaIconView;

  private View profileRootView;

  @UiThread
  public ProfileDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the handler for
    // that error message.
    view = Utils.findRequiredView(source, R.id.voice_root, "method 'onVoice'");
    voiceRootView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_root, "method 'onRetry'");
    retryRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.character_image_half, "method 'onProfileDetail'");
    characterImageHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.chara_icon, "method 'onProfileDetail'");
    charaIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_root, "method 'onProfileDetail'");
    profileRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileDetail();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is cleared last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops later clicks from reaching the fragment after unbinding.
    voiceRootView.setOnClickListener(null);
    voiceRootView = null;
    retryRootView.setOnClickListener(null);
    retryRootView = null;
    characterImageHalfView.setOnClickListener(null);
    characterImageHalfView = null;
    charaIconView.setOnClickListener(null);
    charaIconView = null;
    profileRootView.setOnClickListener(null);
    profileRootView = null;

    this.target = null;
  }
}
