/*
 * Decides what the merchant entry screen shows. It first checks the application state, then either
 * ends in the init state or starts one follow-up: a local user load, a merchant application query
 * or a supporter application query. The loading view shown at the start stays on through the
 * follow-up; the observer classes FinalStateObserver, MerchantStateObserver and
 * SupporterStateObserver hide it and report to the view through the presenter's view field and
 * addDisposable.
 */
package merchant.apply.presenter;

import android.text.TextUtils;

import com.galviza.palmpartner.merchant.bean.rsp.CheckApplyStateRsp;
import com.galviza.palmpartner.merchant.ui.contract.MerchantEntryContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.remote.RaldaRelApiProvider;
import merchant.api.MerchantApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MerchantEntryPresenter extends BasePresenter<MerchantEntryContract.View>
        implements MerchantEntryContract.Presenter {

    @Override
    public void queryApplicationState() {
        view.showLoadingView(true);
        MerchantApiClient.Holder.instance.apiService
                .checkApplyState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        CheckApplyStateRsp rsp = (CheckApplyStateRsp) response;
                        if (rsp.isSuccess()) {
                            // 如果都没有申请过，返回初始化状态
                            if (TextUtils.isEmpty(rsp.data.agentApprovedStatus)
                                    && TextUtils.isEmpty(rsp.data.merchantApprovedStatus)) {
                                view.showLoadingView(false);
                                view.handleInitState();
                            } else {
                                // The literal comes first, so a null agent status yields false
                                // instead of throwing. Examples: agent "2" with any merchant
                                // status goes to queryFinalState; agent "" with merchant "1" goes
                                // to queryMerchantApplicationState; agent "3" goes to
                                // querySupporterApplicationState whatever the merchant status is.
                                boolean isOnlyAgent = "1".equalsIgnoreCase(rsp.data.agentApprovedStatus)
                                        || "2".equalsIgnoreCase(rsp.data.agentApprovedStatus);
                                if (isOnlyAgent) {
                                    // The loading view is left on here; the follow-up observer
                                    // hides it.
                                    queryFinalState();
                                } else if (TextUtils.isEmpty(rsp.data.agentApprovedStatus)) {
                                    queryMerchantApplicationState();
                                } else {
                                    querySupporterApplicationState();
                                }
                            }
                        } else {
                            view.showLoadingView(false);
                            // A business failure offers a retry with the server message instead of
                            // picking a state.
                            view.showRetryQueryDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String reason) {
                        // Transport or parsing failures show the reason and put the view into the
                        // unknown-error state.
                        ToastUtils.showLong(reason);
                        view.showLoadingView(false);
                        view.handleUnknownError();
                    }
                });
    }

    /**
     * 查询supporter申请状态
     */
    private void querySupporterApplicationState() {
        // SupporterStateObserver hides the loading view and passes the response to the view.
        RaldaRelApiProvider.Holder.INSTANCE.apiService
                .querySupporterApplicationState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupporterStateObserver(this));
    }

    /**
     * 查询商户申请状态
     */
    private void queryMerchantApplicationState() {
        // MerchantStateObserver hides the loading view and passes the response to the view.
        MerchantApiClient.Holder.instance.apiService
                .queryMerchantApplicationState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MerchantStateObserver(this));
    }

    /**
     * 查询最终状态
     */
    private void queryFinalState() {
        // Loads the user from the local repository rather than the network API; FinalStateObserver
        // ends the flow.
        MainApplication.getInstance().getRepository().loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinalStateObserver(this));
    }
}
