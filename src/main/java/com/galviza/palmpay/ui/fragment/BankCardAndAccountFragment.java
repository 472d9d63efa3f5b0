/*
 * An abstract fragment that lists linked bank cards or bank accounts in a swipeable list and
 * handles removing them. Subclasses supply the load call, the removal call, the removal texts and
 * the empty-state views. The presenter answers loads through showLinkBankAccountResp or
 * showLinkBankCardsResp, which fill the adapter or show the empty layout. Removal goes through a
 * confirm dialog, whose buttons are handled by separate listener classes given this fragment. It
 * resumes in onActivityResult from pendingItem, and the result comes back in showDeleteResult,
 * which reloads the list.
 */
package com.galviza.palmpay.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.AuthenticationClickListener;
import app.account.ui.BankCardClickListener;
import app.account.ui.BankCardDismissListener;
import app.analytics.AnalyticsTracker;
import app.base2.BasePresenterFragment;
import app.coupon.history.LinkedBankPresenter;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.swipe.util.Attributes;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.LinkBankAccountResp;
import com.galviza.palmpay.core.bean.LinkBankCardResp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.ui.adapter.BankCardAndAccountAdapter;
import com.galviza.palmpay.ui.mvp.contract.BankCardAndAccountContract$IView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

public abstract class BankCardAndAccountFragment<T> extends BasePresenterFragment<LinkedBankPresenter> implements BankCardAndAccountContract$IView, BankCardAndAccountAdapter.OnClickListener<T> {
    @BindView(R.id.bank_card_or_account_rv)
    public SwipeRecyclerView mBankCardOrAccountList;
    public Unbinder unbinder;
    public BankCardAndAccountAdapter adapter;
    /**
     * The item waiting to be removed. It is cleared at the start of each remove click and read in
     * onActivityResult.
     */
    public T pendingItem;

    @Override
    public int getStyleResId()
    {
        return 0;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.main_bank_card_and_account_fragment;
    }

    @Override
    public int getTitleResId()
    {
        // Binding happens here and the unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        adapter = new BankCardAndAccountAdapter<>(activity);
        // Single mode lets only one swiped row be open at a time.
        adapter.setMode(Attributes.Mode.Single);
        adapter.clickListener = this;
        mBankCardOrAccountList.setLoadMoreEnable(false);
        mBankCardOrAccountList.setRefreshEnable(false);
        mBankCardOrAccountList.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        // 15 dp above the first item and 15 dp above each later one.
        mBankCardOrAccountList.getRecyclerView().addItemDecoration(new ItemSpacingDecoration(15, 15));
        mBankCardOrAccountList.setAdapter(adapter);
        return 0;
    }

    @Override
    public void initViews()
    {
        super.initViews();
        showLoading2(true);
        // Loading stays shown until one of the response or error methods hides it.
        reloadData();
    }

    public abstract void reloadData();

    public abstract void removeItem(T value);

    public abstract String getRemoveMessage();

    public abstract String getRemoveSuccessMessage();

    public abstract void bindEmptyView(ImageView emptyIcon, TextView emptyDesc, Button addButton);

    @Override
    public IBasePresenter createPresenter()
    {
        return new LinkedBankPresenter();
    }

    /**
     * Shows the empty layout in the list
     */
    public final void showEmptyView()
    {
        // A new empty layout is inflated on each call and replaces the previous one.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.main_bank_card_account_empty_layout, null);
        ImageView emptyIcon = emptyView.findViewById(R.id.empty_icon);
        TextView emptyDesc = emptyView.findViewById(R.id.empty_desc);
        Button addButton = emptyView.findViewById(R.id.add_bt);
        bindEmptyView(emptyIcon, emptyDesc, addButton);
        mBankCardOrAccountList.setEmptyView(emptyView);
    }

    /**
     * Item click listener
     */
    @Override
    public void onItemClick(T value)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Removal goes ahead only for request code 100 with an OK result and a stored pending
        // item; otherwise nothing is removed.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && pendingItem != null) {
            showLoading2(true);
            removeItem(pendingItem);
        }
    }

    /**
     * Remove item listener
     */
    @Override
    public void onRemoveClick(T value)
    {
        // Cleared first so an item left from an earlier, unfinished removal is never removed by
        // mistake.
        pendingItem = null;
        ConfirmAlertDialog.ConfirmAlertDialogBuilder confirmAlertDialogBuilder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        confirmAlertDialogBuilder.setTitle(R.string.core_title_attention);
        confirmAlertDialogBuilder.message = getRemoveMessage();
        confirmAlertDialogBuilder.setCancelButton(R.string.core_deny, new BankCardClickListener(this));
        // The item to remove is handed to the allow-button listener rather than stored here.
        confirmAlertDialogBuilder.setOkButton(R.string.core_allow, new AuthenticationClickListener(this, value));
        confirmAlertDialogBuilder.show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showDeleteResult(CommonResult commonResult) {
        if(commonResult.isSuccess())
        {
            // Success and failure are logged under separate event names before the result dialog
            // is built.
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Banks_and_cards_del_Results_Success");
        }
        else
        {
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Banks_and_cards_del_Results_Failed");
        }
        boolean success = commonResult.isSuccess();
        commonResult.getRespMsg();
        ResultDialog.Builder builder = new ResultDialog.Builder(activity);
        if (success) {
            builder.setSuccessStyle();
            builder.message = getRemoveSuccessMessage();
        } else {
            builder.setFailStyle();
            builder.setMessage(R.string.main_bank_remove_fail_text);
        }
        builder.dismissListener = new BankCardDismissListener(this);
        builder.showAutoDismiss(true);

        // Reloads whatever the outcome, so the list reflects the server state.
        reloadData();
    }

    @Override
    public void showError(String errorMsg) {

        showLoading2(false);
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void showLinkBankAccountResp(LinkBankAccountResp resp) {
        showLoading2(false);
        if(resp.isSuccess()) {
            // A non-empty list replaces the adapter items. An empty one clears the current items
            // and shows the empty layout.
            if (!resp.getData().isEmpty()) {
                adapter.items = resp.getData();
                adapter.notifyDataSetChanged();
            } else {
                // Clears in place rather than assigning, so the adapter keeps its existing list
                // object.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                showEmptyView();
            }
        }else{
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showLinkBankCardsResp(LinkBankCardResp resp) {
        showLoading2(false);
        if(resp.isSuccess()) {
            if (!resp.getData().isEmpty()) {
                adapter.items = resp.getData();
                adapter.notifyDataSetChanged();
            } else {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                showEmptyView();
            }
        }else{
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;
        public int firstItemSpacing;

        public ItemSpacingDecoration(int initSpacingDp, int spacingDp)
        {
            // Both values are converted from dp to pixels once, at construction; at density 3, 15
            // dp gives 45 px.
            this.spacing = SizeUtils.dp2px(spacingDp);
            this.firstItemSpacing = SizeUtils.dp2px(initSpacingDp);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            int adapterPosition = parent.getChildLayoutPosition(view);
            // Only the first laid-out position gets the separate first-item offset; every other
            // item gets the regular spacing.
            if (adapterPosition != 0) {
                outRect.top = spacing;
            } else {
                outRect.top = firstItemSpacing;
            }
        }
    }
}
