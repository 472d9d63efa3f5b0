package com.galviza.palmpay.account.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.PinEntryView;

import app.resources3.StringResources;

/**
 * PIN entry with a title above it, the PIN rules and an error line below it. The digits are held
 * by pinEntryView.
 */
public class SetPinView extends LinearLayout {
    public TextView titleView;
    public PinEntryView pinEntryView;
    public TextView rulesView;
    public TextView errorView;

    public SetPinView(Context context) {
        this(context, null);
    }

    public SetPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        addView(titleView);
        pinEntryView = new PinEntryView(context);
        addView(pinEntryView);
        rulesView = new TextView(context);
        rulesView.setText(context.getString(StringResources.ac_pin_requirement_1) + "\n"
                + context.getString(StringResources.ac_pin_requirement_2));
        addView(rulesView);
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(errorView);
    }

    /**
     * Starts from an empty PIN with no error shown.
     */
    public void init() {
        pinEntryView.clear();
        errorView.setVisibility(GONE);
    }

    public String getPin() {
        return pinEntryView.getText() == null ? "" : pinEntryView.getText().toString();
    }

    public void setPin(String pin) {
        pinEntryView.setText(pin == null ? "" : pin);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRulesViewVisibility(int visibility) {
        rulesView.setVisibility(visibility);
    }

    /**
     * Shows the message under the digits; an empty message hides the line.
     */
    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * The listener gets the whole PIN on every change; an error shown is cleared as the user
     * types.
     */
    public void setOnPinEnteredListener(PinEntryView.OnPinEnteredListener listener) {
        pinEntryView.setOnPinEnteredListener(pin -> {
            errorView.setVisibility(GONE);
            if (listener != null) {
                listener.onPinEntered(pin);
            }
        });
    }

    public void requestInputFocus() {
        pinEntryView.editText.requestFocus();
    }

    public void showKeyboard() {
        pinEntryView.showKeyboard();
    }
}
