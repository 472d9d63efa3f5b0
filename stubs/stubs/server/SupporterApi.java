package stubs.server;

import com.google.gson.JsonObject;

/**
 * The server stand-in's face-to-face trading of a supporter (agent): the supporter scans the
 * customer's code and the order is made on the spot, already taken by that supporter (a P2P order
 * of CashApi, orderStatus 1, marked faceToFace), so the P2P order detail
 * (/offline/merchant/queryCashInOutOrderDetail), confirm and cancel serve it as any other.
 *
 * A customer's code is "palmpay://in/<phone>" to cash in (businessType 1: the supporter's wallet
 * pays the customer for the cash handed over) or "palmpay://out/<phone>" to cash out (2: the
 * customer's wallet pays the supporter, who hands over cash; the customer confirms it with
 * /moneySupport/moneyOut/confirmOrder). createOrderV3 takes the amount from the request,
 * faceToFace/scanCode from the code's "amount". The supporter pays a cash-in order through
 * payByOrderNo (order type 13), which asks for the PIN first.
 */
final class SupporterApi {

    static final String PAY_BY_ORDER = "/offline/merchant/payByOrderNo";

    private SupporterApi() {
    }

    static void register(WalletServer s) {
        s.member("/promoter/faceToFace/createOrderV3", c -> create(c, c.need("qrCode"), c.num("amount")));
        s.member("/promoter/faceToFace/scanCode", c -> {
            String code = c.need("orderQrCodeUrl");
            int at = code.indexOf("amount=");
            String amount = at < 0 ? "0" : code.substring(at + "amount=".length()).split("&")[0];
            return create(c, code, Long.parseLong(amount));
        });
        // a face-to-face cash-in order is paid here; any other order as before
        Handler others = s.memberHandler(PAY_BY_ORDER);
        s.member(PAY_BY_ORDER, c -> {
            State.Order o = faceToFaceCashIn(c, c.str("orderNo"));
            return o == null ? others.handle(c) : pay(c, o);
        });
    }

    static Object create(Call c, String code, long amount) {
        State.Member me = c.me();
        int type = code.startsWith("palmpay://in/") ? 1 : code.startsWith("palmpay://out/") ? 2 : 0;
        String rest = type == 0 ? "" : code.substring(code.indexOf('/', "palmpay://".length()) + 1);
        int end = rest.indexOf('?');
        State.Member customer = type == 0 ? null : TransferApi.memberByPhone(c.state, end < 0 ? rest : rest.substring(0, end));
        if (customer == null || customer == me) {
            throw new Failure(WalletServer.FAIL, "QR code not recognized");
        }
        if (amount < PayApi.MIN_AMOUNT) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        if (type == 2 && amount > customer.balance) {
            throw new Failure(WalletServer.FAIL, "The customer's balance is not enough");
        }
        JsonObject sup = CashApi.supporter(c, me);
        State.Order o = CashApi.addP2p(c, customer, amount);
        long commission = amount * CashApi.COMMISSION_PER_MILLE / 1000;
        JsonObject e = o.extra;
        e.addProperty("orderId", o.orderNo);
        e.addProperty("faceToFace", true);
        e.addProperty("businessType", type);
        e.addProperty("transScene", type == 1 ? "CASH_IN" : "CASH_OUT");
        e.addProperty("amount", amount);
        e.addProperty("orderStatus", 1);
        e.addProperty("customerMemberId", customer.memberId);
        e.addProperty("customerFullName", customer.fullName());
        e.addProperty("customerPhone", customer.phone);
        e.addProperty("customerHeadImage", customer.headPortrait);
        e.addProperty("customerFee", 0L);
        e.addProperty("customerVat", 0L);
        e.addProperty("agentMemberId", me.memberId);
        e.addProperty("agentFullName", me.fullName());
        e.addProperty("agentPhone", me.phone);
        e.add("tradeAddress", sup.get("tradeAddress"));
        e.add("tradeAddressTitle", sup.get("tradeAddressTitle"));
        // the cash the supporter takes (cash in) or the e-money that reaches the wallet (cash out)
        e.addProperty("agentReceiveAmount", amount);
        e.addProperty("agentRedeemFee", commission);
        e.addProperty("agentRedeemPoint", commission);
        e.addProperty("createTime", o.createTime);
        e.addProperty("updateTime", o.createTime);
        e.addProperty("plannedTradingTime", o.createTime);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        d.addProperty("businessType", type);
        return d;
    }

    /** The caller's face-to-face cash-in order still to pay, or null. */
    static State.Order faceToFaceCashIn(Call c, String orderNo) {
        State.Member me = c.me();
        for (State.Member m : c.state.membersByPhone.values()) {
            State.Order o = orderNo == null ? null : CashApi.find(m, orderNo);
            if (o != null && CashApi.P2P.equals(o.type) && o.extra.has("faceToFace")
                    && o.extra.get("businessType").getAsInt() == 1
                    && me.memberId.equals(o.extra.get("agentMemberId").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The supporter's wallet pays the customer, after the PIN; the commission comes on top. */
    static Object pay(Call c, State.Order o) {
        State.Member me = c.me();
        if (o.extra.get("orderStatus").getAsInt() != 1) {
            throw new Failure(WalletServer.FAIL, "The order has been paid");
        }
        PayApi.checkPayPin(c, me);
        if (c.num("payType") != 1) {
            throw new Failure(WalletServer.FAIL, "This payment method is not available");
        }
        c.state.debit(me, o.amount);
        c.state.credit(c.state.byMemberId(o.memberId), o.amount);
        c.state.credit(me, o.extra.get("agentRedeemFee").getAsLong());
        o.status = 2;
        o.extra.addProperty("orderStatus", 9);
        o.extra.addProperty("updateTime", System.currentTimeMillis());
        o.extra.add("plannedTradingTime", o.extra.get("updateTime"));
        // the pay step's business data: the order with its pay status, 3 paid
        JsonObject business = o.extra.deepCopy();
        business.addProperty("orderNo", o.orderNo);
        business.addProperty("orderStatus", CashApi.status(o));
        JsonObject d = new JsonObject();
        d.addProperty("flag", false);
        d.addProperty("payId", "P" + c.state.nextId());
        d.addProperty("businessData", business.toString());
        d.addProperty("orderData", business.toString());
        return d;
    }
}
