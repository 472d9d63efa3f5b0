package stubs.server;

import com.google.gson.JsonObject;

/**
 * The server stand-in's POS deposit order (/wifi/createOrderPos): an unpaid order of the member for
 * the deposit of one POS application, numbered by its router id, which the app then pays through
 * PayApi.payByOrderNo with that id as the order number.
 */
public final class PosApi {

    static final String POS_DEPOSIT = "posDeposit";

    private PosApi() {
    }

    public static void register(WalletServer s) {
        s.member("/wifi/createOrderPos", c -> {
            State.Member me = c.me();
            String routerId = c.need("routerId");
            long amount = c.num("amount");
            if (amount < PayApi.MIN_AMOUNT) {
                throw new Failure(WalletServer.FAIL, "Invalid amount");
            }
            State.Order order = null;
            for (State.Order o : me.orders) {
                if (POS_DEPOSIT.equals(o.type) && routerId.equals(o.orderNo)) {
                    order = o;
                }
            }
            if (order != null && order.status != 1) {
                throw new Failure(WalletServer.FAIL, "The deposit has been paid");
            }
            if (order == null) {
                order = c.state.addOrder(me, POS_DEPOSIT, amount);
                order.orderNo = routerId;
            }
            order.amount = amount;
            order.extra.addProperty("routerId", routerId);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", order.orderNo);
            d.addProperty("orderNo", order.orderNo);
            d.addProperty("payId", "P" + c.state.nextId());
            return d;
        });
    }
}
