/*
 * Abstract FrameLayout base that stores its Context and calls the subclass's createView from both
 * constructors. Subclasses inflate their content there. The constructors ignore the View that
 * createView returns.
 */
package com.galviza.palmpay.ui.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseModel extends FrameLayout {
    public Context context;

    public BaseModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView(context);
    }

    public BaseModel(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        this.context = context;
        createView(context);
    }

    /**
     * return the view.
     */
    public abstract View createView(Context context);
}
