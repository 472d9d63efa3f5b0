/*
 * Gives access to the ad server's Retrofit Service. getService creates a new Service from
 * AdRetrofitClient's current Retrofit on every call, so a changed base URL or "wallet.server"
 * property applies from the next call on.
 */
package com.galviza.adsdk.data.network;

import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.bean.resp.AdCommonResult;
import com.galviza.adsdk.data.bean.resp.AdSlotData;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The ad server's endpoint. A request carries its signature in Authorization.
 */
public class AdApi {

    public interface Service {
        /**
         * The path is resolved against the client's base URL. The AdReq body is written by the
         * Gson converter, and the RxJava2 adapter sends the request only when the Observable is
         * subscribed.
         */
        @POST("ad/api/v1/slot/ads")
        Observable<AdCommonResult<AdSlotData>> getAdData(@Header("Authorization") String authorization,
                                                         @Body AdReq req);
    }

    private static final AdApi INSTANCE = new AdApi();

    public static AdApi getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        return AdRetrofitClient.getInstance().getRetrofit().create(Service.class);
    }
}
