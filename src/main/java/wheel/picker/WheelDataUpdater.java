/*
 * Runnable that gives a WheelView new data, applies its current adapter again, then refreshes the
 * current position, in that order.
 */
package wheel.picker;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;

import java.util.List;

public class WheelDataUpdater implements Runnable {
    public final WheelView wheelView;
    public final List data;

    public WheelDataUpdater(WheelView wheelView, List data) {
        this.wheelView = wheelView;
        this.data = data;
    }

    @Override
    public void run() {
        wheelView.setWheelData(data);

        WheelView.applyAdapter(wheelView, wheelView.wheelAdapter);
        wheelView.refreshCurrentPosition(true);
    }
}
