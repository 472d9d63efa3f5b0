package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.ui.activity.FAQActivity;

import java.util.Map;

/**
 * Route table for the "app" group with one route. The FAQ page declares no typed extras.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/faq_page", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/app/faq_page", "app", null, -1, Integer.MIN_VALUE));
  }
}
