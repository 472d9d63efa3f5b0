package com.galviza.palmpay.airtime.network;

import com.galviza.palmpay.airtime.bean.AirtimeBillDetail;
import com.galviza.palmpay.airtime.bean.AirtimeOrderList;
import com.galviza.palmpay.airtime.bean.PageBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit API for airtime orders. The order itself is posted with a raw OkHttp call to
 * /api/cfront/airtime/airtimeOrderAdd; these are the list and the detail of those orders.
 */
public interface IAirtimeService {

    @POST("/api/cfront/airtime/airtimeOrderList")
    Observable<AirtimeOrderList> getAirtimeOrderList(@Body PageBean pageBean);

    /**
     * The agent's view of one order, under the same path family as the other V2 order details.
     */
    @GET("/api/cfront/offline/merchant/queryAirtimeOrderDetail")
    Observable<AirtimeBillDetail> airtimeOrderDetailV2(@Query("orderNo") String orderNo);
}
