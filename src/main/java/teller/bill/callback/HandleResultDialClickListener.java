/*
 * On click, opens the phone dialer filled with the USSD code for the payer wallet channel of the
 * activity's qtResult. It then looks for HomeActivity1 in the activity stack and, if it is found,
 * passes it to ActivityUtils.finishToActivity.
 */
package teller.bill.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.teller.ui.activity.HandleResultActivity;
import com.galviza.palmpay.util.ActivityUtils;

import app.autotrack.AutoTrackEvents;
import app.util.StringBuilderUtils;

/**
 * Dials the wallet's USSD code and returns to the home activity if it is in the stack.
 */
public class HandleResultDialClickListener implements View.OnClickListener {

    public final HandleResultActivity activity;

    public HandleResultDialClickListener(HandleResultActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        // track the click event
        AutoTrackEvents.trackViewOnClick(v);
        // qtResult must be set on the activity before any click; a null qtResult throws
        // NullPointerException here.
        String ussdCode = CommonUtils.getUssdCode(activity.qtResult.getPayerWalletChannel());
        // Uri.encode percent-encodes characters such as '#', which a tel: URI would otherwise read
        // as the start of a fragment. ACTION_DIAL only fills in the dialer and does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(StringBuilderUtils.newBuilder("tel:").append(Uri.encode(ussdCode)).toString()));
        // Starts the dialer in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // Looked up by a class name string. If HomeActivity1 is renamed or moved, this returns
        // null and the step is skipped without any compile error.
        Activity homeActivity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.ui.activity.HomeActivity1");
        if (homeActivity != null) {
            ActivityUtils.finishToActivity(homeActivity, false);
        }
    }
}
