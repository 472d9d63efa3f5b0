/*
 * Wallet screen at the /main/wallet route: it only inflates its layout and turns on light status
 * bar mode, with its data and logic hooks left empty.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.BarUtils;

import app.base2.BaseActivity;

@Route(path = "/main/wallet")
public class WalletActivity extends BaseActivity {

    @Override
    public void setupView() {
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_wallet;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }
}
