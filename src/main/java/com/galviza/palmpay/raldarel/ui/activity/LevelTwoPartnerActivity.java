/*
 * Shows the partners that belong to one agent, whose member id is passed in through start. Paging
 * works as on the first-level screen, but every request carries memberId. The adapter is built
 * with flag false, and rows have no click handler.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;

import androidx.core.content.ContextCompat;

import app.drawable.GridSpacingDecoration;
import app.res3.ColorRes;
import app.res3.P2pResourceIds;
import app.res3.StringResources;
import app.raldarel.presenter.RecruitPartnerListPresenter;
import app.p2p.adapter.RecruitPartnerAdapter;

/**
 * @Desc 二级partner
 */
public class LevelTwoPartnerActivity extends LevelPartnerActivity {
    public String memberId;


    public static void start(Context context, String memberId) {
        Intent intent = new Intent(context, LevelTwoPartnerActivity.class);
        // The "memberId" key must match the one read in initData.
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mTitleView.titleTv.setText(StringResources.p2p_belongs_agent);
        // This is null when the screen is started without the extra. It is passed on to every
        // request as is.
        memberId = getIntent().getStringExtra("memberId");
        adapter = new RecruitPartnerAdapter(this, false);
        mPartnerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ContextCompat.getColor(this, ColorRes.base_gray_5_color),
                1, getResources().getDimensionPixelOffset(P2pResourceIds.dp20), getResources().getDimensionPixelOffset(P2pResourceIds.dp20));
        gridSpacingDecoration.includeLastItem = false;
        gridSpacingDecoration.includeLastItem = false;
        mPartnerList.getRecyclerView().addItemDecoration(gridSpacingDecoration);
        mPartnerList.getRecyclerView().setItemViewCacheSize(4);
        mPartnerList.setRefreshEnable(false);
        mPartnerList.setLoadMoreEnable(true);
        mPartnerList.setAdapter(adapter);

        mPartnerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // noMoreData is set by the base class after a short or empty page, which stops
                // further requests.
                if(!noMoreData){
                    // Requests the next page, size 10, for the same memberId. For example, page 1
                    // loaded gives a request for page 2.
                    mPartnerList.onLoadingMore();
                    ((RecruitPartnerListPresenter) presenter).queryLevelAgentList(new QueryLevelAgentReq(page+1, 10, memberId));
                }
            }

            @Override
            public void onRefresh() {

            }
        });

    }

    @Override
    public void processLogic() {
        super.processLogic();
        // page is 0 at this point, so the first request is for page 1, the index that shows the
        // empty view on failure.
        mPartnerList.onLoadingMore();
        ((RecruitPartnerListPresenter) presenter).queryLevelAgentList(new QueryLevelAgentReq(page + 1, 10, memberId));
    }

}
