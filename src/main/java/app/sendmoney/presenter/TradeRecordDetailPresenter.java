/*
 * Loads one trade record's detail by order id, and cancels either a voucher or a money request.
 * Each request goes through the send-money API service on io, with results delivered on the main
 * thread. Both cancel paths feed the same view methods, showCancelOrderResult and showCancelError,
 * so the view cannot tell which cancel produced a result. The two inner observer classes are
 * non-static so they can reach the presenter's view and addDisposable.
 */
package app.sendmoney.presenter;

import android.annotation.SuppressLint;

import com.galviza.palmpay.send_money.bean.ApplyVoucherResp;
import com.galviza.palmpay.send_money.bean.CancelVoucherReq;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;
import com.galviza.palmpay.send_money.contract.TradeRecordDetailContract;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import sendmoney.api.SendMoneyApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TradeRecordDetailPresenter extends BasePresenter<TradeRecordDetailContract.IView> implements TradeRecordDetailContract.IPresenter<TradeRecordDetailContract.IView> {


    /**
     * Used by cancelVoucher; its body matches CancelRequestCallback line for line, so a change to
     * cancel handling belongs in both classes.
     */
    public class CancelVoucherCallback extends BaseObserver<ApplyVoucherResp> {
        @Override
        public void onSuccess(ApplyVoucherResp applyVoucherResp) {
            if (null!=view){
                view.showCancelOrderResult(applyVoucherResp);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Keeps each cancel subscription with the presenter's other disposables, like the
            // anonymous observers elsewhere.
            addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.e(msg);
            if (null!=view){
                view.showCancelError(msg);
            }
        }
    }

    /**
     * Used by cancelRequestMoney; its results and errors go to the same view methods as voucher
     * cancellation.
     */
    public class CancelRequestCallback extends BaseObserver<ApplyVoucherResp> {
        @Override
        public void onSuccess(ApplyVoucherResp applyVoucherResp) {
            if (null!=view){
                view.showCancelOrderResult(applyVoucherResp);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.e(msg);
            if (null!=view){
                view.showCancelError(msg);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void cancelRequestMoney(CancelVoucherReq req) {
        // Each call builds a fresh observer instance, so one observer is never subscribed twice.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.cancelRequestMoney(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelRequestCallback());
    }

    @SuppressLint("CheckResult")
    @Override
    public void cancelVoucher(CancelVoucherReq req) {
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.cancelVoucher(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelVoucherCallback());
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryTradeRecordDetail(String orderId) {
        // The response goes to the view unchanged, and errors go to showQueryError rather than the
        // cancel error method.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.queryRecordOrderDetailV2(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TradeRecordDetailResp>() {
                    @Override
                    public void onSuccess(TradeRecordDetailResp tradeRecordDetailResp) {
                        if (null!=view){
                            view.showTradeRecordDetail(tradeRecordDetailResp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        if (null!=view){
                            view.showQueryError(msg);
                        }
                    }
                });
    }

}
