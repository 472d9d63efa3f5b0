/*
 * Handles the SMS-code check in the change-mobile flow. On success it turns the returned SMS token
 * and the new number into a change-phone request, whose result goes to
 * ChangeMobileChangeNumberObserver. Otherwise it reports the failure to the view.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.core.bean.account.ChangeUserInfoReq;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeMobileSmsCheckObserver extends BaseObserver {
    public final ChangeMobileStep2Presenter presenter;
    public final String phoneNo;

    public ChangeMobileSmsCheckObserver(ChangeMobileStep2Presenter presenter, String phoneNo) {
        this.presenter = presenter;
        this.phoneNo = phoneNo;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter. addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        SmsActionRsp rsp = (SmsActionRsp) o;
        // Loading is left on here because the chained change-phone call continues the same
        // operation. ChangeMobileChangeNumberObserver hides it when that call ends.
        if (rsp.isSuccess()) {
            ChangeUserInfoReq req = new ChangeUserInfoReq();
            // The token comes from the check response, not from the user. Only the phone number is
            // carried over from this observer's constructor argument.
            req.smsToken = rsp.data.getSmsToken();
            req.mobileNo = phoneNo;
            ApiClient.Holder.INSTANCE.apiService.changePhone(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeMobileChangeNumberObserver(presenter));
        } else {
            // A rejected code goes to the view through handCheckSmsResult. A transport failure
            // only shows a toast, and handCheckSmsResult is not called.
            presenter.view.showLoadingView(false);
            presenter.view.handCheckSmsResult(false, rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
    }
}
