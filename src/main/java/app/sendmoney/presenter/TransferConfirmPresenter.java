/*
 * Starts the network requests of the transfer confirmation step: six calls that each create a
 * different kind of transfer order, plus a payment preview query. Each request runs on the RxJava
 * io scheduler and is observed on the Android main thread, so its observer can call the view
 * directly. Every order call feeds its result, through its own observer class, to the same
 * showTransferOrder and showTransferOrderError view methods, while the preview goes to
 * showPreviewPayInfo. The observers share the presenter's inherited view field and its
 * addDisposable method.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.send_money.bean.RequestPayReq;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMMOReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.bean.SendMobileWalletReq;
import com.galviza.palmpay.send_money.bean.SendQrcodeReq;
import com.galviza.palmpay.send_money.contract.TransferConfirmContract;

import app.merchant.api.ApiClient;
import payment.presenter.SelectPaymentPresenter;
import sendmoney.api.SendMoneyApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The view type is fixed to TransferConfirmContract.IView by both the SelectPaymentPresenter
 * parent and the contract interface.
 */
public class TransferConfirmPresenter extends SelectPaymentPresenter<TransferConfirmContract.IView> implements TransferConfirmContract.IPresenter<TransferConfirmContract.IView> {
    public TransferConfirmPresenter() {
    }

    @Override
    public void generateQrcodeOrder(SendQrcodeReq req) {
        // The order services come from SendMoneyApi, whereas the preview query uses the ApiClient
        // service.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateTransferOrderByQrcode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeOrderObserver(this));
    }

    @Override
    public void generateRequestPayOrder(RequestPayReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateRequestPayOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestPayOrderObserver(this));
    }

    @Override
    public void generateSendBankOrder(SendBankReq req) {
        // Repeated calls each subscribe anew, so the view may receive one showTransferOrder call
        // per request.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendBankOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendBankOrderObserver(this));
    }

    @Override
    public void generateSendMMOOrder(SendMMOReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMMOOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMMOOrderObserver(this));
    }

    @Override
    public void generateSendMobileOrder(SendMobileReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMobileOrderObserver(this));
    }

    @Override
    public void generateSendMobileWalletOrder(SendMobileWalletReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileWalletOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMobileWalletOrderObserver(this));
    }

    @Override
    public void queryPreviewPayInfo(PreviewPayInfoReq req) {
        // Its reply reaches showPreviewPayInfo or showPreviewPayInfoError, kept apart from the
        // order callbacks.
        ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoObserver(this));
    }
}
