package com.galviza.palmpay.echat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.OrderInfoForCustomerService;
import com.galviza.palmpay.core.db.entity.User;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.echat.EchatFileChooserClient;
import app.echat.EchatWebViewClient;
import app.echat.EncryptedXmlBuilder;

/**
 * The customer service chat page (/main/echat), in a web view. The member, and the order the chat
 * is about when one is given, go to the page as encrypted XML metadata. Files the page asks for
 * come from the photo screen (request code 254).
 */
@Route(path = "/main/echat")
public class EchatActivity extends BaseActivity {

    public static final String CHAT_URL = "https://h5.wallet.example/#/echat";

    @Autowired(name = "orderNo")
    public String orderNo;

    @Autowired(name = "extra_data")
    public OrderInfoForCustomerService orderInfo;

    public WebView webView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by EchatFileChooserClient while the photo screen is open; answered in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathsCallback;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_echat;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        setTitle(R.string.core_customer_service);
        webView = findViewById(R.id.echat_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new EchatWebViewClient(this, webView));
        webView.setWebChromeClient(new EchatFileChooserClient(this));
    }

    @Override
    public void initData() {
        webView.loadUrl(buildChatUrl());
    }

    @Override
    public void processLogic() {
    }

    public String buildChatUrl() {
        User user = MainApplication.getInstance().getCurrentUser();
        Map<String, Object> params = new LinkedHashMap<>();
        if (user != null) {
            params.put("memberId", user.getMemberId());
            params.put("name", user.getFullName());
            params.put("phone", user.getPhoneNumber());
        }
        if (orderNo != null) {
            params.put("orderNo", orderNo);
        }
        if (orderInfo != null) {
            params.put("orderInfo", orderInfo.getContentString());
        }
        String metadata = EncryptedXmlBuilder.buildEncryptedXml(params,
                getString(R.string.echat_aes_key), getString(R.string.echat_app_id));
        try {
            return CHAT_URL + "?metadata=" + URLEncoder.encode(metadata == null ? "" : metadata, "UTF-8");
        } catch (Exception e) {
            return CHAT_URL;
        }
    }

    /**
     * Calls the page's function with one JSON argument.
     */
    public void callJs(WebView view, String function, JSONObject param) {
        view.evaluateJavascript("javascript:" + function + "(" + param + ")", null);
    }

    /**
     * tel: links open the dialer; every other link loads in this web view.
     */
    public void shouldOverrideUrl(WebView view, String url) {
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 254 && filePathsCallback != null) {
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            filePathsCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            filePathsCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
