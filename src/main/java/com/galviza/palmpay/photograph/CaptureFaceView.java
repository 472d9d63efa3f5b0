/*
 * Draws eight filled rectangles, two per corner, as L-shaped marks at the four corners of the
 * view, all in one colour, and leaves the area between them undrawn. Corner length, bar thickness
 * and colour come from XML attributes, with defaults of 60 px, 10 px and the accent colour.
 */
package com.galviza.palmpay.photograph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.drawable.StyleableRes;
import app.drawable.ColorRes;

/**
 * 采集人脸布局视图
 */

public class CaptureFaceView extends View {
  public int cornerLength;
  public int cornerWidth;
  public int cornerColor;
  public Paint paint;

  public CaptureFaceView(Context context) {
    this(context, (AttributeSet) null);
  }

  public CaptureFaceView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CaptureFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CaptureFaceView);
    this.cornerLength = typedArray.getDimensionPixelOffset(StyleableRes.CaptureFaceView_corner_length, 60);
    this.cornerWidth = typedArray.getDimensionPixelOffset(StyleableRes.CaptureFaceView_corner_width, 10);
    this.cornerColor = typedArray.getColor(StyleableRes.CaptureFaceView_corner_color, ContextCompat.getColor(context, ColorRes.photograph_colorAccent));
    typedArray.recycle();
    // A new Paint fills by default, so each drawRect gives a solid bar.
    this.paint = new Paint();
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = this.getWidth();
    int height = this.getHeight();
    this.paint.setColor(this.cornerColor);
    // Top-left corner: a horizontal bar cornerLength wide and cornerWidth tall, then the matching
    // vertical bar; with the defaults each is 60 by 10 pixels.
    canvas.drawRect(0.0F, 0.0F, (float) this.cornerLength, (float) this.cornerWidth, this.paint);
    canvas.drawRect(0.0F, 0.0F, (float) this.cornerWidth, (float) this.cornerLength, this.paint);
    // Top-right corner, placed against the right edge by subtracting from width.
    canvas.drawRect((float) (width - this.cornerLength), 0.0F, (float) width, (float) this.cornerWidth, this.paint);
    canvas.drawRect((float) (width - this.cornerWidth), 0.0F, (float) width, (float) this.cornerLength, this.paint);
    // Bottom-left corner, placed against the bottom edge by subtracting from height.
    canvas.drawRect(0.0F, (float) (height - this.cornerLength), (float) this.cornerWidth, (float) height, this.paint);
    canvas.drawRect(0.0F, (float) (height - this.cornerWidth), (float) this.cornerLength, (float) height, this.paint);
    // Bottom-right corner, offset from both width and height.
    canvas.drawRect((float) (width - this.cornerLength), (float) (height - this.cornerWidth), (float) width, (float) height, this.paint);
    canvas.drawRect((float) (width - this.cornerWidth), (float) (height - this.cornerLength), (float) width, (float) height, this.paint);
  }
}
