package app.p2p.order.callbacks;

import android.content.DialogInterface;

import com.galviza.palmpay.raldarel.ui.activity.SupporterBvnVerifyGHActivity;

/**
 * The ID type picked in the picker becomes the selected one: its name shows as the title and a
 * shown error is cleared.
 */
public class IdentityTypeClickListener implements DialogInterface.OnClickListener {
    public final SupporterBvnVerifyGHActivity activity;

    public IdentityTypeClickListener(SupporterBvnVerifyGHActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedIdentityIndex = which;
        activity.mTextViewIdentityTitle.setText(activity.identityList.get(which).certificatesName);
        activity.showIdentityError(false, null);
        dialog.dismiss();
    }
}
