package app.coupon.history;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.req.QueryLoanListReq;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;
import com.galviza.palmpay.ui.mvp.contract.LoanBillListContract;

import app.merchant.api.ApiClient;
import app.base2.BasePresenter;
import app.analytics.DiskCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * bills holds every page loaded so far. LoanBillObserver clears it on page 1 and appends other
 * pages.
 */
public class LoanBillListPresenter extends BasePresenter<LoanBillListContract.View> implements LoanBillListContract.LoanPresenter {
    public List<QueryLoanListRsp.DataBean.ListBean> bills = new ArrayList<>();

    @Override
    public void attachView(LoanBillListContract.View view) {
        // Attaching replaces the list, so a newly attached view starts with no bills from an
        // earlier view.
        this.view = (LoanBillListContract.View) view;
        bills = new ArrayList<>();
    }

    @Override
    public void loadBillData(int status, int pageNum, int pageSize) {
        QueryLoanListReq req = new QueryLoanListReq();
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        req.setStatus(status);

        // A cache key is built from the request before it is sent; it is not kept.
        DiskCache.buildKey(req);
        ApiClient.getInstance().apiService
                .queryLoanList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanBillObserver(this, req));

    }
}
