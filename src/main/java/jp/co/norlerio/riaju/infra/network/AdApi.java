/*
 * Declares Retrofit endpoints that fetch native ad payloads as ThirdPartyAd, one per frame id,
 * each sending the caller's string as the User-Agent header.
 */
package jp.co.norlerio.riaju.infra.network;

import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface AdApi {

    /**
     * A full URL in the annotation overrides the Retrofit base URL, so these calls reach the ad
     * host rather than the app server.
     */
    @GET("http://sh.zucks.net/opt/native/api/v1?frameid=TAB0_FRAME_ID")
    Observable<ThirdPartyAd> getTab0Ad(@Header("User-Agent") String ua);

    @GET("http://sh.zucks.net/opt/native/api/v1?frameid=TAB1_FRAME_ID")
    Observable<ThirdPartyAd> getTab1Ad(@Header("User-Agent") String ua);

    @GET("http://sh.zucks.net/opt/native/api/v1?frameid=TAB1_STEADY_FRAME_ID")
    Observable<ThirdPartyAd> getTab1SteadyAd(@Header("User-Agent") String ua);

}
