/*
 * WebView with JavaScript and DOM storage on, wiring a bridge object named PalmPayJSBridge into
 * each page it loads. Pages call postMessage with a JSON string; the bridge decodes it to a map,
 * then on the main thread passes it to jsCallback only when the current URL is https and its host
 * is exactly one of APP_HOSTS. callbackJs sends a map back into the page as a quoted JSON string.
 * Load and HTTP errors are forwarded to webCallBack, which may be null.
 */
package com.galviza.palmpay.core.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The app's WebView for its own H5 pages. JavaScript is on; pages on the app's own H5 hosts talk to
 * the app through the "PalmPayJSBridge" object (other pages' messages are dropped):
 * postMessage(json) hands the decoded map (with its "fnName") to the JsCallback on the main thread,
 * and callbackJs answers the page through window.PalmPayJSBridge.callback. Load errors are passed
 * to the Callback.
 */
public class ActivityWebView extends WebView {

    /** The hosts the app loads its own H5 pages from. */
    public static final List<String> APP_HOSTS = Arrays.asList("h5.wallet.example", "h5.mobilewallet.example", "h5.walletly.example");

    /**
     * When null, page messages are dropped after decoding.
     */
    public JsCallback jsCallback;
    public Callback webCallBack;
    /**
     * JavascriptInterface methods run on a WebView background thread, while getUrl and the
     * listeners need the UI thread, so Bridge posts through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Gson gson = new Gson();

    public ActivityWebView(Context context) {
        super(context);
        init();
    }

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from all three constructors, so a view inflated from XML or built in code gets the
     * same settings and bridge.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This name has to match the window.PalmPayJSBridge object that callbackJs calls into.
        addJavascriptInterface(new Bridge(), "PalmPayJSBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (webCallBack != null) {
                    webCallBack.onReceivedError(view, failingUrl, errorCode, description);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (webCallBack != null) {
                    // getDescription returns a CharSequence, hence String.valueOf.
                    webCallBack.onReceivedError(view, request.getUrl().toString(), error.getErrorCode(),
                            String.valueOf(error.getDescription()));
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (webCallBack != null) {
                    webCallBack.onReceivedHttpError(view, request, errorResponse);
                }
            }
        });
    }

    public void setJsCallback(JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void setWebCallBack(Callback webCallBack) {
        this.webCallBack = webCallBack;
    }

    /**
     * Sends params to the page as JSON through window.PalmPayJSBridge.callback.
     */
    public void callbackJs(Map<String, Object> params) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; {"m":"it's"} becomes {"m":"it\'s"} inside the single-quoted
        // JavaScript string.
        String json = gson.toJson(params).replace("\\", "\\\\").replace("'", "\\'");
        evaluateJavascript("javascript:window.PalmPayJSBridge.callback('" + json + "')", null);
    }

    public class Bridge {

        @JavascriptInterface
        public void postMessage(String json) {
            // Gson maps JSON numbers in a Map<String, Object> to Double, so {"n":3} yields 3.0;
            // the input "null" yields a null map, which the check below drops.
            final Map<String, Object> params = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String url = getUrl();
                    // The host is checked when the message is handled, against the page loaded at
                    // that moment; subdomains of APP_HOSTS do not match, because the test is exact
                    // membership.
                    if (jsCallback != null && params != null && url != null && url.startsWith("https://")
                            && APP_HOSTS.contains(Uri.parse(url).getHost())) {
                        jsCallback.callback(params);
                    }
                }
            });
        }
    }

    public interface JsCallback {
        void callback(Map<String, Object> params);
    }

    public interface Callback {
        void onReceivedError(WebView view, String failingUrl, int errorCode, String description);

        void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
    }
}
