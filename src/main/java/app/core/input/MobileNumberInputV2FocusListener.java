/*
 * Sets inputView.lineView's selected state to match the field's focus, turning it on when focus is
 * gained and off when it is lost.
 */
package app.core.input;

import android.view.View;

import com.galviza.palmpay.core.viewmodel.MobileNumberInputV2View;

public class MobileNumberInputV2FocusListener implements View.OnFocusChangeListener {
    public final MobileNumberInputV2View inputView;

    public MobileNumberInputV2FocusListener(MobileNumberInputV2View view) {
        this.inputView = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        inputView.lineView.setSelected(hasFocus);
    }
}
