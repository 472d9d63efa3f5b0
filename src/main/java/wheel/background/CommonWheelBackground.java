/*
 * Draws the plain wheel panel, then fills the middle row's band with highlightColor. The band's
 * position comes from the row height and the number of visible rows, and the band follows the
 * drawable's alpha.
 */
package wheel.background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;

/**
 * Common skin: the panel with the middle (selected) row shaded.
 */
public class CommonWheelBackground extends WheelBackground {
    public final int wheelSize;
    public final int itemHeight;
    public int highlightColor = Color.parseColor("#F0F2F5");

    public CommonWheelBackground(int width, int height, WheelView.Shape shape, int wheelSize, int itemHeight) {
        super(width, height, shape);
        this.wheelSize = wheelSize;
        this.itemHeight = itemHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Integer halving picks the middle row: wheelSize 5 and itemHeight 40 give top 80, so the
        // band covers 80 to 120; wheelSize 4 also gives 80.
        int top = itemHeight * (wheelSize / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(highlightColor);
        // setColor also sets the paint's alpha, so the drawable alpha is applied again afterwards
        // as a scale: with alpha 128, an opaque color is drawn at 128.
        paint.setAlpha(Color.alpha(highlightColor) * alpha / 255);
        canvas.drawRect(0, top, width, top + itemHeight, paint);
    }
}
