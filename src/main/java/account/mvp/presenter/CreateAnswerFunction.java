/*
 * Second step of creating a security answer. It receives the result of deleting the old question
 * and sends the create request only when that delete succeeded. Otherwise it passes the failed
 * result straight on.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.question.AnswerReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import app.merchant.api.ApiClient;

public class CreateAnswerFunction implements Function<CommonResult, ObservableSource<CommonResult>> {

    private final AnswerReq req;

    public CreateAnswerFunction(SecurityQuestionPresenter presenter, AnswerReq req) {
        this.req = req;
    }

    @Override
    public ObservableSource<CommonResult> apply(CommonResult result) throws Exception {
        // Observable.just keeps the chain's element type, so a failed delete reaches
        // CreateAnswerObserver as an ordinary item rather than as an error.
        return result.isSuccess() ? ApiClient.Holder.INSTANCE.apiService.createSecurityAnswer(req)
                : Observable.just(result);
    }
}
