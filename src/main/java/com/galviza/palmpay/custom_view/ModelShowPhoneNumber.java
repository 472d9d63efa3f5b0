/*
 * Inflates the display layout into this view and watches the number TextView. Every change of the
 * shown text, including one made by setText from another screen, goes to onNumberEditing, and when
 * the number without spaces and hyphens has exactly CommonUtils.getPhoneLength() characters, to
 * onNumberInputComplete as well. The contacts view is only found here; it gets no handler.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.util.CommonUtils;

/**
 * Shows the phone number chosen on another screen, beside a contacts button. The callback hears
 * every change of the number, and once more when it reaches the country's length.
 */
public class ModelShowPhoneNumber extends BaseModel {

    public interface CallBack {
        void onNumberEditing(String phoneNumber);

        void onNumberInputComplete(String phoneNumber);
    }

    public TextView phoneText;
    public TextView contactIcon;
    public CallBack callBack;

    public ModelShowPhoneNumber(Context context) {
        super(context);
    }

    public ModelShowPhoneNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, R.layout.cv_model_show_phone_number, this);
        phoneText = findViewById(R.id.lepn_num_input_tv);
        contactIcon = findViewById(R.id.lepn_contact_tv);
        // A TextWatcher on a TextView fires on each setText, so showing a picked number counts as
        // an edit.
        phoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is computed when no callback is set; unlike the entry field there is no
                // clear button to update.
                if (callBack != null) {
                    String number = s.toString();
                    callBack.onNumberEditing(number);
                    // With a phone length of 10, "801-234 5678" counts 10 characters and
                    // completes.
                    if (number.replace(" ", "").replace("-", "").length() == CommonUtils.getPhoneLength()) {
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
}
