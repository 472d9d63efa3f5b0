/*
 * Click handler on ThirdPartyMerchantActivity that records the click for tracking. It then starts
 * authorization with the request captured at construction, passing that request's callback ID as a
 * separate argument.
 */
package app.merchant;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ThirdAuthorizationCodeReq;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantActivity;

import app.autotrack.AutoTrackEvents;

public class ThirdPartyAuthClickListener implements View.OnClickListener {

    public final ThirdPartyMerchantActivity activity;
    /**
     * This field is fixed when the listener is built, so every click reuses the same request
     * object.
     */
    public final ThirdAuthorizationCodeReq request;

    public ThirdPartyAuthClickListener(ThirdPartyMerchantActivity activity,
                                       ThirdAuthorizationCodeReq request) {

        this.activity = activity;
        this.request = request;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        ThirdPartyMerchantActivity.startAuthorization(activity, request, request.getCallbackID());
    }
}
