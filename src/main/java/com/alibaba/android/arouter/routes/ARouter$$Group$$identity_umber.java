/*
 * Registers the "identity_umber" group, whose single path opens MerchantIdentityNumActivity and
 * declares no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpartner.merchant.ui.activity.MerchantIdentityNumActivity;

import java.util.Map;

public class ARouter$$Group$$identity_umber implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is spelled exactly like the path's first segment.
    atlas.put("/identity_umber/account", RouteMeta.build(RouteType.ACTIVITY, MerchantIdentityNumActivity.class, "/identity_umber/account", "identity_umber", null, -1, Integer.MIN_VALUE));
  }
}
