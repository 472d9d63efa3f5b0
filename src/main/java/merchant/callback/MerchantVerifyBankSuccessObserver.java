/*
 * Observes a User result after bank verification. Whether the request succeeds or fails, it hides
 * the loading dialog and opens the activity's result page. The User value and the failure message
 * are both ignored, so the result page opens the same way on either path.
 */
package merchant.callback;

import com.galviza.palmpartner.merchant.ui.activity.MerchantVerifyBankAccountActivity;
import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MerchantVerifyBankSuccessObserver extends BaseObserver<User> {
    public final MerchantVerifyBankAccountActivity activity;

    public MerchantVerifyBankSuccessObserver(MerchantVerifyBankAccountActivity merchantVerifyBankAccountActivity) {
        this.activity = merchantVerifyBankAccountActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription is registered with the activity, as in the other verification
        // observers.
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(User user) {
        activity.showLoadingDialog(false);
        MerchantVerifyBankAccountActivity.openResultPage(activity);
    }

    @Override
    public void onFailure(String str) {
        activity.showLoadingDialog(false);
        MerchantVerifyBankAccountActivity.openResultPage(activity);
    }
}
