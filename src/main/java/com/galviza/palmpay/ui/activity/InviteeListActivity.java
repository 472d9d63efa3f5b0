/*
 * Shows the referral invitee list at route /main/invitee_list, fetched ten items per request
 * through InviteeListPresenter. setupView injects queryOldNumber and binds views, which initData
 * needs to build the adapter, divider and load-more listener. processLogic requests the first
 * page. The presenter answers through showInviteeListResp, which appends items and records the
 * server's curPage and totalPages; onLoadMore compares these before asking for the next page.
 * Tapping an item opens its commission order detail.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.ReferralListReq;
import com.galviza.palmpay.core.bean.rsp.ReferralListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.ui.mvp.contract.InviteeListContract$IView;
import com.blankj.utilcode.util.ToastUtils;

import app.adapter2.InviteeListAdapter;
import app.base2.BasePresenterDialogFragment;
import app.coupon.history.InviteeListPresenter;
import app.drawable.GridSpacingDecoration;

import java.util.List;

@Route(path = "/main/invitee_list")
public class InviteeListActivity extends BasePresenterDialogFragment implements InviteeListContract$IView {
    @BindView(R.id.invitee_list)
    public SwipeRecyclerView mInviteeList;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /**
     * If it is the old number the parameter is '0', otherwise it is '1'
     */
    @Autowired(name = "KEY_QUERY_OLD_NUMBER")
    public boolean queryOldNumber;
    public InviteeListAdapter adapter;
    /**
     * Starts at 1 and is then replaced by the page number the server returns; totalPages stays 0
     * until a non-empty response arrives, so loading more before then reports the end of the list.
     */
    public int curPage = 1;
    public int totalPages;
    public Unbinder unbinder;
    @Override
    public IBasePresenter createPresenter() {
        return new InviteeListPresenter();
    }

    @Override
    public void initData() {
        adapter = new InviteeListAdapter(this);
        mInviteeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(
                ContextCompat.getColor(this, R.color.main_divider_color),
                getResources().getDimensionPixelOffset(R.dimen.px1),
                getResources().getDimensionPixelOffset(R.dimen.dp15),
                getResources().getDimensionPixelOffset(R.dimen.dp15));
        gridSpacingDecoration.includeLastItem = false;
        // Pull-to-refresh is off, so the empty onRefresh below is never needed.
        mInviteeList.setRefreshEnable(false);
        mInviteeList.getRecyclerView().addItemDecoration(gridSpacingDecoration);
        mInviteeList.setAdapter(adapter);
        mInviteeList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With curPage 3 and totalPages 3 the list shows its end text; with curPage 2 and
                // totalPages 3 it requests page 3, passing "0" when queryOldNumber is true and "1"
                // otherwise.
                if (curPage >= totalPages) {
                    mInviteeList.complete();
                    mInviteeList.onNoMore(getString(R.string.main_list_end));
                } else {
                    mInviteeList.onLoadingMore();
                    ((InviteeListPresenter) presenter).queryInviteeList(new ReferralListReq(curPage + 1, 10, queryOldNumber ? "0" : "1"));
                }
            }
        });
        // Opens the detail route with the item's subOrderNo passed as orderId.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<ReferralListRsp.DataBean.ListBean>) (view, item, holder) -> ARouter.getInstance().build("/main/referral_commission_order_detail")
                .withString("orderId", item.subOrderNo)
                .navigation();
    }

    @Override
    public void processLogic() {
        // After the base logic, requests the first page with the same filter mapping that
        // onLoadMore uses.
        super.processLogic();
        ((InviteeListPresenter) presenter).queryInviteeList(new ReferralListReq(curPage, 10, queryOldNumber ? "0" : "1"));
    }

    @Override
    public void setupView() {
        // Injection runs before binding so queryOldNumber is set before processLogic builds the
        // first request.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        mTitleTv.setText(R.string.core_referral);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_invitee_list_activity;
    }

    @OnClick(R.id.back_bt)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder is null if setupView never bound the views, and then there is nothing to
        // release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showInviteeListResp(ReferralListRsp rsp) {
        showLoadingDialog(false);
        if (rsp.isSuccess()) {
            List<ReferralListRsp.DataBean.ListBean> list = rsp.data.list;
            if (null != list && !list.isEmpty()) {
                // The page counters come from the response rather than a local increment, so a
                // repeated page does not advance the count.
                curPage = rsp.data.curPage;
                totalPages = rsp.data.totalPage;
                // On the last page the items are added and the end text is shown; on earlier pages
                // the items are added and more can load.
                if (curPage == rsp.data.totalPage) {
                    adapter.addData(rsp.data.list);
                    mInviteeList.complete();
                    mInviteeList.onNoMore(getString(R.string.main_list_end));
                } else if (curPage < rsp.data.totalPage) {
                    adapter.addData(rsp.data.list);
                    mInviteeList.complete();
                }
            } else {
                mInviteeList.complete();
                // The empty view appears only when page 1 comes back empty; an empty later page
                // just stops the loading indicator.
                if (curPage == 1) {
                    ModelEmptyView emptyView = new ModelEmptyView(this);
                    emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
                    emptyView.messageText.setText(R.string.main_no_bill_record);
                    mInviteeList.setEmptyView(emptyView);
                }
            }
        } else {
            // For an unsuccessful response, loading stops and the server's message is shown as a
            // long toast.
            mInviteeList.complete();
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // Loading stops even on error, so the list can try again on the next load-more.
        mInviteeList.complete();
        ToastUtils.showLong(msg);
    }
}
