/*
 * Runs two mobile-wallet lookups: the operators for a country, and the account name for a wallet
 * and phone number. Each method builds its request, runs it on the RxJava IO scheduler and returns
 * on the Android main thread. The result goes to a dedicated observer, which registers the
 * subscription here and updates the view. The two calls are independent of each other.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.MobileWalletNameReq;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.ui.mvp.contract.UseMobileWalletContract;

import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UseMobileWalletPresenter extends BasePresenter<UseMobileWalletContract.IView> implements UseMobileWalletContract.IPresenter<UseMobileWalletContract.IView> {


    @Override
    public void queryTelecomOperator(String countryCode) {
        MobileWalletReq req = new MobileWalletReq();
        req.setCountryCode(countryCode);

        ApiClient.Holder.INSTANCE.apiService.queryMobileWallets(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TelecomOperatorObserver(this));
    }

    @Override
    public void queryMobileWalletName(String mobileCode, String customerMobileNo) {
        MobileWalletNameReq req = new MobileWalletNameReq();
        // The caller's mobile code is sent as the wallet channel.
        req.setWalletChannel(mobileCode);
        req.setMobile(customerMobileNo);

        ApiClient.Holder.INSTANCE.apiService.queryMobileWalletName(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MobileWalletNameObserver(this));
    }
}
