/*
 * Declares the analytics server's three POST endpoints (install, v1 events and v2 events) as a
 * Retrofit interface. The single AnalysisApi instance turns them into a callable service through
 * the shared Retrofit client.
 */
package com.galviza.analysis.data.network;

import com.galviza.analysis.data.bean.req.AnalysisReq;
import com.galviza.analysis.data.bean.resp.AnalysisCommonResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The analytics server's endpoints. Every request carries the signature of its fields and the
 * bearer token.
 */
public class AnalysisApi {

    /**
     * Every method takes the Signature and Authorization header values from the caller along with
     * the AnalysisReq body. The returned Observable emits the server's AnalysisCommonResult, whose
     * respCode the caller checks.
     */
    public interface Service {
        @POST("analysis/api/v1/install")
        Observable<AnalysisCommonResult> sendInstallInfo(@Header("Signature") String signature,
                                                         @Header("Authorization") String authorization,
                                                         @Body AnalysisReq req);

        @POST("analysis/api/v1/events")
        Observable<AnalysisCommonResult> sendData(@Header("Signature") String signature,
                                                  @Header("Authorization") String authorization,
                                                  @Body AnalysisReq req);

        @POST("analysis/api/v2/events")
        Observable<AnalysisCommonResult> sendDataNew(@Header("Signature") String signature,
                                                     @Header("Authorization") String authorization,
                                                     @Body AnalysisReq req);
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AnalysisApi INSTANCE = new AnalysisApi();

    public static AnalysisApi getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        // Each call asks Retrofit for a new proxy from the shared client; a caller can keep the
        // result instead of calling this again.
        return AnalysisRetrofitClient.getInstance().getRetrofit().create(Service.class);
    }
}
