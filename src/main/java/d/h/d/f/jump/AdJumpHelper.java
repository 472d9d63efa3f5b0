/*
 * Turns an ad entity into navigation based on its jumpType. "01" routes through ARouter to
 * relativeUrl, with jumpParams pairs added as string extras. "02" opens a fixed web view route
 * whose linkUrl is an H5 base plus relativeUrl. "03" opens relativeUrl as a URL intent when it
 * passes a URL regex. A null entity or any other type does nothing.
 */
package d.h.d.f.jump;

import com.alibaba.android.arouter.launcher.ARouter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.blankj.utilcode.util.ActivityUtils;
import com.galviza.palmpay.util.IntentUtils;
import com.blankj.utilcode.util.RegexUtils;

import java.util.Set;

public class AdJumpHelper {

    public static void dispatchAdJump(AdEntity adEntity) {
        if (adEntity == null) return;

        String jumpType = adEntity.jumpType;
        String relativeUrl = adEntity.relativeUrl;
        String jumpParams = adEntity.jumpParams;

        if ("01".equals(jumpType)) {
            try {
                Postcard postcard = ARouter.getInstance().build(relativeUrl);

                //Put params
                if (!TextUtils.isEmpty(jumpParams)) {
                    // jumpParams is read as a query string such as "a=1&b=2", behind a placeholder
                    // scheme and host so Uri can parse it. That example adds extras a="1" and
                    // b="2". For a repeated key, getQueryParameter gives the first value.
                    Uri parseUri = Uri.parse("https://params/?" + jumpParams);
                    Set<String> queryParameterNames = parseUri.getQueryParameterNames();
                    for (String key : queryParameterNames) {
                        postcard.withString(key, parseUri.getQueryParameter(key));
                    }
                }
                postcard.navigation();
            } catch (Exception e) {
                // Only the "01" route is wrapped, so build or navigation errors there are logged
                // and the jump is dropped.
                Log.e("a", "jumpToLink: ", e);
            }
        } else if ("02".equals(jumpType)) {
            //jump to common web view
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.wallet.example" + relativeUrl)
                    .navigation();
        } else if ("03".equals(jumpType)) {
            //open the url with an intent
            if (!TextUtils.isEmpty(relativeUrl) && RegexUtils.isURL(relativeUrl)) {
                // Runs only for a non-empty relativeUrl that matches the regex. Anything else is
                // ignored without notice.
                ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(relativeUrl, true));
            }
        }
    }
}
