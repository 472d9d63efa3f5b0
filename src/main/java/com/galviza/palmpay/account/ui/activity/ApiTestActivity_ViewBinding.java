/*
 * Binds ApiTestActivity's views: the constructor resolves required views under a root view,
 * assigns the two edit fields onto the activity, and attaches debounced click listeners to eight
 * buttons. Only the eighth listener acts; it encrypts the number field's text with
 * SecurityUtils.encryptPin and writes the result into the SMS code field. unbind reverses this
 * once, detaching the listeners and dropping the references.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.security.utils.SecurityUtils;

import app.resources3.ResourceIds;

public class ApiTestActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    public ApiTestActivity target;

    /**
     * Each button view is kept so unbind can remove its listener and release it.
     */
    public View apiButton1;

    public View apiButton2;

    public View apiButton3;

    public View apiButton4;

    public View apiButton5;

    public View apiButton6;

    public View apiButton7;

    public View apiButton8;

    public ApiTestActivity_ViewBinding(ApiTestActivity apiTestActivity) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout;
        // call it only after setContentView.
        this(apiTestActivity, apiTestActivity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing, and the typed variant also throws if the
     * view has another class; the description string only feeds that error message.
     */
    public ApiTestActivity_ViewBinding(final ApiTestActivity target, View source) {
        this.target = target;
        target.mEditTextNumber = Utils
                .findRequiredViewAsType(source, ResourceIds.editTextNumber, "field 'mEditTextNumber'",
                        AppCompatEditText.class);
        target.mEditTextSmsCode = Utils
                .findRequiredViewAsType(source, ResourceIds.editTextSmsCode, "field 'mEditTextSmsCode'",
                        AppCompatEditText.class);
        AppCompatEditText compatEditTextCC = Utils
                .findRequiredViewAsType(source, ResourceIds.editTextCC, "field 'mEditTextCC'", AppCompatEditText.class);


        // Buttons 1 to 7 have no click action.
        apiButton1 = Utils.findRequiredView(source, ResourceIds.textViewApi1,
                "method 'onMTextViewApi1Clicked'");
        // DebouncingOnClickListener drops clicks that arrive before its previous click has been
        // released on the main thread, so a quick double tap reaches doClick once.
        apiButton1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton2 = Utils.findRequiredView(source, ResourceIds.textViewApi2,
                "method 'onMTextViewApi2Clicked'");
        apiButton2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton3 = Utils.findRequiredView(source, ResourceIds.textViewApi3,
                "method 'onMTextViewApi3Clicked'");
        apiButton3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton4 = Utils.findRequiredView(source, ResourceIds.textViewApi4,
                "method 'onMTextViewApi4Clicked'");
        apiButton4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton5 = Utils.findRequiredView(source, ResourceIds.textViewApi5,
                "method 'onMTextViewApi5Clicked'");
        apiButton5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton6 = Utils.findRequiredView(source, ResourceIds.textViewApi6,
                "method 'onMTextViewApi6Clicked'");
        apiButton6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton7 = Utils.findRequiredView(source, ResourceIds.textViewApi7,
                "method 'onMTextViewApi7Clicked'");
        apiButton7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            }
        });
        apiButton8 = Utils.findRequiredView(source, ResourceIds.textViewApi8,
                "method 'onMTextViewApi8Clicked'");
        apiButton8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The number field's current text, such as the prefilled 10000000000, is encrypted
                // and shown in the SMS code field, replacing whatever was typed there.
                String number = SecurityUtils.encryptPin(target.mEditTextNumber.getText().toString());
                target.mEditTextSmsCode.setText(number);
            }
        });
    }


    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so a second unbind sees null and
        // throws instead of releasing twice.
        ApiTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditTextNumber = null;
        target.mEditTextSmsCode = null;


        // Listeners are detached before the references are dropped, so the views no longer hold
        // the anonymous listeners that reference the activity.
        apiButton1.setOnClickListener(null);
        apiButton1 = null;
        apiButton2.setOnClickListener(null);
        apiButton2 = null;
        apiButton3.setOnClickListener(null);
        apiButton3 = null;
        apiButton4.setOnClickListener(null);
        apiButton4 = null;
        apiButton5.setOnClickListener(null);
        apiButton5 = null;
        apiButton6.setOnClickListener(null);
        apiButton6 = null;
        apiButton7.setOnClickListener(null);
        apiButton7 = null;
        apiButton8.setOnClickListener(null);
        apiButton8 = null;
    }


}
