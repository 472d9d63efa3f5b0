package stubs.server;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints for the start and the home tab: the member, the accounts, the
 * menu permissions, messages, commission and transaction counts, the push client id, the agent
 * agreement, the shops, the POS application state, and the remote config, version file, APK and
 * the server's certificate file.
 */
final class HomeApi {

    /** The menu codes the app checks (MenuPermissionChecker). */
    static final List<String> MENUS = Arrays.asList("20001", "20002", "20003", "20004", "20005", "20006",
            "20007", "20008", "20009", "20010", "20011", "20012", "20013", "20014", "20015", "20016",
            "200010001", "200010002", "200020001", "200020002", "200020003", "200020004", "200020005",
            "200130001", "200130002", "200130003");

    /** The APK the version file points at. */
    static final byte[] APK = "stand-in apk".getBytes();

    /**
     * The server's certificate file (/privacy/https/wallet-android) that CertificationChecker
     * stores: base64 of the DER of a self-signed certificate of m.wallet.example and its country
     * hosts, made once with keytool (EC P-256, valid 2026 to 2125).
     */
    static final String CERTIFICATE = "MIIBrTCCAVKgAwIBAgIJAI4OHfGXTeozMAoGCCqGSM49BAMCMBsxGTAXBgNVBAMTEG0ud2FsbGV0LmV4YW1wbGUw" +
            "IBcNMjYwMTAxMTEyODM3WhgPMjEyNTEyMDgxMTI4MzdaMBsxGTAXBgNVBAMTEG0ud2FsbGV0LmV4YW1wbGUwWTAT" +
            "BgcqhkjOPQIBBggqhkjOPQMBBwNCAAQfI9p8QlbTHrnsUlkn53uxLeixSzM5ZoSTxOaHl6L7kH7mISq0p6tMlOpw" +
            "6a55vdY0dGik+GX2faobrfx+F9A2o30wezAdBgNVHQ4EFgQU3JWfGXWLkkZWlyd0XRL47R7mpvIwWgYDVR0RBFMw" +
            "UYIQbS53YWxsZXQuZXhhbXBsZYITbmctbS53YWxsZXQuZXhhbXBsZYITZ2gtbS53YWxsZXQuZXhhbXBsZYITdHot" +
            "bS53YWxsZXQuZXhhbXBsZTAKBggqhkjOPQQDAgNJADBGAiEA/7GBuGWftLQpJ0Ofy2Voz1yaP/XL2qLIrCli8kwm" +
            "DiwCIQCSfqVl4zG/hSooiPcnNIRS06U6hCvqb70uP0NmS7KG3A==";

    private HomeApi() {
    }

    static void register(WalletServer s) {
        s.file("/downapk/partner-release-config.json", c -> c.state.config);
        s.file("/downapk/partner-version.json", HomeApi::version);
        s.file("/downapk/partner.apk", c -> APK);
        s.file("/privacy/https/wallet-android", c -> CERTIFICATE);

        s.member("/member/queryCurMemberInfo", c -> memberInfo(c.me()));
        s.member("/account/queryAccountInfo/promoter", HomeApi::accountInfo);
        s.member("/account/openAccpuntNo", HomeApi::openAccount);
        s.member("/device/changeDeviceClientId", c -> {
            c.me();
            c.state.pushClientIds.put(c.deviceId, c.str("fcmToken"));
            return null;
        });
        s.member("/member/agreementQuery", HomeApi::agreement);
        s.member("/promoter/signAgreement", c -> {
            c.me().agentProtocol = (int) c.num("agentProtocol");
            return null;
        });
        s.member("/promoter/agentShop/getRoleUser", HomeApi::roleUser);
        s.member("/message/queryAppMsg", HomeApi::messages);
        s.member("/home/queryMsgLimtAndFrist", HomeApi::unread);
        s.member("/promoter/homePage/caculateCurrentCommission", HomeApi::commission);
        s.member("/promoter/homePage/queryAgentTransactionCountNew", HomeApi::transactionCount);
        s.member("/promoter/homePage/queryAgentTransactionCount", HomeApi::transactionCount);
        s.member("/sendMoney/transactionsCount", c -> {
            int pending = 0;
            for (State.Order o : c.me().orders) {
                if ("transfer".equals(o.type) && o.status == 1) {
                    pending++;
                }
            }
            return pending;
        });
        s.member("/promoter/agentShop/getShopList", c -> c.me().shops);
        s.member("/wifi/entryPosCheckByMember", c -> {
            // the member's latest POS application (an order of type "posApply"), if any
            State.Order latest = null;
            for (State.Order o : c.me().orders) {
                if ("posApply".equals(o.type)) {
                    latest = o;
                }
            }
            return latest == null ? null : latest.extra;
        });
    }

    static JsonObject memberInfo(State.Member m) {
        JsonObject d = new JsonObject();
        d.addProperty("memberId", m.memberId);
        d.addProperty("memberName", m.fullName());
        d.addProperty("fullName", m.fullName());
        d.addProperty("firstName", m.firstName);
        d.addProperty("middleName", m.middleName);
        d.addProperty("lastName", m.lastName);
        d.addProperty("nickName", m.nickName);
        d.addProperty("phone", m.phone);
        d.addProperty("countryCode", m.countryCode);
        d.addProperty("birthday", m.birthday);
        d.addProperty("gender", m.gender);
        d.addProperty("email", m.email);
        d.addProperty("userEmail", m.email);
        d.addProperty("bvn", m.bvn);
        d.addProperty("headPortrait", m.headPortrait);
        d.addProperty("mobileMoneyAccountTier", m.tier);
        d.addProperty("pinStatus", m.pin == null ? "0" : "1");
        d.addProperty("memberStatus", "1");
        d.addProperty("svaStatus", m.svaStatus);
        d.addProperty("agentlevel", m.agentLevel);
        d.addProperty("agentProtocol", m.agentProtocol);
        d.addProperty("merchantProtocol", m.merchantProtocol);
        d.addProperty("isAgentAgree", m.agentProtocol == 1);
        d.addProperty("isPalmpromoter", true);
        d.addProperty("merchant", m.merchant);
        d.addProperty("agentStaff", m.agentStaff);
        d.addProperty("isUpdate", 1); // every member here may ask for a name change
        return d;
    }

    static JsonObject accountInfo(Call c) {
        State.Member m = c.me();
        JsonObject balance = new JsonObject();
        balance.addProperty("accountId", m.accountId);
        balance.addProperty("accountNo", m.accountNo);
        balance.addProperty("accountStatus", m.svaStatus == 2 ? 2 : 1);
        balance.addProperty("currency", m.currency());
        balance.addProperty("availableBalance", m.balance);
        balance.addProperty("frozenBalance", m.frozen);
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("accountId", "L" + m.accountId);
        loyalty.addProperty("balance", m.points);
        JsonObject d = new JsonObject();
        d.add("balanceAccInfo", balance);
        d.add("balanceAccInfoPromoter", balance);
        d.add("balanceAccInfoMerchant", balance);
        d.add("loyaltyAccInfo", loyalty);
        d.add("loyaltyAccInfoPromoter", loyalty);
        // income not yet settled to the balance account: none in this stand-in
        JsonObject unsettled = new JsonObject();
        unsettled.addProperty("accountId", "U" + m.accountId);
        unsettled.addProperty("currency", m.currency());
        unsettled.addProperty("availableBalance", 0L);
        d.add("unsettledAccount", unsettled);
        return d;
    }

    /** Numbers the balance account (ten digits) the first time; returns the account number. */
    static String openAccount(Call c) {
        State.Member m = c.me();
        if (!m.accountId.equals(c.str("accountId"))) {
            throw new Failure(WalletServer.FAIL, "Account not found");
        }
        if (m.accountNo == null || m.accountNo.isEmpty()) {
            m.accountNo = "9" + c.state.digits(9);
        }
        return m.accountNo;
    }

    static JsonObject agreement(Call c) {
        JsonObject d = new JsonObject();
        if (c.me().agentProtocol != 1) {
            d.addProperty("msg", "Please read and sign the agent agreement to continue.");
            d.addProperty("jumpPath", "/#/promoter/agreement");
        }
        return d;
    }

    static JsonObject roleUser(Call c) {
        State.Member m = c.me();
        JsonArray menus = new JsonArray();
        for (String code : MENUS) {
            JsonObject menu = new JsonObject();
            menu.addProperty("menuCode", code);
            menu.addProperty("menuId", code);
            boolean allowed = m.permissions == null || m.permissions.contains(code);
            menu.addProperty("check", allowed);
            menu.addProperty("tips", allowed ? "" : "toast");
            menus.add(menu);
        }
        JsonObject d = new JsonObject();
        d.add("menuInfo", menus);
        return d;
    }

    static JsonObject messages(Call c) {
        List<State.Message> all = c.me().messages;
        JsonArray scenes = c.body.has("msgScenes") && c.body.get("msgScenes").isJsonArray()
                ? c.body.getAsJsonArray("msgScenes") : null;
        JsonArray picked = new JsonArray();
        for (State.Message msg : all) {
            if (scenes == null || scenes.size() == 0 || scenes.toString().contains("\"" + msg.msgScene + "\"")) {
                picked.add(message(c.me(), msg));
            }
        }
        int size = Math.max(1, (int) c.num("pageSize"));
        int page = Math.max(1, (int) c.num("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(picked.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("curPage", page);
        d.addProperty("pageSize", size);
        d.addProperty("total", picked.size());
        d.addProperty("totalPage", (picked.size() + size - 1) / size);
        d.add("list", list);
        return d;
    }

    static JsonObject message(State.Member m, State.Message msg) {
        JsonObject o = new JsonObject();
        o.addProperty("id", msg.id);
        o.addProperty("title", msg.title);
        o.addProperty("content", msg.content);
        o.addProperty("noticeMsg", msg.content);
        o.addProperty("msgScene", msg.msgScene);
        o.addProperty("createtime", msg.createtime);
        o.addProperty("memberId", m.memberId);
        return o;
    }

    /** How many unread messages are newer than the id the app last saw. */
    static int unread(Call c) {
        long after = c.num("id");
        int count = 0;
        for (State.Message msg : c.me().messages) {
            if (!msg.read && msg.id > after) {
                count++;
            }
        }
        return count;
    }

    static JsonObject commission(Call c) {
        State.Member m = c.me();
        long from = c.num("fromTime");
        long to = c.num("toTime");
        long sum = 0;
        for (long[] entry : m.commissions) {
            if (entry[0] >= from && entry[0] < to) {
                sum += entry[1];
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("commission", sum);
        d.addProperty("drCrAmountSum", sum);
        d.addProperty("currency", m.currency());
        d.addProperty("payeeMemberId", m.memberId);
        return d;
    }

    /** Today's orders of the shop asked for (all shops when none is named). */
    static JsonObject transactionCount(Call c) {
        State.Member m = c.me();
        String shopId = c.str("shopId");
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % 86400000L;
        int completed = 0, failed = 0, pending = 0;
        long amount = 0, fee = 0;
        for (State.Order o : m.orders) {
            if (o.createTime < dayStart || (shopId != null && !shopId.isEmpty() && !shopId.equals(o.shopId))) {
                continue;
            }
            if (o.status == 2) {
                completed++;
                amount += o.amount;
                fee += o.fee;
            } else if (o.status == 3) {
                failed++;
            } else {
                pending++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("completedCount", completed);
        d.addProperty("failedCount", failed);
        d.addProperty("pengdingCount", pending);
        d.addProperty("totalCount", completed + failed + pending);
        d.addProperty("totalAmount", amount);
        d.addProperty("agentFee", fee);
        return d;
    }

    static JsonObject version(Call c) throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(APK)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        int latest = c.state.latestVersionCode;
        JsonObject v = new JsonObject();
        v.addProperty("versionname", "1." + latest);
        v.addProperty("versioncode", latest);
        v.addProperty("minversioncode", c.state.minVersionCode);
        v.addProperty("localupdate", true);
        v.addProperty("apkmd5", md5.toString());
        v.addProperty("apkurl", c.server.origin() + "/downapk/partner.apk");
        v.addProperty("releasenote", "Improvements");
        JsonObject d = new JsonObject();
        for (String env : new String[]{"release", "debug", "prem", "preproduction", "uat"}) {
            d.add(env, v);
        }
        return d;
    }
}
