package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints for sending money (to a member's phone, to a non-member as a
 * voucher, to a bank or mobile-money account, to a phone's mobile wallet), paying a money request,
 * the beneficiaries, the transfer record, the receipt share link and the QR collection (receive
 * code, scanning a customer's pay code, collection orders).
 *
 * A transfer is an Order of type "transfer" of the sender. createOrder only records it (status 0);
 * the pay step (payByOrderNo, through pay()) takes payAmount from the sender and hands the amount
 * to the receiving member, or holds it as a voucher (status 1) for a phone that is no member yet.
 * extra carries the fields of the app's record detail, orderStatus among them: 1 created, 2 money
 * request waiting for payment, 3 voucher waiting, 4 voucher or request cancelled, 5 completed,
 * 15 waiting for the owner of the mobile wallet that pays it.
 * A money request (business type 4) is an order of the member asked to pay (its sender), listed
 * for the requester too.
 */
final class TransferApi {

    static final String TRANSFER = "transfer";
    static final String COLLECT = "qrCollect";
    static final String BANK_ACCOUNT_NOT_FOUND = "CFRONT_400005";
    static final String WALLET = "Mobile wallet";
    /** The fields of a beneficiary a lookup may name. */
    static final String[] BENEFICIARY_KEYS = {"benefitType", "memberId", "phone", "accountNumber"};

    /** The banks and mobile-money operators the app can send to (basic-data/bank/list). */
    static final String[][] BANKS = {
            // bankCode, name, mmo
            {"044", "Access Bank", "0"},
            {"058", "Guaranty Trust Bank", "0"},
            {"033", "United Bank for Africa", "0"},
            {"100004", "Mobile Money Operator", "1"},
    };

    /** Accounts held at other banks: bankCode + "/" + account number to the holder's name. */
    static final Map<String, String> EXTERNAL_ACCOUNTS = new HashMap<>();

    static {
        EXTERNAL_ACCOUNTS.put("044/0123456789", "ADA OBI");
        EXTERNAL_ACCOUNTS.put("058/0987654321", "KWAME MENSAH");
        EXTERNAL_ACCOUNTS.put("100004/8031234567", "TUNDE BELLO");
    }

    /** Per server: short links to the long URLs, and scanned pay codes to the amount asked. */
    private static final Map<State, Map<String, String>> SHORT_URLS = new WeakHashMap<>();
    private static final Map<State, Map<String, Long>> PAY_CODES = new WeakHashMap<>();

    private TransferApi() {
    }

    static void register(WalletServer s) {
        s.member("/member/queryMemberDetail", TransferApi::memberDetail);
        s.member("/sendMoney/agent/mobile/createOrder", c -> createOrder(c, 2));
        s.member("/sendMoney/agent/accountNumber/createOrder", c -> createOrder(c, 3));
        s.member("/sendMoney/agent/mmo/createOrder", c -> createOrder(c, 3));
        s.member("/sendMoney/mobile2wallet", c -> createOrder(c, 0));
        s.member("/sendMoney/moneyComplete", TransferApi::payRequest);
        s.member("/member/member/benefit/createBenefit", TransferApi::addBeneficiary);
        s.member("/member/member/benefit/query/memberId", TransferApi::beneficiaries);
        s.member("/offline/merchant/queryMoneyTransferOrderDetail", TransferApi::recordDetail);
        s.member("/sendMoney/cancelVoucher", TransferApi::cancelVoucher);
        s.member("/sendMoney/moneyCreate/v2", TransferApi::requestMoney);
        s.member("/sendMoney/moneyCancel", TransferApi::cancelRequest);
        s.member("/sendMoney/generatorShortUrl", TransferApi::shortUrl);
        s.member("/share/shareOrder", TransferApi::shareOrder);
        s.open("/basic-data/bank/list", c -> banks());
        s.member("/basic-data/accountValidate", TransferApi::accountValidate);
        s.member("/basic-data/walletValidate", TransferApi::walletValidate);

        s.member("/offline/merchant/getQrCode", TransferApi::receiveCode);
        s.member("/offline/merchant/analysisPalmpayOutCode", TransferApi::analysisOutCode);
        s.member("/offline/merchant/confirmReceived", TransferApi::confirmReceived);
        s.member("/offline/merchant/queryAcqOrderDetail", c -> acqOrder(collectOrder(c.me(), c.need("orderNo"))));
        s.member("/offline/merchant/queryAcqOrderList", TransferApi::acqOrderList);
    }

    // ---- send money

    /** The number without country prefix or leading zeros, so 08031234567 and 2348031234567 match. */
    static String nationalNumber(String phone) {
        String p = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        for (String prefix : new String[]{"0234", "0233", "0255", "234", "233", "255"}) {
            if (p.startsWith(prefix) && p.length() > 10) {
                p = p.substring(prefix.length());
                break;
            }
        }
        while (p.startsWith("0")) {
            p = p.substring(1);
        }
        return p;
    }

    static State.Member memberByPhone(State state, String phone) {
        State.Member exact = state.member(phone);
        if (exact != null) {
            return exact;
        }
        String wanted = nationalNumber(phone);
        if (wanted.isEmpty()) {
            return null;
        }
        for (State.Member m : state.membersByPhone.values()) {
            if (wanted.equals(nationalNumber(m.phone))) {
                return m;
            }
        }
        return null;
    }

    /** A member's public details, or no data when the phone belongs to nobody. */
    static Object memberDetail(Call c) {
        c.me();
        State.Member m = memberByPhone(c.state, c.need("phone"));
        if (m == null) {
            return null;
        }
        JsonObject d = new JsonObject();
        d.addProperty("memberId", m.memberId);
        d.addProperty("phone", m.phone);
        d.addProperty("nickName", m.nickName == null ? m.fullName() : m.nickName);
        d.addProperty("firstName", m.firstName);
        d.addProperty("lastName", m.lastName);
        d.addProperty("fullName", m.fullName());
        d.addProperty("headPortrait", m.headPortrait);
        d.addProperty("countryCode", m.countryCode);
        return d;
    }

    /** The fee the stand-in charges on a transfer: 1% of the amount, at least 10.00 and at most 100.00. */
    static long transferFee(long amount) {
        return Math.max(1000, Math.min(10000, amount / 100));
    }

    /** The VAT on a payer's fee: 7.5%, none on a Ghana member's order. */
    static long vat(State.Member payer, long fee) {
        return "GH".equals(payer.countryCode) ? 0 : fee * 75 / 1000;
    }

    /**
     * Records a transfer of the signed-in member. businessType 2 is to a phone (5 when the phone
     * belongs to no member: a voucher), 3 to a bank or mobile-money account, 0 to the mobile wallet
     * of a phone (recorded as 3: its operator pays it out, no member is credited).
     */
    static Object createOrder(Call c, int businessType) {
        State.Member me = c.me();
        long amount = c.num("amount");
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        State.Order o = c.state.addOrder(me, TRANSFER, amount);
        o.status = 0;
        price(me, o);
        JsonObject x = o.extra;
        x.addProperty("orderType", "1");
        // the Transactions tab's code of a transfer (money out), once it is paid
        x.addProperty("transType", "89");
        x.addProperty("inOut", 2);
        x.addProperty("amount", amount);
        x.addProperty("orderStatus", 1);
        x.addProperty("sendMemberId", me.memberId);
        x.addProperty("senderNickname", c.str("senderName") != null ? c.str("senderName") : me.fullName());
        x.addProperty("senderPhone", c.str("senderPhone") != null ? c.str("senderPhone") : me.phone);
        x.addProperty("senderRemark", c.str("remark"));
        if (businessType == 2) {
            String phone = c.need("recipientPhone");
            State.Member to = memberByPhone(c.state, phone);
            if (to == me) {
                throw new Failure(WalletServer.FAIL, "You cannot send money to yourself");
            }
            x.addProperty("businessType", to == null ? 5 : 2);
            x.addProperty("recipientPhone", to == null ? phone : to.phone);
            if (to != null) {
                x.addProperty("recipientMemberId", to.memberId);
                x.addProperty("recipientNickname", to.nickName == null ? to.fullName() : to.nickName);
                x.addProperty("recipientFirstName", to.firstName);
                x.addProperty("recipientHeadImage", to.headPortrait);
            }
        } else if (businessType == 0) {
            String phone = c.need("recipientPhone");
            String name = c.str("recipientNickname") != null ? c.str("recipientNickname") : phone;
            x.addProperty("businessType", 3);
            x.addProperty("recipientPhone", phone);
            x.addProperty("recipientBankName", WALLET);
            x.addProperty("recipientBankAccount", phone);
            x.addProperty("recipientFirstName", name + " (" + WALLET + ")");
        } else {
            String bankCode = c.need("recipientBankCode");
            String account = c.need("recipientAccountNumber");
            String name = holderName(c.state, bankCode, account);
            x.addProperty("businessType", 3);
            x.addProperty("recipientBankCode", bankCode);
            x.addProperty("recipientBankName", bankName(bankCode));
            x.addProperty("recipientBankUrl", c.str("recipientBankLogo"));
            x.addProperty("recipientBankAccount", account);
            // The record shows the name before "(", as the app's receipt cuts it.
            x.addProperty("recipientFirstName", name + " (" + bankName(bankCode) + ")");
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        return d;
    }

    /** Puts the transfer fee and its VAT on the order, and what the payer pays: amount, fee and VAT. */
    static void price(State.Member payer, State.Order o) {
        o.fee = transferFee(o.amount);
        long vat = vat(payer, o.fee);
        o.extra.addProperty("payFee", o.fee);
        o.extra.addProperty("taxFee", vat);
        o.extra.addProperty("payAmount", o.amount + o.fee + vat);
    }

    /** The sender's transfer order with this number, or a failure when there is none. */
    static State.Order transferOf(State.Member sender, String orderNo) {
        for (State.Order o : sender.orders) {
            if (TRANSFER.equals(o.type) && o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw new Failure(WalletServer.FAIL, "Order not found");
    }

    /** Any member's transfer order with this number (and business type, when not 0). */
    static State.Order find(State state, String orderNo, int businessType) {
        for (State.Member m : state.membersByPhone.values()) {
            for (State.Order o : m.orders) {
                if (TRANSFER.equals(o.type) && o.orderNo.equals(orderNo)
                        && (businessType == 0 || o.extra.get("businessType").getAsInt() == businessType)) {
                    return o;
                }
            }
        }
        throw new Failure(WalletServer.FAIL, "Order not found");
    }

    /**
     * Pays a created transfer of payer: takes payAmount from the payer's balance (pay type 1; a
     * linked card or bank account pays it otherwise) and gives the amount to the receiving
     * member (the requester of a money request); a voucher is held until it is collected or
     * cancelled. A mobile wallet (pay type 11) pays nothing yet: the transfer waits (orderStatus
     * 15) for the wallet's owner to approve the payment through the operator's USSD code.
     * Returns the business data the result screen reads (the app's TransferResult).
     */
    static JsonObject pay(State state, State.Member payer, String orderNo, int payType) {
        State.Order o = transferOf(payer, orderNo);
        JsonObject x = o.extra;
        int businessType = x.get("businessType").getAsInt();
        boolean wallet = payType == PayApi.PAY_BY_MOBILE_WALLET;
        // created, or a money request still waiting for its payer
        if (o.status != 0 && !(businessType == 4 && x.get("orderStatus").getAsInt() == 2)) {
            throw new Failure(WalletServer.FAIL, "The order has been paid");
        }
        long payAmount = x.get("payAmount").getAsLong();
        if (payType == 1) {
            state.debit(payer, payAmount);
        }
        if (!wallet && (businessType == 2 || businessType == 4)) {
            state.credit(state.byMemberId(x.get("recipientMemberId").getAsString()), o.amount);
        }
        o.status = wallet || businessType == 5 ? 1 : 2;
        x.addProperty("orderStatus", wallet ? 15 : businessType == 5 ? 3 : 5);
        x.addProperty("payType", payType);
        x.addProperty("updateTime", System.currentTimeMillis());
        x.addProperty("transId", "T" + state.nextId());
        return result(o);
    }

    static JsonObject result(State.Order o) {
        JsonObject x = o.extra;
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", o.orderNo);
        r.addProperty("orderId", o.orderNo);
        r.addProperty("status", x.get("orderStatus").getAsInt());
        r.addProperty("businessType", x.get("businessType").getAsInt());
        r.addProperty("payType", x.has("payType") ? x.get("payType").getAsInt() : 0);
        r.addProperty("amount", o.amount);
        r.addProperty("payAmount", x.get("payAmount").getAsLong());
        r.add("recipientNickname", x.get("recipientNickname"));
        r.add("recipientFirstName", x.get("recipientFirstName"));
        r.add("recipientPhone", x.get("recipientPhone"));
        r.add("senderNickname", x.get("senderNickname"));
        return r;
    }

    static JsonObject detail(State.Order o) {
        JsonObject d = o.extra.deepCopy();
        int status = o.extra.get("orderStatus").getAsInt();
        d.addProperty("orderStatusDesc", status == 5 ? "Completed" : status == 4 ? "Cancelled" : "Pending");
        d.addProperty("orderId", o.orderNo);
        d.addProperty("createTime", o.createTime);
        return d;
    }

    /** The record of a transfer the signed-in member sent or received. */
    static Object recordDetail(Call c) {
        State.Member me = c.me();
        State.Order o = find(c.state, c.need("orderNo"), 0);
        JsonObject x = o.extra;
        boolean mine = me.memberId.equals(o.memberId)
                || (x.has("recipientMemberId") && me.memberId.equals(x.get("recipientMemberId").getAsString()));
        if (!mine) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        return detail(o);
    }

    /** The sender takes back a voucher nobody has collected: the pay amount returns to the balance. */
    static Object cancelVoucher(Call c) {
        State.Member me = c.me();
        State.Order o = transferOf(me, c.need("orderId"));
        if (o.extra.get("businessType").getAsInt() != 5 || o.extra.get("orderStatus").getAsInt() != 3) {
            throw new Failure(WalletServer.FAIL, "The voucher can no longer be cancelled");
        }
        c.state.credit(me, o.extra.get("payAmount").getAsLong());
        o.status = 3;
        o.extra.addProperty("orderStatus", 4);
        o.extra.addProperty("refundFlag", 1);
        o.extra.addProperty("updateTime", System.currentTimeMillis());
        return null;
    }

    /**
     * The signed-in member asks the member with receivePhone to pay amount: a money request that
     * waits for payment (orderStatus 2). The requests this app shows are made by the requester's
     * app through this call (createRequestMoneyOrder, which no screen of this app calls).
     */
    static Object requestMoney(Call c) {
        State.Member me = c.me();
        long amount = c.num("amount");
        State.Member payer = memberByPhone(c.state, c.need("receivePhone"));
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        if (payer == null || payer == me) {
            throw new Failure(WalletServer.FAIL, "The member was not found");
        }
        State.Order o = c.state.addOrder(payer, TRANSFER, amount);
        me.orders.add(o);
        JsonObject x = o.extra;
        x.addProperty("orderType", "1");
        // the history types' transfer code whose record opens in the viewer's own role
        x.addProperty("transType", "03");
        x.addProperty("businessType", 4);
        x.addProperty("orderStatus", 2);
        x.addProperty("amount", amount);
        x.addProperty("payAmount", amount);
        x.addProperty("recipientAmount", amount);
        x.addProperty("sendMemberId", payer.memberId);
        x.addProperty("senderNickname", payer.fullName());
        x.addProperty("senderPhone", payer.phone);
        x.addProperty("recipientMemberId", me.memberId);
        x.addProperty("recipientNickname", me.fullName());
        x.addProperty("recipientFirstName", me.firstName);
        x.addProperty("recipientPhone", me.phone);
        x.addProperty("recipientRemark", c.str("remark"));
        JsonObject d = result(o);
        d.add("recipientRemark", x.get("recipientRemark"));
        d.add("senderPhone", x.get("senderPhone"));
        return d;
    }

    /** Either side of a money request still waiting for payment cancels it. */
    static Object cancelRequest(Call c) {
        State.Member me = c.me();
        State.Order o = find(c.state, c.need("orderId"), 4);
        JsonObject x = o.extra;
        if (!me.memberId.equals(o.memberId) && !me.memberId.equals(x.get("recipientMemberId").getAsString())) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        if (x.get("orderStatus").getAsInt() != 2) {
            throw new Failure(WalletServer.FAIL, "The request can no longer be cancelled");
        }
        o.status = 3;
        x.addProperty("orderStatus", 4);
        x.addProperty("updateTime", System.currentTimeMillis());
        return null;
    }

    /**
     * The payer (the signed-in member) pays a money request made of it: the request of this amount
     * from the member with recipientPhone, still waiting, is the order payByOrderNo then pays, with
     * the transfer fee the preview shows.
     */
    static Object payRequest(Call c) {
        State.Member me = c.me();
        State.Member requester = memberByPhone(c.state, c.need("recipientPhone"));
        long amount = c.num("amount");
        for (State.Order o : me.orders) {
            JsonObject x = o.extra;
            if (requester != null && TRANSFER.equals(o.type) && me.memberId.equals(o.memberId)
                    && x.get("businessType").getAsInt() == 4 && x.get("orderStatus").getAsInt() == 2
                    && requester.memberId.equals(x.get("recipientMemberId").getAsString()) && o.amount == amount) {
                price(me, o);
                JsonObject d = new JsonObject();
                d.addProperty("orderId", o.orderNo);
                return d;
            }
        }
        throw new Failure(WalletServer.FAIL, "The money request was not found");
    }

    /** Whether the beneficiary has each value that wanted gives (a missing or empty one matches any). */
    static boolean hasValues(JsonObject beneficiary, JsonObject wanted) {
        for (String key : BENEFICIARY_KEYS) {
            JsonElement w = wanted.get(key);
            if (w != null && !w.isJsonNull() && !w.getAsString().isEmpty() && !w.equals(beneficiary.get(key))) {
                return false;
            }
        }
        return true;
    }

    /** Keeps the receiver of one of the member's transfers as a beneficiary of benefitType, named nickName. */
    static Object addBeneficiary(Call c) {
        State.Member me = c.me();
        JsonObject x = transferOf(me, c.need("orderId")).extra;
        JsonObject b = new JsonObject();
        b.addProperty("benefitType", c.need("benefitType"));
        b.addProperty("nickname", c.str("nickName"));
        b.add("memberId", x.get("recipientMemberId"));
        b.add("phone", x.get("recipientPhone"));
        b.add("accountNumber", x.get("recipientBankAccount"));
        b.add("bankCode", x.get("recipientBankCode"));
        for (JsonObject old : me.beneficiaries) {
            if (hasValues(old, b)) {
                throw new Failure(WalletServer.FAIL, "This beneficiary is already saved");
            }
        }
        b.addProperty("id", c.state.nextId());
        me.beneficiaries.add(b);
        return null;
    }

    /** The member's beneficiaries with each value the lookup gives. */
    static Object beneficiaries(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject b : c.me().beneficiaries) {
            if (hasValues(b, c.body)) {
                list.add(b);
            }
        }
        return list;
    }

    static synchronized String shorten(State state, String url) {
        Map<String, String> urls = SHORT_URLS.computeIfAbsent(state, k -> new HashMap<>());
        String key = Long.toString(state.nextId(), 36);
        urls.put(key, url);
        return "https://s.wallet.example/" + key;
    }

    static Object shortUrl(Call c) {
        c.me();
        return shorten(c.state, c.need("linkUrl"));
    }

    /** A link to the receipt of one of the member's orders. */
    static Object shareOrder(Call c) {
        State.Member me = c.me();
        String orderNo = c.need("orderNo");
        boolean found = false;
        for (State.Order o : me.orders) {
            found |= o.orderNo.equals(orderNo);
        }
        if (!found) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        // The app reads the link beside respCode, not in data.
        c.top.addProperty("url", shorten(c.state, "https://h5.wallet.example/#/receipt?orderNo=" + orderNo
                + "&transType=" + c.str("transType")));
        return null;
    }

    static String bankName(String bankCode) {
        for (String[] b : BANKS) {
            if (b[0].equals(bankCode)) {
                return b[1];
            }
        }
        throw new Failure(WalletServer.FAIL, "Unknown bank");
    }

    static JsonArray banks() {
        JsonArray list = new JsonArray();
        for (String[] b : BANKS) {
            JsonObject bank = new JsonObject();
            bank.addProperty("bankCode", b[0]);
            bank.addProperty("bankName", b[1]);
            bank.addProperty("bankUrl", "");
            bank.addProperty("mmo", Integer.parseInt(b[2]));
            list.add(bank);
        }
        return list;
    }

    /** The holder of an account: a member's linked account, or one held at another bank. */
    static String holderName(State state, String bankCode, String account) {
        bankName(bankCode);
        for (State.Member m : state.membersByPhone.values()) {
            for (JsonObject a : m.bankAccounts) {
                if (a.has("bankAccountNo") && account.equals(a.get("bankAccountNo").getAsString())) {
                    return m.fullName().toUpperCase();
                }
            }
        }
        String name = EXTERNAL_ACCOUNTS.get(bankCode + "/" + account);
        if (name == null) {
            throw new Failure(BANK_ACCOUNT_NOT_FOUND, "The bank account does not exist");
        }
        return name;
    }

    static Object accountValidate(Call c) {
        c.me();
        String account = c.str("bankAccountNo") != null ? c.str("bankAccountNo") : c.need("accountNo");
        JsonObject d = new JsonObject();
        d.addProperty("accountName", holderName(c.state, c.need("bankCode"), account));
        return d;
    }

    /** A mobile wallet's number: an operator (walletChannel) of the member's country, and 10 digits. */
    static Object walletValidate(Call c) {
        checkWallet(c.me(), c.need("walletChannel"), c.need("mobile"));
        return null;
    }

    /** Refuses a mobile wallet that is not of an operator of the member's country or not of 10 digits. */
    static void checkWallet(State.Member me, String channel, String mobile) {
        boolean served = false;
        for (String[] o : BillsApi.OPERATORS) {
            served |= o[0].equals(me.countryCode) && o[1].equals(channel);
        }
        if (!served) {
            throw new Failure(WalletServer.FAIL, "This mobile wallet is not available");
        }
        if (!mobile.matches("\\d{10}")) {
            throw new Failure(WalletServer.FAIL, "Invalid mobile wallet number");
        }
    }

    // ---- QR collection

    /**
     * The code a customer scans to pay the shop: it names the shop and, when set, the amount. The
     * app redraws it when it expires (expiredate, in seconds).
     */
    static Object receiveCode(Call c) {
        State.Member me = c.me();
        String shopId = c.need("shopId");
        boolean own = false;
        for (JsonObject shop : me.shops) {
            own |= shopId.equals(shop.get("shopId").getAsString());
        }
        if (!own) {
            throw new Failure(WalletServer.FAIL, "Shop not found");
        }
        long amount = c.num("amount");
        JsonObject d = new JsonObject();
        d.addProperty("qrcodeKey", "https://m.wallet.example/qr/pay?shopId=" + shopId
                + (amount > 0 ? "&amount=" + amount : "") + "&t=" + c.state.nextId());
        d.addProperty("expiredate", 120);
        return d;
    }

    /** The member behind a customer's pay code "palmpay://out/<phone>...". */
    static State.Member payer(State state, String code) {
        if (code == null || !code.startsWith("palmpay://out/")) {
            throw new Failure(WalletServer.FAIL, "QR code not recognized");
        }
        String rest = code.substring("palmpay://out/".length());
        int end = rest.indexOf('?');
        State.Member m = memberByPhone(state, end < 0 ? rest : rest.substring(0, end));
        if (m == null) {
            throw new Failure(WalletServer.FAIL, "QR code not recognized");
        }
        return m;
    }

    static String code(Call c) {
        for (String key : new String[]{"qrCode", "payCode", "qrcode", "outCode", "code"}) {
            if (c.str(key) != null) {
                return c.str(key);
            }
        }
        throw new Failure(WalletServer.FAIL, "qrCode is required");
    }

    /** Reads a customer's pay code and keeps the amount to collect until it is confirmed. */
    static Object analysisOutCode(Call c) {
        c.me();
        String code = code(c);
        long amount = c.num("amount");
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        State.Member payer = payer(c.state, code);
        synchronized (PAY_CODES) {
            PAY_CODES.computeIfAbsent(c.state, k -> new HashMap<>()).put(code, amount);
        }
        JsonObject d = new JsonObject();
        d.addProperty("amount", amount);
        d.addProperty("firstName", payer.firstName);
        d.addProperty("lastName", payer.lastName);
        d.addProperty("headPortrait", payer.headPortrait);
        return d;
    }

    /** Takes the amount read from the pay code from the customer and gives it to the shop's owner. */
    static Object confirmReceived(Call c) {
        State.Member me = c.me();
        String code = code(c);
        Long amount;
        synchronized (PAY_CODES) {
            Map<String, Long> codes = PAY_CODES.get(c.state);
            amount = codes == null ? null : codes.remove(code);
        }
        if (amount == null) {
            throw new Failure(WalletServer.FAIL, "The QR code has expired, please scan again");
        }
        State.Member payer = payer(c.state, code);
        c.state.debit(payer, amount);
        c.state.credit(me, amount);
        State.Order o = c.state.addOrder(me, COLLECT, amount);
        o.status = 2;
        o.extra.addProperty("transType", "a1");
        o.extra.addProperty("inOut", 1);
        if (c.str("shopId") != null) {
            o.shopId = c.str("shopId");
        }
        o.extra.addProperty("payerName", payer.fullName());
        o.extra.addProperty("payerPhone", payer.phone);
        o.extra.addProperty("payerHeadPortrait", payer.headPortrait);
        o.extra.addProperty("cashierMemberName", me.fullName());
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        return d;
    }

    static State.Order collectOrder(State.Member me, String orderNo) {
        for (State.Order o : me.orders) {
            if (COLLECT.equals(o.type) && o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw new Failure(WalletServer.FAIL, "Order not found");
    }

    static JsonObject acqOrder(State.Order o) {
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderAmount", o.amount);
        // The app's collection status: 2 success, 3 failed, 0 or 1 pending.
        d.addProperty("orderStatus", o.status == 2 ? 2 : o.status == 3 ? 3 : 1);
        // the same order as the collection detail (getCollectOrderDetail) reads it: 1 completed, 2 failed, 0 pending
        d.addProperty("totalAmount", o.amount);
        d.addProperty("bizStatus", o.status == 2 ? 1 : o.status == 3 ? 2 : 0);
        d.addProperty("shopId", o.shopId);
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        return d;
    }

    /**
     * The member's collections, newest first, one page (pageNum from 1, pageSize rows), of one shop
     * and one status (1 pending, 2 completed, 3 failed) when those are given.
     */
    static Object acqOrderList(Call c) {
        State.Member me = c.me();
        String shopId = c.str("shopId");
        long status = c.num("orderStatus");
        List<State.Order> all = new ArrayList<>();
        for (State.Order o : me.orders) {
            JsonObject d = COLLECT.equals(o.type) ? acqOrder(o) : null;
            if (d != null && (shopId == null || shopId.isEmpty() || shopId.equals(o.shopId))
                    && (status == 0 || status == d.get("orderStatus").getAsLong())) {
                all.add(o);
            }
        }
        Collections.reverse(all);
        long pageSize = c.num("pageSize") > 0 ? c.num("pageSize") : 10;
        long totalPage = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        long pageNum = Math.min(Math.max(1, c.num("pageNum")), totalPage);
        JsonArray list = new JsonArray();
        for (long i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject d = acqOrder(all.get((int) i));
            d.addProperty("transType", "a1");
            list.add(d);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.addProperty("curPage", pageNum);
        d.addProperty("totalPage", totalPage);
        d.add("list", list);
        return d;
    }
}
