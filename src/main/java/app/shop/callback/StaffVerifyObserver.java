/*
 * Checks a prospective staff member's wallet account from the SMS screen and, if it qualifies,
 * moves on to staff creation. A successful reply with no data means the person has no account. An
 * account whose tier is neither "1" nor "2" is refused. Otherwise the returned names, phone and
 * member id go to CreateStaffAccountActivity and the SMS screen closes. A rejected reply opens the
 * activity's error dialog.
 */
package app.shop.callback;

import android.content.Intent;

import app.base2.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.VarifyStaffInfoRsp;
import com.galviza.palmpromoter.shop.ui.CreateStaffAccountActivity;
import com.galviza.palmpromoter.shop.ui.SendSmsActivity;
import io.reactivex.disposables.Disposable;

public class StaffVerifyObserver extends BaseObserver {

    public final SendSmsActivity activity;

    public StaffVerifyObserver(SendSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        VarifyStaffInfoRsp rsp = (VarifyStaffInfoRsp)value;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()){
            if (rsp.data == null) {
                ToastUtils.showLong("Please inform your staff to sign up on Acme Wallet");
            } else {
                // The tier is compared as a string, so "1" and "2" pass, while null, "0" or "3"
                // show the upgrade message.
                if (!"1".equals(rsp.data.mobileMoneyAccountTier) && !"2".equals(rsp.data.mobileMoneyAccountTier)) {
                    ToastUtils.showLong("Please inform your staff to upgrade his/her account level to Tier 1 on Acme Wallet");
                } else {
                    // The four extras carry the verified details under fixed key strings, and the
                    // new screen has to read the same keys.
                    Intent intent = new Intent(activity, CreateStaffAccountActivity.class);
                    intent.putExtra("KEY_FIRST_NAME", rsp.getData().firstName);
                    intent.putExtra("KEY_LAST_NAME", rsp.getData().lastName);
                    intent.putExtra("PHONE_NUMBER", rsp.getData().phone);
                    intent.putExtra("MEMBER_ID", rsp.getData().memberId);
                    activity.startActivity(intent);
                    // finish() removes the SMS screen from the back stack, so pressing back from
                    // staff creation does not return to it.
                    activity.finish();
                }
            }
        }else {
            SendSmsActivity.showErrorDialog(activity, rsp.getRespMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
        // Clear the entered code and allow resending
        activity.titleEditView.setEditText("");
        activity.mobileEditView.setSendSmsButtonState(true);
    }
}
