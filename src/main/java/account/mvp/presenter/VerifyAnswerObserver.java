/*
 * Reports the security answer check started by verifySecurityQuestion. Any delivered response
 * hides loading and shows success with an empty message, and an error shows failure with its
 * message.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

public class VerifyAnswerObserver extends ActivityApiObserver {

    private final SecurityQuestionPresenter presenter;

    public VerifyAnswerObserver(SecurityQuestionPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter.view.showLoading(false);
        presenter.view.showResult(true, "");
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.showLoading(false);
        presenter.view.showResult(false, errorMsg);
        // Returns true here, where every other security question observer returns false.
        return true;
    }
}
