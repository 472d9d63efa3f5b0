/*
 * Shows the account number to deposit into, with buttons to copy it, continue to recharge or go
 * back. setupView binds the views and injects the account number from the intent, and initData
 * then fills the texts, so setupView must run before initData. Continue is shown only to agent
 * users.
 */
package com.galviza.palmpay.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.base2.MainApplication;

public class WalletFundTipActivity extends BaseActivity {

    /**
     * Filled during setupView from the intent extra of the same name; null when the extra is
     * absent.
     */
    @Autowired
    public String mAccountNum;
    @BindView(R.id.wallet_fund_account_tv)
    public TextView mWalletFundAccountTv;
    @BindView(R.id.wallet_fund_insert_tv)
    public TextView mWalletFundInsertTv;
    @BindView(R.id.wallet_fund_continue_bt)
    public Button mWalletFundContinueBt;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_fund_tip_layout;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        // Injection must come before initData, which reads mAccountNum.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void initData() {
        mWalletFundAccountTv.setText(mAccountNum);
        // The account number is also inserted into the step-four instruction text.
        mWalletFundInsertTv.setText(getString(R.string.wallet_fund_tip_step_four,mAccountNum));
        mWalletFundContinueBt.setVisibility(MainApplication.getInstance().getCurrentUser().isAgent() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.wallet_fund_continue_bt,R.id.wallet_fund_tip_back_bt,R.id.wallet_copy_account_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_fund_continue_bt:
                // Finishes after navigating, so this tip screen is not left on the back stack.
                ARouter.getInstance().build("/cashin/recharge").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
                finish();
                break;
            case R.id.wallet_fund_tip_back_bt:
                finish();
                break;
            case R.id.wallet_copy_account_img:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, which is the injected account number set in initData.
                cm.setPrimaryClip(ClipData.newPlainText("funAccount",mWalletFundAccountTv.getText()));
                ToastUtils.showShort(R.string.wallet_fund_copy_account_success);
            default:
                break;
        }
    }
}
