package stubs.server;

import com.google.gson.JsonObject;

/**
 * The server stand-in's deposit orders of a POS (/wifi/createOrderPos) and of a router
 * (/wifi/createOrder): an unpaid order of the member for the deposit of one application, numbered
 * by its router id, which the app then pays through PayApi.payByOrderNo with that id as the order
 * number.
 */
public final class PosApi {

    static final String POS_DEPOSIT = "posDeposit";
    static final String WIFI_DEPOSIT = "wifiDeposit";

    private PosApi() {
    }

    public static void register(WalletServer s) {
        s.member("/wifi/createOrderPos", c -> depositOrder(c, POS_DEPOSIT));
        s.member("/wifi/createOrder", c -> depositOrder(c, WIFI_DEPOSIT));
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
        JsonObject d = new JsonObject();
        d.addProperty("orderId", order.orderNo);
        d.addProperty("orderNo", order.orderNo);
        d.addProperty("payId", "P" + c.state.nextId());
        return d;
    }
}
