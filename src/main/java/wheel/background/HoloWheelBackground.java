/*
 * Draws the plain wheel panel, then two thin bars in borderColor along the top and bottom edges of
 * the middle row. The bars are placed the same way as the common skin's highlight and follow the
 * drawable's alpha.
 */
package wheel.background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;

/**
 * Holo skin: the panel with two lines above and below the middle (selected) row.
 */
public class HoloWheelBackground extends WheelBackground {
    public final int wheelSize;
    public final int itemHeight;
    public int borderColor = Color.parseColor("#83CDE6");
    public int borderWidth = 3;

    public HoloWheelBackground(int width, int height, WheelView.Shape shape, int wheelSize, int itemHeight) {
        super(width, height, shape);
        this.wheelSize = wheelSize;
        this.itemHeight = itemHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Example: wheelSize 5 and itemHeight 40 give top 80.
        int top = itemHeight * (wheelSize / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(borderColor);
        // Applied after setColor, which resets the paint's alpha to the color's own.
        paint.setAlpha(Color.alpha(borderColor) * alpha / 255);
        // Both bars lie inside the row: with borderWidth 3 they cover 80 to 83 and 117 to 120.
        canvas.drawRect(0, top, width, top + borderWidth, paint);
        canvas.drawRect(0, top + itemHeight - borderWidth, width, top + itemHeight, paint);
    }
}
