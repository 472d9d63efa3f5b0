/*
 * Base LinearLayout whose content comes from the subclass's createView, which every constructor
 * runs during construction. The one-argument constructor calls createView directly with null
 * attributes, while the attribute constructors go through init, which a subclass can override to
 * read its attributes first.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseModel extends LinearLayout {
    public Context context;

    public BaseModel(Context context) {
        super(context, null);
        this.context = context;

        // createView runs before subclass field initializers, so a subclass field that is set
        // there and also has an initializer is overwritten once this constructor returns.
        createView(context);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        createView(context);
    }

    public BaseModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);


    }

    public BaseModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    public abstract View createView(Context context);
}
