/*
 * Relative layout wrapping a ViewPager that shows a looping banner with optional auto-play. The
 * real pages sit at ViewPager positions 1 to pageCount, with lastView added in front at position 0
 * and firstView added after them at pageCount + 1. The scroll-state and attach callbacks treat
 * those two outer views as pages pageCount and 1, jumping to the matching real page without
 * animation. onPageSelected records currentPosition, autoPlayRunnable advances it on a timer, and
 * touches pause and restart that timer. Listener callbacks are forwarded with positions turned
 * into zero-based indexes of the real pages.
 */
package com.galviza.palmpay.custom_view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import handler.queue.RunnableQueue;

import java.util.ArrayList;
import java.util.List;

public class HomeBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public String logTag = "home_banner";
    public ViewPager viewPager;
    /**
     * Milliseconds between auto-play steps, and the wait before auto-play resumes after a touch
     * ends.
     */
    public int delayTime = 2000;
    public boolean autoPlay = false;
    public int layoutId = LayoutRes.home_banner;
    /**
     * Raw ViewPager position, which counts the outer views, so 0 and pageCount + 1 are possible
     * values.
     */
    public int currentPosition;
    /**
     * Number of real pages only, without the two outer views.
     */
    public int pageCount = 0;
    public List<View> viewList = new ArrayList<>();
    public ViewPager.OnPageChangeListener pageChangeListener;
    public View firstView;
    public View lastView;
    public int scaleType = ImageView.ScaleType.FIT_XY.ordinal();

    public HomeBanner(Context context) {
        this(context, null);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets a child draw outside its own bounds, so neighbouring pages stay visible when the
        // page margin or layout shows them.
        setClipChildren(false);
        viewList.clear();
        if (null != attrs) {
            @SuppressLint("CustomViewStyleable")
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.Banner);
            scaleType = a.getInt(StyleableRes.Banner_image_scale_type, scaleType);
            delayTime = a.getInt(StyleableRes.Banner_delay_time, 2000);
            a.getInt(StyleableRes.Banner_scroll_time, 800);
            autoPlay = a.getBoolean(StyleableRes.Banner_is_auto_play, false);
            // A replacement layout must contain ViewIds.bannerViewPager; otherwise viewPager is
            // null and the next lines throw.
            layoutId = a.getResourceId(StyleableRes.Banner_banner_layout, layoutId);
            a.recycle();
        }
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(layoutId, this, true);
        viewPager = view.findViewById(ViewIds.bannerViewPager);
        // Keeps two pages on each side built, which covers the outer view plus its neighbour
        // during the jumps.
        viewPager.setOffscreenPageLimit(2);
    }

    public RunnableQueue handler = new RunnableQueue();

    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1 && autoPlay) {
                // With pageCount 3: position 2 goes to 3, then 3 goes to 4 (the trailing outer
                // view, smooth scroll), then 4 goes to 1.
                currentPosition = currentPosition % (pageCount + 1) + 1;
                if (currentPosition == 1) {
                    // The jump back to page 1 is instant and the next step is posted with no
                    // delay, so the runnable runs again at once and scrolls smoothly to page 2.
                    viewPager.setCurrentItem(currentPosition, false);
                    handler.handler.post(handler.post(autoPlayRunnable));
                } else {
                    viewPager.setCurrentItem(currentPosition);
                    handler.handler.postDelayed(handler.post(autoPlayRunnable), delayTime);
                }
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN cancels the pending step; release, cancel or outside restarts the full
        // delayTime wait.
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                handler.remove(autoPlayRunnable);
                handler.handler.postDelayed(handler.post(autoPlayRunnable), delayTime);
            } else if (action == MotionEvent.ACTION_DOWN) {
                handler.remove(autoPlayRunnable);
            }
        }
        // While there are no pages, the event is consumed here and never reaches the ViewPager.
        if (getChildCount() > 0 && viewPager != null && viewList != null && viewList.size() > 0) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }


    private void setViewList(List<View> viewList) {
        if(viewList == null){
            return;
        }
        // An empty list sets pageCount to 0 and returns, leaving the previous viewList in place.
        pageCount = viewList.size();
        if (pageCount <= 0) {
            Log.e(logTag, "The image data set is empty.");
            return;
        }
        // The caller's list becomes the field and is itself extended with the outer views, giving
        // pageCount + 2 entries when both are set.
        this.viewList = viewList;
        if (firstView != null && viewList != null) {
            this.viewList.add(firstView);
        }
        if (lastView != null && this.viewList != null) {
            this.viewList.add(0, lastView);
        }
    }

    /**
     * get current view
     *
     * @return View
     */
    public View getCurrentView() {
        try {
            // Indexed by raw position, so the outer views can be returned; a bad index is caught
            // and gives null.
            return this.viewList.get(viewPager.getCurrentItem());
        } catch (Exception e) {
            Log.e(logTag, "getCurrentView: ", e);
            return null;
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the view was detached while on the trailing outer view, page 1 is shown again and
        // listeners are told it was selected.
        if (currentPosition == pageCount + 1) {
            viewPager.setCurrentItem(1, false);
            onPageSelected(1);
        }
    }

    /*======================== ViewPager Listener ========================*/

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Jumping as soon as a drag starts lets the user keep swiping past either end
                // without reaching the real edge.
                if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                } else if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled((position - 1) % pageCount < 0 ? (position - 1) % pageCount + pageCount : (position - 1) % pageCount, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The raw position is stored before mapping, because the jump and auto-play logic works on
        // raw positions.
        currentPosition = position;
        if (pageChangeListener != null)
            pageChangeListener.onPageSelected((position - 1) % pageCount < 0 ? (position - 1) % pageCount + pageCount : (position - 1) % pageCount);
    }

    /*======================== Public Method ========================*/

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setFirstView(@Nullable View firstView) {
        this.firstView = firstView;
    }

    public void setLastView(@Nullable View lastView) {
        this.lastView = lastView;
    }

    public void setPageMargin(@Dimension int pageMargin) {
        viewPager.setPageMargin(pageMargin);
    }
}
