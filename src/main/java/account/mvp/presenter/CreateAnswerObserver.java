/*
 * Ends the delete-then-create chain from SecurityQuestionPresenter.createSecurityQuestion. Any
 * delivered item hides loading and reports success with an empty message, and an error reports
 * failure with its message.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

public class CreateAnswerObserver extends ActivityApiObserver {

    private final SecurityQuestionPresenter presenter;

    public CreateAnswerObserver(SecurityQuestionPresenter presenter, DisposableContainer disposables) {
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
        // Returns false, as every other security question observer does except
        // VerifyAnswerObserver.
        return false;
    }
}
