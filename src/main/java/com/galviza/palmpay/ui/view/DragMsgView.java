/*
 * Message bubble layout that the user can drag, reporting taps on its text or on its right-hand
 * strip through Callback. On inflate the text child is shifted right by initialOffset with a
 * zero-length animation, so only part of it shows. A press records the down point, each move adds
 * the offset from that point to the view's translation, and a release animates X back to 0 and
 * clamps Y to a band. That clamped Y is stored in SPUtils under "DragViewY", which the
 * two-argument constructor reads back.
 */
package com.galviza.palmpay.ui.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.drag.anim.DragMsgHideListener;

public class DragMsgView extends RelativeLayout {
    public Callback callback;
    public int initialOffset;
    /**
     * When true, a press left of the right 80dp strip is passed to the superclass instead of
     * starting tracking.
     */
    public boolean isExpanded = false;
    /**
     * Set once the inflate shift has run; while false, a release on the right strip can report
     * onClickRightCircle.
     */
    public boolean hasAnimatedIn = false;
    /**
     * Radius of 5dp around zero translation within which a drag still counts as near the start.
     */
    public final int edgeSlop;
    public float downX;
    public float downY;
    public boolean isDragging = false;
    public boolean isNearEdge = false;

    public interface Callback{
        void onClickRightCircle();
        void onClickMsgText();
        void onViewExpand();
        void onDragOver();
        void touchDown();
    }

    public DragMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSlop = SizeUtils.dp2px(5);
        initialOffset = SizeUtils.dp2px(221.5f);
        // Restores the Y offset that the last drag release stored.
        setTranslationY(SPUtils.getInstance().getFloat("DragViewY"));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * This constructor leaves initialOffset at 0 and does not restore the saved Y.
     */
    public DragMsgView(Context context) {
        super(context);
        edgeSlop = SizeUtils.dp2px(5);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!hasAnimatedIn && !isExpanded) {
            setPivotX(getWidth()); // 设置缩放的轴心为控件的右边缘

            View view = findViewById(R.id.am_msg_tv);
            // 文字向右平移 initialOffset，立即完成
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, TRANSLATION_X, view.getTranslationX(), view.getTranslationX() + initialOffset);
            animator.setDuration(0);
            animator.start();
            hasAnimatedIn = true; // 标记动画已经执行过
            // DragMsgHideListener receives this view to react to the shift animation's events.
            animator.addListener(new DragMsgHideListener(this));
        }

        TextView cntTv = findViewById(R.id.am_msg_cnt_tv);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (callback != null){
                    callback.touchDown();
                }
               float downX = event.getX();
                int width = getWidth();
                // Example: with a 300px width and 80dp equal to 240px, a press at x=30 while
                // expanded goes to the superclass; only presses in the right 80dp strip start
                // tracking.
                if (downX < (getWidth() - SizeUtils.dp2px(80)) && isExpanded)
                {
                    return super.onTouchEvent(event);
                }

                // Clears the drag flags and records the press point that every MOVE offset is
                // measured from.
                isDragging = false;
                isNearEdge = false;
                this.downX = event.getX();
                this.downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX() - this.downX;
                float y = event.getY() - this.downY;
                // Movement is needed on both axes, so a move with x or y exactly 0 is not treated
                // as a drag.
                if (Math.abs(x) > 0 && Math.abs(y) > 0)
                {
                    // 已经达到移动距离的阈值
                    isDragging = true;

                    // 更新View位置
                    float newX = this.getTranslationX() + x;
                    float newY = this.getTranslationY() + y;
                    this.setTranslationX(newX);
                    this.setTranslationY(newY);

                    // 是否仍在初始位置附近
                    if (Math.abs(newX) < edgeSlop && Math.abs(newY) < edgeSlop) {
                        isNearEdge = true;
                    } else {
                        isNearEdge = false;
                    }

                    // 返回true表示我们已处理该事件
                    return true;
                }
                // 移动距离小于阈值，可能是意外的小幅度移动，传递到父类处理
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:

                // Release after a drag: X snaps back to 0 over 200ms, and Y snaps only when it
                // lies outside the allowed band.
                if (this.isDragging) {
                    float okTransActionX = this.getTranslationX();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, TRANSLATION_X,  okTransActionX,0);
                    animator1.setDuration(200); // 设置动画持续时间为200毫秒
                    animator1.start(); // 开始动画

                    float okTransActionY = this.getTranslationY();
                    // Example: at density 3, 50dp is 150px, so a release at Y=400 animates to 150.
                    if (okTransActionY > SizeUtils.dp2px(50f)) {
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, TRANSLATION_Y,  okTransActionY,SizeUtils.dp2px(50f));
                        animator2.setDuration(200); // 设置动画持续时间为200毫秒
                        animator2.start(); // 开始动画
                    }
                    // Example: on a 2000px screen with 145dp equal to 435px, the upper limit is
                    // -1565, so a release at -1800 animates to -1565.
                    if (okTransActionY < -(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(145f))) {
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(this, TRANSLATION_Y,  okTransActionY,-(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(145f)));
                        animator3.setDuration(200); // 设置动画持续时间为200毫秒
                        animator3.start(); // 开始动画
                    }
                    // Saves the position the snap animators end at, within both limits.
                    SPUtils.getInstance().put("DragViewY",Math.max(Math.min(okTransActionY, SizeUtils.dp2px(50f)), -(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(145f))));
                    // onDragOver fires right after the snap animations start, not when they end.
                    if (callback != null)
                        callback.onDragOver();
                }


                float upX = event.getX() ;
                // Release left of the right strip: onClickMsgText fires only when the view is not
                // expanded, no drag happened and a callback is set.
                if (upX < (getWidth() - SizeUtils.dp2px(80)))
                {
                    if(isExpanded)
                        return super.onTouchEvent(event);
                    if (isDragging)
                    {
                        return super.onTouchEvent(event);
                    }
                    if (callback != null)
                        callback.onClickMsgText();
                    else
                        return super.onTouchEvent(event);
                }
                else if(!hasAnimatedIn && (!isDragging || isNearEdge) && (callback != null))
                {
                    callback.onClickRightCircle();
                }
                return super.onTouchEvent(event);
        }
        // Other actions, such as cancel, go straight to the superclass.
        return super.onTouchEvent(event);
    }

    public void setMsgText(String content)
    {
        TextView msgTv = findViewById(R.id.am_msg_tv);
        if (msgTv == null) return;
        // Null or empty text leaves the current text in place.
        if (TextUtils.isEmpty(content)) return;
        msgTv.setText(content);
    }

    public void setMsgText(int resId)
    {
        TextView msgTv = findViewById(R.id.am_msg_tv);
        if (msgTv == null) return;
        msgTv.setText(resId);
    }

    public void setWidth(int width){
        // The cast requires a LinearLayout parent; any other layout params type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }
}
