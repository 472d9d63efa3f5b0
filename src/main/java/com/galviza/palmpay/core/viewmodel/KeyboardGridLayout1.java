/*
 * Builds a 3-column amount keypad of twelve TextViews in code, each 56dp tall with the row width
 * shared equally. A press goes to the listener according to its key: delete to onDeleteClick, "."
 * to onPointClick, a digit to onNumClick with that digit. The listener is read at click time, so
 * it can be set after construction and a null one simply drops presses.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The amount keypad: digits 1 to 9, a decimal point, 0 and a delete key in a 3-column grid.
 * Each key press goes to the NumKeyboardClickListener.
 */
public class KeyboardGridLayout1 extends GridLayout {

    public static final String DELETE = "\u232B";

    public NumKeyboardClickListener numKeyboardClickListener;

    public KeyboardGridLayout1(Context context) {
        this(context, null);
    }

    public KeyboardGridLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // The decimal point sits in the bottom-left cell, 0 under 8 and delete under 9.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", DELETE};
        for (String key : keys) {
            addKey(key);
        }
    }

    void addKey(final String key) {
        TextView keyView = new TextView(getContext());
        keyView.setText(key);
        keyView.setTextSize(24);
        keyView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        // 56dp in pixels; at density 3.0 a key is 168px tall.
        params.height = (int) (56 * getResources().getDisplayMetrics().density);
        // Every key, the point included, gets a listener, unlike the PIN keypad's blank cell.
        keyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numKeyboardClickListener == null) {
                    return;
                }
                // Delete and "." are tested before the digit case, so only the ten digits reach
                // onNumClick.
                if (DELETE.equals(key)) {
                    numKeyboardClickListener.onDeleteClick();
                } else if (".".equals(key)) {
                    numKeyboardClickListener.onPointClick();
                } else {
                    numKeyboardClickListener.onNumClick(key);
                }
            }
        });
        addView(keyView, params);
    }

    public void setNumKeyboardClickListener(NumKeyboardClickListener listener) {
        this.numKeyboardClickListener = listener;
    }

    public interface NumKeyboardClickListener {
        void onNumClick(String num);

        void onPointClick();

        void onDeleteClick();
    }
}
