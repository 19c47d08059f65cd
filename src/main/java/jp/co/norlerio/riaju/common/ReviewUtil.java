/*
 * Decides when to ask for a store review and shows the dialog that asks for it. All of its state
 * is kept in PrefUtil flags and counters. countLaunch raises counter "q" while flag "r" is false.
 * checkAndShowReview shows the dialog on the first call ever, and after that each time "q" has
 * reached 9, resetting it to 0. In the dialog, rating changes below 4 make the positive button
 * unclickable. That button sets "r" and opens the store page for this package.
 */
package jp.co.norlerio.riaju.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.databinding.ReviewBinding;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import timber.log.Timber;

public class ReviewUtil {
    /**
     * Due while "r" is still false and the stored "o" time in seconds has been reached; a time
     * equal to now already counts as due.
     */
    public static boolean isReviewDue() {
        // レビューしてくれてない かつ 時間を過ぎた
        return PrefUtil.getBoolean("r")==false && PrefUtil.getLong("o") <= DateTimeUtil.nowSeconds();
    }


    /**
     * Flag "p" marks that the first showing has happened, so the very first call always shows the
     * dialog and sets it. After that, the dialog appears only when "q" is 9 or more, e.g. after
     * nine counted calls of countLaunch since the last reset. "q" is reset to 0 before showing, so
     * the next prompt needs another nine.
     */
    public static void checkAndShowReview(AppCompatActivity activity) {
        if (PrefUtil.getBoolean("p") == false) {
            PrefUtil.putBoolean("p", true);
            showReviewDialog(activity);
        } else {
            // 起動回数チェック
            if (9 <= PrefUtil.getInt("q")) {
                PrefUtil.putInt("q", 0);
                showReviewDialog(activity);
            }
        }
    }


    /**
     * Counting stops once "r" is true, so after the store page has been opened "q" no longer grows
     * from its reset value.
     */
    public static void countLaunch() {
        if (PrefUtil.getBoolean("r") == false) {
            int v = PrefUtil.getInt("q") + 1;
            PrefUtil.putInt("q", v);
            Timber.d("起動回数 = %d", v);
        }
    }

    public static void showReviewDialog(AppCompatActivity activity) {
        try {
            // The tag lookup keeps a second dialog from stacking over one already attached to this
            // fragment manager. Any exception from showing is reported rather than thrown to the
            // caller.
            if (activity.getSupportFragmentManager().findFragmentByTag("ReviewDialog") == null) {
                new ReviewDialog().show(activity.getSupportFragmentManager(), "ReviewDialog");
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    public static class ReviewDialog extends DialogFragment {
        private ReviewBinding binding;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Not cancelable, so back presses and outside taps don't close it; only the neutral
            // and positive buttons dismiss it.
            setCancelable(false);
            setStyle(STYLE_NO_FRAME, R.style.ReviewDialog);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = ReviewBinding.inflate(inflater, container, false);

            String html = getResources().getString(R.string.review_content);
            // The background image depends on flag "af" and is decoded through ResourceUtil as RGB
            // 565.
            binding.reviewBg.setImageBitmap(ResourceUtil.decodeResourceRgb565(
                    PrefUtil.getBoolean("af") ? R.drawable.review_woman : R.drawable.review_man
            ));

            binding.askReview.setText(Html.fromHtml(html));

            binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                updateRatingState(ratingBar, rating, fromUser);
            });
            binding.positive.setOnClickListener(v -> {
                openMarketPage(v);
            });
            binding.neutral.setOnClickListener(v -> {
                onCloseClicked(v);
            });

            return binding.getRoot();
        }

        /**
         * A rating below 4 makes the positive button unclickable with one text color; 4 or more
         * makes it clickable with the other. A zero rating is pushed back up to 1, so the bar
         * never stays empty. That setRating call fires this listener again with 1, which leaves
         * the button unclickable.
         */
        void updateRatingState(RatingBar ratingBar, float rating, boolean fromUser) {
            binding.positive.setClickable(rating >= 4.0f);
            if (rating == 0) {
                binding.ratingBar.setRating(1);
            }
            if (rating < 4.0f) {
                binding.positive.setTextColor(0xFF9E9E9E);
            } else {
                binding.positive.setTextColor(0xFF47A408);
            }
        }

        void openMarketPage(View v) {
            if (getActivity() != null) {
                // "r" is stored before leaving for the store, so countLaunch stops counting and
                // isReviewDue turns false even if the user doesn't come back. Nothing happens when
                // the fragment has no activity.
                PrefUtil.putBoolean("r", true);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                getActivity().startActivity(intent);
                dismiss();
            }
        }

        void onCloseClicked(View v) {
            dismiss();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            Dialog dialog = getDialog();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // The window is sized to fractions of the screen; e.g. 1080 by 1920 pixels gives 928
            // by 1382 after truncation to int. This is done here, where the fragment's dialog
            // already exists.
            params.width = (int) (metrics.widthPixels * 0.86);
            params.height = (int) (metrics.heightPixels * 0.72);
            dialog.getWindow().setAttributes(params);
        }
    }
}
