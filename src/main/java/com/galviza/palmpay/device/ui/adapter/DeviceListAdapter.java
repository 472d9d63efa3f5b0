package com.galviza.palmpay.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.TimeUtils;

import app.device.ui.listener.DeviceItemSwitchListener;

/**
 * Logged-in devices. Mode 1 (normal) shows each row's active switch; mode 2 (edit) shows the
 * delete button instead. Switch and delete go to onActionListener with the row's bean.
 */
public class DeviceListAdapter extends BaseRecyclerViewAdapter<QueryDeviceRsp.DataBean> {

    public int mode = 1;

    public OnActionListener onActionListener;

    public DeviceListAdapter(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.de_device_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemVh = (ItemViewHolder) holder;
        QueryDeviceRsp.DataBean item = dataList.get(position);
        itemVh.nameTxt.setText(item.getNickName());
        itemVh.timeTxt.setText(TimeUtils.millis2String(item.getLastLoggedOnTime()));
        // The listener is detached while the state is set, so binding fires no action.
        itemVh.activeSwitch.setOnCheckedChangeListener(null);
        itemVh.activeSwitch.setTag(item);
        itemVh.activeSwitch.setChecked(item.getDeviceStatus() == 1);
        itemVh.activeSwitch.setOnCheckedChangeListener(new DeviceItemSwitchListener(itemVh));
        itemVh.activeSwitch.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        itemVh.deleteTxt.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        itemVh.deleteTxt.setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onDelete(item);
            }
        });
    }

    public interface OnActionListener {
        void onActive(Object item);

        void onDeActive(Object item);

        void onDelete(Object item);
    }

    public class ItemViewHolder extends BaseRecyclerViewAdapter<QueryDeviceRsp.DataBean>.BaseViewHolder {
        public final DeviceListAdapter adapter = DeviceListAdapter.this;
        public TextView nameTxt;
        public TextView timeTxt;
        public SwitchCompat activeSwitch;
        public TextView deleteTxt;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameTxt = itemView.findViewById(R.id.de_item_name);
            timeTxt = itemView.findViewById(R.id.de_item_time);
            activeSwitch = itemView.findViewById(R.id.de_item_switch);
            deleteTxt = itemView.findViewById(R.id.de_item_delete);
            itemView.setOnClickListener(clickListener);
        }
    }
}
