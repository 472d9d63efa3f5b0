/*
 * Keeps a MobileEditView in step with its number field, and only afterTextChanged does any work.
 * After each edit, the send-SMS view is enabled only for a number that isMobileNumberValid
 * accepts. The counter then gets the editable's raw length, and onPhoneNumberEnteredListener
 * receives the country code and number. Exceptions are logged under the view's tag instead of
 * being thrown.
 */
package app.core.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.galviza.palmpay.core.viewmodel.MobileEditView;

/**
 * mobile 输入监听
 */
public class MobileEditTextWatcher implements TextWatcher {
    public final MobileEditView editView;

    public MobileEditTextWatcher(MobileEditView view) {
        this.editView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String number = s.toString();
            if (editView.isMobileNumberValid(number)) {
                editView.sendSmsView.setEnabled(true);
            } else {
                editView.sendSmsView.setEnabled(false);
            }
            editView.updateCounter(s.length());
            if (editView.onPhoneNumberEnteredListener != null) {
                editView.onPhoneNumberEnteredListener.onNumberEntered(
                        editView.getCountryCode(), editView.getMobileNumber());
            }
        } catch (Exception e) {
            Log.e(MobileEditView.TAG, "afterTextChanged: ", e);
        }
    }
}
