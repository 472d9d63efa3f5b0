package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's fund (cash in) and withdraw (cash out) orders, the bank accounts a
 * withdrawal goes to (and linking a new one, to withdraw to or, after its bank's code, to fund
 * from), and the bank-transfer funding instructions.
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
        // Ghana's confirm screen reads the accounts as the data itself, a list
        s.member("/account/queryWithdrawBankAcc/gh", c -> ((JsonObject) withdrawAccounts(c)).get("list"));
        s.member("/account/queryWithdrawBankAcc/ts", CashApi::withdrawAccounts);
        s.member("/account/queryLinkedAccount", CashApi::linkedAccounts);
        // a new bank account: to fund from (after its bank's code), or to withdraw to
        s.member("/account/payBankAccSendOtp", CashApi::sendAccountCode);
        s.member("/account/addPayBankAcc", CashApi::addPayAccount);
        s.member("/account/addWithdrawBankAcc", c -> {
            link(c.me(), c.need("bankCode"), c.need("bankAccountNo"), c.str("userName"));
            return null;
        });
        s.member("/account/addWithdrawBankAcc/ts", c -> {
            link(c.me(), c.need("bankCode"), c.need("bankAccountNo"), null);
            return null;
        });
        s.member("/settlement/queryAgentByOrderNo", CashApi::settlement);
        s.member("/nibss/queryOrderInfo", CashApi::interBankCashIn);
        registerP2p(s);
        for (JsonElement bank : TransferApi.banks()) {
            String code = bank.getAsJsonObject().get("bankCode").getAsString();
            s.file(LOGOS + code + ".png", c -> logo(code));
        }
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

    static final String LOGOS = "/bank/logo/";

    /** A bank's logo: a plain square in a colour of its own (from its code), as a PNG. */
    static byte[] logo(String code) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(code.hashCode() * 0.618034f % 1, 0.6f, 0.8f);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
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

    /**
     * nibss/queryOrderInfo: an inter-bank cash in of the member's history (transType 60), by its
     * number: the amount sent from the other bank, less the fee, reached the member's account.
     * Status as the detail reads it: 1 completed, 2 failed, 0 pending.
     */
    static JsonObject interBankCashIn(Call c) {
        State.Member me = c.me();
        State.Order o = GeneralApi.historyOrder(me, c.need("orderNo"));
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", o.status == 2 ? 1 : o.status == 3 ? 2 : 0);
        d.addProperty("businessAmount", o.amount);
        d.addProperty("payFee", o.fee);
        d.addProperty("reciveAmount", o.amount - o.fee);
        d.addProperty("payeeName", me.fullName());
        d.addProperty("payeeAccountNo", me.accountNo);
        // the funding instructions have the member send from their own account at another bank
        d.addProperty("externalAccountName", me.fullName());
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        return d;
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
        // the Transactions tab's codes: 69 fund (money in), 70 withdraw (money out)
        o.extra.addProperty("transType", CASH_IN.equals(type) ? "69" : "70");
        o.extra.addProperty("inOut", CASH_IN.equals(type) ? 1 : 2);
        o.extra.addProperty("remark", c.str("remark"));
        o.extra.addProperty("payeeName", c.str("payeeName"));
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", status(o));
        return d;
    }

    /** Pays an order after the app's auth step (its payToken, the PIN). */
    static Object pay(Call c, String type) {
        State.Member me = c.me();
        State.Order o = find(me, c.need("orderNo"));
        if (o == null || !type.equals(o.type)) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        // the auth screen's payment token is the PIN it took
        if (!AccountApi.checkPin(me, c.need("payToken")).get("validate").getAsBoolean()) {
            throw new Failure(WalletServer.PIN_ERROR, "Wrong PIN");
        }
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
        // the success page that a paid airtime top-up opens asks for its order as a cash-in's
        if (o == null || !(type.equals(o.type) || CASH_IN.equals(type) && BillsApi.AIRTIME.equals(o.type))) {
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

    /** Links a bank account to the member, to withdraw to and to pay with; one already linked is refused. */
    static JsonObject link(State.Member me, String bankCode, String accountNo, String holder) {
        TransferApi.bankName(bankCode);
        for (JsonObject a : me.bankAccounts) {
            if (a.has("bankAccountNo") && accountNo.equals(a.get("bankAccountNo").getAsString())) {
                throw new Failure(WalletServer.FAIL, "This bank account is already linked");
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("bankCode", bankCode);
        account.addProperty("bankAccountNo", accountNo);
        account.addProperty("accountName", holder != null ? holder : me.fullName());
        me.bankAccounts.add(account);
        return account;
    }

    /**
     * The bank's code for linking an account to fund from, kept in State.otps under the check's
     * reference: a bank and account number start a new check; a reference alone sends its code again.
     */
    static Object sendAccountCode(Call c) {
        State.Member me = c.me();
        String reference = c.str("reference");
        if (c.str("accountNo") != null) {
            JsonObject check = new JsonObject();
            check.addProperty("memberId", me.memberId);
            check.addProperty("bankCode", c.need("bankCode"));
            check.addProperty("bankAccountNo", c.need("accountNo"));
            TransferApi.bankName(c.need("bankCode"));
            reference = "R" + c.state.nextId();
            c.state.accountChecks.put(reference, check);
        } else if (reference == null || !c.state.accountChecks.containsKey(reference)) {
            throw new Failure(WalletServer.FAIL, "Please enter the bank account again");
        }
        c.state.otps.put(reference, c.state.digits(6));
        JsonObject d = new JsonObject();
        d.addProperty("reference", reference);
        return d;
    }

    /**
     * Links a bank account to fund from (status 1): with its bank's code (otp) for the check
     * (reference), or, at the banks that ask the holder's BVN and birth date instead, with the
     * member's own verified BVN.
     */
    static Object addPayAccount(Call c) {
        State.Member me = c.me();
        String bankCode = c.need("bankCode");
        String accountNo = c.need("bankAccountNo");
        String bvn = c.str("bvn");
        if (bvn != null && !bvn.isEmpty()) {
            c.need("birth");
            if (!bvn.equals(me.bvn)) {
                throw new Failure(WalletServer.FAIL, "The BVN is not yours");
            }
        } else {
            String reference = c.need("reference");
            JsonObject check = c.state.accountChecks.get(reference);
            if (check == null || !me.memberId.equals(check.get("memberId").getAsString())
                    || !bankCode.equals(check.get("bankCode").getAsString())
                    || !accountNo.equals(check.get("bankAccountNo").getAsString())) {
                throw new Failure(WalletServer.FAIL, "Please send the code again");
            }
            if (!c.need("otp").equals(c.state.otps.get(reference))) {
                throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
            }
            c.state.otps.remove(reference);
            c.state.accountChecks.remove(reference);
        }
        // the pay-select screens find the new account among the payment methods by its number as cardNo
        link(me, bankCode, accountNo, null).addProperty("cardNo", accountNo);
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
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
        for (JsonElementBank b : JsonElementBank.of(TransferApi.banks(), c.server.origin())) {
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

    // ---- Cash through nearby agents (P2P). A customer's order (type "p2p") waits for a supporter
    // (orderStatus 0), is taken by one (robberyOrder, 1), and completes when the paying side
    // confirms (9): in a cash-in (businessType 1) the supporter's wallet pays the customer, in a
    // cash-out (2) the customer's wallet pays the supporter. 11 cancelled by the customer, 12 by
    // the supporter. An order of RISK_AMOUNT or more carries disposal RD007 and is offered to no
    // supporter until the customer gives the SMS code sent to the phone (riskVerify). The order's
    // JSON, as every P2P screen reads it, is its extra.

    static final String P2P = "p2p";
    static final long RISK_AMOUNT = 5000000;
    /** The supporter's commission and points on a completed order, per mille of the amount. */
    static final long COMMISSION_PER_MILLE = 5;

    /** Per server state: each supporter's memberId to its trading location and online state. */
    private static final Map<State, Map<String, JsonObject>> SUPPORTERS = new WeakHashMap<>();

    static JsonObject supporter(Call c, State.Member m) {
        Map<String, JsonObject> all;
        synchronized (SUPPORTERS) {
            all = SUPPORTERS.computeIfAbsent(c.state, st -> new LinkedHashMap<>());
        }
        synchronized (all) {
            return all.computeIfAbsent(m.memberId, id -> {
                JsonObject o = new JsonObject();
                o.addProperty("memberId", id);
                o.addProperty("onlineStatus", 0);
                return o;
            });
        }
    }

    static void registerP2p(WalletServer s) {
        s.member("/cashAgent/checkAgentApplication", c -> {
            if (c.me().agentStaff) {
                throw new Failure(WalletServer.FAIL, "An agent's staff cannot become a supporter");
            }
            return null;
        });
        s.member("/cashAgent/queryAgentInfo", c -> supporter(c, c.me()));
        s.member("/member/updateAgentAgreementStatus", c -> {
            c.me().agentProtocol = 1;
            return null;
        });
        // an application waits for review (approveStatus 0)
        s.member("/cashAgent/applySupporter", c -> {
            State.Member me = c.me();
            c.need("idType");
            c.need("idNum");
            c.need("homeAddress");
            me.approveStatus = 0;
            // the application's agent id, as a plain string
            return "A" + me.memberId;
        });
        s.member("/cashAgent/setTradeAddress", c -> {
            JsonObject sup = supporter(c, c.me());
            double lat = Double.parseDouble(c.need("latitude"));
            double lng = Double.parseDouble(c.need("longitude"));
            String title = c.str("tradeAddressTitle");
            sup.addProperty("latitude", lat);
            sup.addProperty("longitude", lng);
            sup.addProperty("tradeAddressTitle", title != null ? title : String.format("%.5f, %.5f", lat, lng));
            String address = c.str("tradeAddress");
            sup.addProperty("tradeAddress", address != null ? address : sup.get("tradeAddressTitle").getAsString());
            JsonObject d = new JsonObject();
            d.add("tradeAddress", sup.get("tradeAddress"));
            d.add("tradeAddressTitle", sup.get("tradeAddressTitle"));
            return d;
        });
        s.member("/cashAgent/saveAgentLocation", c -> {
            JsonObject sup = supporter(c, c.me());
            sup.addProperty("currentLatitude", Double.parseDouble(c.need("latitude")));
            sup.addProperty("currentLongitude", Double.parseDouble(c.need("longitude")));
            return null;
        });
        s.member("/cashAgent/onlineSwitch", c -> {
            JsonObject sup = supporter(c, c.me());
            if (!sup.has("tradeAddress")) {
                throw new Failure(WalletServer.FAIL, "Please set your trading location first");
            }
            boolean online = sup.get("onlineStatus").getAsInt() != 1;
            sup.addProperty("onlineStatus", online ? 1 : 0);
            return online;
        });
        s.member("/cashAgent/showSupporter", c -> {
            c.me();
            double lat = Double.parseDouble(c.need("latitude"));
            double lng = Double.parseDouble(c.need("longitude"));
            long radius = c.num("radius");
            JsonArray list = new JsonArray();
            for (State.Member m : c.state.membersByPhone.values()) {
                JsonObject sup = supporter(c, m);
                if (m != c.me() && sup.get("onlineStatus").getAsInt() == 1 && sup.has("latitude")
                        && distance(lat, lng, sup.get("latitude").getAsDouble(), sup.get("longitude").getAsDouble()) <= radius) {
                    JsonObject o = new JsonObject();
                    o.add("latitude", sup.get("latitude"));
                    o.add("longitude", sup.get("longitude"));
                    list.add(o);
                }
            }
            return list;
        });
        s.member("/moneySupport/moneyIn/createOrder", CashApi::createP2p);
        s.member("/moneySupport/moneyIn/riskVerify", c -> {
            State.Member me = c.me();
            State.Order o = p2pOf(c, c.need("orderId"));
            String code = c.need("smsCode");
            if (!code.equals(c.state.otps.get(me.phone))) {
                throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
            }
            c.state.otps.remove(me.phone);
            o.extra.remove("disposal");
            JsonObject d = new JsonObject();
            d.addProperty("orderId", o.orderNo);
            d.addProperty("passRiskControl", true);
            return d;
        });
        s.member("/pay/riskReSendSMS", c -> {
            State.Member me = c.me();
            c.state.otps.put(me.phone, c.state.digits(6));
            return null;
        });
        s.member("/moneySupport/money/queryCustomerOrder", c -> {
            State.Member me = c.me();
            for (int i = me.orders.size() - 1; i >= 0; i--) {
                State.Order o = me.orders.get(i);
                int status = P2P.equals(o.type) ? o.extra.get("orderStatus").getAsInt() : -1;
                if (status == 0 || status == 1) {
                    return o.extra;
                }
            }
            return null;
        });
        s.member("/moneySupport/money/queryByOrderNo", c -> p2pOf(c, c.need("orderNo")).extra);
        s.member("/offline/merchant/queryCashInOutOrderDetail", c -> p2pOf(c, c.need("orderNo")).extra);
        s.member("/moneySupport/money/support/gift", c -> {
            State.Order o = p2pOf(c, c.need("orderNo"));
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject g = new JsonObject();
                g.addProperty("settlemType", type);
                g.addProperty("amount", o.amount * COMMISSION_PER_MILLE / 1000);
                list.add(g);
            }
            return list;
        });
        s.member("/moneySupport/money/queryMoneyOrderListByPage", CashApi::p2pList);
        // the supporter scans the customer's order QR code ("raldarel://" and the order number)
        s.member("/moneySupport/moneyIn/scanCode", c -> {
            String code = c.need("orderQrCodeUrl");
            String prefix = "raldarel://";
            State.Order o = p2pOf(c, code.startsWith(prefix) ? code.substring(prefix.length()) : code);
            JsonObject e = o.extra;
            if (e.get("orderStatus").getAsInt() != 1 || !e.has("agentMemberId")
                    || !c.me().memberId.equals(e.get("agentMemberId").getAsString())) {
                throw new Failure(WalletServer.FAIL, "This order is not yours to serve");
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderId", o.orderNo);
            d.add("businessType", e.get("businessType"));
            return d;
        });
        s.member("/moneySupport/moneyIn/robberyOrder", c -> {
            State.Member me = c.me();
            State.Order o = p2pOf(c, c.need("orderNo"));
            if (o.memberId.equals(me.memberId)) {
                throw new Failure(WalletServer.FAIL, "You cannot accept your own order");
            }
            if (o.extra.get("orderStatus").getAsInt() != 0) {
                throw new Failure("O00008", "The order has been taken or closed");
            }
            JsonObject sup = supporter(c, me);
            o.extra.addProperty("orderStatus", 1);
            o.extra.addProperty("agentMemberId", me.memberId);
            o.extra.addProperty("agentFullName", me.fullName());
            o.extra.addProperty("agentPhone", me.phone);
            o.extra.add("tradeAddress", sup.get("tradeAddress"));
            o.extra.add("tradeAddressTitle", sup.get("tradeAddressTitle"));
            o.extra.addProperty("agentRedeemFee", o.amount * COMMISSION_PER_MILLE / 1000);
            o.extra.addProperty("agentRedeemPoint", o.amount * COMMISSION_PER_MILLE / 1000);
            o.extra.addProperty("updateTime", System.currentTimeMillis());
            return new JsonObject();
        });
        // the supporter pays a cash-in order from the wallet; the customer pays a cash-out one
        s.member("/moneySupport/moneyIn/confirmOrder", c -> confirmP2p(c, 1));
        s.member("/moneySupport/moneyOut/confirmOrder", c -> confirmP2p(c, 2));
        s.member("/moneySupport/moneyIn/customer/cancelOrder", c -> cancelP2p(c, 11));
        s.member("/moneySupport/moneyIn/agent/cancelOrder", c -> cancelP2p(c, 12));
        s.member("/cashAgent/saveEvaluation", c -> {
            State.Order o = p2pOf(c, c.need("orderId"));
            long level = c.num("evaluationLevel");
            if (level < 1 || level > 5) {
                throw new Failure(WalletServer.FAIL, "Please rate from 1 to 5 stars");
            }
            boolean agent = c.num("memberRole") == 2;
            o.extra.addProperty(agent ? "agentEvaluation" : "customerEvaluation", level);
            // the order detail offers the rating while its side's flag is unset
            o.extra.addProperty(agent ? "agentEvaluationFlag" : "customerEvaluationFlag", true);
            return null;
        });
    }

    /** A P2P order the caller is the customer or the supporter of, or any waiting one. */
    static State.Order p2pOf(Call c, String orderNo) {
        State.Member me = c.me();
        for (State.Member m : c.state.membersByPhone.values()) {
            State.Order o = find(m, orderNo);
            if (o != null && P2P.equals(o.type)) {
                JsonObject e = o.extra;
                boolean mine = m == me || me.memberId.equals(e.has("agentMemberId") ? e.get("agentMemberId").getAsString() : null);
                if (mine || (e.get("orderStatus").getAsInt() == 0 && !e.has("disposal"))) {
                    return o;
                }
            }
        }
        throw new Failure("O00003", "The order does not exist");
    }

    /**
     * A P2P order of the customer, numbered as the app's order codes expect: the customer's code
     * is "raldarel://" and the number, which the scanner takes when it starts "raldarel://preorder".
     */
    static State.Order addP2p(Call c, State.Member customer, long amount) {
        State.Order o = c.state.addOrder(customer, P2P, amount);
        o.orderNo = "preorder" + o.orderNo.substring(1);
        return o;
    }

    static Object createP2p(Call c) {
        State.Member me = c.me();
        long amount = c.num("amount");
        int type = (int) c.num("businessType");
        if (amount < PayApi.MIN_AMOUNT || (type != 1 && type != 2)) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        long fee = type == 1 ? c.num("agentFee") + c.num("agentVat") : c.num("customerFee") + c.num("customerVat");
        if (type == 2 && amount + fee > me.balance) {
            throw new Failure(WalletServer.FAIL, "Insufficient balance");
        }
        State.Order o = addP2p(c, me, amount);
        o.fee = fee;
        boolean risky = amount >= RISK_AMOUNT;
        JsonObject e = o.extra;
        e.addProperty("orderId", o.orderNo);
        e.addProperty("businessType", type);
        e.addProperty("transScene", type == 1 ? "CASH_IN" : "CASH_OUT");
        e.addProperty("amount", amount);
        e.addProperty("orderStatus", 0);
        if (risky) {
            e.addProperty("disposal", "RD007");
        }
        e.addProperty("customerMemberId", me.memberId);
        e.addProperty("customerFullName", me.fullName());
        e.addProperty("customerPhone", me.phone);
        e.addProperty("customerFee", c.num("customerFee"));
        e.addProperty("customerVat", c.num("customerVat"));
        e.addProperty("customerPayAmount", c.num("customerPayAmount"));
        e.addProperty("customerReceiveAmount", c.num("customerReceiveAmount"));
        e.addProperty("agentFee", c.num("agentFee"));
        e.addProperty("agentVat", c.num("agentVat"));
        e.addProperty("agentPayAmount", c.num("agentPayAmount"));
        e.addProperty("agentReceiveAmount", c.num("agentReceiveAmount"));
        e.addProperty("latitude", Double.parseDouble(c.need("latitude")));
        e.addProperty("longitude", Double.parseDouble(c.need("longitude")));
        e.addProperty("customerLatitude", Double.parseDouble(c.need("customerLatitude")));
        e.addProperty("customerLongitude", Double.parseDouble(c.need("customerLongitude")));
        e.addProperty("searchDistance", c.num("searchDistance"));
        e.addProperty("createTime", o.createTime);
        e.addProperty("plannedTradingTime", o.createTime);
        e.addProperty("updateTime", o.createTime);
        e.addProperty("expireTime", o.createTime + 15 * 60 * 1000L);
        if (risky) {
            c.state.otps.put(me.phone, c.state.digits(6));
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        d.addProperty("passRiskControl", !risky);
        if (risky) {
            d.addProperty("disposal", "RD007");
        }
        return d;
    }

    /** The paying side of an accepted order confirms it with its payToken: the money moves. */
    static Object confirmP2p(Call c, int type) {
        State.Member me = c.me();
        State.Order o = p2pOf(c, c.need("orderId"));
        c.need("token");
        JsonObject e = o.extra;
        if (e.get("orderStatus").getAsInt() != 1 || e.get("businessType").getAsInt() != type) {
            throw new Failure(WalletServer.FAIL, "The order cannot be confirmed");
        }
        State.Member customer = c.state.byMemberId(o.memberId);
        State.Member agent = c.state.byMemberId(e.get("agentMemberId").getAsString());
        State.Member payer = type == 1 ? agent : customer;
        if (payer != me) {
            throw new Failure(WalletServer.FAIL, "The order cannot be confirmed");
        }
        c.state.debit(payer, o.amount + o.fee);
        c.state.credit(type == 1 ? customer : agent, o.amount);
        if (type == 1) {
            c.state.credit(agent, e.get("agentRedeemFee").getAsLong());
        }
        o.status = 2;
        e.addProperty("orderStatus", 9);
        e.addProperty("updateTime", System.currentTimeMillis());
        e.add("plannedTradingTime", e.get("updateTime"));
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        d.addProperty("orderStatus", 9);
        return d;
    }

    static Object cancelP2p(Call c, int status) {
        State.Order o = p2pOf(c, c.need("orderId"));
        String message = c.need("message");
        int now = o.extra.get("orderStatus").getAsInt();
        if (now != 0 && now != 1) {
            throw new Failure("O00008", "The order can no longer be cancelled");
        }
        o.status = 3;
        o.extra.addProperty("orderStatus", status);
        o.extra.addProperty(status == 11 ? "customerMessage" : "agentMessage", message);
        o.extra.addProperty("plannedTradingTime", System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        d.addProperty("orderStatus", status);
        return d;
    }

    /** The supporter's orders: queryType "P" those still to trade, else all, newest first. */
    static Object p2pList(Call c) {
        State.Member me = c.me();
        List<JsonObject> mine = new ArrayList<>();
        for (State.Member m : c.state.membersByPhone.values()) {
            for (State.Order o : m.orders) {
                JsonObject e = o.extra;
                if (P2P.equals(o.type) && e.has("agentMemberId") && me.memberId.equals(e.get("agentMemberId").getAsString())
                        && (!"P".equals(c.str("queryType")) || e.get("orderStatus").getAsInt() == 1)) {
                    mine.add(0, e);
                }
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(mine.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", mine.size());
        d.addProperty("totalPage", Math.max(1, (mine.size() + size - 1) / size));
        d.addProperty("curPage", page);
        d.add("list", list);
        return d;
    }

    /** Metres between two points on the earth. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static final class JsonElementBank {
        String name;
        String url;

        /** Each bank's logo is the stand-in's, at its own URL on this server. */
        static List<JsonElementBank> of(JsonArray banks, String origin) {
            List<JsonElementBank> out = new ArrayList<>();
            for (int i = 0; i < banks.size(); i++) {
                JsonObject o = banks.get(i).getAsJsonObject();
                if (o.has("mmo") && o.get("mmo").getAsInt() != 0) {
                    continue;
                }
                JsonElementBank b = new JsonElementBank();
                b.name = o.get("bankName").getAsString();
                b.url = origin + LOGOS + o.get("bankCode").getAsString() + ".png";
                out.add(b);
            }
            return out;
        }
    }
}
