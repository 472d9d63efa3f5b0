/*
 * Loads the general coupon verification history page by page. queryHistory builds a ten-row
 * request for the given page, runs it on an IO thread and handles the reply in an inline observer
 * on the main thread. Rows gather in the presenter's historyList, which page one resets and later
 * pages extend. After each successful page the view receives the whole list and a total-page value
 * that tells it whether to keep loading.
 */
package app.coupon.history;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import com.galviza.palmpay.core.bean.req.QueryCouponVerificationHistoryReq;
import com.galviza.palmpay.core.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.palmpay.ui.mvp.contract.CouponVerificationHistory1Contract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销记录
 */

public class CouponVerificationHistoryPresenter extends BasePresenter<CouponVerificationHistory1Contract.View>
        implements CouponVerificationHistory1Contract.Presenter {

    // 核销记录历史数据
    public List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> historyList = new ArrayList<>();

    /**
     * 查询核销历史
     */
    @Override
    public void queryHistory(int pageNum) {

        if (pageNum == 1) {
            view.showLoadingView(true);
        }

        QueryCouponVerificationHistoryReq reqParam = new QueryCouponVerificationHistoryReq();

        reqParam.pageNum = pageNum;
        // The page size is fixed here at ten rows per request.
        reqParam.pageSize = 10;

        // 发起请求
        ApiClient.getInstance().apiService
                .queryCouponVerificationHistory(reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryCouponVerificationHistoryRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(QueryCouponVerificationHistoryRsp rsp) {

                        // The inner observer reads pageNum from the enclosing call, so each reply
                        // is judged against the page it was requested for.
                        if (pageNum == 1) {
                            view.showLoadingView(false);
                        }

                        if (rsp.isSuccess()) {
                            if (pageNum == 1) {
                                // Clearing only for page one lets page 1 act as a reset, while
                                // pages 2, 3 and on append to what is already held.
                                historyList.clear();
                            }

                            if (rsp.data != null && rsp.data.list != null && !rsp.data.list.isEmpty()) {
                                // 有数据时把总页数设大，以便继续加载更多
                                view.setTotalPage(1000);
                                historyList.addAll(rsp.data.list);
                            } else {
                                // For an empty or missing page the total becomes that page: asking
                                // for page 4 and getting no rows sets it to 4, and the list keeps
                                // what earlier pages added.
                                view.setTotalPage(pageNum);
                            }

                            // The full accumulated list is passed each time, not just the new
                            // rows.
                            view.showHistoryData(historyList);
                            view.stopLoadMore();
                        } else {
                            // On a business error the list is left as it was; a toast is shown and
                            // load-more ends.
                            ToastUtils.showLong(rsp.getRespMsg());
                            view.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The loading view is hidden on any failure, including later pages where
                        // it was never shown.
                        view.showLoadingView(false);

                        ToastUtils.showLong(errorMsg);
                        view.stopLoadMore();
                    }
                });
    }
}
