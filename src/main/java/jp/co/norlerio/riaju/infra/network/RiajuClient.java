/*
 * Builds one Retrofit instance over the injected OkHttpClient, with RxJava call adapting and Gson
 * parsing against the server base URL, and exposes typed wrappers over RiajuApi and AdApi.
 * Third-party ad calls read the stored user agent preference on each call; chapter posts turn
 * their int arguments into form strings. fetchUrlAsync fires a plain GET on a background thread.
 */
package jp.co.norlerio.riaju.infra.network;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.common.ThreadUtils;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.domain.model.vo.SimpleResult;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

@Singleton
public class RiajuClient {

    private final OkHttpClient okHttpClient;
    public final RiajuApi riajuApi;
    public final AdApi adApi;

    public RiajuClient(final OkHttpClient okHttpClient) {
        // The same Retrofit creates both interfaces; AdApi's absolute URLs bypass the base URL
        // while RiajuApi paths resolve against it.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .baseUrl(ServerSettings.baseUrl())
                .build();
        this.okHttpClient = okHttpClient;
        riajuApi = retrofit.create(RiajuApi.class);
        adApi = retrofit.create(AdApi.class);
    }

    public Observable<ThirdPartyAd> getTab0Ad() {
        // Read from preferences at each call, so a changed user agent applies on the next request.
        return adApi.getTab0Ad(PrefUtil.getString("user_agent"));
    }

    public Observable<ThirdPartyAd> getTab1Ad() {
        return adApi.getTab1Ad(PrefUtil.getString("user_agent"));
    }

    public Observable<ThirdPartyAd> getTab1SteadyAd() {
        return adApi.getTab1SteadyAd(PrefUtil.getString("user_agent"));
    }

    public Observable<RiajuAd> getTab1RiajuAd() {
        return riajuApi.getTab1RiajuAd();
    }

    public Observable<RiajuTab4Ad> getTab4Ad() {
        return riajuApi.getTab4Ad();
    }

    public Observable<RiajuAd> getTimelineAd() {
        return riajuApi.getTimelineAd();
    }

    /**
     * Runs fetchUrl off the calling thread because execute() blocks.
     */
    public void fetchUrlAsync(final String url) {
        ThreadUtils.runInBackground(() -> fetchUrl(url));
    }

    // Sends a GET request to the url and discards the response body.
    void fetchUrl(final String url) {
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            // Closing the body releases the connection; the status code is not checked, and only
            // IOException is caught.
            okHttpClient.newCall(request).execute().body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Observable<SimpleResult> postInstall() {
        return riajuApi.postInstall("");
    }

    /**
     * chapterId fills chapter[character_id] and chapterNumber fills chapter[number]; e.g. (3, 2)
     * posts "3" and "2".
     */
    public Observable<SimpleResult> postChatStart(final int chapterId, final int chapterNumber) {
        return riajuApi.postChatStart(String.valueOf(chapterId), String.valueOf(chapterNumber));
    }

    public Observable<SimpleResult> postRetry(final int chapterId, final int chapterNumber) {
        return riajuApi.postRetry(String.valueOf(chapterId), String.valueOf(chapterNumber));
    }

    public Observable<SimpleResult> postComplete(final int chapterId, final int chapterNumber) {
        return riajuApi.postComplete(String.valueOf(chapterId), String.valueOf(chapterNumber));
    }

    /**
     * Logs each emitted item as a SimpleResult under its type label and logs errors; completion
     * does nothing.
     */
    class RiajuSubscriber extends Subscriber<Object> {

        private String type;

        public RiajuSubscriber(String type) {
            super();
            this.type = type;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            // Any item that is not a SimpleResult throws ClassCastException here.
            logResult((SimpleResult) o);
        }

        public void logResult(SimpleResult result) {
            // A null item is logged as Null instead of being dereferenced.
            if (result == null) {
                Timber.i("Type=%s Null", type);
            } else {
                Timber.i("Type=%s", type);
                Timber.i("result:%s\ncode:%d", result.result, result.code);
            }
        }
    }
}
