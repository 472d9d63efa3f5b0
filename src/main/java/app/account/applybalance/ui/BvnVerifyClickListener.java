/*
 * Handles the OK button of the BVN consent dialog built in
 * ApplyBalanceNgFragment.requestBvnVerification.
 */
package app.account.applybalance.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;

import account.mvp.presenter.ApplyBalanceNGPresenter;
import app.autotrack.AutoTrackEvents;

public class BvnVerifyClickListener implements View.OnClickListener {

    public final ApplyBalanceNgFragment fragment;
    public final BvnVerifyNoTokenReq request;
    public  BvnVerifyClickListener(ApplyBalanceNgFragment fragment, BvnVerifyNoTokenReq request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Consent is recorded first, so later attempts on the same fragment call verifyBvn without
        // asking again. The prepared request is then sent.
        fragment.bvnVerified = true;
        ((ApplyBalanceNGPresenter) fragment.presenter).verifyBvn(request);
    }
}
