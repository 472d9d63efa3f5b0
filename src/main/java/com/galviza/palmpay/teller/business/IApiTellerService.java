/*
 * Declares the teller endpoints as a Retrofit interface, where each method returns an RxJava
 * Observable that runs the HTTP call when subscribed. GET methods send their arguments as query
 * parameters and POST methods send a request object as the body. Because every path starts with a
 * slash, Retrofit keeps only the host of the configured base URL and drops any path segment it
 * has. Callers such as the betting detail screen subscribe on an IO scheduler and observe on the
 * main thread.
 */
package com.galviza.palmpay.teller.business;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.teller.bean.AddFavoriteReq;
import com.galviza.palmpay.teller.bean.BillerListRsp;
import com.galviza.palmpay.teller.bean.CheckCustomerIdReq;
import com.galviza.palmpay.teller.bean.CheckCustomerIdRsp;
import com.galviza.palmpay.teller.bean.CreateTellerOrderReq;
import com.galviza.palmpay.teller.bean.CreateTellerOrderRsp;
import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.GetFavoriteListReq;
import com.galviza.palmpay.teller.bean.GetFavoriteListRsp;
import com.galviza.palmpay.teller.bean.HistoryOrderReq;
import com.galviza.palmpay.teller.bean.HistoryOrderRsp;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.bean.PaymentItemListReq;
import com.galviza.palmpay.teller.bean.PaymentItemListRsp;
import com.galviza.palmpay.teller.bean.QueryBundleGroupRsp;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListReq;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;
import com.galviza.palmpay.teller.bean.RecentListReq;
import com.galviza.palmpay.teller.bean.RecentListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IApiTellerService {

    @POST("/api/cfront/quickteller/favoriteList")
    Observable<GetFavoriteListRsp> getTvFavoriteList(@Body GetFavoriteListReq req);

    /**
     * getBillerList and the method below call the same path with the same categoryId query. They
     * differ only in the response class the body is converted into, so the caller picks the shape
     * it expects.
     */
    @GET("/api/cfront/quickteller/queryFistClass")
    Observable<BillerListRsp> getBillerList(@Query("categoryId") String categoryId);
    @GET("/api/cfront/quickteller/queryFistClass")
    Observable<QueryBundleTypeListRsp> getBundleBillerList(@Query("categoryId") String categoryId);

    @POST("/api/cfront/quickteller/querySecondClass")
    Observable<PaymentItemListRsp> getPaymentItemList(@Body PaymentItemListReq req);

    /**
     * This method and queryBundleTypeList send the same request type to sibling paths. One returns
     * grouped bundles and the other returns the flat BundleType list.
     */
    @POST("/api/cfront/quickteller/bundle/group")
    Observable<QueryBundleGroupRsp> queryBundleGroup(@Body QueryBundleTypeListReq req);

    @POST("/api/cfront/quickteller/bundle")
    Observable<QueryBundleTypeListRsp> queryBundleTypeList(@Body QueryBundleTypeListReq req);

    @POST("/api/cfront/quickteller/validation")
    Observable<CheckCustomerIdRsp> checkCustomerId(@Body CheckCustomerIdReq req);

    @POST("/api/cfront/quickteller/addOrder")
    Observable<CreateTellerOrderRsp> addQuickTellerOrder(@Body CreateTellerOrderReq req);

    @POST("/api/cfront/quickteller/queryAllList")
    Observable<HistoryOrderRsp> getHistoryOrderList(@Body HistoryOrderReq historyOrderReq);

    @POST("/api/cfront/quickteller/recentList")
    Observable<RecentListRsp> getRecentTellerList(@Body RecentListReq req);

    /**
     * Both order-detail calls take orderNo as a query parameter and parse into OrderDetailRsp, but
     * they hit different paths. The betting detail screen uses this first one.
     */
    @GET("/api/cfront/quickteller/orderDetail")
    Observable<OrderDetailRsp> getOrderDetail(@Query("orderNo") String orderNo);

    @GET("/api/cfront/offline/merchant/queryUtilitybillsOrderDetail")
    Observable<OrderDetailRsp> getOrderDetailV2(@Query("orderNo") String orderNo);

    /**
     * Adding and removing favourites return only the base CommonResult, so a caller gets success
     * and message fields and no payload.
     */
    @POST("/api/cfront/quickteller/addFavorite")
    Observable<CommonResult> addFavorite(@Body AddFavoriteReq req);

    @POST("/api/cfront/quickteller/delFavorite")
    Observable<CommonResult> delFavorite(@Body DelFavoriteReq req);
}
