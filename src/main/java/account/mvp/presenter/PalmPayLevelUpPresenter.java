/*
 * Drives the BVN level-up screen. verifyBvn submits the BVN with a withdrawal card;
 * VerifyBvnObserver then refetches the user on success, and UserUpdateObserver shows the result.
 * sendSms requests a BVN SMS, and SendBvnSmsObserver passes its transaction reference to the view.
 * loadBankList fills the bank list. Each request runs on the io scheduler and reports back on the
 * main thread.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.ui.mvp.contract.PalmPayLevelUpContract;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;

import app.base.ActivityApiObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PalmPayLevelUpPresenter extends BasePresenter<PalmPayLevelUpContract.View>
        implements PalmPayLevelUpContract.Presenter {

    @Override
    public void verifyBvn(BvnAddWithdrawCardReq req) {
        view.showLoading(true);
        ApiClient.Holder.INSTANCE.apiService.bvnAddWithdrawCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyBvnObserver(this));
    }

    @Override
    public void updateUser() {
        // Unlike verifyBvn, this does not turn loading on, yet UserUpdateObserver still turns it
        // off and shows a result when the refetch ends.
        StringBuilderUtils.fetchUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserUpdateObserver(this, disposables));
    }

    @Override
    public void loadBankList() {
        QueryBankListReq req = new QueryBankListReq(2);
        ApiClient.Holder.INSTANCE
                .apiService
                .queryBankList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityApiObserver<QueryBankListRsp>(getDisposables()) {

                    // Only the response's data list is passed on, and the view is cast to the
                    // contract's View type first.
                    @Override
                    public void onSuccess(QueryBankListRsp queryBankListRsp) {
                        ((PalmPayLevelUpContract.View)view).updateBankList(queryBankListRsp.data);
                    }

                    @Override
                    public boolean onError2(String errCode, String errorMsg) {
                        // The error branch leaves the view alone, so the bank list stays as it
                        // was.
                        return false;
                    }
                });
    }

    @Override
    public void sendSms(String bvnNumber) {
        // No loading indicator is shown for the SMS request. SendBvnSmsObserver re-enables the
        // send button when the request fails or the reference is unusable.
        BvnSmsReq req = new BvnSmsReq();
        req.bvn = bvnNumber;
        ApiClient.Holder.INSTANCE.apiService.bvnSendSms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendBvnSmsObserver(this, disposables));
    }
}
