/*
 * Checks the tweet screen opened from a talk with no signed-in session: the text is prefilled, the
 * counter follows the text length, login fails with a toast, and a send fails and then re-enables
 * sending. The send finishes later, so the test waits on sendEnabled through TestSupport.idleUntil
 * rather than checking at once.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TwitterActivityTest {

    private AppWiring app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    @Test
    public void tweetFromATalkIsPrefilledLoginIsRefusedAndSendingFailsWithAMessage() throws Exception {
        ActivityController<TwitterActivity> controller =
                Robolectric.buildActivity(TwitterActivity.class, TwitterActivity.createIntent(1, "【リア充】佑司")).setup();
        TwitterActivity activity = controller.get();
        // Data-binding updates are queued; running them now makes the counter reflect the
        // prefilled text.
        activity.binding.executePendingBindings();

        assertEquals("【リア充】佑司", activity.binding.tweetText.getText().toString());
        // The counter shows the text length: the prefilled text has 7 characters, and after
        // setText the 6-character text gives "6".
        assertEquals("7", activity.binding.countText.getText().toString());
        // no session: the login button shows, the tweet button does not
        assertEquals(View.VISIBLE, activity.binding.loginButton.getVisibility());
        assertEquals(View.GONE, activity.binding.tweetButton.getVisibility());

        activity.binding.loginButton.performClick();
        assertEquals("Twitterにログインできませんでした", ShadowToast.getTextOfLatestToast());

        activity.binding.tweetText.setText("今日もリア充");
        activity.binding.executePendingBindings();
        assertEquals("6", activity.binding.countText.getText().toString());

        // Called on the view model directly because the tweet button is hidden without a session.
        activity.viewModel.onSendClicked(activity.binding.tweetButton);
        // sendEnabled goes false as soon as a send starts and returns to true only once the
        // attempt has failed, which idleUntil waits for.
        assertFalse(activity.viewModel.sendEnabled.get());
        TestSupport.idleUntil(activity.viewModel.sendEnabled::get);
        assertTrue(activity.viewModel.sendEnabled.get());
        assertEquals("投稿エラー しばらく経ってからやり直してください", ShadowToast.getTextOfLatestToast());
        // After the failure the progress view is hidden again and the screen stays open.
        assertEquals(View.GONE, activity.viewModel.progressVisibility.get());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
