/*
 * Retrofit declarations of the device endpoints. Each is a POST that returns an RxJava Observable;
 * nothing is sent until the Observable is subscribed. The query returns a QueryDeviceRsp, and the
 * delete, activate, deactivate and rename calls return a bare CommonResult. The detail screen's
 * Complete handler subscribes to the rename call on the IO scheduler and observes it on the main
 * thread.
 */
package com.galviza.palmpay.device.business;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.device.bean.ChangeDeviceNameReq;
import com.galviza.palmpay.device.bean.DeviceActionReq;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;

import net.ralmero.annotation.ParamName;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Only the activate and deactivate calls add the Black-Code: yes header; the other three send
 * none.
 */
public interface IApiDeviceService {
    /**
     * 查询设备
     *
     * @param imei 设备号
     */
    @POST("/api/cfront/device/queryDevice")
    Observable<QueryDeviceRsp> queryDevice(@ParamName("imei") @Body String imei);

    /**
     * 删除设备信息
     *
     * @param action DeviceActionReq
     */
    @POST("/api/cfront/device/removeDevice")
    Observable<CommonResult> deleteDevice(@Body DeviceActionReq action);

    /**
     * 激活设备
     *
     * @param action DeviceActionReq
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/device/unSuspendDevice")
    Observable<CommonResult> activateDevice(@Body DeviceActionReq action);

    /**
     * 去激活设备
     *
     * @param action DeviceActionReq
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/device/suspendDevice")
    Observable<CommonResult> deActivateDevice(@Body DeviceActionReq action);

    /**
     * 更改设备名称
     *
     * @param request ChangeDeviceNameReq
     */
    @POST("/api/cfront/device/changeDeviceNickName")
    Observable<CommonResult> changeDeviceNickName(@Body ChangeDeviceNameReq request);


}
