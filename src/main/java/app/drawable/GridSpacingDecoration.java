/*
 * RecyclerView decoration that leaves a gap of spacing pixels after items along the layout's
 * orientation and paints that gap in one colour. getItemOffsets reserves the gap below an item in
 * vertical layouts, or to its right in horizontal ones. onDrawOver fills the matching strip for
 * each attached child, running across the list between offset at the start and dividerSize short
 * of the end. includeLastItem and includeOutOfRange widen which positions qualify, and each method
 * checks its own condition.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Built once from dividerColor. Its bounds are reset for every child just before it is drawn.
     */
    public ColorDrawable divider;
    public int spacing;
    /**
     * Inset from the start of the cross axis where each painted strip begins.
     */
    public int offset;
    /**
     * Inset subtracted from the far end of the cross axis, where each painted strip stops.
     */
    public int dividerSize;
    public boolean includeLastItem = true;
    public boolean includeOutOfRange = false;

    public GridSpacingDecoration(int dividerColor, int spacing, int offset, int dividerSize) {
        divider = new ColorDrawable(dividerColor);
        this.spacing = spacing;
        this.offset = offset;
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount() - 0;

        // Layout managers other than the three checked keep this default, so their items get
        // spacing on the right.
        int orientation = RecyclerView.HORIZONTAL;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int itemPos = itemCount - 1;

        // With 5 items, itemPos is 4: positions 0 to 3 get spacing, and 4 gets it only when
        // includeLastItem is set. Setting includeOutOfRange is enough on its own to give any view
        // spacing, including NO_POSITION (-1) views that are leaving the list.
        if (position < itemPos && position >= 0
                || position == itemPos && includeLastItem
                || includeOutOfRange) {
            // Only bottom or right is set, so the first item has no leading gap and there is no
            // gap across the axis.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getAdapter().getItemCount();

        int orientation = LinearLayoutManager.HORIZONTAL;
        int from;
        int to;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        // Example: width 1080, left and right padding 16, offset 32 and dividerSize 0 give a strip
        // from x=48 to x=1064.
        if (orientation == LinearLayoutManager.VERTICAL) {
            from = parent.getPaddingLeft() + offset;
            to = parent.getWidth() - parent.getPaddingRight() - dividerSize;
        } else {
            from = parent.getPaddingTop() + offset;
            to = parent.getHeight() - parent.getPaddingBottom() - dividerSize;
        }

        int itemPos = childCount - 1;
        // Loops only over the child views currently attached, not over every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Here includeOutOfRange adds only views whose position is below 0 or at or beyond the
            // item count.
            if (position < itemPos && position >= 0
                    || position == itemPos && includeLastItem
                    || (position < 0 || position >= childCount) && includeOutOfRange) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The strip starts past the child's bottom margin, where the space reserved by
                    // getItemOffsets lies, and is spacing pixels tall.
                    int top = child.getBottom() + params.bottomMargin;
                    divider.setBounds(from, top, to, top + spacing);
                    divider.draw(c);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The horizontal case uses the right edge plus the right margin, giving a
                    // strip spacing pixels wide.
                    int left = child.getRight() + params.rightMargin;
                    divider.setBounds(left, from, left + spacing, to);
                    divider.draw(c);
                }
            }
        }
    }
}
