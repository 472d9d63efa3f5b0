/*
 * Registers a screen at the "/main/order_list" route that only inflates
 * activity_partner_order_list and sets the status bar to light mode, while initData and
 * processLogic do nothing.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.BarUtils;

import app.base2.BaseActivity;

@Route(path = "/main/order_list")
public class PartnerOrderListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_order_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    public void processLogic() {
    }
}
