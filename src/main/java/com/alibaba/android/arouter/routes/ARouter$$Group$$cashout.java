/*
 * Registers five cash-out screens in group "cashout": the withdraw entry, two order-confirmation
 * pages split by a _tz suffix, a result detail and a bank-card unlink page. loadInto only fills
 * the router's atlas; the activities themselves do the work.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity_TZ;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultDetailActivity;
import com.galviza.palmpay.cash_in.ui.activity.UnLinkBankCardActivity;
import com.galviza.palmpay.cash_in.ui.activity.WithdrawActivity;

import java.util.Map;

public class ARouter$$Group$$cashout implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path string is the lookup key, so callers must spell it exactly as written here.
    atlas.put("/cashout/confirm_withdrw_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmAndPayWithdrawOrderActivity.class, "/cashout/confirm_withdrw_order", "cashout", null, -1, Integer.MIN_VALUE));
    atlas.put("/cashout/confirm_withdrw_order_tz", RouteMeta.build(RouteType.ACTIVITY, ConfirmAndPayWithdrawOrderActivity_TZ.class, "/cashout/confirm_withdrw_order_tz", "cashout", null, -1, Integer.MIN_VALUE));
    // /cashout/deposit resolves to WithdrawActivity. BalanceAccountAmount is a long (4), like
    // AmountNum on the cashin_out success page.
    atlas.put("/cashout/deposit", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/cashout/deposit", "cashout", new java.util.HashMap<String, Integer>() {{put("BalanceAccountAmount", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cashout/resultdetail", RouteMeta.build(RouteType.ACTIVITY, HandleResultDetailActivity.class, "/cashout/resultdetail", "cashout", new java.util.HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    // CARD_TYPE is declared as an int (3).
    atlas.put("/cashout/unlink_bankcard", RouteMeta.build(RouteType.ACTIVITY, UnLinkBankCardActivity.class, "/cashout/unlink_bankcard", "cashout", new java.util.HashMap<String, Integer>() {{put("CARD_TYPE", 3); }}, -1, Integer.MIN_VALUE));
  }
}
