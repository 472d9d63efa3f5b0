/*
 * Registers four cash-in screens in group "cashin": the recharge entry, two order-confirmation
 * pages with separate _GH and _TZ activities chosen by path, and a USSD payment result page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_GH;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_TZ;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultPayWithUSSDActivity;
import com.galviza.palmpay.cash_in.ui.activity.RechargeActivity;

import java.util.Map;

public class ARouter$$Group$$cashin implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The plain confirm_recharge_order path resolves to the _GH activity, and the _tz path
    // resolves to the _TZ one.
    atlas.put("/cashin/confirm_recharge_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmAndPayRechargeOrderActivity_GH.class, "/cashin/confirm_recharge_order", "cashin", null, -1, Integer.MIN_VALUE));
    atlas.put("/cashin/confirm_recharge_order_tz", RouteMeta.build(RouteType.ACTIVITY, ConfirmAndPayRechargeOrderActivity_TZ.class, "/cashin/confirm_recharge_order_tz", "cashin", null, -1, Integer.MIN_VALUE));
    atlas.put("/cashin/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/cashin/recharge", "cashin", null, -1, Integer.MIN_VALUE));
    // mobile_channel is the only declared extra, a String (8).
    atlas.put("/cashin/result_pay_with_ussd", RouteMeta.build(RouteType.ACTIVITY, HandleResultPayWithUSSDActivity.class, "/cashin/result_pay_with_ussd", "cashin", new java.util.HashMap<String, Integer>() {{put("mobile_channel", 8); }}, -1, Integer.MIN_VALUE));
  }
}
