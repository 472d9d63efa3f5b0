/*
 * Shows the detail of one cash-in or withdraw record by placing a fragment in
 * card_fragment_container. The order number and type come from ARouter injection in setupView,
 * then from the Intent extras, and finally from the query of the Intent's data URI. Each later
 * source is tried only while the value is still empty or not positive. Type 1 mounts
 * RechargeRecordDetail, types 2 and 88 mount WithdrawRecordDetailActivity, and any other type
 * leaves the container empty. initStatusBar makes the status bar transparent with content drawn
 * under it.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.cashin.callback.RechargeRecordDetail;
import app.cashin.callback.WithdrawRecordDetailActivity;
import app.res2.BaseColorResourceIds;
import app.base2.BaseActivity;

@Route(path = "/cash_in_out/billdetail")
public class RecordDetailActivity extends BaseActivity {

    @Autowired(name = "orderNo")
    public String orderNo;
    @Autowired(name = "orderType")
    public int orderType;

    @Override
    public int getLayoutId() {
        return ResLayouts.ci_activity_record_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra reads repeat what injection does, so the values still arrive if injection
        // hasn't filled the fields yet.
        if (orderType <= 0) {
            orderType = intent.getIntExtra("orderType", 0);
        }
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("orderNo");
        }

        Uri uri = intent.getData();
        // A deep-link URI is consulted only for values that are still missing.
        if (null != uri) {
            if (orderType <= 0) {
                try {
                    String orderTypeString = uri.getQueryParameter("orderType");
                    // A missing query parameter passes null, which Integer.parseInt also rejects
                    // with NumberFormatException. The error is logged, and orderType stays at or
                    // below zero, so no fragment is added.
                    orderType = Integer.parseInt(orderTypeString);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = uri.getQueryParameter("orderNo");
            }
        }

        // Each branch creates a fresh fragment, hands it orderNo (and for withdraws the type), and
        // adds it without a tag.
        if (orderType == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RechargeRecordDetail detail = new RechargeRecordDetail();
            detail.orderNo = orderNo;
            transaction.add(ViewIds.card_fragment_container, detail, null).commit();
        } else if (orderType == 2
                || orderType == Integer.parseInt("88")) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            WithdrawRecordDetailActivity detail = new WithdrawRecordDetailActivity();
            // The withdraw fragment receives the type itself, so it can tell 2 apart from 88.
            detail.recordType = orderType;
            detail.orderNo = orderNo;
            transaction.add(ViewIds.card_fragment_container, detail, null).commit();
        }
    }

    @Override
    public void initStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Below Lollipop only the translucent flag set above stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //内容延伸到状态栏下方
            View decorView = getWindow().getDecorView();
            // Layout-stable together with layout-fullscreen lets content start under the status
            // bar while the inset sizes stay fixed.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(BaseColorResourceIds.transparent));
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Injection fills orderNo and orderType from the Intent extras before initData falls back
        // to its other sources.
        ARouter.getInstance().inject(this);
        ARouter.getInstance().inject(this);
    }
}
