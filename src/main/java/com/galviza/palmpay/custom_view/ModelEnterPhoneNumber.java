/*
 * Inflates the phone entry layout into this view and wires its input, clear and contacts views.
 * Each text change shows the clear button only while there is text, then tells the callback with
 * onNumberEditing; when the number, without spaces and hyphens, has exactly
 * CommonUtils.getPhoneLength() characters, onNumberInputComplete follows. The contacts button gets
 * no handler here; callers reach it through getContactsBn.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.util.CommonUtils;

/**
 * Phone number entry with a clear button and a contacts button. The callback hears every edit, and
 * once more when the number reaches the country's length.
 */
public class ModelEnterPhoneNumber extends BaseModel {

    public interface CallBack {
        void onNumberEditing(String phoneNumber);

        void onNumberInputComplete(String phoneNumber);
    }

    public EditText phoneInput;
    public TextView clearIcon;
    public TextView contactIcon;
    public CallBack callBack;

    public ModelEnterPhoneNumber(Context context) {
        super(context);
    }

    public ModelEnterPhoneNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        // Inflating with this as the root puts the layout's views inside this model, so the
        // findViewById calls below search it.
        LinearLayout.inflate(context, R.layout.cv_model_enter_phone_number, this);
        phoneInput = findViewById(R.id.lepn_num_input_et);
        clearIcon = findViewById(R.id.lepn_clear_tv);
        contactIcon = findViewById(R.id.lepn_contact_tv);
        // Clearing goes through the same watcher, which hides the button and reports "" as an
        // edit.
        clearIcon.setOnClickListener(v -> phoneInput.setText(""));
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // With no callback set, the clear button still follows the text.
                clearIcon.setVisibility(TextUtils.isEmpty(number) ? GONE : VISIBLE);
                if (callBack != null) {
                    callBack.onNumberEditing(number);
                    // Spaces and hyphens are ignored in the length; with a phone length of 10,
                    // "801 234-5678" counts 10 and completes.
                    if (number.replace(" ", "").replace("-", "").length() == CommonUtils.getPhoneLength()) {
                        // Completion fires on every edit whose length matches, not only the first,
                        // so the callback can hear it more than once for one number.
                        callBack.onNumberInputComplete(number);
                    }
                }
            }
        });
        return this;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The raw text, separators included.
     */
    public String getPhoneNumInput() {
        return phoneInput.getText().toString();
    }

    public EditText getPhoneNumberEditText() {
        return phoneInput;
    }

    public TextView getContactsBn() {
        return contactIcon;
    }
}
