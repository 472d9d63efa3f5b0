/*
 * Handles the query for the owner bound to the current device, the first step of the login number
 * check. If a member phone comes back, the view receives the owner data. If it is empty, the
 * entered number is looked up next through CheckUserByNumberObserver. A rejection or failure hides
 * loading and shows a toast.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.account.bean.CurrentDeviceOwnerRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.account.AccountApi;
import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CurrentDeviceOwnerObserver extends BaseObserver {
    public final LoginInputMobilePresenter presenter;
    public final String mobileNumber;

    public CurrentDeviceOwnerObserver(LoginInputMobilePresenter presenter, String mobileNumber) {
        this.presenter = presenter;
        this.mobileNumber = mobileNumber;
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CurrentDeviceOwnerRsp rsp = (CurrentDeviceOwnerRsp) o;
        if (rsp.isSuccess()) {
            // The returned phone is saved as the last phone number before the branch, so an empty
            // or null value is stored too whenever the response succeeds.
            UserPrefs.getInstance().setLastPhoneNumber(rsp.data.memberPhone);
            if (!TextUtils.isEmpty(rsp.data.memberPhone)) {
                // Loading is hidden only on this branch. On the empty-phone branch it stays on
                // until CheckUserByNumberObserver hides it.
                presenter.view.showLoadingView(false);
                presenter.view.onGetDeviceOwner(rsp.data);
            } else {
                // No owner bound to this device: look up the entered number.
                AccountApi.SingletonHolder.instance
                        .accountService
                        .checkUserByNumber(mobileNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CheckUserByNumberObserver(presenter));
            }
        } else {
            presenter.view.showLoadingView(false);
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
    }
}
