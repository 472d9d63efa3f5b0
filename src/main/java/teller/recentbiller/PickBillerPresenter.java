/*
 * Delivers the biller list to the picker view through BillerListObserver, which the screen creates
 * with this presenter and subscribes. The observer hides the loading view on every outcome and
 * passes data on only for a successful reply. Otherwise it shows the server message or the failure
 * text as a long toast.
 */
package teller.recentbiller;

import com.galviza.palmpay.teller.bean.BillerListRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.PickBillerContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the biller picker. The screen starts the request; BillerListObserver delivers it.
 */
public class PickBillerPresenter extends BasePresenter<PickBillerContract.View>
        implements PickBillerContract.Presenter {

    public static class BillerListObserver extends BaseObserver<BillerListRsp> {
        /**
         * The observer is static, so it reaches the view only through this presenter reference.
         */
        public final PickBillerPresenter mPresenter;

        public BillerListObserver(PickBillerPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(BillerListRsp rsp) {
            mPresenter.view.showLoadingView(false);
            if (rsp.isSuccess()) {
                // data is handed on without a null check.
                mPresenter.view.showBillerList(rsp.data);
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
