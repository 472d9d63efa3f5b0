/*
 * Menu screen whose two buttons open either the supporter home page or the customer cash-order
 * map. The activity itself is the click listener for both.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.Utils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.res3.LayoutId;
import app.res3.ViewIds;

public class MenuActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_menu_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Initializes the blankj utility library with the application, which its helpers such as
        // ToastUtils need before use.
        Utils.init(getApplication());
        findViewById(ViewIds.pma_supporter).setOnClickListener(this);
        findViewById(ViewIds.pma_customer).setOnClickListener(this);
    }

    @Override
    public void processLogic() {

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // The click is tracked before the branch, so taps on either button are recorded.
        AutoTrackEvents.trackViewOnClick(v);
        // Branches on the view id. Any other id does nothing.
        if (v.getId() == ViewIds.pma_supporter){
            startActivity(new Intent(this, SupporterHomePage.class));
        } else if (v.getId() == ViewIds.pma_customer){
            startActivity(new Intent(this, CustomerCashOrderMapActivity.class));
        }

    }
}
