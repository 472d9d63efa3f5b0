/*
 * Draws four invisible rectangles, one per quadrant, whose paint shadow layers cast soft shadows
 * toward the center of the view. Each rectangle stops short of the center lines by the shadow
 * offsets, and each paint's offsets point inward, so the shadows fill the middle. A non-zero
 * default color means shadows appear from creation; setShadowColor rebuilds all four layers and
 * redraws.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ShadowViewGray extends View {

    public Paint bottomRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bottomLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint topRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint topLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A non-zero default, so shadows are drawn from the first onDraw.
     */
    public int shadowColor = Color.parseColor("#0c1f45e7");
    public float shadowRadius = 10;

    public float leftShadowDx = 8;    //左阴影X方向偏移
    public float rightShadowDx = -8;  //右阴影X方向偏移

    /**
     * Bottom shadows shift up and top shadows shift down, both toward the horizontal center line.
     */
    public float bottomShadowDy = -8;       //阴影Y方向偏移
    public float topShadowDy = 8;       //阴影Y方向偏移

    /**
     * There is no Context-only constructor, so code creating this view must pass an AttributeSet,
     * which may be null.
     */
    public ShadowViewGray(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowViewGray(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        bottomRightPaint.setAntiAlias(true);
        // The transparent fill leaves only the shadow visible.
        bottomRightPaint.setColor(0x00000000);
        bottomRightPaint.setShadowLayer(shadowRadius, rightShadowDx, bottomShadowDy, shadowColor);

        bottomLeftPaint.setAntiAlias(true);
        bottomLeftPaint.setColor(0x00000000);
        bottomLeftPaint.setShadowLayer(shadowRadius, leftShadowDx, bottomShadowDy, shadowColor);

        topLeftPaint.setAntiAlias(true);
        topLeftPaint.setColor(0x00000000);
        topLeftPaint.setShadowLayer(shadowRadius, leftShadowDx, topShadowDy, shadowColor);


        topRightPaint.setAntiAlias(true);
        topRightPaint.setColor(0x00000000);
        topRightPaint.setShadowLayer(shadowRadius, rightShadowDx, topShadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowColor != 0) {
            // The center row uses integer halving, e.g. a height of 101 gives 50. For a 200x100
            // view, left rects end at x 92, right rects start at 108, top rects end at y 42 and
            // bottom rects start at 58, leaving a 16px cross through the center for the shadows.
            int new_y = getHeight() / 2;
            //bottom
            canvas.drawRect(0, new_y - bottomShadowDy, getWidth() / 2.0f - leftShadowDx, getHeight(), bottomLeftPaint);
            canvas.drawRect(getWidth() / 2.0f - rightShadowDx, new_y - bottomShadowDy, getWidth(), getHeight(), bottomRightPaint);

            //top
            canvas.drawRect(0, 0, getWidth() / 2.0f - leftShadowDx, new_y - topShadowDy, topLeftPaint);
            canvas.drawRect(getWidth() / 2.0f - rightShadowDx, 0, getWidth(), new_y - topShadowDy, topRightPaint);
        }
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Offsets and radius are read from the fields, so changing them without calling this keeps
        // the old shadow layers.
        bottomLeftPaint.setShadowLayer(shadowRadius, leftShadowDx, bottomShadowDy, this.shadowColor);
        bottomRightPaint.setShadowLayer(shadowRadius, rightShadowDx, bottomShadowDy, this.shadowColor);

        topLeftPaint.setShadowLayer(shadowRadius, leftShadowDx, topShadowDy, this.shadowColor);
        topRightPaint.setShadowLayer(shadowRadius, rightShadowDx, topShadowDy, this.shadowColor);
        invalidate();
    }
}
