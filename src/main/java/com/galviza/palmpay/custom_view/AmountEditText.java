package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.drawable.AmountDecimalFilter;

/**
 * 金额输入框: a decimal amount field that keeps at most decimalNumber digits after the dot and
 * turns a leading "." into "0.".
 */
public class AmountEditText extends AppCompatEditText {

    public int decimalNumber = 2;
    public OnTextInputListener textInputListener;

    public AmountEditText(Context context) {
        super(context);
        init();
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new AmountDecimalFilter(this)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textInputListener != null) {
                    textInputListener.OnTextInput(s.toString());
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.textInputListener = listener;
    }

    /**
     * The typed text without surrounding spaces; "" when nothing is typed.
     */
    public String getString() {
        return getText() == null ? "" : getText().toString().trim();
    }

    public boolean isInputEmpty() {
        return TextUtils.isEmpty(getString());
    }

    /**
     * The amount shown, or 0 when the text is empty or not a number (e.g. a lone "."). Amounts the
     * app fills in itself are grouped ("2,150.00"), so the group commas are dropped first.
     */
    public double getDouble() {
        try {
            return Double.parseDouble(getString().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean hasPositiveAmount() {
        return getDouble() > 0;
    }

    public interface OnTextInputListener {
        void OnTextInput(String text);
    }
}
