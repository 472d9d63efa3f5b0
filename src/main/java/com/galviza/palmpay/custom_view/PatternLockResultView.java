/*
 * Draws nine dots in a 3 x 3 grid sized to the smaller side of the view; dot i is filled when i
 * appears in numbers, grey otherwise. Indexes run row by row from 0 at the top left to 8 at the
 * bottom right, so 4 is the centre; other values light nothing.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3 x 3 preview of a drawn pattern: the dots given by setNumbers are filled.
 */
public class PatternLockResultView extends View {
    public int[] numbers = new int[0];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockResultView(Context context) {
        this(context, null);
    }

    public PatternLockResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumbers(int[] numbers) {
        // The array is copied, so later changes by the caller do not alter the drawing; null
        // clears it.
        this.numbers = numbers == null ? new int[0] : numbers.clone();
        invalidate();
    }

    public void clearNumbers() {
        this.numbers = new int[0];
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square side is split into three cells; a 300 x 400 view gives 100px cells.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            boolean on = false;
            for (int n : numbers) {
                // A linear search per dot; duplicates in numbers change nothing.
                on |= n == i;
            }
            paint.setColor(on ? Color.parseColor("#FF6F3BF5") : Color.LTGRAY);
            // With 100px cells, dot 5 is drawn at (250, 150) with radius 20.
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), cell / 5f, paint);
        }
    }
}
