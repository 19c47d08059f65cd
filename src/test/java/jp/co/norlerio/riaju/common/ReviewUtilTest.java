/*
 * Drives ReviewUtil's store-rating prompt through its prefs, with a bare AppCompatActivity as
 * host. shownDialog runs pending fragment transactions and idles the main looper before looking up
 * the "ReviewDialog" tag, so a show or dismiss that was just issued has taken effect. The tests
 * cover when the prompt is due, when checkAndShowReview shows it, and how the dialog's rating
 * gates the button to the store.
 */
package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The review prompt's timing (prefs "o", "r", "p", "q") and its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewUtilTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // setup brings the activity to resumed, so the dialog's fragment transaction can commit.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Fragment shownDialog() {
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("ReviewDialog");
    }

    @Test
    public void dueFromTheStoredTimeUntilReviewed() {
        // "o" holds epoch seconds: a time one day ahead is not yet due, and now is due.
        PrefUtil.putLong("o", DateTimeUtil.nowPlusDays(1));
        assertFalse(ReviewUtil.isReviewDue());
        PrefUtil.putLong("o", DateTimeUtil.nowSeconds());
        assertTrue(ReviewUtil.isReviewDue());
        // "r" turns the prompt off whatever the time; the store button sets it in the last test.
        PrefUtil.putBoolean("r", true);
        assertFalse(ReviewUtil.isReviewDue());
    }

    @Test
    public void firstPromptAtOnceThenAfterNineLaunches() {
        // With fresh prefs the first call shows the dialog at once and sets "p".
        ReviewUtil.checkAndShowReview(activity);
        Fragment first = shownDialog();
        assertNotNull(first);
        assertTrue(PrefUtil.getBoolean("p"));
        ((ReviewUtil.ReviewDialog) first).dismiss();
        assertNull(shownDialog());

        // the launch counter starts from the missing key's -1
        for (int launch = 0; launch < 9; launch++) {
            // Nine calls starting from −1 leave "q" at 8.
            ReviewUtil.countLaunch();
        }
        assertEquals(8, PrefUtil.getInt("q"));
        ReviewUtil.checkAndShowReview(activity);
        assertNull(shownDialog());

        // The tenth launch brings "q" to 9, which shows the dialog and resets the counter to 0.
        ReviewUtil.countLaunch();
        ReviewUtil.checkAndShowReview(activity);
        assertNotNull(shownDialog());
        assertEquals(0, PrefUtil.getInt("q"));
    }

    @Test
    public void dialogOpensTheStoreOnlyFromFourStars() {
        ReviewUtil.showReviewDialog(activity);
        ReviewUtil.ReviewDialog dialog = (ReviewUtil.ReviewDialog) shownDialog();
        RatingBar ratingBar = (RatingBar) dialog.getView().findViewById(R.id.rating_bar);
        TextView positive = (TextView) dialog.getView().findViewById(R.id.positive);

        ratingBar.setRating(3);
        // Three stars are below the threshold, so the button takes no clicks.
        assertFalse(positive.isClickable());
        ratingBar.setRating(0);
        // The bar does not go below 1, so 0 reads back as 1.
        assertEquals(1f, ratingBar.getRating(), 0f);
        ratingBar.setRating(4);
        assertTrue(positive.isClickable());

        // The click sets "r", starts the market intent for this package and dismisses the dialog.
        positive.performClick();
        assertTrue(PrefUtil.getBoolean("r"));
        Intent market = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertNull(shownDialog());
    }
}
