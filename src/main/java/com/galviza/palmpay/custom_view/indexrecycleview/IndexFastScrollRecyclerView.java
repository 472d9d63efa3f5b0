/*
 * The list draws a vertical section bar over its right edge and lets a touch on it jump the list.
 * Sections are read from the adapter on every draw and touch, so changes to the data show on the
 * next frame. draw paints the bar after the rows, then one letter per equal slice. The letter of
 * currentSection is coloured when highlighting is on. On DOWN, onInterceptTouchEvent takes a touch
 * that lands in the bar. onTouchEvent maps its y to a slice, scrolls there and keeps
 * touchedSection set until UP or CANCEL, so a drag that leaves the bar still steers. Style setters
 * store a value and redraw.
 */
package com.galviza.palmpay.custom_view.indexrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an index bar of section letters at its right edge (from an adapter that is
 * a SectionIndexer): touching a letter scrolls to the first row of that section, and the section
 * on top of the list is highlighted. Colours are given as colour resource ids.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    /**
     * One paint serves the bar fill, the outline and the letters; each step sets the style, colour
     * and alpha it needs.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Typeface typeface = Typeface.DEFAULT;
    /**
     * Pixels; the constructor sets a 5 dp margin and a 20 dp width.
     */
    public float indexbarMargin;
    public float indexbarWidth;
    public int indexBarColor = Color.BLACK;
    public int indexBarTextColor = Color.WHITE;
    /**
     * Fraction of full opacity for the bar fill; 0.6 gives alpha 153.
     */
    public float indexBarTransparentValue = 0.6f;
    public int indexbarHighLightTextColor = Color.BLACK;
    public boolean highLightTextVisible = false;
    public boolean strokeVisible = true;
    public boolean previewVisible = true;
    /**
     * -1 while no finger is on the bar; otherwise the slice under the finger.
     */
    public int touchedSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 the bar is 60 px wide with 15 px margins.
        indexbarWidth = 20 * density;
        indexbarMargin = 5 * density;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        this.indexbarMargin = margin;
        invalidate();
    }

    public void setIndexbarWidth(float width) {
        this.indexbarWidth = width;
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        // Takes a colour resource id and stores the resolved colour.
        this.indexBarColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        this.indexBarTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        this.indexBarTransparentValue = value;
        invalidate();
    }

    public void setIndexbarHighLightTextColor(int colorRes) {
        this.indexbarHighLightTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        this.highLightTextVisible = visible;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        this.strokeVisible = visible;
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        this.previewVisible = visible;
    }

    Object[] sections() {
        // Returns an empty array for a non-indexer adapter or null sections, so callers only test
        // the length.
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    RectF barRect() {
        // The bar is inset by the margin from the right, top and bottom. With width 1080, margin
        // 15 and bar width 60, it spans x 1005 to 1065.
        float right = getWidth() - indexbarMargin;
        return new RectF(right - indexbarWidth, indexbarMargin, right, getHeight() - indexbarMargin);
    }

    @Override
    public void draw(Canvas canvas) {
        // Rows are drawn first so the bar lies over them.
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        RectF bar = barRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indexBarColor);
        // setColor also sets alpha, so the fade must come after it.
        paint.setAlpha((int) (255 * indexBarTransparentValue));
        canvas.drawRoundRect(bar, indexbarWidth / 2, indexbarWidth / 2, paint);
        if (strokeVisible) {
            paint.setStyle(Paint.Style.STROKE);
            // The outline uses the bar colour at full opacity.
            paint.setAlpha(255);
            canvas.drawRoundRect(bar, indexbarWidth / 2, indexbarWidth / 2, paint);
        }
        int current = currentSection();
        // The bar height is split evenly; 1000 px over 26 sections gives about 38.5 px per slice.
        float cell = bar.height() / sections.length;
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        // Letters are 80% of the smaller of the slice height and the bar width.
        paint.setTextSize(Math.min(cell * 0.8f, indexbarWidth * 0.8f));
        for (int i = 0; i < sections.length; i++) {
            boolean highlighted = highLightTextVisible && i == current;
            paint.setColor(highlighted ? indexbarHighLightTextColor : indexBarTextColor);
            // Forces the letters opaque whatever alpha the text colour carries.
            paint.setAlpha(255);
            // Subtracting half of descent plus ascent puts the letter's middle at the slice's
            // middle.
            float y = bar.top + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), y, paint);
        }
    }

    /**
     * The section being touched, else the section of the first visible row.
     */
    int currentSection() {
        if (touchedSection >= 0) {
            return touchedSection;
        }
        if (getAdapter() instanceof SectionIndexer && getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            if (first >= 0) {
                // The first visible row's section; -1 matches no slice, so nothing is highlighted.
                return ((SectionIndexer) getAdapter()).getSectionForPosition(first);
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claiming DOWN in the bar sends the whole gesture to onTouchEvent instead of to the rows.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && sections().length > 0
                && barRect().contains(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        RectF bar = barRect();
        // touchedSection >= 0 keeps a drag handled after the finger slides out of the bar.
        if (sections.length > 0 && (touchedSection >= 0 || bar.contains(event.getX(), event.getY()))) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchedSection = -1;
            } else {
                // With y 500, top 15 and 38.5 px slices, (500 - 15) / 38.5 gives section 12.
                int section = (int) ((event.getY() - bar.top) / (bar.height() / sections.length));
                // Clamps a finger above or below the bar to the first or last section.
                section = Math.max(0, Math.min(sections.length - 1, section));
                touchedSection = section;
                // The cast holds because a non-empty sections() comes only from a SectionIndexer
                // adapter.
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
            }
            // Redraws so the highlight follows the touched section.
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
