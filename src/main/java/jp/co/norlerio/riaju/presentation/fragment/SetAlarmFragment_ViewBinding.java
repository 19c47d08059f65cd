/*
 * Wires the three setting rows of a SetAlarmFragment layout (repeat, sound, voice) to the
 * fragment's onSet method, and detaches them again on unbind. The views are kept in fields only so
 * unbind can clear their listeners.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class SetAlarmFragment_ViewBinding<T extends SetAlarmFragment> implements Unbinder {
  protected T target;

  private View repeatView;

  private View soundView;

  private View voiceView;

  @UiThread
  public SetAlarmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the bound method in
    // that error. Each debouncing listener drops extra taps until the first has been handled, then
    // passes the tapped view to onSet.
    view = Utils.findRequiredView(source, R.id.root_repeat, "method 'onSet'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sound, "method 'onSet'");
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_voice, "method 'onSet'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    repeatView.setOnClickListener(null);
    repeatView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;

    this.target = null;
  }
}
