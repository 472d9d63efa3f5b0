/*
 * Starts the calls behind the Easybuy repayment preview: creating a repayment order from an order
 * number, and querying preview payment info. The rest of its behaviour is inherited from
 * SelectPaymentPresenter. Each method here runs its call on an IO thread and observes it on the
 * main thread. The reply goes to EasybuyPreOrderSubscriber or PreviewPayInfoSubscriber, which
 * report to this presenter's view.
 */
package app.coupon.history;

import app.merchant.api.ApiClient;
import payment.presenter.SelectPaymentPresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentPreviewContract$IPresenter;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentPreviewContract$IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EasybuyRepaymentPreviewPresenter extends SelectPaymentPresenter<EasybuyRepaymentPreviewContract$IView> implements EasybuyRepaymentPreviewContract$IPresenter<EasybuyRepaymentPreviewContract$IView> {


    @Override
    public void createEasybuyRepaymentOrder(String orderNo) {

        ApiClient.getInstance().apiService
                .createEasybuyRepaymentOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasybuyPreOrderSubscriber(this));
    }

    @Override
    public void queryPreviewPayInfo(PreviewPayInfoReq req) {
        ApiClient.getInstance().apiService
                .queryNewPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoSubscriber(this));
    }
}
