/*
 * Shows a tips dialog about a POS binding request, with content chosen by the status code passed
 * to showStatus. setupViews inflates the layout and finds the views, and initData then attaches
 * click handlers to them, so the views must be found first. Confirm and cancel only record the
 * click and close the dialog. Resubmit also opens the /p2p/partner_apply route, passing extra_type
 * "bindPos" and the link from AppConstants.getOnboardingUrl(true).
 */
package p2p.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import app.config.AppConstants;
import app.autotrack.AutoTrackEvents;
import com.example.app.p2p.R;
import app.dialog2.BaseDialog;

public class BindPosTipsDialog extends BaseDialog {
       public TextView tipsText;
       public TextView confirmButton;
       public TextView cancelButton;
       public Group resubmitGroup;
       public TextView resubmitButton;

    public BindPosTipsDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        confirmButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            dismiss();
        });

        resubmitButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ARouter.getInstance().build("/p2p/partner_apply")
                    .withString("extra_type", "bindPos")
                    .withString("linkUrl", AppConstants.getOnboardingUrl(true))
                    .navigation();
            dismiss();
        });
    }


    @Override
    public void setupViews() {
        setContentView(R.layout.p2p_layout_bind_pos_tips_dialog);
        tipsText = findViewById(R.id.tips);
        confirmButton = findViewById(R.id.confirm_btn);
        cancelButton = findViewById(R.id.cancel_btn);
        resubmitButton = findViewById(R.id.resubmit_btn);
        resubmitGroup = findViewById(R.id.resubmit_group);
    }


    /**
     * Shows the dialog first, then picks its content. Status 2 uses the reject tip, hides confirm
     * and shows the resubmit group. Status 1 uses the checking tip, shows confirm and hides the
     * resubmit group. Any other status leaves the text and visibility as the layout or an earlier
     * call set them.
     */
    public void showStatus(int status) {
        super.show();
        switch (status) {
            case 2:
                tipsText.setText(context.getString(R.string.p2p_str_tip_reject));
                confirmButton.setVisibility(View.GONE);
                resubmitGroup.setVisibility(View.VISIBLE);
                break;
            case 1:
                tipsText.setText(context.getString(R.string.p2p_str_tip_checking));
                confirmButton.setVisibility(View.VISIBLE);
                resubmitGroup.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
