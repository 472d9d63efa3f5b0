/*
 * Entry screen whose clickable views are wired in its ViewBinding. setupView binds them, sets a
 * white status bar and hides the custom home-as-up with a flat action bar. onDestroy releases the
 * bindings before the base teardown.
 */
package com.galviza.palmpay.ui.activity;

import android.graphics.Color;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;

import app.base2.BaseActivity;

@Route(path = "/main/bill_payment_entrance")
public class BillPaymentEntranceActivity extends BaseActivity {

    public Unbinder unbinder;

    @Override
    public void onDestroy() {
        // Assumes setupView has already run; otherwise unbinder is still null here.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_bill_payment_entrance;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        initStatusBar(Color.WHITE);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }
}
