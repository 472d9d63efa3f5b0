package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server stand-in's POS terminals and routers. An application (/wifi/applyRouter, deviceType
 * "pos" or "wifi") is an order of type "posApply" or "wifiApply" whose number is its router id and
 * whose extra is the application as the app reads it back (entryPosCheckByMember, listRouter):
 * processStatus 1 submitted .. 4 approved, 5 rejected; routerStatus 0 checking, 1 passed, 2
 * rejected. Its deposit (/wifi/createOrderPos, /wifi/createOrder) is an unpaid order of the member
 * numbered by that router id, which the app then pays through PayApi.payByOrderNo; paying a POS
 * deposit passes the application (routerStatus 1, processStatus 4: the home's "Apply pos" then
 * opens the device list), and it waits for its terminal (posReadyInstallList) until
 * installPosDevice names its serial. The POS device list holds the terminals so bound.
 *
 * A card collection on the member's own terminal (posAble, createOrderForPos) is an order of type
 * "posCollect" (history type f2, money in) that the terminal's trade result settles
 * (payResultForPos, batchPayResultForPos): an approved result (the cashier's JSON with code 0)
 * completes it, credits the amount and keeps its retrieval reference (rrn: the refer_no of the
 * result's data, else 12 digits the stand-in assigns as the acquirer would); any other fails it.
 * Its refund (posRefund) is an order of type "posRefund" (history type 50 of the collection, f2)
 * that holds the amount from the balance and that the cashier's refund result settles the same
 * way: approved, the collection is refunded (refundStatus 2); not, the amount comes back.
 *
 * A promoter's code is "promoter://assignee/<phone>" (analyzeAssigneeQRcode): the promoter is the
 * member of that phone, whom fillIn/assignee names as the assignee of the POS application.
 */
public final class PosApi {

    static final String POS_DEPOSIT = "posDeposit";
    static final String WIFI_DEPOSIT = "wifiDeposit";
    static final String POS_APPLY = "posApply";
    static final String WIFI_APPLY = "wifiApply";
    static final String POS_COLLECT = "posCollect";
    static final String POS_REFUND = "posRefund";
    /** The deposit of a POS terminal and of a router, in minor units. */
    static final long POS_DEPOSIT_AMOUNT = 2000000;
    static final long WIFI_DEPOSIT_AMOUNT = 1000000;
    /** The subscriber matrices a router application picks from (getBasicData). */
    static final String[][] MATRICES = {{"1", "Below 500 subscribers"}, {"2", "500 to 2000 subscribers"}, {"3", "Above 2000 subscribers"}};

    private PosApi() {
    }

    public static void register(WalletServer s) {
        s.member("/wifi/createOrderPos", c -> depositOrder(c, POS_DEPOSIT));
        s.member("/wifi/createOrder", c -> depositOrder(c, WIFI_DEPOSIT));
        s.member("/cashAgent/queryAgentApproveInfo", PosApi::approveInfo);
        s.member("/cashAgent/queryAgentApproveInfoNew", PosApi::approveInfo);
        s.member("/promoter/analyzeAssigneeQRcode", PosApi::promoter);
        s.member("/wifi/fillIn/assignee", PosApi::fillInAssignee);
        s.member("/offline/merchant/posRefund", PosApi::refund);
        s.member("/wifi/posDepositConfig", c -> {
            c.me();
            return POS_DEPOSIT_AMOUNT;
        });
        s.member("/wifi/applyRouter", PosApi::apply);
        s.member("/wifi/posReadyInstallList", PosApi::readyToInstall);
        s.member("/wifi/installPosDevice", PosApi::install);
        s.member("/wifi/posDeviceList", c -> {
            JsonArray bound = new JsonArray();
            for (JsonElement e : devices(c, POS_APPLY)) {
                if (e.getAsJsonObject().has("posSn")) {
                    bound.add(e);
                }
            }
            return bound;
        });
        s.member("/wifi/listRouter", c -> applications(c, WIFI_APPLY));
        s.member("/wifi/wifiDeviceList", c -> devices(c, WIFI_APPLY));
        s.member("/wifi/statistics", PosApi::statistics);
        s.member("/offline/merchant/posAble", c -> shop(c.me(), c.str("shopId")) != null);
        s.member("/offline/merchant/createOrderForPos", PosApi::collectOrder);
        s.member("/offline/merchant/posOrderDetail", c -> collectDetail(c.me(), c.need("orderNo")));
        s.member("/offline/merchant/payResultForPos", c -> settle(c.state, c.me(), c.need("orderNo"), c.str("posTradeResult")));
        s.member("/offline/merchant/batchPayResultForPos", c -> {
            State.Member me = c.me();
            JsonElement list = c.body.get("posOrderResultList");
            for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                settle(c.state, me, r.get("orderNo").getAsString(), r.has("posTradeResult") ? r.get("posTradeResult").getAsString() : null);
            }
            return null;
        });
        s.member("/wifi/getBasicData", c -> {
            JsonArray list = new JsonArray();
            for (String[] m : MATRICES) {
                JsonObject o = new JsonObject();
                o.addProperty("subscriberMatrixId", m[0]);
                o.addProperty("subscriberMatrixName", m[1]);
                list.add(o);
            }
            return list;
        });
    }

    /** A paid POS deposit passes its application (the POS application of the same number) and reads as its payment. */
    static void approve(State.Member me, State.Order deposit) {
        for (State.Order o : me.orders) {
            if (POS_APPLY.equals(o.type) && o.orderNo.equals(deposit.orderNo) && o.extra.get("processStatus").getAsInt() < 4) {
                o.extra.addProperty("routerStatus", 1);
                o.extra.addProperty("processStatus", 4);
                o.extra.addProperty("processStatusStr", "Approved");
                o.extra.addProperty("paymentStatus", 1);
                o.extra.addProperty("paymentOrderNo", deposit.orderNo);
            }
        }
    }

    static Object approveInfo(Call c) {
        State.Member me = c.me();
        JsonObject d = new JsonObject();
        d.addProperty("memberId", me.memberId);
        d.addProperty("agentLevel", me.agentLevel);
        d.addProperty("approveStatus", me.approveStatus);
        return d;
    }

    /** The promoter whose code was scanned: the member of the code's phone, not the caller. */
    static Object promoter(Call c) {
        String code = c.need("qrKey");
        String prefix = "promoter://assignee/";
        State.Member promoter = code.startsWith(prefix)
                ? TransferApi.memberByPhone(c.state, code.substring(prefix.length()).split("\\?")[0]) : null;
        if (promoter == null || promoter == c.me()) {
            throw new Failure(WalletServer.FAIL, "QR code not recognized");
        }
        JsonObject d = new JsonObject();
        d.addProperty("assigneeId", promoter.memberId);
        d.addProperty("phone", promoter.phone);
        return d;
    }

    /** Names the promoter (assigneeId) as the assignee of the member's POS application routerId. */
    static Object fillInAssignee(Call c) {
        State.Member me = c.me();
        String assigneeId = c.need("assigneeId");
        if (c.state.byMemberId(assigneeId) == null) {
            throw new Failure(WalletServer.FAIL, "Promoter not found");
        }
        for (State.Order o : me.orders) {
            if (POS_APPLY.equals(o.type) && o.orderNo.equals(c.need("routerId"))) {
                o.extra.addProperty("assigneeId", assigneeId);
                return null;
            }
        }
        throw new Failure(WalletServer.FAIL, "Application not found");
    }

    /** A POS application needs the owner and transaction photos, or the statement alone; a router one the member's shop and a matrix. */
    static Object apply(Call c) {
        State.Member me = c.me();
        boolean pos = "pos".equals(c.str("deviceType"));
        JsonObject a = new JsonObject();
        if (pos) {
            boolean photos = has(c, "posOwnerPhoto") && has(c, "posTransactionPhoto");
            if (!photos && !has(c, "posStatementPhoto")) {
                throw new Failure(WalletServer.FAIL, "Please upload the POS photos or a bank statement");
            }
            for (String key : new String[]{"posOwnerPhoto", "posTransactionPhoto", "posStatementPhoto", "assigneeId"}) {
                a.addProperty(key, c.str(key));
            }
            JsonElement others = c.body.get("posOtherPhoto");
            a.add("posOtherPhoto", others == null ? new JsonArray() : others);
        } else {
            JsonObject shop = null;
            for (JsonObject o : me.shops) {
                if (c.need("shopId").equals(o.get("shopId").getAsString())) {
                    shop = o;
                }
            }
            if (shop == null) {
                throw new Failure(WalletServer.FAIL, "Shop not found");
            }
            a.addProperty("shopId", c.str("shopId"));
            a.addProperty("shopName", shop.has("shopName") ? shop.get("shopName").getAsString() : null);
            a.addProperty("subscriberMatrix", c.need("subscriberMatrix"));
            a.addProperty("assigneeId", c.str("assigneeId"));
            a.addProperty("assigneePhone", c.str("assigneePhone"));
            a.addProperty("businessDevCode", c.str("businessDevCode"));
        }
        long amount = pos ? POS_DEPOSIT_AMOUNT : WIFI_DEPOSIT_AMOUNT;
        State.Order order = c.state.addOrder(me, pos ? POS_APPLY : WIFI_APPLY, amount);
        for (String key : a.keySet()) {
            order.extra.add(key, a.get(key));
        }
        order.extra.addProperty("memberId", me.memberId);
        order.extra.addProperty("phone", me.phone);
        order.extra.addProperty("routerId", order.orderNo);
        order.extra.addProperty("orderAmount", amount);
        order.extra.addProperty("processStatus", 1);
        order.extra.addProperty("processStatusStr", "Submitted");
        order.extra.addProperty("routerStatus", 0);
        order.extra.addProperty("paymentStatus", 0);
        order.extra.addProperty("createTime", order.createTime);
        return null;
    }

    static boolean has(Call c, String key) {
        String v = c.str(key);
        return v != null && !v.isEmpty();
    }

    /** The member's applications of this type, each with its deposit's payment read from the deposit order. */
    static JsonArray applications(Call c, String type) {
        State.Member me = c.me();
        JsonArray list = new JsonArray();
        for (State.Order o : me.orders) {
            if (type.equals(o.type)) {
                State.Order deposit = deposit(me, o);
                if (deposit != null && deposit.status == 2) {
                    o.extra.addProperty("paymentStatus", 1);
                    o.extra.addProperty("paymentOrderNo", deposit.orderNo);
                }
                list.add(o.extra);
            }
        }
        return list;
    }

    static State.Order deposit(State.Member me, State.Order application) {
        String type = POS_APPLY.equals(application.type) ? POS_DEPOSIT : WIFI_DEPOSIT;
        for (State.Order o : me.orders) {
            if (type.equals(o.type) && application.orderNo.equals(o.orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** Paid POS deposits whose terminal is not installed yet. */
    static JsonArray readyToInstall(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : applications(c, POS_APPLY)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("paymentStatus").getAsInt() == 1 && !a.has("posSn")) {
                list.add(a);
            }
        }
        return list;
    }

    static Object install(Call c) {
        State.Member me = c.me();
        String sn = c.need("posSn");
        String routerId = c.need("routerId");
        for (JsonElement e : readyToInstall(c)) {
            JsonObject a = e.getAsJsonObject();
            if (routerId.equals(a.get("routerId").getAsString())) {
                a.addProperty("posSn", sn.toUpperCase());
                a.addProperty("agentPhone", c.str("phone"));
                a.addProperty("shopName", me.shops.isEmpty() ? null : me.shops.get(0).get("shopName").getAsString());
                a.addProperty("installTime", System.currentTimeMillis());
                a.addProperty("processStatus", 4);
                a.addProperty("processStatusStr", "Installed");
                return null;
            }
        }
        throw new Failure(WalletServer.FAIL, "No paid deposit order " + routerId);
    }

    /** Approved terminals or routers (processStatus 4). */
    static JsonArray devices(Call c, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : applications(c, type)) {
            if (e.getAsJsonObject().get("processStatus").getAsInt() == 4) {
                list.add(e);
            }
        }
        return list;
    }

    /** Devices connected now and apps handed out yesterday, summed over the installed routers. */
    static Object statistics(Call c) {
        int connected = 0;
        int apps = 0;
        for (JsonElement e : devices(c, WIFI_APPLY)) {
            JsonObject a = e.getAsJsonObject();
            connected += a.has("connectedDevices") ? a.get("connectedDevices").getAsInt() : 0;
            apps += a.has("appDistribution") ? a.get("appDistribution").getAsInt() : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("currentConnectedDevice", connected);
        d.addProperty("yesterdayAppDistribution", apps);
        return d;
    }

    static Object depositOrder(Call c, String type) {
        State.Member me = c.me();
        String routerId = c.need("routerId");
        long amount = c.num("amount");
        if (amount < PayApi.MIN_AMOUNT) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        State.Order order = null;
        for (State.Order o : me.orders) {
            if (type.equals(o.type) && routerId.equals(o.orderNo)) {
                order = o;
            }
        }
        if (order != null && order.status != 1) {
            throw new Failure(WalletServer.FAIL, "The deposit has been paid");
        }
        if (order == null) {
            order = c.state.addOrder(me, type, amount);
            order.orderNo = routerId;
        }
        order.amount = amount;
        order.extra.addProperty("routerId", routerId);
        order.extra.addProperty("orderAmount", amount);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", order.orderNo);
        d.addProperty("orderNo", order.orderNo);
        d.addProperty("payId", "P" + c.state.nextId());
        return d;
    }

    static JsonObject shop(State.Member me, String shopId) {
        for (JsonObject o : me.shops) {
            if (o.get("shopId").getAsString().equals(shopId)) {
                return o;
            }
        }
        return null;
    }

    static Object collectOrder(Call c) {
        State.Member me = c.me();
        long amount = c.num("amount");
        if (amount < PayApi.MIN_AMOUNT) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        if (shop(me, c.str("shopId")) == null) {
            throw new Failure(WalletServer.FAIL, "Shop not found");
        }
        State.Order order = c.state.addOrder(me, POS_COLLECT, amount);
        order.shopId = c.str("shopId");
        order.extra.addProperty("transType", "f2");
        order.extra.addProperty("inOut", 1);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", order.orderNo);
        return d;
    }

    /**
     * A card collection of the member's history (transType f2), by its number, as the detail
     * reads it: bizStatus 0 pending, 1 completed, 2 failed; the member is its cashier.
     */
    static JsonObject collectDetail(State.Member me, String orderNo) {
        State.Order o = GeneralApi.historyOrder(me, orderNo);
        JsonObject shop = shop(me, o.shopId);
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("transType", "f2");
        d.addProperty("bizStatus", o.status == 2 ? 1 : o.status == 3 ? 2 : 0);
        d.addProperty("totalAmount", o.amount);
        d.addProperty("reciveFee", o.fee);
        d.addProperty("payeeAmount", o.amount - o.fee);
        d.addProperty("shopId", o.shopId);
        d.addProperty("shopName", shop == null ? "" : shop.get("shopName").getAsString());
        d.addProperty("cashierMemberId", me.memberId);
        d.addProperty("cashierMemberName", me.fullName());
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        d.addProperty("refundFlag", o.status == 2 && refundStatus(o) == 0 ? 1 : 0);
        return d;
    }

    /** 0 not refunded, 1 refunding, 2 refunded. */
    static int refundStatus(State.Order o) {
        return o.extra.has("refundStatus") ? o.extra.get("refundStatus").getAsInt() : 0;
    }

    /**
     * Refunds a completed card collection to the card by its reference number (posTransType 2):
     * what it brought is held from the balance until the cashier's refund result settles it.
     */
    static Object refund(Call c) {
        State.Member me = c.me();
        State.Order o = GeneralApi.historyOrder(me, c.need("orderNo"));
        if (o.status != 2 || refundStatus(o) != 0) {
            throw new Failure(WalletServer.FAIL, "This order cannot be refunded");
        }
        c.state.debit(me, o.amount - o.fee);
        State.Order r = c.state.addOrder(me, POS_REFUND, o.amount);
        r.fee = o.fee;
        r.extra.addProperty("transType", "50");
        r.extra.addProperty("preTransType", "f2");
        r.extra.addProperty("preOrderNo", o.orderNo);
        o.extra.addProperty("refundStatus", 1);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", r.orderNo);
        d.addProperty("posTransType", "2");
        d.add("rrn", o.extra.get("rrn"));
        d.addProperty("totalAmount", o.amount);
        return d;
    }

    /** Settles a pending card collection or refund from the terminal's trade result; a settled one is left as it is. */
    static Object settle(State state, State.Member me, String orderNo, String tradeResult) {
        State.Order order = null;
        for (State.Order o : me.orders) {
            if ((POS_COLLECT.equals(o.type) || POS_REFUND.equals(o.type)) && o.orderNo.equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        if (order.status == 1) {
            boolean approved = false;
            String rrn = null;
            try {
                JsonObject result = JsonParser.parseString(tradeResult).getAsJsonObject();
                approved = result.has("code") && result.get("code").getAsInt() == 0;
                rrn = JsonParser.parseString(result.get("data").getAsString()).getAsJsonObject().get("refer_no").getAsString();
            } catch (RuntimeException e) {
                // not the cashier's JSON: a failed trade (or its data names no refer_no)
            }
            order.status = approved ? 2 : 3;
            order.extra.addProperty("posTradeResult", tradeResult);
            if (POS_REFUND.equals(order.type)) {
                GeneralApi.historyOrder(me, order.extra.get("preOrderNo").getAsString())
                        .extra.addProperty("refundStatus", approved ? 2 : 0);
                if (!approved) {
                    me.balance += order.amount - order.fee;
                }
            } else if (approved) {
                me.balance += order.amount;
                order.extra.addProperty("rrn", rrn != null ? rrn : state.digits(12));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", order.orderNo);
        d.addProperty("orderAmount", order.amount);
        d.addProperty("orderStatus", order.status);
        d.addProperty("shopId", order.shopId);
        return d;
    }
}
