/*
 * Layout that drags only vertically and, on release, animates to one of two resting offsets: 0 or
 * plus or minus distanceToMove. The target is chosen by nowShowBannerPositionAtBottom and by which
 * half of the screen the view was released in. That choice is passed as an orientation to
 * LinearDragHideListener. Callers set distanceToMove and the bottom flag through the setters
 * before a drag; until then distanceToMove is 0.
 */
package com.galviza.palmpay.ui.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.drag.anim.LinearDragHideListener;

public class LinearDragView extends RelativeLayout {
    public Callback callback;
                  /**
                   * Offset in pixels that a release animates to; while it is 0, both resting
                   * offsets are 0.
                   */
                  public int distanceToMove;
    /**
     * True while the view rests at the bottom; it flips which release half returns to 0 and which
     * moves by distanceToMove.
     */
    public boolean nowShowBannerPositionAtBottom = false;
    public boolean isDragging = false;

    public interface Callback{
        void onDragOver(int orientation);
        void touchDown();
    }

    public LinearDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SizeUtils.dp2px(221.5f);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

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
                float downY = event.getY();

                // Clears the drag flag and stores the press Y that MOVE offsets are measured from.
                isDragging = false;
                event.getX();
                this.downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY() - this.downY;
                event.getY();
                // Any non-zero vertical offset counts as a drag; X is ignored.
                if ( Math.abs(y) > 0 ) {
                    isDragging = true;
                    // 根据手指位置更新View位置
                    this.setTranslationY(this.getTranslationY() + y);

                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (this.isDragging) {
                    float okTransActionY = this.getTranslationY();
                    // 1：松手位置在屏幕下半部分，0：上半部分，-1：无法判断
                    int orientation;
                    // Only the inherited RelativeLayout LayoutParams supply the topMargin used
                    // here; any other params type gives orientation -1.
                    if (this.getLayoutParams() instanceof LayoutParams){
                        // Example: topMargin 1200 plus translation -300 gives 900 on a 2000px
                        // screen, which is not above 1000, so orientation is 0 (top half).
                        if (this.getTranslationY() + ((LayoutParams) this.getLayoutParams()).topMargin > ScreenUtils.getScreenHeight()/2f){
                            orientation = 1;
                        }else {
                            orientation = 0;
                        }
                    } else {
                        orientation = -1;
                    }
                    ObjectAnimator animator;
                    // Resting at the bottom: a top-half release moves to -distanceToMove, while a
                    // bottom-half or -1 release returns to 0.
                    if (nowShowBannerPositionAtBottom){
                        if (orientation == 0){
                            animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y,  okTransActionY,-distanceToMove);
                            animator.setDuration(200); // 设置动画持续时间为200毫秒
                            animator.start(); // 开始动画
                        } else {
                            // With a single value, ofFloat starts from the current translation.
                            animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0);
                            animator.setDuration(200);
                            animator.start();
                        }
                    } else{
                        // Resting at the top: a top-half release returns to 0, while a bottom-half
                        // or -1 release moves to +distanceToMove.
                        if (orientation == 0){
                            animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0);
                            animator.setDuration(200);
                            animator.start();
                        } else {
                            animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y,  okTransActionY,distanceToMove);
                            animator.setDuration(200); // 设置动画持续时间为200毫秒
                            animator.start(); // 开始动画
                        }
                    }
                    // The listener gets this view and the computed orientation.
                    animator.addListener(new LinearDragHideListener(this, orientation));
                }
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setMsgText(String content)
    {
        TextView msgTv = findViewById(R.id.am_msg_tv);
        if (msgTv == null) return;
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

    /**
     * Overwrites the reference Y that the next MOVE offset is measured from.
     */
    public void setDownY(float downY) {
        this.downY = downY;
    }

    /**
     * Stores nothing; X plays no part in this view's dragging.
     */
    public void setDownX(float downX) {
    }

    public float downY;

    public void setNowSHowBannerPositionAtBottom(boolean nowShowBannerPositionAtBottom) {
        this.nowShowBannerPositionAtBottom = nowShowBannerPositionAtBottom;
    }

    public void setDistanceToMove(int distanceToMove) {
        this.distanceToMove = distanceToMove;
    }
}
