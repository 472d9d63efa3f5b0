/*
 * Shows the detail of one auto-deduct order. ARouter first injects the order id from the intent,
 * then processLogic requests the order and the success callback fills the bound rows on the main
 * thread. Labels and fixed styling are set on every successful response. Values, status text, the
 * payment method row and gray styling depend on the returned data. A failed or non-success
 * response shows an error dialog with a try-again button, and an empty id makes no request at all.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductOrderDetailRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import d.h.d.q.b.autodeduct.AutoDeductOrderDetailClickListener;
import app.dialog2.ConfirmAlertDialog;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ARouter route for this screen; the generated Autowired class fills orderId for it.
 */
@Route(path = "/main/auto_deduct_order_detail")
public class AutoDeductOrderDetailActivity extends BaseActivity {
    /**
     * Header view; loadOrderDetail fills its icon, title, tradeAmount and tradeState children.
     */
    @BindView(com.galviza.palmpartner.R.id.detailTitle)
    public ModelBillDetailTitle mDetailTitle;
    /**
     * Rows of the amount breakdown, each with a title and a content TextView; all of them turn
     * gray for status 3 or 6.
     */
    @BindView(com.galviza.palmpartner.R.id.itemAmount)
    public ModelBillDetailTextItem1 mItemAmount;
    @BindView(com.galviza.palmpartner.R.id.itemFee)
    public ModelBillDetailTextItem1 mItemFee;
    @BindView(com.galviza.palmpartner.R.id.itemVAT)
    public ModelBillDetailTextItem1 mItemVAT;
    @BindView(com.galviza.palmpartner.R.id.itemPointUsed)
    public ModelBillDetailTextItem1 mItemPointUsed;
    @BindView(com.galviza.palmpartner.R.id.itemPointEarned)
    public ModelBillDetailTextItem1 mItemPointEarned;
    @BindView(com.galviza.palmpartner.R.id.itemTotal)
    public ModelBillDetailTextItem1 mItemTotal;
    /**
     * The bill type row always shows the auto-deduct label, and the payment method row is shown
     * only for payer account type 1.
     */
    @BindView(com.galviza.palmpartner.R.id.itemBillType)
    public ModelTitleContentImg mItemBillType;
    @BindView(com.galviza.palmpartner.R.id.itemPaymentMethod)
    public ModelTitleContentImg mItemPaymentMethod;
    @BindView(com.galviza.palmpartner.R.id.textViewRefNo)
    public TextView mTextViewRefNo;
    @BindView(com.galviza.palmpartner.R.id.textViewTransactionDate)
    public TextView mTextViewTransactionDate;

    /**
     * Set in setupView and released in onDestroy after super.onDestroy returns.
     */
    public Unbinder mUnBinder;

    /**
     * Filled only by ARouter injection from the "orderId" extra and stays null when that extra is
     * absent.
     */
    @Autowired(name = "orderId")
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_auto_deduct_order_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        // orderId is set only by this call; until it runs, loadOrderDetail sees null and returns.
        ARouter.getInstance().inject(this);
        mUnBinder = ButterKnife.bind(this);
        showCustomHomeAsUp(false);
    }

    @Override
    public void processLogic() {
        // An empty or null id leaves the screen with its layout defaults.
        loadOrderDetail(orderId);
    }

    @Override
    public void onDestroy() {
        // The bound view fields are nulled only after the base class's onDestroy has run.
        super.onDestroy();
        mUnBinder.unbind();
    }

    /**
     * Unlike the list screen's dialog, no cancel label is set here; the OK button gets a listener
     * built from this activity.
     */
    private void showError(final String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, new AutoDeductOrderDetailClickListener(this));
        builder.show();
    }

    /**
     * Get detail data of an auto deduct order.
     * @param orderId id of the order to query
     */
    public final void loadOrderDetail(String orderId) {
        // A null or empty id returns before the loading dialog opens, so nothing has to be closed
        // and no error is shown.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Closed again in both onSuccess and onFailure.
        showLoadingDialog(true);

        // The request runs on the IO scheduler and its response is delivered on the main thread,
        // where the bound views are changed.
        ApiClient.Holder.INSTANCE.apiService.getAutoDeductOrderDetail(orderId)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(new BaseObserver<AutoDeductOrderDetailRsp>() {
                                     @Override
                                     public void onSuccess(AutoDeductOrderDetailRsp rsp) {
                                         showLoadingDialog(false);
                                         // Labels, the default icon and fixed colors are set
                                         // before the data check, so a success with null data
                                         // still shows labeled rows with empty values.
                                         if (rsp.isSuccess()) {
                                             final AutoDeductOrderDetailRsp.DataBean data = rsp.data;
                                             mDetailTitle.icon.setImageResource(R.drawable.cv_default_merchat);
                                             mItemAmount.title.setText(R.string.core_amount);
                                             mItemFee.title.setText(R.string.core_fee);
                                             mItemVAT.title.setText(R.string.core_vat);
                                             mItemPointUsed.title.setText(R.string.core_points_used);
                                             mItemPointEarned.title.setText(R.string.core_points_earned);
                                             mItemTotal.title.setText(R.string.core_total);
                                             mItemTotal.title.setAllCaps(true);
                                             // Total's title and content are purple; amount's
                                             // title and content are set to black further down.
                                             StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_purple, mItemTotal.title);
                                             StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_purple, mItemTotal.content);
                                             mItemBillType.titleTv.setText(R.string.core_payment_type);
                                             mItemBillType.contentTv.setText(R.string.main_auto_deduct);
                                             mItemPaymentMethod.titleTv.setText(R.string.core_pay_method);
                                             if (data != null) {
                                                 // Loads the logo for merchantNo through a
                                                 // MerchantLogo model and shows the default merchant
                                                 // icon while loading and when the load fails.
                                                 Glide.with(mDetailTitle.icon)
                                                                     .load(new MerchantLogo(data.merchantNo))
                                                                     .apply(((RequestOptions) StringBuilderUtils.withDefaults(new RequestOptions()))
                                                                                                                     .error(R.drawable.cv_default_merchat)
                                                                                                                     .placeholder(R.drawable.cv_default_merchat))
                                                                     .into(mDetailTitle.icon);
                                                 // The header reads "To " followed by the merchant
                                                 // name; the trade amount view gets payAmount through
                                                 // a builder seeded with "-".
                                                 mDetailTitle.title.setText(StringBuilderUtils.newBuilder("To ").append(data.merchantName).toString());
                                                 StringBuilderUtils.appendAndSetText(data.payAmount, StringBuilderUtils.newBuilder("-"), mDetailTitle.tradeAmount);
                                                 // Status codes map to text: 2 is completed; 3, 4 and
                                                 // 5 are failed; 0 and 1 are pending; any other code,
                                                 // such as 6, leaves the status text empty.
                                                 String trandsStateStr = "";
                                                 if (data.orderStatus == 2) {
                                                     trandsStateStr = getString(R.string.core_completed);
                                                 } else if (data.orderStatus == 3
                                                                || data.orderStatus == 5
                                                                || data.orderStatus == 4) {
                                                     trandsStateStr = getString(R.string.core_failed);
                                                 } else if (data.orderStatus == 1 || data.orderStatus == 0) {
                                                     trandsStateStr = getString(R.string.core_pending);
                                                 }
                                                 mDetailTitle.tradeState.setText(trandsStateStr);

                                                 // Amounts are formatted through
                                                 // CommonUtils.formatCurrencyAmount, and the amount
                                                 // row's title and content are set to black.
                                                 mItemAmount.content.setText(CommonUtils.formatCurrencyAmount(data.orderAmount));
                                                 StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_black, mItemAmount.title);
                                                 StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_black, mItemAmount.content);

                                                 mItemFee.title.setAllCaps(true);
                                                 mItemFee.content.setText(CommonUtils.formatCurrencyAmount(data.payerFee));

                                                 mItemVAT.title.setAllCaps(true);
                                                 mItemVAT.content.setText(CommonUtils.formatCurrencyAmount(data.payerVat));
                                                 // The VAT value is filled first, and the whole row
                                                 // is then hidden when MainApplication.isGhana() is
                                                 // true.
                                                 if (MainApplication.isGhana()) {
                                                     mItemVAT.setVisibility(View.GONE);
                                                 }

                                                 mItemPointUsed.title.setAllCaps(true);
                                                 // Both point rows show red content, with the value
                                                 // passed through CommonUtils.prefixWithP.
                                                 StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_red1, mItemPointUsed.content);
                                                 mItemPointUsed.content.setText(CommonUtils.prefixWithP(data.loyaltyPoint));

                                                 mItemPointEarned.title.setAllCaps(true);
                                                 StringBuilderUtils.setTextColorRes(AutoDeductOrderDetailActivity.this, R.color.text_color_red1, mItemPointEarned.content);
                                                 mItemPointEarned.content.setText(CommonUtils.prefixWithP(data.returnPoint));

                                                 mItemTotal.content.setText(CommonUtils.formatCurrencyAmount(data.totalAmount));

                                                 // Only payer account type 1 gets a label and icon;
                                                 // every other type hides the row instead of leaving
                                                 // it blank.
                                                 if (data.payerAccountType == 1) {
                                                     mItemPaymentMethod.contentTv.setText(R.string.core_partner_balance);
                                                     mItemPaymentMethod.imageView.setImageResource(R.drawable.cv_partner_logo_icon);
                                                 } else {
                                                     mItemPaymentMethod.setVisibility(View.GONE);
                                                 }

                                                 // Both lines use format strings from resources; the
                                                 // order number goes through String.valueOf and the
                                                 // update time through CommonUtils.formatDateTime.
                                                 mTextViewRefNo.setText(getString(com.galviza.palmpartner.R.string.core_reference_no, String.valueOf(data.orderNo)));
                                                 mTextViewTransactionDate.setText(getString(com.galviza.palmpartner.R.string.core_transaction_date, CommonUtils.formatDateTime(data.updateTime)));

                                                 // Gray styling applies to status 3 or 6 only. Status
                                                 // 3 reads failed and is grayed, status 4 reads
                                                 // failed but keeps normal colors, and status 6 is
                                                 // grayed with an empty status text. It runs after
                                                 // every color set above.
                                                 if (data.orderStatus == 3 || data.orderStatus == 6) {
                                                     mItemAmount.applyGrayColors();
                                                     mItemFee.applyGrayColors();
                                                     mItemVAT.applyGrayColors();
                                                     mItemPointUsed.applyGrayColors();
                                                     mItemPointEarned.applyGrayColors();
                                                     mItemTotal.applyGrayColors();
                                                     mItemPaymentMethod.setDisabledStyle();
                                                     mItemBillType.setDisabledStyle();
                                                 }
                                             }
                                         } else {
                                             // A non-success response leaves all rows unlabeled
                                             // and shows the server message with a try-again
                                             // button.
                                             showError(rsp.getRespMsg());
                                         }
                                     }

                                     @Override
                                     public void onFailure(String msg) {
                                         // Closes the loader and shows the failure message; the
                                         // rows keep their layout defaults.
                                         showLoadingDialog(false);
                                         showError(msg);
                                     }

                                     @Override
                                     public void onSubscribe(Disposable d) {
                                         addSubscription(d);
                                     }
                                 });
    }
}
