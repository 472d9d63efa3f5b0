/*
 * Shows a message with one confirm button that closes the dialog. Callers set message, and
 * optionally confirmText, before setupViews reads them, and each click is reported to
 * AutoTrackEvents before dismissal.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.drawable.ViewIds;

public class ConfirmMessageDialog extends BaseDialog {

    public String message;
    public String confirmText;

    public ConfirmMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setupViews() {
        TextView msgView = findViewById(ViewIds.point_rate_msg);
        TextView confirmView = findViewById(ViewIds.confirm_tv);

        msgView.setText(message);
        // A null or empty confirmText keeps the layout's own button label.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Ignores the listener and does not call super, so cancel listeners cannot be registered on
     * this dialog.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {

    }
}
