/*
 * Registers five cash-in/out screens under group "cash_in_out": an inter-bank instruction page, a
 * record detail, failure and pending result pages, and a settlement detail. Each entry declares,
 * by name and type code, the extras the router should know for that activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultFailActivity;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultPendingActivity;
import com.galviza.palmpay.cash_in.ui.activity.RecordDetailActivity;
import com.galviza.palmpay.cash_in.ui.activity.SettlementRecordDetailActivity;
import com.galviza.palmpay.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;

import java.util.Map;

public class ARouter$$Group$$cash_in_out implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lower case. Callers must match the key
    // exactly.
    atlas.put("/cash_in_out/InterBankCashInInstruction", RouteMeta.build(RouteType.ACTIVITY, InterBankCashInInstructionActivity.class, "/cash_in_out/interbankcashininstruction", "cash_in_out", new java.util.HashMap<String, Integer>() {{put("extra_data", 8); }}, -1, Integer.MIN_VALUE));
    // orderType is an int (3) on this route but a String (8) on result_fail and result_pending. A
    // caller must supply it in the type the target route declares.
    atlas.put("/cash_in_out/billdetail", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/cash_in_out/billdetail", "cash_in_out", new java.util.HashMap<String, Integer>() {{put("orderType", 3); put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cash_in_out/result_fail", RouteMeta.build(RouteType.ACTIVITY, HandleResultFailActivity.class, "/cash_in_out/result_fail", "cash_in_out", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    // payer_account_type and receiver_account_type are ints (3). Unlike result_fail, this route
    // declares no orderNo.
    atlas.put("/cash_in_out/result_pending", RouteMeta.build(RouteType.ACTIVITY, HandleResultPendingActivity.class, "/cash_in_out/result_pending", "cash_in_out", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("payer_account_type", 3); put("receiver_account_type", 3); }}, -1, Integer.MIN_VALUE));
    // The settlement page takes orderId, a String, rather than the orderNo used by the other
    // detail pages.
    atlas.put("/cash_in_out/settlement", RouteMeta.build(RouteType.ACTIVITY, SettlementRecordDetailActivity.class, "/cash_in_out/settlement", "cash_in_out", new java.util.HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
