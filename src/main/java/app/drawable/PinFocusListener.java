/*
 * Focus listener for a PinEntryView. When focus changes it updates which digit boxes look
 * selected, puts the edit cursor at the end of the typed text, and then forwards the event to the
 * pin view's own listener. The listener is given the pin view rather than the view that changed
 * focus.
 */
package app.drawable;

import android.view.View;

import com.galviza.palmpay.custom_view.PinEntryView;

public class PinFocusListener implements View.OnFocusChangeListener {

    public final PinEntryView pinView;

    public PinFocusListener(PinEntryView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The typed length is also the index of the next empty box.
        int cursorPos = pinView.editText.getText().length();

        for (int i = 0; i < pinView.digitCount; i++) {
            View view = pinView.getChildAt(i);

            boolean isSelected = false;
            if (hasFocus) {
                // accentType 1 selects every box. accentType 2 selects the box at cursorPos, or
                // the last box once all are filled. With digitCount 4, typing "12" selects box 2,
                // and "1234" selects box 3 through the second check. Any other accentType, or
                // losing focus, leaves every box unselected.
                switch (pinView.accentType) {
                    case 1:
                        //所有格子
                        isSelected = true;
                        break;
                    case 2:
                        //光标处
                        if (i == cursorPos) {
                            isSelected = true;
                            break;
                        }
                        //最后一个位置全填满
                        if (i == pinView.digitCount - 1 && cursorPos == pinView.digitCount) {
                            isSelected = true;
                        }
                        break;
                }
            }

            view.setSelected(isSelected);
        }
        //Ensure cursor position in correct location each time focus is changed
        pinView.editText.setSelection(cursorPos);

        //If user added a listener, call it
        if (pinView.onFocusChangeListener != null) {
            pinView.onFocusChangeListener.onFocusChange(pinView, hasFocus);
        }
    }
}
