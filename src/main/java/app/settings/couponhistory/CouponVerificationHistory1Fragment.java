/*
 * Shows a paged, pull-to-refresh list of coupon verification history that is fetched through
 * CouponVerificationHistoryPresenter. getTitleResId builds the list, adapter, divider, empty view
 * and load listener, then returns 0; initViews requests page 1. The presenter reports back through
 * the contract methods: showHistoryData fills the adapter, setTotalPage records the page count
 * that gates load-more, and stopLoadMore ends the footer spinner. pageNum and totalPage are shared
 * between the load listener and those callbacks.
 */
package app.settings.couponhistory;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.ui.mvp.contract.CouponVerificationHistory1Contract;

import app.base2.BasePresenterFragment;
import app.coupon.history.CouponVerificationHistoryPresenter;
import app.history.adapter.coupon.CouponVerificationHistoryAdapter;

import java.util.List;

public class CouponVerificationHistory1Fragment extends BasePresenterFragment implements CouponVerificationHistory1Contract.View {

    public SwipeRecyclerView recyclerView;
    /**
     * pageNum is the last page requested and starts at 1; totalPage stays 0 until the presenter
     * reports it.
     */
    public int pageNum = 1;
    public int totalPage = 0;
    public CouponVerificationHistoryAdapter adapter;


    @Override
    protected IBasePresenter createPresenter() {
        return new CouponVerificationHistoryPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_coupon_verification_history_1;
    }

    @Override
    protected int getStyleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        // Requests the first page after base setup, while pageNum is still 1.
        super.initViews();
        ((CouponVerificationHistoryPresenter) presenter).queryHistory(pageNum);
    }

    @Override
    protected int getTitleResId() {
        // Does all view setup and returns 0 as the title resource, so rootView must already be
        // inflated when this is called.
        recyclerView = rootView.findViewById(R.id.list);
        adapter = new CouponVerificationHistoryAdapter(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getRecyclerView().setItemViewCacheSize(4);
        recyclerView.setRefreshEnable(true);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cv_recycleview_item_divider_1));
        recyclerView.getRecyclerView().addItemDecoration(divider);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // No request is sent once the last known page is loaded: with totalPage 3 and
                // pageNum 3 the footer shows the end message, while with pageNum 2 it moves on to
                // page 3. Until the first totalPage arrives it is 0, so any load-more stops.
                if (pageNum >= totalPage) {
                    recyclerView.stopLoadingMore();
                    recyclerView.onNoMore(getString(R.string.main_list_end));
                } else {
                    pageNum = pageNum + 1;
                    recyclerView.onLoadingMore();
                    ((CouponVerificationHistoryPresenter) presenter).queryHistory(pageNum);
                }
            }

            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1.
                pageNum = 1;
                ((CouponVerificationHistoryPresenter) presenter).queryHistory(pageNum);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<QueryCouponVerificationHistoryRsp.DataBean.ListBean>() {
            @Override
            public void OnItemViewOnClick(View view, QueryCouponVerificationHistoryRsp.DataBean.ListBean obj, RecyclerView.ViewHolder viewHolder) {

            }
        };
        // An empty view is created only when none is set, so running this setup again keeps the
        // existing one.
        if (recyclerView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(getContext());
            emptyView.imageIcon.setImageResource(R.drawable.core_empty_bill_list);
            emptyView.messageText.setText(R.string.core_no_history);
            recyclerView.setEmptyView(emptyView);
        }
        return 0;
    }

    @Override
    public void showHistoryData(List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> data) {
        // Replaces the whole list with the presenter's data and redraws every row.
        adapter.dataList = data;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void stopLoadMore() {
        recyclerView.stopLoadingMore();
    }
}
