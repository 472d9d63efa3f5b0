/*
 * Mirrors focus onto the edit view's titleView color: the accent color while the field has focus,
 * a gray text color after it loses focus. Colors are resolved from the edit view's resources on
 * every change.
 */
package app.core.input;

import android.view.View;

import com.galviza.palmpay.core.viewmodel.MobileEditView;

import app.res2.BaseColorResourceIds;

public class MobileEditFocusListener implements View.OnFocusChangeListener {
    public final MobileEditView editView;

    public MobileEditFocusListener(MobileEditView view) {
        this.editView = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editView.titleView.setTextColor(editView.getResources().getColor(BaseColorResourceIds.base_colorAccent));
        } else {
            editView.titleView.setTextColor(editView.getResources().getColor(BaseColorResourceIds.text_color_gray2));
        }
    }
}
