/*
 * Drives the security question screens. loadAllQuestion lists the available questions with the
 * cached copy first, and loadMyQuestion fetches the user's chosen question. createSecurityQuestion
 * deletes the current question and then creates the new answer through CreateAnswerFunction, and
 * verifySecurityQuestion checks an answer. Each call turns loading on and leaves its observer to
 * turn it off, using the view stored by attachView.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.question.AnswerReq;
import com.galviza.palmpay.core.bean.question.QuestionRsp;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SecurityQuestionPresenter extends BasePresenter<SecurityQuestionContract.View>
        implements SecurityQuestionContract.Presenter {

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(SecurityQuestionContract.View view) {
        // attachView only stores the view, and every load method uses it, so attachView must be
        // called before them.
        this.view = view;
    }

    @Override
    public void loadAllQuestion() {
        view.showLoading(true);
        String cacheKey = DiskCache.buildKey("loadAllQuestion");
        // Only the network source goes through CacheWriter. If the cache read fails, concat ends
        // with that error without making the network request, and AllQuestionObserver then shows
        // null questions.
        Observable<QuestionRsp> networkSource = ApiClient.Holder.INSTANCE.apiService
                .queryAllSecurityQuestion()
                .compose(new CacheWriter(cacheKey));

        // Cached questions first, then the fresh ones from the network
        Observable.concat(CommonUtils.readCacheAsync(cacheKey, QuestionRsp.class)
                , networkSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllQuestionObserver(this, disposables));
    }

    @Override
    public void createSecurityQuestion(AnswerReq req) {
        view.showLoading(true);
        // The old question is deleted first. CreateAnswerFunction sends the new answer only when
        // that delete succeeded, so a failed delete produces no create request.
        ApiClient.Holder.INSTANCE.apiService.deleteMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .flatMap(new CreateAnswerFunction(this, req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateAnswerObserver(this, disposables));
    }

    @Override
    public void loadMyQuestion() {
        view.showLoading(true);
        ApiClient.Holder.INSTANCE.apiService.queryMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyQuestionObserver(this, disposables));
    }

    /**
     * The error handler of VerifyAnswerObserver returns true, unlike the other observers this
     * presenter uses.
     */
    @Override
    public void verifySecurityQuestion(AnswerReq req) {
        view.showLoading(true);
        ApiClient.Holder.INSTANCE.apiService.verifySecurityAnswer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyAnswerObserver(this, disposables));
    }
}
