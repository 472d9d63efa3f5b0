/*
 * Declares the Retrofit endpoints for a promoter's shop management: creating, updating, listing
 * and closing shops, managing staff and their permissions, binding and unbinding QR codes and POS
 * devices, looking up regions by country, and fetching performance statistics. Each method returns
 * an RxJava Observable that does nothing until subscribed. The activities here subscribe on
 * Schedulers.io() and observe on the Android main thread. Write operations answer with
 * CommonResult, while queries return their own response types. Every path starts with a slash, so
 * Retrofit resolves it from the host root of the configured base URL.
 */
package com.galviza.palmpromoter.shop.network;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.core.bean.rsp.GetStaffAuthRsp;
import com.galviza.palmpromoter.shop.bean.AuthSetReq;
import com.galviza.palmpromoter.shop.bean.BoundQrcodeListResp;
import com.galviza.palmpromoter.shop.bean.GetShopRsp;
import com.galviza.palmpromoter.shop.bean.GetStaffInfoRsp;
import com.galviza.palmpromoter.shop.bean.OpenShopAuthRsp;
import com.galviza.palmpromoter.shop.bean.QueryPerformenceReq;
import com.galviza.palmpromoter.shop.bean.QueryPerformenceRsp;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.galviza.palmpromoter.shop.bean.StaffListBean;
import com.galviza.palmpromoter.shop.bean.VarifyStaffInfoRsp;
import com.galviza.palmpromoter.shop.bean.req.AddShopReq;
import com.galviza.palmpromoter.shop.bean.req.AddStaffReq;
import com.galviza.palmpromoter.shop.bean.req.BoundMultiPosReq;
import com.galviza.palmpromoter.shop.bean.req.BoundMultiQrcodeReq;
import com.galviza.palmpromoter.shop.bean.req.BoundPosListReq;
import com.galviza.palmpromoter.shop.bean.req.BoundQrcodeListReq;
import com.galviza.palmpromoter.shop.bean.req.ChangeQrcodeBoundReq;
import com.galviza.palmpromoter.shop.bean.req.SetupManagerReq;
import com.galviza.palmpromoter.shop.bean.req.UnboundQrcodeReq;
import com.galviza.palmpromoter.shop.bean.req.UpDateStaffReq;
import com.galviza.palmpromoter.shop.bean.req.UpdataShopReq;
import com.galviza.palmpromoter.shop.bean.req.VarifyStaffInfoReq;
import com.galviza.palmpromoter.shop.bean.rsp.BoundPosListRsp;

import net.ralmero.annotation.ParamName;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation. The interface holds no state, so one instance can be
 * shared by every screen that reaches it through ShopApi.
 */
public interface IShopService {

    /**
     * Region lookup keyed only by the country query parameter. CreateNewShopAvtivity passes
     * MainApplication.getCountryLocale() here and caches the response under a key built from that
     * same locale, so each country keeps its own cached list.
     */
    @GET("/api/cfront/basic-data/queryAllByCountry")
    Observable<CountryRegionList> getCountryRegionList(@Query("country") String country);

    /**
     * 校验员工信息
     */
    @POST("/api/cfront/promoter/agentShop/varifyStatffInfo")
    Observable<VarifyStaffInfoRsp> varifyStatffInfo(@Body VarifyStaffInfoReq req);

    /**
     * 创建店铺
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/promoter/agentShop/addShop")
    Observable<CommonResult> addShop(@Body AddShopReq rep);

    /**
     * Takes the same JSON headers as addShop, so the request body is serialized as JSON and a JSON
     * reply is expected. The changed fields travel in UpdataShopReq rather than as query
     * parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/promoter/agentShop/updateShop")
    Observable<CommonResult> updateShop(@Body UpdataShopReq rep);

    /**
     * 获取店铺列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/promoter/agentShop/getShopList")
    Observable<ShopListBean> getShopList();


    /**
     * 查询店铺信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/api/cfront/promoter/agentShop/getShopById")
    Observable<GetShopRsp> getShopById(@Query("shopId") String shopId);

    /**
     * 关闭店铺
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/api/cfront/promoter/agentShop/closeShop")
    Observable<CommonResult> closeShop(@Query("shopId") String shopId);


    /**
     * Takes no parameters. Whatever the server decides about opening shop authorization comes back
     * only inside OpenShopAuthRsp.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/cfront/promoter/agentShop/openAuth")
    Observable<OpenShopAuthRsp> openShopAuth();

    /**
     * 员工列表
     */
    @POST("/api/cfront/promoter/agentShop/getStaffList")
    Observable<StaffListBean> getStaffList();


    /**
     * 根据id获取员工信息
     */
    @GET("/api/cfront/promoter/agentShop/getStaffById")
    Observable<GetStaffInfoRsp> getStaffById(@Query("staffId") String staffId);

    /**
     * 禁用员工
     */
    @GET("/api/cfront/promoter/agentShop/closeStaff")
    Observable<CommonResult> closeStaff(@Query("staffId") String staffId);

    /**
     * Looks up permissions by memberId, not staffId. AuthorizationActivity calls this with the
     * MEMBER_ID from its intent and rebuilds its switch list from the returned data.
     */
    @GET("/api/cfront/promoter/agentShop/getPermissionList")
    Observable<GetStaffAuthRsp> getAuthList(@Query("memberId") String memberId);

    /**
     * Accepts a list, so several permission changes could go in one request. AuthorizationActivity
     * always sends a one-element list, with one AuthSetReq per toggled switch.
     */
    @POST("/api/cfront/promoter/agentShop/setPermission")
    Observable<CommonResult> authSet(@Body List<AuthSetReq> list);

    /**
     * 保存员工信息
     */
    @POST("/api/cfront/promoter/agentShop/addStaff")
    Observable<CommonResult> addStaff(@Body AddStaffReq req);

    /**
     * 保存员工信息
     */
    @POST("/api/cfront/promoter/agentShop/updateStaff")
    Observable<CommonResult> updateStaff(@Body UpDateStaffReq req);

    /**
     * 获取绑定的二维码列表
     */
    @POST("/api/cfront/promoter/agentShop/codeList")
    Observable<BoundQrcodeListResp> getBoundQrcodeList(@Body BoundQrcodeListReq req);

    /**
     * 解绑二维码
     */
    @POST("/api/cfront/promoter/agentShop/codeUnBind")
    Observable<CommonResult> unboundQrcode(@Body UnboundQrcodeReq req);

    /**
     * 设置为管理员
     */
    @POST("/api/cfront/promoter/agentShop/setUpManager")
    Observable<CommonResult> setupManger(@Body SetupManagerReq req);


    /**
     * 取消管理员
     */
    @GET("/api/cfront/promoter/agentShop/remManager")
    Observable<CommonResult> remManger(@Query("memberId") String memberId);


    /**
     * 绑定多个二维码
     */
    @POST("/api/cfront/promoter/agentShop/codeBind")
    Observable<CommonResult> boundMultiQrcode(@Body BoundMultiQrcodeReq req);

    /**
     * 查询绑定的POS机列表
     */
    @POST("/api/cfront/promoter/agentShop/posList")
    Observable<BoundPosListRsp> getBoundPosList(@Body BoundPosListReq req);


    /**
     * 绑定多个POS机
     */
    @POST("/api/cfront/promoter/agentShop/posBind")
    Observable<CommonResult> boundMultiPos(@Body BoundMultiPosReq req);


    /**
     * 解绑POS机
     */
    @POST("/api/cfront/promoter/agentShop/posUnBind")
    Observable<CommonResult> unboundPos(@ParamName("posSn") @Body String posSn);

    /**
     * 更换二维码或固码绑定的网点
     */
    @POST("/api/cfront/promoter/agentShop/codeChange")
    Observable<CommonResult> changeQrcodeBoundShop(@Body ChangeQrcodeBoundReq req);

    /**
     * 更换POS机绑定的网点
     */
    @POST("/api/cfront/promoter/agentShop/posChange")
    Observable<CommonResult> changePosBoundShop(@Body ChangeQrcodeBoundReq req);
    /**
     * 代理商查询绩效统计
     */
    @POST("/api/cfront/promoter/agentShop/flowStatistics")
    Observable<QueryPerformenceRsp> flowStatistics(@Body QueryPerformenceReq body);
}
