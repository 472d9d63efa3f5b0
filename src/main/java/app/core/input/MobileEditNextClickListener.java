/*
 * Handles the send-SMS click for a MobileEditView. After the click is tracked, an empty number
 * does nothing, and a number rejected by isMobileNumberValid shows the invalid-number message
 * through setError. A valid number starts the countdown and then notifies sendSmsClickListener.
 */
package app.core.input;

import android.text.TextUtils;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.viewmodel.MobileEditView;

import app.res2.StringResources;
import app.autotrack.AutoTrackEvents;

/**
 * 发送短信点击监听
 */
public class MobileEditNextClickListener implements View.OnClickListener {
    public final MobileEditView editView;

    public MobileEditNextClickListener(MobileEditView view) {
        this.editView = view;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        String mobileNumber = editView.getMobileNumber();
        if (TextUtils.isEmpty(mobileNumber)) {
            return;
        }
        if (!editView.isMobileNumberValid(mobileNumber)) {
            editView.setError(editView.getResources().getString(StringResources.core_invalid_number));
            return;
        }
        // The countdown starts before the optional listener runs, so it starts even when no
        // listener is set.
        editView.startSendSmsCountdown();
        if (editView.sendSmsClickListener != null) {
            editView.sendSmsClickListener.onClick(v);
        }
    }
}
