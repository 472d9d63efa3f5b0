/*
 * Handles the reply to the Wi-Fi application request started by PalmWifiApplyPresenter.applyWifi.
 * It hides the loading view that applyWifi showed, then hands the CommonResult to the view, or
 * shows a failure message as a long toast.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class ApplyWifiObserver extends BaseObserver {
    private final PalmWifiApplyPresenter presenter;

    public ApplyWifiObserver(PalmWifiApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CommonResult result = (CommonResult) t;
        presenter.view.showLoadingView(false);
        // The result reaches handleApplyWifiRsp without an isSuccess check.
        presenter.view.handleApplyWifiRsp(result);
    }


    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
