package stubs.server;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's merchant onboarding (/offline/merchant/..., the BVN checks) and shops
 * (/promoter/agentShop/openAuth, addShop, updateShop, getShopById, varifyStatffInfo) plus the region list the shop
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
        // a staff member is a signed-up member: no data when the phone has no account
        s.member("/promoter/agentShop/varifyStatffInfo", c -> {
            State.Member staff = c.state.member(c.need("phone"));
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
