/*
 * A row holding one SwitchCompat. createView inflates the layout into this view, binds the switch
 * to pointSwitch and turns it on, so the option starts enabled until a caller or the user changes
 * it.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelChooseUsePoint extends BaseModel {
    public SwitchCompat pointSwitch;

    /**
     * There is no context-only constructor, so this view cannot be built with just a Context.
     */
    public ModelChooseUsePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_use_point, this);


        pointSwitch = (SwitchCompat) findViewById(ViewIds.cmup_switch);

        // Every run of createView resets the switch to checked, whatever state it had before.
        pointSwitch.setChecked(true);

        return this;
    }

    public ModelChooseUsePoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
