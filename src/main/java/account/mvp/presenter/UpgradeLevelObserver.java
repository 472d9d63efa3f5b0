/*
 * Handles the Ghana level upgrade response for the Ghana level-up presenter. A successful upgrade
 * chains a user refetch and keeps loading on, and GhanaUserUpdateObserver reports the outcome. An
 * unsuccessful response or a transport failure hides loading and shows a failed result with its
 * message.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;
import app.util.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpgradeLevelObserver extends BaseObserver<CommonResult> {

    private final PalmPayLevelUpGhanaPresenter presenter;

    public UpgradeLevelObserver(PalmPayLevelUpGhanaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (result.isSuccess()) {
            StringBuilderUtils.fetchUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GhanaUserUpdateObserver(presenter, presenter.disposables));
        } else {
            presenter.view.showLoadingView(false);
            // result.isSuccess() is always false on this branch, so the view receives a failure
            // along with the response message.
            presenter.view.showResult(result.isSuccess(), result.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(false, errorMsg);
    }
}
