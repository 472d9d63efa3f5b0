/*
 * Shows one row per staff authorisation entry, with its product name and an on/off switch that is
 * on when the entry's status is 1. The switches are editable only while the public mode field
 * equals 1. A user toggle goes to the row's holder, which reports the click to auto tracking and
 * passes the position, the entry and the switch to checkedListener. The adapter never changes the
 * entry's status itself, so the callback owner has to update the entry or undo the switch.
 */
package com.galviza.palmpromoter.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.GetStaffAuthRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.autotrack.AutoTrackEvents;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;

public class AuthListAdapter extends BaseRecyclerViewAdapter<GetStaffAuthRsp.DataBean> {

    /**
     * Only the value 1 makes the switches editable, and a change takes effect only on rows that
     * are bound again afterwards.
     */
    public int mode;

    public AuthListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context)
                .inflate(LayoutRes.item_switch, parent, false);
        return new SwitchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        SwitchViewHolder viewHolder = ( SwitchViewHolder) holder;
        GetStaffAuthRsp.DataBean name = dataList.get(position);
        viewHolder.titleView.setText(name.getPromoterProductName());
        // Any status other than 1, including 0, shows the switch off.
        boolean checked = name.getStatus() == 1;
        // Removing the listener before setChecked stops the state restore on a recycled holder
        // from firing onChecked as if the user had toggled it.
        viewHolder.switchView.setOnCheckedChangeListener(null);
        viewHolder.switchView.setChecked(checked);
        viewHolder.switchView.setOnCheckedChangeListener(viewHolder);
        viewHolder.switchView.setEnabled(mode == 1);
    }

    /**
     * The holder is its own switch listener, so each toggle reports the row it belongs to.
     */
    public class SwitchViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener {
        public Switch switchView;
        public TextView titleView;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            switchView = itemView.findViewById( ResourceIds.is_switch) ;
            titleView = itemView.findViewById( ResourceIds.is_title_tv) ;

        }

        @Override
        @AutoDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // report the toggle to the auto tracking
            AutoTrackEvents.trackViewOnClick(buttonView);
            // The position is read when the toggle happens rather than captured at bind time, so
            // it follows the row after items are moved.
            int position =getAdapterPosition();
            if(checkedListener!=null) {
                checkedListener.onChecked(position, dataList.get(position),switchView);
            }
        }
    }

    /**
     * While this is null, toggles are only tracked and nothing else acts on them.
     */
    public  CallBack checkedListener;
    public interface CallBack{
        void  onChecked(int position, GetStaffAuthRsp.DataBean dataBean, Switch switchView);
    }
}
