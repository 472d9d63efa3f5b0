package stubs.server;

import java.util.Collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's pay step, shared by every order the app pays through its pay-select
 * screen: the payment methods (the member's balance, linked cards and bank accounts), the fee
 * preview, the amount limits, and payByOrderNo, which asks for the PIN (CFRONT_400004) before it pays.
 *
 * An order is paid from the balance or from a linked card or bank account (whose bank pays it): a
 * transfer through TransferApi.pay (which moves the amount to the receiver); any other order of the
 * member by taking its amount and fee (from the balance when it pays), its extra becoming the
 * business data the result screen reads. A card typed in (pay type 2) is not charged here:
 * its bank first asks for the one-time code it sent (verifyMethod 2), which the pay verification
 * screen sends to reqCheckPay; the right code links the card. A Verve card's bank (numbers from
 * 506) asks for the card's PIN (verifyMethod 1) before that code. A mobile wallet (pay type 11)
 * takes nothing until its owner approves the payment through the operator's USSD code: the order
 * waits for that, and the app waits for the payment's result (payResult) and shows it.
 */
final class PayApi {

    static final String NEED_PIN = "CFRONT_400004";
    /** The smallest amount any order may have: 1.00. */
    static final long MIN_AMOUNT = 100;
    static final int PAY_BY_CARD = 2;
    static final int PAY_BY_BANK_ACCOUNT = 7;
    static final int PAY_BY_MOBILE_WALLET = 11;
    /** The pay verification step in which the member types the code the card's bank sent. */
    static final int VERIFY_BY_OTP = 2;
    /** The step in which the member types the card's own PIN. */
    static final int VERIFY_BY_CARD_PIN = 1;
    /** The pay verification step in which the app waits for the payment's result (queryPayRlt). */
    static final int VERIFY_BY_WAITING = 99;

    private PayApi() {
    }

    static void register(WalletServer s) {
        s.member("/account/queryPaymentMethod", PayApi::paymentMethods);
        s.member("/offline/merchant/previewPayInfo", PayApi::preview);
        s.member("/pay/queryLimitAmount", PayApi::limit);
        s.member("/pay/queryLimitAmount/v2", PayApi::limit);
        s.member("/offline/merchant/payByOrderNo", PayApi::payByOrderNo);
        s.member("/offline/merchant/reqCheckPay", PayApi::checkPay);
        s.member("/pay/queryPayRlt", PayApi::payResult);
    }

    static Object paymentMethods(Call c) {
        State.Member me = c.me();
        JsonObject balance = new JsonObject();
        balance.addProperty("payType", 1);
        balance.addProperty("senderAccountType", 1);
        balance.addProperty("accountId", me.accountId);
        balance.addProperty("memberId", me.memberId);
        balance.addProperty("availableBalance", me.balance);
        balance.addProperty("reservedBalance", me.frozen);
        balance.addProperty("currency", me.currency());
        balance.addProperty("countryCode", me.countryCode);
        balance.addProperty("reUseable", 1);
        JsonArray list = new JsonArray();
        list.add(balance);
        for (JsonObject card : me.cards) {
            list.add(method(card, PAY_BY_CARD, 5));
        }
        for (JsonObject account : me.bankAccounts) {
            list.add(method(account, PAY_BY_BANK_ACCOUNT, 6));
        }
        return list;
    }

    /** A linked card or bank account as a payment method, named after its bank. */
    static JsonObject method(JsonObject linked, int payType, int senderAccountType) {
        JsonObject m = linked.deepCopy();
        m.addProperty("payType", payType);
        m.addProperty("senderAccountType", senderAccountType);
        m.addProperty("reUseable", 1);
        String bankCode = m.has("bankCode") ? m.get("bankCode").getAsString() : "";
        for (String[] bank : TransferApi.BANKS) {
            if (bank[0].equals(bankCode)) {
                m.addProperty("bankName", bank[1]);
            }
        }
        return m;
    }

    /**
     * The member's linked card (pay type 2, by payerAccountId) or bank account (7, by its number,
     * which the app sends as walletPhone) that pays, or null.
     */
    static JsonObject linked(Call c, State.Member me) {
        int payType = (int) c.num("payType");
        boolean card = payType == PAY_BY_CARD;
        String wanted = c.str(card ? "payerAccountId" : "walletPhone");
        String key = card ? "accountId" : "bankAccountNo";
        for (JsonObject a : card ? me.cards : payType == PAY_BY_BANK_ACCOUNT ? me.bankAccounts : Collections.<JsonObject>emptyList()) {
            if (a.has(key) && a.get(key).getAsString().equals(wanted)) {
                return a;
            }
        }
        return null;
    }

    /** Fee and VAT of an order: transfers (order type 1) pay the transfer fee, other orders none. */
    static Object preview(Call c) {
        c.me();
        long amount = c.num("orderAmount") + c.num("extraAmount");
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        long fee = "1".equals(c.str("orderType")) ? TransferApi.transferFee(amount) : 0;
        long vat = TransferApi.vat(c.me(), fee);
        JsonObject d = new JsonObject();
        d.addProperty("orderAmount", amount);
        d.addProperty("amount", amount);
        d.addProperty("fee", fee);
        d.addProperty("vat", vat);
        d.addProperty("payAmount", amount + fee + vat);
        d.addProperty("totalAmount", amount + fee + vat);
        d.addProperty("payeeAmount", amount);
        return d;
    }

    /** The amount range of one payment, by the member's tier: 50,000.00 for tier 1, 500,000.00 above. */
    static Object limit(Call c) {
        State.Member me = c.me();
        JsonObject d = new JsonObject();
        d.addProperty("minAmount", MIN_AMOUNT);
        d.addProperty("maxAmount", "1".equals(me.tier) ? 5000000L : 50000000L);
        return d;
    }

    /** A payment's PIN (payPinOrTouch): none asks for it, a wrong one counts towards the lock. */
    static void checkPayPin(Call c, State.Member me) {
        String pin = c.str("payPinOrTouch");
        if (pin == null || pin.isEmpty()) {
            throw new Failure(NEED_PIN, "Please enter your PIN");
        }
        JsonObject check = AccountApi.checkPin(me, pin);
        if (!check.get("validate").getAsBoolean()) {
            throw check.get("lock").getAsBoolean()
                    ? new Failure(WalletServer.PIN_LOCKED, "Your PIN is locked, please reset it")
                    : new Failure(WalletServer.PIN_ERROR, "Wrong PIN, " + check.get("validateCount").getAsInt()
                    + " attempts left");
        }
    }

    static Object payByOrderNo(Call c) {
        State.Member me = c.me();
        if ((int) c.num("payType") == PAY_BY_CARD && linked(c, me) == null) {
            return payByNewCard(c);
        }
        String orderNo = c.need("orderNo");
        State.Order order = null;
        for (State.Order o : me.orders) {
            if (o.orderNo.equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        checkPayPin(c, me);
        int payType = (int) c.num("payType");
        String wallet = payType == PAY_BY_MOBILE_WALLET ? wallet(c, me) : null;
        // the balance (not for a cash-in order, which funds it), a mobile wallet, or a card or bank account the member linked
        if (payType == 1 ? CashApi.CASH_IN.equals(order.type) : wallet == null && linked(c, me) == null) {
            throw new Failure(WalletServer.FAIL, "This payment method is not available");
        }
        // an order waiting for a mobile wallet's owner is that wallet's to pay
        if (!TransferApi.TRANSFER.equals(order.type) && (order.status != 1 || order.extra.has("walletChannel"))) {
            throw new Failure(WalletServer.FAIL, "The order has been paid");
        }
        if (wallet != null) {
            return payByWallet(c, me, order, wallet);
        }
        JsonObject business;
        String payId = "P" + c.state.nextId();
        if (TransferApi.TRANSFER.equals(order.type)) {
            business = TransferApi.pay(c.state, me, orderNo, payType);
        } else {
            if (payType == 1) {
                c.state.debit(me, order.amount + order.fee);
            }
            order.status = 2;
            if (BillsApi.BILL.equals(order.type) || BillsApi.AIRTIME.equals(order.type)) {
                // the bill details show the payment's reference and the biller's transaction id
                order.extra.addProperty("payId", payId);
                order.extra.addProperty("childOrderNo", "T" + order.orderNo);
            }
            business = order.extra.deepCopy();
            business.addProperty("orderNo", order.orderNo);
            // the result pages name the payment method after the pay type it was paid with
            business.addProperty("payType", payType);
            if (PosApi.POS_DEPOSIT.equals(order.type)) {
                PosApi.approve(me, order);
            }
            if (PosApi.WIFI_DEPOSIT.equals(order.type)) {
                // the router deposit's result reads its payment as status 1
                business.addProperty("status", 1);
            }
            if (BillsApi.AIRTIME.equals(order.type)) {
                // the airtime pay screens read the status after payment in the cash-in codes (3 paid)
                business.addProperty("orderStatus", CashApi.status(order));
            }
            if (MerchantApi.THIRD_PARTY.equals(order.type)) {
                // the merchant's result page reads payStatus (1 paid) and the order's status (2
                // completed); paid, the order is a merchant payment (35) of the history
                business.addProperty("payStatus", 1);
                business.addProperty("orderStatus", 2);
                order.extra.addProperty("transType", "35");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("flag", false);
        d.addProperty("payId", payId);
        d.addProperty("businessData", business.toString());
        d.addProperty("orderData", business.toString());
        return d;
    }

    /**
     * The operator (walletChannel) of the mobile wallet that pays, whose number (walletPhone) the
     * app sends after the member's country prefix; refused as walletValidate refuses it.
     */
    static String wallet(Call c, State.Member me) {
        String channel = c.need("walletChannel");
        String phone = c.need("walletPhone");
        String prefix = me.phone.substring(0, 4);
        TransferApi.checkWallet(me, channel, phone.startsWith(prefix) ? phone.substring(4) : phone);
        return channel;
    }

    /**
     * An order paid from a mobile wallet waits for the wallet's owner to approve the payment
     * through the operator's USSD code (extVerifyMethod 1), and the member's balance stays as it
     * is: a transfer in status 15, any other order unpaid. The app waits for the payment's result
     * (verifyMethod 99), which payResult answers with the order's business data and the wallet.
     */
    static Object payByWallet(Call c, State.Member me, State.Order order, String channel) {
        JsonObject business;
        if (TransferApi.TRANSFER.equals(order.type)) {
            business = TransferApi.pay(c.state, me, order.orderNo, PAY_BY_MOBILE_WALLET);
        } else {
            order.extra.addProperty("walletChannel", channel);
            business = order.extra.deepCopy();
            business.addProperty("orderNo", order.orderNo);
        }
        business.addProperty("payType", PAY_BY_MOBILE_WALLET);
        business.addProperty("extVerifyMethod", 1);
        business.addProperty("walletChannel", channel);
        business.addProperty("payerWalletChannel", channel);
        // not paid yet: the owner's approval is awaited (3)
        business.addProperty("payStatus", "3");
        String payId = "P" + c.state.nextId();
        c.state.walletPayments.put(payId, business);
        JsonObject d = new JsonObject();
        d.addProperty("flag", true);
        d.addProperty("payId", payId);
        d.addProperty("verifyMethod", VERIFY_BY_WAITING);
        return d;
    }

    /**
     * A new card's details: the bank asks for its one-time code before anything is charged. An
     * order without a number (adding a card, order type 7) gets one here, which the business data
     * names as orderId.
     */
    static Object payByNewCard(Call c) {
        c.need("payerCardNo");
        c.need("payerCardCvv");
        c.need("payerCardExpiryMon");
        c.need("payerCardExpiryYear");
        c.need("payerBankCode");
        String orderNo = c.str("orderNo");
        JsonObject business = new JsonObject();
        business.addProperty("orderId", orderNo == null || orderNo.isEmpty() ? "C" + c.state.nextId() : orderNo);
        String payId = "P" + c.state.nextId();
        JsonObject card = new JsonObject();
        card.addProperty("accountId", "A" + c.state.nextId());
        card.addProperty("bankCode", c.str("payerBankCode"));
        card.addProperty("cardNo", c.str("payerCardNo"));
        card.add("orderId", business.get("orderId"));
        card.addProperty("payStatus", "3");
        c.state.cardChecks.put(payId, card);
        // the code the card's bank sends, which tests read from State.otps under the payId
        c.state.otps.put(payId, c.state.digits(6));
        JsonObject d = new JsonObject();
        d.addProperty("flag", true);
        d.addProperty("payId", payId);
        d.addProperty("verifyMethod", c.str("payerCardNo").startsWith("506") ? VERIFY_BY_CARD_PIN : VERIFY_BY_OTP);
        d.addProperty("businessData", business.toString());
        return d;
    }

    /**
     * The bank's code for a new card: the right code links the card to the member and settles
     * its check (payStatus 1); a wrong one is refused with the code the app shows inline. A
     * Verve card's PIN comes first.
     */
    static Object checkPay(Call c) {
        String payId = c.need("payId");
        JsonObject card = c.state.cardChecks.get(payId);
        if (card == null) {
            throw new Failure(WalletServer.FAIL, "Payment not found");
        }
        // a Verve card's PIN (four digits): its bank then asks for the code it sent
        if (c.num("verifyMethod") == VERIFY_BY_CARD_PIN) {
            if (!c.need("verifyCode").matches("\\d{4}")) {
                throw new Failure(WalletServer.FAIL, "Invalid card PIN");
            }
            JsonObject d = new JsonObject();
            d.addProperty("flag", true);
            d.addProperty("payId", payId);
            d.addProperty("verifyMethod", VERIFY_BY_OTP);
            return d;
        }
        if (!c.need("verifyCode").equals(c.state.otps.get(payId))) {
            throw new Failure("VL000003", "Invalid verification code");
        }
        c.state.otps.remove(payId);
        card.addProperty("payStatus", "1");
        JsonObject linked = card.deepCopy();
        linked.remove("payStatus");
        linked.remove("orderId");
        c.me().cards.add(linked);
        return payResult(c);
    }

    /**
     * Where a new card's check stands: 3 while its code is awaited, 1 once it is linked; or a
     * mobile wallet's payment, still awaiting its owner's approval.
     */
    static Object payResult(Call c) {
        JsonObject wallet = c.state.walletPayments.get(c.need("payId"));
        if (wallet != null) {
            JsonObject d = new JsonObject();
            d.addProperty("flag", false);
            d.addProperty("payId", c.str("payId"));
            d.addProperty("businessData", wallet.toString());
            d.addProperty("orderData", wallet.toString());
            return d;
        }
        JsonObject card = c.state.cardChecks.get(c.need("payId"));
        if (card == null) {
            throw new Failure(WalletServer.FAIL, "Payment not found");
        }
        JsonObject business = new JsonObject();
        business.add("orderId", card.get("orderId"));
        business.add("payStatus", card.get("payStatus"));
        JsonObject d = new JsonObject();
        d.addProperty("flag", false);
        d.addProperty("payId", c.str("payId"));
        d.addProperty("businessData", business.toString());
        return d;
    }
}
