/*
 * Formats the number field as it is typed, then refreshes the counter and the hint, notifies
 * phoneNumberListener and sets the send button's state. The length and counter are reached through
 * static helpers on MobileNumberInputV3View instead of instance calls.
 */
package app.core.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import app.util.CommonUtils;

import com.galviza.palmpay.core.viewmodel.MobileNumberInputV3View;

import app.base2.MainApplication;

public class MobileNumberInputV3TextWatcher implements TextWatcher {

    public final MobileNumberInputV3View inputView;

    public MobileNumberInputV3TextWatcher(MobileNumberInputV3View view) {
        this.inputView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (null == s || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The grouping and cursor rules match MobileNumberInputV2TextWatcher.onTextChanged: 3-4-4
        // for a maximum of 11, and 3-3-rest for 10 or 9.
        int maxLength = MobileNumberInputV3View.maxLengthOf(inputView);
        for (int i = 0; i < s.length(); i++) {
            if (maxLength == 11) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {

                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            } else if (maxLength == 10 || maxLength == 9) {
                if ((i == 3 || i == 7 || s.charAt(i) != ' ')) {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 8) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                } else {
                    continue;
                }
            }
        }

        // If setText calls back into this watcher, the already formatted text rebuilds to the same
        // string, so this check stops the rewrite from repeating.
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes just after the edited character. It moves one further past an
            // inserted space when typing, and back one on a one-character delete.
            int index = start + 1;
            try {
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                inputView.mobileEditText.setText(sb.toString());
                inputView.mobileEditText.setSelection(index);
            } catch (Exception e) {
                Log.e(MobileNumberInputV3View.TAG, "onTextChanged: ", e);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter is given the raw field length, so spaces added by the formatting are
        // counted.
        int start = s.length();
        try {
            MobileNumberInputV3View.updateCounterOf(inputView, start);
            inputView.refreshHintVisibility();
            if (inputView.phoneNumberListener != null) {
                inputView.phoneNumberListener.onNumberEntered(
                        inputView.getCountryCode(), inputView.getMobileNumber());
            }
            // The button turns on only for an all-digit number. If CommonUtils.getPhoneLength() is N, a length of N
            // always passes. A length of N-1 passes only without a leading "0" and outside Ghana.
            String mobile = inputView.getMobileNumber();
            // Example with a phone length of 10 outside Ghana: "8012345678" (10 digits) enables
            // the button. So does "801234567" (9 digits, no leading 0), while "080123456" does
            // not. In Ghana the second alternative asks for length N again, so only the full
            // length enables the button.
            inputView.setSendOtcButtonState(!TextUtils.isEmpty(mobile)
                    && TextUtils.isDigitsOnly(mobile) &&
                    (mobile.length() == CommonUtils.getPhoneLength() ||
                            (!mobile.startsWith("0")
                                            &&
                                            mobile.length() == (MainApplication.isGhana() ? CommonUtils.getPhoneLength() : CommonUtils.getPhoneLength() - 1)
                            )));
        } catch (Exception e) {
            Log.e(MobileNumberInputV3View.TAG, "afterTextChanged: ", e);
        }
    }
}
