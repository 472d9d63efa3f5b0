/*
 * RecyclerView that caps its measured height at maxHeight, read from XML, and still sizes to its
 * content below that cap.
 */
package com.galviza.palmpay.raldarel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.modules.p2p.StyleableIds;

/**
 *@描述:  最大高度 - RecyclerView
 * 1)符合 wrap_content 效果 
 *
 */

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which give -1 and -2;
        // like the default 0, they are not positive, so onMeasure keeps the parent's spec.
        maxHeight = typedArray.getLayoutDimension(StyleableIds.MaxHeightRecyclerView_p2p_maxHeight, maxHeight);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightRecyclerView);
        maxHeight = typedArray.getLayoutDimension(StyleableIds.MaxHeightRecyclerView_p2p_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST replaces the parent's height spec entirely; for example, with maxHeight 600 px,
        // 900 px of content measures at 600 px and 400 px of content at 400 px.
        super.onMeasure(widthMeasureSpec, maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
