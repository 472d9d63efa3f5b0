/*
 * Shows the user's own security question, fetched by SecurityQuestionPresenter.loadMyQuestion,
 * when the response arrives. On error it only hides the loading indicator.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.question.QuestionRsp;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

public class MyQuestionObserver extends ActivityApiObserver {

    private final SecurityQuestionPresenter presenter;

    public MyQuestionObserver(SecurityQuestionPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        QuestionRsp rsp = (QuestionRsp) o;
        presenter.view.showLoading(false);
        presenter.view.showMyQuestion(rsp.question);
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.showLoading(false);
        // Unlike AllQuestionObserver, this pushes no null question to the view, so whatever it
        // showed before stays.
        return false;
    }
}
