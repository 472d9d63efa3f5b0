/*
 * Draws soft shadows from two invisible rectangles, one on each side of the horizontal center,
 * with offsets that push the shadows toward the middle and upward. Nothing is drawn until
 * setShadowColor sets a non-zero color, which also rebuilds both paints' shadow layers.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {

    public Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Zero by default, so onDraw skips drawing until setShadowColor is called.
     */
    public int shadowColor = 0x00000000;
    public float shadowRadius = 15;
    public float leftShadowDx = 15;    //左阴影X方向偏移
    public float rightShadowDx = -15;  //右阴影X方向偏移
    public float shadowDy = -15;       //阴影Y方向偏移

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Draws in a software layer so the shadow layers set on the paints are rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        rightPaint.setAntiAlias(true);
        // The fill is fully transparent, so only the shadow of each rect shows.
        rightPaint.setColor(0x00000000);
        rightPaint.setShadowLayer(shadowRadius, rightShadowDx, shadowDy, shadowColor);
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0x00000000);
        leftPaint.setShadowLayer(shadowRadius, leftShadowDx, shadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowColor != 0) {
            // At width 200, the right rect spans x 115 to 200 and the left x 0 to 85, leaving a
            // 30px gap in the middle for the offset shadows.
            canvas.drawRect(getWidth() / 2.0f - rightShadowDx, 0, getWidth(), getHeight(), rightPaint);
            canvas.drawRect(0, 0, getWidth() / 2.0f - leftShadowDx, getHeight(), leftPaint);
        }
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Radius and offsets are reapplied from the fields, so changes to those fields take effect
        // only on the next call here.
        leftPaint.setShadowLayer(shadowRadius, leftShadowDx, shadowDy, this.shadowColor);
        rightPaint.setShadowLayer(shadowRadius, rightShadowDx, shadowDy, this.shadowColor);
        invalidate();
    }
}
