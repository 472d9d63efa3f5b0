package stubs.server;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's bill payments (quick teller), airtime orders and business switches: the
 * biller catalogue (with each network's data bundles and their plans), the customer check, the bill
 * order (paid later through PayApi.payByOrderNo), recent and favorite billers, the bill history and
 * detail, and the airtime order with its list.
 *
 * A customer id is known when CUSTOMERS names it; an unknown id that looks like an account number
 * (6 to 20 digits) is accepted without a name ("unverified"), anything else is refused.
 */
final class BillsApi {

    static final String BILL = "bill";
    static final String AIRTIME = "airtime";

    /**
     * Category id, biller id, name, customer field label, items as {id, name, amount, min}; a data
     * bundle (category 6, the biller being the network) adds its quantity and its plan.
     */
    static final Object[][] BILLERS = {
            {"0", "LWC", "Lagos Water Corporation", "Account Number",
                    new Object[][]{{"LWC-1", "Water bill", 0L, 10000L}}},
            {"1", "IKEDC", "Ikeja Electric", "Meter Number",
                    new Object[][]{{"IKEDC-PRE", "Prepaid", 0L, 50000L}, {"IKEDC-POST", "Postpaid", 0L, 50000L}}},
            {"1", "EKEDC", "Eko Electric", "Meter Number",
                    new Object[][]{{"EKEDC-PRE", "Prepaid", 0L, 50000L}}},
            {"2", "DSTV", "DStv", "Smartcard Number",
                    new Object[][]{{"DSTV-PAD", "DStv Padi", 215000L, 0L}, {"DSTV-COMP", "DStv Compact", 1050000L, 0L}}},
            {"2", "GOTV", "GOtv", "IUC Number",
                    new Object[][]{{"GOTV-MAX", "GOtv Max", 490000L, 0L}}},
            {"5", "SPECTRANET", "Spectranet", "Customer ID",
                    new Object[][]{{"SPEC-10", "10GB", 700000L, 0L}}},
            {"6", "MTN", "MTN", "Mobile Number",
                    new Object[][]{{"MTN-1G", "1GB 30 days", 100000L, 0L, "1GB", "Monthly"},
                            {"MTN-2G", "2GB 30 days", 120000L, 0L, "2GB", "Monthly"},
                            {"MTN-100M", "100MB 1 day", 10000L, 0L, "100MB", "Daily"}}},
            {"6", "AIRTEL", "Airtel", "Mobile Number",
                    new Object[][]{{"AIRTEL-1G", "1.5GB 30 days", 100000L, 0L, "1.5GB", "Monthly"}}},
            {"7", "AXA", "AXA Mansard", "Policy Number",
                    new Object[][]{{"AXA-MOTOR", "Motor insurance", 0L, 500000L}}},
            {"8", "BET9JA", "Bet9ja", "User ID",
                    new Object[][]{{"BET9JA-FUND", "Wallet funding", 0L, 10000L}}},
    };

    /** Customer ids the billers know, with the name on the account. */
    static final String[][] CUSTOMERS = {
            {"1234567890", "Ada Obi"},
            {"45012345678", "Musa Bello"},
            {"7012345678", "Chika Eze"},
    };

    /** The history order types and the categories each one lists. */
    static final String[][] ORDER_TYPES = {
            {"01", "0", "1"}, {"02", "2"}, {"03", "5"}, {"04", "6"}, {"05", "7"}, {"06", "8"},
    };

    /** Recent and favorite billers of each member of this server's State. */
    static final Map<State.Member, List<JsonObject>> RECENT = new IdentityHashMap<>();
    static final Map<State.Member, List<JsonObject>> FAVORITES = new IdentityHashMap<>();

    private BillsApi() {
    }

    static void register(WalletServer s) {
        s.member("/basic-data/checkBusinessStatus", c -> {
            c.me();
            return biller(null, c.need("businessType")) != null;
        });
        s.member("/basic-data/queryOperatorInfo", BillsApi::operators);
        s.member("/basic-data/queryBusinessIcon", BillsApi::operators);
        s.member("/quickteller/queryFistClass", BillsApi::billers);
        s.member("/quickteller/querySecondClass", BillsApi::items);
        s.member("/quickteller/validation", BillsApi::validation);
        s.member("/quickteller/bundle", BillsApi::bundles);
        s.member("/quickteller/bundle/group", BillsApi::bundlePlans);
        s.member("/quickteller/addOrder", BillsApi::addOrder);
        s.member("/quickteller/recentList", BillsApi::recentList);
        s.member("/quickteller/favoriteList", BillsApi::favoriteList);
        s.member("/quickteller/addFavorite", BillsApi::addFavorite);
        s.member("/quickteller/delFavorite", BillsApi::delFavorite);
        s.member("/quickteller/queryAllList", BillsApi::history);
        s.member("/quickteller/orderDetail", c -> detail(order(c.me(), c.need("orderNo"), BILL)));
        s.member("/offline/merchant/queryUtilitybillsOrderDetail",
                c -> detail(order(c.me(), c.need("orderNo"), BILL)));
        s.member("/airtime/airtimeOrderAdd", BillsApi::airtimeOrder);
        s.member("/airtime/airtimeOrderList", BillsApi::airtimeList);
        s.member("/offline/merchant/queryAirtimeOrderDetail", BillsApi::airtimeDetail);
    }

    // ---- catalogue

    /** The mobile networks of each country: country, operator code, name. */
    static final String[][] OPERATORS = {
            {"NG", "MTN", "MTN"}, {"NG", "AIRTEL", "Airtel"}, {"NG", "GLO", "Glo"}, {"NG", "9MOBILE", "9mobile"},
            {"GH", "MTN", "MTN Ghana"}, {"GH", "VODAFONE", "Vodafone"}, {"GH", "TIGO", "AirtelTigo"},
            {"TZ", "VODACOM", "Vodacom"}, {"TZ", "TIGO", "Tigo"}, {"TZ", "AIRTEL", "Airtel Tanzania"},
    };

    /** The networks of the asked country, or of the member's country when none is asked. */
    static Object operators(Call c) {
        State.Member me = c.me();
        String country = c.str("countryCode");
        if (country == null || country.isEmpty()) {
            country = me.countryCode;
        }
        JsonArray list = new JsonArray();
        for (String[] o : OPERATORS) {
            if (o[0].equalsIgnoreCase(country)) {
                JsonObject w = new JsonObject();
                w.addProperty("countryCode", o[0]);
                w.addProperty("operatorCode", o[1]);
                w.addProperty("operatorName", o[2]);
                w.addProperty("operatorUrl", "");
                w.addProperty("status", 1);
                list.add(w);
            }
        }
        return list;
    }

    /** The biller with this id (any category when categoryId is null), or the first of a category. */
    static Object[] biller(String billerId, String categoryId) {
        for (Object[] b : BILLERS) {
            if ((billerId == null || b[1].equals(billerId)) && (categoryId == null || b[0].equals(categoryId))) {
                return b;
            }
        }
        return null;
    }

    static JsonObject billerJson(Object[] b) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", (String) b[0]);
        o.addProperty("billerId", (String) b[1]);
        o.addProperty("billerName", (String) b[2]);
        o.addProperty("customerField1", (String) b[3]);
        o.addProperty("status", 1);
        return o;
    }

    static JsonObject itemJson(Object[] b, Object[] item) {
        JsonObject o = billerJson(b);
        o.remove("status");
        o.addProperty("paymentItemId", (String) item[0]);
        o.addProperty("paymentItemName", (String) item[1]);
        o.addProperty("amount", (Long) item[2]);
        o.addProperty("minAmount", (Long) item[3]);
        // 0 marks a fixed price: the app locks the amount field when the item has one.
        o.addProperty("isAmountFixed", (Long) item[2] > 0 ? 0 : 1);
        return o;
    }

    static Object[] item(String paymentItemId) {
        for (Object[] b : BILLERS) {
            for (Object[] item : (Object[][]) b[4]) {
                if (item[0].equals(paymentItemId)) {
                    return new Object[]{b, item};
                }
            }
        }
        return null;
    }

    static Object billers(Call c) {
        c.me();
        String category = c.str("categoryId");
        JsonArray list = new JsonArray();
        for (Object[] b : BILLERS) {
            if (category == null || b[0].equals(category)) {
                JsonObject o = billerJson(b);
                // The bundle screens read the same list as networks with a short name.
                o.addProperty("shortName", (String) b[2]);
                list.add(o);
            }
        }
        return list;
    }

    static Object items(Call c) {
        State.Member me = c.me();
        String billerId = c.str("billerId");
        String itemId = c.str("paymentItemId");
        JsonArray list = new JsonArray();
        for (Object[] b : BILLERS) {
            if (billerId != null && !b[1].equals(billerId)) {
                continue;
            }
            for (Object[] item : (Object[][]) b[4]) {
                if (itemId != null && !itemId.isEmpty() && !item[0].equals(itemId)) {
                    continue;
                }
                JsonObject o = itemJson(b, item);
                JsonObject fav = favorite(me, (String) item[0]);
                o.addProperty("myFavorite", fav != null);
                o.addProperty("id", fav == null ? 0 : fav.get("id").getAsInt());
                list.add(o);
            }
        }
        return list;
    }

    /** The data bundles of the network the request names (channel), of one plan when planName is set. */
    static Object bundles(Call c) {
        c.me();
        c.need("mobileNo");
        String plan = c.str("planName");
        JsonArray list = new JsonArray();
        Object[] b = biller(c.need("channel"), "6");
        for (Object[] item : b == null ? new Object[0][] : (Object[][]) b[4]) {
            if (plan == null || plan.equals(item[5])) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", (String) b[0]);
                o.addProperty("billerName", (String) b[2]);
                o.addProperty("paymentItemId", (String) item[0]);
                o.addProperty("amount", (Long) item[2]);
                o.addProperty("bundleQuantity", (String) item[4]);
                o.addProperty("shortName", (String) item[5]);
                list.add(o);
            }
        }
        return list;
    }

    /** The plans (daily, monthly, ...) the named network's bundles come in. */
    static Object bundlePlans(Call c) {
        c.me();
        String channel = c.need("channel");
        Object[] b = biller(channel, "6");
        List<String> plans = new ArrayList<>();
        for (Object[] item : b == null ? new Object[0][] : (Object[][]) b[4]) {
            if (!plans.contains(item[5])) {
                plans.add((String) item[5]);
            }
        }
        JsonArray list = new JsonArray();
        for (String plan : plans) {
            JsonObject o = new JsonObject();
            o.addProperty("channel", channel);
            o.addProperty("planName", plan);
            list.add(o);
        }
        return list;
    }

    static Object validation(Call c) {
        c.me();
        String customerId = c.need("customerId");
        Object[] found = item(c.need("itemId"));
        if (found == null) {
            throw new Failure(WalletServer.FAIL, "Unknown payment item");
        }
        JsonObject d = new JsonObject();
        String name = null;
        for (String[] customer : CUSTOMERS) {
            if (customer[0].equals(customerId)) {
                name = customer[1];
            }
        }
        d.addProperty("available", name != null || customerId.matches("[0-9]{6,20}"));
        d.addProperty("fullName", name);
        d.addProperty("referenceId", name == null ? null : "R" + c.state.nextId());
        return d;
    }

    // ---- orders

    static Object addOrder(Call c) {
        State.Member me = c.me();
        long amount = c.num("businessAmount");
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        Object[] found = item(c.need("paymentItemId"));
        if (found == null) {
            throw new Failure(WalletServer.FAIL, "Unknown payment item");
        }
        Object[] b = (Object[]) found[0];
        Object[] item = (Object[]) found[1];
        String customerId = c.need("customerId");
        State.Order o = c.state.addOrder(me, BILL, amount);
        o.fee = c.num("payFee") + c.num("vatFee");
        o.extra.addProperty("orderStatus", 1);
        o.extra.addProperty("categoryId", (String) b[0]);
        o.extra.addProperty("billerId", (String) b[1]);
        o.extra.addProperty("billerName", (String) b[2]);
        o.extra.addProperty("paymentItemId", (String) item[0]);
        o.extra.addProperty("paymentItemName", (String) item[1]);
        o.extra.addProperty("customerId", customerId);
        o.extra.addProperty("fullName", c.str("fullName"));
        o.extra.addProperty("businessType", c.num("businessType"));
        o.extra.addProperty("totalAmount", amount + o.fee);
        for (String[] t : ORDER_TYPES) {
            for (int i = 1; i < t.length; i++) {
                if (t[i].equals(b[0])) {
                    o.extra.addProperty("orderType", t[0]);
                }
            }
        }
        if ("6".equals(b[0])) {
            // a bundle's customer is the phone it goes to
            o.extra.addProperty("phone", customerId);
        }
        if ("0".equals(b[0]) || "1".equals(b[0])) {
            // A prepaid meter gets its token with the order.
            o.extra.addProperty("rechargePIN", c.state.digits(20));
        }
        remember(me, b, item, customerId, amount);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", 0);
        return d;
    }

    /** The order of this member and type, or a failure. */
    static State.Order order(State.Member me, String orderNo, String type) {
        for (State.Order o : me.orders) {
            if (o.orderNo.equals(orderNo) && type.equals(o.type)) {
                return o;
            }
        }
        throw new Failure(WalletServer.FAIL, "Order not found");
    }

    /** An order as the detail screens read it; a paid order (status 2) shows as successful (1). */
    static JsonObject detail(State.Order o) {
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", o.status == 2 ? 1 : 0);
        d.addProperty("businessAmount", o.amount);
        d.addProperty("payAmount", o.amount + o.fee);
        d.addProperty("totalAmount", o.amount + o.fee);
        d.addProperty("payFee", o.fee);
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        d.addProperty("payType", 1);
        d.addProperty("payerAccountType", 1);
        return d;
    }

    static Object history(Call c) {
        State.Member me = c.me();
        String orderType = c.need("orderType");
        List<String> categories = new ArrayList<>();
        for (String[] t : ORDER_TYPES) {
            if (t[0].equals(orderType)) {
                for (int i = 1; i < t.length; i++) {
                    categories.add(t[i]);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = me.orders.size() - 1; i >= 0; i--) {
            State.Order o = me.orders.get(i);
            if (BILL.equals(o.type) && o.status == 2 && categories.contains(o.extra.get("categoryId").getAsString())) {
                rows.add(detail(o));
            }
        }
        return page(rows, (int) c.num("pageNum"), (int) c.num("pageSize"));
    }

    /** One page of rows: {total, pageSize, totalPage, curPage, list}. */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        d.addProperty("pageSize", pageSize);
        d.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        d.addProperty("curPage", pageNum);
        d.add("list", list);
        return d;
    }

    // ---- recent and favorites

    static synchronized void remember(State.Member me, Object[] b, Object[] item, String customerId, long amount) {
        List<JsonObject> recent = RECENT.computeIfAbsent(me, k -> new ArrayList<>());
        recent.removeIf(r -> r.get("paymentItemId").getAsString().equals(item[0])
                && r.get("customerId").getAsString().equals(customerId));
        JsonObject r = itemJson(b, item);
        r.addProperty("id", nextRowId());
        r.addProperty("status", 1);
        r.addProperty("shortName", (String) item[1]);
        r.addProperty("customerId", customerId);
        r.addProperty("amount", amount);
        recent.add(0, r);
    }

    static long rowIds;

    static synchronized long nextRowId() {
        return ++rowIds;
    }

    static synchronized Object recentList(Call c) {
        State.Member me = c.me();
        List<String> categories = new ArrayList<>();
        for (String key : new String[]{"waterCategoryId", "electricCategoryId", "tvCategoryId", "internetCategoryId",
                "bundleCategoryId", "insuranceCategoryId", "bettingCategoryId"}) {
            if (c.str(key) != null) {
                categories.add(c.str(key));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : RECENT.computeIfAbsent(me, k -> new ArrayList<>())) {
            if (categories.contains(r.get("categoryId").getAsString())) {
                list.add(r);
            }
        }
        return list;
    }

    static synchronized JsonObject favorite(State.Member me, String paymentItemId) {
        for (JsonObject f : FAVORITES.computeIfAbsent(me, k -> new ArrayList<>())) {
            if (f.get("paymentItemId").getAsString().equals(paymentItemId)) {
                return f;
            }
        }
        return null;
    }

    static synchronized Object addFavorite(Call c) {
        State.Member me = c.me();
        String itemId = c.need("paymentItemId");
        Object[] found = item(itemId);
        if (found == null) {
            throw new Failure(WalletServer.FAIL, "Unknown payment item");
        }
        if (favorite(me, itemId) != null) {
            throw new Failure(WalletServer.FAIL, "Already in your favorites");
        }
        JsonObject f = itemJson((Object[]) found[0], (Object[]) found[1]);
        f.addProperty("id", nextRowId());
        f.addProperty("status", 1);
        FAVORITES.get(me).add(0, f);
        return null;
    }

    /** collectType 1 removes a favorite, 0 a recent entry (matched by id). */
    static synchronized Object delFavorite(Call c) {
        State.Member me = c.me();
        long id = c.num("id");
        String itemId = c.str("paymentItemId");
        boolean removed;
        if (c.num("collectType") == 1) {
            removed = FAVORITES.computeIfAbsent(me, k -> new ArrayList<>()).removeIf(
                    f -> f.get("id").getAsLong() == id || f.get("paymentItemId").getAsString().equals(itemId));
        } else {
            removed = RECENT.computeIfAbsent(me, k -> new ArrayList<>()).removeIf(r -> r.get("id").getAsLong() == id);
        }
        if (!removed) {
            throw new Failure(WalletServer.FAIL, "Record not found");
        }
        return null;
    }

    static synchronized Object favoriteList(Call c) {
        State.Member me = c.me();
        String category = c.str("categoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : FAVORITES.computeIfAbsent(me, k -> new ArrayList<>())) {
            if (category == null || category.equals(f.get("categoryId").getAsString())) {
                rows.add(f);
            }
        }
        return page(rows, (int) c.num("pageNum"), (int) c.num("pageSize"));
    }

    // ---- airtime

    /** An airtime order, paid later through PayApi.payByOrderNo like any other order. */
    static Object airtimeOrder(Call c) {
        State.Member me = c.me();
        long amount = c.num("amount");
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        String phone = c.need("phone");
        State.Order o = c.state.addOrder(me, AIRTIME, amount);
        o.extra.addProperty("orderStatus", 1);
        o.extra.addProperty("phone", phone);
        // Ghana's order names the operator (network) the number is on
        o.extra.addProperty("network", c.str("network"));
        o.extra.addProperty("orderType", c.str("orderType"));
        o.extra.addProperty("currency", c.str("currency"));
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", 0);
        return d;
    }

    static JsonObject airtimeJson(State.Order o) {
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", o.status == 2 ? 1 : 0);
        d.addProperty("totalAmount", o.amount);
        d.addProperty("payAmount", o.amount + o.fee);
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        d.addProperty("memberId", o.memberId);
        d.addProperty("payerAccountType", 1);
        return d;
    }

    static Object airtimeList(Call c) {
        State.Member me = c.me();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = me.orders.size() - 1; i >= 0; i--) {
            State.Order o = me.orders.get(i);
            if (AIRTIME.equals(o.type)) {
                rows.add(airtimeJson(o));
            }
        }
        return page(rows, (int) c.num("pageNum"), (int) c.num("pageSize"));
    }

    static Object airtimeDetail(Call c) {
        return airtimeJson(order(c.me(), c.need("orderNo"), AIRTIME));
    }
}
