/*
 * Resolves scanned QR codes through the server for the scan screen. Each of its six public methods
 * sends one API request on the io scheduler and observes on the main thread. Each observer first
 * passes its subscription to addDisposable, then forwards the reply to the view if one is
 * attached. The coupon and promoter parses show a loading view before the request, and their
 * observers hide it and toast failures; the other flows log failures and report them through
 * showQrcodeDataError.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.CreateFaceToFaceOrderV2Req;
import com.galviza.palmpay.core.bean.rsp.MemberQRCodeScanResp;
import com.galviza.palmpay.ui.mvp.contract.QrcodeScanContract$IView;
import com.galviza.palmpay.ui.mvp.contract.QrcodeScanContract$IPresenter;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QrcodeScanPresenter extends BasePresenter<QrcodeScanContract$IView>
        implements QrcodeScanContract$IPresenter<QrcodeScanContract$IView> {
    @Override
    public void CreateFaceToFaceOrderV2(CreateFaceToFaceOrderV2Req req) {
        // The reply type is the same P2PQrcodeScanResp as in the pre-order scan, but here it goes
        // to showP2PRealTimeQrcodeData.
        ApiClient.Holder.INSTANCE.apiService
                .createFaceToFaceOrderV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<P2PQrcodeScanResp>() {
                    @Override
                    public void onSuccess(P2PQrcodeScanResp rsp) {
                        if (view != null) {
                            view.showP2PRealTimeQrcodeData(rsp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtils.e(message);
                        if (view != null) {
                            view.showQrcodeDataError(message);
                        }
                    }
                });
    }

    @Override
    public void analysisPalmpayOutCode(AnalysisPalmpayOutCodeReq req) {
        ApiClient.Holder.INSTANCE.apiService
                .analysisPalmpayOutCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnalysisPalmpayOutCodeObserver(this));
    }

    @Override
    public void parseCouponQrcodeData(String qrcode) {
        // Requires an attached view, because it is called without the null check the observers
        // use. CouponQrcodeObserver hides it again on both outcomes.
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService
                .analysisCouponQrCode(qrcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponQrcodeObserver(this,qrcode));
    }

    @Override
    public void parseMemberQrcodeData(String qrcodeData) {
        // The raw QR text is sent as is, without a request object.
        ApiClient.Holder.INSTANCE.apiService
                .analysisMemberQrCode(qrcodeData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberQRCodeScanResp>() {
                    @Override
                    public void onSuccess(MemberQRCodeScanResp rsp) {
                        if (view != null) {
                            view.showMemberQrcodeData(rsp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtils.e(message);
                        if (view != null) {
                            view.showQrcodeDataError(message);
                        }
                    }
                });
    }

    @Override
    public void parseP2PPreOrderQrcodeData(String qrcodeData) {
        ApiClient.Holder.INSTANCE.apiService
                .scanCode(qrcodeData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new P2pPreOrderObserver(this));

    }

    @Override
    public void parsePromoterBdCode(String qrcode, String type) {
        // Also called without a null check, so a view must be attached.
        view.showLoadingView(true);
        // Maps the caller's type to the flag sent to the server. Only "2" becomes "1"; any other
        // value, null included, becomes "0". For example, type "2" sends "1" and type "1" sends
        // "0".
        String typeFlag = "2".equals(type) ? "1" : "0";

        ApiClient.Holder.INSTANCE.apiService
                .parsePromoterBdCode(qrcode,typeFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoterBdCodeObserver(this,qrcode,type));
    }
}
