/*
 * Turns a link string into an Intent. buildIntentFromUrl picks a route by prefix and hands web
 * links and custom-scheme links to DisplayUtils builders. Arouter links and bare paths become
 * ARouter Postcards, which buildIntentFromPostcard resolves to an explicit Intent. For arouter
 * links, buildPostcardFromArouterLink reads the query, using getLongValue to decode typed values.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

import java.util.Set;

public class UrlRouter {
    // 根据链接构建Intent：http链接、action、palmpartner链接、arouter链接或路由路径
    public static Intent buildIntentFromUrl(Context context, String url) {
        // Null or empty links, and links matching no prefix, give a null Intent.
        Intent intent = null;
        if (!android.text.TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                intent = DisplayUtils.buildLinkIntent(url);
            } else if (url.startsWith("com.galviza.palmpartner.action")) {
                // The whole string is used as the Intent action.
                intent = new Intent(url);
            } else if (url.startsWith("palmpartner://")) {
                intent = DisplayUtils.buildOrderDetailIntent(url);
            } else if (url.startsWith("arouter://")) {
                Postcard activityPostcard = buildPostcardFromArouterLink(url);
                intent = buildIntentFromPostcard(context, activityPostcard);
            } else if (url.startsWith("/")) {
                try {
                    // A bare route path such as /main/home goes straight to ARouter; a build
                    // failure is logged and leaves the Intent null.
                    Postcard postcard = ARouter.getInstance().build(url);
                    intent = buildIntentFromPostcard(context, postcard);
                } catch (Exception e) {
                    Log.e("l", "buildIntentWithLinkUrl: ",e );
                }
            }
        }

        return intent;
    }

    private static Postcard buildPostcardFromArouterLink(String url) {
        Postcard activityPostcard = null;
        if (!android.text.TextUtils.isEmpty(url) && url.startsWith("arouter:/")) {
            // 保留路径开头的"/"
            url = url.substring("arouter:/".length());
            if (!android.text.TextUtils.isEmpty(url)) {
                if (!url.contains("?")) {
                    activityPostcard = ARouter.getInstance().build(url);
                } else {
                    // Only the text between the first and second ? is read as the query. A link
                    // ending in a bare ?, like /main/home?, yields a null Postcard because split
                    // drops the trailing empty part.
                    String[] strings = url.split("\\?");
                    if (strings != null && strings.length >= 2) {
                        String paramsStr = strings[1];
                        try {
                            activityPostcard = ARouter.getInstance().build(strings[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!android.text.TextUtils.isEmpty(paramsStr) && activityPostcard != null) {
                            Uri uri;
                            if (paramsStr.startsWith("?")) {
                                // The pairs are placed in a full https URI so Uri can split and
                                // decode them; a repeated name yields only its first value.
                                uri = Uri.parse("https://params/"+paramsStr);
                            }else {
                                uri = Uri.parse("https://params/?"+paramsStr);
                            }
                            Set<String> parameterNames = uri.getQueryParameterNames();
                            for (String name:parameterNames) {
                                String value = uri.getQueryParameter(name);
                                if (!android.text.TextUtils.isEmpty(value)) {
                                    // Typed values: 5L becomes a long 5, 7I an int 7, and exact
                                    // TRUE or FALSE a boolean. Anything else, including abcL, is
                                    // put as a String, and empty values are skipped.
                                    if (value.endsWith("L")||value.endsWith("I")) {
                                        Long l = getLongValue(value);
                                        if (l != null) {
                                            if (value.endsWith("I")) {
                                                activityPostcard.withInt(name,l.intValue());
                                            }else {
                                                activityPostcard.withLong(name,l);
                                            }
                                            // continue skips the String fallback once a typed
                                            // value has been stored.
                                            continue;
                                        }
                                    }else if(value.equals("TRUE")) {
                                        activityPostcard.withBoolean(name,true);
                                        continue;
                                    }else if(value.equals("FALSE")) {
                                        activityPostcard.withBoolean(name,false);
                                        continue;
                                    }

                                    activityPostcard.withString(name,value);
                                }
                            }
                        }
                    }
                }
            }
        }
        return activityPostcard;
    }

    /**
     * Drops the last character and parses the rest only if it is all digits, so -5L and 12.5L give
     * null and stay Strings. A digit run too long for a long throws, is logged and also gives
     * null.
     */
    private static Long getLongValue(String value) {
        Long auditLong = null;
        try {
            String digits = android.text.TextUtils.isEmpty(value) ? null : value.substring(0,value.length()-1);
            auditLong = android.text.TextUtils.isEmpty(digits) ? null : TextUtils.isDigitsOnly(
                    digits) ? Long.parseLong(digits) : null;
        } catch (Exception e) {
            Log.e("l", "getLongValue: ",e );
        }
        return auditLong;
    }

    /**
     * Returns null if context or postcard is null or any step throws. A Postcard from
     * ARouter.build carries only the path, so the destination is read only after completePostcard
     * has run on it.
     */
    public static Intent buildIntentFromPostcard(Context context, Postcard activityPostcard) {
        Intent intent = null;
        if (context != null && activityPostcard != null) {
            try {
                CommonUtils.completePostcard(activityPostcard);
                Class<?> destination = activityPostcard.getDestination();
                intent = new Intent(context,destination);
                // Copying the extras carries the typed values set by withLong, withInt and the
                // rest into the Intent.
                intent.putExtras(activityPostcard.getExtras());
            } catch (Exception e) {
                Log.e("l", "convertPostCardToIntent: ",e );
            }
        }
        return intent;
    }
}
