/*
 * Amount entry screen for funding a wallet, driven by an on-screen number keyboard. Each keyboard
 * callback rewrites amountTextView, and then updateNextButtonState parses the text into cents with
 * parseAmount, enabling Next only for a positive amount. Next starts the country-specific
 * confirm-and-pay activity with the typed amount, and the top-right text opens the record list for
 * recharges. The activity is registered on EventBus from initData until onDestroy and closes
 * itself on event type 7. A payment-token result for request code 101 is sent to the recharge
 * service as an OrderPayBean, with a loading dialog shown.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.RechargeCallback;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.drawable.LayoutRes;
import app.dialog2.MessageDialog;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cashin/recharge")
public class RechargeActivity extends BaseActivity implements KeyboardGridLayout1.NumKeyboardClickListener {

    /**
     * onActivityResult checks this code before treating the returned Intent as a payment-token
     * result.
     */
    private static final int REQUEST_CODE_CASH_IN = 101;
    public ImageView backImageView;
    /**
     * Amount in cents as returned by parseAmount, or -1 when the text is empty, unparsable or not
     * positive. Each keyboard update and each Next click reassigns it.
     */
    public long amount = 0;
    /**
     * Starts empty and is put into the OrderPayBean sent in onActivityResult.
     */
    public String orderNo = "";

    public Button nextButton;
    public TextView amountTextView;
    public KeyboardGridLayout1 keyboard;


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.ciar_next_btn) {
                amount = readAmount();
                // parseAmount yields -1 rather than 0 for a zero amount, so "0." is rejected here
                // with a toast, just as empty text is.
                if (amount < 0) {
                    ToastUtils.showShort("Input error");
                    return;
                }

                //防止连点
                if (CommonUtils.isFastClick()) {
                    return;
                }

                Intent intent;
                // Only Tanzania gets the TZ confirm screen; Ghana and every other country use the
                // GH one.
                if(MainApplication.isTanzania()){
                    intent = new Intent(RechargeActivity.this, ConfirmAndPayRechargeOrderActivity_TZ.class);
                }else if(MainApplication.isGhana()){
                    intent = new Intent(RechargeActivity.this, ConfirmAndPayRechargeOrderActivity_GH.class);
                }else {
                    intent = new Intent(RechargeActivity.this, ConfirmAndPayRechargeOrderActivity_GH.class);
                }
                // The displayed text is passed with its grouping commas removed rather than the
                // cents value, so "1,234.5" is sent as "1234.5".
                intent.putExtra("AmountNum", amountTextView.getText().toString().replace(",", ""));
                startActivity(intent);
                AnalyticsTracker.InstanceHolder.instance.logViewEvent("FUND_PAGE_CLICK_NEXT");
                AnalyticsTracker.InstanceHolder.instance.logEventName("Fund_Click_Next");
            } else if (id == ViewIds.cmpta_right_top_text) {
                Intent intent = new Intent(RechargeActivity.this, RecordListActivity.class);
                // orderType 1 is the value RecordDetailActivity maps to the recharge record
                // detail.
                intent.putExtra("orderType", 1);
                startActivity(intent);
            }else if(id == ViewIds.cmpta_back_iv){
                KeyboardUtils.hideSoftInput(RechargeActivity.this);
                finish();
            }else if(id == ViewIds.ciar_back_iv){
                finish();
            }
        }
    };

    /**
     * Delegates to parseAmount, so Next sees the same cents-or-minus-one result as the button
     * state check.
     */
    private long readAmount() {
        return parseAmount();
    }

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_recharge;
    }

    @Override
    public void initData() {
        // The registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the base class.
        if (requestCode == REQUEST_CODE_CASH_IN) {
            if (resultCode == RESULT_OK && data != null) {
                String paymentToken = data.getStringExtra("extra_payment_token");
                // The loading dialog goes up before the pay request is subscribed; the result is
                // handed to a RechargeCallback built with this activity.
                showLoading(true);
                OrderPayBean bean = new OrderPayBean();
                bean.setOrderNo(orderNo);
                bean.setPayToken(paymentToken);
                // The request runs on the IO scheduler, and the callback is invoked on the main
                // thread.
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.payCashInOrder(bean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RechargeCallback(this));
            } else {
                // A cancelled or empty result only dismisses any loading dialog.
                showLoading(false);
            }
        }
    }

    @Override
    public void setupView() {
        nextButton = findViewById(ViewIds.ciar_next_btn);
        amountTextView = findViewById(ViewIds.ciar_amount_tv);
        backImageView = findViewById(ViewIds.ciar_back_iv);
        keyboard = findViewById(ViewIds.number_keyboard_content);

        // Next stays disabled until a keyboard callback produces a positive amount.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        backImageView.setOnClickListener(clickListener);
        findViewById(ViewIds.cmpta_right_top_text).setOnClickListener(clickListener);
        keyboard.setNumKeyboardClickListener(this);

        BarUtils.setStatusBarLightMode(this, true);

    }

    @Override
    public void onDeleteClick() {
        String amount = amountTextView.getText().toString();
        if (amount.length() == 0) {
            return;
        }
        amount = amount.substring(0, amount.length() - 1);
        if (amount.contains(".")) {
            amountTextView.setText(amount);
        } else {
            amountTextView.setText(CommonUtils.formatAmountInput(amount.replace(",", "")));
        }
        updateNextButtonState();
    }

    /**
     * Reparses the text on every edit, so the button is enabled exactly when parseAmount is
     * positive.
     */
    public final void updateNextButtonState() {
        amount = this.parseAmount();
        if (amount > 0) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onNumClick(String numString) {
        String amount = amountTextView.getText().toString() + numString;
        if (amount.contains(".")) {
            String[] r = amount.split("\\.");
            if (r != null && r.length > 1 && r[1].length() > 2) {
                return;
            }
            amountTextView.setText(amount);
        } else {
            amountTextView.setText(CommonUtils.formatAmountInput(amount.replace(",", "")));
        }
        updateNextButtonState();
    }

    @Override
    public void onPointClick() {
        String currentAmount = amountTextView.getText().toString();
        if (currentAmount.contains(".")) {
            return;
        }
        if (currentAmount.length() == 0) {
            amountTextView.setText("0.");
        } else {
            amountTextView.setText(currentAmount + ".");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (null == event) {
            return;
        }

        if (event.getEventType() == 7) {
            finish();
        }
    }

    /**
     * The text is stripped of commas, parsed with Double.valueOf and converted by
     * CommonUtils.doubleToCents. Empty text throws NumberFormatException, which is logged, and the
     * result stays -1. Any result that isn't positive is also turned into -1, so callers only ever
     * get a positive amount or -1.
     */
    public final long parseAmount() {
        String value = amountTextView.getText().toString();
        value = value.replace(",", "");
        long amount = -1;
        try {
            amount = CommonUtils.doubleToCents(Double.valueOf(value));
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }
        if (amount > 0) {
            return amount;
        } else {
            return -1;
        }
    }

    /**
     * Showing first dismisses and drops any dialog already stored, so only one is up at a time,
     * and the new one can't be cancelled by touch or back. Hiding dismisses but keeps the
     * reference.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            MessageDialog dialog = new MessageDialog(this, LayoutRes.cv_layout_loading_dialog);
            dialog.message = "Loading...";
            dialog.setOnCancelListener(null);
            dialog.show();
            mLoadingDialog = dialog;
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
        } else {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
