/*
 * Hands the result of the security question list request to the view of the
 * SecurityQuestionPresenter it was built with: a response hides the loading indicator and shows
 * its questions, while an error hides it and shows null questions.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.question.QuestionRsp;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

public class AllQuestionObserver extends ActivityApiObserver {

    private final SecurityQuestionPresenter presenter;

    public AllQuestionObserver(SecurityQuestionPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast relies on the stream carrying QuestionRsp, which both the cache and network
        // sources in loadAllQuestion do.
        QuestionRsp rsp = (QuestionRsp) o;
        presenter.view.showLoading(false);
        presenter.view.showQuestion(rsp.question);
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.showLoading(false);
        presenter.view.showQuestion(null);
        return false;
    }
}
