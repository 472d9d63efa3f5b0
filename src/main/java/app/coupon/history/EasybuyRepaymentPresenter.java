/*
 * Starts the two network calls of the Easybuy repayment screen: the loan query and the SMS send.
 * Each runs on an IO thread and is observed on the main thread. Each is handled by its own
 * subscriber, EasybuyLoanSubscriber or SendSmsSubscriber, which reports back through this
 * presenter's view. Nothing here ties the two calls to a particular order.
 */
package app.coupon.history;

import app.merchant.api.ApiClient;
import app.base2.BasePresenter;
import com.galviza.palmpay.core.bean.req.EasybuyLoanReq;
import com.galviza.palmpay.core.bean.req.SendSmsReq;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentContract$IPresenter;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentContract$IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EasybuyRepaymentPresenter extends BasePresenter<EasybuyRepaymentContract$IView> implements EasybuyRepaymentContract$IPresenter<EasybuyRepaymentContract$IView> {
    @Override
    public void applyEasybuyLoan(EasybuyLoanReq reqParam) {
        ApiClient.getInstance().apiService
                .queryEasybuyLoan(reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasybuyLoanSubscriber(this));
    }

    @Override
    public void sendSms(SendSmsReq req) {
        ApiClient.getInstance().apiService
                .sendSms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendSmsSubscriber(this));
    }
}
