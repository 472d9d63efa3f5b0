/*
 * Receives the short invite link for the invite screen, and both paths hide the loading dialog
 * first. On success it logs an analytics event and passes the share helper the nickname of the
 * given user, the short URL, the phone prefix and the current user's referrer channel. On failure
 * it toasts the message.
 */
package app.qrcode.callback;

import app.util.CommonUtils;

import app.analytics.AnalyticsTracker;

import app.base2.MainApplication;

import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.ui.activity.InviteActivity;
import com.blankj.utilcode.util.ToastUtils;

public class ShareInviteCodeCallback implements ShortUrlManager.ShortUrlCallback {

    public final InviteActivity activity;
    public final User user;

    public ShareInviteCodeCallback(InviteActivity activity, User user){
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(String shortUrl) {
        activity.showLoadingDialog(false);
        AnalyticsTracker.Holder.INSTANCE.logEventName("EVENT_SHARE_INVITE_CODE");
        // The nickname comes from the user passed to the constructor, while the referrer channel
        // comes from the application's current user, so the two come from different sources.
        CommonUtils.shareInvitationInfo(activity,
                user.getNickName(),
                shortUrl,
                CommonUtils.getPhonePrefix(),
                MainApplication.getInstance().getCurrentUser().getReferrerChannel());
    }

    @Override
    public void onFail(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort(message);
    }
}
