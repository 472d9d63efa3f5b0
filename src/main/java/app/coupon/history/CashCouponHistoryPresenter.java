/*
 * Drives the cash-coupon verification history screen. queryHistory sends the caller's request on
 * an IO thread and passes the reply, on the main thread, to a CashCouponHistorySubscriber, which
 * fills this presenter's shared historyList and updates the view. Because the list lives on the
 * presenter, pages add up across calls.
 */
package app.coupon.history;

import app.merchant.api.ApiClient;
import app.base2.BasePresenter;
import com.galviza.palmpay.core.bean.req.QueryCashCouponHistoryReq;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;
import com.galviza.palmpay.ui.mvp.contract.CouponVerificationHistory2Contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CashCouponHistoryPresenter extends BasePresenter<CouponVerificationHistory2Contract.View>
        implements CouponVerificationHistory2Contract.Presenter {

    // 现金券核销记录历史数据
    public List<QueryCashCouponHistoryRsp.DataBean.ListBean> historyList = new ArrayList<>();

    /**
     * 现金券核销记录列表查询
     */
    @Override
    public void queryHistory(QueryCashCouponHistoryReq reqParam) {
        // Only page one shows the loading view; the subscriber hides it again, and later pages end
        // through stopLoadMore.
        if (reqParam.pageNum == 1) {
            view.showLoadingView(true);
        }

        // 发起请求
        ApiClient.getInstance().apiService
                .queryCashCouponVerificationHistory(reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashCouponHistorySubscriber(this, reqParam));
    }
}
