/*
 * Shows the user's rewards-points history as a paged list with sticky headers, loaded ten records
 * per request through RewardsPointsHistoryPresenter. setupView binds the views and must run before
 * initData, which configures the list through those bound fields. processLogic requests the first
 * page. Each response arrives in showRewardsPointsHistory, which appends rows and updates
 * currentPage and maxPage, and onLoadMore uses those two fields to ask for the next page or to
 * show the end of the list. onDestroy releases the view bindings.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BasePresenterDialogFragment;
import app.drawable.GridSpacingDecoration;
import app.adapter2.RewardsHistoryAdapter;
import app.coupon.history.RewardsPointsHistoryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.RewardsHistoryReq;
import com.galviza.palmpay.core.bean.rsp.RewardsHistoryResp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.ui.mvp.contract.RewardsPointsHistoryContract;
import com.blankj.utilcode.util.ToastUtils;

@Route(path = "/main/rewards_history")
public class RewardsPointsHistoryActivity extends BasePresenterDialogFragment
        implements RewardsPointsHistoryContract.IView{

    public RewardsHistoryAdapter adapter;
    @BindView(R.id.rewards_points_history)
    public SwipeRecyclerView mRewardsPointsRv;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.dash_view)
    public View mDashView;

    /**
     * Last page number received from the server; it starts at 1 so the first request asks for page
     * 1.
     */
    public int currentPage = 1;
    /**
     * Total page count from the last response with rows. It is 0 until such a response arrives, so
     * a load-more before then is treated as the end of the list.
     */
    public int maxPage;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.main_rewards_points_history_activity;
    }

    @Override
    public void initData() {
        adapter = new RewardsHistoryAdapter(this);
        mRewardsPointsRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        GridSpacingDecoration decoration = new GridSpacingDecoration(ContextCompat.getColor(this, R.color.main_divider_color),
                getResources().getDimensionPixelOffset(R.dimen.px1),
                getResources().getDimensionPixelOffset(R.dimen.dp15),
                getResources().getDimensionPixelOffset(R.dimen.dp15));
        decoration.includeLastItem = false;
        // Pull-to-refresh is switched off, so only load-more paging drives requests, and onRefresh
        // is left empty.
        mRewardsPointsRv.setRefreshEnable(false);
        mRewardsPointsRv.getRecyclerView().addItemDecoration(decoration);
        // The sticky header decoration takes its header views from the same adapter that supplies
        // the rows.
        mRewardsPointsRv.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        mRewardsPointsRv.setAdapter(adapter);
        mRewardsPointsRv.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Example: after a response with curPage 2 and totalPage 5 this requests page 3;
                // once curPage reaches 5 it stops and shows the end-of-list text.
                if (currentPage >= maxPage) {
                    mRewardsPointsRv.complete();
                    mRewardsPointsRv.onNoMore(getString(R.string.main_list_end));
                } else {
                    mRewardsPointsRv.onLoadingMore();
                    ((RewardsPointsHistoryPresenter) presenter).queryRewardsPointsHistory(new RewardsHistoryReq(currentPage + 1,
                            10));
                }
            }
        });
    }

    @Override
    public void showRewardsPointsHistory(RewardsHistoryResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()){
            if (resp.getData().getList() != null && !resp.getData().getList().isEmpty()) {
                // The page counters are updated only from responses that contain rows, so an empty
                // page leaves them unchanged.
                currentPage = resp.getData().getCurPage();
                maxPage = resp.getData().getTotalPage();
                if (currentPage == maxPage) {
                    adapter.addData(resp.getData().getList());
                    mRewardsPointsRv.complete();
                    mRewardsPointsRv.onNoMore(this.getString(R.string.main_list_end));
                } else if (currentPage < maxPage) {
                    adapter.addData(resp.getData().getList());
                    mRewardsPointsRv.complete();
                }
            } else {
                mRewardsPointsRv.complete();
                // The empty view is shown only when nothing has been loaded yet; an empty later
                // page just ends the loading state.
                if (currentPage == 1) {
                    ModelEmptyView emptyView = new ModelEmptyView(this);
                    emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
                    emptyView.messageText.setText(R.string.main_no_bill_record);
                    mRewardsPointsRv.setEmptyView(emptyView);
                    mDashView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed response ends the loading state and shows the server's message without
            // changing the page counters.
            mRewardsPointsRv.complete();
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showError(String msg) {
        mRewardsPointsRv.complete();
        ToastUtils.showShort(msg);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new RewardsPointsHistoryPresenter();
    }

    @Override
    public void setupView() {
        // The Unbinder is kept so onDestroy can clear the bound fields.
        unbinder =  ButterKnife.bind(this);
        mTitleTv.setText(R.string.main_rewards_history_title);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        ((RewardsPointsHistoryPresenter) presenter).queryRewardsPointsHistory(new RewardsHistoryReq(currentPage, 10));
    }

    @OnClick(R.id.back_bt)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setupView has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
