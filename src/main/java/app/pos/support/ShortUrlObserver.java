/*
 * Delivers a short-URL request's outcome to a ShortUrlCallback. The subscription is added to the
 * manager's compositeDisposable so the manager can dispose it. A successful response delivers its
 * data, while an unsuccessful response or a failure sends a message to onFail; a null callback
 * ignores both.
 */
package app.pos.support;

import com.galviza.palmpay.core.bean.ShortUrlResp;
import com.galviza.palmpay.core.manager.ShortUrlManager;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class ShortUrlObserver extends BaseObserver {
    public final ShortUrlManager shortUrlManager;
    public final ShortUrlManager.ShortUrlCallback callback;

    public ShortUrlObserver(ShortUrlManager shortUrlManager, ShortUrlManager.ShortUrlCallback callback) {
        this.shortUrlManager = shortUrlManager;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        shortUrlManager.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a ShortUrlResp, or the cast throws.
        ShortUrlResp rsp = (ShortUrlResp) response;
        if (callback != null) {
            if (rsp.isSuccess()) {
                callback.onSuccess(rsp.data);
            } else {
                callback.onFail(rsp.getRespMsg());
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
