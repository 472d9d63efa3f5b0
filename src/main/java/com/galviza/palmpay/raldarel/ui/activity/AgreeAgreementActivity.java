/*
 * Shows an agreement page in a web view and lets an agent or merchant accept it. ARouter opens it
 * under /p2p/agreement_activity and injects agreementUrl in initData. The page is served from
 * cache first, and a loading dialog stays up until progress reaches 100. A script callback named
 * onBack closes the screen. Tapping agree sends a sign request chosen by the user's role; a
 * successful reply marks the agreement on the current User, saves it through the repository and
 * finishes. Disagree just finishes.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.res3.LayoutId;
import app.res3.ViewIds;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

@Route(path = "/p2p/agreement_activity")
public class AgreeAgreementActivity extends BaseActivity {

    @BindView(ViewIds.agreement_webview)
    public ActivityWebView mWebView;

    @Autowired(name = "agreement_url")
    public String agreementUrl;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_agree_agreement_activity;
    }

    @Override
    public void setupView() {
        requestLayoutFullScreen();
        // ButterKnife.bind fills mWebView; the returned Unbinder is kept so onDestroy can release
        // the bindings.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Must run before the URL check below, since agreementUrl is only filled by this
        // injection.
        ARouter.getInstance().inject(this);
        WebSettings settings = mWebView.getSettings();
        settings.setAppCacheEnabled(true);
        // Serves a cached copy of the page when one exists, otherwise fetches it from the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading dialog is hidden only once progress reports exactly 100; a page that
                // never gets there leaves it shown.
                if (newProgress == 100) {
                    showLoadingDialog(false);
                }
            }
        });
        // With a null or empty URL nothing is loaded and no loading dialog appears.
        if (!TextUtils.isEmpty(agreementUrl)) {
            showLoadingDialog(true);
            mWebView.loadUrl(agreementUrl);
        }
        mWebView.setJsCallback(new ActivityWebView.JsCallback() {
            @Override
            public void callback(Map<String, Object> map) {
                String fnName = (String) map.get("fnName");
                if ("onBack".equals(fnName)) {
                    // finish is posted to the UI thread so it runs there whatever thread delivers
                    // the script callback.
                    runOnUiThread(() -> finish());
                }
            }
        });
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @OnClick({ViewIds.disagree_tv, ViewIds.agree_tv})
    public void onViewClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.back_bt || id == ViewIds.disagree_tv) {
            finish();
        } else if (id == ViewIds.agree_tv) {
            final User user = MainApplication.getInstance().getCurrentUser();
            // Users who are neither agent nor merchant get no request and no feedback.
            if (user == null || !user.isAgentOrMerchant()) {
                return;
            }
            Observable<CommonResult> observable = null;
            // Agent is checked first, so a user who is both signs only the agent agreement; 1 is
            // the same value stored on the user after success.
            if (user.isAgent()) {
                observable = ApiClient.Holder.INSTANCE.apiService.signAgentAgreement(1);
            } else if (user.isMerchant()) {
                observable = ApiClient.Holder.INSTANCE.apiService.signMerchantAgreement(1);
            }
            // Covers a user who passes isAgentOrMerchant but neither single role check, so no
            // request is sent and no dialog is shown.
            if (observable == null) {
                return;
            }
            showLoadingDialog(true);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to addSubscription so it is tracked with this
                            // activity.
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(CommonResult commonResult) {
                            showLoadingDialog(false);
                            // Updates the same User object fetched before the request and persists
                            // it, so the accepted flag is saved; the role branch mirrors the one
                            // that picked the request.
                            if (commonResult.isSuccess()) {
                                if (user.isAgent()) {
                                    user.setAgentAgreement(1);
                                } else if (user.isMerchant()) {
                                    user.setMerchantAgreement(1);
                                }
                                MainApplication.getInstance().getRepository().updateUser(user);
                                finish();
                            } else {
                                // A failed reply keeps the screen open and shows the server's
                                // message.
                                showErrorMessageDialog(commonResult.getRespMsg());
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Transport failures only toast; the user stays on the screen and can
                            // tap agree again.
                            ToastUtils.showLong(msg);
                            showLoadingDialog(false);
                        }
                    });
        }
    }
}
