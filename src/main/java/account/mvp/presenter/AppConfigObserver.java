/*
 * Handles the app config request started by SignUpInputNumberPresenter.checkAppConfig. It
 * registers its subscription with that presenter, stores a non-null config, and then passes the
 * config and the invitation feature flag to the view. On failure it hides loading and shows a
 * toast.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.config.AppConfig;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.prefs.AppConfigStore;
import io.reactivex.disposables.Disposable;

public class AppConfigObserver extends BaseObserver<AppConfig> {

    private final SignUpInputNumberPresenter presenter;

    public AppConfigObserver(SignUpInputNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(AppConfig appConfig) {
        presenter.view.showLoadingView(false);
        if (appConfig != null) {
            // Only a non-null config is stored, and checkAppConfig requests the config again while
            // the store holds none.
            AppConfigStore.saveConfig(appConfig);
        }
        presenter.view.handleCheckAppConfigResult(appConfig);
        // The flag is passed as the string "true" or "false", and a null config gives "false".
        presenter.view.handleCheckInvitationCodeFeature(appConfig != null && appConfig.featureInvitation ? "true" : "false");
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
    }
}
