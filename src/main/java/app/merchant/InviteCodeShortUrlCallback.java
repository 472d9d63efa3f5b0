/*
 * Receives the shortened invite link made from the web-view screen. On success it logs the share
 * event and shares the invitation text, and on failure it shows the error in a long toast. The
 * loading dialog is hidden in both cases.
 */
package app.merchant;

import app.util.CommonUtils;

import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.ui.activity.WebViewActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;

public class InviteCodeShortUrlCallback implements ShortUrlManager.ShortUrlCallback {
    public final WebViewActivity activity;
    public final User user;

    public InviteCodeShortUrlCallback(WebViewActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onFail(String error) {
        this.activity.showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public void onSuccess(String shortUrl) {
        this.activity.showLoadingDialog(false);
        AnalyticsTracker.Holder.INSTANCE.logEventName("EVENT_SHARE_INVITE_CODE");
        // Only the nickname comes from the captured user. The referrer channel is read fresh from
        // the application's current user.
        CommonUtils.shareInvitationInfo(this.activity, user.getNickName(), shortUrl, CommonUtils.getPhonePrefix(), MainApplication.getInstance().getCurrentUser().getReferrerChannel());
    }
}
