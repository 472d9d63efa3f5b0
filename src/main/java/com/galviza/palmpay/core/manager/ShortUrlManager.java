package com.galviza.palmpay.core.manager;

import com.galviza.palmpay.core.db.entity.User;

import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.pos.support.ShortUrlObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the current user's invitation link into a short link through the server and hands it to a
 * callback. Requests in flight are held in compositeDisposable, so release drops their results.
 */
public class ShortUrlManager {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builds the invitation link of the current user (invitation code, phone prefix, referrer
     * channel) and asks the server for its short form.
     */
    public void requestShortUrl(ShortUrlCallback callback) {
        User user = MainApplication.getInstance().getCurrentUser();
        String linkUrl = CommonUtils.buildInvitationUrl(user.getInvitation(), CommonUtils.getPhonePrefix(), user.getReferrerChannel());
        ApiClient.getInstance().apiService.generatorShortUrl(linkUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShortUrlObserver(this, callback));
    }

    public void release() {
        compositeDisposable.clear();
    }

    public interface ShortUrlCallback {

        void onSuccess(String shortUrl);

        void onFail(String error);
    }
}
