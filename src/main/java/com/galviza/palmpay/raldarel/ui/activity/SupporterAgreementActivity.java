/*
 * Shows the supporter agreement in a WebView and records the user's acceptance with a server call.
 * setupView binds the views with ButterKnife, loads the agreement page, and moves a progress bar
 * as the page loads. The agree and disagree taps are wired in the binding class. requestAgreement
 * sends the acceptance. On success it stores "key_agent_agree_agreement" in UserPrefs and finishes
 * with RESULT_OK. Otherwise showErrorDialog offers try-again, cancel and close actions, each
 * handled by a listener class that receives this activity. onDestroy releases the ButterKnife
 * binding.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import app.dialog2.ConfirmAlertDialog;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.order.callbacks.AgreementCloseListener;
import app.p2p.order.callbacks.AgreementDismissListener;
import app.p2p.order.callbacks.AgreementSubmitListener;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Other screens open this one through ARouter, and RESULT_OK tells them the agreement was
 * accepted.
 */
@Route(path = "/p2p/supporter_agreement")
public class SupporterAgreementActivity extends BaseActivity {
    @BindView(ViewIds.progressBar)
    public ProgressBar mProgressBar;
    @BindView(ViewIds.webView)
    public WebView mWebView;
    public Unbinder unbinder;

    /**
     * A static entry point that runs requestAgreement on the given activity.
     */
    public static void startAgreementRequest(SupporterAgreementActivity activity) {
        activity.requestAgreement();
    }

    @Override
    public void processLogic() {
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_supporter_agreement;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind clears the views and listeners. It throws if called a second time for the same
        // binding.
        this.unbinder.unbind();
    }

    @Override
    public void setupView() {
        // Binding must come before any use of mWebView or mProgressBar below, because they are
        // null until then.
        this.unbinder = ButterKnife.bind(this);
        // ARouter injection of the @Autowired fields
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0.0f);
        setTitle(StringResources.p2p_agreement_title);
        this.mWebView.loadUrl("https://h5.app.example/#/agreement/supporter");
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // mProgressBar becomes null after unbind, and the WebView can still report
                // progress, so the null check avoids a crash.
                if (SupporterAgreementActivity.this.mProgressBar != null) {
                    // A value of 40, for example, moves the bar to 40. A value of 100 hides the
                    // bar and leaves it hidden.
                    if (newProgress == 100) {
                        SupporterAgreementActivity.this.mProgressBar.setVisibility(View.GONE);
                    } else {
                        SupporterAgreementActivity.this.mProgressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void initData() {
    }

    public final void requestAgreement() {
        showLoadingDialog(false);
        RaldaRelApiProvider.Holder.INSTANCE.api.supporterAgreeAgreement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                CommonResult commonResult = (CommonResult) o;
                // When the server answers but does not report success, its response message is
                // shown in the error dialog.
                if (commonResult.isSuccess()) {
                    // The accepted flag is written with apply, which saves it in the background,
                    // before the screen finishes.
                    UserPrefs.getInstance().editor.putBoolean("key_agent_agree_agreement", true).apply();
                    SupporterAgreementActivity.this.setResult(RESULT_OK);
                    SupporterAgreementActivity.this.finish();
                    return;
                }
                SupporterAgreementActivity.showErrorDialog(SupporterAgreementActivity.this, commonResult.getRespMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The base activity keeps the Disposable so the request can be tracked with its
                // other subscriptions.
                SupporterAgreementActivity.this.addSubscription(d);
            }

            @Override
            public void onFailure(String errorMsg) {
                SupporterAgreementActivity.this.showLoadingDialog(false);
                // A network or parsing failure shows the failure message in the same dialog used
                // for a rejected response.
                SupporterAgreementActivity.showErrorDialog(SupporterAgreementActivity.this, errorMsg);
            }
        });
    }

    /**
     * Builds a confirm dialog whose three actions each get a separate listener object holding the
     * activity.
     */
    public static void showErrorDialog(SupporterAgreementActivity activity, String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(StringResources.core_title_attention);
        builder.message = msg;
        // The try-again button's AgreementSubmitListener receives the activity, which it needs to
        // retry the request.
        builder.setOkButton(StringResources.core_try_again, new AgreementSubmitListener(activity));
        builder.setCancelButton(StringResources.core_cancel, new AgreementDismissListener(activity));
        builder.closeListener = new AgreementCloseListener(activity);
        builder.show();
    }
}
