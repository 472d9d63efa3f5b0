/*
 * Hosts a CollectFragment on a white status bar and, when PosUtils.isEnable() is true, starts
 * PosResultUploadService from processLogic.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.galviza.adsdk.R;
import com.galviza.palmpay.core.service.PosResultUploadService;
import com.galviza.palmpay.ui.fragment.CollectFragment;
import com.galviza.palmpay.util.PosUtils;

import app.base2.BaseActivity;

/**
 * card receipt
 */
public class CollectMoneyActivity extends BaseActivity{


    @Override
    public int getLayoutId() {
        return com.galviza.palmpartner.R.layout.main_collect_money_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        initStatusBar(Color.WHITE);
        // The container id comes from the imported adsdk R class, while the layout id uses the
        // palmpartner R class by its full name.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, new CollectFragment(), "tag").commit();
    }

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void processLogic() {
        if (PosUtils.isEnable()) {
            //上报所有扫码信息,pos机默认上报服务
            startService(new Intent(this, PosResultUploadService.class));
        }

    }
}
