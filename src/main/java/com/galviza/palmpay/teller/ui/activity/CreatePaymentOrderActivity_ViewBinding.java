/*
 * Binds CreatePaymentOrderActivity's view fields from the layout and holds the Next button's click
 * flow. A click first makes sure a payment item exists, then runs validateInput with messages,
 * then checks the amount in cents against the activity's min and max, logs a click event for some
 * categories, and sends the customer ID check to the server. unbind clears the fields and the
 * listener, and may be called only once.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.recentbiller.CreatePaymentOrderPresenter;
import teller.recentbiller.CreatePaymentOrderPresenter.CheckCustomerIdObserver;
import app.util.CommonUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.input.PayAmountEditText;
import com.galviza.palmpay.teller.bean.CheckCustomerIdReq;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreatePaymentOrderActivity_ViewBinding implements Unbinder {
  public CreatePaymentOrderActivity target;

  public View viewNext;

  public CreatePaymentOrderActivity_ViewBinding(CreatePaymentOrderActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePaymentOrderActivity_ViewBinding(final CreatePaymentOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, ViewIds.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewBiller = Utils.findRequiredViewAsType(source, ViewIds.textViewBiller, "field 'mTextViewBiller'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, ViewIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.textViewNext, "field 'mTextViewNext' and method 'onViewNextClicked'");
    target.mTextViewNext = Utils.castView(view, ViewIds.textViewNext, "field 'mTextViewNext'", TextView.class);
    viewNext = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, which limits duplicate
    // ID-check requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With no item yet, the click only re-requests the list and does not validate.
        if (target.paymentItem == null) {
          target.loadPaymentItemList();
          return;
        }

        if (!target.validateInput(false)) {
          return;
        }

        // Recomputed here because the limit checks need the number in cents.
        long amountCents = CommonUtils.doubleToCents(target.mEditTextAmount.getDoubleAmount());

        if (amountCents <= 0) {
          ToastUtils.showLong(target.getString(StringIds.qt_msg_amount_above_desc, CommonUtils.getAmountWithCurrency(0)));
          return;
        }

        // Example: with a min of 1000 and 500 cents entered, the amount field shows the
        // above-minimum message built from 1000. An amount equal to a bound passes, because both
        // checks are strict.
        if (amountCents < target.transactionLimitMin) {
          String amountOfLimitMin = CommonUtils.getAmountWithCurrency(target.transactionLimitMin);
          target.mEditTextAmount.setError(target.getString(StringIds.qt_msg_amount_above_desc, amountOfLimitMin));
          return;
        }
        // When no limit query ran, the max stays Long.MAX_VALUE and this branch cannot trigger.
        if (amountCents > target.transactionLimitMax) {
          String amountOfLimitMax = CommonUtils.getAmountWithCurrency(target.transactionLimitMax);
          target.mEditTextAmount.setError(target.getString(StringIds.qt_msg_amount_below_desc, amountOfLimitMax));
          return;
        }

        String categoryId = target.paymentItem.categoryId;
        // Only water, electricity and TV log an event; other categories continue straight to the
        // check.
        switch (categoryId) {
          case "1":
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Electricity_Bills_Click_Next");
            break;
          case "0":
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Water_Bills_Click_Next");
            break;
          case "2":
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("TV_Bills_Click_Next");
            break;
          default:
            break;
        }

        CreatePaymentOrderPresenter presenter = (CreatePaymentOrderPresenter) target.presenter;
        String customerId = target.getCustomerId();
        String paymentItemId = target.paymentItem.paymentItemId;
        presenter.view.showLoadingView(true);
        // Sends the entered ID with the item's paymentItemId. The result goes to
        // CheckCustomerIdObserver on the main thread.
        CheckCustomerIdReq req = new CheckCustomerIdReq();
        req.customerId = customerId;
        req.itemId = paymentItemId;
        TellerApiClient.SingletonHolder.INSTANCE.apiService.checkCustomerId(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CheckCustomerIdObserver(presenter));
      }
    });
    target.mTextViewPaymentItem = Utils.findRequiredViewAsType(source, ViewIds.textViewPaymentItem, "field 'mTextViewPaymentItem'", TextView.class);
    target.mViewCustomerId = Utils.findRequiredViewAsType(source, ViewIds.viewCustomerId, "field 'mViewCustomerId'", TitleEditView.class);
    target.mEditTextAmount = Utils.findRequiredViewAsType(source, ViewIds.editTextPayAmount, "field 'mEditTextAmount'", PayAmountEditText.class);
  }

  @Override
  public void unbind() {
    CreatePaymentOrderActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewBiller = null;
    target.mTextViewTitle = null;
    target.mTextViewNext = null;
    target.mTextViewPaymentItem = null;
    target.mViewCustomerId = null;
    target.mEditTextAmount = null;

    // Removes the click listener, whose closure holds the activity, so the view no longer
    // references it.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
