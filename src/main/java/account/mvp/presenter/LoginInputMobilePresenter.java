/*
 * Starts the login number check by querying the current device's owner. The returned owner, or the
 * lookup of the entered number, is handled by CurrentDeviceOwnerObserver and
 * CheckUserByNumberObserver.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.ui.mvp.contract.LoginInputMobileContact;

import app.account.AccountApi;
import app.base2.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginInputMobilePresenter extends BasePresenter<LoginInputMobileContact.View>
        implements LoginInputMobileContact.Presenter{
    @Override
    public void checkMobileNumber(String mobileNumber) {
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .queryCurrentDeviceOwnerV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CurrentDeviceOwnerObserver(this, mobileNumber));
    }


    /**
     * Always returns true; no configuration is read.
     */
    @Override
    public boolean checkAppConfig() {
        boolean result = true;
        return result;
    }
}
