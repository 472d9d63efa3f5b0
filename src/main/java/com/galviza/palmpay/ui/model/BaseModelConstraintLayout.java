/*
 * Abstract ConstraintLayout base whose constructors both call init, which forwards to onInit.
 * Subclasses override onInit, which does nothing by default, to build their content during
 * construction.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseModelConstraintLayout extends ConstraintLayout {
    public BaseModelConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseModelConstraintLayout(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        init(context);
    }

    /**
     * Runs inside the constructor, so subclass fields with initialisers are not set yet when
     * onInit runs.
     */
    public void init(Context context) {
        onInit(context);
    }

    public void onInit(Context context) {}
}
