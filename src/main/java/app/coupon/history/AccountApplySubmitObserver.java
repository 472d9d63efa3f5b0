/*
 * Handles the outcome of the application upload. On both success and error it hides the
 * presenter's loading indicator and opens the result route through ARouter, with a boolean telling
 * that page whether the upload succeeded. Only success also finishes the presenter's activity, so
 * after an error the form is still there to return to.
 */
package app.coupon.history;

import app.base.ActivityApiObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.CommonResult;

import io.reactivex.internal.disposables.DisposableContainer;

public class AccountApplySubmitObserver extends ActivityApiObserver {
    private final AccountApplyPresenter presenter;

    public AccountApplySubmitObserver(AccountApplyPresenter presenter, DisposableContainer disposableContainer) {
        super(disposableContainer);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResult res = (CommonResult) result;
        presenter.loadingDialog.showLoading2(false);
        ARouter.getInstance().build("/account_apply/result").withBoolean("account_apply_result", true).navigation();
        presenter.activity.finish();
    }

    @Override
    public boolean onError2(String code, String msg) {
        presenter.loadingDialog.showLoading2(false);
        ARouter.getInstance().build("/account_apply/result").withBoolean("account_apply_result", false).navigation();
        return false;
    }
}
