/*
 * Lets the user type a withdrawal amount on a custom number keyboard, then moves on to a
 * country-specific confirmation screen. The keypad callbacks edit amountText directly: the integer
 * part is reformatted through CommonUtils.formatAmountInput, and at most two decimals are allowed.
 * updateNextButton then reparses the text to enable Next only for a positive number. Next reparses
 * once more, compares the parsed amount with the injected balanceAmount and passes the comma-free
 * text onward. parseAmount is the only writer of amount.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;

/**
 *取现
 */
@Route(path = "/cashout/deposit")
public class WithdrawActivity extends BaseActivity implements KeyboardGridLayout1.NumKeyboardClickListener {

    /**
     * Filled by ARouter injection in setupView and left at 0 when the extra is missing. In that
     * case any positive amount is reported as out of balance.
     */
    @Autowired(name = "BalanceAccountAmount")
    public long balanceAmount;

    public TextView amountText;
    public KeyboardGridLayout1 keyboard;
    public Button nextButton;
    public ImageView backIcon;

    /**
     * Result of the last successful parseAmount, converted by CommonUtils.doubleToCents; a failed
     * parse leaves the previous value in place.
     */
    public long amount = 0;

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_withdraw;
    }

    @Override
    public void initData() {
        MainApplication.getInstance().getRepository().getLocalUser();
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        amountText = (TextView) findViewById(ViewIds.ciaw_amount_tv);
        keyboard = findViewById(ViewIds.number_keyboard_content);
        backIcon = findViewById(ViewIds.ciaw_back_iv);
        nextButton = findViewById(ViewIds.ciaw_next_btn);
        // Starts disabled because the field is empty; keypad input enables it through
        // updateNextButton.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        backIcon.setOnClickListener(clickListener);
        findViewById(ViewIds.cmpta_right_top_text).setOnClickListener(clickListener);
        keyboard.setNumKeyboardClickListener(this);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void processLogic() {

    }

    public View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.ciaw_back_iv) {
                finish();
            } else if (id == ViewIds.ciaw_next_btn) {
                // parseAmount refreshes amount right before the balance comparison, so the check
                // uses the current text.
                if (parseAmount()){
                    if(balanceAmount<amount){
                        ToastUtils.showShort("Out of balance");
                    }else{
                        // A tap that CommonUtils.isFastClick flags is ignored, and the screen
                        // stays open.
                        if(!CommonUtils.isFastClick()){
                            Intent confirmIntent;
                            // Tanzania and Ghana each get their own confirmation activity; every
                            // other market uses the default one.
                            if (MainApplication.isTanzania()) {
                                confirmIntent = new Intent(WithdrawActivity.this, ConfirmAndPayWithdrawOrderActivity_TZ.class);
                            } else if (MainApplication.isGhana()) {
                                confirmIntent = new Intent(WithdrawActivity.this, ConfirmAndPayWithdrawOrderActivity_GH.class);
                            } else {
                                confirmIntent = new Intent(WithdrawActivity.this, ConfirmAndPayWithdrawOrderActivity.class);
                            }
                            String amountString = amountText.getText().toString();
                            // Commas are stripped, so for example 1,234.5 is passed on as 1234.5.
                            String withdrawAmountString = amountString.replace(",", "");
                            confirmIntent.putExtra("WITHDRAW_AMOUNT_STRING", withdrawAmountString);
                            startActivity(confirmIntent);
                            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Withdraw_Click_Next");
                            // Finishing right after starting the confirmation screen keeps this
                            // screen off the back stack.
                            finish();
                        }
                    }
                }else{
                    ToastUtils.showShort("Input error");
                }
            } else if (id == ViewIds.cmpta_right_top_text) {
                Intent intent = new Intent(WithdrawActivity.this, RecordListActivity.class);
                intent.putExtra("orderType",2);
                startActivity(intent);
            } else if (id == ViewIds.cmpta_back_iv) {
                KeyboardUtils.hideSoftInput(WithdrawActivity.this);
                finish();
            }
        }
    };

    /**
     * Returns true only for a positive number. Empty text or a lone point throws
     * NumberFormatException and returns false, and 0. parses to zero and also returns false.
     */
    public final boolean parseAmount(){
        String amountString = amountText.getText().toString();
        String plainAmount = amountString.replace(",","");
        try {
            double d = Double.parseDouble(plainAmount);
            amount = CommonUtils.doubleToCents(d);
            return d>0;
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
    }

    public final void updateNextButton() {
        if (parseAmount()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }



    @Override
    public void onNumClick(String num) {
        String text = amountText.getText().toString();
        String newText = text + num;
        // Once a point exists, the text is set raw without reformatting, and a key that would make
        // more than two decimals is dropped. Example: 12.34 plus 5 splits into 12 and 345, so the
        // tap is ignored, while 12. plus 3 gives 12.3.
        if(newText.contains(".")){
            String[] split = newText.split("\\.");
            if(split!= null && split.length>1 && split[1].length()>2){
                return;
            }
            amountText.setText(newText);
        }else{
            // Without a point, existing commas are removed and the whole integer part is
            // reformatted.
            String plainAmount = newText.replace(",","");
            amountText.setText(CommonUtils.formatAmountInput(plainAmount));
        }

        updateNextButton();
    }

    @Override
    public void onDeleteClick() {
        String text = amountText.getText().toString();
        if (text.length() == 0) {
            return;
        }
        // Removing a decimal character keeps the raw text, while removing from the integer part
        // reformats it. For example, 1,234 loses its 4 and 123 is reformatted.
        text = text.substring(0,text.length()-1);
        if(text.contains(".")){
            amountText.setText(text);
        }else{
            String plainAmount = text.replace(",","");
            amountText.setText(CommonUtils.formatAmountInput(plainAmount));
        }

        updateNextButton();
    }

    @Override
    public void onPointClick() {
        String text = amountText.getText().toString();
        // Only one point is allowed, and empty text becomes 0. so the amount never starts with a
        // bare point. updateNextButton isn't called because adding a point doesn't change the
        // parsed value.
        if (text.contains(".")) {
            return;
        }
        if (text.length() == 0) {
            amountText.setText("0.");
            return;
        }
        amountText.setText(String.format("%s.", text));
    }
}
