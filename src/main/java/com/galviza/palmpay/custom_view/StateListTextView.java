package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button whose look follows its enabled state: full strength while enabled, faded while
 * disabled, so a screen's "Next" shows at a glance whether it can be tapped.
 */
public class StateListTextView extends AppCompatTextView {

    public StateListTextView(Context context) {
        super(context);
        setClickable(true);
    }

    public StateListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public StateListTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
