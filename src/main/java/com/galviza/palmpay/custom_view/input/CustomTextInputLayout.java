/*
 * Extends the Material text input layout so that its floating hint label is moved and drawn in the
 * default typeface, optionally with a custom expanded hint size. The constructor reads the hint
 * size attribute, then uses reflection once to fetch the layout's private collapsing-text helper,
 * that helper's collapsed-bounds Rect and four of its methods. After every layout pass these
 * handles rewrite the helper's state and make it recalculate. If any lookup fails, the helper
 * reference is cleared and the adjustment is skipped for the life of the view.
 */
package com.galviza.palmpay.custom_view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.material.textfield.TextInputLayout;

import app.drawable.StyleableRes;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomTextInputLayout extends TextInputLayout {

    public static final String TAG = CustomTextInputLayout.class.getSimpleName();

    public Object collapsingTextHelper;

    public Rect mCollapsedBounds;

    public Method setCollapsedBoundsMethod;

    public Method recalculateMethod;
    public Method setTypefacesMethod;
    public Method setExpandedTextSizeMethod;

    public float hintSize;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CustomTextInputLayout);
        // Falls back to -1 when the attribute is absent, and adjustBounds treats -1 as "keep the
        // library's expanded text size".
        hintSize = typedArray.getDimension(StyleableRes.CustomTextInputLayout_editHintTextSize, -1.0f);
        typedArray.recycle();

        // Runs after the super constructor, so the parent's private helper field is already
        // populated when reflection reads it.
        init();
    }

    // Looks up the private CollapsingTextHelper of TextInputLayout and its members by reflection
    private void init() {
        try {
            Field field1 = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
            field1.setAccessible(true);
            // Reads the helper instance owned by this layout, so the later invocations act on the
            // same object the superclass draws with.
            collapsingTextHelper = field1.get(this);
            Field field2 = collapsingTextHelper.getClass().getDeclaredField("collapsedBounds");
            field2.setAccessible(true);
            mCollapsedBounds = (Rect) field2.get(collapsingTextHelper);

            setCollapsedBoundsMethod = collapsingTextHelper.getClass().getDeclaredMethod("setCollapsedBounds", int.class, int.class, int.class, int.class);
            setCollapsedBoundsMethod.setAccessible(true);

            setExpandedTextSizeMethod  = collapsingTextHelper.getClass().getDeclaredMethod("setExpandedTextSize", float.class);
            setExpandedTextSizeMethod.setAccessible(true);

            setTypefacesMethod = collapsingTextHelper.getClass().getDeclaredMethod("setTypefaces", Typeface.class);
            setTypefacesMethod.setAccessible(true);

            recalculateMethod = collapsingTextHelper.getClass().getDeclaredMethod("recalculate");

        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException e) {
            // A null helper is the flag adjustBounds checks, so a single missing field or method
            // disables every later adjustment.
            collapsingTextHelper = null;
            mCollapsedBounds = null;
            setCollapsedBoundsMethod = null;
            recalculateMethod = null;
            Log.e(TAG, "init: ", e);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass layout, so the overrides below are applied on top of whatever
        // the superclass set during this pass.
        adjustBounds();
    }

    private void adjustBounds() {
        if (collapsingTextHelper == null) {
            return;
        }
        try {
            // Shifts only the left edge of the collapsed hint left by the edit text's left
            // compound padding; for example, a left of 48 with a padding of 48 becomes 0. Top,
            // right and bottom are passed back unchanged.
            setCollapsedBoundsMethod.invoke(collapsingTextHelper,
                    mCollapsedBounds.left - getEditText().getCompoundPaddingLeft(),
                    mCollapsedBounds.top,
                    mCollapsedBounds.right,
                    mCollapsedBounds.bottom);

            setTypefacesMethod.invoke(collapsingTextHelper, Typeface.DEFAULT);

            // Skips the size override while the -1 sentinel from the constructor is still in
            // place.
            if (hintSize != -1) {
                setExpandedTextSizeMethod.invoke(collapsingTextHelper, hintSize);
            }
            // Called last so the helper applies the new bounds, typeface and size together.
            recalculateMethod.invoke(collapsingTextHelper);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

}
