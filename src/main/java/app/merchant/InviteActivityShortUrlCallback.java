/*
 * Receives the shortened invite link made for the invite screen. On success it logs the share
 * event and opens a share of the invitation, and on failure it shows the error in a short toast.
 * Both outcomes hide the loading dialog that was shown while the link was being shortened.
 */
package app.merchant;

import app.util.CommonUtils;

import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.ui.activity.InviteActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;

public class InviteActivityShortUrlCallback implements ShortUrlManager.ShortUrlCallback {
    public final InviteActivity host;
    public final User user;

    public InviteActivityShortUrlCallback(InviteActivity host, User user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public void onSuccess(String shortUrl) {
        this.host.showLoadingDialog(false);
        AnalyticsTracker.Holder.INSTANCE.logEventName("EVENT_SHARE_INVITE_CODE");
        // The nickname comes from the user captured at construction, but the referrer channel is
        // read from the application's current user at share time.
        CommonUtils.shareInvitationInfo(this.host, this.user.getNickName(), shortUrl, CommonUtils.getPhonePrefix(), MainApplication.getInstance().getCurrentUser().getReferrerChannel());
    }

    @Override
    public void onFail(String errorMsg) {
        this.host.showLoadingDialog(false);
        ToastUtils.showShort(errorMsg);
    }
}
