/*
 * Overrides the two scroll hooks of ScrollView, lets the base class run first, then passes the
 * same values to the listener when one is set. The listener therefore sees each scroll change, and
 * each over-scroll with its clamped flags, after the view has handled them.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll offsets, and the clamped over-scrolls at its edges, to one
 * listener.
 */
public class ObservableScrollView extends ScrollView {

    public ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base call runs first, so the view's scroll state is already up to date when the
        // listener reads it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX or clampedY is true when the scroll hit an edge in that direction.
        if (scrollViewListener != null) {
            scrollViewListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    public interface ScrollViewListener {

        /**
         * The view passes itself, so one listener can serve several scroll views.
         */
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}
