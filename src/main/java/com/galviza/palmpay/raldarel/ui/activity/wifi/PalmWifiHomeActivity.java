/*
 * Shows a Wi-Fi home screen that uses its own back and more icons instead of the action bar, and
 * fetches Wi-Fi statistics each time it resumes. setupView finds the views, and initData attaches
 * click handlers to them. onResume runs the statistics query on an IO thread and hands the result,
 * on the main thread, to a WifiHomeSubscriber given this activity. The more icon opens
 * MoreMenuPopup, whose four entries open the orders list, the device list or one of two ARouter
 * web routes, and then close the popup.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.wifi.subscriber.WifiHomeSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PalmWifiHomeActivity extends BaseActivity {

    public ImageView backIcon, moreIcon;

    public TextView todayDownloadText, todayConnectText;

    /**
     * Takes only a Context and puts no extras on the Intent, so the screen needs nothing from its
     * caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PalmWifiHomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_palm_wifi_home;
    }

    @Override
    public void setupView() {
        // The action bar is hidden because the layout supplies its own back and more icons.
        getSupportActionBar().hide();

        // Sets the window background to a fixed opaque ARGB colour, so any area the layout does
        // not cover shows that colour instead of the theme default.
        Drawable drawable = new ColorDrawable(Color.parseColor("#FFFDD600"));
        getWindow().setBackgroundDrawable(drawable);

        backIcon = (ImageView) findViewById(ViewIds.ivBack);
        moreIcon = (ImageView) findViewById(ViewIds.ivMore);

        todayDownloadText = (TextView) findViewById(ViewIds.tvTodayDownload);
        todayConnectText = (TextView) findViewById(ViewIds.tvTodayConnect);
    }

    @Override
    public void initData() {
        // These listeners use views found in setupView, so setupView must run first or these calls
        // hit null fields.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
			public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            }
        });

        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
			public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // Each tap builds a new popup and anchors it below the more icon.
                new MoreMenuPopup(PalmWifiHomeActivity.this).showAsDropDown(moreIcon);
            }
        });
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the orders or device screens starts the
        // statistics query again.
        showLoadingDialog(true);
        RaldaRelApiProvider.Holder.INSTANCE.api.queryWifiStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiHomeSubscriber(this));
    }

    /**
     * An inner class rather than a static one, so onClick can start activities from the enclosing
     * activity.
     */
    public class MoreMenuPopup extends PopupWindow implements View.OnClickListener {

        public TextView ordersItem, wifiListItem, termsItem;

        public MoreMenuPopup(Context context) {
            // A width and height of -2 are ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes
            // the size of the inflated menu layout.
            super(LayoutInflater.from(context).inflate(LayoutId.p2p_pop_palmwifi_home_more, null), -2, -2);
            // Focusable, so the popup takes input focus and key events such as back reach it.
            this.setFocusable(true);

            ordersItem = getContentView().findViewById(ViewIds.tvOrders);
            wifiListItem = getContentView().findViewById(ViewIds.tvWifiList);
            termsItem = getContentView().findViewById(ViewIds.tvTerms);

            ordersItem.setOnClickListener(this);
            wifiListItem.setOnClickListener(this);
            termsItem.setOnClickListener(this);
            // The contact entry has no field; its listener is attached through a single lookup
            // here.
            getContentView().findViewById(ViewIds.tvContactUs).setOnClickListener(this);
        }

        @AutoDataInstrumented
		@Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ViewIds.tvOrders) {
                PalmWifiOrdersActivity.start(PalmWifiHomeActivity.this);
            } else if (v.getId() == ViewIds.tvWifiList) {
                PalmWifiListActivity.start(PalmWifiHomeActivity.this);
            } else if (v.getId() == ViewIds.tvTerms) {
                ARouter.getInstance().build("/main/common_web_view")
                        .withString("linkUrl", "https://h5.wallet-app.example/#/agreement/wifi-merchant/NG")
                        .navigation();
            } else if (v.getId() == ViewIds.tvContactUs) {
                ARouter.getInstance().build("/main/callme")
                        .withString("linkUrl", "https://h5.wallet-app.example/#/contact/wifi/ng")
                        .navigation();
            }
            // Runs after every handled tap, so the menu closes whichever entry was chosen.
            dismiss();
        }
    }

}
