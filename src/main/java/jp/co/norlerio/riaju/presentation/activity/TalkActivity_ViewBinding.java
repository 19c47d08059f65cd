/*
 * Connects TalkActivity's click handlers to its views. The constructor finds each reply button,
 * stamp button, the share image and each sharing button by id inside the source view. It keeps
 * each view in a field and installs a DebouncingOnClickListener that forwards the tap to
 * onChoiceReply, onChoiceStamp, onShareClicked or onSnsClicked. unbind undoes this by removing
 * every listener and dropping every reference. It can run only once, because a second call finds
 * target null and throws. The view fields exist only so unbind can reach the same views again.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

public class TalkActivity_ViewBinding<T extends TalkActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that tells whether
   * unbind has already run.
   */
  protected T target;

  /**
   * The view fields are never read for any purpose except removing their listeners in unbind.
   */
  private View replyButton1;

  private View replyButton2;

  private View replyButton3;

  private View replyButtonLast;

  private View stamp1;

  private View stamp2;

  private View stamp3;

  private View stamp4;

  private View stamp5;

  private View stamp6;

  private View stamp7;

  private View stamp8;

  private View stampAdd;

  private View snsShareImage;

  private View snsLine;

  private View snsTwitter;

  private View snsFacebook;

  private View videoAd;

  /**
   * Must run on the UI thread. findRequiredView throws when an id is missing from source, naming
   * the method in its message, so a layout without any of these ids fails here rather than on a
   * later tap.
   */
  @UiThread
  public TalkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each lookup; the field assignment right after each lookup
    // is what keeps the view reachable.
    View view;
    view = Utils.findRequiredView(source, R.id.talk_btn_reply_1, "method 'onChoiceReply'");
    replyButton1 = view;
    // ButterKnife's debouncing drops a click that arrives before its enabled flag resets, so rapid
    // repeated taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, so clearing the target field alone would
        // not stop calls; unbind removes the listener for that reason.
        target.onChoiceReply(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_btn_reply_2, "method 'onChoiceReply'");
    replyButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceReply(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_btn_reply_3, "method 'onChoiceReply'");
    replyButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceReply(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_btn_reply_last, "method 'onChoiceReply'");
    replyButtonLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceReply(v);
      }
    });
    // The eight stamp views and the add button below all forward to the same onChoiceStamp.
    view = Utils.findRequiredView(source, R.id.stamp_1, "method 'onChoiceStamp'");
    stamp1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_2, "method 'onChoiceStamp'");
    stamp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_3, "method 'onChoiceStamp'");
    stamp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_4, "method 'onChoiceStamp'");
    stamp4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_5, "method 'onChoiceStamp'");
    stamp5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_6, "method 'onChoiceStamp'");
    stamp6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_7, "method 'onChoiceStamp'");
    stamp7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_8, "method 'onChoiceStamp'");
    stamp8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp_add, "method 'onChoiceStamp'");
    stampAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceStamp(v);
      }
    });
    // The share image forwards to onShareClicked, which opens or closes the arc menu.
    view = Utils.findRequiredView(source, R.id.sns_share_image, "method 'onShareClicked'");
    snsShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    // The LINE, Twitter, Facebook and video ad buttons all forward to onSnsClicked.
    view = Utils.findRequiredView(source, R.id.sns_line, "method 'onSnsClicked'");
    snsLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sns_twitter, "method 'onSnsClicked'");
    snsTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sns_facebook, "method 'onSnsClicked'");
    snsFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ad, "method 'onSnsClicked'");
    videoAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnsClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper, so any override must call this method to clear the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call; unbinding twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is dropped, so a view that stays attached no
    // longer calls into the activity.
    replyButton1.setOnClickListener(null);
    replyButton1 = null;
    replyButton2.setOnClickListener(null);
    replyButton2 = null;
    replyButton3.setOnClickListener(null);
    replyButton3 = null;
    replyButtonLast.setOnClickListener(null);
    replyButtonLast = null;
    stamp1.setOnClickListener(null);
    stamp1 = null;
    stamp2.setOnClickListener(null);
    stamp2 = null;
    stamp3.setOnClickListener(null);
    stamp3 = null;
    stamp4.setOnClickListener(null);
    stamp4 = null;
    stamp5.setOnClickListener(null);
    stamp5 = null;
    stamp6.setOnClickListener(null);
    stamp6 = null;
    stamp7.setOnClickListener(null);
    stamp7 = null;
    stamp8.setOnClickListener(null);
    stamp8 = null;
    stampAdd.setOnClickListener(null);
    stampAdd = null;
    snsShareImage.setOnClickListener(null);
    snsShareImage = null;
    snsLine.setOnClickListener(null);
    snsLine = null;
    snsTwitter.setOnClickListener(null);
    snsTwitter = null;
    snsFacebook.setOnClickListener(null);
    snsFacebook = null;
    videoAd.setOnClickListener(null);
    videoAd = null;

    // The target is cleared last, which marks these bindings as released.
    this.target = null;
  }
}
