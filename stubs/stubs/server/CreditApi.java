package stubs.server;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's credit side of the bills area: airtime on loan (terms, credit left, the
 * priced loan, paying it out with the PIN, the loan detail), Easybuy repayments taken by the agent
 * (the customer's loan found by phone and SMS code, the repayment order paid through
 * PayApi.payByOrderNo, the list and the detail), and the member's auto-deduct agreements with
 * merchants (signed and cancelled lists, cancelling, the deductions and their detail).
 */
final class CreditApi {

    static final String EASYBUY = "easybuy";
    static final String LOAN = "airtimeLoan";

    /** The airtime loan terms in days, and the interest each adds in percent. */
    static final int[][] TERMS = {{7, 5}, {14, 8}, {30, 15}};
    /** Airtime credit of every member: 5,000.00. */
    static final long CREDIT_LIMIT = 500000L;

    /**
     * Easybuy loans of the lender's customers: phone, first and last name, total, due now, the
     * repayment code the customer holds.
     */
    static final Object[][] EASYBUY_LOANS = {
            {"02348051234567", "Bola", "Ade", 12000000L, 2500000L, "EB7Q2K"},
            {"02348061234567", "Uche", "Nwosu", 6000000L, 1000000L, "EB4M9T"},
    };
    /** Commission the agent earns on an Easybuy repayment, in basis points. */
    static final long EASYBUY_COMMISSION_BP = 100;

    /** Each member's auto-deduct agreements (merchantNo, merchantName, orderNo, SIGN or UNSIGN). */
    static final Map<State.Member, List<JsonObject>> AGREEMENTS = new IdentityHashMap<>();

    private CreditApi() {
    }

    static void register(WalletServer s) {
        s.member("/loan/loanSpanType", c -> {
            c.me();
            JsonArray list = new JsonArray();
            for (int[] t : TERMS) {
                JsonObject o = new JsonObject();
                o.addProperty("loanSpan", t[0]);
                o.addProperty("text", t[0] + " days");
                list.add(o);
            }
            return list;
        });
        s.member("/loan/getLoanInfo", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("availableAmt", CREDIT_LIMIT - outstanding(c.me()));
            return d;
        });
        s.member("/loan/loanAirCalculate", CreditApi::calculate);
        s.member("/loan/payLoan", CreditApi::payLoan);
        s.member("/loan/queryLoanDetail", c -> loanDetail(loan(c.me(), c.need("loanId"))));

        s.member("/loan/getEasyBuyLoan", CreditApi::easybuyLoan);
        s.member("/loan/easyBuyOrderAdd", CreditApi::easybuyOrder);
        s.member("/loan/queryEasyBuyOrderList", CreditApi::easybuyList);
        s.member("/offline/merchant/queryRepaymentOrderDetail",
                c -> easybuyDetail(BillsApi.order(c.me(), c.need("orderNo"), EASYBUY)));
        s.member("/loan/queryEasyBuyOrderDetail",
                c -> easybuyDetail(BillsApi.order(c.me(), c.need("orderId"), EASYBUY)));

        s.member("/merchantdeduce/querySignMerList", CreditApi::agreements);
        s.member("/merchantdeduce/unSignApp", CreditApi::unsign);
        s.member("/merchantdeduce/queryMerchantDecudeList", CreditApi::deductions);
        s.member("/merchantdeduce/queryMerchantDecudeDetail", CreditApi::deduction);
    }

    // ---- airtime on loan

    static long outstanding(State.Member me) {
        long sum = 0;
        for (State.Order o : me.orders) {
            if (LOAN.equals(o.type) && o.status == 2) {
                sum += o.amount;
            }
        }
        return sum;
    }

    static State.Order loan(State.Member me, String id) {
        for (State.Order o : me.orders) {
            if (LOAN.equals(o.type) && o.orderNo.equals(id)) {
                return o;
            }
        }
        throw new Failure(WalletServer.FAIL, "Loan not found");
    }

    /** Prices the loan: the term's interest is added to the amount; nothing is lent yet. */
    static Object calculate(Call c) {
        State.Member me = c.me();
        long amount = c.num("loanAmt");
        int span = (int) c.num("loanSpan");
        int rate = -1;
        for (int[] t : TERMS) {
            if (t[0] == span) {
                rate = t[1];
            }
        }
        if (rate < 0) {
            throw new Failure(WalletServer.FAIL, "Unknown loan term");
        }
        if (amount <= 0 || amount > CREDIT_LIMIT - outstanding(me)) {
            throw new Failure(WalletServer.FAIL, "The amount is more than your available credit");
        }
        long interest = amount * rate / 100;
        State.Order o = c.state.addOrder(me, LOAN, amount);
        o.status = 1;
        o.extra.addProperty("phone", c.need("topupPhone"));
        o.extra.addProperty("loanSpan", span);
        o.extra.addProperty("interest", interest);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        d.addProperty("valueOfLoan", amount);
        d.addProperty("interest", interest);
        d.addProperty("totalAmountDue", amount + interest);
        d.addProperty("actualTotalAmount", amount + interest);
        d.addProperty("loanSpan", span);
        d.addProperty("phoneNumber", o.extra.get("phone").getAsString());
        d.addProperty("orderTime", o.createTime);
        d.addProperty("deadline", o.createTime + span * 86400000L);
        d.addProperty("productType", "57");
        d.addProperty("contractHtml", "<p>Airtime loan of " + amount + " for " + span + " days.</p>");
        return d;
    }

    /** Lends the priced loan once the PIN is right: the order becomes an active loan. */
    static Object payLoan(Call c) {
        State.Member me = c.me();
        State.Order o = loan(me, c.need("orderId"));
        JsonObject check = AccountApi.checkPin(me, c.need("payPinOrTouch"));
        if (!check.get("validate").getAsBoolean()) {
            throw new Failure(WalletServer.PIN_ERROR, "Wrong PIN");
        }
        if (o.status != 1) {
            throw new Failure(WalletServer.FAIL, "The loan has been paid out");
        }
        if (o.amount > CREDIT_LIMIT - outstanding(me)) {
            throw new Failure(WalletServer.FAIL, "The amount is more than your available credit");
        }
        o.status = 2;
        return null;
    }

    static JsonObject loanDetail(State.Order o) {
        long interest = o.extra.get("interest").getAsLong();
        int span = o.extra.get("loanSpan").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("loanId", o.orderNo);
        d.addProperty("contractNo", "C" + o.orderNo);
        d.addProperty("extRefNo", o.orderNo);
        d.addProperty("loanStatus", o.status == 2 ? "N" : "P");
        d.addProperty("statusDesc", o.status == 2 ? "In term" : "Pending");
        d.addProperty("createTime", o.createTime);
        d.addProperty("dueDate", o.createTime + span * 86400000L);
        d.addProperty("loanAmt", o.amount + interest);
        d.addProperty("capital", o.amount);
        d.addProperty("interest", interest);
        d.addProperty("overdueInt", 0);
        return d;
    }

    // ---- Easybuy repayments

    static Object[] easybuyLoanOf(String phone) {
        String national = TransferApi.nationalNumber(phone);
        for (Object[] l : EASYBUY_LOANS) {
            if (!national.isEmpty() && national.equals(TransferApi.nationalNumber((String) l[0]))) {
                return l;
            }
        }
        return null;
    }

    /** What is still due on a loan: its due amount less the repayments already paid. */
    static long dueNow(State state, Object[] l) {
        long paid = 0;
        for (State.Member m : state.membersByPhone.values()) {
            for (State.Order o : m.orders) {
                if (EASYBUY.equals(o.type) && o.status == 2 && l[0].equals(o.extra.get("phone").getAsString())) {
                    paid += o.amount;
                }
            }
        }
        return Math.max(0, (Long) l[4] - paid);
    }

    static Object easybuyLoan(Call c) {
        c.me();
        String phone = c.need("phone");
        String code = c.need("code");
        if (!code.equals(c.state.otps.get(phone))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
        }
        c.state.otps.remove(phone);
        Object[] l = easybuyLoanOf(phone);
        if (l == null) {
            throw new Failure(WalletServer.FAIL, "No Easybuy loan for this phone number");
        }
        JsonObject d = new JsonObject();
        d.addProperty("phone", (String) l[0]);
        d.addProperty("firstName", (String) l[1]);
        d.addProperty("lastName", (String) l[2]);
        d.addProperty("totalAmount", (Long) l[3]);
        d.addProperty("currentDueAmount", dueNow(c.state, l));
        d.addProperty("repaymentCode", (String) l[5]);
        d.addProperty("reference", (String) l[0]);
        return d;
    }

    /** The repayment order for what is due now; PayApi.payByOrderNo pays it. */
    static Object easybuyOrder(Call c) {
        State.Member me = c.me();
        Object[] l = easybuyLoanOf(c.need("reference"));
        if (l == null) {
            throw new Failure(WalletServer.FAIL, "No Easybuy loan for this reference");
        }
        long due = dueNow(c.state, l);
        if (due <= 0) {
            throw new Failure(WalletServer.FAIL, "Nothing is due on this loan");
        }
        State.Order o = c.state.addOrder(me, EASYBUY, due);
        long commission = due * EASYBUY_COMMISSION_BP / 10000;
        o.extra.addProperty("orderStatus", 1);
        o.extra.addProperty("phone", (String) l[0]);
        o.extra.addProperty("firstName", (String) l[1]);
        o.extra.addProperty("lastName", (String) l[2]);
        JsonObject agent = new JsonObject();
        agent.addProperty("agentId", me.memberId);
        o.extra.add("agent", agent);
        JsonObject amounts = new JsonObject();
        amounts.addProperty("amount", due);
        amounts.addProperty("returnAmount", commission);
        o.extra.add("amountInfo", amounts);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderNo);
        return d;
    }

    static Object easybuyList(Call c) {
        State.Member me = c.me();
        long begin = c.num("beginTime");
        long end = c.num("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = me.orders.size() - 1; i >= 0; i--) {
            State.Order o = me.orders.get(i);
            if (EASYBUY.equals(o.type) && o.status == 2 && (begin <= 0 || o.createTime >= begin)
                    && (end <= 0 || o.createTime < end)) {
                JsonObject r = new JsonObject();
                r.addProperty("orderId", o.orderNo);
                r.addProperty("firstName", o.extra.get("firstName").getAsString());
                r.addProperty("lastName", o.extra.get("lastName").getAsString());
                r.addProperty("phone", o.extra.get("phone").getAsString());
                r.addProperty("amount", o.amount);
                r.addProperty("commission", o.extra.getAsJsonObject("amountInfo").get("returnAmount").getAsLong());
                r.addProperty("repaymentTime", o.createTime);
                rows.add(r);
            }
        }
        return BillsApi.page(rows, (int) c.num("pageNum"), (int) c.num("pageSize"));
    }

    static JsonObject easybuyDetail(State.Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("transId", o.orderNo);
        d.addProperty("agentId", o.extra.getAsJsonObject("agent").get("agentId").getAsString());
        d.addProperty("repaymentName", o.extra.get("firstName").getAsString() + " " + o.extra.get("lastName").getAsString());
        d.addProperty("repaymentPhone", o.extra.get("phone").getAsString());
        d.addProperty("payType", 1);
        d.addProperty("updateTime", o.createTime);
        JsonObject amounts = o.extra.getAsJsonObject("amountInfo").deepCopy();
        amounts.addProperty("fee", o.fee);
        amounts.addProperty("vat", 0);
        amounts.addProperty("transAmount", o.amount + o.fee);
        amounts.addProperty("redeemPoint", 0);
        d.add("amountInfo", amounts);
        return d;
    }

    // ---- auto-deduct agreements

    /**
     * The agreements merchants signed with this member. Merchants sign them outside the app, so
     * a member starts with the two merchants of the stand-in, signed the day the member joined.
     */
    static synchronized List<JsonObject> agreementsOf(State state, State.Member me) {
        return AGREEMENTS.computeIfAbsent(me, k -> {
            List<JsonObject> list = new ArrayList<>();
            String[][] merchants = {{"MER001", "QuickMart Stores"}, {"MER002", "CityPower Prepaid"}};
            for (String[] m : merchants) {
                JsonObject a = new JsonObject();
                a.addProperty("merchantNo", m[0]);
                a.addProperty("merchantName", m[1]);
                a.addProperty("orderNo", "AD" + state.nextId());
                a.addProperty("orderType", "SIGN");
                a.addProperty("createTime", System.currentTimeMillis());
                a.addProperty("des", "Pays " + m[1] + " from your balance");
                list.add(a);
            }
            return list;
        });
    }

    static Object agreements(Call c) {
        State.Member me = c.me();
        String type = c.need("orderType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : agreementsOf(c.state, me)) {
            if (type.equals(a.get("orderType").getAsString())) {
                rows.add(a);
            }
        }
        return BillsApi.page(rows, (int) c.num("pageNum"), Math.min((int) c.num("pageSize"), 100));
    }

    /** Cancels a signed agreement: it moves to the cancelled list. */
    static synchronized Object unsign(Call c) {
        State.Member me = c.me();
        String orderNo = c.need("orderNo");
        for (JsonObject a : agreementsOf(c.state, me)) {
            if (a.get("orderNo").getAsString().equals(orderNo)) {
                if (!"SIGN".equals(a.get("orderType").getAsString())) {
                    throw new Failure(WalletServer.FAIL, "This auto-deduct is already disabled");
                }
                a.addProperty("orderType", "UNSIGN");
                return null;
            }
        }
        throw new Failure(WalletServer.FAIL, "Agreement not found");
    }

    /** The deductions a merchant made: the member's paid orders with that merchant. */
    static Object deductions(Call c) {
        State.Member me = c.me();
        String merchantNo = c.need("merchantNo");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = me.orders.size() - 1; i >= 0; i--) {
            State.Order o = me.orders.get(i);
            if (o.extra.has("merchantNo") && merchantNo.equals(o.extra.get("merchantNo").getAsString())) {
                rows.add(deductionJson(o));
            }
        }
        return BillsApi.page(rows, (int) c.num("pageNum"), (int) c.num("pageSize"));
    }

    static Object deduction(Call c) {
        State.Member me = c.me();
        String orderNo = c.need("orderNo");
        for (State.Order o : me.orders) {
            if (o.orderNo.equals(orderNo) && o.extra.has("merchantNo")) {
                return deductionJson(o);
            }
        }
        throw new Failure(WalletServer.FAIL, "Order not found");
    }

    static JsonObject deductionJson(State.Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("merchantNo", o.extra.get("merchantNo").getAsString());
        d.addProperty("merchantName", o.extra.get("merchantName").getAsString());
        d.addProperty("orderAmount", o.amount);
        d.addProperty("payAmount", o.amount + o.fee);
        d.addProperty("totalAmount", o.amount + o.fee);
        d.addProperty("orderStatus", o.status == 2 ? 1 : 0);
        d.addProperty("payStatus", o.status == 2 ? 1 : 0);
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        d.addProperty("payId", "P" + o.orderNo);
        d.addProperty("payerAccountType", 1);
        return d;
    }
}
