/*
 * Looks up the title TextView and the Switch of one row view by id, so callers can set the label
 * and the toggle.
 */
package app.shop.stats;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.resource.drawable.ResourceIds;

public class SwitchItemHolder {
    public TextView titleView;

    public Switch switchView;

    public SwitchItemHolder(View item) {
        titleView = item.findViewById(ResourceIds.is_title_tv);
        switchView = item.findViewById(ResourceIds.is_switch);
    }
}
