package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server stand-in's merchant onboarding (/offline/merchant/..., the BVN checks) and shops
 * (/promoter/agentShop/openAuth, addShop, updateShop, getShopById, closeShop, varifyStatffInfo), their staff
 * and roles (getAgentRoleInfo),
 * QR codes and POS terminals, shop and member statistics, the third-party merchant, plus the region list the shop
 * and merchant forms pick from. An application is kept per member: submitting it puts it in state
 * 3 (waiting for the bank account check) and "sends" a small test deposit to the account; the
 * check passes when the BVN is 11 characters (and the member's own, if one is on file) and the
 * amount equals that deposit, which makes the member a merchant (state 5).
 */
public final class MerchantApi {

    private MerchantApi() {
    }

    /** Per server: memberId -> the application as submitted, with "state" and "deposit" added. */
    private static final Map<WalletServer, Map<String, JsonObject>> BY_SERVER = new WeakHashMap<>();

    public static void register(WalletServer s) {
        Map<String, JsonObject> applications = new HashMap<>();
        BY_SERVER.put(s, applications);
        s.member("/offline/merchant/queryAgentOrMerchentStatus", c -> {
            State.Member me = c.me();
            JsonObject app = applications.get(me.memberId);
            JsonObject data = new JsonObject();
            data.addProperty("merchantApprovedStatus", me.merchant ? "5" : app == null ? "" : app.get("state").getAsString());
            data.addProperty("agentApprovedStatus", "");
            return data;
        });
        s.member("/promoter/checkBvnRepeat", MerchantApi::bvnUnused);
        s.member("/offline/merchant/memberBvnCheck", MerchantApi::bvnUnused);
        s.member("/offline/merchant/submitMerchantApply", c -> {
            State.Member me = c.me();
            JsonObject app = c.body.deepCopy();
            c.need("bankAccountNo");
            c.need("merchantName");
            app.addProperty("state", "3");
            // the test deposit, in the smallest unit: 1..99, taken from the account number
            long deposit = 1 + Math.floorMod(app.get("bankAccountNo").getAsString().hashCode(), 99);
            app.addProperty("deposit", deposit);
            app.addProperty("transferTime", System.currentTimeMillis());
            applications.put(me.memberId, app);
            return null;
        });
        s.member("/offline/merchant/queryApprovedInfo", c -> {
            JsonObject app = applications.get(c.me().memberId);
            if (app == null) {
                JsonObject init = new JsonObject();
                init.addProperty("state", "0");
                return init;
            }
            return app;
        });
        s.member("/offline/merchant/queryBankAccountInfo", c -> {
            JsonObject app = application(c, applications);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"bankName", "bankAccountName", "bankAccountNo", "transferTime"}) {
                if (app.has(key)) {
                    data.add(key, app.get(key));
                }
            }
            return data;
        });
        s.member("/offline/merchant/accountVerify", c -> {
            State.Member me = c.me();
            JsonObject app = application(c, applications);
            String bvn = c.need("bvn");
            if (bvn.length() != 11 || (me.bvn != null && !me.bvn.equals(bvn))) {
                throw new Failure(WalletServer.FAIL, "The BVN does not match the account");
            }
            if (c.num("amount") != app.get("deposit").getAsLong()) {
                throw new Failure(WalletServer.FAIL, "The amount does not match the deposit");
            }
            app.addProperty("state", "5");
            me.bvn = bvn;
            me.merchant = true;
            return null;
        });
        s.member("/promoter/agentShop/openAuth", c -> {
            State.Member me = c.me();
            return me.merchant || me.agentProtocol == 1;
        });
        s.member("/promoter/agentShop/addShop", c -> {
            State.Member me = c.me();
            JsonObject shop = new JsonObject();
            shop.addProperty("shopId", "S" + c.state.nextId());
            copyShopFields(c, shop);
            shop.addProperty("available", 1);
            shop.addProperty("defaultStore", 0);
            me.shops.add(shop);
            return null;
        });
        s.member("/promoter/agentShop/updateShop", c -> {
            JsonObject shop = shop(c, c.need("shopId"));
            copyShopFields(c, shop);
            return null;
        });
        s.member("/promoter/agentShop/getShopById", c -> shop(c, c.need("shopId")));
        // a staff member is a signed-up member who gives the code sent to the phone
        // (startAppBasic/sendSms): no data when the phone has no account; the app sends the number
        // behind its country prefix (0234...), matched as TransferApi matches numbers
        s.member("/promoter/agentShop/varifyStatffInfo", c -> {
            String phone = c.need("phone");
            if (!c.need("smsCode").equals(c.state.otps.get(phone))) {
                throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
            }
            c.state.otps.remove(phone);
            State.Member staff = TransferApi.memberByPhone(c.state, phone);
            if (staff == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.addProperty("memberId", staff.memberId);
            data.addProperty("firstName", staff.firstName);
            data.addProperty("lastName", staff.lastName);
            data.addProperty("phone", staff.phone);
            data.addProperty("mobileMoneyAccountTier", staff.tier);
            return data;
        });
        s.open("/basic-data/queryAllByCountry", c -> regions(c.str("country")));
        registerStaff(s);
        registerDevices(s);
        registerStatistics(s);
        registerThirdParty(s);
    }

    /** The products a staff member can be allowed, each on until the owner switches it off. */
    private static final String[][] PRODUCTS = {{"P1", "Cash in"}, {"P2", "Cash out"}, {"P3", "Airtime"},
            {"P4", "Bill payment"}};

    /**
     * Staff: each one is kept in its shop's "staffList" (so getShopList shows them), with its own
     * permissions. A staff member is a signed-up member, taken on by one owner only, with a maximum
     * amount of 100 to 50000 (in minor units here).
     */
    private static void registerStaff(WalletServer s) {
        s.member("/promoter/agentShop/closeShop", c -> {
            State.Member me = c.me();
            JsonObject shop = shop(c, c.need("shopId"));
            if (shop.get("defaultStore").getAsInt() == 1) {
                throw new Failure(WalletServer.FAIL, "The default shop can't be closed");
            }
            me.shops.remove(shop);
            return null;
        });
        s.member("/promoter/agentShop/getStaffList", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject shop : c.me().shops) {
                all.addAll(staffOf(shop));
            }
            return all;
        });
        s.member("/promoter/agentShop/getStaffById", c -> staff(c, "staffId", c.need("staffId")));
        s.member("/promoter/agentShop/closeStaff", c -> {
            JsonObject staff = staff(c, "staffId", c.need("staffId"));
            JsonObject shop = shop(c, staff.get("shopId").getAsString());
            staffOf(shop).remove(staff);
            shop.addProperty("countStaff", String.valueOf(staffOf(shop).size()));
            return null;
        });
        s.member("/promoter/agentShop/addStaff", c -> {
            State.Member member = c.state.byMemberId(c.need("memberId"));
            if (member == null || member == c.me()) {
                throw new Failure(WalletServer.FAIL, "This member can't be added as staff");
            }
            for (State.Member owner : c.state.membersByPhone.values()) {
                for (JsonObject shop : owner.shops) {
                    for (JsonElement e : staffOf(shop)) {
                        if (member.memberId.equals(e.getAsJsonObject().get("memberId").getAsString())) {
                            throw new Failure(WalletServer.FAIL, "This member is already a staff member");
                        }
                    }
                }
            }
            long max = maximum(c);
            JsonObject shop = shop(c, c.need("shopId"));
            JsonObject staff = new JsonObject();
            staff.addProperty("staffId", "T" + c.state.nextId());
            staff.addProperty("memberId", member.memberId);
            staff.addProperty("phone", member.phone);
            staff.addProperty("firstName", member.firstName);
            staff.addProperty("lastName", member.lastName);
            staff.addProperty("selfieImage", c.need("selfieImage"));
            staff.addProperty("idCaptureImage", c.need("idCaptureImage"));
            staff.addProperty("maximunAmount", max);
            staff.addProperty("accountControl", 1);
            staff.addProperty("manager", 0);
            staff.addProperty("available", 1);
            JsonArray permissions = new JsonArray();
            for (String[] p : PRODUCTS) {
                JsonObject permission = new JsonObject();
                permission.addProperty("promoterProductId", p[0]);
                permission.addProperty("promoterProductName", p[1]);
                permission.addProperty("status", 1);
                permissions.add(permission);
            }
            staff.add("permissions", permissions);
            moveStaff(c, staff, shop);
            member.agentStaff = true;
            return null;
        });
        s.member("/promoter/agentShop/updateStaff", c -> {
            JsonObject staff = staff(c, "staffId", c.need("staffId"));
            if (c.str("maximunAmount") != null) {
                staff.addProperty("maximunAmount", maximum(c));
            }
            if (c.str("shopId") != null && !c.str("shopId").equals(staff.get("shopId").getAsString())) {
                JsonObject from = shop(c, staff.get("shopId").getAsString());
                staffOf(from).remove(staff);
                from.addProperty("countStaff", String.valueOf(staffOf(from).size()));
                // a manager moved to another shop stops managing the old one
                staff.addProperty("manager", 0);
                moveStaff(c, staff, shop(c, c.str("shopId")));
            }
            staff.addProperty("accountControl", (int) c.num("accountControl"));
            return null;
        });
        s.member("/promoter/agentShop/getPermissionList", c -> staff(c, "memberId", c.need("memberId")).get("permissions"));
        s.member("/promoter/agentShop/setPermission", c -> {
            for (JsonElement e : JsonParser.parseString(new String(c.bytes, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                JsonObject staff = staff(c, "staffId", change.get("staffId").getAsString());
                for (JsonElement p : staff.getAsJsonArray("permissions")) {
                    if (p.getAsJsonObject().get("promoterProductId").equals(change.get("promoterProductId"))) {
                        p.getAsJsonObject().add("status", change.get("status"));
                    }
                }
            }
            return null;
        });
        s.member("/promoter/agentShop/setUpManager", c -> {
            JsonObject manager = staff(c, "memberId", c.need("memberId"));
            JsonObject shop = shop(c, c.need("shopId"));
            if (!shop.get("shopId").equals(manager.get("shopId"))) {
                throw new Failure(WalletServer.FAIL, "The staff member works in another shop");
            }
            for (JsonElement e : staffOf(shop)) {
                e.getAsJsonObject().addProperty("manager", e == manager ? 1 : 0);
            }
            return null;
        });
        s.member("/promoter/agentShop/remManager", c -> {
            staff(c, "memberId", c.need("memberId")).addProperty("manager", 0);
            return null;
        });
        // roles "1" manager or "0" staff as an owner's staff record says, else "2": the owner (boss) of the
        // own shop; agentType "1" (business) when the shop's owner is a merchant, else "0" (individual)
        s.member("/promoter/agentShop/getAgentRoleInfo", c -> {
            State.Member me = c.me();
            JsonObject data = new JsonObject();
            for (State.Member owner : c.state.membersByPhone.values()) {
                for (JsonObject shop : owner.shops) {
                    for (JsonElement e : staffOf(shop)) {
                        if (me.memberId.equals(e.getAsJsonObject().get("memberId").getAsString())) {
                            data.addProperty("roles", e.getAsJsonObject().get("manager").getAsInt() == 1 ? "1" : "0");
                            data.addProperty("agentType", owner.merchant ? "1" : "0");
                            data.add("shopName", shop.get("shopName"));
                            return data;
                        }
                    }
                }
            }
            data.addProperty("roles", "2");
            data.addProperty("agentType", me.merchant ? "1" : "0");
            data.add("shopName", shop(c, me.shopId).get("shopName"));
            return data;
        });
    }

    private static JsonArray staffOf(JsonObject shop) {
        if (!shop.has("staffList")) {
            shop.add("staffList", new JsonArray());
        }
        return shop.getAsJsonArray("staffList");
    }

    private static void moveStaff(Call c, JsonObject staff, JsonObject shop) {
        staff.add("shopId", shop.get("shopId"));
        staff.add("shopName", shop.get("shopName"));
        staffOf(shop).add(staff);
        shop.addProperty("countStaff", String.valueOf(staffOf(shop).size()));
    }

    /** The maximum amount sent, in minor units: 100 to 50000 in major units. */
    private static long maximum(Call c) {
        long max = c.num("maximunAmount");
        if (max < 10000 || max > 5000000) {
            throw new Failure(WalletServer.FAIL, "The maximum amount must be between 100 and 50000");
        }
        return max;
    }

    private static JsonObject staff(Call c, String key, String value) {
        for (JsonObject shop : c.me().shops) {
            for (JsonElement e : staffOf(shop)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(WalletServer.FAIL, "No such staff member");
    }

    /**
     * The owner's QR codes and POS terminals ({codeId} or {posSn}, with the shopId they are bound
     * to): three codes and two terminals, none bound, the first time they are asked for.
     */
    private static void registerDevices(WalletServer s) {
        Map<String, List<JsonObject>> devices = new HashMap<>();
        s.member("/promoter/agentShop/codeList", c -> deviceList(c, devices, "codeId"));
        s.member("/promoter/agentShop/posList", c -> deviceList(c, devices, "posSn"));
        s.member("/promoter/agentShop/codeBind", c -> bind(c, devices, "codeId", "codeIdList"));
        s.member("/promoter/agentShop/posBind", c -> bind(c, devices, "posSn", "posSnList"));
        s.member("/promoter/agentShop/codeUnBind", c -> {
            device(c, devices, "codeId", c.need("codeId")).remove("shopId");
            return null;
        });
        s.member("/promoter/agentShop/posUnBind", c -> {
            device(c, devices, "posSn", c.need("posSn")).remove("shopId");
            return null;
        });
        s.member("/promoter/agentShop/codeChange", c -> {
            device(c, devices, "codeId", c.need("codeId")).add("shopId", shop(c, c.need("shopId")).get("shopId"));
            return null;
        });
        s.member("/promoter/agentShop/posChange", c -> {
            device(c, devices, "posSn", c.need("posSn")).add("shopId", shop(c, c.need("shopId")).get("shopId"));
            return null;
        });
    }

    private static synchronized List<JsonObject> devicesOf(Call c, Map<String, List<JsonObject>> devices) {
        State.Member me = c.me();
        return devices.computeIfAbsent(me.memberId, id -> {
            List<JsonObject> list = new ArrayList<>();
            String digits = id.replaceAll("\\D", "");
            for (int i = 1; i <= 3; i++) {
                JsonObject code = new JsonObject();
                code.addProperty("codeId", "QR" + digits + "0" + i);
                list.add(code);
            }
            for (int i = 1; i <= 2; i++) {
                JsonObject pos = new JsonObject();
                pos.addProperty("posSn", "PP" + digits + "0" + i);
                list.add(pos);
            }
            return list;
        });
    }

    /** status 2: the devices bound to no shop; 3: those bound to shopId. */
    private static JsonObject deviceList(Call c, Map<String, List<JsonObject>> devices, String key) {
        String shopId = c.str("shopId");
        boolean bound = c.num("status") == 3;
        JsonArray list = new JsonArray();
        for (JsonObject d : devicesOf(c, devices)) {
            if (d.has(key) && (bound ? d.has("shopId") && d.get("shopId").getAsString().equals(shopId) : !d.has("shopId"))) {
                JsonObject row = new JsonObject();
                row.add(key, d.get(key));
                list.add(row);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("curPage", 1);
        page.addProperty("pageSize", list.size());
        page.addProperty("total", list.size());
        page.addProperty("totalPage", 1);
        page.add("list", list);
        return page;
    }

    private static Object bind(Call c, Map<String, List<JsonObject>> devices, String key, String listKey) {
        JsonObject shop = shop(c, c.need("shopId"));
        JsonArray ids = c.body.getAsJsonArray(listKey);
        if (ids == null || ids.size() == 0) {
            throw new Failure(WalletServer.FAIL, listKey + " is required");
        }
        for (JsonElement id : ids) {
            JsonObject d = device(c, devices, key, id.getAsString());
            if (d.has("shopId")) {
                throw new Failure(WalletServer.FAIL, id.getAsString() + " is bound to a shop already");
            }
        }
        for (JsonElement id : ids) {
            device(c, devices, key, id.getAsString()).add("shopId", shop.get("shopId"));
        }
        return null;
    }

    private static JsonObject device(Call c, Map<String, List<JsonObject>> devices, String key, String id) {
        for (JsonObject d : devicesOf(c, devices)) {
            if (d.has(key) && id.equalsIgnoreCase(d.get(key).getAsString())) {
                return d;
            }
        }
        throw new Failure(WalletServer.FAIL, "No such device: " + id);
    }

    /**
     * Shop performance (flowStatistics) and a member's trade data (clientStatisticDetail), from the
     * completed orders made in [beginTime, endTime).
     */
    private static void registerStatistics(WalletServer s) {
        s.member("/promoter/agentShop/flowStatistics", c -> {
            State.Member me = c.me();
            JsonObject shop = shop(c, c.need("shopId"));
            long begin = c.num("beginTime");
            long end = c.num("endTime");
            long total = 0;
            for (State.Order o : me.orders) {
                if (shop.get("shopId").getAsString().equals(o.shopId) && counts(o, begin, end)) {
                    total += o.amount;
                }
            }
            JsonArray staffList = new JsonArray();
            for (JsonElement e : staffOf(shop)) {
                JsonObject staff = e.getAsJsonObject();
                State.Member member = c.state.byMemberId(staff.get("memberId").getAsString());
                long amount = 0;
                long last = 0;
                for (State.Order o : member == null ? new ArrayList<State.Order>() : member.orders) {
                    if (counts(o, begin, end)) {
                        amount += o.amount;
                        last = Math.max(last, o.createTime);
                    }
                }
                total += amount;
                JsonObject row = new JsonObject();
                row.add("staffId", staff.get("staffId"));
                row.add("shopId", staff.get("shopId"));
                row.add("selfieImage", staff.get("selfieImage"));
                row.addProperty("fullName", staff.get("firstName").getAsString() + " " + staff.get("lastName").getAsString());
                row.addProperty("totalAmount", amount);
                row.addProperty("tradeTime", last);
                staffList.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("shopId", shop.get("shopId"));
            data.addProperty("totalAmount", total);
            data.add("staffList", staffList);
            return data;
        });
        s.member("/promoter/clientStatisticDetail", c -> {
            State.Member member = c.state.byMemberId(c.need("memberId"));
            if (member == null) {
                throw new Failure(WalletServer.FAIL, "No such member");
            }
            long begin = c.num("beginTime");
            long end = c.num("endTime");
            Map<String, long[]> byType = new java.util.TreeMap<>();
            long times = 0;
            long amounts = 0;
            for (State.Order o : member.orders) {
                if (counts(o, begin, end)) {
                    long[] sums = byType.computeIfAbsent(o.type, t -> new long[2]);
                    sums[0] += o.amount;
                    sums[1]++;
                    amounts += o.amount;
                    times++;
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, long[]> e : byType.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", member.memberId);
                row.addProperty("transType", e.getKey());
                row.addProperty("transTypeItemName", e.getKey());
                row.addProperty("totalAmountWithTransType", e.getValue()[0]);
                row.addProperty("totalNumWithTransType", e.getValue()[1]);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("memberId", member.memberId);
            data.addProperty("phone", member.phone);
            data.addProperty("totalTimes", times);
            data.addProperty("totalAmounts", amounts);
            data.add("list", list);
            return data;
        });
    }

    private static boolean counts(State.Order o, long begin, long end) {
        return o.status == 2 && o.createTime >= begin && o.createTime < end;
    }

    /** Per server: the third-party merchants' orders waiting to be paid, by order number. */
    private static final Map<WalletServer, Map<String, JsonObject>> MERCHANT_ORDERS = new WeakHashMap<>();

    /**
     * An order a third-party merchant's page hands to the app; returns {orderNo, sign} as the
     * merchant signs it (the page sends both to getBrandPalmPayRequest).
     */
    public static JsonObject merchantOrder(WalletServer s, String merchantName, long amount) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "MO" + s.state.nextId());
        order.addProperty("merchantName", merchantName);
        order.addProperty("orderAmount", amount);
        order.addProperty("sign", sign(order.get("orderNo").getAsString(), amount));
        synchronized (MERCHANT_ORDERS) {
            MERCHANT_ORDERS.get(s).put(order.get("orderNo").getAsString(), order);
        }
        return order;
    }

    private static String sign(String orderNo, long amount) {
        return Integer.toHexString((orderNo + ":" + amount + ":merchant-key").hashCode());
    }

    /**
     * The third-party merchant: its page's link, the order's signature check, the priced preview
     * (a 1% fee, points worth one minor unit each when redeemed), the order's completion, its details,
     * the merchants' logos and the authorization code a page asks for.
     */
    private static void registerThirdParty(WalletServer s) {
        Map<String, JsonObject> orders = new HashMap<>();
        synchronized (MERCHANT_ORDERS) {
            MERCHANT_ORDERS.put(s, orders);
        }
        s.member("/merchant/queryThirdPartyMerchant", c -> {
            JsonArray list = new JsonArray();
            JsonObject merchant = new JsonObject();
            merchant.addProperty("merchantName", "QuickMart Online");
            merchant.addProperty("serviceLink", c.server.origin() + "/merchant/quickmart/index.html");
            list.add(merchant);
            return list;
        });
        s.file("/merchant/quickmart/index.html", c -> merchantPage(merchantOrder(c.server, "QuickMart Online", 20000L)));
        s.member("/merchant/channel/merChanneSign", c -> {
            JsonObject order = merchantOrder(c, orders);
            if (!sign(order.get("orderNo").getAsString(), order.get("orderAmount").getAsLong()).equals(c.str("sign"))) {
                throw new Failure(WalletServer.FAIL, "The order's signature is not valid");
            }
            return null;
        });
        s.member("/merchant/channel/calculation", c -> {
            State.Member me = c.me();
            JsonObject order = merchantOrder(c, orders);
            long amount = order.get("orderAmount").getAsLong();
            long fee = amount / 100;
            long points = c.bool("isRedeemPoint") ? Math.min(me.points, amount + fee) : 0;
            JsonObject data = new JsonObject();
            data.add("merchantName", order.get("merchantName"));
            data.add("orderAmount", order.get("orderAmount"));
            data.addProperty("fee", fee);
            data.addProperty("vat", 0);
            data.addProperty("deductionPoint", points);
            data.addProperty("deductionPointAmount", points);
            data.addProperty("exchangeRate", 1);
            data.addProperty("returnPoint", amount / 1000);
            data.addProperty("totalAmount", amount + fee);
            data.addProperty("payAmount", amount + fee - points);
            data.addProperty("payeeAmount", amount);
            data.addProperty("payeeFee", 0);
            data.addProperty("payeeVat", 0);
            return data;
        });
        s.member("/merchant/channel/updateMerChannelOrderInfo", c -> {
            State.Member me = c.me();
            JsonObject order = merchantOrder(c, orders);
            // payAmount already holds the fee and VAT (less the points): the payer pays amount + fee = payAmount
            long fee = c.num("payerFee") + c.num("payerVat");
            State.Order o = c.state.addOrder(me, THIRD_PARTY, c.num("payAmount") - fee);
            o.orderNo = order.get("orderNo").getAsString();
            o.fee = fee;
            o.extra.add("merchantName", order.get("merchantName"));
            o.extra.add("orderAmount", order.get("orderAmount"));
            for (String key : new String[]{"payerFee", "payerVat", "loyaltyPoint", "returnPoint", "totalAmount"}) {
                o.extra.addProperty(key, c.num(key));
            }
            return null;
        });
        s.member("/merchant/channel/queryMerChannelDetail", MerchantApi::merchantOrderDetail);
        s.member("/merchant/merchantH5OrderDetail", MerchantApi::merchantOrderDetail);
        // a merchant's logo, by its number: a plain square, as the banks' logos
        s.member("/merchant/queryMerchantLogoByMerId", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("businessLogoUrl", c.server.origin() + MERCHANT_LOGO + "?merchantNo=" + c.need("merchantNo"));
            return data;
        });
        // coloured by the number's digits (MER001, MER002, ...), so that each merchant has a colour of its own
        s.file(MERCHANT_LOGO, c -> CashApi.logo(c.need("merchantNo").replaceAll("\\D", "")));
        s.member("/thirdOpenid/authorization", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("code", Integer.toHexString((c.me().memberId + ":" + c.str("appId")).hashCode()));
            return data;
        });
    }

    static final String THIRD_PARTY = "thirdPartyMerchant";
    static final String MERCHANT_LOGO = "/merchant/logo.png";

    /**
     * A merchant order of the member as the order details read it (orderStatus 2 completed, 1
     * pending), paid from the balance.
     */
    private static Object merchantOrderDetail(Call c) {
        State.Order o = GeneralApi.historyOrder(c.me(), c.need("orderNo"));
        if (!THIRD_PARTY.equals(o.type)) {
            throw new Failure(WalletServer.FAIL, "Order not found");
        }
        JsonObject d = o.extra.deepCopy();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", o.status);
        d.addProperty("payAmount", o.amount + o.fee);
        d.addProperty("payerAccountType", 1);
        d.addProperty("createTime", o.createTime);
        d.addProperty("updateTime", o.createTime);
        return d;
    }

    /**
     * The merchant's page: a new order, signed, and a Pay button that hands it to the app's bridge
     * ("merchant"); the app answers through window.PalmPayJSBridge.callback.
     */
    private static String merchantPage(JsonObject order) {
        return "<!DOCTYPE html>\n<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>QuickMart Online</title></head><body>\n"
                + "<p>Order " + order.get("orderNo").getAsString() + ": NGN "
                + String.format("%.2f", order.get("orderAmount").getAsLong() / 100.0) + "</p>\n"
                + "<button onclick=\"pay()\">Pay</button> <p id=\"result\"></p>\n<script>\n"
                + "var order = " + order + ";\n"
                + "function pay() { merchant.getBrandPalmPayRequest(JSON.stringify(order), 'pay'); }\n"
                + "window.PalmPayJSBridge = { callback: function (result, id) {"
                + " document.getElementById('result').textContent = result; } };\n"
                + "</script></body></html>\n";
    }

    private static JsonObject merchantOrder(Call c, Map<String, JsonObject> orders) {
        synchronized (MERCHANT_ORDERS) {
            JsonObject order = orders.get(c.need("orderNo"));
            if (order == null) {
                throw new Failure(WalletServer.FAIL, "No such order");
            }
            return order;
        }
    }

    /** The BVN checks pass while no other member holds the caller's BVN. */
    private static Object bvnUnused(Call c) {
        State.Member me = c.me();
        if (me.bvn != null) {
            for (State.Member other : c.state.membersByPhone.values()) {
                if (other != me && me.bvn.equals(other.bvn)) {
                    throw new Failure(WalletServer.FAIL, "This BVN is already linked to another account");
                }
            }
        }
        return null;
    }

    private static JsonObject application(Call c, Map<String, JsonObject> applications) {
        JsonObject app = applications.get(c.me().memberId);
        if (app == null) {
            throw new Failure(WalletServer.FAIL, "No merchant application");
        }
        return app;
    }

    private static JsonObject shop(Call c, String shopId) {
        for (JsonObject shop : c.me().shops) {
            if (shopId.equals(shop.get("shopId").getAsString())) {
                return shop;
            }
        }
        throw new Failure(WalletServer.FAIL, "No such shop");
    }

    private static void copyShopFields(Call c, JsonObject shop) {
        shop.addProperty("shopName", c.need("shopName"));
        shop.addProperty("shopPhone", c.need("shopPhone"));
        for (String key : new String[]{"hourseNo", "street", "landmark", "businessStateCode", "businessAreaCode",
                "latitude", "longitude"}) {
            JsonElement v = c.body.get(key);
            if (v != null && !v.isJsonNull()) {
                shop.add(key, v);
            }
        }
    }

    /** Two states with two areas each; codes are built from the country so each country has its own. */
    private static JsonArray regions(String country) {
        String cc = country == null || country.isEmpty() ? "NG" : country;
        String[][] names = {{"Lagos", "Ikeja", "Surulere"}, {"Oyo", "Ibadan North", "Ogbomosho"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject region = new JsonObject();
            region.addProperty("areaName", names[i][0]);
            region.addProperty("areaCode", cc + (i + 1));
            JsonArray children = new JsonArray();
            for (int j = 1; j < names[i].length; j++) {
                JsonObject child = new JsonObject();
                child.addProperty("areaName", names[i][j]);
                child.addProperty("areaCode", cc + (i + 1) + "0" + j);
                children.add(child);
            }
            region.add("children", children);
            list.add(region);
        }
        return list;
    }
}
