/*
 * Lists the merchants bound to the account and lets the user unbind one. The presenter from
 * createPresenter loads the list in processLogic and reports back through updateMerchantList,
 * showLoadingView and showFailMessage. The adapter reports delete taps to onItemDeleted, which
 * asks for confirmation and then calls the unbind API with an observer that reports to the same
 * presenter. An adapter observer shows or hides the empty view whenever the whole list changes.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.MerchantListRsp;
import com.galviza.palmpay.ui.adapter.MerchantPaymentListAdapter;
import com.galviza.palmpay.ui.mvp.contract.MerchantPaymentListContract;

import app.base2.BasePresenterDialogFragment;
import app.coupon.history.MerchantPaymentListPresenter;
import app.coupon.history.UnbindMerchantObserver;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MerchantPaymentListActivity extends BasePresenterDialogFragment implements MerchantPaymentListContract.View, MerchantPaymentListAdapter.OnActionListener{
    public MerchantPaymentListAdapter merchantAdapter;
    public RelativeLayout emptyView;
    public RecyclerView merchantList;

    /**
     * Opens this screen through an explicit Intent, from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MerchantPaymentListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_payment_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        setTitle(R.string.main_merchant_payment);
        getSupportActionBar().setElevation(0.0F);

        ImageView imageViewEmpty = (ImageView) findViewById(R.id.imageViewEmpty);
        emptyView = (RelativeLayout) findViewById(R.id.viewEmpty);

        merchantList = (RecyclerView) findViewById(R.id.merchantList);
        // The adapter gets the application context, and this screen as its action listener, so
        // delete and click events come back here.
        merchantAdapter = new MerchantPaymentListAdapter(this.getApplicationContext());
        merchantAdapter.listener = this;
        // Only onChanged is overridden, so the empty view follows full refreshes such as the
        // notifyDataSetChanged in updateMerchantList. A list with zero items shows the empty view,
        // and any item hides it.
        merchantAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                emptyView.setVisibility(merchantAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        merchantList.setAdapter(merchantAdapter);
        merchantList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        merchantList.setItemViewCacheSize(4);
    }

    @Override
    public void processLogic() {
        // The base processLogic runs first, then the merchant query; the cast relies on the
        // presenter type returned by createPresenter.
        super.processLogic();
        ((MerchantPaymentListPresenter) presenter).queryMerchantList();
    }


    @Override
    public void updateMerchantList(List<MerchantListRsp.DataBean> dataBeans) {
        // Replaces the whole list, and the notify call then triggers the empty-view observer set
        // up in setupView.
        merchantAdapter.dataList = dataBeans;
        merchantAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showFailMessage(String errorMessage) {
        // A null or empty message is dropped instead of showing a blank fail dialog.
        if (TextUtils.isEmpty(errorMessage))
            return;
        ResultDialog.Builder builder = new ResultDialog.Builder(this);
        builder.setFailStyle();
        builder.message = errorMessage;
        builder.showAutoDismiss(true);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new MerchantPaymentListPresenter();
    }

    @Override
    public void onItemDeleted(MerchantListRsp.DataBean item, int position) {
        if (item == null)
            return;
        // Nothing is sent until the user taps the remove button; cancel only closes the dialog.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(R.string.core_title_attention);
        builder.setMessage(R.string.main_msg_unbind_merchant);
        builder.setOkButton(R.string.main_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantPaymentListPresenter merchantPresenter = (MerchantPaymentListPresenter) presenter;
                // The merchant number is read from the tapped item when the user confirms.
                String merchantNo = item.merchantNo;
                // Loading is shown through the presenter's view, which is this screen, before the
                // request starts. UnbindMerchantObserver receives the presenter and handles the
                // result.
                merchantPresenter.view.showLoadingView(true);
                ApiClient.Holder.INSTANCE.apiService.unbindMerchant(merchantNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UnbindMerchantObserver(merchantPresenter));
            }
        });
        builder.setCancelText(R.string.core_cancel);
        builder.show();
    }

    @Override
    public void onItemClicked(MerchantListRsp.DataBean item) {

    }
}
