/*
 * Registers the "core" route group: loadInto writes one RouteMeta per navigation path into the
 * caller's atlas map, and each entry ties that path to the activity class it opens. Each entry is
 * keyed by the same string it passes as its path. The group argument "core" equals the first
 * segment of every path. Routes with extras carry a map from extra key to an integer type code,
 * and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.core.ui.activity.AddBankAccountByFundActivity;
import com.galviza.palmpay.core.ui.activity.AddNewCardActivity;
import com.galviza.palmpay.core.ui.activity.CommonResultActivity;
import com.galviza.palmpay.core.ui.activity.HandleResultPayWithUSSDActivity;
import com.galviza.palmpay.core.ui.activity.InputAmountForPosActivity;
import com.galviza.palmpay.core.ui.activity.InputCvvActivity;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.core.ui.activity.PaymentAuthenticationActivity;
import com.galviza.palmpay.core.ui.activity.UseMobileWalletActivity;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.galviza.palmpay.core.ui.activity.UseNewCardActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$core implements IRouteGroup {
  /**
   * The atlas belongs to the caller. put replaces any entry already stored under the same path and
   * leaves other keys alone, so calling this twice just rebuilds the same entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no typed extras. Every route in this file
    // passes -1 and Integer.MIN_VALUE unchanged as the last two arguments.
    atlas.put("/core/add_new_card", RouteMeta.build(RouteType.ACTIVITY, AddNewCardActivity.class, "/core/add_new_card", "core", null, -1, Integer.MIN_VALUE));
    // Each double-brace HashMap is an anonymous subclass filled by its instance initializer, so a
    // fresh map is built on every call. This route declares eight extras.
    atlas.put("/core/common_result", RouteMeta.build(RouteType.ACTIVITY, CommonResultActivity.class, "/core/common_result", "core", new HashMap<String, Integer>() {{put("extra_title", 8); put("extra_result", 3); put("extra_Btn1Text_action", 3); put("extra_Btn2Text", 8); put("extra_title_icon", 3); put("extra_Btn1Text", 8); put("extra_message", 8); put("extra_Btn2Text_action", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/input_amount_pos", RouteMeta.build(RouteType.ACTIVITY, InputAmountForPosActivity.class, "/core/input_amount_pos", "core", null, -1, Integer.MIN_VALUE));
    // Keys are stored exactly as written, mixed case included (AmountNum, PAY_TYPE), and HashMap
    // lookups are case-sensitive.
    atlas.put("/core/input_cvv", RouteMeta.build(RouteType.ACTIVITY, InputCvvActivity.class, "/core/input_cvv", "core", new HashMap<String, Integer>() {{put("AmountNum", 4); put("orderType", 8); put("orderNo", 8); put("PAY_TYPE", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/pay_verification_page", RouteMeta.build(RouteType.ACTIVITY, PayVerificationActivity.class, "/core/pay_verification_page", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/payment_authentication", RouteMeta.build(RouteType.ACTIVITY, PaymentAuthenticationActivity.class, "/core/payment_authentication", "core", new HashMap<String, Integer>() {{put("extra_amount", 4); put("extra_order", 8); put("extra_show_payment", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/result_pay_with_ussd", RouteMeta.build(RouteType.ACTIVITY, HandleResultPayWithUSSDActivity.class, "/core/result_pay_with_ussd", "core", new HashMap<String, Integer>() {{put("mobile_channel", 8); put("business_data", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/use_mobile_wallet", RouteMeta.build(RouteType.ACTIVITY, UseMobileWalletActivity.class, "/core/use_mobile_wallet", "core", new HashMap<String, Integer>() {{put("business_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/use_new_bank_account", RouteMeta.build(RouteType.ACTIVITY, UseNewBankAccountActivity.class, "/core/use_new_bank_account", "core", null, -1, Integer.MIN_VALUE));
    // The path and target class are named differently here, so a route is found by this string,
    // not by the class name.
    atlas.put("/core/use_new_bank_account_by_fund", RouteMeta.build(RouteType.ACTIVITY, AddBankAccountByFundActivity.class, "/core/use_new_bank_account_by_fund", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/use_new_card", RouteMeta.build(RouteType.ACTIVITY, UseNewCardActivity.class, "/core/use_new_card", "core", new HashMap<String, Integer>() {{put("progress_bar", 0); put("titleLine2", 8); put("titleLine1", 8); }}, -1, Integer.MIN_VALUE));
  }
}
