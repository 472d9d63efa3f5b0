/*
 * Handles a tap that needs authentication: it records the tapped item on
 * BankCardAndAccountFragment and opens the authentication screen with request code 100 from that
 * fragment's activity.
 */
package app.account.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;

import app.autotrack.AutoTrackEvents;

public class AuthenticationClickListener implements View.OnClickListener {

    public final BankCardAndAccountFragment fragment;
    public final Object data;

    public AuthenticationClickListener(BankCardAndAccountFragment fragment, Object data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Set before navigating, so the fragment still holds the item when the screen it opened
        // returns.
        fragment.pendingItem = data;
        ARouter.getInstance().build("/account/authentication").navigation(fragment.activity, 100);
    }
}
