/*
 * After each edit to a PinEntryView's text it copies the text into the digit boxes and clears any
 * shown error once there is input. While the edit field has focus it also re-highlights the boxes
 * by accentType, then passes the whole text to onPinEnteredListener. That listener fires on every
 * change, including deletions and partial entries.
 */
package app.drawable;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.PinEntryView;

public class PinTextWatcher implements TextWatcher {
    public final PinEntryView pinView;

    public PinTextWatcher(PinEntryView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        int len = text.length();

        //清空错误状态
        if (pinView.showError && len > 0) {
            pinView.setShowError(false);
        }

        // The first digitCount children are cast to TextView. Characters beyond digitCount get no
        // box.
        for (int i = 0; i < pinView.digitCount; i++) {
            if (text.length() > i) {
                String digit;

                // With no mask the real character is shown. Otherwise each filled box shows the
                // whole mask string.
                if (pinView.mask == null || pinView.mask.length() == 0) {
                    digit = String.valueOf(text.charAt(i));
                } else {
                    digit = pinView.mask;
                }

                TextView tv = (TextView) pinView.getChildAt(i);
                tv.setText(digit);
            } else {  //Digit does not exist, make blank
                TextView tv = (TextView) pinView.getChildAt(i);
                tv.setText("");
            }

            //Highlight the correct box while focused
            if (pinView.editText.hasFocus()) {
                boolean isSelected = false;

                View view = pinView.getChildAt(i);

                // Same rule as the focus listener, keyed on the text length. With digitCount 4, a
                // length of 3 selects box 3, and a length of 4 also selects box 3 through the
                // full-row check.
                switch (pinView.accentType) {
                    case 1:
                        //所有格子
                        isSelected = true;
                        break;
                    case 2:
                        //光标处
                        if (i == len) {
                            isSelected = true;
                            break;
                        }
                        //最后一个位置全填满
                        if (i == pinView.digitCount - 1 && len == pinView.digitCount) {
                            isSelected = true;
                        }
                        break;
                }

                view.setSelected(isSelected);
            }
        }

        if (pinView.onPinEnteredListener != null) {
            pinView.onPinEnteredListener.onPinEntered(text.toString());
        }
    }
}
