/*
 * Serves the payment item picker with three static observers that the screen creates and
 * subscribes: one for the item list, one for removing a favorite and one for adding one. Each
 * hides the loading view on every outcome and registers its subscription through addDisposable.
 * The two favorite observers carry the id of the item they change and end every outcome with
 * refreshPaymentItemList, passing whether the server accepted the change. A rejected reply or a
 * failure also shows a long toast first.
 */
package teller.recentbiller;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.teller.bean.AddFavoriteReq;
import com.galviza.palmpay.teller.bean.PaymentItemListRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.PickPaymentItemContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the payment item picker. The star is flipped on tap; a favorite change the server
 * accepts flips the item's flag to match, any other outcome redraws the list, which puts the star
 * back.
 */
public class PickPaymentItemPresenter extends BasePresenter<PickPaymentItemContract.View>
        implements PickPaymentItemContract.Presenter {

    public static class PaymentItemListSubscriber extends BaseObserver<PaymentItemListRsp> {
        public final PickPaymentItemPresenter mPresenter;

        public PaymentItemListSubscriber(PickPaymentItemPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(PaymentItemListRsp rsp) {
            mPresenter.view.showLoadingView(false);
            if (rsp.isSuccess()) {
                // data is passed without a null check; a rejected reply only shows a toast.
                mPresenter.view.showPaymentItemList(rsp.data);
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

    public static class DelFavoriteSubscriber extends BaseObserver<CommonResult> {
        public final PickPaymentItemPresenter mPresenter;
        /**
         * Kept from construction so the callback can tell the view which row to update.
         */
        public final String paymentItemId;

        public DelFavoriteSubscriber(PickPaymentItemPresenter presenter, String paymentItemId) {
            this.mPresenter = presenter;
            this.paymentItemId = paymentItemId;
        }

        @Override
        public void onSuccess(CommonResult rsp) {
            mPresenter.view.showLoadingView(false);
            // The toast comes first, then the refresh runs on both branches with the accepted
            // flag.
            if (!rsp.isSuccess()) {
                ToastUtils.showLong(rsp.getRespMsg());
            }
            mPresenter.view.refreshPaymentItemList(rsp.isSuccess(), paymentItemId);
        }

        @Override
        public void onSubscribe(Disposable d) {
            mPresenter.addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            mPresenter.view.showLoadingView(false);
            ToastUtils.showLong(msg);
            // A transport failure is reported as not accepted, so the view gets false for this
            // item.
            mPresenter.view.refreshPaymentItemList(false, paymentItemId);
        }
    }

    public static class AddFavoriteSubscriber extends BaseObserver<CommonResult> {
        public final PickPaymentItemPresenter mPresenter;
        /**
         * The whole request is kept, though only its paymentItemId is read here.
         */
        public final AddFavoriteReq req;

        public AddFavoriteSubscriber(PickPaymentItemPresenter presenter, AddFavoriteReq req) {
            this.mPresenter = presenter;
            this.req = req;
        }

        @Override
        public void onSuccess(CommonResult rsp) {
            mPresenter.view.showLoadingView(false);
            if (!rsp.isSuccess()) {
                ToastUtils.showLong(rsp.getRespMsg());
            }
            // Example: an accepted add passes true and the item id; a rejected add shows a toast
            // and then passes false for the same id.
            mPresenter.view.refreshPaymentItemList(rsp.isSuccess(), req.paymentItemId);
        }

        @Override
        public void onSubscribe(Disposable d) {
            mPresenter.addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            mPresenter.view.showLoadingView(false);
            ToastUtils.showLong(msg);
            mPresenter.view.refreshPaymentItemList(false, req.paymentItemId);
        }
    }
}
