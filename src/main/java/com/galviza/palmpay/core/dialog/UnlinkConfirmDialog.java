package com.galviza.palmpay.core.dialog;

import android.content.Context;

import app.dialog2.ConfirmAlertDialog;
import app.drawable.LayoutRes;

/**
 * Asks before a linked card or account is removed; confirming tells the callBack, and either
 * button closes the dialog.
 */
public class UnlinkConfirmDialog extends ConfirmAlertDialog {

    public CallBack callBack;

    public UnlinkConfirmDialog(Context context) {
        super(context, LayoutRes.cv_layout_alert_dialog);
        title = "Unlink";
        message = "Are you sure you want to unlink this account?";
        okText = "Unlink";
        cancelText = "Cancel";
        okListener = v -> {
            if (callBack != null) {
                callBack.onConfirm();
            }
        };
    }

    public interface CallBack {
        void onConfirm();
    }
}
