/*
 * Registers the account screens with ARouter. loadInto puts one RouteMeta per path into the atlas
 * map that the router passes in. Each entry binds a path to its Activity class, the group
 * "account" and an optional map from extra name to type code. Nothing here runs by itself: the
 * router calls loadInto when a path of this group is first needed, and later navigation looks the
 * path up in that atlas. Every entry uses priority -1 and extra Integer.MIN_VALUE, the library's
 * defaults.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.account.ui.activity.ApiTestActivity;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceResultActivity;
import com.galviza.palmpay.account.ui.activity.AskApplyBalanceActivity;
import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.account.ui.activity.ChangeMobileActivity;
import com.galviza.palmpay.account.ui.activity.CountryListActivity;
import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.activity.PalmPayLevelActivity;
import com.galviza.palmpay.account.ui.activity.PalmPayLevelUpActivity;
import com.galviza.palmpay.account.ui.activity.PalmPayLevelUpGhanaActivity;
import com.galviza.palmpay.account.ui.activity.ResetPinActivity;
import com.galviza.palmpay.account.ui.activity.SecurityQuestionActivity;
import com.galviza.palmpay.account.ui.activity.SetNewPinActivity;
import com.galviza.palmpay.account.ui.activity.SetPatternPinActivity;
import com.galviza.palmpay.account.ui.activity.SetTouchIdActivity;
import com.galviza.palmpay.account.ui.activity.SetUserPhotoActivity;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.activity.VerificationPatternPinActivity;
import com.galviza.palmpay.account.ui.activity.VerifyPinActivity;

import account.ui.callback.PalmPayLevelGhActivity;

import java.util.Map;

/**
 * Holds no state. Each call puts the same 21 keys again, so a second call replaces the entries
 * with freshly built but equivalent ones.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means this screen declares no extra names or types to the router.
    atlas.put("/account/apply_for_balance", RouteMeta.build(RouteType.ACTIVITY, ApplyBalanceActivity.class, "/account/apply_for_balance", "account", null, -1, Integer.MIN_VALUE));
    // Type codes follow ARouter's TypeKind order: 0 boolean, 3 int, 4 long and 8 String. So
    // extra_result is declared as an int.
    atlas.put("/account/apply_for_balance_result", RouteMeta.build(RouteType.ACTIVITY, ApplyBalanceResultActivity.class, "/account/apply_for_balance_result", "account", new java.util.HashMap<String, Integer>() {{put("extra_result", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/ask_apply_for_balance", RouteMeta.build(RouteType.ACTIVITY, AskApplyBalanceActivity.class, "/account/ask_apply_for_balance", "account", null, -1, Integer.MIN_VALUE));
    // One route can mix types. Here extra_mode is an int (3) and extra_order_number is a String
    // (8).
    atlas.put("/account/authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/account/authentication", "account", new java.util.HashMap<String, Integer>() {{put("extra_mode", 3); put("extra_order_number", 8); }}, -1, Integer.MIN_VALUE));
    // The map key keeps the capital M while the stored path is all lower case. Lookups go by the
    // key, so callers must use "/account/changeMobile" exactly.
    atlas.put("/account/changeMobile", RouteMeta.build(RouteType.ACTIVITY, ChangeMobileActivity.class, "/account/changemobile", "account", new java.util.HashMap<String, Integer>() {{put("oldNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/countrylist", RouteMeta.build(RouteType.ACTIVITY,
            CountryListActivity.class,
            "/account/countrylist",
            "account",
            null,
            -1,
            Integer.MIN_VALUE));
    // This route declares no typed extras.
    atlas.put("/account/ghana_upgrade_account", RouteMeta.build(RouteType.ACTIVITY,
            PalmPayLevelUpGhanaActivity.class,
            "/account/ghana_upgrade_account",
            "account",
            null,
            -1,
            Integer.MIN_VALUE));
    // Every extra on the login route is a String (8).
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY,
            LogInActivity.class,
            "/account/login",
            "account",
            new java.util.HashMap<String, Integer>() {
              {
                put("_number", 8);
                put("extra_data", 8);
                // This is Android's standard Intent.EXTRA_TEXT key string, declared here as a
                // String like the other login extras.
                put("android.intent.extra.TEXT", 8);
                put("_input_number", 8);
                put("source", 8);
              }
            },
            -1,
            Integer.MIN_VALUE));
    // As with changeMobile, the key has a capital L and the stored path is lower case.
    atlas.put("/account/palmpayLevel", RouteMeta.build(RouteType.ACTIVITY, PalmPayLevelActivity.class, "/account/palmpaylevel", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/palmpayLevel_gh", RouteMeta.build(RouteType.ACTIVITY, PalmPayLevelGhActivity.class, "/account/palmpaylevel_gh", "account", null, -1, Integer.MIN_VALUE));

    // Declares no extras.
    atlas.put("/account/resetpin", RouteMeta.build(RouteType.ACTIVITY, ResetPinActivity.class, "/account/resetpin", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/security_question", RouteMeta.build(RouteType.ACTIVITY,
            SecurityQuestionActivity.class,
            "/account/security_question",
            "account",
            new java.util.HashMap<String, Integer>() {{
              // All three security-question flags are booleans (0).
              put("verifySecurity", 0);
              put("updateSecurity", 0);
              put("skip", 0);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/setUserPhoto", RouteMeta.build(RouteType.ACTIVITY,
            SetUserPhotoActivity.class,
            "/account/setuserphoto",
            "account",
            new java.util.HashMap<String, Integer>() {{
              put("takePhotoOnly", 0);
              put("photoBig", 0);
              put("crop_photo", 0);
              // photoType is the only String (8) among the six photo options. The other five are
              // booleans.
              put("photoType", 8);
              put("origin_photo", 0);
              put("private_photo", 0);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/set_pattern_pin", RouteMeta.build(RouteType.ACTIVITY,
            SetPatternPinActivity.class,
            "/account/set_pattern_pin",
            "account",
            new java.util.HashMap<String, Integer>() {{
              put("fromSignUp", 0);
              // IS_FORCE_SETTING_MODE is a boolean here and on /account/set_touch_id, so both
              // screens share the key with the same type.
              put("IS_FORCE_SETTING_MODE", 0);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/set_touch_id", RouteMeta.build(RouteType.ACTIVITY,
            SetTouchIdActivity.class,
            "/account/set_touch_id",
            "account",
            new java.util.HashMap<String, Integer>() {{
              put("IS_FORCE_SETTING_MODE", 0);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/setnewpin", RouteMeta.build(RouteType.ACTIVITY,
            SetNewPinActivity.class,
            "/account/setnewpin",
            "account",
            new java.util.HashMap<String, Integer>() {{
              put("old_pin", 8);
              // mode is the one int (3). old_pin and token are Strings.
              put("mode", 3);
              put("token", 8);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/signup", RouteMeta.build(RouteType.ACTIVITY,
            SignUpActivity.class,
            "/account/signup",
            "account",
            new java.util.HashMap<String, Integer>() {{
              put("extra_data", 8);
              put("openId", 8);
              put("_input_number", 8);
              put("mobileNo", 8);
              put("source", 8);
              // completeInfo is the only boolean. The other six keys are Strings, and extra_data,
              // _input_number and source carry the same String type as on the login route.
              put("completeInfo", 0);
              put("smsToken", 8);
            }},
            -1,
            Integer.MIN_VALUE));
    // Nothing in this table sets this test screen apart: it is registered like any other path.
    atlas.put("/account/test", RouteMeta.build(RouteType.ACTIVITY, ApiTestActivity.class, "/account/test", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/upgrade", RouteMeta.build(RouteType.ACTIVITY,
            PalmPayLevelUpActivity.class,
            "/account/upgrade",
            "account",
            new java.util.HashMap<String, Integer>() {{
              // Both upgrade extras are Strings (8).
              put("extra_data_2", 8);
              put("extra_data_1", 8);
            }},
            -1,
            Integer.MIN_VALUE));
    atlas.put("/account/verification_pattern_pin", RouteMeta.build(RouteType.ACTIVITY,
            VerificationPatternPinActivity.class,
            "/account/verification_pattern_pin",
            "account",
            null,
            -1,
            Integer.MIN_VALUE));
    // forChangePin is declared as a boolean (0).
    atlas.put("/account/verifypin", RouteMeta.build(RouteType.ACTIVITY,
            VerifyPinActivity.class,
            "/account/verifypin",
            "account",
            new java.util.HashMap<String, Integer>(){{put("forChangePin", 0);}},
            -1,
            Integer.MIN_VALUE));
  }
}
