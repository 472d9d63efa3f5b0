/*
 * Loads one month of transaction history for the view one page at a time, and for a first page
 * also requests that month's income and payout totals. The list request concatenates a disk cache
 * read with the network call, so a cached first page, if there is one, reaches
 * TransactionHistoryObserver before the live result. The totals and list requests run
 * independently, each subscribed on the io scheduler and observed on the main thread.
 */
package app.coupon.history;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.ui.mvp.contract.TransactionHistoryContract;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransactionHistoryPresenter extends BasePresenter<TransactionHistoryContract.View>
        implements TransactionHistoryContract.Presenter {

    public List<TransHistoryRsp.DataBean.ListBean> transactionList = new ArrayList<>();

    @Override
    public void attachView(TransactionHistoryContract.View view) {
        // Attaching starts a fresh list so results from an earlier view are not shown again.
        this.view = (TransactionHistoryContract.View) view;
        transactionList = new ArrayList<>();
    }

    @Override
    public void loadTransactionData(
            int type,
            int year,
            int month,
            String tabType,
            int pageNum,
            int pageSize
    ) {

        final TransHistoryReq reqList = new TransHistoryReq();
        reqList.beginTime = monthStartMillis(year, month);
        // month + 1 can be 13; Calendar is lenient by default, so month 12 rolls over to January
        // of the next year, and the end bound is the start of the following month.
        reqList.endTime = monthStartMillis(year, month + 1);
        reqList.pageNum = pageNum;
        reqList.pageSize = pageSize;
        reqList.transType = tabType;

        if (pageNum == 1) {
            BillReq reqTotal = new BillReq();
            reqTotal.setBeginTime(monthStartMillis(year, month));
            reqTotal.setEndTime(monthStartMillis(year, month + 1));
            // Tab "00" is sent as a transaction scene, and any other tab as a transaction type.
            if ("00".equals(tabType)) {
                reqTotal.setTransScene(tabType);
            } else {
                reqTotal.setTransType(tabType);
            }
            // Fetches a single record; TotalAmountObserver reads only the extData totals from the
            // reply.
            reqTotal.setPageNum(1);
            reqTotal.setPageSize(1);
            reqTotal.inOutFlag = type;
            reqTotal.setTotalFlag(1);
            ApiClient.getInstance().apiService.getBills(reqTotal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TotalAmountObserver(this));
        }


        String cacheKey = DiskCache.buildKey(reqList);
        Observable<TransHistoryRsp> source = ApiClient.getInstance().apiService.getTransactionHistory(reqList)
                .compose(new CacheWriter(cacheKey));
        // Only page 1 is read from the cache under cacheKey, while the network stream for every
        // page still passes through CacheWriter with cacheKey.
        Observable<TransHistoryRsp> cache = CommonUtils.readCacheAsync(reqList.pageNum != 1 ? "" : cacheKey, TransHistoryRsp.class);
        Observable.concat(cache, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionHistoryObserver(this, reqList));
    }

    /**
     * Gives local midnight on the first of the month: clear() zeroes the time fields, and month -
     * 1 converts the 1-based month to Calendar's 0-based one, so month 3 becomes Calendar.MARCH.
     */
    public final long monthStartMillis(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTimeInMillis();
    }
}
