/*
 * Ties the chat WebView's page events to the activity. A loading dialog is shown when a page
 * starts and hidden when it finishes. Every URL the page tries to open is passed to the activity's
 * shouldOverrideUrl and is never loaded by the WebView itself. Half a second after a page
 * finishes, the page's setMediaPlayer function is called with {"image":1} and the WebView history
 * is cleared.
 */
package app.echat;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galviza.palmpay.echat.EchatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EchatWebViewClient extends WebViewClient {
    public final EchatActivity activity;
    public final WebView webView;


    public EchatWebViewClient(EchatActivity activity, WebView webView) {
        super();
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showLoadingDialog(false);
        JSONObject paramJO = new JSONObject();
        try {
            // JSONObject.put with an int value only throws for a null key or a non-finite number,
            // neither of which can happen here, so the exception is ignored.
            paramJO.put("image", 1);
        } catch (JSONException ignored) {
        }
        // Delayed on the activity's handler. The script call goes through activity.webView, while
        // the history is cleared on the WebView passed to this client's constructor.
        activity.handler.postDelayed(
                () -> {
                    activity.callJs(activity.webView, "setMediaPlayer", paramJO);
                    webView.clearHistory();
                },
                500);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoadingDialog(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.shouldOverrideUrl(view, url);
        // Returning true stops the WebView from loading the URL, so navigation happens only
        // through the activity.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below Lollipop nothing is forwarded, yet the load is still blocked by returning true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.shouldOverrideUrl(view, request.getUrl().toString());
        }
        return true;
    }
}
