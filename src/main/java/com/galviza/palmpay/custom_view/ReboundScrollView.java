/*
 * Lets the first child of a NestedScrollView be dragged past the top or bottom edge, then springs
 * it back. onOverScrolled records whether scrolling is clamped at an edge, and onLayout records
 * the child's rest bounds. dispatchTouchEvent uses both: it arms pulling for an allowed edge on
 * down or during a move, shifts the child by a damped distance on move, and on up or cancel
 * animates it back to its rest top with an overshoot. Every touch event still goes on to the
 * scroll view afterwards, and fling velocity is halved.
 */
package com.galviza.palmpay.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.widget.NestedScrollView;

import app.drawable.ReboundScrollRestoreListener;
import app.drawable.StyleableRes;

/**
 * 具一定的回弹效果的ScrollView
 */
public class ReboundScrollView extends NestedScrollView {

    public static final String TAG = ReboundScrollView.class.getSimpleName();

    //动画执行时间
    public int reboundDuration = 100;

    // 在手指抬起时，执行回弹动画的相关属性
    public Rect contentRect = new Rect(); // 用于回弹，UI上内容布局初始位置
    /**
     * Set in onLayout to the first child; while it is null, every touch passes straight through.
     */
    public View contentView; // 内容布局
    public float touchDownY; // 手指按下时的Y坐标

    //处于顶端或底端，松开手指开始回弹
    public boolean overScrollTop = false;
    public boolean overScrollBottom = false;
    /**
     * True once a move has shifted the child, so that up or cancel knows to run the rebound
     * animation.
     */
    public boolean moved;

    /**
     * Read from attributes with a default of true; these flags gate which edge may be pulled.
     */
    public boolean canPullUp;
    public boolean canPullDown;
    public boolean pullUpActive;
    public boolean pullDownActive;

    public ReboundScrollView(Context context) {
        this(context, null);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray tpa = null;
        try {
            tpa = getContext().obtainStyledAttributes(attrs, StyleableRes.CvReboundScrollView, defStyleAttr, 0);
            // Replaces the field's initial 100ms with the attribute value, which defaults to
            // 200ms.
            reboundDuration = tpa.getInt(StyleableRes.CvReboundScrollView_cv_rs_animation_time, 200);
            canPullUp = tpa.getBoolean(StyleableRes.CvReboundScrollView_cv_rs_can_pull_up, true);
            canPullDown = tpa.getBoolean(StyleableRes.CvReboundScrollView_cv_rs_can_pull_down, true);
        } finally {
            if (tpa != null) {
                tpa.recycle();
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        // Halving the velocity makes each fling travel a shorter distance.
        super.fling(velocityY / 2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //意味着无内容
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is armed only when the scroll is already clamped at that edge and pulling
                // from it is allowed.
                pullDownActive = (canPullDown && overScrollTop);
                pullUpActive = (canPullUp && overScrollBottom);
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动时的状态（状态判断）
                if (pullDownActive || pullUpActive) {
                    // Distance from the point where pulling was armed; a positive value is a
                    // downward drag.
                    int moveHeight = (int) (ev.getY() - touchDownY);
                    //继续进行按压移动操作
                    if ((pullDownActive && moveHeight > 0)
                            || (pullUpActive && moveHeight < 0)
                            || (pullDownActive && pullUpActive)) {
                        // 位移按 0.3*cos 衰减
                        double moveY = ((float) moveHeight / (float) contentRect.height()) * Math.PI;
                        // The offset becomes moveHeight times 0.3·cos(π·moveHeight /
                        // (3·contentHeight)), e.g. a 300px drag on 1000px content gives cos(0.314)
                        // ≈ 0.951, a factor of about 0.285 and an offset of about 85px.
                        double moveDiff = 0.3f * Math.cos((moveY / 3f));
                        moveHeight = (int) (moveHeight * moveDiff);
                        // Moving the child with layout shifts it on screen without changing the
                        // scroll position; contentRect keeps the rest bounds to return to.
                        contentView.layout(contentRect.left,
                                contentRect.top + moveHeight,
                                contentRect.right,
                                contentRect.bottom + moveHeight);
                        moved = true;
                    }
                } else {
                    // Until an edge is reached, the start point follows the finger, so the pull
                    // distance counts only from where the clamp began.
                    touchDownY = ev.getY();
                    pullDownActive = (canPullDown && overScrollTop);
                    pullUpActive = (canPullUp && overScrollBottom);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (moved) {
                    ValueAnimator animator =
                            ValueAnimator.ofInt(contentView.getTop(), contentRect.top);
                    animator.setDuration(reboundDuration);
                    animator.setInterpolator(new OvershootInterpolator());
                    animator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        contentView.layout(contentRect.left,
                                value,
                                contentRect.right,
                                value + contentRect.height());
                    });
                    animator.addListener(new ReboundScrollRestoreListener(this));
                    animator.start();
                    // The flags are cleared right away rather than when the animation ends, so a
                    // new touch starts unarmed unless the scroll is still clamped.
                    pullDownActive = false;
                    pullUpActive = false;
                    moved = false;
                }
                break;
        }
        // Always delegated, so normal and nested scrolling keep working alongside the pull.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Picks up the first child after every layout and records its rest bounds, which both the
        // pull and the rebound measure from.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (contentView == null) {
            return;
        }
        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 记录滑动到顶端还是底端
        if (clampedY) {
            // scrollY 0 means the top edge, and any other clamped value is taken as the bottom.
            // An unclamped call clears both flags, since the view has left the edge.
            if (scrollY == 0) {
                overScrollTop = clampedY;
                overScrollBottom = false;
            } else {
                overScrollTop = false;
                overScrollBottom = clampedY;
            }
        } else {
            overScrollTop = false;
            overScrollBottom = false;
        }
    }
}
