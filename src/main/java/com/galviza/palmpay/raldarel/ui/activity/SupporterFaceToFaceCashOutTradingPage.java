/*
 * Waiting page a supporter sees while a face-to-face cash-out order is in progress. initData takes
 * orderNo from the intent, loads the order preview into the fee rows and starts location upload
 * for the order. processLogic registers with EventBus, and onDestroy unregisters. A push message
 * of type "1424" moves the user to the success result page and closes this one. Tapping the
 * title's content text opens the cancel-order screen for the same order.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.rsp.FaceToFaceCashInOutPreviewInfo;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.drawable.LayoutRes;
import app.res3.ViewIds;
import app.p2p.supporter.location.SupporterLocationTask;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/p2p/face_to_face_supporter_trading_cash_out_page")
public class SupporterFaceToFaceCashOutTradingPage extends BaseActivity {
    public ModelPageWhiteTitle titleArea;
    public ModelItemFee amountItem;
    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public ModelItemFee palmpayReceiveItem;
    public ModelItemFee supporterCashPaymentItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ImageView payeeIcon;
    public TextView payeeName;
    public TextView payeePhone;

    /**
     * Filled only when the order query returns data, and read by setupData to fill every row.
     */
    public FaceToFaceCashInOutPreviewInfo.DataBean previewInfo;

    @Autowired(name = "orderNo")
    public String orderNo;

    /**
     * The disposable goes to addSubscription so the base activity can manage it. The loading
     * dialog is hidden on success, on failure and on error. A business failure leaves it as it is.
     */
    public final void loadOrderInfo(String orderNo){
        ApiClient.Holder.INSTANCE.apiService.queryFaceToFaceP2pOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        FaceToFaceCashInOutPreviewInfo rsp = (FaceToFaceCashInOutPreviewInfo) commonResult;
                        // setupData only runs when data exists, because it dereferences
                        // previewInfo for every field.
                        if (commonResult != null && rsp.getData() != null) {
                            previewInfo = rsp.getData();
                            setupData();
                        }
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onFailure(String respMsg) {
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onBusinessFailure(CommonResult commonResult) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.e(t.getMessage());
                        showLoadingDialog(false);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.p2p_face_to_face_supporter_cash_out_trading_page;
    }

    /**
     * Reads the same "orderNo" extra that inject already set in setupView. When getIntent()
     * returns null, the injected value is kept.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            orderNo = intent.getStringExtra("orderNo");
        }
        loadOrderInfo(orderNo);
        // start uploading the location for this order
        SupporterLocationTask.startUpload(orderNo, 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in processLogic, so push events stop reaching a destroyed
        // page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order number is replaced from the new intent only when one is already set, and the order
     * info is reloaded in every case.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(orderNo != null){
            orderNo = intent.getStringExtra("orderNo");
        }
        loadOrderInfo(orderNo);
    }

    /**
     * Runs on a background thread under ThreadMode.BACKGROUND. Only message type "1424" acts: it
     * opens the result page with the current orderNo and order type "9", then finishes. Every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND ,sticky = false)
    public void onRecePushMessage(PushMessage message) {
        if ("1424".equals(message.content.messageType)) {
            ARouter.getInstance().build("/p2p/result_success").withString("orderNo", orderNo).withString("p2p_orderType","9").navigation();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void processLogic() {
        // Registration happens here rather than in onCreate, so events are only received once the
        // base class reaches processLogic.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        amountItem = (ModelItemFee) findViewById(ViewIds.pcotp_amount_item);
        commissionCashItem = (ModelItemFee) findViewById(ViewIds.pcotp_commission_cash_item);
        commissionPointsItem = (ModelItemFee) findViewById(ViewIds.pcotp_commission_points_item);
        supporterCashPaymentItem = (ModelItemFee) findViewById(ViewIds.pcotp_supporter_cash_payment_item);
        palmpayReceiveItem = (ModelItemFee) findViewById(ViewIds.pcotp_supporter_palmpay_receive_item);
        RelativeLayout waitTextArea = (RelativeLayout) findViewById(ViewIds.pcotp_bottom_wait_text_area);
        titleArea = (ModelPageWhiteTitle) findViewById(ViewIds.pcotp_title_area);
        payeeIcon = (ImageView) findViewById(ViewIds.pftfscotp_payee_icon);
        payeeName = (TextView) findViewById(ViewIds.pftfscotp_payee_name);
        payeePhone = (TextView) findViewById(ViewIds.pftfscotp_payee_phone);

        feeItem = (ModelItemFee) findViewById(ViewIds.pacsco_fee_item);
        vatItem = (ModelItemFee) findViewById(ViewIds.pacsco_vat_item);

        supporterCashPaymentItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        palmpayReceiveItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        supporterCashPaymentItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        palmpayReceiveItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        supporterCashPaymentItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        palmpayReceiveItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        supporterCashPaymentItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        palmpayReceiveItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));

        // The title's content text is wired to clickListener, which opens the cancel-order screen.
        titleArea.contentTextView.setOnClickListener(clickListener);
        // Light status bar mode gives dark status icons against the white title area.
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Amounts go through formatAmount, the phone number is masked, and a placeholder avatar is
     * shown until the head image loads. Both the cash payment row and the PalmPay receive row show
     * getAgentReceiveAmount. The commission rows are filled and then hidden. Points are shown as
     * raw text, so 12 becomes "12".
     */
    private void setupData() {
        Glide.with(this).load(previewInfo.getCustomerHeadImage()).apply(StringBuilderUtils.defaultRequestOptions().placeholder(DrawableIds.avatar_example)).into(payeeIcon);
        payeeName.setText(previewInfo.getCustomerFullName());
        payeePhone.setText(CommonUtils.maskAccountNumber(previewInfo.getCustomerPhone()));
        amountItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getAmount()));
        feeItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getCustomerFee()));
        vatItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getCustomerVat()));
        commissionCashItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getAgentRedeemFee()));
        commissionPointsItem.amountTv.setText(previewInfo.getAgentRedeemPoint() + "");
        supporterCashPaymentItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getAgentReceiveAmount()));
        palmpayReceiveItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.getAgentReceiveAmount()));
        commissionCashItem.setVisibility(View.GONE);
        commissionPointsItem.setVisibility(View.GONE);
    }

    /**
     * The scan area opens the QR generate route, and the title text opens the cancel screen for
     * the current orderNo.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.pcotp_scan_btn_area) {
                StringBuilderUtils.navigateTo("/qrcode/scan_generate");
            }else if(id == ViewIds.cmpwt_content_text){
                SupporterCanceOrderlActivity.start(SupporterFaceToFaceCashOutTradingPage.this,orderNo);
            }
        }
    };

}
