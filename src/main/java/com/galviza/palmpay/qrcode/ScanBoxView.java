package com.galviza.palmpay.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The square the user aims at, drawn over the preview: the rest of the preview is dimmed. Only
 * what lies in the square is decoded.
 */
public class ScanBoxView extends View {
    public Rect boxRect;
    public int topOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        super(context);
        topOffset = (int) (90 * context.getResources().getDisplayMetrics().density);
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        computeBoxRect(getWidth());
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeBoxRect(w);
    }

    public final void computeBoxRect(int width) {
        if (width <= 0) {
            boxRect = null;
            return;
        }
        int size = width * 7 / 10;
        int left = (width - size) / 2;
        boxRect = new Rect(left, topOffset, left + size, topOffset + size);
    }

    /**
     * The box in the coordinates of a preview frame previewHeight pixels high, which is laid out
     * over this view's height; null before layout, and then the whole frame is decoded.
     */
    public Rect getScanRect(int previewHeight) {
        if (boxRect == null || getMeasuredHeight() == 0) {
            return null;
        }
        float ratio = 1.0f * previewHeight / getMeasuredHeight();
        return new Rect((int) (boxRect.left * ratio), (int) (boxRect.top * ratio),
                (int) (boxRect.right * ratio), (int) (boxRect.bottom * ratio));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (boxRect == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, boxRect.top, paint);
        canvas.drawRect(0, boxRect.top, boxRect.left, boxRect.bottom + 1, paint);
        canvas.drawRect(boxRect.right + 1, boxRect.top, width, boxRect.bottom + 1, paint);
        canvas.drawRect(0, boxRect.bottom + 1, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(boxRect, paint);
    }
}
