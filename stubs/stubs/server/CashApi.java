package stubs.server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's fund (cash in) and withdraw (cash out) orders, the bank accounts a
 * withdrawal goes to, and the bank-transfer funding instructions.
 *
 * A cash-in order is created unpaid; paying it (payCashInOrder, or payByOrderNo through PayApi)
 * puts its amount on the member's balance. A cash-out order takes its amount and fee from the
 * balance when it is paid (payCashOutOrder, or payByOrderNo); it is refused when the balance does
 * not cover it. Order status as the app reads it: "1" pending, "3" successful, "4" failed.
 */
final class CashApi {

    static final String CASH_IN = "cashIn";
    static final String CASH_OUT = "cashOut";

    private CashApi() {
    }

    static void register(WalletServer s) {
        s.member("/cashin/createCashInOrder", c -> create(c, CASH_IN));
        s.member("/cashin/payCashInOrder", c -> pay(c, CASH_IN));
        s.member("/cashin/queryCashInList", c -> list(c, CASH_IN));
        s.member("/cashin/queryCashInDetail", c -> detail(c, CASH_IN));
        s.member("/cashin/getFundInstruction", CashApi::fundInstruction);
        s.member("/cashout/createCashOutOrder", c -> create(c, CASH_OUT));
        s.member("/cashout/payCashOutOrder", c -> pay(c, CASH_OUT));
        s.member("/cashout/queryCashOutList", c -> list(c, CASH_OUT));
        s.member("/cashout/queryCashOutDetail", c -> detail(c, CASH_OUT));
        s.member("/cashout/queryAutoCashOutDetail", CashApi::autoDetail);
        s.member("/account/queryWithdrawBankAcc", CashApi::withdrawAccounts);
        s.member("/account/queryWithdrawBankAcc/gh", CashApi::withdrawAccounts);
        s.member("/account/queryWithdrawBankAcc/ts", CashApi::withdrawAccounts);
        s.member("/account/queryLinkedAccount", CashApi::linkedAccounts);
        s.member("/settlement/queryAgentByOrderNo", CashApi::settlement);
        // the fee preview the confirm screens ask for, as PayApi computes it
        s.member("/pay/previewPayInfoV2", PayApi::preview);
        // payByOrderNo of a cash-in order funds the wallet: PayApi takes the amount from the
        // paying method, and the order's amount then arrives on the balance.
        s.member("/offline/merchant/payByOrderNo", c -> {
            State.Order order = find(c.me(), c.str("orderNo"));
            Object reply = PayApi.payByOrderNo(c);
            if (order != null && CASH_IN.equals(order.type) && order.status == 2) {
                c.state.credit(c.me(), order.amount);
            }
            if (order != null && (CASH_IN.equals(order.type) || CASH_OUT.equals(order.type))) {
                order.extra.addProperty("successTime", System.currentTimeMillis());
            }
            return reply;
        });
    }

    static State.Order find(State.Member me, String orderNo) {
        if (orderNo == null) {
            return null;
        }
        for (State.Order o : me.orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    static String status(State.Order o) {
        return o.status == 2 ? "3" : o.status == 3 ? "4" : "1";
    }

    static Object create(Call c, String type) {
        State.Member me = c.me();
        long total = c.num("totalAmount");
        if (total < PayApi.MIN_AMOUNT) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        long fee = c.num("payFee") + c.num("vat");
        if (CASH_OUT.equals(type) && total + fee > me.balance) {
            throw new Failure(WalletServer.FAIL, "Insufficient balance");
        }
        State.Order o = c.state.addOrder(me, type, total);
        o.fee = fee;
        o.extra.addProperty("orderStatus", "3");
        o.extra.addProperty("remark", c.str("remark"));
        o.extra.addProperty("payeeName", c.str("payeeName"));
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", status(o));
        return d;
    }

    /** Pays an order after the app's auth step (its payToken). */
    static Object pay(Call c, String type) {
        State.Member me = c.me();
        State.Order o = find(me, c.need("orderNo"));
        if (o == null || !type.equals(o.type)) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        c.need("payToken");
        if (o.status != 1) {
            throw new Failure(WalletServer.FAIL, "The order has been paid");
        }
        if (CASH_OUT.equals(type)) {
            c.state.debit(me, o.amount + o.fee);
        } else {
            c.state.credit(me, o.amount);
        }
        o.status = 2;
        o.extra.addProperty("successTime", System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", status(o));
        return d;
    }

    static Object list(Call c, String type) {
        State.Member me = c.me();
        int pageNum = (int) Math.max(1, c.num("pageNum"));
        int pageSize = (int) Math.max(1, c.num("pageSize"));
        List<State.Order> all = new ArrayList<>();
        for (int i = me.orders.size() - 1; i >= 0; i--) {
            if (type.equals(me.orders.get(i).type)) {
                all.add(me.orders.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            State.Order o = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", o.orderNo);
            item.addProperty("orderStatus", Integer.parseInt(status(o)));
            item.addProperty("businessAmount", o.amount);
            item.addProperty("createTime", o.createTime);
            item.addProperty("bankUrl", "");
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        d.add("list", list);
        return d;
    }

    static Object detail(Call c, String type) {
        State.Member me = c.me();
        State.Order o = find(me, c.need("orderNo"));
        if (o == null || !type.equals(o.type)) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", status(o));
        d.addProperty("payerAccountType", 1);
        d.addProperty("totalAmount", o.amount);
        d.addProperty("businessAmount", o.amount + o.fee);
        d.addProperty("payFee", o.fee);
        d.addProperty("vat", 0);
        d.addProperty("createTime", o.createTime);
        if (o.extra.has("successTime")) {
            d.add("successTime", o.extra.get("successTime"));
        }
        d.addProperty("payeeName", me.fullName());
        if (o.extra.has("remark")) {
            d.add("remark", o.extra.get("remark"));
        }
        return d;
    }

    static Object autoDetail(Call c) {
        State.Member me = c.me();
        State.Order o = find(me, c.need("orderNo"));
        if (o == null || !CASH_OUT.equals(o.type)) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("payStatus", o.status == 2 ? 3 : o.status == 3 ? 2 : 1);
        d.addProperty("totalAmount", o.amount + o.fee);
        d.addProperty("payAmount", o.amount);
        d.addProperty("payFee", o.fee);
        d.addProperty("createTime", o.createTime);
        d.addProperty("payeeName", me.fullName());
        return d;
    }

    /** The settlement of one of the agent's orders: what it moved and where it stands. */
    static Object settlement(Call c) {
        State.Member me = c.me();
        State.Order o = find(me, c.need("orderNo"));
        if (o == null) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("preOrderNo", o.orderNo);
        d.addProperty("amount", o.amount);
        d.addProperty("currency", me.currency());
        d.addProperty("transType", o.type);
        d.addProperty("payStatus", o.status);
        d.addProperty("statusDesc", o.status == 2 ? "Successful" : o.status == 3 ? "Failed" : "Pending");
        d.addProperty("createTime", o.createTime);
        if (o.extra.has("successTime")) {
            d.add("complateTime", o.extra.get("successTime"));
        }
        return d;
    }

    /** The member's bank accounts a withdrawal can go to, as one page. */
    static Object withdrawAccounts(Call c) {
        State.Member me = c.me();
        JsonArray list = new JsonArray();
        for (JsonObject a : me.bankAccounts) {
            JsonObject card = a.deepCopy();
            if (!card.has("bankName") && card.has("bankCode")) {
                try {
                    card.addProperty("bankName", TransferApi.bankName(card.get("bankCode").getAsString()));
                } catch (Failure unknown) {
                    card.addProperty("bankName", card.get("bankCode").getAsString());
                }
            }
            card.addProperty("payeeAccountType", 6);
            list.add(card);
        }
        JsonObject d = new JsonObject();
        d.addProperty("curPage", 1);
        d.add("list", list);
        return d;
    }

    static Object linkedAccounts(Call c) {
        State.Member me = c.me();
        JsonArray list = new JsonArray();
        for (JsonObject card : me.cards) {
            list.add(card.deepCopy());
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    /** Each bank's instructions name the member's own account number to transfer to. */
    static Object fundInstruction(Call c) {
        State.Member me = c.me();
        JsonArray list = new JsonArray();
        for (JsonElementBank b : JsonElementBank.of(TransferApi.banks())) {
            JsonObject bean = new JsonObject();
            bean.addProperty("bankIcon1", b.url);
            bean.addProperty("bankIcon2", b.url);
            bean.addProperty("bankBackground", "");
            JsonObject name = new JsonObject();
            name.addProperty("text", b.name);
            bean.add("bankName", name);
            JsonObject text1 = new JsonObject();
            text1.addProperty("text", "Transfer from " + b.name + " to account " + me.accountNo
                    + " (" + me.fullName() + ")");
            bean.add("text1", text1);
            list.add(bean);
        }
        JsonObject d = new JsonObject();
        d.add("fundInstructionList", list);
        return d;
    }

    private static final class JsonElementBank {
        String name;
        String url;

        static List<JsonElementBank> of(JsonArray banks) {
            List<JsonElementBank> out = new ArrayList<>();
            for (int i = 0; i < banks.size(); i++) {
                JsonObject o = banks.get(i).getAsJsonObject();
                if (o.has("mmo") && o.get("mmo").getAsInt() != 0) {
                    continue;
                }
                JsonElementBank b = new JsonElementBank();
                b.name = o.get("bankName").getAsString();
                b.url = o.get("bankUrl").getAsString();
                out.add(b);
            }
            return out;
        }
    }
}
