/*
 * Lists the user's Wi-Fi devices and lets the user open one for detail or start a new application.
 * setupView builds a vertical list with refresh and load-more turned off. It sends item taps to
 * PalmWifiDetailActivity with the tapped DataBean and finds the apply button, which initData links
 * to PalmWifiApplyActivity. Each resume shows a loading dialog and queries the device list off the
 * main thread, then delivers the result to a WifiListSubscriber on the main thread.
 * DeviceListAdapter2 maps each DataBean to a row and colours the row's status text by
 * processStatus.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.raldarel.bean.rsp.PalmWifiDeviceListRsp;
import com.blankj.utilcode.util.TimeUtils;

import app.base2.BaseActivity;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.res3.ColorRes;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.wifi.subscriber.WifiListSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registered with ARouter, so the screen can be opened by this path as well as through start.
 */
@Route(path = "/p2p/palmwifi_device_list")
public class PalmWifiListActivity extends BaseActivity {

    public TextView applyButton;

    public SwipeRecyclerView wifiList;

    public DeviceListAdapter2 adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PalmWifiListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_palm_wifi_list;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        setTitle(StringResources.p2p_my_wifi);

        wifiList = (SwipeRecyclerView) findViewById(ViewIds.wifiList);
        // A vertical, non-reversed layout; without a layout manager the RecyclerView lays out no
        // rows.
        wifiList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // Pull-to-refresh and load-more are off because one query per resume fills the whole list.
        wifiList.setRefreshEnable(false);
        wifiList.setLoadMoreEnable(false);
        adapter = new DeviceListAdapter2(this);
        wifiList.getRecyclerView().setAdapter(adapter);
        // The tapped row's data model arrives as Object and is cast to a device DataBean; this
        // works because the adapter's generic type only admits that class.
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object dataModel, RecyclerView.ViewHolder viewHolder) {
                PalmWifiDeviceListRsp.DataBean item = (PalmWifiDeviceListRsp.DataBean) dataModel;
                PalmWifiDetailActivity.start(PalmWifiListActivity.this, item);
            }
        };

        applyButton = (TextView) findViewById(ViewIds.tvApply);
    }

    @Override
    public void initData() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
			public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                PalmWifiApplyActivity.start(PalmWifiListActivity.this);
            }
        });
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so the query runs again after returning from the detail or
        // apply screens.
        showLoadingDialog(true);
        RaldaRelApiProvider.Holder.INSTANCE.api.queryPalmWifiDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiListSubscriber(this));
    }

    /**
     * Static and takes the activity explicitly, so code that holds only the activity reference can
     * end the list's loading state. It touches wifiList, so setupView must already have run.
     */
    public static void stopRefreshing(PalmWifiListActivity activity) {
        activity.wifiList.complete();
        activity.wifiList.setRefreshing(false);
    }


    public class DeviceListAdapter2 extends BaseRecyclerViewAdapter<PalmWifiDeviceListRsp.DataBean> {

        public DeviceListAdapter2(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the row's layout params
            // apply while RecyclerView does the attaching itself.
            View v = LayoutInflater.from(context).inflate(LayoutId.p2p_layout_item_palm_wifi, parent, false);
            return new DeviceViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DeviceViewHolder vh = (DeviceViewHolder) holder;
            PalmWifiDeviceListRsp.DataBean item = dataList.get(position);
            vh.nameText.setText(item.shopName);
            // createTime and installTime are epoch milliseconds, formatted with the library's
            // default pattern. A zero timestamp is formatted like any other value and is not left
            // blank.
            vh.timeText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_apply_time, TimeUtils.millis2String(item
                    .createTime)));
            vh.simText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_sim, item.simCard));
            vh.bindTimeText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_bind_time, TimeUtils.millis2String(item.installTime)));
            vh.stateText.setText(item.processStatusStr);
            // processStatus 4 gets one fixed colour, 5 gets another, and every other value gets
            // the gray resource. Every branch sets a colour, so a recycled row never keeps the
            // previous item's colour.
            if (item.processStatus == 4) {
                vh.stateText.setTextColor(Color.parseColor("#FF23D184"));
            } else if (item.processStatus == 5) {
                vh.stateText.setTextColor(Color.parseColor("#FFFF7C51"));
            } else {
                vh.stateText.setTextColor(ContextCompat.getColor(context,
                        ColorRes.text_color_gray2));
            }
        }


        public class DeviceViewHolder extends BaseViewHolder {

            public TextView nameText, bindTimeText, timeText, simText, stateText;

            public DeviceViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(ViewIds.tvName);
                bindTimeText = (TextView) itemView.findViewById(ViewIds.tvBindTime);
                timeText = (TextView) itemView.findViewById(ViewIds.tvTime);
                simText = (TextView) itemView.findViewById(ViewIds.tvSim);
                stateText = (TextView) itemView.findViewById(ViewIds.tvState);
                // Taps anywhere on the row go to the clickListener inherited from the base
                // adapter.
                itemView.setOnClickListener(clickListener);
            }
        }

    }
}
