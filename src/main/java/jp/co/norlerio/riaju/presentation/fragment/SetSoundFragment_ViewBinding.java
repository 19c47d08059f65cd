/*
 * Routes taps on the four sound rows of a SetSoundFragment layout to its onSet handler, which
 * picks the sound by view id, and removes those listeners again on unbind.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class SetSoundFragment_ViewBinding<T extends SetSoundFragment> implements Unbinder {
  protected T target;

  private View sound1View;

  private View sound2View;

  private View sound3View;

  private View sound4View;

  @UiThread
  public SetSoundFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the debouncing listener
    // ignores repeat taps until the current one has been handled, then passes the tapped view on.
    view = Utils.findRequiredView(source, R.id.root_sound1, "method 'onSet'");
    sound1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sound2, "method 'onSet'");
    sound2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sound3, "method 'onSet'");
    sound3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sound4, "method 'onSet'");
    sound4View = view;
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
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the views no longer call into the fragment, even if the layout lives on.
    sound1View.setOnClickListener(null);
    sound1View = null;
    sound2View.setOnClickListener(null);
    sound2View = null;
    sound3View.setOnClickListener(null);
    sound3View = null;
    sound4View.setOnClickListener(null);
    sound4View = null;

    this.target = null;
  }
}
