/*
 * Shows the card-binding web page named by the "url" argument and turns the page's redirects into
 * pay-verification calls on the host activity. getTitleResId reads the argument, binds the WebView
 * and progress bar, installs a WebViewClient that inspects each finished URL and a WebChromeClient
 * that drives the progress bar, and then loads the page. Each redirect reaches the host through
 * getVerificationCallback, so the activity must implement PayVerificationCallback. The WebView
 * field is shared by the page client and onDestroy, and both of them destroy it.
 */
package pay.verification.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.rsp.BindCardResponseBean;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseFragment;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class BindCardWebFragment extends BaseFragment {

    /**
     * Starts empty so that the page load is skipped when no "url" argument arrives. getString can
     * also return null, and TextUtils.isEmpty treats that as empty too.
     */
    public String url = "";
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_add_link_card_web;
    }

    @Override
    public void initViews() {
    }


    @Override
    public int getStyleResId() {
        return 0;
    }

    /**
     * Does all of the view setup here and returns 0, since initViews is empty. Both clients are
     * attached before loadUrl, so the first page is already watched.
     */
    @Override
    public int getTitleResId() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView = (WebView) rootView.findViewById(ViewIds.aalaw_webview);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.aalaw_progressbar);
        // A max of 100 matches the 0 to 100 range that onProgressChanged reports, so progress
        // values can be set directly.
        progressBar.setMax(100);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d(tag, "url:" + url);
                // The card page redirects to one of these URLs when the binding ends
                if (("https://standard.paystack.co/close").equals(url) ||
                        ("https://www.wallet.example/complete").equals(url)) {
                    // When a closing URL is reached, the page is torn down and the host is told to
                    // show loading and query the result with an empty token and an empty
                    // transaction number.
                    if (null != webView) {
                        webView.destroy();
                    }
                    getVerificationCallback(BindCardWebFragment.this).payLoading();
                    getVerificationCallback(BindCardWebFragment.this).queryPayResult("", "");
                } else if (url != null && "https".equals(Uri.parse(url).getScheme())
                        && "www.wallet.example".equals(Uri.parse(url).getHost())) {
                    // On any other https page of the wallet host, the result arrives as JSON in
                    // the "resp" query parameter and is parsed into a BindCardResponseBean. A
                    // response code of "00" goes to the result query with the token and
                    // transaction number, and any other code shows the response message in an
                    // alert.
                    Uri uri = Uri.parse(url);
                    String resp = uri.getQueryParameter("resp");
                    Gson gson = new Gson();
                    BindCardResponseBean bindCardResponseBean = gson.fromJson(resp, BindCardResponseBean.class);
                    // Gson returns null for a missing or empty "resp", so such redirects are
                    // ignored.
                    if (null == bindCardResponseBean) {
                        return;
                    }
                    if ("00".equals(bindCardResponseBean.getResponsecode())) {
                        getVerificationCallback(BindCardWebFragment.this).payLoading();
                        getVerificationCallback(BindCardWebFragment.this).queryPayResult(bindCardResponseBean.getResponsetoken(),
                                bindCardResponseBean.getTransactionno());
                    } else {
                        String msg = bindCardResponseBean.getResponsemessage();
                        getVerificationCallback(BindCardWebFragment.this).showAlertDialog(msg);

                    }
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100. Any lower value shows it again, so a later page load
                // brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return 0;
    }

    /**
     * Casts the host activity to PayVerificationCallback, which throws if the activity does not
     * implement it. getActivity returns null once the fragment is detached, and the cast then
     * yields null.
     */
    public static PayVerificationCallback getVerificationCallback(BindCardWebFragment fragment) {
        return (PayVerificationCallback) fragment.getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView together with the fragment. The null check covers a view that was
        // never bound.
        if (null != webView) {
            webView.destroy();
        }
    }
}
