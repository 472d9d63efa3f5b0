/*
 * Shows the details of one WiFi device passed in as a parcelable extra by start. setupView reads
 * the bean and binds the views, and initData fills labelled texts from it, adding an unbind time
 * and a status string when processStatus is 6. The order-number line doubles as a copy button
 * through a touch listener on its right-hand drawable.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.raldarel.bean.rsp.PalmWifiDeviceListRsp;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.analytics.DisplayUtils;
import app.wallet.modules.raldarel.R;
import app.util.CommonUtils;

public class PalmWifiDetailActivity extends BaseActivity {

    public TextView nameText;
    public TextView timeText;
    public TextView bindTimeText;
    public TextView simText;
    public TextView macText;
    public TextView snText;
    public TextView orderNoText;
    public TextView payStateText;
    public PalmWifiDeviceListRsp.DataBean device;
    public TextView unbindTimeText;

    /**
     * The bean travels as a parcelable under "extra_data", which setupView reads back.
     */
    public static void start(Context context, PalmWifiDeviceListRsp.DataBean device) {
        Intent intent = new Intent(context, PalmWifiDetailActivity.class);
        intent.putExtra("extra_data", device);
        context.startActivity(intent);
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        setTitle(R.string.p2p_palmwifi_details);
        getSupportActionBar().setElevation(0);

        // Null if the activity is opened without the extra; initData then leaves the layout's
        // default texts in place.
        device = getIntent().getParcelableExtra("extra_data");

        nameText = findViewById(R.id.tvName);
        timeText = findViewById(R.id.tvTime);
        bindTimeText = findViewById(R.id.tvBindTime);
        simText = findViewById(R.id.tvSim);
        macText = findViewById(R.id.tvMac);
        snText = findViewById(R.id.tvSn);
        orderNoText = findViewById(R.id.tvOrderNo);
        payStateText = findViewById(R.id.tvPayState);

        // Touching the right-hand drawable copies the order number
        orderNoText.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, touches
            // pass straight through.
            Drawable drawable = orderNoText.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }

            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }

            // The hit zone reaches twice the icon width in from the right padding; for example,
            // with width 300, right padding 16 and a 24-pixel icon, any down event with x above
            // 236 counts.
            if (event.getX() > orderNoText.getWidth() - orderNoText.getPaddingRight() - drawable.getIntrinsicWidth() * 2) {
                ToastUtils.showLong(R.string.p2p_copy_successful);
                // Copies the raw order number rather than the labelled text when the bean is
                // present.
                ClipboardUtils.copyText(device != null ? device.paymentOrderNo : orderNoText.getText());
            }

            // Returning false lets the TextView handle the touch normally, even after a copy.
            return false;
        });

        unbindTimeText = findViewById(R.id.tvUnBindTime);
    }

    @Override
    public void initData() {
        if (device != null) {
            nameText.setText(device.shopName);
            // Times arrive in milliseconds and TimeUtils turns them into strings before they are
            // labelled.
            timeText.setText(DisplayUtils.formatLabelValue(R.string.p2p_apply_time, TimeUtils.millis2String(device.createTime)));
            bindTimeText.setText(DisplayUtils.formatLabelValue(R.string.p2p_bind_time, TimeUtils.millis2String(device.installTime)));
            // Only status 6 shows the unbind time, which stays hidden otherwise.
            if (device.processStatus == 6){
                unbindTimeText.setText(DisplayUtils.formatLabelValue(R.string.p2p_unbind_time, TimeUtils.millis2String(device.unbindTime)));
                unbindTimeText.setVisibility(View.VISIBLE);
            }
            simText.setText(DisplayUtils.formatLabelValue(R.string.p2p_sim, device.simCard));
            macText.setText(DisplayUtils.formatLabelValue(R.string.p2p_mac, device.wifiMac));
            snText.setText(DisplayUtils.formatLabelValue(R.string.p2p_sn, device.wifiSn));
            orderNoText.setText(DisplayUtils.formatLabelValue(R.string.p2p_deposit_order_number, device.paymentOrderNo));
            // Status 6 shows the server's status text; every other status shows a state message
            // built from the formatted order amount.
            if (device.processStatus == 6){
                payStateText.setText(device.processStatusStr);
            }else {
                payStateText.setText(getString(R.string.p2p_wifi_device_state, CommonUtils.getCurrencyAmount(device.orderAmount)));
            }
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_palm_wifi_detail;
    }
}
