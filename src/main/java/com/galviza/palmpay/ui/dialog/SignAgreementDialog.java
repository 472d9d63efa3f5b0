/*
 * A BaseDialog with a message text, a close icon and a confirm button. setupViews inflates the
 * layout and routes both clicks to onClick, which lets the optional ClickListener decide whether
 * the dialog closes. show() makes the dialog non-cancelable and sets its width to 91.6% of the
 * screen.
 */
package com.galviza.palmpay.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;

public class SignAgreementDialog extends BaseDialog implements View.OnClickListener {

    public TextView messageView;
    /**
     * Optional; the boolean each callback returns decides whether onClick dismisses the dialog.
     */
    public ClickListener clickListener;

    public SignAgreementDialog(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.main_dialog_sign_agreement);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);

        messageView = (TextView) findViewById(R.id.tvMsg);
    }

    @Override
    public void initData() {

    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Defaults to true, so with no listener set, either button closes the dialog.
        boolean shouldDismiss = true;
        int id = v.getId();
        if (id == R.id.ivClose) {
            if (clickListener != null)
                shouldDismiss = clickListener.onCloseClick();
        } else if (id == R.id.tvConfirm) {
            // Confirm dismisses before the listener runs, so the dialog closes whatever
            // onConfirmClick returns; a true result calls dismiss again.
            dismiss();
            if (clickListener != null)
                shouldDismiss = clickListener.onConfirmClick();
        }
        if (shouldDismiss)
            dismiss();
    }

    @Override
    public void show() {
        super.show();

        // Called after super.show(); from then on, the back key and outside touches do not close
        // the dialog, only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a screen 1080 px wide gives 1080 × 0.916 = 989.28, which is truncated to
        // 989 px.
        params.width = (int) (screenWidth * 0.916f);
        window.setAttributes(params);
    }

    public interface ClickListener {
        boolean onCloseClick();

        boolean onConfirmClick();
    }
}
