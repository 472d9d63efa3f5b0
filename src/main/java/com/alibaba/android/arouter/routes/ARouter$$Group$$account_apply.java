/*
 * Registers the two account_apply screens, detail and result, by putting a RouteMeta for each into
 * the router's atlas. Neither screen declares typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.ui.activity.AccountApplyActivity;
import com.galviza.palmpay.ui.activity.AccountApplyResultActivity;

import java.util.Map;

public class ARouter$$Group$$account_apply implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "account_apply" equals the first path segment, which the router uses to find
    // this group by default.
    atlas.put("/account_apply/detail", RouteMeta.build(RouteType.ACTIVITY, AccountApplyActivity.class, "/account_apply/detail", "account_apply", null, -1, Integer.MIN_VALUE));
    atlas.put("/account_apply/result", RouteMeta.build(RouteType.ACTIVITY, AccountApplyResultActivity.class, "/account_apply/result", "account_apply", null, -1, Integer.MIN_VALUE));
  }
}
