/*
 * Shows one referral commission order. setupView injects orderId from the intent and binds the row
 * views, initData draws the static labels with a zero amount, and processLogic requests the order
 * by orderId. The response callback either refills the rows through fillOrderDetails or opens an
 * error dialog whose retry button repeats the same request. fillOrderDetails writes into the bound
 * view fields, so it only works once setupView has run.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.QueryCommissionOrderReq;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionOrderRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.util.CommonUtils;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/referral_commission_order_detail")
public class ReferralCommissionDetailActivity extends BaseActivity {

    //<editor-fold desc="findViews">

    public ModelBillDetailTitle detailTitle;
    /**
     * Bound by findViewById in setupView and filled by fillOrderDetails; they stay null until
     * setupView runs.
     */
    public ModelBillDetailTextItem1 amountItem;
    public ModelTitleContentImg billTypeItem;
    public ModelTitleContentImg inviteeNumberItem;
    public ModelTitleContentImg activeTimeItem;
    public ModelTitleContentImg sourceItem;

    //</editor-fold>
    @Autowired(name = "orderId")
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_referral_commission_detail;
    }

    @Override
    public void initData() {
        // A null argument stops fillOrderDetails after the title and amount labels, so the screen
        // shows placeholders and a zero amount until data arrives.
        fillOrderDetails(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void processLogic() {
        // With a null or empty orderId nothing is requested, and the placeholder screen stays.
        loadOrderDetail(orderId);
    }

    @Override
    public void setupView() {
        // Obtaining the router instance fails early if it is not initialised
        ARouter.getInstance();
        // Fills orderId from the "orderId" intent extra; processLogic and the retry button both
        // read it.
        ARouter.getInstance().inject(this);

        detailTitle = findViewById(R.id.detailTitle);
        amountItem = findViewById(R.id.itemAmount);
        billTypeItem = findViewById(R.id.itemBillType);
        inviteeNumberItem = findViewById(R.id.itemInviteeNumber);
        activeTimeItem = findViewById(R.id.itemActiveTime);
        sourceItem = findViewById(R.id.itemSource);
    }


    //<editor-fold desc="load methods">

    public final void loadOrderDetail(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // Both the success and failure callbacks hide this dialog again.
        showLoadingDialog(true);
        QueryCommissionOrderReq req = new QueryCommissionOrderReq();
        req.orderNo = orderNo;
        // Every request from this screen sends order type "1" together with the order number.
        req.orderType = "1";
        // The call runs on the IO scheduler and its callbacks run on the main thread, since they
        // update views and show dialogs.
        ApiClient.Holder.INSTANCE.apiService.queryCommissionOrderDetailByType(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryCommissionOrderRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(QueryCommissionOrderRsp rsp) {
                        showLoadingDialog(false);
                        // A response that arrives but is not successful shows the server's message
                        // in the retry dialog instead of filling the rows.
                        if (rsp.isSuccess()) {
                            fillOrderDetails(rsp.data);
                        } else {
                            showError(ReferralCommissionDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLoadingDialog(false);
                        // Request failures use the same retry dialog, with the failure message as
                        // its text.
                        showError(ReferralCommissionDetailActivity.this, errorMsg);
                    }
                });
    }
    //</editor-fold>


    public final void fillOrderDetails(QueryCommissionOrderRsp.DataBean dataBean) {

        // Header and amount labels are set before the null check so both the placeholder and
        // loaded paths get them.
        detailTitle.icon.setImageResource(R.drawable.cv_commission_circle);
        detailTitle.title.setText(R.string.main_from_palmpartner);

        amountItem.title.setText(R.string.core_commission);
        amountItem.title.setAllCaps(true);
        amountItem.title.setTextColor(getResources().getColor(R.color.text_color_black));
        amountItem.content.setTextColor(getResources().getColor(R.color.text_color_black));
        // Zero placeholder; replaced with the commission amount below when data is present.
        amountItem.content.setText(CommonUtils.formatCurrencyAmount(0L));

        if (null == dataBean) {
            return;
        }

        StringBuilder builder = StringBuilderUtils.createBuilder("+");
        // Passes a builder already holding "+" together with commissionCash and the title's
        // tradeAmount view to appendCurrency.
        StringBuilderUtils.appendCurrency(dataBean.commissionCash, builder, detailTitle.tradeAmount);


        // The state label is always the completed text; nothing from the response changes it.
        detailTitle.tradeState.setText(R.string.core_completed);
        amountItem.content.setText(CommonUtils.formatCurrencyAmount(dataBean.commissionCash));

        activeTimeItem.contentTv.setText(CommonUtils.formatDateTime(dataBean.createTime));

        billTypeItem.contentTv.setText(R.string.core_referral);

        sourceItem.titleTv.setText(R.string.main_commission_source);
        sourceItem.contentTv.setText(dataBean.commissionSource);
        // A null or empty source hides the whole source row; this method never makes it visible
        // again.
        if (TextUtils.isEmpty(dataBean.commissionSource)) {
            sourceItem.setVisibility(View.GONE);
        }


        // The invitee phone is shown masked by maskAccountNumber.
        inviteeNumberItem.contentTv.setText(CommonUtils.maskAccountNumber(dataBean.inviteePhone));

    }


    //<editor-fold desc="dialogs">
    public static void showError(ReferralCommissionDetailActivity activity,String errorMsg) {
        // Static and given the activity explicitly; each call builds and shows a new dialog.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Retry reloads with the activity's current orderId, showing the loading dialog again
            // and, on another failure, another dialog.
            activity.loadOrderDetail(activity.orderId);
        });
        builder.show();
    }
    //</editor-fold>

}
