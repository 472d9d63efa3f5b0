/*
 * Builds a horizontal radio group with one button per entry of the gender array. Button i gets id
 * i + 1, and the first button is checked. getGender subtracts 1 to turn the checked id back into
 * the entry index.
 */
package com.galviza.palmpay.account.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.resources3.ArrayRes;

/**
 * One choice per entry of core_gender_entries; the gender is the index of the chosen entry.
 */
public class GenderView extends RadioGroup {

    public GenderView(Context context) {
        this(context, null);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] entries = context.getResources().getStringArray(ArrayRes.core_gender_entries);
        for (int i = 0; i < entries.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(entries[i]);
            addView(button);
        }
        if (entries.length > 0) {
            check(1);
        }
    }

    public int getGender() {
        // With no button checked the group reports -1, so this returns -2; that is what an empty
        // array gives.
        return getCheckedRadioButtonId() - 1;
    }
}
