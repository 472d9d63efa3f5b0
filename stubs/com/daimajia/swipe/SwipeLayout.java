package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the daimajia SwipeLayout library, which is not served here: a FrameLayout that
 * keeps its show mode and open state but draws no swipe gesture.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LAY_DOWN, PULL_OUT
    }

    private ShowMode showMode = ShowMode.PULL_OUT;
    private boolean open;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    private boolean swipeEnabled = true;
    private boolean clickToClose;

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }
}
