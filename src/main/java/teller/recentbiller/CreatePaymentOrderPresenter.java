/*
 * Hands three kinds of reply from the order-creation screen to its view: a biller's payment item,
 * the transaction limits and a customer id check. The screen builds each of the three static
 * observers with this presenter, and each registers its subscription through addDisposable. Each
 * also turns a rejected reply or a failure into a long toast. The presenter declares no methods of
 * its own.
 */
package teller.recentbiller;

import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.teller.bean.CheckCustomerIdRsp;
import com.galviza.palmpay.teller.bean.PaymentItemListRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.CreatePaymentOrderContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for order creation. The screen starts the requests itself; the observers below hand
 * each reply to the view and hide the loading view on every outcome.
 */
public class CreatePaymentOrderPresenter extends BasePresenter<CreatePaymentOrderContract.View>
        implements CreatePaymentOrderContract.Presenter {

    /**
     * The item list is asked for one item id, so the first item is the one to pay.
     */
    public static class PaymentItemListObserver extends BaseObserver<PaymentItemListRsp> {
        /**
         * Reference back to the presenter; its view field is what each callback writes to.
         */
        public final CreatePaymentOrderPresenter mPresenter;

        public PaymentItemListObserver(CreatePaymentOrderPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(PaymentItemListRsp rsp) {
            mPresenter.view.showLoadingView(false);
            // A rejected reply is checked first, so its message is shown even if a list came with
            // it.
            if (!rsp.isSuccess()) {
                ToastUtils.showLong(rsp.getRespMsg());
            } else if (rsp.data != null && !rsp.data.isEmpty()) {
                // Reached only with at least one item, so get(0) cannot run on an empty list; a
                // missing or empty list on success leaves the screen as it was.
                mPresenter.view.updateViewWithPaymentItemBean(rsp.data.get(0));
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

    /**
     * A maximum of 0 or less means no upper limit.
     */
    public static class QueryLimitAmountObserver extends BaseObserver<QueryLimitAmountResp> {
        public final CreatePaymentOrderPresenter mPresenter;

        public QueryLimitAmountObserver(CreatePaymentOrderPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(QueryLimitAmountResp rsp) {
            mPresenter.view.showLoadingView(false);
            // Example: min 100 with max 0 gives the range 100 to Long.MAX_VALUE, while a max of
            // 20000 is kept; a success with null data matches neither branch and shows nothing.
            if (rsp.isSuccess() && rsp.getData() != null) {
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

    public static class CheckCustomerIdObserver extends BaseObserver<CheckCustomerIdRsp> {
        public final CreatePaymentOrderPresenter mPresenter;

        public CheckCustomerIdObserver(CreatePaymentOrderPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(CheckCustomerIdRsp rsp) {
            mPresenter.view.showLoadingView(false);
            if (rsp.isSuccess()) {
                // The check result is handed on without a null check on data.
                mPresenter.view.handleCheckCustomerResult(rsp.data);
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
