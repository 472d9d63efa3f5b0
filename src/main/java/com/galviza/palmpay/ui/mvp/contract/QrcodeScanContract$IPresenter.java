/*
 * Declares the requests a QR scan presenter accepts: creating a face-to-face order, analysing an
 * out code, and parsing coupon, member, P2P pre-order and promoter code data, each from a request
 * object or raw scanned strings.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.CreateFaceToFaceOrderV2Req;

public interface QrcodeScanContract$IPresenter<T>
        extends IBasePresenter<T> {

    void CreateFaceToFaceOrderV2(CreateFaceToFaceOrderV2Req req);

    void analysisPalmpayOutCode(AnalysisPalmpayOutCodeReq req);

    /**
     * 优惠券二维码解析
     */
    void parseCouponQrcodeData(String couponCode);

    /**
     * 会员二维码解析
     */
    void parseMemberQrcodeData(String qrCode);

    /**
     * P2P 付款预下单二维码解析
     */
    void parseP2PPreOrderQrcodeData(String qrcodeData);

    /**
     * 解析PromoterBdCode
     */
    void parsePromoterBdCode(
            String promoterCodeData, String qrcodeData);

}
