/*
 * Drives the promoter wallet screen: it loads account balances, formats them for display, pages
 * commission entries for a month and handles the fund and withdraw buttons. queryAccountInfo has
 * to succeed first, because AccountInfoObserver is what sets balanceAccount, and both button
 * handlers return early while it is null. Funding checks whether the account has a number yet; if
 * not, it opens the account, and BalanceAccountOpenObserver stores the returned number before
 * navigating, so later taps go straight to the cash-in instructions. Commission paging takes no
 * page argument: it reads the public pageNum field and writes totalPage back.
 */
package app.coupon.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.OpenBalanceAccRsp;
import com.galviza.palmpay.core.bean.req.CommissionListReq;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.ui.activity.WalletActivity;
import com.galviza.palmpay.ui.mvp.contract.WalletContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.analytics.AnalyticsTracker;
import app.merchant.api.ApiClient;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

public class WalletPresenter extends BasePresenter<WalletContract.IWalletView> implements WalletContract.IWalletPresenter {
    /**
     * Null until an account response has been processed; set only by AccountInfoObserver, and its
     * account number may later be filled in by BalanceAccountOpenObserver.
     */
    public AllAccountInfoResp.AccountInfo.BalanceAccountInfo balanceAccount;
    /**
     * Symbol-plus-amount strings are stored even when the hide-amount preference keeps them off
     * the screen.
     */
    public String totalBalanceText;
    public String availableBalanceText;
    public String unsettledBalanceText;
    public List<CommissionListResp.CommissionListBean.CommissionBean> commissionList = new ArrayList<>();
    /**
     * Used for navigation and string lookup; the loading dialog appears only when it is a
     * WalletActivity.
     */
    public Context context;
    /**
     * Page requested by queryCommissionData; 1 makes a successful response replace commissionList
     * instead of appending to it.
     */
    public int pageNum = 1;
    /**
     * Updated from each usable commission response; 0 until then.
     */
    public int totalPage = 0;

    public WalletPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void jump2Fund() {
        // Nothing happens before account info has loaded.
        if (balanceAccount == null) {
            return;
        }
        // A failed permission check returns with no message.
        if(!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010001")){
            return;
        }
        // An empty account number means the account must be opened first; after a successful open
        // the number is stored, so this branch stops running.
        if (TextUtils.isEmpty(balanceAccount.getAccountNo())) {
            ApiClient.getInstance().apiService.openBalanceAccount(balanceAccount.getAccountId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BalanceAccountOpenObserver(this));
        } else {
            navigateToCashInInstruction();
        }
        // Logged once both guards pass, whichever branch ran, and before any open request
        // completes.
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Wallet_Click_Fund");
    }

    @Override
    public void jump2Withdraw() {
        // Withdraw uses the same null and permission guards, then passes the available balance as
        // a long and navigates with single-top, so an existing instance at the top of the task is
        // reused.
        if (balanceAccount == null) {
            return;
        }
        if(!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010002")){
            return;
        }
        // 提现
        ARouter.getInstance().build("/cashout/deposit")
                .withLong("BalanceAccountAmount",
                        balanceAccount.getAvailableBalance())
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
        // Skipped whenever a guard returns early.
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Wallet_Click_Withdraw");
    }

    @Override
    public void queryAccountInfo() {
        // The member id is part of the key, so each member has separate cached account info.
        String cacheKey = DiskCache.buildKey(UserPrefs.getInstance().getMemberId() + "allAccountInfo");
        Observable<AllAccountInfoResp> queryDataObservable = ApiClient.getInstance().apiService
                .queryPromoterAccountInfo()
                .compose(new CacheWriter(cacheKey));
        // The cached info is read first and the network response follows, both to the same
        // observer; the network response is written back under the same key.
        Observable<AllAccountInfoResp> concat = Observable.concat(CommonUtils.readCacheAsync(cacheKey, AllAccountInfoResp.class), queryDataObservable);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoObserver(this));
    }

    @Override
    public void queryCommissionData(int year, int month) {
        CommissionListReq req = new CommissionListReq();
        req.setIncentiveType("01");
        req.setPageSize(20);
        // Reads the pageNum field; the window runs from the start of the month to the start of the
        // next, with month 12 rolling over to January.
        req.setPageNum(pageNum);
        req.setFromTime(monthStartMillis(year, month));
        req.setToTime(monthStartMillis(year, month + 1));
        ApiClient.getInstance().apiService.queryCommissionList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommissionListResp>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommissionListResp data) {
                        // Loading ends on every success callback, even when the response can't be
                        // used.
                        view.commissionCompleteLoading();
                        // An unsuccessful response or a missing list leaves the list and totalPage
                        // unchanged and shows no message.
                        if(data.isSuccess() && data.getData() != null && data.getData().getList() != null){
                            // The field is read when the callback runs, so a change to pageNum
                            // during the request decides whether the list is cleared.
                            if(pageNum == 1){
                                commissionList.clear();
                            }
                            totalPage = data.getData().getTotalPage();
                            commissionList.addAll(data.getData().getList());
                            view.showCommissionData();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showShort(errorMessage);
                        view.commissionCompleteLoading();
                    }
                });
    }


    /**
     * Midnight UTC on day 1 of a 1-based month, worked out as in the commission statement
     * presenter.
     */
    public final long monthStartMillis(int year, int month) {
        Calendar dateTime = Calendar.getInstance();
        dateTime.clear();
        dateTime.set(year, month - 1, 1);
        dateTime.setTimeZone(TimeZone.getTimeZone("UTC"));//时区设置UTC
        return dateTime.getTimeInMillis();
    }

    public String splitAccountNo(String accountNo){
        StringBuilder acc = new StringBuilder();
        // Splits at length / 2, so an odd-length number gets the longer half second: 11 characters
        // become 5, a space, then 6. Both callers pass only non-empty numbers; null would throw.
        int halfLen = accountNo.length() / 2;
        acc.append(accountNo.substring(0, halfLen)).append(" ").append(accountNo.substring(halfLen));
        return acc.toString();
    }

    /**
     * Needs balanceAccount to be set and to hold an account number; both callers make sure of this
     * first.
     */
    public final void navigateToCashInInstruction() {
        ARouter.getInstance().build("/cash_in_out/InterBankCashInInstruction")
                .withString("extra_data", balanceAccount.getAccountNo())
                .navigation(context);
    }

    /**
     * Handles the account-opening response started from jump2Fund.
     */
    public  static class BalanceAccountOpenObserver extends BaseObserver<OpenBalanceAccRsp> {

        private final WalletPresenter presenter;

        public BalanceAccountOpenObserver(WalletPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a WalletActivity has the loading dialog; any other context shows none.
            if (presenter.context instanceof WalletActivity) {
                ((WalletActivity) presenter.context).showLoadingDialog(true);
            }
            presenter.addDisposable(disposable);
        }

        @Override
        public void onSuccess(OpenBalanceAccRsp data) {
            if (presenter.context instanceof WalletActivity) {
                ((WalletActivity) presenter.context).showLoadingDialog(false);
            }
            // A successful response with an empty number is handled like a failure and shows the
            // response message.
            if (data.isSuccess() && !TextUtils.isEmpty(data.getData())) {
                // Stored on the shared account so the next jump2Fund skips opening and navigates
                // directly.
                presenter.balanceAccount.setAccountNo(data.getData());
                presenter.view.showAccountNum(presenter.context.getString(R.string.wallet_top_acc_number, presenter.splitAccountNo(data.getData())));
                presenter.navigateToCashInInstruction();
            } else {
                ToastUtils.showLong(data.getRespMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            if (presenter.context instanceof WalletActivity) {
                ((WalletActivity) presenter.context).showLoadingDialog(false);
            }
            ToastUtils.showLong(msg);
        }
    }


    /**
     * Turns account info into the three balance strings and the formatted account number, then
     * passes them to the view.
     */
    public static class AccountInfoObserver extends BaseObserver<AllAccountInfoResp> {
        private final WalletPresenter presenter;

        public AccountInfoObserver(WalletPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(AllAccountInfoResp data) {
            // Requires the promoter balance account; without it the response message is shown and
            // the earlier values stay.
            if (data.isSuccess() && data.getData() != null && data.getData().getBalanceAccInfoPromoter() != null) {
                presenter.balanceAccount = data.getData().getBalanceAccInfoPromoter();

                AllAccountInfoResp.AccountInfo.BalanceAccountInfo incomeAccount = data.getData().getUnsettledAccount();
                // A missing unsettled account counts as 0, so the total then equals the available
                // balance.
                long incomeBalance = incomeAccount == null ? 0 : incomeAccount.getAvailableBalance();

                // The total is available plus unsettled: 1500 and 500 give formatAmount(2000),
                // shown as the currency symbol, a space, then the formatted amount.
                String currentCurrency = MainApplication.getCurrencySymbol();
                //总金额
                String totalAmount = CommonUtils.formatAmount(presenter.balanceAccount.getAvailableBalance() + incomeBalance);
                presenter.totalBalanceText = String.format("%1$s %2$s", currentCurrency, totalAmount);
                //可用金额
                String availableAmount = CommonUtils.formatAmount(presenter.balanceAccount.getAvailableBalance());
                presenter.availableBalanceText = String.format("%1$s %2$s", currentCurrency, availableAmount);
                //不可用金额
                String unsettledAmount = CommonUtils.formatAmount(incomeBalance);
                presenter.unsettledBalanceText = String.format("%1$s %2$s", currentCurrency, unsettledAmount);

                // Stays empty while the account has no number, so the view shows none.
                String accNumberStr = "";
                if (TextUtils.isEmpty(presenter.balanceAccount.getAccountNo())) {
                    accNumberStr = "";
                } else {
                    accNumberStr = presenter.context.getString(R.string.wallet_top_acc_number, presenter.splitAccountNo(presenter.balanceAccount.getAccountNo()));
                }

                // Hiding replaces only the three amounts; the account number is still shown and
                // the formatted texts are still stored.
                if (UserPrefs.getInstance().isAmountPointHidden()) {
                    presenter.view.showAccountInfo(
                            presenter.context.getString(R.string.wallet_account_hide_txt),
                            presenter.context.getString(R.string.wallet_account_hide_txt),
                            presenter.context.getString(R.string.wallet_account_hide_txt),
                            accNumberStr
                    );
                } else {
                    presenter.view.showAccountInfo(presenter.totalBalanceText, presenter.availableBalanceText, presenter.unsettledBalanceText, accNumberStr);
                }

            } else {
                // This branch also covers a successful response that lacks the promoter account.
                ToastUtils.showLong(data.getRespMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.showLong(msg);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addDisposable(disposable);
        }
    }
}
