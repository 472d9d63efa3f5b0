/*
 * Base for the partner-list screens. It supplies the layout and the RecruitPartnerListPresenter,
 * binds the title bar and list with ButterKnife, and handles the presenter's result callbacks.
 * Subclasses create the adapter and send the requests. This class appends each page, records the
 * last page that returned rows in page, and sets noMoreData to stop more loads. Index 1 is treated
 * as the first page: an empty or failed first page shows the empty view instead of a "no more"
 * footer.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelTitleBarWhite;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.galviza.palmpay.raldarel.contract.RecruitPartnerListContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.RecruitPartnerListPresenter;
import app.p2p.adapter.RecruitPartnerAdapter;

public abstract class LevelPartnerActivity extends BasePresenterDialogFragment implements RecruitPartnerListContract.IView {
    @BindView(ViewIds.title_view)
    public ModelTitleBarWhite mTitleView;
    @BindView(ViewIds.partnerList)
    public SwipeRecyclerView mPartnerList;
    /**
     * Assigned by the subclass's initData, and must exist before any reply reaches
     * showQueryLevelAgentListResp.
     */
    public RecruitPartnerAdapter adapter;
    public Unbinder unbinder;
    /**
     * Last page index that returned rows. It starts at 0, so requests for page + 1 begin at page
     * 1.
     */
    public int page;
    public boolean noMoreData;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_level_partner_activity;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new RecruitPartnerListPresenter();
    }

    @Override
    public void setupView() {
        // The returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before setupView ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showQueryLevelAgentListResp(QueryLevelAgentListResp data, int index) {
        if (data.isSuccess()) {
            if (data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                // page moves forward only when rows arrive. An empty reply leaves it unchanged but
                // sets noMoreData instead.
                page = index;
                // Ten is the page size the subclasses request. A page of 7 is appended, the footer
                // shows the no-more text, and loading stops. A full page of 10 allows another
                // load, and if that next page comes back empty, the else branch below stops
                // loading.
                if (data.getData().getList().size() < 10) {
                    //less Page size,no more data
                    adapter.addData(data.getData().getList());
                    mPartnerList.complete();
                    mPartnerList.onNoMore(getString(StringResources.p2p_no_more));
                    noMoreData = true;
                } else {
                    adapter.addData(data.getData().getList());
                    mPartnerList.complete();
                }
            } else {
                noMoreData = true;
                mPartnerList.complete();
                // An empty first page means there are no partners at all, so the empty view
                // replaces the list. An empty later page only shows the footer text.
                if (index == 1) {
                    showEmptyView();
                } else {
                    mPartnerList.onNoMore(getString(StringResources.p2p_no_more));
                }
            }
        } else {
            // The server reported a failure. For a later page noMoreData stays false, so scrolling
            // again can retry the same page.
            mPartnerList.complete();
            ToastUtils.showShort(data.getRespMsg());
            if (index == 1) {
                noMoreData = true;
                showEmptyView();
            }
        }
    }

    /**
     * Builds a new empty view on each call and hands it to the list.
     */
    public final void showEmptyView() {
        ModelEmptyView emptyView = new ModelEmptyView(this);
        emptyView.imageIcon.setImageResource(DrawableIds.cv_empty_bill_list);
        emptyView.messageText.setText(StringResources.p2p_no_information);
        mPartnerList.setEmptyView(emptyView);
    }

    @Override
    public void showError(String msg, int index) {
        mPartnerList.complete();
        ToastUtils.showLong(msg);
        // Same first-page rule as a failed reply: a first-page error shows the empty view and
        // stops loading, while a later-page error leaves load-more enabled.
        if (index == 1) {
            noMoreData = true;
            showEmptyView();
        }
    }

}
