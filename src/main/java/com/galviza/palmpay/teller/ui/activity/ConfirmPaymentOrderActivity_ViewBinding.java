/*
 * Links ConfirmPaymentOrderActivity's view fields to the layout by id and attaches debounced click
 * handlers to the payment-method row and the Next button. The payment-method row opens the method
 * dialog. Next asks for a preview if none is stored yet, and otherwise logs an analytics event and
 * starts the transaction-limit query. unbind must run once: it clears every field it set and both
 * listeners, and a second call throws.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.teller.bean.PaymentItemBean;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.res5.ViewIds;
import teller.recentbiller.ConfirmPaymentOrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmPaymentOrderActivity_ViewBinding implements Unbinder {
  public ConfirmPaymentOrderActivity target;

  /**
   * Kept so unbind can remove the click listener after the field on the activity has been cleared.
   */
  public View viewItemPaymentMethod;

  public View viewTextViewNext;

  public ConfirmPaymentOrderActivity_ViewBinding(ConfirmPaymentOrderActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPaymentOrderActivity_ViewBinding(final ConfirmPaymentOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the layout lacks the id or the view has the wrong type, naming
    // the field in the message.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, ViewIds.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewBiller = Utils.findRequiredViewAsType(source, ViewIds.textViewBiller, "field 'mTextViewBiller'", TextView.class);
    target.mTextViewPaymentItem = Utils.findRequiredViewAsType(source, ViewIds.textViewPaymentItem, "field 'mTextViewPaymentItem'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, ViewIds.textViewName, "field 'mTextViewName'", TextView.class);
    target.mTextViewUserId = Utils.findRequiredViewAsType(source, ViewIds.textViewUserId, "field 'mTextViewUserId'", TextView.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, ViewIds.itemAmount, "field 'mItemAmount'", ModelItemFee.class);
    target.mItemFee = Utils.findRequiredViewAsType(source, ViewIds.itemFee, "field 'mItemFee'", ModelItemFee.class);
    target.mItemVAT = Utils.findRequiredViewAsType(source, ViewIds.itemVAT, "field 'mItemVAT'", ModelItemFee.class);
    target.mItemPointToUse = Utils.findRequiredViewAsType(source, ViewIds.itemPointToUse, "field 'mItemPointToUse'", ModelUsePointsWithSwitch.class);
    target.mItemPointToEarn = Utils.findRequiredViewAsType(source, ViewIds.itemPointToEarn, "field 'mItemPointToEarn'", ModelItemFee.class);
    target.mItemTotal = Utils.findRequiredViewAsType(source, ViewIds.itemTotal, "field 'mItemTotal'", ModelItemFee.class);
    view = Utils.findRequiredView(source, ViewIds.itemPaymentMethod, "field 'mItemPaymentMethod' and method 'onItemPaymentMethodClicked'");
    target.mItemPaymentMethod = Utils.castView(view, ViewIds.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelBankCardItem2.class);
    viewItemPaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPaymentDialog();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewNext, "field 'mTextViewNext' and method 'onViewClicked'");
    target.mTextViewNext = Utils.castView(view, ViewIds.textViewNext, "field 'mTextViewNext'", TextView.class);
    viewTextViewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PaymentItemBean paymentItem = target.paymentItem;
        // Without a payment item there is nothing to check, so the click is ignored.
        if (paymentItem == null) {
          return;
        }
        // With no preview yet, this click only sends a preview request and returns. The limit
        // query starts on a later click after the preview has arrived.
        if (target.previewPayInfo == null) {
          ((ConfirmPaymentOrderPresenter) target.presenter).queryPreviewInfo(
              target.buildPreviewRequest(target.mItemPointToUse.isSwitchChecked(),
                  target.getPayAccountType(target.selectedMethod)));
          return;
        }
        // Only categories "1", "0" and "2" log an analytics event; the others go on without one.
        switch (paymentItem.categoryId) {
          case "1":
            AnalyticsTracker.Holder.INSTANCE.logEventName("Electricity_Bills_Click_Pay");
            break;
          case "0":
            AnalyticsTracker.Holder.INSTANCE.logEventName("Water_Bills_Click_Next");
            break;
          case "2":
            AnalyticsTracker.Holder.INSTANCE.logEventName("TV_Bills_Click_Pay");
            break;
          default:
            break;
        }

        // query the transaction limit for this biller category
        ConfirmPaymentOrderPresenter presenter = (ConfirmPaymentOrderPresenter) target.presenter;
        String categoryId = target.paymentItem.categoryId;
        // Reads the method selected at click time, the same way the preview request does, so the
        // limit is checked for the same payer account type.
        String payAccountType = target.getPayAccountType(target.selectedMethod);
        QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
        req.countryCode = MainApplication.getCountryLocale();
        req.currency = MainApplication.getCurrency();
        req.payerAccountType = payAccountType;
        req.payeeAccountType = "3";
        // This table differs from the preview builder's: "1" is listed explicitly, and categories
        // not listed, including "7", leave transType unset.
        switch (categoryId) {
          case "0":
            req.transType = "72";
            break;
          case "1":
            req.transType = "73";
            break;
          case "2":
            req.transType = "74";
            break;
          case "5":
            req.transType = "75";
            break;
          case "6":
            req.transType = "76";
            break;
          case "8":
            req.transType = "e8";
            break;
          default:
            break;
        }
        // Loading is shown before the call. The query runs on the io scheduler and is answered on
        // the main thread through QueryLimitObserver.
        presenter.view.showLoadingView(true);
        ApiClient.getInstance().apiService.queryLimitAmountV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConfirmPaymentOrderPresenter.QueryLimitObserver(presenter));
      }
    });
    target.mItemCashCommission = Utils.findRequiredViewAsType(source, ViewIds.itemCashCommission, "field 'mItemCashCommission'", ModelItemFee.class);
    target.mItemPointsCommission = Utils.findRequiredViewAsType(source, ViewIds.itemPointsCommission, "field 'mItemPointsCommission'", ModelItemFee.class);
    target.mTextViewPayAmount = Utils.findRequiredViewAsType(source, ViewIds.textViewPayAmount, "field 'mTextViewPayAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPaymentOrderActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewBiller = null;
    target.mTextViewPaymentItem = null;
    target.mTextViewName = null;
    target.mTextViewUserId = null;
    target.mItemAmount = null;
    target.mItemFee = null;
    target.mItemVAT = null;
    target.mItemPointToUse = null;
    target.mItemPointToEarn = null;
    target.mItemTotal = null;
    target.mItemPaymentMethod = null;
    target.mTextViewNext = null;
    target.mItemCashCommission = null;
    target.mItemPointsCommission = null;
    target.mTextViewPayAmount = null;

    // Removing the listeners stops the two click handlers from reaching the activity after
    // unbinding.
    viewItemPaymentMethod.setOnClickListener(null);
    viewItemPaymentMethod = null;
    viewTextViewNext.setOnClickListener(null);
    viewTextViewNext = null;
  }
}
