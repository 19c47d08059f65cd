/*
 * Drives the tweet screen. onCreate injects the DAO, picks a share image from the intent's
 * character id, builds the view model from the toast layout and the image stream, and wires up the
 * login button. Login results reach the view model through both the button callback and
 * onActivityResult. The activity listens on EventBus from onCreate to onDestroy; a
 * TweetSuccessEvent closes it and, for a character share, first posts TalkAfterShareEvent.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.event.TalkAfterShareEvent;
import jp.co.norlerio.riaju.common.event.TweetSuccessEvent;
import jp.co.norlerio.riaju.databinding.ActivityTwitterBinding;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.presentation.viewmodel.TwitterViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tweet compose screen: Twitter login, a prefilled text with the character's share image (the
 * app's image when opened from the other tab), send. A post from a talk ends with
 * TalkAfterShareEvent, which lets the talk go on.
 */
public class TwitterActivity extends AppCompatActivity {
    private static final String CHARACTER_ID_KEY = "character_id";
    private static final String TEXT_KEY = "text";
    private static final String APP_SHARE_TEXT = "みんなでリア充になろうぜwwwwww #リア充体感アプリ #リア充 http://app.example/";

    @Inject CharactersDao charactersDao;
    public ActivityTwitterBinding binding;
    public TwitterViewModel viewModel;
    private int characterId;

    /** From a talk: shares the character's image; the talk goes on after a post. */
    public static Intent createIntent(int characterId, String text) {
        return new Intent(MyApplication.getAppContext(), TwitterActivity.class)
                .putExtra(CHARACTER_ID_KEY, characterId)
                .putExtra(TEXT_KEY, text);
    }

    /** From the other tab: shares the app. */
    public static Intent createIntent() {
        // An id of -1 fails the characterId > 0 test, so the share_app image is used and no
        // TalkAfterShareEvent is sent.
        return createIntent(-1, APP_SHARE_TEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the charactersDao lookup below.
        MyApplication.appComponent.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter);
        characterId = getIntent().getIntExtra(CHARACTER_ID_KEY, -1);
        // A missing extra defaults to -1, and any id of 0 or below takes the app image. For
        // example, id 3 loads character 3 and turns its imgShare resource name into a drawable id.
        int imageId = characterId > 0
                ? ResourceUtil.getDrawableResId(charactersDao.findOne(characterId).imgShare)
                : R.drawable.share_app;
        // The toast view is inflated with no parent, and the image is passed as an opened raw
        // resource stream rather than as an id.
        viewModel = new TwitterViewModel(getLayoutInflater().inflate(R.layout.toast_tweet, null),
                getResources().openRawResource(imageId));
        binding.setViewModel(viewModel);
        viewModel.setTweetText(getIntent().getStringExtra(TEXT_KEY));
        binding.loginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                viewModel.refreshLoginState();
            }

            @Override
            public void failure(TwitterException exception) {
                ShowToast.showMessage("Twitterにログインできませんでした");
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the login button can finish a login it started; the refresh
        // then runs for every result, not only for a successful one.
        binding.loginButton.onActivityResult(requestCode, resultCode, data);
        viewModel.refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTweetSuccessEvent(TweetSuccessEvent event) {
        // Only a share started from a talk (positive id) resumes the talk; an app share just
        // closes.
        if (characterId > 0) {
            EventBus.getDefault().post(new TalkAfterShareEvent());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the destroyed activity would keep receiving
        // TweetSuccessEvent.
        EventBus.getDefault().unregister(this);
    }
}
