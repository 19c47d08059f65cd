/*
 * Backs a data-bound tweet-posting screen. Public observable fields drive the visibility of the
 * login prompt, profile block and progress indicator, the send button state, and the tweet text
 * with its length. Login state comes from the Twitter SDK's active session; when one exists, the
 * account name, screen name and profile image URL are fetched asynchronously and the imageUrl
 * adapter loads that URL with Picasso. A send click reads the image bytes once, uploads them as
 * media, then posts the text with the returned media id, delivering the outcome on the main
 * thread. Success shows a centred custom toast and posts a TweetSuccessEvent; failure re-enables
 * sending and reports the error.
 */
package jp.co.norlerio.riaju.presentation.viewmodel;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import java.io.InputStream;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.InputStreamUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.event.TweetSuccessEvent;
import jp.co.norlerio.riaju.presentation.widget.TweetTextWatcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TwitterViewModel {
    /**
     * Holds View visibility constants so layouts can bind them directly; progress starts hidden
     * and the login prompt shown until refreshLoginState decides otherwise.
     */
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableInt loginVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt profileVisibility = new ObservableInt(View.GONE);
    public ObservableInt textLength = new ObservableInt(0);
    /**
     * Starts true, follows login state in refreshLoginState, is cleared by a send click and
     * restored only on the error paths, so it stays false after a successful post.
     */
    public ObservableBoolean sendEnabled = new ObservableBoolean(true);

    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> userScreenName = new ObservableField<>();
    public ObservableField<String> userImageUrl = new ObservableField<>();
    public ObservableField<String> tweetText = new ObservableField<>();

    /**
     * Content view used by showPostedToast after a successful post.
     */
    private final View toastView;
    private InputStream imageStream;
    /**
     * Filled from imageStream on the first send click and reused afterwards, so a retry after a
     * failed post uploads the same bytes without reading the stream again.
     */
    private byte[] cachedImageBytes;

    /**
     * imageStream is read in full on the first send click and attached as the image of the posted
     * tweet.
     */
    public TwitterViewModel(View toastView, InputStream imageStream) {
        this.toastView = toastView;
        this.imageStream = imageStream;
    }

    /**
     * Seeds the text and its length, hides progress and recomputes login state; text must be
     * non-null because its length is taken.
     */
    public void setTweetText(String text) {
        tweetText.set(text);
        textLength.set(text.length());
        progressVisibility.set(View.GONE);
        refreshLoginState();
    }

    /**
     * Logged in means the SDK session manager has a non-null active session.
     */
    private boolean isLoggedIn() {
        return Twitter.getSessionManager().getActiveSession() != null;
    }

    /**
     * Switches profile versus login views and the send button together, then requests the account
     * profile. The fields change only when that request succeeds; a failure is just logged,
     * leaving any earlier name and image values in place.
     */
    public void refreshLoginState() {
        boolean isLoggedIn = isLoggedIn();
        profileVisibility.set(isLoggedIn ? View.VISIBLE : View.GONE);
        loginVisibility.set(isLoggedIn ? View.GONE : View.VISIBLE);
        sendEnabled.set(isLoggedIn);

        if (isLoggedIn) {
            Timber.i("get Twitter User Profile");
            TwitterCore.getInstance().getApiClient().getAccountService().verifyCredentials(false, false).enqueue(new Callback<User>() {
                @Override
                public void success(Result<User> result) {
                    User user = result.data;
                    userName.set(user.name);
                    userScreenName.set(user.screenName);
                    userImageUrl.set(user.profileImageUrl);
                }

                @Override
                public void failure(TwitterException exception) {
                    Timber.e(exception, "verifyCredentials fail");
                }
            });
        }
    }
    /**
     * Binding adapter for the imageUrl attribute; a null or empty URL, as before the profile
     * request succeeds, is skipped and the view keeps its current image.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        Timber.i("get Twitter User Profile image url=%s", url);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(view.getContext()).load(url).into(view);
        }
    }


    /**
     * Disables sending and shows progress before any work, so the bound button is off while a post
     * runs. The image stream is read synchronously on the calling thread; only the
     * upload-then-post chain moves to a new thread.
     */
    public void onSendClicked(View view) {
        sendEnabled.set(false);
        progressVisibility.set(View.VISIBLE);
        Timber.i(tweetText.get());
        try {
            if (cachedImageBytes == null) {
                cachedImageBytes = InputStreamUtil.readBytes(imageStream);
            }
            // Local copy gives the lambda a fixed reference; the chain uploads first, and flatMap
            // feeds the emitted media id into createTweetObservable.
            byte[] imageBytes = cachedImageBytes;
            // Upload the image first, then post the tweet with the returned media id
            Observable.create(emitter -> uploadMedia(imageBytes, emitter), Emitter.BackpressureMode.LATEST)
            .flatMap(mediaId -> createTweetObservable(mediaId))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> onTweetPosted(response), throwable -> onTweetError((Throwable) throwable));
        } catch (Exception e) {
            // Only failures while reading the image or building the chain land here; upload and
            // post errors reach onTweetError, and both paths restore the button and hide progress.
            sendEnabled.set(true);
            progressVisibility.set(View.GONE);
            BugReporter.logThrowable(e);
        }
    }

    /**
     * Sends the bytes as image/jpg and emits the media id string on success or the SDK exception
     * on failure; it emits one value and no completion.
     */
    void uploadMedia(byte[] imageBytes, final Emitter emitter) {
        TwitterCore.getInstance().getApiClient().getMediaService().upload(
                RequestBody.create(MediaType.parse("image/jpg"), imageBytes),
                null,
                null)
                .enqueue(new Callback<Media>() {
                    @Override
                    public void success(Result<Media> result) {
                        Timber.i("media_id_string %s", result.data.mediaIdString);
                        emitter.onNext(result.data.mediaIdString);
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Timber.e(exception, "media upload %s", exception.getMessage());
                        emitter.onError(exception);
                    }
                });
    }

    /**
     * Lets flatMap chain the post after the upload; the id arrives as Object and is cast to String
     * in postTweet.
     */
    Observable createTweetObservable(final Object mediaId) {
        return Observable.create(emitter -> postTweet(mediaId, emitter), Emitter.BackpressureMode.LATEST);
    }

    /**
     * Uses tweetText as it is when the request is built, attaching the uploaded media id; emits
     * true on success.
     */
    void postTweet(Object mediaId, final Emitter emitter) {
        TwitterCore.getInstance().getApiClient().getStatusesService().update(
                tweetText.get(),
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                (String)mediaId)
                .enqueue(new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {
                        emitter.onNext(true);
                    }
                    @Override
                    public void failure(TwitterException exception) {
                        Timber.e(exception, "tweet upload %s", exception.getMessage());
                        emitter.onError(exception);
                    }
                });
    }

    /**
     * Runs on the main thread through observeOn; the response value is unused.
     */
    void onTweetPosted(Object response) {
        showPostedToast();
        progressVisibility.set(View.GONE);
        EventBus.getDefault().post(new TweetSuccessEvent());
    }

    /**
     * Clears progress and re-enables sending so the user can retry, which uploads cachedImageBytes
     * again.
     */
    void onTweetError(Throwable throwable) {
        ShowToast.showMessage("投稿エラー しばらく経ってからやり直してください");
        sendEnabled.set(true);
        progressVisibility.set(View.GONE);
        BugReporter.logThrowable(throwable);
    }

    @SuppressLint("InflateParams")
    private void showPostedToast() {
        try {
            Toast toast = new Toast(MyApplication.getAppContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * Keeps tweetText and textLength in step while typing, without touching login or progress
     * state.
     */
    public TweetTextWatcher tweetTextWatcher = new TweetTextWatcher() {
        @Override
        public void onTweetTextChanged(String text) {
            tweetText.set(text);
            textLength.set(text.length());
        }
    };


}
