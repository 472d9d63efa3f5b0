/*
 * Sends a payment preview request and handles the limit and order-creation replies for the confirm
 * screen. queryPreviewInfo builds its own observer, while QueryLimitObserver and
 * SubmitOrderObserver are static classes that the screen creates with this presenter and
 * subscribes itself. Every path writes to the inherited view field and registers its subscription
 * through addDisposable. The loading view is hidden on each reply or failure, and a rejected reply
 * or a transport failure is shown as a long toast instead of reaching the view.
 */
package teller.recentbiller;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.teller.bean.CreateTellerOrderRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.ConfirmPaymentOrderContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import payment.presenter.SelectPaymentPresenter;

/**
 * Presenter for the bill payment preview. Payment-method selection is inherited from
 * SelectPaymentPresenter; the screen starts the limit query and the order, and the observers below
 * hand their replies back.
 */
public class ConfirmPaymentOrderPresenter extends SelectPaymentPresenter<ConfirmPaymentOrderContract.View>
        implements ConfirmPaymentOrderContract.Presenter {

    @Override
    public void queryPreviewInfo(PreviewPayInfoReq req) {
        // The spinner goes up before the request, and both onSuccess and onFailure take it down,
        // so no outcome leaves it showing.
        view.showLoadingView(true);
        // The call runs on an io thread and its reply is observed on the main thread, where the
        // view calls and toasts below have to run.
        ApiClient.getInstance().apiService.queryNewPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PreviewPayInfoResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to the inherited addDisposable along with the other subscriptions
                        // this presenter starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PreviewPayInfoResp rsp) {
                        view.showLoadingView(false);
                        // A reply with isSuccess false still arrives in onSuccess, so its server
                        // message is toasted here rather than going through onFailure.
                        if (rsp.isSuccess()) {
                            // The preview is matched to the account type it was asked for.
                            view.updatePreviewInfo(req.payerAccountType, rsp.getData());
                        } else {
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    /**
     * A maximum of 0 or less means no upper limit.
     */
    public static class QueryLimitObserver extends BaseObserver<QueryLimitAmountResp> {
        /**
         * The presenter whose view receives the result; the observer is static, so it reaches the
         * view only through this reference.
         */
        public final ConfirmPaymentOrderPresenter mPresenter;

        public QueryLimitObserver(ConfirmPaymentOrderPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(QueryLimitAmountResp rsp) {
            mPresenter.view.showLoadingView(false);
            // A successful reply with null data matches neither branch, so it only hides the
            // loading view, with no toast and no limit call.
            if (rsp.isSuccess() && rsp.getData() != null) {
                // Example: a max of 0 is passed as Long.MAX_VALUE, while 50000 is passed as is; a
                // negative max is treated like 0.
                long max = rsp.getData().getMaxAmount();
                mPresenter.view.handleTransactionLimit(rsp.getData().getMinAmount(),
                        max > 0 ? max : Long.MAX_VALUE);
            } else if (!rsp.isSuccess()) {
                ToastUtils.showLong(rsp.getRespMsg());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            mPresenter.addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            mPresenter.view.showLoadingView(false);
            ToastUtils.showLong(msg);
        }
    }

    public static class SubmitOrderObserver extends BaseObserver<CreateTellerOrderRsp> {
        public final ConfirmPaymentOrderPresenter mPresenter;

        public SubmitOrderObserver(ConfirmPaymentOrderPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(CreateTellerOrderRsp rsp) {
            mPresenter.view.showLoadingView(false);
            if (rsp.isSuccess()) {
                // data is passed on as received, without a null check.
                mPresenter.view.handleCreateTellerOrderResult(rsp.data);
            } else {
                ToastUtils.showLong(rsp.getRespMsg());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            mPresenter.addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            mPresenter.view.showLoadingView(false);
            ToastUtils.showLong(msg);
        }
    }
}
