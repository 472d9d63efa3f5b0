/*
 * Handles the reply to the SMS code check sent by PalmPayOtpPresenter.checkSms. Both callbacks
 * clear the loading view first, and a successful CustomerPreOrderResp goes to handleResult. A
 * failed reply takes one of two paths. The two listed response codes open the shared result screen
 * through ARouter, and any other code shows the response message through showErrorMessage. Errors
 * reaching onFailure become a toast.
 */
package app.raldarel.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.res3.StringResources;
import io.reactivex.disposables.Disposable;

public class PalmPayCheckSmsObserver extends BaseObserver{
    private final PalmPayOtpPresenter presenter;

    public PalmPayCheckSmsObserver(PalmPayOtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CustomerPreOrderResp result = (CustomerPreOrderResp) t;

        presenter.view.showLoadingView(false);

        if (result.isSuccess()) {
            presenter.view.handleResult(result);

        } else {
            // O00008 / O00009: order expired, open the common result page
            if("O00008".equalsIgnoreCase(result.getRespCode()) || "O00009".equalsIgnoreCase(result.getRespCode())){
                // Title and button text come from the application-wide resources because the
                // observer keeps no Context. The int extras are passed to the route as they stand.
                ARouter.getInstance()
                        .build("/core/common_result")
                        .withInt("extra_result", 0)
                        .withString("extra_title", MainApplication.getInstance().getResources().getString(StringResources.p2p_order_expired))
                        .withString("extra_message", result.getRespMsg())
                        .withString("extra_Btn2Text", MainApplication.getInstance().getResources().getString(StringResources.core_confirm))
                        .withInt("extra_Btn1Text_action", 2)
                        .navigation();
            }else {
                presenter.view.showErrorMessage(result.getRespMsg());
            }

        }
    }


    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
