/*
 * Adapts the base observer for API calls. Each subscription is added to the given disposable
 * container, or else to the hosting BaseActivity's composite disposable, so it is cancelled
 * together with its owner. A CommonResult that reports failure goes to onError2 with its code and
 * message, and any other value goes to onSuccess. Failure messages also reach onError2, and
 * network error types add a short toast.
 */
package app.base;

import android.app.Activity;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.StringResources;
import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import java.lang.ref.WeakReference;

public abstract class ActivityApiObserver<T> extends BaseObserver<T> {

    /**
     * Held weakly so a pending request does not keep a finished activity in memory, which means
     * get() may return null.
     */
    public WeakReference<Activity> activityRef;

    public DisposableContainer disposableContainer = null;

    public ActivityApiObserver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public ActivityApiObserver(DisposableContainer disposableContainer) {
        this.disposableContainer = disposableContainer;
    }

    public ActivityApiObserver() {
    }


    @Override
    public void onSubscribe(Disposable d) {
        if (disposableContainer != null) {
            disposableContainer.add(d);
        } else {
            // Null when built with the container or no-arg constructor; in that case, or when the
            // activity is gone, the subscription is not tracked.
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (activity instanceof BaseActivity) {
                // Null after onDestroy, so a late subscription is skipped rather than added to a
                // disposed container.
                if (((BaseActivity) activity).getDisposable() != null) {
                    ((BaseActivity) activity).getDisposable().add(d);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (t instanceof CommonResult) {
            CommonResult result = (CommonResult) t;
            if (!result.isSuccess()) {
                onError2(result.getRespCode(), result.getRespMsg());
            } else {
                onSuccess(t);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // The empty code marks an error that carries no server response code.
        onError2("", errorMsg);
    }

    @Override
    public void handleErrorType(ErrorType type) {
        super.handleErrorType(type);
        if (type.equals(ErrorType.BAD_NETWORK)
                || type.equals(ErrorType.CONNECT_TIMEOUT)
                || type.equals(ErrorType.CONNECT_ERROR)) {
            ToastUtils.showShort(StringResources.ac_network_error);
        }
    }


    public abstract boolean onError2(String respCode, String respMsg);

}
