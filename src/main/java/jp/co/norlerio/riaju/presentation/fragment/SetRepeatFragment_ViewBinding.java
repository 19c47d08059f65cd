/*
 * Connects all eleven clickable rows of a SetRepeatFragment layout, the four preset rows and the
 * seven day rows, to the fragment's single onSet handler, which tells them apart by view id. The
 * constructor looks up and wires each row in turn; unbind removes every listener and drops the
 * references, leaving the binding unusable.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class SetRepeatFragment_ViewBinding<T extends SetRepeatFragment> implements Unbinder {
  /**
   * The fragment that receives clicks; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each row view is kept only so unbind can detach its listener; unbind also nulls these fields
   * so the binding no longer refers to the layout.
   */
  private View everydayView;

  private View weekdayView;

  private View weekendsView;

  private View noRepeatView;

  private View mondayView;

  private View tuesdayView;

  private View wednesdayView;

  private View thursdayView;

  private View fridayView;

  private View saturdayView;

  private View sundayView;

  @UiThread
  public SetRepeatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the given text names
    // onSet in the message, so a renamed or removed row fails at bind time.
    view = Utils.findRequiredView(source, R.id.root_everyday, "method 'onSet'");
    everydayView = view;
    // The debouncing listener ignores further taps until the current one has been processed, then
    // hands the tapped view to onSet, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_weekday, "method 'onSet'");
    weekdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_weekends, "method 'onSet'");
    weekendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_no_repeat, "method 'onSet'");
    noRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    // Day rows are bound the same way as the presets; onSet decides from the id whether to toggle
    // one day or apply a preset.
    view = Utils.findRequiredView(source, R.id.root_monday, "method 'onSet'");
    mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_tuesday, "method 'onSet'");
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_wednesday, "method 'onSet'");
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_thursday, "method 'onSet'");
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_friday, "method 'onSet'");
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_saturday, "method 'onSet'");
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSet(v);
      }
    });
    // Sunday's row is bound here too; onSet handles it through its default branch.
    view = Utils.findRequiredView(source, R.id.root_sunday, "method 'onSet'");
    sundayView = view;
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
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are cleared before the references, so the views stop calling into the fragment
    // once unbound.
    everydayView.setOnClickListener(null);
    everydayView = null;
    weekdayView.setOnClickListener(null);
    weekdayView = null;
    weekendsView.setOnClickListener(null);
    weekendsView = null;
    noRepeatView.setOnClickListener(null);
    noRepeatView = null;
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;

    this.target = null;
  }
}
