/*
 * Shows a payment preview for a merchant order whose number arrives as an intent extra, then
 * confirms and pays it. Choosing a payment method or flipping the points switch calls
 * queryPreviewInfo, which sends a preview request built from the selected method, the switch and
 * orderNo. showPreviewPayInfo and showPreviewPayInfoError are the view methods that receive a
 * preview response or error, and bindPreview fills the rows and stores the data in previewData.
 * Confirm turns previewData into a completion request, and a successful reply passes the pay
 * amount and order number on to the inherited payment flow.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.MerchantOrderCompleteReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderPreviewReq;
import com.galviza.palmpay.core.bean.rsp.MerchantOrderPreviewResp;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.ui.mvp.contract.ThirdPartyMerchantPreviewContract$IView;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import api.callback.BasePaySelectActivity;
import app.autotrack.AutoTrackEvents;
import app.coupon.history.MerchantOrderObserver;
import app.coupon.history.PreviewPayInfoObserver;
import app.coupon.history.ThirdPartyMerchantPreviewPresenter;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/third_party_merchant_preview")
public class ThirdPartyMerchantPreviewActivity extends BasePaySelectActivity implements ThirdPartyMerchantPreviewContract$IView {

    /**
     * Holds the ButterKnife binding made in setupView; onDestroy releases it, and it stays null if
     * setupView never ran.
     */
    public Unbinder unbinder;

    /**
     * Set by loadPayInfo from the intent extra, sent in both the preview and the completion
     * request, and shown in the merchant id row.
     */
    public String orderNo;

    @BindView(R.id.itemPaymentMethod)
    public ModelBankCardItem2 mItemPaymentMethod;
    @BindView(R.id.merchant_name)
    public ModelPreviewItem mMerchantNameView;
    @BindView(R.id.merchant_id)
    public ModelPreviewItem mMerchanIdView;
    @BindView(R.id.merchant_amount)
    public ModelPreviewItem mAmountView;
    @BindView(R.id.merchant_fee)
    public ModelPreviewItem mFeeView;
    @BindView(R.id.merchant_vat)
    public ModelPreviewItem mVATView;
    @BindView(R.id.merchant_points_use)
    public ModelUsePointsWithSwitch mPointUsedView;
    @BindView(R.id.merchant_points_earn)
    public ModelPreviewItem mPointEarnedView;
    @BindView(R.id.merchant_total_amount)
    public ModelPreviewItem mTotalAmountView;
    @BindView(R.id.merchant_confirm_btn)
    public Button mConfirmBtn;
    /**
     * Latest successful preview, or null before the first reply and after any failed one; the
     * confirm click and showMerchantOrder read their amounts from it.
     */
    public MerchantOrderPreviewResp.DataBean previewData;

    /**
     * The order number travels as the "orderNo" extra, which loadPayInfo reads back.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, ThirdPartyMerchantPreviewActivity.class)
                .putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void loadPayInfo() {
        // Null when the activity was started without the "orderNo" extra.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public String resolveOrderType() {
        // The same fixed order type is reported to the base class for every order on this screen.
        return "10";
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_merchant_preview_confirm_activity;
    }

    @Override
    public void setupView() {
        //bind the views
        unbinder = ButterKnife.bind(this);
        // change Status bar color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Translucent status and navigation flags must be off for setStatusBarColor to take
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // Lets the layout draw behind the status bar, so with the transparent color set below
            // the content shows through it.
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //SET LISTENERS
        mPointUsedView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AutoTrackEvents.trackViewOnClick(buttonView);
                // The dialog is shown only when a method is selected, because queryPreviewInfo
                // returns without sending a request otherwise and nothing would hide it.
                if (selectedMethod != null) {
                    showLoadingDialog(true);
                }
                // Re-queries because isRedeemPoint in the request is read from this switch each
                // time.
                queryPreviewInfo();
            }
        });

    }

    /**
     * All three clicks reach this method through the view binding's debounced listeners.
     */
    @OnClick({R.id.itemPaymentMethod, R.id.merchant_confirm_btn, R.id.back_bt})
    public void onViewClick(View view){
        final int id = view.getId();
        if(id == R.id.back_bt){
            finish();
        } else if(id == R.id.itemPaymentMethod){
            showPaymentDialog();
        } else if(id == R.id.merchant_confirm_btn){
            // With no preview, or after a failed one, there is nothing to confirm; bindPreview
            // also keeps the button disabled in that state.
            if(previewData == null){
                return;
            }
            // Every amount is copied from previewData, the last preview response; the preview's
            // plain fee and vat become the payer fee and payer VAT.
            MerchantOrderCompleteReq request = new MerchantOrderCompleteReq();
            request.setLoyaltyAmount(previewData.getDeductionPointAmount());
            request.setLoyaltyPoint(previewData.getDeductionPoint());
            request.setOrderNo(orderNo);
            request.setPayAmount(previewData.getPayAmount());
            request.setPayeeAmount(previewData.getPayeeAmount());
            request.setPayeeFee(previewData.getPayeeFee());
            request.setPayeeVat(previewData.getPayeeVat());
            request.setPayerFee(previewData.getFee());
            request.setPayerVat(previewData.getVat());
            request.setReturnPoint(previewData.getReturnPoint());
            request.setTotalAmount(previewData.getTotalAmount());

            showLoadingDialog(true);
            // The cast holds because createPresenter returns this presenter type.
            ThirdPartyMerchantPreviewPresenter merchantPresenter = (ThirdPartyMerchantPreviewPresenter) presenter;
            // The request runs on the IO scheduler and its observer is called on the main thread,
            // so result handling may touch views.
            ApiClient.Holder.INSTANCE.apiService.completeMerchantOrder(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MerchantOrderObserver(merchantPresenter));
        }
    }

    @Override
    public void refreshPaymentView(boolean paymentOnly) {
        // Shows the new method and fetches a fresh preview, since the request's payer account type
        // comes from the selected method.
        mItemPaymentMethod.setPaymentMethod(selectedMethod);
        queryPreviewInfo(); //get updated data
    }

    public void queryPreviewInfo() {
        // Without a selected method there is no payer account type to send, so no request is made.
        if (selectedMethod == null) {
            return;
        }

        MerchantOrderPreviewReq request = new MerchantOrderPreviewReq();
        request.setCountryCode(MainApplication.getCountryLocale());
        request.setCurrency(MainApplication.getCurrency());
        request.setOrderNo(orderNo);
        request.setIsRedeemPoint(mPointUsedView.pointSwitch.isChecked());
        // mapPayType turns the method's numeric pay type into the account type string the request
        // carries.
        String orderType = mapPayType(selectedMethod.payType);
        request.setPayerAccountType(orderType);
        ThirdPartyMerchantPreviewPresenter merchantPresenter = (ThirdPartyMerchantPreviewPresenter) presenter;
        ApiClient.Holder.INSTANCE.apiService.queryMerchantPreviewInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoObserver(merchantPresenter));
    }

    @Override
    public void showPreviewPayInfo(MerchantOrderPreviewResp resp) {
        // Hidden for success and failure alike, matching the showLoadingDialog(true) made before a
        // query.
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            bindPreview(resp.getData());
        } else {
            // A failed response clears previewData and disables confirm, so figures from an
            // earlier preview cannot be paid.
            bindPreview(null);
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfoError(String errorMessage) {
        showLoadingDialog(false);
        bindPreview(null);
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void showMerchantOrder(CommonResult result) {
        showLoadingDialog(false);
        if (result.isSuccess()) {
            // The amount and order number go into the inherited payAmount and orderId state before
            // submitPayment runs.
            long payAmount = previewData.getPayAmount();
            orderId = orderNo;
            setPayAmount(payAmount);
            // For POS methods submitPayment is not called here.
            if (!isPosPayMethod()) {
                submitPayment();
            }
        } else {
            ToastUtils.showLong(result.getRespMsg());
        }
    }

    @Override
    public void showMerchantOrderError(String errorMessage) {
        showLoadingDialog(false);
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ThirdPartyMerchantPreviewPresenter();
    }

    /**
     * Fills the preview rows from one response and records it in previewData; null hides the
     * optional rows, resets the button text and disables confirm.
     */
    public final void bindPreview(MerchantOrderPreviewResp.DataBean data) {
        this.previewData = data;
        if (data != null) {
            mMerchantNameView.setContent(data.getMerchantName());
            mMerchanIdView.setContent(this.orderNo);

            mAmountView.setContent(CommonUtils.formatCurrencyAmount(data.getOrderAmount()));
            mFeeView.setVisibility(View.VISIBLE);
            mFeeView.setContent(CommonUtils.formatCurrencyAmount(data.getFee()));
            // When MainApplication.isGhana() is true the VAT row is hidden and its value is not
            // shown.
            if (MainApplication.isGhana()) {
                mVATView.setVisibility(View.GONE);
            } else {
                mVATView.setVisibility(View.VISIBLE);
                mVATView.setContent(CommonUtils.formatCurrencyAmount(data.getVat()));
            }
            // The points row is hidden only when no points can be deducted while the switch is on;
            // e.g. deductionPoint 0 with the switch off keeps the row and its switch visible. The
            // figures are set in both branches so the view always holds the latest ones.
            if (data.getDeductionPoint() <= 0 && mPointUsedView.pointSwitch.isChecked()) {
                mPointUsedView.setPointAndMoney(data.getDeductionPoint(),
                        CommonUtils.formatAmount(data.getDeductionPointAmount()));
                mPointUsedView.setVisibility(View.GONE);
            } else {
                mPointUsedView.setPointAndMoney(data.getDeductionPoint(),
                        CommonUtils.formatAmount(data.getDeductionPointAmount()));
                mPointUsedView.setVisibility(View.VISIBLE);
                mPointUsedView.setPointExchangeRate(data.getExchangeRate());
            }
            // The earned points row is shown only for a positive returnPoint, e.g. 0 hides it.
            if (data.getReturnPoint() > 0) {
                mPointEarnedView.setContent(CommonUtils.prefixWithP(data.getReturnPoint()));
                mPointEarnedView.setVisibility(View.VISIBLE);
            } else {
                mPointEarnedView.setContent(CommonUtils.prefixWithP(data.getReturnPoint()));
                mPointEarnedView.setVisibility(View.GONE);
            }
            mTotalAmountView.makeBold();
            mTotalAmountView.setVisibility(View.VISIBLE);
            mTotalAmountView.setContent(CommonUtils.formatCurrencyAmount(data.getPayAmount()));
            mConfirmBtn.setText(getString(R.string.core_confirm_pay_format,
                    CommonUtils.formatCurrencyAmount(data.getPayAmount())));
            if (selectedMethod != null) {
                // Only pay type 1 is checked against availableBalance: amount 5000 with balance
                // 3000 gives false, which removes the highlight and disables confirm, while any
                // other pay type is payable. With no selected method the button keeps its earlier
                // state.
                boolean canPay;
                int payType = selectedMethod.payType;
                long amount = data.getPayAmount();
                long balance = selectedMethod.availableBalance;
                // pay type 1 needs enough available balance
                canPay = (payType != 1) || amount <= balance;
                mItemPaymentMethod.setHighlighted(canPay);
                mConfirmBtn.setEnabled(canPay);
            }

        } else {
            //reset view
            mFeeView.setVisibility(View.GONE);
            mVATView.setVisibility(View.GONE);
            mPointUsedView.setVisibility(View.GONE);
            mPointEarnedView.setVisibility(View.GONE);
            mTotalAmountView.setVisibility(View.GONE);
            // payAmount here is the inherited field, as there is no preview amount to show.
            mConfirmBtn.setText(getString(R.string.core_confirm_pay_format,
                    CommonUtils.formatCurrencyAmount(payAmount)));
            mConfirmBtn.setEnabled(false);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setupView never bound the views; unbind throws if called twice, and here it
        // runs once per destroy.
        if (unbinder != null) unbinder.unbind();
    }
}
