/*
 * Shows the result of a money transfer, which arrives as JSON in the "tf_result" intent extra, and
 * picks one of three layouts by transferResult.status: 3 or 5, 15, or any other value. initData
 * fills the views that setupView binds, and the click listeners it sets read the same
 * transferResult. The print button calls printReceipt, which fetches the order detail by
 * transferResult.orderNo and prints on a worker thread guarded by the printing flag. Most exits go
 * through backToHome, and onDestroy releases the view bindings and the share manager if one was
 * created.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.send_money.R2;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;
import com.galviza.palmpay.send_money.bean.TransferResult;
import com.galviza.palmpay.send_money.contract.TFMoneyCompleteContract;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.galviza.palmpay.util.PosUtils;

import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenterDialogFragment;
import app.dialog.GuideDialog;
import app.network.options.ApiOptions;
import app.pos.support.ReceiptPrinter;
import app.pos.support.ShortUrlObserver;
import app.res4.DrawableIds;
import app.res4.ResColor;
import app.res4.ResDimen;
import app.res4.ResLayoutId;
import app.res4.StringResources;
import sendmoney.api.SendMoneyApi;
import app.sendmoney.presenter.TFMoneyCompletePresenter;
import sendmoney.ui.receipt.ShortUrlCompleteCallback;
import app.payment.display.AmountFormatter;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 类的介绍：转账完成
 */
@Route(path = "/send/complete")
public class TFMoneyCompleteActivity extends BasePresenterDialogFragment
        implements TFMoneyCompleteContract.IView {

    // 转账结果
    public TransferResult transferResult;

    /**
     * These view fields are filled by the binding created in setupView; they are null before
     * binding and after onDestroy unbinds.
     */
    @BindView(R2.id.tf_money_result_img)
    public LottieAnimationView mResultImg;
    @BindView(R2.id.tf_money_result_tv)
    public TextView mResultTv;
    @BindView(R2.id.tf_money_result_desc_tv)
    public TextView mResultDescTv;

    @BindView(R2.id.result_content)
    public LinearLayout mResultContent;

    @BindView(R2.id.transfer_recipient)
    public TextView mResultRecipient;  // 收款人
    @BindView(R2.id.transfer_amount)
    public TextView mResultAmount;  // 转账金额
    @BindView(R2.id.commission_amount)
    public TextView mCommissionAmount;  // 奖励金额

    @BindView(R2.id.transfer_payment_method)
    public TextView mResultPaymentMethod;  // 支付方式

    @BindView(R2.id.result_one_btn)
    public Button mOneButtonBtn;

    @BindView(R2.id.ussd_guide_tv)
    public TextView mUSSDGuideTv;

    @BindView(R2.id.sm_tf_result_succ_btns)
    public View mSuccBtns;
    @BindView(R2.id.sm_complete_btn)
    public Button mCompleteBtn;
    @BindView(R2.id.sm_another_transfer_btn)
    public Button mAnotherTransferBtn;

    @BindView(R2.id.sm_tf_result_receipt)
    public TextView mResultReceiptTv;   // 查看交易凭证

    @BindView(R2.id.transaction_id)
    public TextView mTransactionIdTv;

    @BindView(R2.id.sm_print_btn)
    public Button mPrintBtn;

    /**
     * Kept so onDestroy can release the bound views; it stays null if setupView never ran, which
     * onDestroy checks.
     */
    public Unbinder unbinder;

    /**
     * Set on the main thread and cleared on the print worker thread; volatile makes the worker's
     * reset visible to the next onSuccess.
     */
    public volatile boolean printing = false;

    @Override
    public int getLayoutId() {
        return ResLayoutId.sm_tf_money_complete_activity;
    }

    /**
     * Only the print button reaches this, and initData wires that button only for status 3 or 5
     * when PosUtils.isEnable() is true. The detail request runs on the io scheduler and its result
     * is handled on the main thread, with the loading dialog shown for the whole request.
     */
    public final void printReceipt(View v){
        showLoadingDialog(true);
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.queryRecordOrderDetailV2(transferResult.orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TradeRecordDetailResp>() {
                    @Override
                    public void onSuccess(TradeRecordDetailResp resp) {
                        showLoadingDialog(false);
                        // While the printing flag is set, a further success result starts no new
                        // print. The flag is set before the worker thread starts and cleared when
                        // ReceiptPrinter returns.
                        if (!printing){
                            printing = true;
                            // Building the fields and calling ReceiptPrinter happen off the main
                            // thread so printing does not block the UI.
                            new Thread(()->{
                                String rPhone;
                                String rBankName;
                                String rName;
                                // Recipient fields depend on businessType: 2 uses the nickname,
                                // the normalized phone and a fixed string resource as bank name; 3
                                // uses the first name, the masked account and the bank name; any
                                // other value passes null for all three.
                                if (2 == resp.data.businessType){
                                    rName = resp.data.recipientNickname;
                                    rPhone = CommonUtils.normalizePhone(resp.data.recipientPhone);
                                    rBankName = getString(StringResources.sm_palmpay);
                                }else if (3 == resp.data.businessType){
                                    rName = resp.data.recipientFirstName;
                                    if (!TextUtils.isEmpty(rName)){
                                        // Keeps the text before the first "(", e.g. "ABC (XYZ)"
                                        // gives "ABC ". A name without one is kept whole.
                                        int bracket = resp.data.recipientFirstName.indexOf("(");
                                        rName = bracket >= 0 ? resp.data.recipientFirstName.substring(0,bracket) : rName;
                                    }else{
                                        rName = "--";
                                    }
                                    // Keeps only the last four characters of the account behind a
                                    // fixed mask, e.g. "0123456789" becomes "****** 6789".
                                    rPhone = "****** "+resp.data.recipientBankAccount.substring(resp.data.recipientBankAccount.length()-4);
                                    rBankName = resp.data.recipientBankName;
                                }else{
                                    rName = null;
                                    rPhone = null;
                                    rBankName = null;
                                }
                                String rAmount = CommonUtils.formatAmount(resp.data.amount);
                                String sName = resp.data.senderNickname;
                                String sPhone = CommonUtils.normalizePhone(resp.data.senderPhone);
                                String remark = resp.data.senderRemark;
                                String orderNo = resp.data.orderId;
                                String dateTime = CommonUtils.formatDateTime(resp.data.createTime);
                                ReceiptPrinter.printReceipt(getApplicationContext(),getString(StringResources.sm_transfer_ticket),rName,rPhone,rBankName,rAmount,null,sName,sPhone,remark,orderNo,dateTime);
                                // Cleared once printReceipt returns, so a later tap can start a
                                // new print.
                                printing = false;
                            }).start();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLoadingDialog(false);
                        // A failed detail request only logs the message; no print thread starts
                        // and the printing flag is left as it was.
                        LogUtils.e(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void initData() {
        // Gson returns null for a missing extra or a JSON null, so the method returns early and
        // leaves the layout untouched.
        String result = getIntent().getStringExtra("tf_result");
        transferResult = new Gson().fromJson(result,TransferResult.class);
        if (transferResult == null) {
            return;
        }
        // Status 3 or 5 shows the filled result content, the receipt link and the two-button row.
        // Status 15 and every other value hide the content and use the single button instead.
        if (transferResult.status == 3 || transferResult.status == 5) {
            mResultReceiptTv.setVisibility(View.VISIBLE);
            mResultReceiptTv.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                // 查看交易凭证
                Intent intent = new Intent(this, TransactionReceiptActivity.class);
                intent.putExtra("orderId",transferResult.orderNo);
                intent.putExtra("extra_type","03");
                startActivity(intent);
            });
            boolean enable = PosUtils.isEnable();
            if (enable){
                mPrintBtn.setVisibility(View.VISIBLE);
                mPrintBtn.setOnClickListener(this::printReceipt);
            }else{
                mPrintBtn.setVisibility(View.GONE);
            }
            mResultImg.setImageResource(DrawableIds.cv_operation_success);
            mResultTv.setText(StringResources.sm_tf_money_success);
            mResultDescTv.setText(StringResources.sm_tf_money_success_desc);
            mResultContent.setVisibility(View.VISIBLE);
            // An empty or null nickname shows the plain first name; otherwise the nickname and
            // phone go through truncateAndMask together.
            if (TextUtils.isEmpty(transferResult.recipientNickname)) {
                mResultRecipient.setText(transferResult.recipientFirstName);
            } else {
                mResultRecipient.setText(CommonUtils.truncateAndMask(transferResult.recipientNickname, transferResult.recipientPhone));
            }
            mResultAmount.setText(CommonUtils.getAmountWithCurrency(transferResult.payAmount));
            mCommissionAmount.setText(CommonUtils.getAmountWithCurrency(transferResult.returnAmount));
            mResultPaymentMethod.setText(AmountFormatter.getPaymentMethodLabel(transferResult.payType,transferResult.senderBankName, transferResult.senderBankCard));
            mTransactionIdTv.setText(transferResult.orderNo);
            mOneButtonBtn.setVisibility(View.GONE);
            mSuccBtns.setVisibility(View.VISIBLE);
            mCompleteBtn.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                backToHome();
            });
            // businessType 5 with an empty nickname turns the second button into a share action
            // and uses a different description. Every other success case keeps it as another
            // transfer.
            if (transferResult.businessType == 5 && TextUtils.isEmpty(transferResult.recipientNickname)) {
                mResultDescTv.setText(StringResources.sm_tf_money_success_voucher_desc);
                mAnotherTransferBtn.setText(StringResources.sm_share_text);
                mAnotherTransferBtn.setOnClickListener(v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    // 分享
                    if (shortUrlManager == null) {
                        shortUrlManager = new ShortUrlManager();
                    }
                    showLoadingDialog(true);
                    String url = "https://h5.wallet.example/#/register/step1?phone=" + transferResult.recipientPhone + "&orderId=" + transferResult.orderId;
                    // Requests a short form of a registration URL built from recipientPhone and
                    // orderId, not orderNo. ShortUrlObserver receives the result together with the
                    // manager and a callback tied to this screen.
                    ShortUrlCompleteCallback callback = new ShortUrlCompleteCallback(this);
                    ApiClient.Holder.INSTANCE.apiService.generatorShortUrl(url).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ShortUrlObserver(shortUrlManager, callback));
                });
            } else {
                mAnotherTransferBtn.setText(StringResources.sm_another_transfer_text);
                mAnotherTransferBtn.setOnClickListener(v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    // Returns to SendMoneyHomePage when it is still in the back stack, finishing
                    // every screen above it but keeping that page. Otherwise it falls back to the
                    // home route.
                    if (ActivityUtils.isActivityExistsInStack(SendMoneyHomePage.class)) {
                        ActivityUtils.finishToActivity(SendMoneyHomePage.class, false);
                    } else {
                        backToHome();
                    }
                });
            }
            // For businessType 4, posts an ApiOptions carrying orderId and true on the default
            // EventBus, for any subscriber.
            if (transferResult.businessType == 4) {
                EventBus.getDefault().post(new ApiOptions(transferResult.orderId,true));
            }

        }else if (transferResult.status == 15) {
            // USSD待支付
            if (transferResult.payType == 11 && transferResult.extVerifyMethod == 1) {
                // Only payType 11 with extVerifyMethod 1 gets the dial-code layout; status 15 with
                // any other values falls to the pending layout below.
                mResultImg.playAnimation();
                // getDimensionPixelOffset returns pixels, so the size must be applied with
                // COMPLEX_UNIT_PX rather than the default sp unit.
                mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(ResDimen.sm_result_page_title_low_size));
                mResultTv.setText(StringResources.sm_mobile_wallet_pay_complete_title);
                mResultDescTv.setText(StringResources.sm_mobile_wallet_pay_complete_desc);
                mOneButtonBtn.setText(StringResources.sm_pay_with_ussd);
                mOneButtonBtn.setVisibility(View.VISIBLE);
                mOneButtonBtn.setOnClickListener(v->{
                    AutoTrackEvents.trackViewOnClick(v);
                    backToHome();
                    // This screen goes home and finishes before the dialer opens with the wallet
                    // channel's USSD code. Uri.encode escapes characters such as '#', which a tel:
                    // URI would otherwise cut off as a fragment.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+Uri.encode(CommonUtils.getUssdCode(transferResult.walletChannel))));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                });
                mUSSDGuideTv.setVisibility(View.VISIBLE);
                mUSSDGuideTv.setOnClickListener(v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    // The guide dialog is built for the same wallet channel that the dial button
                    // uses.
                    GuideDialog.Builder builder = new GuideDialog.Builder(this);
                    builder.walletCode = transferResult.walletChannel;
                    builder.build();
                });
            }else{
                // Pending layout for status 15 without the dial-code conditions; its single button
                // only goes home.
                mResultImg.setImageResource(DrawableIds.cv_result_pending);
                mResultTv.setText(StringResources.core_pending);
                mResultDescTv.setText(StringResources.sm_tf_money_pending_desc);
                mOneButtonBtn.setText(StringResources.sm_complete_text);
                mOneButtonBtn.setVisibility(View.VISIBLE);
                mOneButtonBtn.setOnClickListener(v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    backToHome();
                });
            }
        }else{
            mResultImg.setImageResource(DrawableIds.cv_operation_fail);
            mResultTv.setText(StringResources.core_failed_upper);
            // A non-empty desc from the result replaces the generic failure text.
            if (!TextUtils.isEmpty(transferResult.desc)) {
                mResultDescTv.setText(transferResult.desc);
            } else {
                mResultDescTv.setText(StringResources.sm_tf_money_fail_desc);
            }
            mOneButtonBtn.setText(StringResources.sm_try_again_text);
            mOneButtonBtn.setVisibility(View.VISIBLE);
            // Try again follows the same stack rule as the another-transfer button: back to
            // SendMoneyHomePage if present, else home.
            mOneButtonBtn.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                if (ActivityUtils.isActivityExistsInStack(SendMoneyHomePage.class)) {
                    ActivityUtils.finishToActivity(SendMoneyHomePage.class, false);
                } else {
                    backToHome();
                }
            });
        }
    }

    @Override
    public void setupView() {
        // initData relies on these bindings, and the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // required for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, ResColor.sm_foreground));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always routes home and finishes.
        backToHome();
    }

    /**
     * Shared by the complete, pending, USSD and back actions. It opens the "/main/home" route
     * through ARouter and then finishes this screen.
     */
    public final void backToHome(){
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }

    @Override
    public void addBenefitError(String msg) {

    }

    @Override
    public void showExitInBenefit(boolean isExist) {

    }

    @Override
    public void showAddBenefitResult(CommonResult resp) {

    }

    @Override
    public IBasePresenter createPresenter() {
        return new TFMoneyCompletePresenter();
    }

    public ShortUrlManager shortUrlManager;

    /**
     * unbinder is checked because only setupView sets it; the share manager is released only if a
     * share tap created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder!=null)
            unbinder.unbind();
        if (shortUrlManager != null) {
            shortUrlManager.release();
        }
    }

}
