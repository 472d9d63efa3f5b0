/*
 * Presenter for the home screen: each query sends one request off the main thread, delivers the
 * reply on the main thread and registers the subscription with addDisposable. Replies reach the
 * view through the observer classes of this package or through anonymous observers here. Opening a
 * balance account depends on earlier calls: queryAccountInfo must have filled balanceAccountInfo
 * and queryFunctionPermission must have filled the menu permission cache, otherwise
 * queryOpenAccount only reports a result to the view. Unread-message queries are throttled through
 * a timestamp shared by every instance.
 */
package app.coupon.history;

import android.text.TextUtils;
import android.util.Log;

import app.util.StringBuilderUtils;
import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.shop.network.ShopApi;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.QueryAgentTransactionCountRsp;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionReq;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionRsp;
import com.galviza.palmpay.core.bean.message.GetMsgReq;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.req.QueryAgentTransactionCountReq;
import com.galviza.palmpay.core.bean.req.UnReadMsgCntReq;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.ui.mvp.contract.HomeActivityContract$IView;
import com.galviza.palmpay.ui.mvp.contract.HomeActivityContract$IPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class HomePresenter extends BasePresenter<HomeActivityContract$IView> implements HomeActivityContract$IPresenter<HomeActivityContract$IView> {
    /**
     * Time of the last unread-count request in epoch milliseconds; being static, one timestamp
     * throttles every HomePresenter, and since it starts at 0 the first query is sent.
     */
    public static long lastUnreadQueryTime;

    /**
     * Set by AccountInfoObserver, read by queryOpenAccount and openCashInInstruction, and given
     * its account number by OpenAccountObserver after an open request succeeds; null before the
     * first account-info reply.
     */
    public AllAccountInfoResp.AccountInfo.BalanceAccountInfo balanceAccountInfo;

    @Override
    public void queryOpenAccount() {
        // Without account info or without the checked permission code, the view only gets its
        // result callback and no request is made.
        if (balanceAccountInfo == null) {
            view.showOpenAccountResult();
        } else if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010001")) {
            view.showOpenAccountResult();
        } else {
            // With no account number stored, an open request is sent for the account id;
            // OpenAccountObserver then stores the returned number and opens the cash-in screen.
            if (TextUtils.isEmpty(balanceAccountInfo.getAccountNo())) {
                ApiClient.Holder.INSTANCE.apiService.openBalanceAccount(balanceAccountInfo.getAccountId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OpenAccountObserver(this));
            } else {
                // An account number is already known, so the view is notified and the cash-in
                // instruction screen opens straight away.
                view.showOpenAccountResult();
                openCashInInstruction();
            }
        }
    }

    @Override
    public void queryCurUserInfo() {
        StringBuilderUtils.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    @Override
    public void queryAgentTransactionCount() {
        // The request carries the shop id from UserPrefs; the reply's data is passed on without
        // checking isSuccess, and failures are only logged.
        ApiClient.Holder.INSTANCE.apiService.queryAgentTransactionCountNew(new QueryAgentTransactionCountReq(UserPrefs.getInstance().getShopId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        QueryAgentTransactionCountRsp rsp = (QueryAgentTransactionCountRsp) result;
                        if (view != null) {
                            view.showAgentTransactionCount(rsp.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("k", "onFail: "+ error);
                    }
                });
    }

    @Override
    public void queryCurrentCommission(final int type) {
        QueryCurrentCommissionReq req = new QueryCurrentCommissionReq();
        // type selects the window: 1 spans 86,400,000 ms from getTodayStartMillis(), 2 spans
        // 604,800,000 ms from getMondayStartMillis(), and any other value covers the current
        // calendar month.
        if (type == 1) {
            req.fromTime = CommonUtils.getTodayStartMillis();
            req.toTime = CommonUtils.getTodayStartMillis() + 24 * 3600 * 1000L;
        } else if (type == 2) {
            req.fromTime = CommonUtils.getMondayStartMillis();
            req.toTime = CommonUtils.getMondayStartMillis() + 7 * 24 * 3600 * 1000L;
        } else {
            // from the start of the current month
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            req.fromTime = StringBuilderUtils.toTimeMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
            // to the start of the next month
            calendar = Calendar.getInstance();
            // Calendar is lenient by default, so in December MONTH 11 becomes 12 and rolls into
            // January of the next year; set does not recompute the date until it is read, so
            // DAY_OF_MONTH 1 is already in place and on the 31st the result is still the 1st of
            // the next month.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            req.toTime = StringBuilderUtils.toTimeMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        }

        ApiClient.Holder.INSTANCE.apiService.queryCurrentCommission(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        QueryCurrentCommissionRsp rsp = (QueryCurrentCommissionRsp) result;
                        if (view != null) {
                            if (rsp.isSuccess()) {
                                // type is passed back so the view knows which window the figures
                                // belong to.
                                view.showCommissionAndPointsData(type, rsp.getData());
                            } else {
                                ToastUtils.showLong(rsp.getRespMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {
                        // The view is not told about a failed call; the error is only logged.
                        Log.e("k", "onFail: "+ error);
                    }
                });

    }

    @Override
    public void queryUnreadMsgCnt(UnReadMsgCntReq param) {
        // skip if the last query was less than 5 seconds ago
        if (System.currentTimeMillis() - lastUnreadQueryTime < 5000) {
            return;
        }

        ApiClient.Holder.INSTANCE.apiService
                .queryMsgLimtAndFrist(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnreadMsgCntObserver(this));
        // The timestamp is taken when the request is sent, not when it answers, so a call 3,000 ms
        // after a send is skipped and one 5,000 ms after goes out even if the first reply is still
        // pending.
        lastUnreadQueryTime = System.currentTimeMillis();
    }

    @Override
    public void queryAccountInfo() {
        ApiClient.Holder.INSTANCE.apiService
                .queryPromoterAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoObserver(this));
    }

    @Override
    public void queryMessage() {
        GetMsgReq param = new GetMsgReq();
        // Asks for the first page with two messages; only a successful reply reaches
        // handleLatestMessage and failures are ignored.
        param.pageNum = 1;
        param.pageSize = 2;
        ApiClient.Holder.INSTANCE.apiService
                .getMessages(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        GetMsgRsp rsp = (GetMsgRsp) result;
                        if (rsp.isSuccess()) {
                            view.handleLatestMessage(rsp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    /**
     * Opens the cash-in instruction route with the stored account number as extra_data;
     * balanceAccountInfo must be non-null when this is called.
     */
    public final void openCashInInstruction() {
        ARouter.getInstance().build("/cash_in_out/InterBankCashInInstruction")
                .withString("extra_data", balanceAccountInfo.getAccountNo())
                .navigation();
    }

    @Override
    public void queryFunctionPermission() {
        // Permissions are requested for the member id of the application's current user, and
        // FunctionPermissionObserver stores them in the shared cache that queryOpenAccount reads.
        ApiClient.Holder.INSTANCE.apiService
                .queryFunctionPermission(MainApplication.getInstance().getCurrentUser().getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionPermissionObserver(this));
    }

    @Override
    public void queryShopList() {
        // Uses the separate shop service; refusals and failed calls both show a short toast with
        // the server or error message.
        ShopApi.Holder.instance.shopService
                .getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        ShopListBean bean = (ShopListBean) result;
                        if (bean.isSuccess()) {
                            view.onQueryShopListSuccess(bean);
                        } else {
                            ToastUtils.showShort(bean.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShort(error);
                    }
                });
    }
}
