/*
 * Draws a circular countdown dial centred in the view: an outer ring, a ring of 72 dots, 108
 * ticks, and the current number in the middle. The share currentCountDown / maxCountdown of the
 * ticks uses colorPrimary and the rest use colorSecondary. Radii, stroke widths, colours, text
 * size and the maximum come from XML attributes that loadAttributes reads once in the
 * constructors, and it also builds the three paints. setCurrentCountDown redraws at once, while
 * setMaxCountdown takes effect on the next draw.
 */
package com.galviza.palmpay.custom_view.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.drawable.StyleableRes;

public class TransactionCountdownView extends View {
    public TextPaint textPaint;
    public Paint dotPaint;
    public Paint linePaint;
    public int colorPrimary = Color.RED;
    public int colorSecondary = Color.RED;
    public float outerRadius = 0f;
    public float dotRadius = 0f;
    //（外环）进度数字条
    public float lineInnerRadius = 0f;
    public float lineOuterRadius = 0f;
    public float circleStrokeWidth = 0f;
    public float lineStrokeWidth = 0f;
    public float pointStrokeWidth = 0f;
    public float countDownTextSize = 0f;
    public float textBaseline = 0;

    /**
     * Used as the divisor in onDraw, so it must not be 0: integer division by zero throws
     * ArithmeticException.
     */
    public int maxCountdown = 1;
    public int currentCountDown = 0;

    public TransactionCountdownView(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public TransactionCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public TransactionCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    /**
     * Each attribute falls back to the field's current value, and the TypedArray is recycled once
     * all values are read.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.TransactionCountdownView,
                defStyleAttr, 0);
        colorPrimary = typedArray.getColor(StyleableRes.TransactionCountdownView_colorPrimary, colorPrimary);
        colorSecondary = typedArray.getColor(StyleableRes.TransactionCountdownView_colorSecondary, colorSecondary);
        outerRadius = typedArray.getDimension(StyleableRes.TransactionCountdownView_circleRadius1, outerRadius);
        dotRadius = typedArray.getDimension(StyleableRes.TransactionCountdownView_circleRadius2, dotRadius);
        lineInnerRadius = typedArray.getDimension(StyleableRes.TransactionCountdownView_circleRadius3, lineInnerRadius);
        lineOuterRadius = typedArray.getDimension(StyleableRes.TransactionCountdownView_circleRadius4, lineOuterRadius);
        circleStrokeWidth = typedArray.getDimension(StyleableRes.TransactionCountdownView_circleStrokeWidth, circleStrokeWidth);
        lineStrokeWidth = typedArray.getDimension(StyleableRes.TransactionCountdownView_lineStrokeWidth, lineStrokeWidth);
        pointStrokeWidth = typedArray.getDimension(StyleableRes.TransactionCountdownView_pointStrokeWidth, pointStrokeWidth);
        countDownTextSize = typedArray.getDimension(StyleableRes.TransactionCountdownView_countDownTextSize, countDownTextSize);
        maxCountdown = typedArray.getInteger(StyleableRes.TransactionCountdownView_maxCountdown, maxCountdown);
        typedArray.recycle();


        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);//消除锯齿
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(countDownTextSize);
        textPaint.setColor(colorPrimary);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // With the origin moved to the view centre in onDraw, this baseline centres the font box
        // on y = 0: top -40 and bottom 10 give -(-30) / 2 = 15, so the glyphs span -25 to 25.
        textBaseline = -(fontMetricsInt.bottom + fontMetricsInt.top) / 2;

        dotPaint = new Paint();
        dotPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(colorPrimary);
        // Its stroke width is set in onDraw, because the same paint draws the ring and the dots at
        // different widths.
        dotPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(colorPrimary);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineStrokeWidth);
    }

    public int getCurrentCountDown() {
        return currentCountDown;
    }

    public int getMaxCountdown() {
        return maxCountdown;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        canvas.save();
        canvas.translate(width / 2, height / 2);
        //（外圆环）背景
        dotPaint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(0, 0, outerRadius, dotPaint);//外环
        //虚线
        dotPaint.setStrokeWidth(pointStrokeWidth);
        canvas.save();
        // 360 / 72 is exactly 5 degrees, so the dots close the circle.
        int dotCount = 72;
        for (int i = 0; i < dotCount; i++) {
            canvas.drawPoint(0, dotRadius, dotPaint);
            canvas.rotate(360 / dotCount, 0, 0);
        }
        canvas.restore();
        //（外环）进度数字条
        canvas.save();
        // This is an integer share of the 108 ticks: 30 of 60 lights 54. Values above the maximum
        // light every tick, and negative values light none.
        int colorPrimaryCount = 108 * currentCountDown / maxCountdown;//外环刻度108个
        // The first tick is drawn at positive y, which is below the centre on screen, so turning
        // 180 degrees starts it at the top; positive rotations then step clockwise.
        canvas.rotate(180);
        for (int i = 0; i < 108; i++) {
            linePaint.setColor(i < colorPrimaryCount ? colorPrimary : colorSecondary);
            canvas.drawLine(0, lineInnerRadius, 0, lineOuterRadius, linePaint);
            // Float division gives 3.33 degrees, so the 108 ticks cover the full circle.
            canvas.rotate(360.0F / 108, 0, 0);
        }
        canvas.restore();

        String content = "" + currentCountDown;
        // textPaint aligns text to the left, so shifting by half the measured width centres the
        // number on x = 0.
        canvas.drawText(content, -textPaint.measureText(content) / 2, textBaseline, textPaint);
        canvas.restore();
    }

    /**
     * invalidate must be called on the UI thread.
     */
    public void setCurrentCountDown(int currentCountDown) {
        this.currentCountDown = currentCountDown;
        invalidate();
    }

    public void setMaxCountdown(int maxCountdown) {
        this.maxCountdown = maxCountdown;
    }
}
