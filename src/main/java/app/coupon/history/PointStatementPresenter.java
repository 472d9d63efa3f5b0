/*
 * Pages through a month's point transactions and shows the month's points in and points out. Page
 * 1 may first emit a response from the disk cache and then a network response, which is written
 * back to the cache. Rows accumulate in pointFlows across pages. The summary and the loading
 * indicator are handled only for page 1. The month bounds are computed by monthStartMillis.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.point.GetPointFlowReq;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.ui.mvp.contract.PointStatementContract;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PointStatementPresenter extends BasePresenter<PointStatementContract.View>
        implements PointStatementContract.Presenter {

    public List<GetPointFlowRsp.DataBean.ListBean> pointFlows = new ArrayList<>();

    @Override
    public void loadList(int year, int month, int pageNum) {
        GetPointFlowReq req = new GetPointFlowReq();
        req.pageSize = 20;
        req.pageNum = pageNum;
        // Start is the first instant of the month and end is the first instant of the next month.
        // For month 12, month + 1 becomes 13, and the lenient Calendar rolls it to January of the
        // following year.
        req.startDate = monthStartMillis(year, month);
        req.endDate = monthStartMillis(year, month + 1);

        // Only the first page shows the full-screen loading indicator; later pages rely on
        // load-more.
        if(pageNum == 1){
            view.showLoading(true);
        }
        String cacheKey = DiskCache.buildKey(req);
        Observable<GetPointFlowRsp> observable = ApiClient.getInstance().apiService
                .getPointStatementList(req).compose(new CacheWriter(cacheKey));
        // only the first page is read from the cache first
        Observable.concat(CommonUtils.readCacheAsync(pageNum != 1 ? "" : cacheKey, GetPointFlowRsp.class), observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetPointFlowRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // Runs once for a cached page 1 response if there is one, and again for the
                    // network response. The clear below stops the second one from duplicating
                    // rows.
                    @Override
                    public void onSuccess(GetPointFlowRsp rsp) {
                        if(pageNum == 1){
                            view.showLoading(false);
                        }
                        if (rsp.isSuccess()) {
                            if (pageNum == 1){
                                pointFlows.clear();
                                // A response without extData shows a summary of zero in and zero
                                // out instead of leaving the previous month's figures.
                                if (rsp.data.extData != null) {
                                    view.showSummary(
                                            rsp.data.extData.pointIn,
                                            rsp.data.extData.pointOut);
                                } else {
                                    view.showSummary(0, 0);
                                }
                            }

                            //合并数据
                            view.setTotalPage(rsp.data.totalPage);
                            if (rsp.data != null) {
                                if (rsp.data.list != null) {
                                    pointFlows.addAll(rsp.data.list);
                                }
                            }
                            view.showList(pointFlows);
                            view.stopLoadMore();
                        } else {
                            ToastUtils.showShort(rsp.getRespMsg());
                            view.stopLoadMore();
                        }
                    }

                    // Unlike the success path, failure leaves pointFlows as it was, so the view
                    // keeps showing the rows it already had.
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        if(pageNum == 1){
                            view.showLoading(false);
                        }
                        view.stopLoadMore();
                    }
                });
    }

    // start of the given month (1-based) in UTC, in milliseconds
    public final long monthStartMillis(int year, int month) {
        // Clearing the Calendar zeroes the time fields, so only year, month and day set the
        // result, at midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month parameter is 1-based, while Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, 1);

        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis();
    }
}
