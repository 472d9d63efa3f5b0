/*
 * Shows a paged list of loan bills, loaded ten per page through LoanBillListPresenter, and opens a
 * detail screen that matches each bill's product type. The presenter reports back through
 * setTotalPage, showBillData and stopLoadMore. Scrolling to the end asks for the next page until
 * totalPages is reached. The bindings made in getTitleResId are kept in unbinder and released in
 * onDestroyView.
 */
package com.galviza.palmpay.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePresenterFragment;
import app.coupon.history.LoanBillListPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.footerView.FooterViewListener;
import com.galviza.palmpay.ui.adapter.LoanBillListAdapter;
import com.galviza.palmpay.ui.mvp.contract.LoanBillListContract;

import java.util.List;

public class LoanStatementFragment extends BasePresenterFragment implements LoanBillListContract.View {

    /**
     * Passed to loadBillData unchanged on every request.
     */
    public int year;

    /**
     * Set in getTitleResId; onDestroyView calls unbind on it, so getTitleResId must have run
     * first.
     */
    public Unbinder unbinder;
    public LoanBillListAdapter billAdapter;

    @BindView(R.id.billList)
    public SwipeRecyclerView mBillList;
    @BindView(R.id.emptyView)
    public View mEmptyView;

    /**
     * pageNo counts from 1. totalPages stays 0 until setTotalPage is called, so load-more ends at
     * once before the first answer.
     */
    public int pageNo = 1;
    public int totalPages = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan_statement;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        unbinder = ButterKnife.bind(this,rootView);
        billAdapter = new LoanBillListAdapter(getActivity());
        mBillList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBillList.getRecyclerView().setItemViewCacheSize(4);
        mBillList.setRefreshEnable(false);
        System.currentTimeMillis();
        mBillList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 4 and pageNo 3, page 4 is requested at size 10; at pageNo 4 the
                // footer shows the end text, if a footer listener is attached.
                if (pageNo >= totalPages) {
                    mBillList.complete();
                    FooterViewListener footerViewListener = mBillList.footerViewListener;
                    if (footerViewListener != null) {
                        footerViewListener.onNoMore("--- End ---");
                    }
                } else {
                    pageNo = pageNo + 1;
                    mBillList.onLoadingMore();
                    ((LoanBillListContract.LoanPresenter) presenter).loadBillData(year, pageNo, 10);
                }
            }

            @Override
            public void onRefresh() {

            }
        });
        mBillList.setAdapter(billAdapter);
        billAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<QueryLoanListRsp.DataBean.ListBean>() {
            @Override
            public void OnItemViewOnClick(View view, QueryLoanListRsp.DataBean.ListBean data, RecyclerView.ViewHolder holder) {
                QueryLoanListRsp.DataBean.ListBean listBean = (QueryLoanListRsp.DataBean.ListBean) data;
                String productType = listBean.getProductType();
                // Taps on bills with status "U" or "C" are ignored.
                if ("U".equals(listBean.getLoanStatus()) || "C".equals(listBean.getLoanStatus())) return;
                // Product type "1" opens the cash loan detail and "2" opens the airtime loan bill
                // detail, each with the loan id; any other type does nothing.
                if ("1".equals(productType)) {
                    ARouter.getInstance().build("/loan/cash/detail")
                            .withString("loan_id", listBean.getLoanId())
                            .navigation(getActivity());
                } else if ("2".equals(productType)) {
                    ARouter.getInstance().build("/airtime/loan_billdetail")
                            .withString("loan_id", listBean.getLoanId())
                            .navigation(getActivity());
                }
            }
        };
        // The empty view's text and icon are filled once here; showBillData is what attaches the
        // empty view to the list.
        if (mBillList.getEmptyView() == null) {
            TextView messageView = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
            ImageView iconView = (ImageView) mEmptyView.findViewById(R.id.imageViewIcon);
            if (messageView != null) {
                messageView.setText(R.string.main_no_bill_record);
            }
            if (iconView != null) {
                iconView.setImageResource(R.drawable.cv_empty_bill_list);
            }
        }
        return 0;
    }

    @Override
    public void initViews() {
        // The first load uses the current pageNo, which is 1 on a new fragment, and the current
        // year field.
        super.initViews();
        ((LoanBillListContract.LoanPresenter) presenter).loadBillData(year, pageNo, 10);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new LoanBillListPresenter();
    }

    @Override
    public void showBillData(List<QueryLoanListRsp.DataBean.ListBean> list) {
        if (mBillList.getEmptyView() == null) {
            mBillList.setEmptyView(mEmptyView);
        }
        // Replaces the adapter's whole list with the given one and redraws it.
        billAdapter.dataList = list;
        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTotalPage(int totalPage) {
        totalPages = totalPage;
    }

    @Override
    public void stopLoadMore() {
        mBillList.complete();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view has been torn down.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
