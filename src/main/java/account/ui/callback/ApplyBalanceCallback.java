/*
 * Finishes ApplyBalanceActivity through its static finishWithResult helper whether the request
 * succeeds or fails. It hands its RxJava subscription to the activity through addSubscription.
 */
package account.ui.callback;

import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ApplyBalanceCallback extends BaseObserver {
    public final ApplyBalanceActivity activity;

    public ApplyBalanceCallback(ApplyBalanceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        User user = (User) result;
        ApplyBalanceActivity.finishWithResult(activity);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        // Failure takes the same exit as success, and the error text is not shown to the user.
        ApplyBalanceActivity.finishWithResult(activity);
    }
}
