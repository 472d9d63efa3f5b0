package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;

/**
 * What the server stand-in (WalletServer) keeps in memory: members by phone, login tokens, the OTP
 * codes it "sends", and each member's balance, bank accounts, cards, orders, messages and shops.
 * Amounts are in minor units (kobo, pesewa, cents), as the app's beans carry them.
 */
public final class State {

    public static final class Member {
        public String memberId;
        public String phone;
        public String countryCode = "NG";
        public String firstName;
        public String middleName;
        public String lastName;
        public String nickName;
        public String birthday;
        public String gender;
        public String email;
        /** The PIN as the app sends it (SecurityUtils.encryptPin), or null when none is set. */
        public String pin;
        public int pinErrors;
        public String token;
        public String tier = "1";
        public String bvn;
        public String headPortrait;
        public String inviteCode;
        public int svaStatus = 3;
        public int agentProtocol = 1;
        public int merchantProtocol;
        public boolean merchant;
        public boolean agentStaff;
        /** Null for an owner (every menu allowed); for a staff member, the menu codes granted. */
        public List<String> permissions;
        public String shopId;
        public long balance;
        public long frozen;
        public long points;
        /** The member's partner (agent) application: its level and approveStatus (-1 none, 0 checking, 9997 rejected, 9999 passed). */
        public int agentLevel = 1;
        public int approveStatus = 9999;
        public String accountId;
        /** Empty until the balance account is opened (account/openAccpuntNo). */
        public String accountNo;
        public final List<JsonObject> bankAccounts = new ArrayList<>();
        public final List<JsonObject> cards = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<JsonObject> shops = new ArrayList<>();
        /** Commission earned, each {time, amount}. */
        public final List<long[]> commissions = new ArrayList<>();
        /** The receivers the member keeps as beneficiaries, each as the app's BeneficiaryBean reads it. */
        public final List<JsonObject> beneficiaries = new ArrayList<>();
        /** The PIN is a temporary one (given by support): logging in with it only leads to setting a new PIN. */
        public boolean temporaryPin;

        public String fullName() {
            StringBuilder sb = new StringBuilder(firstName == null ? "" : firstName);
            if (middleName != null && !middleName.isEmpty()) {
                sb.append(' ').append(middleName);
            }
            if (lastName != null && !lastName.isEmpty()) {
                sb.append(' ').append(lastName);
            }
            return sb.toString().trim();
        }

        public String currency() {
            return "GH".equals(countryCode) ? "GHS" : "TZ".equals(countryCode) ? "TZS" : "NGN";
        }
    }

    /** One order of any area; what an area needs beyond these goes in extra. */
    public static final class Order {
        public String orderNo;
        public String memberId;
        public String shopId;
        /** The area's own type name, e.g. "transfer", "cashIn", "airtime". */
        public String type;
        public long amount;
        public long fee;
        /** 1 pending, 2 completed, 3 failed. */
        public int status = 1;
        public long createTime = System.currentTimeMillis();
        public final JsonObject extra = new JsonObject();
    }

    public static final class Message {
        public long id;
        public String title;
        public String content;
        public String msgScene;
        public long createtime = System.currentTimeMillis();
        public boolean read;
    }

    public final Map<String, Member> membersByPhone = new LinkedHashMap<>();
    public final Map<String, Member> membersByToken = new HashMap<>();
    /** Tokens a later login replaced (the member signed in again, e.g. on another device). */
    public final Map<String, Member> replacedTokens = new HashMap<>();
    /** The last OTP sent to each phone. */
    public final Map<String, String> otps = new HashMap<>();
    /** New cards awaiting their bank's code, by payId. */
    public final Map<String, JsonObject> cardChecks = new HashMap<>();
    /** Payments from a mobile wallet awaiting its owner's approval (their business data), by payId. */
    public final Map<String, JsonObject> walletPayments = new HashMap<>();
    /** smsToken given by checkSms, to the phone it proves. */
    public final Map<String, String> smsTokens = new HashMap<>();
    /** PP_DEVICE_ID to the phone last signed in on it. */
    public final Map<String, String> deviceOwners = new HashMap<>();
    /** PP_DEVICE_ID to the push client id it reported. */
    public final Map<String, String> pushClientIds = new HashMap<>();
    /** Bank accounts awaiting their bank's code before they fund the wallet, by reference. */
    public final Map<String, JsonObject> accountChecks = new HashMap<>();
    /** The token a login with a temporary PIN gave, to the phone whose new PIN it lets set. */
    public final Map<String, String> temporaryTokens = new HashMap<>();
    /** Pre-signed-up users (the waiting list) by phone: memberId, phone, invitePhone, deviceId, token. */
    public final Map<String, JsonObject> viralUsers = new LinkedHashMap<>();

    /** The remote config, one object per country code (ng, gh, tz). */
    public final JsonObject config = new JsonObject();
    /** The newest version code the version file offers. */
    public int latestVersionCode = 1;
    /** The oldest version code the version file still allows: an install below it must update. */
    public int minVersionCode = 1;
    /** The ads the ad back end serves (AdApi), as the ad SDK reads them: none unless a test adds some. */
    public final List<JsonObject> ads = new ArrayList<>();
    /** Every upload the analytics back end received (AdApi): path, signature, authorization, body. */
    public final List<JsonObject> analysisUploads = new ArrayList<>();

    {
        for (String country : new String[]{"ng", "gh", "tz"}) {
            JsonObject c = new JsonObject();
            c.addProperty("featureInvitation", true);
            c.addProperty("featureRewards", true);
            c.addProperty("featureLoan", "ng".equals(country));
            c.addProperty("featurePreSignUp", false);
            config.add(country, c);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long sequence = 1000;

    public synchronized long nextId() {
        return ++sequence;
    }

    public synchronized String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public Member member(String phone) {
        return phone == null ? null : membersByPhone.get(phone);
    }

    public Member byToken(String token) {
        return token == null || token.isEmpty() ? null : membersByToken.get(token);
    }

    public Member byMemberId(String memberId) {
        for (Member m : membersByPhone.values()) {
            if (m.memberId.equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    /** A new member with a balance account (not yet numbered) and one default shop. */
    public synchronized Member addMember(String phone, String firstName, String lastName, String birthday) {
        Member m = new Member();
        m.memberId = "M" + nextId();
        m.phone = phone;
        m.firstName = firstName;
        m.lastName = lastName;
        m.birthday = birthday;
        m.accountId = "A" + nextId();
        m.accountNo = "";
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", "S" + nextId());
        shop.addProperty("shopName", (firstName + " " + lastName).trim());
        shop.addProperty("shopPhone", phone);
        shop.addProperty("available", 1);
        shop.addProperty("defaultStore", 1);
        m.shops.add(shop);
        m.shopId = shop.get("shopId").getAsString();
        membersByPhone.put(phone, m);
        return m;
    }

    /** Issues a fresh login token; the previous one stops working. */
    public synchronized String login(Member m) {
        if (m.token != null) {
            membersByToken.remove(m.token);
            replacedTokens.put(m.token, m);
        }
        m.token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(m.token, m);
        return m.token;
    }

    public synchronized void logout(Member m) {
        if (m.token != null) {
            membersByToken.remove(m.token);
            m.token = null;
        }
    }

    /** Takes amount from the member's available balance, or refuses when it is not there. */
    public synchronized void debit(Member m, long amount) {
        if (amount <= 0) {
            throw new Failure(WalletServer.FAIL, "Invalid amount");
        }
        if (amount > m.balance) {
            throw new Failure(WalletServer.FAIL, "Insufficient balance");
        }
        m.balance -= amount;
    }

    public synchronized void credit(Member m, long amount) {
        m.balance += amount;
    }

    public synchronized Order addOrder(Member m, String type, long amount) {
        Order o = new Order();
        o.orderNo = "O" + System.currentTimeMillis() + nextId();
        o.memberId = m.memberId;
        o.shopId = m.shopId;
        o.type = type;
        o.amount = amount;
        m.orders.add(o);
        return o;
    }

    public synchronized Message addMessage(Member m, String scene, String title, String content) {
        Message msg = new Message();
        msg.id = nextId();
        msg.msgScene = scene;
        msg.title = title;
        msg.content = content;
        m.messages.add(0, msg);
        return msg;
    }
}
