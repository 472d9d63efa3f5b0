/*
 * Fetches the referral list for the given request and passes the whole reply to the view, leaving
 * any success check to the view; a failed call goes to showError instead.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.req.ReferralListReq;
import com.galviza.palmpay.core.bean.rsp.ReferralListRsp;
import com.galviza.palmpay.ui.mvp.contract.InviteeListContract$IView;
import com.galviza.palmpay.ui.mvp.contract.InviteeListContract$IPresenter;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InviteeListPresenter extends BasePresenter<InviteeListContract$IView> implements InviteeListContract$IPresenter {
    @Override
    public void queryInviteeList(ReferralListReq req) {
        ApiClient.getInstance().apiService
                .queryReferralList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        ReferralListRsp rsp = (ReferralListRsp) result;
                        // Both callbacks skip the view once it is detached, so a reply arriving
                        // after the screen has closed is dropped.
                        if (view != null) {
                            view.showInviteeListResp(rsp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) {
                            view.showError(error);
                        }
                    }
                });
    }
}
