package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints for the wallet and the other general screens: the commission
 * (incentive) list, computed from the member's commission entries, lucky money orders, the
 * transaction history and bill flow, the account application, bound merchants, the member's email,
 * and the terms and privacy pages.
 */
final class GeneralApi {

    private GeneralApi() {
    }

    static void register(WalletServer s) {
        s.member("/promoter/homePage/queryIncentiveList", GeneralApi::incentives);
        s.member("/promoter/homePage/queryIncentiveDetailByType", GeneralApi::incentiveDetail);
        s.member("/bill/traHisRefundDetailNew", GeneralApi::refundDetail);
        s.member("/bill/traHisRefundDetail", GeneralApi::refundDetail);
        s.member("/redPacket/getQrCodeForAgent", GeneralApi::luckyMoney);
        s.member("/promoter/agentShop/luckMoneyPageQuery", GeneralApi::luckyMoneyPage);
        s.member("/coupon/couponWriteOffOrder", GeneralApi::writeOffCoupon);
        s.member("/promoter/homePage/queryReferralOrderPage", GeneralApi::referralPage);
        s.member("/bill/transactionHistory", GeneralApi::transactionHistory);
        s.member("/bill/transactionHistoryPartner", GeneralApi::transactionHistory);
        s.member("/bill/billFlow", GeneralApi::billFlow);
        s.member("/bill/billFlowPartner", GeneralApi::billFlow);
        s.member("/promoter/agentShop/queryOfflineOrderList", GeneralApi::shopOrders);
        s.member("/loan/queryLoanList", GeneralApi::loans);
        s.member("/merchant/queryBindMerchantInfo", GeneralApi::boundMerchants);
        s.member("/merchant/unbindMerchantInfo", c -> {
            String merchantNo = c.need("merchantNo");
            for (State.Order o : c.me().orders) {
                if (BOUND_MERCHANT.equals(o.type) && o.status == 2
                        && merchantNo.equals(o.extra.get("merchantNo").getAsString())) {
                    o.status = 3;
                    return null;
                }
            }
            throw new Failure(WalletServer.FAIL, "Merchant not bound");
        });
        s.member("/member/updateUserEmail", c -> {
            c.me().email = c.need("userEmail");
            return null;
        });
        // The terms and privacy pages (https://web.example/#/...): the page's route is the
        // fragment, which a browser does not send, so one page at "/" serves them all.
        s.file("/", c -> "<!DOCTYPE html><html><head><title>Wallet</title></head><body><h1 id=\"doc\"></h1>"
                + "<script>document.getElementById('doc').textContent = decodeURIComponent(location.hash.substring(2));</script>"
                + "</body></html>");
        s.member("/basic-data/queryAgentBankInfo", c -> agentBanks());
        s.member("/promoter/agentShop/queryNatureBusiness", c -> natures());
        s.member("/promoter/agentShop/selectAreaCode", c -> areas());
        s.member("/promoter/agentShop/applyUpload", GeneralApi::applyUpload);
        s.member("/basic-data/queryAmountLimitCountryCode", c -> thresholds());
        s.member("/member/amount/threshold/modify", c -> {
            if (!thresholds().contains(new com.google.gson.JsonPrimitive(c.num("amountThreshold")))) {
                throw new Failure(WalletServer.FAIL, "Invalid amount threshold");
            }
            return null;
        });
    }

    /** The one-step pay amounts (minor units) a member can pick. */
    static JsonArray thresholds() {
        JsonArray list = new JsonArray();
        for (long amount : new long[]{500000, 1000000, 2000000}) {
            list.add(amount);
        }
        return list;
    }

    /**
     * The member's orders that carry a transType in extra, made between beginTime and endTime, of
     * the requested transType and status (any when none is sent), newest first; a transfer still
     * unpaid (status 0) is none yet. extra.inOut 1 is money in, anything else money out; without
     * it, an order another member owns (a money request to the requester) is money in.
     */
    static JsonArray history(Call c, int inOutFlag) {
        State.Member m = c.me();
        long begin = c.num("beginTime");
        long end = c.num("endTime");
        String type = c.str("transType");
        long status = c.num("status");
        JsonArray picked = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            State.Order o = m.orders.get(i);
            if (!o.extra.has("transType") || o.status == 0 || o.createTime < begin || o.createTime >= end) {
                continue;
            }
            String transType = o.extra.get("transType").getAsString();
            boolean in = o.extra.has("inOut") ? o.extra.get("inOut").getAsInt() == 1 : !m.memberId.equals(o.memberId);
            if ((type == null || type.isEmpty() || type.equals(transType))
                    && (inOutFlag == 0 || (inOutFlag == 1) == in) && (status == 0 || status == o.status)) {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", o.orderNo);
                row.addProperty("transType", transType);
                row.addProperty("in", in);
                row.addProperty("amount", in ? o.amount : -o.amount);
                row.addProperty("createTime", o.createTime);
                row.addProperty("orderStatus", o.status == 1 ? "Pending" : o.status == 2 ? "Completed" : "Failed");
                picked.add(row);
            }
        }
        return picked;
    }

    static JsonArray page(Call c, JsonArray picked) {
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(picked.get(i));
        }
        return list;
    }

    /** bill/transactionHistory and its partner form: one page of the member's transactions (see history). */
    static JsonObject transactionHistory(Call c) {
        JsonArray picked = history(c, 0);
        JsonArray list = page(c, picked);
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            row.addProperty("transTypeDesc", row.get("in").getAsBoolean() ? "Money in" : "Money out");
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.addProperty("pageSize", Math.max(1, (int) c.num("pageSize")));
        d.addProperty("curPage", Math.max(1, (int) c.num("pageNum")));
        d.add("list", list);
        return d;
    }

    /**
     * bill/billFlow: one page of bills, money in only (inOutFlag 1), out only (2) or both (0);
     * with totalFlag 1 also the money-in and money-out sums of the whole query.
     */
    static JsonObject billFlow(Call c) {
        JsonArray picked = history(c, (int) c.num("inOutFlag"));
        JsonArray list = page(c, picked);
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            row.addProperty("payTime", row.get("createTime").getAsLong());
            row.addProperty("businessDesc", row.get("in").getAsBoolean() ? "Money in" : "Money out");
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.add("list", list);
        if (c.num("totalFlag") == 1) {
            long in = 0;
            long out = 0;
            for (int i = 0; i < picked.size(); i++) {
                long amount = picked.get(i).getAsJsonObject().get("amount").getAsLong();
                // the totals count completed orders only, as the Transactions tab shows them under Completed
                if (!"Completed".equals(picked.get(i).getAsJsonObject().get("orderStatus").getAsString())) {
                    continue;
                }
                if (amount >= 0) {
                    in += amount;
                } else {
                    out += amount;
                }
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("inComeAmount", in);
            ext.addProperty("payOutAmount", out);
            d.add("extData", ext);
        }
        return d;
    }

    /**
     * promoter/agentShop/queryOfflineOrderList: one page of the shop's orders that carry a
     * transType, made between startTime and endTime, of the requested transType and bizStatus (0
     * pending, 1 completed, 2 failed; any when none is sent), newest first; succAmount sums the
     * completed ones of the whole query.
     */
    static JsonObject shopOrders(Call c) {
        State.Member m = c.me();
        String shopId = c.str("shopId");
        String type = c.str("transType");
        String status = c.str("bizStatus");
        long succAmount = 0;
        JsonArray picked = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            State.Order o = m.orders.get(i);
            int bizStatus = o.status == 1 ? 0 : o.status == 2 ? 1 : 2;
            if (!o.extra.has("transType") || o.status == 0 || !java.util.Objects.equals(shopId, o.shopId)
                    || o.createTime < c.num("startTime") || o.createTime > c.num("endTime")
                    || type != null && !type.equals(o.extra.get("transType").getAsString())
                    || status != null && Integer.parseInt(status) != bizStatus) {
                continue;
            }
            boolean in = o.extra.has("inOut") && o.extra.get("inOut").getAsInt() == 1;
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", o.orderNo);
            row.addProperty("transType", o.extra.get("transType").getAsString());
            row.addProperty("bizName", in ? "Money in" : "Money out");
            row.addProperty("bizStatus", bizStatus);
            row.addProperty("totalAmount", o.amount);
            row.addProperty("transactionTime", o.createTime);
            row.addProperty("staffName", m.fullName());
            row.addProperty("shopName", HelpApi.shopName(m, o.shopId));
            picked.add(row);
            succAmount += bizStatus == 1 ? o.amount : 0;
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        JsonObject page = new JsonObject();
        page.addProperty("curPage", Math.max(1, (int) c.num("pageNum")));
        page.addProperty("totalPage", (picked.size() + size - 1) / size);
        page.add("list", page(c, picked));
        JsonObject d = new JsonObject();
        d.add("acqBigOrderPage", page);
        d.addProperty("succAmount", succAmount);
        return d;
    }

    /** The banks an agent can apply for an account with: those of the bank list that are not mobile money. */
    static JsonArray agentBanks() {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement bank : TransferApi.banks()) {
            if (bank.getAsJsonObject().get("mmo").getAsInt() == 0) {
                list.add(bank);
            }
        }
        return list;
    }

    /** One page of the member's airtime loans, newest first; status 0 is every loan, else the order status. */
    static JsonObject loans(Call c) {
        State.Member m = c.me();
        long status = c.num("status");
        JsonArray picked = new JsonArray();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            State.Order o = m.orders.get(i);
            if (CreditApi.LOAN.equals(o.type) && (status == 0 || status == o.status)) {
                JsonObject row = new JsonObject();
                row.addProperty("loanId", o.orderNo);
                row.addProperty("productType", "57");
                row.addProperty("loanStatus", o.status == 2 ? "N" : "P");
                row.addProperty("statusDesc", o.status == 2 ? "In term" : "Pending");
                row.addProperty("loanAmt", o.amount);
                row.addProperty("createTime", o.createTime);
                picked.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", picked.size());
        d.add("list", page(c, picked));
        return d;
    }

    /**
     * The third-party merchants the member has bound (authorised to charge the wallet): its
     * "boundMerchant" orders still in force (status 2), with merchantNo and merchantName in extra.
     */
    static final String BOUND_MERCHANT = "boundMerchant";

    static JsonArray boundMerchants(Call c) {
        JsonArray list = new JsonArray();
        for (State.Order o : c.me().orders) {
            if (BOUND_MERCHANT.equals(o.type) && o.status == 2) {
                JsonObject row = new JsonObject();
                row.addProperty("merchantNo", o.extra.get("merchantNo").getAsString());
                row.addProperty("merchantName", o.extra.get("merchantName").getAsString());
                row.addProperty("businessLogoUrl", "");
                list.add(row);
            }
        }
        return list;
    }

    static JsonArray natures() {
        JsonArray list = new JsonArray();
        String[] names = {"Retail shop", "Supermarket", "Pharmacy", "Other"};
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("sKey", String.valueOf(i + 1));
            o.addProperty("sValue", names[i]);
            list.add(o);
        }
        return list;
    }

    /** States with their local government areas. */
    static JsonArray areas() {
        String[][] states = {{"LA", "Lagos", "Ikeja", "Surulere"}, {"FC", "Abuja", "Gwagwalada", "Kuje"}};
        JsonArray list = new JsonArray();
        for (String[] st : states) {
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", st[0]);
            o.addProperty("areaName", st[1]);
            JsonArray children = new JsonArray();
            for (int i = 2; i < st.length; i++) {
                JsonObject child = new JsonObject();
                child.addProperty("areaCode", st[0] + "-" + (i - 1));
                child.addProperty("areaName", st[i]);
                children.add(child);
            }
            o.add("children", children);
            list.add(o);
        }
        return list;
    }

    /**
     * promoter/agentShop/applyUpload: an account application; every field is required. Kept as an
     * "accountApply" order with the request in extra.
     */
    static Object applyUpload(Call c) {
        State.Member m = c.me();
        for (String key : new String[]{"bankCode", "streetName", "areaCode", "stateCode", "email", "customerSignatureB64"}) {
            c.need(key);
        }
        if (c.num("agentBusiness") <= 0) {
            throw new Failure(WalletServer.FAIL, "Business type is required");
        }
        State.Order o = c.state.addOrder(m, "accountApply", 0);
        for (String key : c.body.keySet()) {
            o.extra.add(key, c.body.get(key));
        }
        return null;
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
     * One commission: orderType "1" is an entry of the incentive list, named by its payId; any
     * other is an order of the member's history (transType 51), named by its number.
     */
    static JsonObject incentiveDetail(Call c) {
        State.Member m = c.me();
        String orderNo = c.need("orderNo");
        JsonObject d = new JsonObject();
        String prefix = "C" + m.memberId + "-";
        if ("1".equals(c.str("orderType")) && orderNo.startsWith(prefix)) {
            int i = Integer.parseInt(orderNo.substring(prefix.length()));
            if (i < 0 || i >= m.commissions.size()) {
                throw new Failure(WalletServer.FAIL, "Order not found");
            }
            d.addProperty("payId", orderNo);
            d.addProperty("commissionSource", "Commission");
            d.addProperty("transactionTime", m.commissions.get(i)[0]);
            d.addProperty("createTime", m.commissions.get(i)[0]);
            d.addProperty("commissionCash", m.commissions.get(i)[1]);
            d.addProperty("orderStatus", 1);
            return d;
        }
        State.Order o = historyOrder(m, orderNo);
        d = o.extra.deepCopy();
        d.addProperty("payId", o.orderNo);
        d.addProperty("referenceNumber", o.orderNo);
        d.addProperty("paymentType", o.extra.has("transType") ? o.extra.get("transType").getAsString() : "");
        d.addProperty("transactionTime", o.createTime);
        d.addProperty("createTime", o.createTime);
        d.addProperty("commissionCash", o.amount);
        // the detail's status: 1 completed, anything else waiting
        d.addProperty("orderStatus", o.status == 2 ? 1 : 0);
        return d;
    }

    /**
     * bill/traHisRefundDetailNew and bill/traHisRefundDetail: a refund of the member's history
     * (transType 50, and 99, whose screen also reads the order's recieveMethod), by its number.
     */
    static JsonObject refundDetail(Call c) {
        State.Order o = historyOrder(c.me(), c.need("orderNo"));
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("amount", o.amount);
        d.addProperty("paymentType", paymentType(o.extra.has("preTransType") ? o.extra.get("preTransType").getAsString() : ""));
        d.addProperty("statusDesc", o.status == 2 ? "Completed" : o.status == 3 ? "Failed" : "Pending");
        d.addProperty("createTime", o.createTime);
        d.addProperty("complateTime", o.createTime);
        return d;
    }

    /** The history's type codes, with the name of the payment each one is. */
    static final String[][] PAYMENT_TYPES = {{"01", "Cash In"}, {"69", "Cash In"}, {"02", "Cash Out"}, {"70", "Cash Out"},
            {"03", "Transfer"}, {"89", "Transfer"}, {"04", "Airtime"}, {"71", "Airtime"}, {"72", "Water"},
            {"73", "Electricity"}, {"74", "TV"}, {"75", "Internet"}, {"35", "Merchant"}, {"a1", "Collection"}, {"f2", "POS"}};

    /** The name of the payment a refund gives back, by the refunded order's type code. */
    static String paymentType(String transType) {
        for (String[] t : PAYMENT_TYPES) {
            if (t[0].equals(transType)) {
                return t[1];
            }
        }
        return "Payment";
    }

    /** The member's order of this number; "Order not found" for another member's or none. */
    static State.Order historyOrder(State.Member m, String orderNo) {
        State.Order o = CashApi.find(m, orderNo);
        if (o == null) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        return o;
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
