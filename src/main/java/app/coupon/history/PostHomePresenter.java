/*
 * Supplies the home screen with the two newest messages and with the shop list. Each call goes
 * straight to the network, with no cache. Results are handled by static nested observers that hold
 * the presenter and call its view. A failure on the message request shows nothing. A failure on
 * the shop list, or a response that is not successful, shows a short toast.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.message.GetMsgReq;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.ui.mvp.contract.PostHomeActivityContract$IPresenter;
import com.galviza.palmpay.ui.mvp.contract.PostHomeActivityContract$IView;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PostHomePresenter extends BasePresenter<PostHomeActivityContract$IView>
        implements PostHomeActivityContract$IPresenter<PostHomeActivityContract$IView> {

    @Override
    public void queryLatestMessage() {

        // Asks for page 1 with a page size of 2, so at most the two newest messages are returned
        // for the view to handle.
        GetMsgReq msgReq = new GetMsgReq();
        msgReq.pageNum = 1;
        msgReq.pageSize = 2;

        ApiClient.Holder.INSTANCE.apiService.getMessages(msgReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LatestMessageObserver(this));
    }

    @Override
    public void queryShopList() {
        ShopApi.Holder.instance.shopService.getShopList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopListObserver(this));
    }

    /**
     * Holds the presenter instead of the view, so it reads the view field when the response
     * arrives and calls whichever view is set at that moment.
     */
    public static class LatestMessageObserver extends BaseObserver<GetMsgRsp> {

        private final PostHomePresenter presenter;

        public LatestMessageObserver(PostHomePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addDisposable(d);
        }

        @Override
        public void onSuccess(GetMsgRsp msgRsp) {
            // A response that is not successful is dropped without a toast, as is a network
            // failure below.
            if (msgRsp.isSuccess()) {
                presenter.view.handleLatestMessage(msgRsp);
            }
        }

        @Override
        public void onFailure(String errMsg) {

        }
    }

    /**
     * Unlike the message observer, this one shows a short toast with the server message when a
     * response is not successful.
     */
    public static class ShopListObserver extends BaseObserver<ShopListBean> {

        private final PostHomePresenter presenter;

        public ShopListObserver(PostHomePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addDisposable(d);
        }

        @Override
        public void onSuccess(ShopListBean bean) {
            if (bean.isSuccess()) {
                presenter.view.queryShopListOk(bean);
            } else {
                ToastUtils.showShort(bean.getRespMsg());
            }
        }

        @Override
        public void onFailure(String errMsg) {
            ToastUtils.showShort(errMsg);
        }
    }

}
