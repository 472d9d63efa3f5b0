/*
 * Completes the logout request for SettingsActivity. On success and on failure alike, it hides the
 * loading dialog and runs doLogoutWork, so local logout still goes ahead when the server call
 * errors.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.activity.SettingsActivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SettingsRequestCallback extends BaseObserver {
    public final SettingsActivity activity;

    public SettingsRequestCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResult resp = (CommonResult) obj;
        activity.showLoadingDialog(false);
        SettingsActivity.doLogoutWork(activity);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        SettingsActivity.doLogoutWork(activity);
    }
}
