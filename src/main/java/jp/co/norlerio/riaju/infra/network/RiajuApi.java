/*
 * Declares the app server's Retrofit endpoints, with paths resolved against the base URL: three
 * GETs for in-house ad data and four POSTs for installation and chapter progress, each returned as
 * an Observable.
 */
package jp.co.norlerio.riaju.infra.network;

import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.domain.model.vo.SimpleResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface RiajuApi {
    @GET("api/app_data/ad/2/2")
    Observable<RiajuAd> getTab1RiajuAd();

    @GET("api/app_data/other_ad/2/2")
    Observable<RiajuTab4Ad> getTab4Ad();

    @GET("api/app_data/timeline_ad")
    Observable<RiajuAd> getTimelineAd();

    /**
     * RiajuClient's postInstall passes an empty string here.
     */
    @POST("api/installation")
    Observable<SimpleResult> postInstall(@Body String dummy);

    /**
     * Sends the two values as a form-encoded body under bracketed keys such as
     * chapter[character_id], both as strings.
     */
    @FormUrlEncoded
    @POST("api/chapters/start")
    Observable<SimpleResult> postChatStart(@Field("chapter[character_id]") String characterId, @Field("chapter[number]") String chapterNumber);

    @FormUrlEncoded
    @POST("api/chapters/again")
    Observable<SimpleResult> postRetry(@Field("chapter[character_id]") String characterId, @Field("chapter[number]") String chapterNumber);

    @FormUrlEncoded
    @POST("api/chapters/clear")
    Observable<SimpleResult> postComplete(@Field("chapter[character_id]") String characterId, @Field("chapter[number]") String chapterNumber);
}
