/*
 * Confirmation page where a supporter pays for a face-to-face cash-in order. setupView injects
 * orderNo, binds the fee rows and greys out Next. initData reads the amount and biller names from
 * the intent, shows them, and sets paymentScene and checkResult before handing over to
 * BaseCashInActivity. The override refreshPaymentMethod shows the current paymentMethod and
 * fetches the order preview into a CashInPreviewCallback bound to this page. Next requires a
 * selected method and a fast-click check before startPayment runs.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.FaceToFaceCashInOutPreviewInfo;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import payment.presenter.SelectPaymentPresenter;
import api.callback.BaseCashInActivity;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.drawable.LayoutRes;
import app.res3.ViewIds;
import app.p2p.order.callbacks.CashInPreviewCallback;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/face_to_face_supporter_trading_cash_in_page")
public class SupporterFaceToFaceCashInConfirmPage extends BaseCashInActivity {

    @Override
    public IBasePresenter createPresenter() {
        return new SelectPaymentPresenter<>();
    }

    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public ModelItemFee palmpayPaymentItem;
    public ModelItemFee cashReceiveItem;
    public ModelBankCardItem2 bankCardItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee amountItem;
    public ImageView payeeIcon;
    public TextView payeeName;
    public TextView payeePhone;
    public Button nextButton;
    /**
     * Read from the "AmountNum" long extra and defaults to 0 when missing, which shows as a
     * formatted zero amount.
     */
    public long amountNum;
    public String billerName;
    public String bundleTypeName;
    public FaceToFaceCashInOutPreviewInfo.DataBean previewInfo;

    /**
     * Set by ARouter.inject in setupView. It is null when the launch intent has no "orderNo"
     * extra.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    @Override
    public void reloadData() {

    }

    @Override
    public String getOrderType() {
        // Fixed order type reported to the base cash-in flow.
        return "13";
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.p2p_activity_confirm_supporter_cashin_order;
    }
    /**
     * Depends on setupView having already bound amountItem and payeeName, since both are written
     * here.
     */
    @Override
    public void initData() {
        MainApplication.getInstance().refreshUser(true);
        Intent intent = getIntent();
        amountNum = intent.getLongExtra("AmountNum", 0);
        intent.getStringExtra("PHONE_NUMBER");
        intent.getStringExtra("categoryId");
        bundleTypeName = intent.getStringExtra("bundle_type_name");
        intent.getStringExtra("bundle_biller_id");
        billerName = intent.getStringExtra("bundle_biller_name");

        amountItem.amountTv.setText(CommonUtils.formatAmount(amountNum));
        // The payee label is the biller name alone when the bundle type is empty, and the two
        // joined with a dash otherwise. For example, biller "X" with type "Y" shows "X-Y".
        if(TextUtils.isEmpty(bundleTypeName)){
            payeeName.setText(billerName);
        }else{
            payeeName.setText(billerName+"-"+bundleTypeName);
        }

        // Both are assigned ahead of super.initData() so they are in place when the base
        // initialisation runs. checkResult carries the injected order number.
        paymentScene = "5_1";
        checkResult = orderNo;
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void setupView() {
        // Fills orderNo from the "orderNo" extra. the payment (checkResult) and the order query both read it.
        ARouter.getInstance().inject(this);
        nextButton = findViewById(ViewIds.pacsco_next_btn);
        palmpayPaymentItem = (ModelItemFee) findViewById(ViewIds.pacsco_palmpay_payment_item);
        cashReceiveItem = (ModelItemFee) findViewById(ViewIds.pacsco_cash_receive_item);
        feeItem = (ModelItemFee) findViewById(ViewIds.pacsco_fee_item);
        vatItem = (ModelItemFee) findViewById(ViewIds.pacsco_vat_item);
        amountItem = (ModelItemFee) findViewById(ViewIds.pacsco_amount_item);
        bankCardItem = (ModelBankCardItem2) findViewById(ViewIds.pacsco_bank_card_item);

        payeeIcon = (ImageView) findViewById(ViewIds.pacsco_payee_icon);
        payeeName = (TextView) findViewById(ViewIds.pacsco_payee_name);
        payeePhone = (TextView) findViewById(ViewIds.pftfscotp_payee_phone);

        commissionCashItem = (ModelItemFee) findViewById(ViewIds.pacsco_commission_cash_item);
        commissionPointsItem = (ModelItemFee) findViewById(ViewIds.pacsco_commission_points_item);

        // Only the PalmPay payment and cash-receive rows get bold text and a black percent label,
        // which sets them apart from the other fee rows.
        palmpayPaymentItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        palmpayPaymentItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));

        palmpayPaymentItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        palmpayPaymentItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        cashReceiveItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cashReceiveItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));

        cashReceiveItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cashReceiveItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // setEnabled alone does not change how the button looks. The call below also applies the
        // grey background that matches the disabled state.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        bankCardItem.setOnClickListener(clickListener);
        // The card row's right arrow is hidden, although tapping the row still opens card
        // selection through clickListener.
        bankCardItem.rightIv.setVisibility(View.GONE);

        setNextButtonEnabled(false);
    }

    @Override
    public void refreshPaymentMethod(boolean selectedFromLastTime) {
        // selectedFromLastTime is not read. Each call shows the method and then fetches the order
        // preview again on an IO thread, delivering the result on the main thread.
        bankCardItem.setPaymentMethod(paymentMethod);
        ApiClient.Holder.INSTANCE.apiService.queryFaceToFaceP2pOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashInPreviewCallback(SupporterFaceToFaceCashInConfirmPage.this));
    }

    /**
     * Ties card highlighting and Next availability to the same flag, so a selected card always
     * means an active button.
     */
    public final void refreshState(boolean selected) {
        bankCardItem.setHighlighted(selected);
        setNextButtonEnabled(selected);
    }

    /**
     * Enabled gets the green rounded drawable, and disabled gets a flat grey colour. This keeps
     * how the button looks in step with whether it can be clicked.
     */
    public final void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        if (enabled) {
            nextButton.setBackground(getResources().getDrawable(DrawableIds.shape_rect_green));
        } else {
            nextButton.setBackgroundColor(getResources().getColor(ColorRes.gray_bg_color_e2e8ed));
        }
    }

    /**
     * On Next, a missing payment method shows a toast before the fast-click check runs, so the
     * user is told even on quick taps. The card row opens the base class's card selection.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.pacsco_next_btn) {
                if (paymentMethod == null) {
                    ToastUtils.showShort("please select a payment method");
                    return;
                }
                if (CommonUtils.isFastClick()) {
                    return;
                }
                startPayment();

            } else if (id == ViewIds.pacsco_bank_card_item) {
                selectBankCard();
            }
        }
    };
}
