/*
 * Touches are turned into an ordered dot sequence, and that sequence is drawn. onTouchEvent writes
 * every event's point to touchX/touchY and adds dots to selected. It calls invalidate so that
 * onDraw redraws from that same state. selected is the only state touch handling and drawing
 * share. It is cleared on down, on up after the numbers are copied out, and on cancel, so each
 * stroke starts empty.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 dots, numbered 0 to 8 row by row. A drag joins the dots it passes over, each once; when
 * the finger lifts, the listener gets the joined dots in order, padded with -1 to 9 slots.
 */
public class PatternLockView extends View {
    /**
     * May stay null; strokes are still tracked and drawn, but nothing is reported on lift.
     */
    public UnlockListener unlockListener;
    /**
     * Dot indices in joining order, with no duplicates, because onTouchEvent checks contains
     * before adding. onDraw reads it both to colour dots and to draw segments.
     */
    public final List<Integer> selected = new ArrayList<>();
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch point of any event, used by onDraw for the trailing line from the last joined dot
     * to the finger.
     */
    public float touchX;
    public float touchY;

    public interface UnlockListener {
        void drawOver(int[] numbers);
    }

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        // This colour is also given to joined dots in onDraw.
        linePaint.setColor(Color.parseColor("#FF6F3BF5"));
        linePaint.setStrokeWidth(8f);
    }

    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    private float cellSize() {
        // The smaller side sets the cell, so the grid stays square. A 300x450 view gives 100 px
        // cells, and the grid covers the top-left 300x300 with no centring offset.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int dot) {
        // The column is dot % 3. For dot 5 with 100 px cells, x = 100 * 2.5 = 250.
        return cellSize() * (dot % 3 + 0.5f);
    }

    private float centerY(int dot) {
        // Integer division gives the row. Dot 5 is in row 1, so y = 150 with 100 px cells.
        return cellSize() * (dot / 3 + 0.5f);
    }

    /**
     * The dot whose circle (a third of its cell wide) holds the point, or -1.
     */
    private int dotAt(float x, float y) {
        float cell = cellSize();
        // Before layout the size is 0, so no point can hit a dot.
        if (cell <= 0) {
            return -1;
        }
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            // The hit radius is cell/3, about 33 px for 100 px cells, which is wider than the
            // drawn radius of cell/8 (12.5 px). Centres are 100 px apart, so at most one circle
            // can hold the point.
            if (dx * dx + dy * dy <= (cell / 3f) * (cell / 3f)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled view's events go to other handlers, and nothing is
        // recorded.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Falling through lets the touch-down point itself join a dot.
                selected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(touchX, touchY);
                // Passing back over a dot that is already joined adds nothing.
                if (dot >= 0 && !selected.contains(dot)) {
                    selected.add(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Always 9 slots: the joined dots in order, then -1 for each dot not joined.
                int[] numbers = new int[9];
                for (int i = 0; i < numbers.length; i++) {
                    // For example, selected [0, 4, 8] becomes [0, 4, 8, -1, -1, -1, -1, -1, -1].
                    numbers[i] = i < selected.size() ? selected.get(i) : -1;
                }
                // Cleared before the callback, so the redraw after lift shows no pattern; the
                // listener gets its own array.
                selected.clear();
                // A stroke that joined no dot leaves numbers[0] at -1 and is not reported.
                if (unlockListener != null && numbers[0] != -1) {
                    unlockListener.drawOver(numbers);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                selected.clear();
                break;
            default:
                break;
        }
        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 8f;
        for (int i = 0; i < 9; i++) {
            // One paint is shared by all dots, so its colour is set again for each dot.
            dotPaint.setColor(selected.contains(i) ? linePaint.getColor() : Color.GRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius, dotPaint);
        }
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        // After UP or CANCEL, selected is empty, so no trailing line is left on screen.
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }
}
