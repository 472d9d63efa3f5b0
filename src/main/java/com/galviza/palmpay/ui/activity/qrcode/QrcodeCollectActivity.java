/*
 * Shows the screen for collecting money by QR code. setupView makes the status bar transparent and
 * lets ARouter fill amount from the route's "amount" extra. It then hosts a
 * QrCodeReceiveMoneyFragment in R.id.content, with that amount in the fragment's arguments.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.adsdk.R;
import com.blankj.utilcode.util.BarUtils;

import app.base2.BaseActivity;

@Route(path = "/main/qrcode/receive_money")
public class QrcodeCollectActivity extends BaseActivity {

    @Autowired(name = "amount")
    public double amount;

    @Override
    public void setupView() {
        //扫码收款，显示收款二维码界面
        BarUtils.transparentStatusBar(this);
        ARouter.getInstance();
        // This must run before amount is put in the bundle below; otherwise the fragment gets the
        // field's default 0.0. For example, a route carrying 12.5 would show 0.0.
        ARouter.getInstance().inject(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new QrCodeReceiveMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        fragment.setArguments(bundle);
        // The fragment is added under the tag "tag" and not placed on the back stack, so Back
        // leaves the activity rather than removing the fragment.
        transaction.add(R.id.content,
                fragment,
                "tag");
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public int getLayoutId() {
        return com.galviza.palmpartner.R.layout.main_qrcode_collect_activity;
    }


}
