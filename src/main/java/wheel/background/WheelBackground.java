/*
 * A Drawable that fills its width by height with white, rounding the corners when the shape is
 * Shape.Round; the wheel skins draw on top of it. The subclasses share its paint and alpha field,
 * so a value set through setAlpha also reaches their extra layers.
 */
package wheel.background;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;

/**
 * Plain wheel background: a white panel of the wheel's size, with round corners for
 * Shape.Round.
 */
public class WheelBackground extends Drawable {
    public final int width;
    public final int height;
    public final WheelView.Shape shape;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored apart from the paint because draw and the subclasses change the paint's color, which
     * overwrites its alpha.
     */
    public int alpha = 255;

    public WheelBackground(int width, int height, WheelView.Shape shape) {
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        RectF rect = new RectF(0, 0, width, height);
        if (shape == WheelView.Shape.Round) {
            // The corner radius scales with height: a wheel 240 px high gets 20 px corners.
            float radius = height / 12f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha, since rounded corners leave pixels
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
