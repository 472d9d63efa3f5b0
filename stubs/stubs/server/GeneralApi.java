package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints for the wallet and the other general screens: the commission
 * (incentive) list, computed from the member's commission entries, and lucky money orders.
 */
final class GeneralApi {

    private GeneralApi() {
    }

    static void register(WalletServer s) {
        s.member("/promoter/homePage/queryIncentiveList", GeneralApi::incentives);
        s.member("/redPacket/getQrCodeForAgent", GeneralApi::luckyMoney);
        s.member("/promoter/agentShop/luckMoneyPageQuery", GeneralApi::luckyMoneyPage);
        s.member("/coupon/couponWriteOffOrder", GeneralApi::writeOffCoupon);
        s.member("/promoter/homePage/queryReferralOrderPage", GeneralApi::referralPage);
    }

    /** One page of the agent's lucky money orders made between beginTime and endTime. */
    static JsonObject luckyMoneyPage(Call c) {
        State.Member m = c.me();
        long begin = c.num("beginTime");
        long end = c.num("endTime");
        JsonArray picked = new JsonArray();
        for (State.Order o : m.orders) {
            if ("luckyMoney".equals(o.type) && o.createTime >= begin && o.createTime < end) {
                String phone = o.extra.get("phone").getAsString();
                State.Member customer = c.state.membersByPhone.get(phone);
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", o.orderNo);
                row.addProperty("phone", phone);
                row.addProperty("fullName", customer == null ? "" : customer.fullName());
                row.addProperty("completedTime", o.createTime);
                picked.add(row);
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(picked.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("curPage", page);
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", list);
        return d;
    }

    /**
     * A lucky money order for a customer's phone with its three photos; returns the QR code
     * content the customer scans.
     */
    static String luckyMoney(Call c) {
        State.Member m = c.me();
        String phone = c.need("phone");
        c.need("customerPhoto");
        c.need("recipitPhoto");
        c.need("imeiPhoto");
        State.Order o = c.state.addOrder(m, "luckyMoney", 0);
        o.extra.addProperty("phone", phone);
        o.extra.addProperty("customerPhoto", c.str("customerPhoto"));
        o.extra.addProperty("recipitPhoto", c.str("recipitPhoto"));
        o.extra.addProperty("imeiPhoto", c.str("imeiPhoto"));
        return "LM" + o.orderNo;
    }

    /**
     * One page of the commissions earned between fromTime and toTime, newest first. Each entry of
     * member.commissions is {time, amount in cents}.
     */
    static JsonObject incentives(Call c) {
        State.Member m = c.me();
        long from = c.num("fromTime");
        long to = c.num("toTime");
        JsonArray picked = new JsonArray();
        for (int i = m.commissions.size() - 1; i >= 0; i--) {
            long[] entry = m.commissions.get(i);
            if (entry[0] >= from && entry[0] < to) {
                JsonObject o = new JsonObject();
                o.addProperty("payId", "C" + m.memberId + "-" + i);
                o.addProperty("paymentType", c.str("incentiveType"));
                o.addProperty("commissionSource", "Commission");
                o.addProperty("transactionTime", entry[0]);
                o.addProperty("commissionCash", entry[1]);
                o.addProperty("orderStatus", 1);
                picked.add(o);
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(picked.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", list);
        return d;
    }

    /**
     * Writes off the coupon whose QR code was scanned: a customer's pending "coupon" order with
     * that qrCode becomes completed, and the agent gets a "couponWriteOff" order for it.
     */
    static Object writeOffCoupon(Call c) {
        State.Member agent = c.me();
        String qrCode = c.need("qrCode");
        for (State.Member customer : c.state.membersByPhone.values()) {
            for (State.Order o : customer.orders) {
                if ("coupon".equals(o.type) && o.extra.has("qrCode")
                        && qrCode.equals(o.extra.get("qrCode").getAsString())) {
                    if (o.status != 1) {
                        throw new Failure(WalletServer.FAIL, "Coupon already used");
                    }
                    o.status = 2;
                    State.Order w = c.state.addOrder(agent, "couponWriteOff", o.amount);
                    w.status = 2;
                    w.extra.addProperty("couponOrderNo", o.orderNo);
                    w.extra.addProperty("shopId", c.str("shopId"));
                    return null;
                }
            }
        }
        throw new Failure(WalletServer.FAIL, "Coupon not found");
    }

    /**
     * One page of the agent's referral rewards: its "referral" orders whose extra dataType ("1"
     * new numbers, "0" old numbers) matches the request, oldest first.
     */
    static JsonObject referralPage(Call c) {
        State.Member m = c.me();
        String dataType = c.str("dataType");
        JsonArray picked = new JsonArray();
        for (State.Order o : m.orders) {
            if ("referral".equals(o.type) && o.extra.has("dataType")
                    && o.extra.get("dataType").getAsString().equals(dataType)) {
                JsonObject row = new JsonObject();
                row.addProperty("subOrderNo", o.orderNo);
                row.addProperty("inviteeFullName", o.extra.get("inviteeFullName").getAsString());
                row.addProperty("payTime", o.createTime);
                row.addProperty("incentiveAmount", o.amount);
                picked.add(row);
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(picked.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("curPage", page);
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", list);
        return d;
    }
}
