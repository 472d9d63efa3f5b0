/*
 * Declares the callbacks a QR scan screen receives: one result method for each parse kind, a
 * loading toggle, and an error message when decoding fails.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.galviza.palmpay.core.bean.rsp.AnalysisPalmpayOutCodeRsp;
import com.galviza.palmpay.core.bean.rsp.MemberQRCodeScanResp;
import com.galviza.palmpay.core.bean.rsp.ParsePromoterBdCodeRsp;

public interface QrcodeScanContract$IView extends IBaseView {

    void showAnalysisPalmpayOutCode(AnalysisPalmpayOutCodeRsp rsp);

    /**
     * The scanned data string comes back alongside the coupon analysis result.
     */
    void showCouponQrcodeData(AnalysisCouponQrCodeRsp rsp, String qrcodeData);

    void showLoadingView(boolean show);

    void showMemberQrcodeData(MemberQRCodeScanResp memberQrcodeScanResp);

    void showP2PPreOrderQrcodeData(P2PQrcodeScanResp p2PQrcodeScanResp);

    /**
     * Takes the same response type as the pre-order callback, so the two cases are told apart only
     * by which method is called.
     */
    void showP2PRealTimeQrcodeData(P2PQrcodeScanResp p2PQrcodeScanResp);

    /**
     * 解码失败的处理
     */
    void showQrcodeDataError(String msg);

    /**
     * 展示解析PromoterBdCode
     *
     * @param rsp 解析的归属码结果
     * @param qr  二维码内容
     */
    void handleParsePromoterCodeRsp(
            ParsePromoterBdCodeRsp rsp, String qr, String promoterCode);


}
