/*
 * Registers one success result page in group "cashin_out", backed by the cash-in package's
 * HandleResultActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultActivity;

import java.util.Map;

public class ARouter$$Group$$cashin_out implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AmountNum is declared as a long (4). orderType, orderNo, ReferenceNumber and PayMethod are
    // Strings (8).
    atlas.put("/cashin_out/result_success", RouteMeta.build(RouteType.ACTIVITY, HandleResultActivity.class, "/cashin_out/result_success", "cashin_out", new java.util.HashMap<String, Integer>() {{put("AmountNum", 4); put("orderType", 8); put("orderNo", 8); put("ReferenceNumber", 8); put("PayMethod", 8); }}, -1, Integer.MIN_VALUE));
  }
}
