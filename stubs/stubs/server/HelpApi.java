package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints for the statements and the help screens: the balance account
 * flow (wallet statement), the points statement and the rewards history, and the coupon scan with
 * its two histories.
 *
 * A member's balance flows are its completed orders that carry a transType in extra (extra.inOut 1
 * money in, else out); its point flows are its "points" orders (extra.dcType "C" earned, "D"
 * redeemed, extra.businessChannel where; what earned them: extra.serviceType, the bill type or
 * "Invitor"/"Invitee", and extra.otherPartyName). A customer's coupon is a "coupon" order with extra
 * qrCode (the scanned text), couponName and couponId; an agent's cash coupon payouts are
 * "cashCoupon" orders with the customer in extra.owerName and extra.owerPhone.
 */
final class HelpApi {

    static final String POINTS = "points";
    static final String CASH_COUPON = "cashCoupon";

    private HelpApi() {
    }

    static void register(WalletServer s) {
        s.member("/account/balanceAccFlowPage", HelpApi::accountFlow);
        s.member("/account/balanceAccPromoter", HelpApi::accountFlow);
        s.member("/account/queryOrderNoByPayId", HelpApi::orderNoByPayId);
        s.member("/loyalty/statementView", HelpApi::pointFlow);
        s.member("/loyalty/transferView", HelpApi::pointDetail);
        s.member("/member/recordList", HelpApi::rewards);
        s.member("/coupon/analysisQrCode", HelpApi::analyseCoupon);
        s.member("/coupon/partner/writeOffCouponOrderList", HelpApi::writeOffList);
        s.member("/coupon/partner/cashCouponOrderList", HelpApi::cashCouponList);
    }

    /**
     * One page of the balance flows made between beginTime and endTime, newest first, each with
     * the balance after it; totalFlag 1 adds the money-in and money-out sums of the whole range.
     */
    static JsonObject accountFlow(Call c) {
        State.Member m = c.me();
        long begin = c.num("beginTime");
        long end = c.num("endTime");
        long balance = m.balance;
        long in = 0;
        long out = 0;
        JsonArray picked = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            State.Order o = m.orders.get(i);
            if (o.status != 2 || !o.extra.has("transType")) {
                continue;
            }
            long amount = o.extra.has("inOut") && o.extra.get("inOut").getAsInt() == 1 ? o.amount : -o.amount;
            if (o.createTime >= begin && o.createTime < end) {
                String transType = o.extra.get("transType").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("accountId", m.accountId);
                row.addProperty("orderNo", o.orderNo);
                row.addProperty("payId", transType + o.orderNo);
                row.addProperty("transType", transType);
                row.addProperty("amount", amount);
                row.addProperty("balanceAmount", balance);
                row.addProperty("businessDesc", amount >= 0 ? "Money in" : "Money out");
                row.addProperty("createTime", o.createTime);
                picked.add(row);
                if (amount >= 0) {
                    in += amount;
                } else {
                    out += amount;
                }
            }
            balance -= amount;
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.add("list", GeneralApi.page(c, picked));
        if (c.num("totalFlag") == 1) {
            JsonObject ext = new JsonObject();
            ext.addProperty("inComeAmount", in);
            ext.addProperty("payOutAmount", out);
            d.add("extData", ext);
        }
        return d;
    }

    /** The order a balance flow's payId (its transType and orderNo) names; CFRONT_400007 when none. */
    static JsonObject orderNoByPayId(Call c) {
        String payId = c.need("payId");
        for (State.Order o : c.me().orders) {
            if (o.extra.has("transType") && payId.equals(o.extra.get("transType").getAsString() + o.orderNo)) {
                JsonObject d = new JsonObject();
                d.addProperty("orderNo", o.orderNo);
                return d;
            }
        }
        throw new Failure("CFRONT_400007", "No detail");
    }

    /** The member's point flows, newest first, each with the points balance after it. */
    static JsonArray points(State.Member m) {
        long balance = m.points;
        JsonArray all = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            State.Order o = m.orders.get(i);
            if (!POINTS.equals(o.type)) {
                continue;
            }
            String dcType = o.extra.get("dcType").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("loyaltyOrderId", o.orderNo);
            row.addProperty("payId", o.orderNo);
            row.addProperty("dcType", dcType);
            row.addProperty("drCrAmount", o.amount);
            row.addProperty("accountAmount", balance);
            row.addProperty("businessChannel", o.extra.get("businessChannel").getAsString());
            row.addProperty("createTime", o.createTime);
            row.addProperty("serviceType", o.extra.has("serviceType") ? o.extra.get("serviceType").getAsString() : "");
            row.addProperty("otherPartyName", o.extra.has("otherPartyName") ? o.extra.get("otherPartyName").getAsString() : "");
            all.add(row);
            balance -= "C".equals(dcType) ? o.amount : -o.amount;
        }
        return all;
    }

    /**
     * loyalty/statementView: the one flow a loyaltyOrderId names, or one page of the flows made
     * between startDate and endDate with the points earned (C) and redeemed (D) in that range.
     */
    static JsonObject pointFlow(Call c) {
        String id = c.str("loyaltyOrderId");
        long start = c.num("startDate");
        long end = c.num("endDate");
        JsonArray picked = new JsonArray();
        long earned = 0;
        long redeemed = 0;
        for (com.google.gson.JsonElement e : points(c.me())) {
            JsonObject row = e.getAsJsonObject();
            long time = row.get("createTime").getAsLong();
            if (id != null && !id.isEmpty() ? id.equals(row.get("loyaltyOrderId").getAsString())
                    : time >= start && time < end) {
                picked.add(row);
                if ("C".equals(row.get("dcType").getAsString())) {
                    earned += row.get("drCrAmount").getAsLong();
                } else {
                    redeemed += row.get("drCrAmount").getAsLong();
                }
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.addProperty("curPage", Math.max(1, (int) c.num("pageNum")));
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", GeneralApi.page(c, picked));
        JsonObject ext = new JsonObject();
        ext.addProperty("C", earned);
        ext.addProperty("D", redeemed);
        d.add("extData", ext);
        return d;
    }

    /**
     * loyalty/transferView: the point flow a payId names: its points (negative when redeemed),
     * where (businessChannel), what earned it (serviceType), earned or redeemed, and when.
     */
    static JsonObject pointDetail(Call c) {
        String payId = c.need("payId");
        for (com.google.gson.JsonElement e : points(c.me())) {
            JsonObject flow = e.getAsJsonObject();
            if (payId.equals(flow.get("payId").getAsString())) {
                boolean earned = "C".equals(flow.get("dcType").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("payId", payId);
                d.addProperty("amount", earned ? flow.get("drCrAmount").getAsLong() : -flow.get("drCrAmount").getAsLong());
                d.addProperty("message", flow.get("businessChannel").getAsString());
                d.addProperty("remark", flow.get("serviceType").getAsString());
                d.addProperty("businessType", earned ? "Earned" : "Redeemed");
                d.addProperty("createTime", flow.get("createTime").getAsLong());
                return d;
            }
        }
        throw new Failure("CFRONT_400007", "No detail");
    }

    /** member/recordList: one page of the points the member earned, newest first. */
    static JsonObject rewards(Call c) {
        JsonArray picked = new JsonArray();
        for (com.google.gson.JsonElement e : points(c.me())) {
            JsonObject flow = e.getAsJsonObject();
            if ("C".equals(flow.get("dcType").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("transType", flow.get("serviceType").getAsString());
                row.addProperty("majorServiceName", flow.get("businessChannel").getAsString());
                row.addProperty("otherPartyName", flow.get("otherPartyName").getAsString());
                row.addProperty("pointsAmount", flow.get("drCrAmount").getAsLong());
                row.addProperty("createTime", flow.get("createTime").getAsLong());
                picked.add(row);
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        JsonObject d = new JsonObject();
        d.addProperty("curPage", Math.max(1, (int) c.num("pageNum")));
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", GeneralApi.page(c, picked));
        return d;
    }

    /** The customer's coupon order whose QR code is qrCode, with its owner in owner[0]. */
    static State.Order coupon(Call c, String qrCode, State.Member[] owner) {
        for (State.Member customer : c.state.membersByPhone.values()) {
            for (State.Order o : customer.orders) {
                if ("coupon".equals(o.type) && o.extra.has("qrCode")
                        && qrCode.equals(o.extra.get("qrCode").getAsString())) {
                    owner[0] = customer;
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * coupon/analysisQrCode: the coupon a scanned code names, while it is unused. sourceType is
     * the coupon's own (extra.sourceType), "1" when it has none.
     */
    static JsonObject analyseCoupon(Call c) {
        c.me();
        State.Member[] owner = new State.Member[1];
        State.Order o = coupon(c, c.need("receiptUrl"), owner);
        if (o == null) {
            throw new Failure(WalletServer.FAIL, "Coupon not found");
        }
        if (o.status != 1) {
            throw new Failure(WalletServer.FAIL, "Coupon already used");
        }
        JsonObject d = new JsonObject();
        if (o.extra.has("couponId")) {
            d.addProperty("couponId", o.extra.get("couponId").getAsLong());
        }
        d.addProperty("couponCode", o.orderNo);
        d.addProperty("couponName", o.extra.has("couponName") ? o.extra.get("couponName").getAsString() : "Coupon");
        d.addProperty("memberId", owner[0].memberId);
        d.addProperty("owerName", owner[0].fullName());
        d.addProperty("owerPhone", owner[0].phone);
        d.addProperty("sourceType", o.extra.has("sourceType") ? o.extra.get("sourceType").getAsString() : "1");
        return d;
    }

    /** A history row's status: 1 completed, 3 pending, 2 failed. */
    static int couponStatus(State.Order o) {
        return o.status == 2 ? 1 : o.status == 1 ? 3 : 2;
    }

    static String shopName(State.Member m, String shopId) {
        for (JsonObject shop : m.shops) {
            if (shop.get("shopId").getAsString().equals(shopId)) {
                return shop.get("shopName").getAsString();
            }
        }
        return "";
    }

    /** One page of the coupons the agent wrote off ("couponWriteOff" orders), newest first. */
    static JsonObject writeOffList(Call c) {
        State.Member agent = c.me();
        JsonArray picked = new JsonArray();
        for (int i = agent.orders.size() - 1; i >= 0; i--) {
            State.Order w = agent.orders.get(i);
            if (!"couponWriteOff".equals(w.type)) {
                continue;
            }
            String couponNo = w.extra.get("couponOrderNo").getAsString();
            JsonObject row = new JsonObject();
            for (State.Member customer : c.state.membersByPhone.values()) {
                for (State.Order o : customer.orders) {
                    if (o.orderNo.equals(couponNo)) {
                        row.addProperty("owerName", customer.fullName());
                        row.addProperty("owerPhone", customer.phone);
                        row.addProperty("couponName", o.extra.has("couponName") ? o.extra.get("couponName").getAsString() : "Coupon");
                    }
                }
            }
            row.addProperty("orderNo", w.orderNo);
            row.addProperty("staffName", agent.fullName());
            row.addProperty("shopName", shopName(agent, w.shopId));
            row.addProperty("orderStatus", couponStatus(w));
            row.addProperty("createTime", w.createTime);
            picked.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.add("list", GeneralApi.page(c, picked));
        return d;
    }

    /**
     * One page of the agent's cash coupon payouts made between startTime and endTime, newest
     * first; the top-level extData is the sum paid out in the range.
     */
    static JsonObject cashCouponList(Call c) {
        State.Member agent = c.me();
        long start = c.num("startTime");
        long end = c.num("endTime");
        long sum = 0;
        JsonArray picked = new JsonArray();
        for (int i = agent.orders.size() - 1; i >= 0; i--) {
            State.Order o = agent.orders.get(i);
            if (!CASH_COUPON.equals(o.type) || o.createTime < start || o.createTime > end) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", o.orderNo);
            row.addProperty("transType", o.extra.has("transType") ? o.extra.get("transType").getAsString() : "");
            row.addProperty("amount", o.amount);
            row.addProperty("owerName", o.extra.get("owerName").getAsString());
            row.addProperty("owerPhone", o.extra.get("owerPhone").getAsString());
            row.addProperty("staffName", agent.fullName());
            row.addProperty("shopName", shopName(agent, o.shopId));
            row.addProperty("orderStatus", couponStatus(o));
            row.addProperty("createTime", o.createTime);
            picked.add(row);
            sum += o.amount;
        }
        c.top.addProperty("extData", sum);
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.add("list", GeneralApi.page(c, picked));
        return d;
    }
}
