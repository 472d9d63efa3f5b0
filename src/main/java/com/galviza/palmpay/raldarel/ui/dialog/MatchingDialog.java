package com.galviza.palmpay.raldarel.ui.dialog;

import android.app.Dialog;

/**
 * The wait while a customer's order is matched to a supporter.
 */
public class MatchingDialog {

    public interface OnCancelListener {
        /**
         * Called with the dialog that was cancelled.
         */
        void onCancel(Dialog paramDialog);
    }
}
