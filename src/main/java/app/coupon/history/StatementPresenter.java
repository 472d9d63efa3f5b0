/*
 * Loads the monthly bill statement page by page and looks up a loan id for an order. loadBillData
 * builds a BillReq for one calendar month and a bill filter. It puts a cache read before the
 * network call and hands both results to StatementBillObserver, which fills billList and updates
 * the view. getLoanIdByOrderNo shows a loading view around a single lookup and passes the id to
 * the view with the caller's funcKey.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.merchant.api.ApiClient;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.core.bean.loan.QueryLoanIdRsp;
import com.galviza.palmpay.ui.mvp.contract.StatementContract;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatementPresenter extends BasePresenter<StatementContract.View> implements StatementContract.Presenter {

    /**
     * Shared with StatementBillObserver, which clears it for page 1 and appends later pages.
     */
    public List<BillRsp.DataBean.ListBean> billList = new ArrayList<>();

    @Override
    public void attachView(StatementContract.View iBaseView) {
        this.view = (StatementContract.View) iBaseView;
        // A fresh list on each attach, so bills from an earlier attach are not shown again.
        billList = new ArrayList<>();
    }

    @Override
    public void loadBillData(int type, int year, int month, String billType, int pageIndex,
                             int pageSize) {
        BillReq request = new BillReq();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is 1-based, while Calendar months start at 0, so month - 1 selects it. clear()
        // leaves the time at midnight on day 1 in the default time zone.
        calendar.set(year, month - 1, 1);
        request.setBeginTime(calendar.getTimeInMillis());
        calendar = Calendar.getInstance();
        calendar.clear();
        // The end is the first instant of the next month. For month 12, index 12 is out of range,
        // and the lenient Calendar rolls it into January of the next year.
        calendar.set(year, month + 1 - 1, 1);
        request.setEndTime(calendar.getTimeInMillis());
        // The code "00" is sent as the transaction scene; any other value is sent as the
        // transaction type.
        if ("00".equals(billType)) {
            request.setTransScene(billType);
        } else {
            request.setTransType(billType);
        }
        request.setPageNum(pageIndex);
        request.setPageSize(pageSize);
        request.inOutFlag = type;
        // Only page 1 asks for totals, which matches StatementBillObserver reading the income and
        // payout amounts only on page 1.
        if (pageIndex == 1) {
            request.setTotalFlag(1);
        } else {
            request.setTotalFlag(0);
        }
        // The same key names the entry that CacheWriter is given for the network reply and the
        // entry read back for page 1.
        String key = DiskCache.buildKey(request);
        Observable<BillRsp> observable = ApiClient.Holder.INSTANCE.apiService
                .getBills(request).compose(new CacheWriter(key));
        // Only the first page passes its real key to the cache read.
        String consumeKey = request.getPageNum() == 1 ? key : "";
        // concat subscribes to the network source only after the cache source completes, so for
        // page 1 any cached reply reaches the observer first. Because page 1 clears billList, the
        // network reply then replaces it.
        Observable.concat(CommonUtils.readCacheAsync(consumeKey,
                BillRsp.class), observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatementBillObserver(this, request));
    }

    @Override
    public void getLoanIdByOrderNo(String funcKey, String orderNo) {
        ((StatementContract.View) view).showLoadingView(true);
        // The loading view shown just before is hidden on both outcomes by the observer below.
        ApiClient.Holder.INSTANCE.apiService
                .queryLoanIdByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryLoanIdRsp>() {
                    @Override
                    public void onSuccess(QueryLoanIdRsp rsp) {
                        ((StatementContract.View) view).showLoadingView(false);
                        // A business failure only shows a toast, so onLoanIdReceived runs only for
                        // a successful reply.
                        if (rsp.isSuccess()) {
                            ((StatementContract.View) view).onLoanIdReceived(funcKey,
                                    rsp.data.loanId);
                        } else {
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        ((StatementContract.View) view).showLoadingView(false);
                        ToastUtils.showLong(message);
                    }
                });
    }
}
