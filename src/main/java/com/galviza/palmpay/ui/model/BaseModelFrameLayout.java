/*
 * Abstract FrameLayout base whose constructors both call init, and init calls onInit. Subclasses
 * put their setup in onInit, which does nothing by default.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseModelFrameLayout extends FrameLayout {
    public BaseModelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseModelFrameLayout(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        init(context);
    }

    /**
     * Called during construction, before any subclass field initialisers run.
     */
    public void init(Context context) {
        onInit(context);
    }

    public void onInit(Context context) {}
}
