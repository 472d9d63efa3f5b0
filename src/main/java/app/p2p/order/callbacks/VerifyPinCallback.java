/*
 * Handles the PIN check reply for SupporterVerifyPinActivity. A valid PIN saves the
 * supporter-application confirmation flag in UserPrefs and closes the screen. An invalid PIN
 * clears the entry and vibrates, then shows a locked-account dialog or a toast with the remaining
 * tries. A reply that is not successful goes to the activity's PIN error helper, and transport
 * failures clear the entry and toast the message.
 */
package app.p2p.order.callbacks;

import com.galviza.palmpay.core.bean.account.CheckPinRsp;
import com.galviza.palmpay.raldarel.ui.activity.SupporterVerifyPinActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import app.res3.StringResources;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class VerifyPinCallback extends BaseObserver<CheckPinRsp> {

    public final SupporterVerifyPinActivity activity;

    public VerifyPinCallback(SupporterVerifyPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckPinRsp response) {
        activity.showLoadingDialog(false);
        // A null response only hides the loader; the PIN entry is kept.
        if (response != null) {
            if (response.isSuccess()) {
                CheckPinRsp.DataBean data = response.getData();
                if (data.isValidate()) {
                    // The flag is written with apply(), which saves asynchronously, before the
                    // activity finishes.
                    UserPrefs.getInstance()
                            .editor
                            .putBoolean("key_confirm_supporter_application", true).apply();
                    activity.finish();
                } else {
                    // The entered digits are cleared and the device vibrates on every rejected
                    // PIN, whether or not the account is locked.
                    activity.mPinView.clear();
                    CommonUtils.vibrate();
                    // A locked account gets a blocking dialog instead of a retry count.
                    if (data.isLock()) {
                        String msg = activity.getString(StringResources.p2p_msg_account_locked);
                        String btnText = activity.getString(StringResources.core_confirm);
                        activity.showErrorMessageDialog(msg, btnText);
                    } else {
                        // The remaining-tries count is inserted into the localized message as
                        // text, so 2 fills the placeholder with "2".
                        int times = data.getValidateCount();
                        String msg = activity.getString(
                                StringResources.p2p_msg_pin_retry_times_left,
                                String.valueOf(times)
                        );
                        ToastUtils.showLong(msg);
                    }
                }
            } else {
                // Business-level failures use the activity's static error helper instead of a
                // toast.
                SupporterVerifyPinActivity.showPinError(activity, response.getRespMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        activity.showLoadingDialog(false);
        // Clearing the PIN view on failure makes the user type the whole PIN again.
        activity.mPinView.clear();
        ToastUtils.showLong(e);
    }
}
