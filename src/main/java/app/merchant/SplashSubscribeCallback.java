/*
 * Observer for a SplashActivity request whose outcome is ignored: success and failure both do
 * nothing, and its only effect is holding the subscription in the activity's disposables.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.activity.SplashActivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SplashSubscribeCallback extends BaseObserver {
    public final SplashActivity activity;

    public SplashSubscribeCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The CompositeDisposable is created lazily on the first subscription, so it stays null
        // until a request starts. Every later subscription joins that same container.
        if (activity.disposables == null) {
            activity.disposables = new CompositeDisposable();
        }
        activity.disposables.add(d);
    }

    @Override
    public void onSuccess(Object resp) {
        CommonResult result = (CommonResult) resp;
        //nothing to do
    }

    @Override
    public void onFailure(String message) {
        //nothing to do
    }
}
