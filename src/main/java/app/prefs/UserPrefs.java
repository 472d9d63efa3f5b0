/*
 * Keeps per-user values such as the session token, member and shop identifiers, feature flags and
 * the last known location in the preferences file named by TAG. One lazily created instance, bound
 * to the application context, owns a single Editor that every setter reuses. Each setter writes
 * one key and then applies or commits, and clearSession removes the session-bound keys in one
 * commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpay.core.bean.LocationRecord;

import app.base2.MainApplication;

public final class UserPrefs {

    private static final String TAG = "b";
    public final SharedPreferences prefs;
    /**
     * Shared by all setters and clearSession, so anything put but not yet saved is flushed by the
     * next apply or commit from any method.
     */
    public final SharedPreferences.Editor editor;
    public static UserPrefs instance;
    public Context context;

    public static final String KEY_LAST_KNOWN_LOCATION = "key_last_known_location";
    private static final String KEY_SHOP_ID = "KEY_SHOP_ID";
    private static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";

    public static synchronized UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs(MainApplication.getAppContext());
        }
        return instance;
    }

    public UserPrefs(Context context) {
        // The application context is kept so the instance can outlive whichever context created
        // it.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    //广告
    public void setAdvertisingId(String id) {
        editor.putString("advertising_id", id).apply();
    }

    public String getAdvertisingId() {
        return prefs.getString("advertising_id", "");
    }


    public void setShopName(String shopName) {
        editor.putString(KEY_SHOP_NAME, shopName).apply();
    }

    public void setLastPhoneNumber(String lastPhoneNumber) {
        editor.putString("last_phone_number", lastPhoneNumber).apply();
    }

    public void setToken(String token) {
        // commit writes synchronously, so the token is on disk when this returns; most other
        // setters use apply, which writes in the background.
        editor.putString("_token", token).commit();
    }


    public LocationRecord getLastLocationRecord() {
        // The location is stored as the string form of a LocationRecord and rebuilt through its
        // string constructor, so both must agree on the format. A missing or empty value gives
        // null.
        String recordStr = prefs.getString(KEY_LAST_KNOWN_LOCATION,null);
        if(!TextUtils.isEmpty(recordStr)){
            return new LocationRecord(recordStr);
        }

        return null;
    }

    public String getLastPhoneNumber() {
        return prefs.getString("last_phone_number", "");
    }

    public String getMemberId() {
        return prefs.getString("member_id", "");
    }

    public String getToken() {
        return prefs.getString("_token", "");
    }

    public boolean isAgentAgreed() {
        return prefs.getBoolean("key_agent_agree_agreement", false);
    }

    public boolean isSupporterCreated() {
        return prefs.getBoolean("key_confirm_supporter_application", false);
    }

    public boolean isAmountPointHidden() {
        return prefs.getBoolean("key_hide_amount_point", false);
    }

    public boolean isTouchIdEnabled() {
        return prefs.getBoolean("key_touch_id", false);
    }

    public void setSecurityQuestionCheckTime(long time) {
        editor.putLong("key_check_security_question", time).apply();
    }

    public void setTouchIdEnabled(boolean enable) {
        editor.putBoolean("key_touch_id", enable).apply();
    }

    public String getShopId() {
        return prefs.getString(KEY_SHOP_ID, "");
    }

    public String getInvitationCode() {
        return prefs.getString("key_invitation_code", "");
    }

    /**
     * Reads the same stored value as getLastLocationRecord, reduced to its coordinates, or null
     * when none is stored.
     */
    public LatLng getLastKnownLocation() {
        String strLastLatLng = prefs.getString(KEY_LAST_KNOWN_LOCATION, null) ;
        if (!TextUtils.isEmpty(strLastLatLng)) {
            LocationRecord record = new LocationRecord(strLastLatLng);
            return record.getLocation();
        }
        return null;
    }

    public void setLastKnownLocation(LatLng location) {
        LocationRecord record = new LocationRecord(location);
        editor.putString(KEY_LAST_KNOWN_LOCATION, record.toString()).apply();
    }


    public void setShopId(String shopId) {
        editor.putString(KEY_SHOP_ID, shopId).apply();
    }

    public void setAmountPointHidden(boolean enable) {
        editor.putBoolean("key_hide_amount_point", enable).commit();
    }

    /**
     * Session keys are removed in one commit. The advertising ID, last phone number, amount-point
     * setting and security-question check time are not in the list and survive a logout.
     */
    public void clearSession() {
        editor.remove("key_touch_id");
        editor.remove("key_touch_id_unlock");
        editor.remove("member_id");
        editor.remove("key_notification");
        editor.remove("_token");
        editor.remove("key_tudc_uid");
        editor.remove("key_tudc_deviceid");
        editor.remove("key_credit_bvn");
        editor.remove("key_invitation_code");
        editor.remove("key_credit_token");
        editor.remove("key_credit_token_expired");
        editor.remove(KEY_LAST_KNOWN_LOCATION);
        editor.remove("key_confirm_supporter_application");
        editor.remove("key_customer_agree_agreement");
        editor.remove("key_agent_agree_agreement");
        editor.remove("key_new_contact_request_num");
        editor.remove("key_new_contact_request_member");
        editor.remove(KEY_SHOP_ID);
        editor.remove(KEY_SHOP_NAME);

        editor.commit();
    }

}
