/*
 * Formats the number field as it is typed and keeps the cursor in place. Afterwards it updates the
 * input view's counter, the hint and the entered-number listener.
 */
package app.core.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.galviza.palmpay.core.viewmodel.MobileNumberInputV2View;

public class MobileNumberInputV2TextWatcher implements TextWatcher {

    public final MobileNumberInputV2View inputView;

    public MobileNumberInputV2TextWatcher(MobileNumberInputV2View view) {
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
        // With a maximum of 11, spaces are kept only at input positions 3 and 8, and the digits
        // are grouped 3-4-4, so "08012345678" becomes "080 1234 5678". With 10 or 9, spaces are
        // kept at positions 3 and 7, and the grouping is 3-3-rest, so "0801234567" becomes "080
        // 123 4567". A space goes in front of the character that makes the builder 4 or 9 (or 4 or
        // 8) long.
        int maxLength = inputView.getMaxNumberLength();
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

        // If setText calls back into this watcher, the already formatted text rebuilds to itself,
        // so this check stops further rewriting.
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes just after the edited character. If a space now sits at start, it
            // moves one further when typing and one back when deleting; otherwise it moves one
            // back on a one-character delete. Example: typing the fourth digit into "080" gives
            // start 3 and "080 1", where position 3 is a space, so the cursor goes to 5.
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
                Log.e(MobileNumberInputV2View.TAG, "onTextChanged: ", e);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter receives the full length, including the inserted spaces.
        int start = s.length();
        try {
            inputView.updateCounter(start);
            inputView.updateHintVisibility();
            if (inputView.onPhoneNumberEnteredListener != null) {
                inputView.onPhoneNumberEnteredListener.onNumberEntered(
                        inputView.getCountryCode(), inputView.getMobileNumber());
            }
        } catch (Exception e) {
            Log.e(MobileNumberInputV2View.TAG, "afterTextChanged: ", e);
        }
    }
}
