/*
 * Forwards a device row's switch toggle to the adapter's action listener. It first records the
 * click for tracking. A checked switch then calls onActive and an unchecked one calls onDeActive,
 * each with the button's tag. Nothing is forwarded when the adapter has no listener.
 */
package app.device.ui.listener;

import android.widget.CompoundButton;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.device.ui.adapter.DeviceListAdapter;

import app.autotrack.AutoTrackEvents;

public class DeviceItemSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceListAdapter.ItemViewHolder holder;

    public DeviceItemSwitchListener(DeviceListAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @AutoDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        AutoTrackEvents.trackViewOnClick(compoundButton);
        // The listener is read from the adapter on every toggle, not cached, so a listener set
        // after this object is built still receives events.
        DeviceListAdapter.OnActionListener listener = holder.adapter.onActionListener;
        if (listener != null) {
            if (isCheck) {
                listener.onActive(compoundButton.getTag());
            } else {
                listener.onDeActive(compoundButton.getTag());
            }
        }
    }
}
