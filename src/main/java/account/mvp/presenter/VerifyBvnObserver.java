/*
 * Handles the BVN verification response for the BVN level-up presenter's verifyBvn. On success it
 * keeps loading on and refetches the user, and UserUpdateObserver shows the final result. An
 * unsuccessful response hides loading and then either shows a toast or shows a failed result. A
 * transport failure hides loading and shows a toast.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VerifyBvnObserver extends BaseObserver<CommonResult> {

    private final PalmPayLevelUpPresenter presenter;

    public VerifyBvnObserver(PalmPayLevelUpPresenter presenter) {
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
                    .subscribe(new UserUpdateObserver(presenter, presenter.disposables));
        } else {
            presenter.view.showLoading(false);
            // These two response codes, matched case-insensitively, get only a toast. Any other
            // code is passed to showResult as a failure with its message.
            if ("CFRONT_700002".equalsIgnoreCase(result.getRespCode()) || "CFRONT_700003".equalsIgnoreCase(result.getRespCode())) {
                ToastUtils.showLong(result.getRespMsg());
            } else {
                presenter.view.showResult(false, result.getRespMsg());
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoading(false);
        ToastUtils.showLong(errorMsg);
    }
}
