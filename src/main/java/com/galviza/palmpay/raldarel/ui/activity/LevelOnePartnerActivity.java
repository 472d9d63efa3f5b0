/*
 * Shows the user's first-level partners as a list that loads more pages as it scrolls. initData
 * builds the adapter (second argument true), the vertical layout and divider decoration, and the
 * load-more listener. processLogic sends the request for the first page. Replies come back through
 * the inherited showQueryLevelAgentListResp, which appends rows and updates page and noMoreData.
 * Tapping a row opens LevelTwoPartnerActivity for that row's agent member id.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;

import androidx.core.content.ContextCompat;

import app.drawable.GridSpacingDecoration;
import app.res3.ColorRes;
import app.res3.P2pResourceIds;
import app.res3.StringResources;
import app.raldarel.presenter.RecruitPartnerListPresenter;
import app.p2p.adapter.RecruitPartnerAdapter;

/**
 * @Desc 一级partner
 */
public class LevelOnePartnerActivity extends LevelPartnerActivity {


    /**
     * Starts this screen with no extras, because the first-level query needs no member id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LevelOnePartnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mTitleView.titleTv.setText(StringResources.p2p_my_partner);
        adapter = new RecruitPartnerAdapter(this, true);
        mPartnerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ContextCompat.getColor(this, ColorRes.base_gray_5_color),
                1, getResources().getDimensionPixelOffset(P2pResourceIds.dp20), getResources().getDimensionPixelOffset(P2pResourceIds.dp20));
        gridSpacingDecoration.includeLastItem = false;
        gridSpacingDecoration.includeLastItem = false;
        mPartnerList.getRecyclerView().addItemDecoration(gridSpacingDecoration);
        mPartnerList.getRecyclerView().setItemViewCacheSize(4);
        // Pull-to-refresh is off, so onRefresh below is never relied on and the list only grows by
        // load-more.
        mPartnerList.setRefreshEnable(false);
        mPartnerList.setLoadMoreEnable(true);
        mPartnerList.setAdapter(adapter);

        mPartnerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Once a short or empty page has set noMoreData, further scrolling sends no
                // request.
                if(!noMoreData){
                    // Asks for the page after the last one loaded, with page size 10. For example,
                    // after page 2 arrived page is 2, so this requests page 3. The size must match
                    // the "fewer than 10" check in LevelPartnerActivity.
                    mPartnerList.onLoadingMore();
                    ((RecruitPartnerListPresenter) presenter).queryLevelAgentList(new QueryLevelAgentReq(page+1, 10));
                }
            }

            @Override
            public void onRefresh() {

            }
        });
        // The row's agent member id becomes the memberId extra for the second-level screen.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<QueryLevelAgentListResp.DataBean.LevelAgent>) (v, item, listener)
                -> LevelTwoPartnerActivity.start(this, item.getAgentMemberId());

    }

    @Override
    public void processLogic() {
        // super.processLogic runs first. The page field starts at 0, so this first request asks
        // for page 1, which is the index the base class treats as the first page.
        super.processLogic();
        mPartnerList.onLoadingMore();
        ((RecruitPartnerListPresenter) presenter).queryLevelAgentList(new QueryLevelAgentReq(page + 1, 10));
    }
}
