/*
 * Registers six airtime screens with ARouter. loadInto maps each path to its Activity and the
 * group "airtime", plus the names and type codes of its extras where it has any. Four routes
 * declare extras; handle_result_page and top_up_airtime_by_loan declare none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.palmpay.airtime.ui.AirtimeLoanBillDetailActivity;
import com.galviza.palmpay.airtime.ui.HandleResultActivity;
import com.galviza.palmpay.airtime.ui.TopupAirtimeActivity1;
import com.galviza.palmpay.airtime.ui.TopupAirtimeActivityByLoan;
import com.galviza.palmpay.airtime.ui.TopupResultActivity;

import java.util.Map;

public class ARouter$$Group$$airtime implements IRouteGroup {
  /**
   * Loads the specified routes into a group.
   *
   * @param atlas A collection of routes
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // orderNo is a String (8), the same type the key has on the cash_in_out bill detail route.
    atlas.put("/airtime/billdetail", RouteMeta.build(RouteType.ACTIVITY, AirtimeBillDetailActivity.class, "/airtime/billdetail", "airtime", new java.util.HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    // HandleResultActivity here is the airtime package's class. A class with the same simple name
    // in the cash-in package backs /cashin_out/result_success.
    atlas.put("/airtime/handle_result_page", RouteMeta.build(RouteType.ACTIVITY, HandleResultActivity.class, "/airtime/handle_result_page", "airtime", null, -1, Integer.MIN_VALUE));
    atlas.put("/airtime/loan_billdetail", RouteMeta.build(RouteType.ACTIVITY, AirtimeLoanBillDetailActivity.class, "/airtime/loan_billdetail", "airtime", new java.util.HashMap<String, Integer>() {{put("loan_id", 8); }}, -1, Integer.MIN_VALUE));
    // The five extras come in three types: pay_with_ussd is a boolean (0), orderState an int (3)
    // and the other three Strings (8). mobile_channel matches its String type on
    // /cashin/result_pay_with_ussd.
    atlas.put("/airtime/result_page", RouteMeta.build(RouteType.ACTIVITY, TopupResultActivity.class, "/airtime/result_page", "airtime", new java.util.HashMap<String, Integer>() {{put("pay_with_ussd", 0); put("pay_result_data", 8); put("mobile_channel", 8); put("key_order_desc", 8); put("orderState", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/airtime/top_up_airtime", RouteMeta.build(RouteType.ACTIVITY, TopupAirtimeActivity1.class, "/airtime/top_up_airtime", "airtime", new java.util.HashMap<String, Integer>() {{put("phone_number", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/airtime/top_up_airtime_by_loan", RouteMeta.build(RouteType.ACTIVITY, TopupAirtimeActivityByLoan.class, "/airtime/top_up_airtime_by_loan", "airtime", null, -1, Integer.MIN_VALUE));
  }
}
