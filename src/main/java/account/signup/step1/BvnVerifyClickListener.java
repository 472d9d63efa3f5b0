/*
 * Click handler that starts BVN verification from the sign-up fragment. It records on the fragment
 * that verification was requested, then passes the request it was built with to the fragment's
 * presenter.
 */
package account.signup.step1;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep22V2Fragment;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;

import account.mvp.presenter.SignUpStep21Presenter;
import app.autotrack.AutoTrackEvents;

public class BvnVerifyClickListener implements View.OnClickListener {
    public final SignUpStep22V2Fragment fragment;
    public final BvnVerifyNoTokenReq request;

    public BvnVerifyClickListener(SignUpStep22V2Fragment fragment, BvnVerifyNoTokenReq request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // The flag is set before the call, so it is already true while verifyBvn runs. The
        // presenter must be a SignUpStep21Presenter, or the cast throws.
        fragment.bvnVerified = true;
        ((SignUpStep21Presenter) fragment.presenter).verifyBvn(request);
    }
}
