/*
 * Registers the "device" route group, adding two paths to the caller's atlas: a detail screen that
 * declares five extras and a list screen that declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.device.ui.activity.DeviceDetailActivity;
import com.galviza.palmpay.device.ui.activity.DeviceListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All five extras share type code 8. A new extra needs both its key and its code in this map.
    atlas.put("/device/detail", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailActivity.class, "/device/detail", "device", new HashMap<String, Integer>() {{put("os", 8); put("name", 8); put("imei", 8); put("time", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/device/list", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/device/list", "device", null, -1, Integer.MIN_VALUE));
  }
}
