/*
 * Registers the single airtime_loan result screen in its own group. It therefore loads apart from
 * the airtime group, even though LoanHandleResultActivity sits in the airtime package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.airtime.ui.LoanHandleResultActivity;

import java.util.Map;

public class ARouter$$Group$$airtime_loan implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares no extras.
    atlas.put("/airtime_loan/handle_result_page", RouteMeta.build(RouteType.ACTIVITY, LoanHandleResultActivity.class, "/airtime_loan/handle_result_page", "airtime_loan", null, -1, Integer.MIN_VALUE));
  }
}
