/*
 * Handles the response of the change-phone call, the last step of the change-mobile chain. It
 * hides loading, then either shows a toast for one specific response code or passes success and
 * message to the view.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class ChangeMobileChangeNumberObserver extends BaseObserver {
    public final ChangeMobileStep2Presenter presenter;

    public ChangeMobileChangeNumberObserver(ChangeMobileStep2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter. addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter. view.showLoadingView(false);
        // The code is compared ignoring case. A match only shows the server's message, and
        // handChangeNumberResult is not called for that response.
        if ("CFRONT_700008".equalsIgnoreCase(rsp.getRespCode())) {
            ToastUtils.showLong(rsp.getRespMsg());
        } else {
            presenter. view.handChangeNumberResult(rsp.isSuccess(), rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter. view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
    }
}
