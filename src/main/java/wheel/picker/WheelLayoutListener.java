/*
 * Layout listener that sizes a WheelView from its first child. It records the item height, sets
 * the view height to item height times wheelSize, refreshes the visible items and installs a
 * background drawable chosen by the skin.
 */
package wheel.picker;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;

import wheel.background.CommonWheelBackground;
import wheel.background.HoloWheelBackground;
import wheel.background.WheelBackground;
import wheel.exception.WheelException;

public class WheelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WheelView wheelView;

    public WheelLayoutListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so it runs at most once even when the sizing branch
        // below is skipped.
        wheelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Sizing only happens when there are children and no item height has been recorded yet; a
        // preset itemHeight skips sizing and the background.
        if (wheelView.getChildCount() > 0 && wheelView.itemHeight == 0) {
            wheelView.itemHeight = wheelView.getChildAt(0).getHeight();
            // A first child laid out with zero height cannot size the wheel, so this throws
            // WheelException.
            if (wheelView.itemHeight == 0) {
                throw new WheelException("wheel item is error.");
            }
            final ViewGroup.LayoutParams layoutParams = wheelView.getLayoutParams();
            // The layout params are edited in place: for example, an item height of 40 px and
            // wheelSize 5 give a 200 px tall wheel.
            layoutParams.height = wheelView.itemHeight * wheelView.wheelSize;
            // With wheelSize 5 the half count is 2 by integer division, so the second argument is
            // the current position plus 2.
            wheelView.refreshVisibleItems(wheelView.getFirstVisiblePosition(), wheelView.getCurrentPosition() + wheelView.wheelSize / 2, wheelView.wheelSize / 2);

            Drawable background;
            final WheelView.Skin style = wheelView.skin;
            final int width = wheelView.getWidth();
            final int height = wheelView.itemHeight * wheelView.wheelSize;
            final WheelView.Shape shape = wheelView.shape;
            // Common and Holo backgrounds also receive wheelSize and item height; any other skin
            // gets a plain WheelBackground sized to the wheel.
            if (style.equals(WheelView.Skin.Common)) {
                background = new CommonWheelBackground(width, height, shape, wheelView.wheelSize, wheelView.itemHeight);
            } else if (style.equals(WheelView.Skin.Holo)) {
                background = new HoloWheelBackground(width, height, shape, wheelView.wheelSize, wheelView.itemHeight);
            } else {
                background = new WheelBackground(width, height, shape);
            }
            wheelView.setBackground(background);
        }
    }
}
