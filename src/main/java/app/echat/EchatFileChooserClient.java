/*
 * Answers a web page's file-input request by storing the WebView's callback on the activity and
 * opening the photo-picking route with request code 254, so the chosen image can later be handed
 * back to the page. Below Lollipop it returns false and takes no action.
 */
package app.echat;

import com.alibaba.android.arouter.launcher.ARouter;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galviza.palmpay.echat.EchatActivity;


public class EchatFileChooserClient extends WebChromeClient {
    public final EchatActivity activity;


    public EchatFileChooserClient(EchatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The callback is kept on the activity so it is still reachable when the picker
            // returns its result.
            activity.filePathsCallback = filePathCallback;
            ARouter.getInstance().build("/account/setUserPhoto")
                    .withBoolean("crop_photo", false)
                    .withBoolean("origin_photo", true)
                    .withBoolean("photoBig", true)
                    .navigation(activity, 254);
            // Returning true tells the WebView that this app takes charge of invoking the
            // callback.
            return true;
        }
        return false;
    }
}
