/*
 * Confirmation screen for an airtime top-up that reads the amount, phone number and operator code
 * from the launching intent and shows them in fee rows. When showPaymentMethod receives the
 * channel list, it picks a default method and requests a server pay preview. The preview response
 * fills in the fee, VAT, points and total rows and decides whether Pay is enabled. Toggling the
 * points switch or changing the method repeats that preview. Tapping Pay sends a limit query whose
 * result goes to GhAirtimeOrderSubscriber, and a PAY_AIR_TIME_FINISH event delivered to
 * onReceivePushMessage closes the screen.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.bean.AirtimeOrderStatusRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.res.StringIds;
import app.res.DrawableIds;
import app.res.AirtimeColors;
import airtime.loan.callbacks.GhAirtimeOrderSubscriber;
import api.callback.BaseCashInActivity;
import payment.presenter.SelectPaymentPresenter;
import app.analytics.DisplayUtils;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmAndPayAirtimeOrderActivity_GH extends BaseCashInActivity {
   public User currentUser;
   /**
    * Amount as a display string taken from the intent; it becomes "0" when missing and is turned
    * into cents with CommonUtils.toCents for requests.
    */
   public String amount;
   public String phoneNumber;
   public String operatorCode;
   public Button nextButton;
   public ModelItemFee totalPayItem;
   public ModelItemFee pointEarnedItem;
   public ModelItemFee vatItem;
   public ModelItemFee feeItem;
   public ModelItemFee amountItem;
   public ModelUsePointsWithSwitch pointUsedItem;
   public ModelBankCardItem2 bankCardItem;
   public ModelItemFee phoneNumberItem;
   /**
    * Last successful preview; stays null until the first preview succeeds and is replaced on each
    * later success.
    */
   public PreviewPayInfoResp.DataBean previewInfo;
   /**
    * Keeps its initial value when reading the device id throws SecurityException in initData.
    */
   public String uniqueId = "";
   public AirtimeOrderStatusRsp orderStatus;

   @Override
   public int getLayoutId() {
      return LayoutRes.activity_confirm_and_pay;
   }

   @Override
   public void setupView() {
      nextButton = (Button) findViewById(ViewIds.acap_next_btn);
      totalPayItem = (ModelItemFee) findViewById(ViewIds.acap_total_pay_item);
      pointEarnedItem = (ModelItemFee) findViewById(ViewIds.acap_point_earned_item);
      vatItem = (ModelItemFee) findViewById(ViewIds.acap_vat_item);
      feeItem = (ModelItemFee) findViewById(ViewIds.acap_fee_item);
      amountItem = (ModelItemFee) findViewById(ViewIds.acap_amount_item);
      pointUsedItem = (ModelUsePointsWithSwitch) findViewById(ViewIds.acap_point_used_item);
      bankCardItem = (ModelBankCardItem2) findViewById(ViewIds.acap_bank_card_item);
      phoneNumberItem = (ModelItemFee) findViewById(ViewIds.acap_phone_number_item);
      // The VAT row stays hidden on this screen even though each preview still writes the VAT
      // amount into it.
      vatItem.setVisibility(View.GONE);
      nextButton.setEnabled(false);
      nextButton.setOnClickListener(clickListener);
      // Each switch flip sends a new preview so the total and the deducted points follow the
      // user's redemption choice.
      pointUsedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         @AutoDataInstrumented
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AutoTrackEvents.trackViewOnClick(buttonView);
            requestPreviewPayInfo();
         }
      });
      bankCardItem.setOnClickListener(clickListener);
      // Unlike the plain setEnabled call above, this also paints the grey disabled background, so
      // Pay looks inactive until a preview succeeds.
      setNextButtonEnabled(false);
      totalPayItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      totalPayItem.feePercentTv.setTextColor(getResources().getColor(AirtimeColors.text_color_black));
      totalPayItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      totalPayItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
   }

   @Override
   public void initData() {
      currentUser = MainApplication.getInstance().getRepository().getLocalUser();
      Intent intent = getIntent();
      amount = intent.getStringExtra("AmountNum");
      phoneNumber = intent.getStringExtra("PHONE_NUMBER");
      operatorCode = intent.getStringExtra("OPERATOR_CODE");
      // An empty or missing extra becomes "0" so the formatter and toCents always receive a
      // number.
      if (TextUtils.isEmpty(amount)) {
         amount = "0";
      }
      amountItem.amountTv.setText(CommonUtils.formatAmountString(amount));
      phoneNumberItem.setContent(phoneNumber);
      // Without phone-state permission the id read throws, and the runtime permission is requested
      // instead; the id is not read again here.
      try {
         uniqueId = PhoneUtils.getUniqueId();
      } catch (SecurityException e) {
         PermissionUtils.permission("android.permission.READ_PHONE_STATE").request();
      }
      // The superclass step runs only after amount, phone number and the fee rows have been
      // filled.
      super.initData();
   }

   /**
    * Sends the amount, order type, currency, point redemption flag and, when known, the account
    * type to the preview endpoint, then fills the fee rows from the reply. Both success and error
    * paths dismiss the loading dialog shown at the start.
    */
   public final void requestPreviewPayInfo() {
      showLoadingDialog(true);
      PreviewPayInfoReq req = new PreviewPayInfoReq();
      req.setAmount(CommonUtils.toCents(amount));
      req.setOrderType("0");
      req.setCurrency(MainApplication.getCurrency());
      // While the points row is hidden, redemption is always requested, so the server reports how
      // many points could be deducted and the row can appear. Once the row is visible, the switch
      // decides.
      if(pointUsedItem.getVisibility() != View.GONE){
         req.setRedeemPoint(pointUsedItem.isSwitchChecked());
      }else {
         req.setRedeemPoint(true);
      }
      // Before any method is selected, no account type is sent.
      if(paymentMethod != null){
         req.setPayAccountType(toPayAccountType(paymentMethod.payType));
      }
      ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(req)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SuccessObserver() {
                 @Override
                 public void onSubscribe(Disposable d) {
                    // Hands the subscription to the activity's addSubscription so it is tracked
                    // with the screen's other requests.
                    ConfirmAndPayAirtimeOrderActivity_GH.this.addSubscription(d);
                 }

                 @Override
                 public void onSuccess(CommonResult commonResult) {
                    PreviewPayInfoResp resp = (PreviewPayInfoResp) commonResult;
                    if(resp.getData() != null){
                       previewInfo = resp.getData();
                       // Stores the payable amount that the Pay button label on the next line
                       // reads back.
                       setPayAmount(previewInfo.payAmount);
                       nextButton.setText(getString(StringIds.core_pay_amount, MainApplication.getCurrencySymbol(), CommonUtils.formatAmount(payAmount)));
                       feeItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.fee));
                       vatItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.vat));
                       totalPayItem.amountTv.setText(CommonUtils.formatAmount(previewInfo.payAmount));
                       pointEarnedItem.amountTv.setText(previewInfo.returnPoint +"");
                       pointUsedItem.setPointAndMoney(previewInfo.deductionPoint, CommonUtils.formatAmount(previewInfo.deductionPointAmount));
                       // Visibility is re-evaluated only when the row is hidden or the switch is
                       // on. If the user switched redemption off, the row stays visible so it can
                       // be switched back on even though the deduction is now zero.
                       if (pointUsedItem.getVisibility() == View.GONE || pointUsedItem.isSwitchChecked()) {
                          if (previewInfo.deductionPointAmount <= 0) {
                             pointUsedItem.setVisibility(View.GONE);
                          } else {
                             pointUsedItem.setVisibility(View.VISIBLE);
                          }
                       }
                       // The cast narrows the long rate to an int before the view widens it back.
                       pointUsedItem.setPointExchangeRate((int) previewInfo.exchangeRate);
                       // The earned-points row shows only for a positive reward; 0 or less hides
                       // it.
                       if (previewInfo.returnPoint <= 0) {
                          pointEarnedItem.setVisibility(View.GONE);
                       } else {
                          pointEarnedItem.setVisibility(View.VISIBLE);
                       }
                       // pay type 2 is a bank card
                       if (paymentMethod != null && paymentMethod.payType != PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK) {
                          // Only accounts of sender type 1 are checked against their balance. For
                          // example, a balance of 500 against a payAmount of 700 disables Pay and
                          // un-highlights the method row, while a balance of 700 enables both. Any
                          // other account type is treated as payable.
                          if(paymentMethod.senderAccountType == 1){
                             if(previewInfo!=null){
                                if(paymentMethod.availableBalance < previewInfo.payAmount){
                                   setPaymentAvailable(false);
                                }else {
                                   setPaymentAvailable(true);
                                }
                             }else {
                                setPaymentAvailable(true);
                             }
                          }else {
                             setPaymentAvailable(true);
                          }
                       } else {
                          // A bank card method, or no method at all, leaves Pay disabled.
                          setNextButtonEnabled(false);
                       }
                    }else {
                       // The loading dialog is still dismissed below, and Pay is disabled until a
                       // preview succeeds.
                       ToastUtils.showShort("server return null");
                       setNextButtonEnabled(false);
                    }
                    ConfirmAndPayAirtimeOrderActivity_GH.this.showLoadingDialog(false);
                 }

           @Override
           public void onError(Throwable e) {
              // A failed preview shows the error text and disables Pay, so an order cannot go
              // ahead with stale totals.
              super.onError(e);
              ToastUtils.showLong(e.getMessage());
              setNextButtonEnabled(false);
              ConfirmAndPayAirtimeOrderActivity_GH.this.showLoadingDialog(false);
           }
        });
   }

   @Override
   public void processLogic() {
      super.processLogic();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

   }

   public View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      @AutoDataInstrumented
      public void onClick(View v) {
         AutoTrackEvents.trackViewOnClick(v);
         int id = v.getId();
         if (id == ViewIds.acap_next_btn) {
            // Pay needs a selected method; otherwise it only shows a toast.
            if(paymentMethod == null){
               ToastUtils.showShort("please select a payment method");
               return;
            }
            // Bank card methods are rejected here as well as by the disabled button.
            if(paymentMethod.payType == PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK){
               ToastUtils.showShort("Bank card unsupported now");
            }else {
               // CommonUtils.isFastClick filters rapid repeat taps so only one limit query is sent
               // per burst.
               if(!CommonUtils.isFastClick()){

                  String payerAccountType = DisplayUtils.getStatusCode(paymentMethod.senderAccountType);
                  showLoadingDialog(true, false);
                  QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
                  req.countryCode = MainApplication.getCountryLocale();
                  req.currency = MainApplication.getCurrency();
                  // Fixed transaction and payee account type codes sent with every limit query
                  // from this screen; the payer type comes from the selected method.
                  req.transType = "71";
                  req.payeeAccountType = "3";
                  req.payerAccountType =payerAccountType;
                  // Handling of the limit response, and any order placement that follows it,
                  // belongs to GhAirtimeOrderSubscriber, which receives this activity.
                  ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(req)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new GhAirtimeOrderSubscriber(ConfirmAndPayAirtimeOrderActivity_GH.this));

                  // Logged as soon as the tap is accepted, before the limit response arrives.
                  AnalyticsTracker.InstanceHolder.instance.logEventName("Top_up_Airtime_Promoter_Click_Pay");
               }
            }
         }else if(id==ViewIds.acap_bank_card_item){
            // Tapping the method row opens the method selection flow.
            selectBankCard();
         }

      }
   };

   @Override
   public void showPaymentMethod(PaymentMethodResp payChannelListResp) {
      if(payChannelListResp.isSuccess()
              && payChannelListResp.data != null){
         paymentMethods = payChannelListResp.data;
         //过滤掉没钱的钱包
         if(MainApplication.isGhana()){
            if(paymentMethods != null){
               Iterator<PaymentMethodResp.PaymentMethod> iterator = paymentMethods.iterator();
               while (iterator.hasNext()){
                  PaymentMethodResp.PaymentMethod paymentMethod = iterator.next();
                  if(paymentMethod.senderAccountType == 1 && paymentMethod.availableBalance <= 0){
                     iterator.remove();
                  }
               }
            }
         }
         // The default method is chosen from the filtered list using the amount in cents. If none
         // is chosen, only the dialog is dismissed and Pay stays disabled.
         paymentMethod = DisplayUtils.selectPaymentMethod(CommonUtils.toCents(amount), paymentMethods);
         if(paymentMethod != null){
            // This path ends in a preview request, which shows and later dismisses its own loading
            // dialog.
            refreshPaymentMethod(false);
         }else {
            showLoadingDialog(false);
         }
      }else {
         showLoadingDialog(false);
         // On a failed or empty channel response, the server's message is shown.
         ToastUtils.showShort(payChannelListResp.getRespMsg());
      }
   }

   @Override
   public void refreshPaymentMethod(boolean paymentMethodSelectedByUser) {
      // The flag is ignored: every method change updates the method row and then re-queries the
      // preview, because fees and payability depend on the account type.
      bankCardItem.setPaymentMethod(paymentMethod);
      requestPreviewPayInfo();
   }

   @Override
   public void reloadData() {

   }

   @Override
   public IBasePresenter createPresenter() {
      return new SelectPaymentPresenter<>();
   }

   @Override
   public String getOrderType() {
      // Matches the order type "0" that requestPreviewPayInfo sends.
      return "0";
   }

   /**
    * Keeps the method row highlight and the Pay button state in step.
    */
   public final void setPaymentAvailable(boolean available) {
      bankCardItem.setHighlighted(available);
      setNextButtonEnabled(available);
   }

   /**
    * Enabled uses the purple shape drawable, and disabled uses a flat grey color, so the
    * background always matches the enabled flag.
    */
   public final void setNextButtonEnabled(boolean enabled) {
      nextButton.setEnabled(enabled);
      if (enabled) {
         nextButton.setBackground(getResources().getDrawable(DrawableIds.shape_rect_purple2));
      } else {
         nextButton.setBackgroundColor(getResources().getColor(AirtimeColors.gray_bg_color_e2e8ed));
      }
   }


   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onReceivePushMessage(MessageEvent messageEvent) {
      // Null events are ignored, and only the airtime payment finished event closes this screen,
      // on the main thread.
      if (messageEvent == null) {
         return;
      }
      if (messageEvent.getEventType() == MessageEvent.PAY_AIR_TIME_FINISH) {
         finish();
      }
   }

}
