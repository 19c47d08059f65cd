/*
 * Static helpers that build and show alert-style dialogs for an Activity: message, confirm,
 * two-button, list, single-choice, custom-view and error dialogs. Most use the support
 * AlertDialog, and two use MaterialDialog. Nearly every helper first checks that the activity is
 * non-null and not finishing, and otherwise does nothing, so the caller gets neither a dialog nor
 * an error. Apart from createConfirmDialog, which hands back an unshown dialog, each method builds
 * and shows in one call and returns nothing. The only shared state is the pair of weak references
 * that showDialogIfNotShowing uses to avoid stacking the same message dialog on one activity.
 */
package jp.co.norlerio.riaju.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.norlerio.riaju.R;

/**
 * ダイアログユーティリティ
 */
public class DialogUtil {

    /**
     * Last dialog shown by showDialogIfNotShowing. It is held weakly so a dismissed dialog can be
     * garbage-collected; once that happens, get() returns null and the next call shows a new
     * dialog.
     */
    private static WeakReference<AlertDialog> sShownMessageDialog;
    /**
     * Activity that owned that dialog. It is set together with sShownMessageDialog, so whenever
     * that reference is non-null this one is too; being weak, the static field does not keep a
     * closed activity alive.
     */
    private static WeakReference<Activity> sShownMessageDialogOwner;

    /**
     * OKボタン付きのお知らせ用ダイアログへ文言を設定
     *
     * @param message
     * @param activity
     */
    public static void showMessageDialog(final String message, final Activity activity) {
        // Skips the dialog when there is no activity or it is finishing. The OK button has a null
        // listener, so a click only dismisses the dialog.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message)
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
        }
    }

    /**
     * Back Keyなど外部から閉じられるかを指定できるお知らせ用ダイアログへ文言を設定
     *
     * @param message 文言
     * @param activity
     */
    public static void showCancelableMessageDialog(final String message, final Activity activity, boolean cancelable) {
        // With cancelable false, the Back key and touches outside do not close the dialog, which
        // leaves the OK button as the only way out.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
        }
    }

    /**
     * タイトル付きのお知らせ用ダイアログをマテリアルデザインで出す
     *
     * @param title
     * @param message 文言
     * @param activity
     */
    public static void showMaterialMessageDialog(final String title, final String message, final Activity activity) {
        // The cast makes the CharSequence overload of title explicit. The message text is coloured
        // with the alarm_set_color resource, and the single OK button just closes the dialog.
        if (activity != null && ! activity.isFinishing()) {
            new MaterialDialog.Builder(activity)
                    .title((CharSequence) title)
                    .content(message)
                    .contentColorRes(R.color.alarm_set_color)
                    .positiveText("OK")
                    .show();
        }
    }


    /**
     * 確認ダイアログを出す
     *
     * @param activity
     * @param message
     * @param clkListener
     */
    public static void showConfirmDialog(final Activity activity,
                                         final String message,
                                         final String positiveBtnText,
                                         final String negativeBtnText,
                                         final OnClickListener clkListener) {
        // The positive button runs clkListener while the negative button only dismisses, so the
        // caller hears only about the positive choice.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message)
                    .setPositiveButton(positiveBtnText, clkListener)
                    .setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }})
                    .create()
                    .show();
        }
    }

    /**
     * Builds but does not show an OK/キャンセル confirm dialog, and returns null when activity is null.
     * Callers must check the result before calling show(), and the finishing state of the activity
     * is theirs to check.
     */
    public static AlertDialog createConfirmDialog(final Activity activity,
                                                  final String message,
                                                  final OnClickListener clkListener) {
        AlertDialog.Builder builder = null;
        if (activity == null) {
            return null;
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setMessage(message)
                .setPositiveButton("OK", clkListener)
                .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * 確認ダイアログ（タイトル付き）を出す
     *
     * @param activity
     * @param title
     * @param message
     * @param clkListener
     */
    public static void showTitledConfirmDialog(final Activity activity,
                                               final String title,
                                               final String message,
                                               final OnClickListener clkListener) {
        // Built with the framework android.app.AlertDialog.Builder rather than the imported
        // support builder that the other helpers use; キャンセル only dismisses.
        if (activity != null && ! activity.isFinishing()) {
            new android.app.AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", clkListener)
                    .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }})
                    .create()
                    .show();
        }
    }

    /**
     * ２つのボタンを持ったダイアログを表示する
     *
     * @param activity
     * @param message
     * @param clickListenerButton1
     * @param clickListenerButton2
     */
    public static void showTwoButtonDialog(final Activity activity,
                                           final String message,
                                           final String button1Msg,
                                           final String button2Msg,
                                           final OnClickListener clickListenerButton1,
                                           final OnClickListener clickListenerButton2) {
        // button1 becomes the positive and button2 the negative button, each calling its own
        // listener; a null listener leaves that button to just dismiss.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message)
                    .setPositiveButton(button1Msg, clickListenerButton1)
                    .setNegativeButton(button2Msg, clickListenerButton2)
                    .create()
                    .show();
        }
    }

    /**
     * ２つのボタンを持ったタイトル付きダイアログを表示する
     *
     * @param activity
     * @param message
     * @param clickListenerButton1
     * @param clickListenerButton2
     */
    public static void showTitledTwoButtonDialog(final Activity activity,
                                                 final String title,
                                                 final String message,
                                                 final OnClickListener clickListenerButton1,
                                                 final OnClickListener clickListenerButton2) {
        // Same as showTwoButtonDialog but with a title and fixed labels OK and キャンセル; each
        // listener receives the DialogInterface and the id of the button pressed.
        if (activity != null && ! activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", clickListenerButton1)
                    .setNegativeButton("キャンセル", clickListenerButton2)
                    .create()
                    .show();
        }
    }

    /**
     * リスト形式の選択ダイアログを出す
     *
     * @param title
     * @param items
     * @param activity
     */
    public static void showListDialog(final String title,
                                      final String[] items,
                                      boolean cancelable,
                                      final Activity activity,
                                      final DialogInterface.OnClickListener listener) {

        // setItems turns each row into a choice: tapping one calls listener with the row index as
        // which and closes the dialog. cancelable decides whether Back or an outside touch may
        // close the dialog without a choice.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title).setItems(items, listener).setCancelable(cancelable).create().show();
        }
    }

    /**
     * リスト系選択ダイアログをマテリアルデザインで出す
     *
     * @param title 選択肢のタイトル
     * @param items 選択肢
     * @param cancelable キャンセル可能
     * @param activity
     * @param listener リスナー
     */
    public static void showMaterialChoiceDialog(final String title,
                                                final String[] items,
                                                boolean cancelable,
                                                final Activity activity,
                                                MaterialDialog.ListCallbackSingleChoice listener) {
        // Single-choice list that starts with item 0 selected, under a shop icon kept to the
        // default icon size. The listener gets the selection through MaterialDialog's
        // single-choice callback, and the buttons read 購入する and キャンセル.
        if (activity != null && ! activity.isFinishing()) {
            new MaterialDialog.Builder(activity)
                    .title((CharSequence) title)
                    .iconRes(R.drawable.ic_shop_black_36dp)
                    .cancelable(cancelable)
                    .limitIconToDefaultSize()
                    .items(items)
                    .itemsCallbackSingleChoice(0, listener)
                    .positiveText("購入する")
                    .negativeText("キャンセル")
                    .show();

        }
    }

    /**
     * タイトル付きのお知らせ用ダイアログを出す
     *
     * @param title
     * @param message
     * @param activity
     */
    public static void showTitledCancelableDialog(final String title,
                                                  final String message,
                                                  boolean cancelable,
                                                  final Activity activity,
                                                  final DialogInterface.OnClickListener clkListener) {
        // Title, message and one OK button that calls clkListener. cancelable decides whether Back
        // may close the dialog, in which case the listener does not run.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("OK", clkListener)
                    .create();

            if (! dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * OKボタン付きのお知らせ用ダイアログへ文言を設定
     *
     * @param message
     * @param activity
     */
    public static void showDialogIfNotShowing(final String message, final Activity activity, final DialogInterface.OnClickListener listener) {
        // Shows at most one of these message dialogs per activity at a time. If the dialog from
        // the last call still exists, is showing and belongs to this same activity, the call
        // returns without showing anything and the new message is dropped.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog previous = sShownMessageDialog != null ? sShownMessageDialog.get() : null;
            // previous is tested for null first, so sShownMessageDialogOwner, which is assigned
            // alongside it, is only read once it has been set. A dialog owned by a different
            // activity does not block this one.
            if (previous != null && previous.isShowing() && sShownMessageDialogOwner.get() == activity) {
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("OK", listener)
                    .create();

            if (! dialog.isShowing()) {
                dialog.show();
                // Both references are replaced only after show(), so the tracked pair always
                // describes the most recently shown dialog and its activity. Example: two calls on
                // activity A while the first dialog is open show one dialog; a later call on
                // activity B shows a second dialog and takes over the tracking.
                sShownMessageDialog = new WeakReference<AlertDialog>(dialog);
                sShownMessageDialogOwner = new WeakReference<Activity>(activity);
            }
        }
    }

    /**
     * Back Keyなど外部から閉じられるかを指定できるお知らせ用ダイアログへ文言を設定
     *
     * @param message 文言
     * @param activity
     */
    public static void showCancelableDialog(final String message, final Activity activity, boolean cancelable,
                                            final DialogInterface.OnClickListener clkListener) {
        // Like showCancelableMessageDialog, except that the OK button calls clkListener.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("OK", clkListener)
                    .create()
                    .show();
        }
    }

    /**
     * カスタムビューダイアログを出す
     *
     * @param btnText ボタンの文言
     * @param view カスタムビュー
     * @param activity
     */
    public static void showCustomViewDialog(String btnText, View view, Activity activity, final DialogInterface.OnClickListener clkListener) {
        // Uses view as the whole dialog body with one button. The view becomes a child of the
        // dialog, so a view that already has a parent cannot be passed.
        if (activity != null && ! activity.isFinishing()) {
            AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(activity);
            alertDlgBuilder.setPositiveButton(btnText, clkListener);
            alertDlgBuilder.setView(view);
            // Not cancelable, so the button is the only way to close the dialog from the screen.
            alertDlgBuilder.setCancelable(false);

            Dialog dialog= alertDlgBuilder.create();
            // The window exists once create() has run, so gravity can be set before show(); CENTER
            // places the dialog in the middle of the screen.
            WindowManager.LayoutParams params= dialog.getWindow().getAttributes();
            params.gravity= Gravity.CENTER;
            dialog.getWindow().setAttributes(params);

            dialog.show();
        }
    }

    /**
     * エラー表示用ダイアログを出す
     *
     * @param activity
     * @param message
     */
    public static void showErrorDialog(final Activity activity, final String message) {
        // Any exception from building or showing the dialog goes to BugReporter.logThrowable
        // instead of reaching the caller.
        try {
            if (activity != null && ! activity.isFinishing()) {
                // Non-cancelable dialog whose only button, 閉じる, finishes the activity, so closing
                // the error from the dialog also leaves the screen.
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNegativeButton("閉じる", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish() comes first, and
                                // ActivityTransitionUtils.overrideVerticalClose runs right after
                                // it on the same activity.
                                activity.finish();
                                ActivityTransitionUtils.overrideVerticalClose(activity);
                            }
                        })
                        .create()
                        .show();
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * エラー表示用ダイアログを出す(タイトル付き)
     *
     * @param activity
     * @param message
     */
    public static void showTitledErrorDialog(final Activity activity, final String title, final String message) {
        // Titled variant of showErrorDialog, with the same non-cancelable close-and-finish button
        // and the same exception logging.
        try {
            if (activity != null && ! activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNegativeButton("閉じる", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                                ActivityTransitionUtils.overrideVerticalClose(activity);
                            }
                        })
                        .create()
                        .show();
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }
}
