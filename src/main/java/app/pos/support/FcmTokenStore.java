/*
 * Stores a push token in the SPUtils default preferences under "key_fcm_token" and reads it back
 * with an empty-string default. It also combines a token with the local user's member id through
 * StringBuilderUtils.concat. One shared instance comes from getInstance.
 */
package app.pos.support;

import android.text.TextUtils;

import com.galviza.palmpay.core.db.entity.User;
import com.blankj.utilcode.util.SPUtils;

import app.base2.MainApplication;
import app.util.StringBuilderUtils;

public class FcmTokenStore {

    public static class FcmTokenStoreHolder {
        public static final FcmTokenStore INSTANCE = new FcmTokenStore();
    }

    public static final FcmTokenStore getInstance() {
        return FcmTokenStoreHolder.INSTANCE;
    }

    public void saveFcmToken(String newToken) {
        SPUtils.getInstance().put("key_fcm_token", newToken);
    }

    public String getFcmToken() {
        return SPUtils.getInstance().getString("key_fcm_token", "");
    }

    /**
     * Null or empty tokens return "" before the repository is queried; with no local user the
     * member id part is an empty string.
     */
    public static String encryptForMember(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        User user = MainApplication.getInstance().getRepository().getLocalUser();
        String memberId = "";
        if (user != null) {
            memberId = user.getMemberId();
        }
        return StringBuilderUtils.concat(memberId, token);
    }
}
