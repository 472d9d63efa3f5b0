/*
 * Builds a 3-column keypad of twelve TextViews in code, in the order given by keys(), each cell
 * sharing the row width equally and 56dp tall. Digit presses reach the listener as onNumClick with
 * the digit, the delete key as onDeleteClick; the blank cell does nothing. A press with no
 * listener set is ignored, so the listener can be attached any time after construction.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The PIN keypad: digits 1 to 9, 0 and a delete key in a 3-column grid. Each key press goes to
 * the NumKeyboardClickListener.
 */
public class KeyboardGridLayout extends GridLayout {

    /**
     * The key's label and its identity at once: onKey tells delete apart by comparing with this
     * string.
     */
    public static final String DELETE = "\u232B";

    public NumKeyboardClickListener numKeyboardClickListener;

    public KeyboardGridLayout(Context context) {
        this(context, null);
    }

    public KeyboardGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : keys()) {
            addKey(key);
        }
    }

    /**
     * The keys in grid order; "" leaves a cell empty.
     */
    public String[] keys() {
        // The blank at index 9 fills the bottom-left cell, so 0 sits under 8 and delete under 9.
        return new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    }

    void addKey(final String key) {
        TextView keyView = new TextView(getContext());
        keyView.setText(key);
        keyView.setTextSize(24);
        keyView.setGravity(Gravity.CENTER);
        // 56dp converted to pixels; at density 2.0 a key is 112px tall.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        // Weight 1 on both specs with width 0 splits the row width equally among the three
        // columns.
        LayoutParams params = new LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = height;
        // The blank cell gets no click listener, so onNumClick("") can never be sent.
        if (!key.isEmpty()) {
            keyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
        }
        addView(keyView, params);
    }

    /**
     * Public, so code can feed keys in as if they were pressed; delete is matched first, any other
     * string counts as a digit.
     */
    public void onKey(String key) {
        if (numKeyboardClickListener == null) {
            return;
        }
        if (DELETE.equals(key)) {
            numKeyboardClickListener.onDeleteClick();
        } else {
            numKeyboardClickListener.onNumClick(key);
        }
    }

    public void setNumKeyboardClickListener(NumKeyboardClickListener listener) {
        this.numKeyboardClickListener = listener;
    }

    public interface NumKeyboardClickListener {
        void onNumClick(String num);

        void onDeleteClick();
    }
}
