/*
 * Pages through a monthly commission statement for the view: each call asks for 20 entries of one
 * incentive type, from the start of the month to the start of the next, and merges them into the
 * shared commissionList. Page 1 clears the list and brackets the request with the loading
 * indicator; later pages append and only end load-more. Callbacks run on the main thread and the
 * subscription is registered with the base presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.req.CommissionListReq;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.ui.mvp.contract.CommissionStatementContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

public class CommissionStatementPresenter extends BasePresenter<CommissionStatementContract.View> implements CommissionStatementContract.Presenter {

    /**
     * Holds every page loaded so far; it is cleared only when a page-1 response succeeds, so a
     * failed refresh keeps the old entries.
     */
    public List<CommissionListResp.CommissionListBean.CommissionBean> commissionList = new ArrayList<>();

    @Override
    public void loadList(int year, int month, final int pageNum) {
        CommissionListReq req = new CommissionListReq();
        req.setIncentiveType("01");
        req.setPageSize(20);
        req.setPageNum(pageNum);
        // For month 12 the next month becomes Calendar month index 12, which the lenient Calendar
        // rolls to January of the following year, so the upper bound is still the start of the
        // next month.
        req.setFromTime(monthStartMillis(year, month));
        req.setToTime(monthStartMillis(year, month + 1));
        // Only page 1 shows the full loading indicator; later pages rely on load-more, which
        // stopLoadMore ends on every outcome.
        if (pageNum == 1) {
            view.showLoading(true);
        }
        ApiClient.getInstance().apiService.queryCommissionList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommissionListResp>() {
                    @Override
                    public void onSuccess(CommissionListResp data) {
                        if (pageNum == 1) {
                            view.showLoading(false);
                        }
                        if (data.isSuccess()) {
                            if (pageNum == 1) {
                                commissionList.clear();
                            }
                            // The total page count goes to the view before the merged list is
                            // shown.
                            view.setTotalPage(data.getData().getTotalPage());
                            commissionList.addAll(data.getData().getList());
                            view.showList(commissionList);
                            view.stopLoadMore();
                        } else {
                            // An unsuccessful response leaves the list as it is and shows the
                            // server message.
                            ToastUtils.showShort(data.getRespMsg());
                            view.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showShort(errorMessage);
                        if (pageNum == 1) {
                            view.showLoading(false);
                        }
                        view.stopLoadMore();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * @param year  年
     * @param month 月（1-12）
     * @return month在year 1月到12月的开始时间戳（UTC）
     */
    public final long monthStartMillis(int year, int month) {
        // clear() zeroes hour, minute, second and millisecond, so the result is midnight on day 1;
        // the 1-based month is shifted to Calendar's 0-based index.
        Calendar dateTime = Calendar.getInstance();
        dateTime.clear();
        dateTime.set(year, month - 1, 1);
        // Setting the zone before getTimeInMillis makes Calendar compute the time from the fields
        // in UTC.
        dateTime.setTimeZone(TimeZone.getTimeZone("UTC"));//时区设置UTC
        return dateTime.getTimeInMillis();
    }
}
