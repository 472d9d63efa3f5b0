/*
 * Registers this server's handlers for security questions, BVN checks, KYC identity rules and
 * upgrade, the balance account application, the profile photo, file uploads, the linked bank
 * accounts and cards, the credit-user check and the PIN-or-touch check. Data beyond State sits in
 * one Extra per State, made on first use in a WeakHashMap that is locked while it is read or
 * filled. A BVN check runs in order: bvnSendSms stores the reference with its BVN and phone and
 * puts a code for that phone; bvnOtp then removes both. bvnVerifyNoToken issues a bvnToken that
 * AccountApi.signUp or supplementSva later removes.
 */
package stubs.server;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.partner.LibPartner;

/**
 * The server stand-in's account security and KYC endpoints: security questions, BVN checks with
 * their OTP, the identity rules and KYC upgrade, the balance account application, the profile
 * photo and the credit-user check; and the touch-ID branch of
 * member/checkPinTouch. What it keeps beside State lives in one Extra per server state.
 */
final class AccountSecurityApi {

    /** Answers right in a row are needed; a wrong set answers with this code. */
    static final String ANSWER_WRONG = "CFRONT_300043";

    /** The questions the server offers: code and text. */
    static final String[][] QUESTIONS = {
            {"1", "What is the name of your first school?"},
            {"2", "What is your mother's maiden name?"},
            {"3", "What was the name of your first pet?"},
            {"4", "In which city were you born?"},
            {"5", "What is your favourite food?"},
            {"6", "What is the name of your best friend?"},
    };

    /**
     * The identity documents by the member's country (Ghana's where no member is signed in):
     * type, name, length, pattern, message.
     */
    static final Map<String, String[][]> IDENTITIES = new HashMap<>();

    static {
        IDENTITIES.put("GH", new String[][]{
                {"1", "Ghana Card", "15", "^GHA-\\d{9}-\\d$", "Enter the card number as GHA-123456789-0"},
                {"2", "Passport", "8", "^[A-Z]\\d{7}$", "Enter a letter and 7 digits"},
                {"3", "Voter ID", "10", "^\\d{10}$", "Enter the 10 digits of the voter ID"},
        });
        IDENTITIES.put("NG", new String[][]{
                {"1", "National ID (NIN)", "11", "^\\d{11}$", "Enter the 11 digits of your NIN"},
                {"2", "International Passport", "9", "^[A-Z]\\d{8}$", "Enter a letter and 8 digits"},
                {"3", "Voter's Card", "19", "^[0-9A-Z]{19}$", "Enter the 19 characters of the voter's card"},
        });
    }

    static String[][] identities(State.Member m) {
        String[][] list = m == null ? null : IDENTITIES.get(m.countryCode);
        return list != null ? list : IDENTITIES.get("GH");
    }

    static final class Extra {
        /** memberId to the answers set: question code to answer (trimmed, lower case). */
        final Map<String, Map<String, String>> answers = new HashMap<>();
        /** transactionReference of a BVN OTP to {bvn, phone}. */
        final Map<String, String[]> bvnOtps = new HashMap<>();
        /** bvnToken to the BVN checked without login, with the bank code and account number given. */
        final Map<String, String[]> bvnTokens = new HashMap<>();
        /** uploaded files by the URL given for them. */
        final Map<String, byte[]> files = new HashMap<>();
    }

    private static final Map<State, Extra> EXTRAS = new WeakHashMap<>();

    static Extra extra(State state) {
        synchronized (EXTRAS) {
            Extra e = EXTRAS.get(state);
            if (e == null) {
                e = new Extra();
                EXTRAS.put(state, e);
            }
            return e;
        }
    }

    private AccountSecurityApi() {
    }

    static void register(WalletServer s) {
        // the member last signed in on this device, as LoginInputMobileFragment asks before login
        s.open("/startAppBasic/queryMemberSourceByDevice", c -> {
            String phone = c.deviceId == null ? null : c.state.deviceOwners.get(c.deviceId);
            State.Member m = phone == null ? null : c.state.member(phone);
            JsonObject d = new JsonObject();
            d.addProperty("memberPhone", m == null ? "" : m.phone);
            d.addProperty("hasPin", m != null && m.pin != null);
            return d;
        });
        s.member("/member/queryAllProblem", c -> {
            JsonArray list = new JsonArray();
            for (String[] q : QUESTIONS) {
                list.add(question(q));
            }
            return list;
        });
        s.member("/member/querMyProblem", c -> {
            JsonArray list = new JsonArray();
            Map<String, String> mine = extra(c.state).answers.get(c.me().memberId);
            if (mine != null) {
                for (String code : mine.keySet()) {
                    list.add(question(byCode(code)));
                }
            }
            return list;
        });
        s.member("/member/delMyProblem", c -> {
            extra(c.state).answers.remove(c.me().memberId);
            return null;
        });
        s.member("/member/createProblem", AccountSecurityApi::setAnswers);
        s.member("/member/updateProblem", AccountSecurityApi::setAnswers);
        s.member("/member/validateProblem", c -> {
            Map<String, String> mine = extra(c.state).answers.get(c.me().memberId);
            Map<String, String> given = answers(c);
            if (mine == null || mine.isEmpty()) {
                throw new Failure(WalletServer.FAIL, "Please set your security questions first");
            }
            for (Map.Entry<String, String> e : given.entrySet()) {
                if (!e.getValue().equals(mine.get(e.getKey()))) {
                    throw new Failure(ANSWER_WRONG, "The answer is wrong");
                }
            }
            if (given.size() < mine.size()) {
                throw new Failure(ANSWER_WRONG, "Please answer all the questions");
            }
            return null;
        });

        s.member("/member/bvnSendSms", AccountSecurityApi::bvnSendSms);
        s.open("/member/bvnSendSmsNoToken", AccountSecurityApi::bvnSendSms);
        s.member("/member/bvnVerifyAndAddAcc", c -> {
            State.Member m = c.me();
            // a member whose BVN is verified (member/bvnIsVerify) adds the account without the code step
            String bvn = m.bvn != null ? m.bvn : bvnOtp(c);
            String bankCode = c.need("bankCode");
            String accountNo = c.need("bankAccountNo");
            if (!accountNo.matches("\\d{10}")) {
                throw new Failure("CFRONT_400005", "Bank account not found");
            }
            m.bvn = bvn;
            m.tier = "2";
            JsonObject account = new JsonObject();
            account.addProperty("bankCode", bankCode);
            account.addProperty("bankAccountNo", accountNo);
            account.addProperty("accountName", m.fullName());
            m.bankAccounts.add(account);
            return null;
        });
        s.member("/member/bvnVerifyNoAddAcc", c -> {
            State.Member m = c.me();
            m.bvn = bvnOtp(c);
            m.tier = "2";
            return null;
        });
        s.open("/member/v1/bvnVerifyNoToken", c -> {
            String bvn = bvn(c);
            c.need("firstName");
            c.need("lastName");
            String token = "B" + c.state.nextId() + c.state.digits(8);
            extra(c.state).bvnTokens.put(token, new String[]{bvn, c.str("bankCode"), c.str("bankAccountNo")});
            return token;
        });

        // the names given with a BVN checked without login
        s.open("/member/checkNameNoToken", c -> {
            if (!extra(c.state).bvnTokens.containsKey(c.need("bvnToken"))) {
                throw new Failure(WalletServer.FAIL, "Please verify your BVN again");
            }
            c.need("firstName");
            c.need("lastName");
            return null;
        });
        s.open("/startAppBasic/certificationRule", c -> {
            JsonArray list = new JsonArray();
            for (String[] id : identities(c.maybeMe())) {
                JsonObject o = new JsonObject();
                o.addProperty("authLevel", c.str("authLevel"));
                o.addProperty("certificatesType", id[0]);
                o.addProperty("certificatesName", id[1]);
                o.addProperty("minLength", Integer.parseInt(id[2]));
                o.addProperty("maxLength", Integer.parseInt(id[2]));
                o.addProperty("rule", id[3]);
                o.addProperty("errorMsg", id[4]);
                list.add(o);
            }
            return list;
        });
        s.member("/member/upgradeKYC", c -> {
            State.Member m = c.me();
            checkIdentity(m, c.need("type"), c.need("identityId"));
            m.tier = "2";
            return null;
        });
        s.member("/startAppBasic/supplementSva", c -> {
            State.Member m = c.me();
            String token = c.str("bvnToken");
            if (token != null && !token.isEmpty()) {
                String[] bvn = extra(c.state).bvnTokens.remove(token);
                if (bvn == null) {
                    throw new Failure(WalletServer.FAIL, "Please verify your BVN again");
                }
                m.bvn = bvn[0];
            } else {
                checkIdentity(m, c.need("certificatesType"), c.need("certificatesId"));
                // the document photo and selfie are optional in Nigeria and Ghana, as the app asks them
                if (!"NG".equals(m.countryCode) && !"GH".equals(m.countryCode)) {
                    c.need("photoPath");
                    c.need("selfiePhotoPath");
                }
                m.gender = c.need("gender");
                m.birthday = c.need("birthday");
            }
            m.firstName = c.str("firstName") == null ? m.firstName : c.str("firstName");
            m.lastName = c.str("lastName") == null ? m.lastName : c.str("lastName");
            // the application is under review
            m.svaStatus = 1;
            return null;
        });
        s.member("/member/setSetSelfieByType", c -> {
            State.Member m = c.me();
            String url = c.need("photoUrl");
            // type "1" is the profile photo
            if ("1".equals(c.str("photoType"))) {
                m.headPortrait = url;
            }
            return null;
        });
        // FileUploadManager's uploads: the bytes are kept, the reply names where they are served
        s.open("/file/upload", c -> {
            if (c.bytes.length == 0) {
                throw new Failure(WalletServer.FAIL, "The file is empty");
            }
            String name = c.state.nextId() + "_" + c.need("name");
            String url = "https://m.wallet.example/api/cfront/file/"
                    + (c.bool("private") ? "private/" : "public/") + name;
            extra(c.state).files.put(url, c.bytes);
            JsonObject d = new JsonObject();
            d.addProperty("url", url);
            return d;
        });
        // the linked bank accounts and cards of the settings, and their removal
        s.member("/account/manage/queryWithdrawBankAccs", c -> c.me().bankAccounts);
        s.member("/account/manage/queryLinkAccounts", c -> c.me().cards);
        s.member("/account/delWithdrawBankAcc", c -> {
            String accountNo = c.need("bankAccountNo");
            if (!c.me().bankAccounts.removeIf(a -> a.has("bankAccountNo") && accountNo.equals(a.get("bankAccountNo").getAsString()))) {
                throw new Failure("CFRONT_400005", "Bank account not found");
            }
            return null;
        });
        s.member("/account/unlinkedAccount", c -> {
            String accountId = c.need("accountId");
            if (!c.me().cards.removeIf(a -> a.has("accountId") && accountId.equals(a.get("accountId").getAsString()))) {
                throw new Failure(WalletServer.FAIL, "Card not found");
            }
            return null;
        });
        s.member("/loan/isCreditUser", c -> {
            // only a member with a loan order is a credit user
            for (State.Order o : c.me().orders) {
                if (o.type != null && o.type.toLowerCase().contains("loan")) {
                    return true;
                }
            }
            return false;
        });
        // flag "1" pays by touch ID: the credential is the order number in the PIN's form
        s.member("/member/checkPinTouch", c -> {
            State.Member m = c.me();
            String credential = URLDecoder.decode(c.need("payPinOrTouch"), "UTF-8");
            boolean ok;
            if ("1".equals(c.str("payPinOrTouchFlag"))) {
                ok = LibPartner.encryptPin(c.need("orderNo")).equalsIgnoreCase(credential);
            } else {
                ok = AccountApi.checkPin(m, credential).get("validate").getAsBoolean();
            }
            if (!ok) {
                throw new Failure(WalletServer.PIN_ERROR, "Wrong PIN");
            }
            // CheckPinTouchWithOrderRsp reads the token as the reply's data
            return "P" + c.state.nextId() + c.state.digits(8);
        });
    }

    static JsonObject question(String[] q) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(q[0]));
        o.addProperty("code", q[0]);
        o.addProperty("question", q[1]);
        return o;
    }

    static String[] byCode(String code) {
        for (String[] q : QUESTIONS) {
            if (q[0].equals(code)) {
                return q;
            }
        }
        throw new Failure(WalletServer.FAIL, "Unknown question " + code);
    }

    /** The answerlist of the body, by question code; each code once and known. */
    static Map<String, String> answers(Call c) {
        JsonElement list = c.body.get("answerlist");
        if (list == null || !list.isJsonArray()) {
            throw new Failure(WalletServer.FAIL, "answerlist is required");
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String code = a.has("code") ? a.get("code").getAsString() : null;
            String answer = a.has("answer") ? a.get("answer").getAsString().trim().toLowerCase() : "";
            byCode(code);
            if (out.put(code, answer) != null) {
                throw new Failure(WalletServer.FAIL, "Each question can be chosen once");
            }
        }
        return out;
    }

    static Object setAnswers(Call c) {
        Map<String, String> given = answers(c);
        if (given.size() != 3) {
            throw new Failure(WalletServer.FAIL, "Please answer three questions");
        }
        for (String answer : given.values()) {
            if (answer.length() < 3) {
                throw new Failure(WalletServer.FAIL, "Each answer needs at least 3 characters");
            }
        }
        extra(c.state).answers.put(c.me().memberId, given);
        return null;
    }

    static String bvn(Call c) {
        String bvn = c.need("bvn");
        if (!bvn.matches("\\d{11}")) {
            throw new Failure("CFRONT_300009", "The BVN must be 11 digits");
        }
        return bvn;
    }

    /** "Sends" a 6-digit code to the phone and gives the reference it is checked under. */
    static JsonObject bvnSendSms(Call c) {
        String bvn = bvn(c);
        State.Member m = c.maybeMe();
        String phone = c.str("phone");
        if (phone == null || phone.isEmpty()) {
            phone = m == null ? c.need("phone") : m.phone;
        }
        String reference = "R" + c.state.nextId() + c.state.digits(6);
        extra(c.state).bvnOtps.put(reference, new String[]{bvn, phone});
        c.state.otps.put(phone, c.state.digits(6));
        JsonObject d = new JsonObject();
        d.addProperty("transactionReference", reference);
        return d;
    }

    /** The BVN whose code the body carries, checked against its reference; the code is used up. */
    static String bvnOtp(Call c) {
        String[] sent = extra(c.state).bvnOtps.get(c.need("transactionReference"));
        String bvn = bvn(c);
        if (sent == null || !sent[0].equals(bvn)) {
            throw new Failure("CFRONT_300009", "Please send the code for this BVN again");
        }
        if (!c.need("smsCode").equals(c.state.otps.get(sent[1]))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
        }
        c.state.otps.remove(sent[1]);
        extra(c.state).bvnOtps.remove(c.str("transactionReference"));
        return bvn;
    }

    static void checkIdentity(State.Member m, String type, String id) {
        for (String[] identity : identities(m)) {
            if (identity[0].equals(type)) {
                if (!id.matches(identity[3])) {
                    throw new Failure(WalletServer.FAIL, identity[4]);
                }
                return;
            }
        }
        throw new Failure(WalletServer.FAIL, "Unknown document type " + type);
    }
}
