/*
 * Converts between pixels and scale-independent pixels using the display's font scale, and tests
 * whether a collection is null or empty.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import android.content.Context;

import java.util.Collection;

/**
 * Unit and list helpers of MarqueeView.
 */
public class Utils {

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 31
        // px at scaledDensity 2.0 gives 15.5 + 0.5 = 16.0, so 16 sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
