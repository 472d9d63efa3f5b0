package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's account endpoints: who owns a phone or a device, the OTP codes it "sends"
 * and checks, sign up (with the name rules and invitation codes) and pre-sign-up, log in (a
 * temporary PIN leads to setting a new one), log out, the PIN check, change and reset, whether the
 * BVN is verified, and the change of name and phone.
 */
final class AccountApi {

    /** Wrong PINs in a row before the PIN locks. */
    static final int PIN_TRIES = 5;

    /** SmsActionReq.businessType values that need the phone to be free, or to be a member's. */
    static final int SMS_SIGN_UP = 4;
    static final int SMS_CHANGE_MOBILE = 3;
    static final int SMS_PRE_SIGN_UP = 5;
    /** A login with a temporary PIN: the message carries the token that lets set a new PIN. */
    static final String TEMPORARY_PIN = "CFRONT_300032";

    private AccountApi() {
    }

    static void register(WalletServer s) {
        s.open("/startAppBasic/queryMemberSourceByPhone", c -> {
            State.Member m = c.state.member(c.need("phone"));
            JsonObject d = new JsonObject();
            d.addProperty("memberUser", m != null);
            d.addProperty("hasPin", m != null && m.pin != null);
            return d;
        });
        s.open("/startAppBasic/queryMemberByDevice", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("phone", c.state.deviceOwners.get(c.deviceId));
            return d;
        });
        s.open("/startAppBasic/checkPhone", c -> {
            if (c.state.member(c.need("mobileNo")) != null) {
                throw new Failure(WalletServer.PHONE_REGISTERED, "This phone number is already registered");
            }
            return null;
        });
        s.open("/startAppBasic/sendSms", AccountApi::sendSms);
        s.open("/startAppBasic/checkSms", AccountApi::checkSms);
        s.open("/startAppBasic/register", AccountApi::signUp);
        s.open("/startAppBasic/registerAndOpenAccount", AccountApi::signUp);
        s.open("/startAppBasic/login", AccountApi::logIn);
        s.open("/startAppBasic/temporaryPINUpdate", c -> {
            State.Member m = c.state.member(c.state.temporaryTokens.remove(c.need("temporaryToken")));
            if (m == null) {
                throw new Failure(WalletServer.FAIL, "Please log in with your temporary PIN again");
            }
            m.pin = c.need("temporaryPIN");
            m.temporaryPin = false;
            return token(c, m);
        });
        s.open("/viralwait/loginOrRegistViral", AccountApi::preSignUp);
        // the phone pre-signed-up on this device, if any
        s.open("/viralwait/queryViralwaitUser", c -> {
            for (JsonObject u : c.state.viralUsers.values()) {
                if (u.get("deviceId").getAsString().equals(c.deviceId)) {
                    return u.get("phone");
                }
            }
            return null;
        });
        s.member("/member/logout", c -> {
            c.state.logout(c.me());
            return null;
        });
        s.member("/member/checkPin", c -> checkPin(c.me(), c.need("pin")));
        // whether the member's BVN is verified, so that a new bank account needs no code step
        s.member("/member/bvnIsVerify", c -> c.me().bvn != null);
        s.member("/member/changePin", c -> {
            State.Member m = c.me();
            if (!checkPin(m, c.need("oldPin")).get("validate").getAsBoolean()) {
                throw new Failure(WalletServer.PIN_ERROR, "Wrong PIN");
            }
            m.pin = c.need("newPin");
            return null;
        });
        s.member("/member/appResetPin", c -> {
            State.Member m = c.me();
            if (!m.phone.equals(c.state.smsTokens.remove(c.str("smsToken")))) {
                throw new Failure(WalletServer.SMS_CODE_ERROR, "Please verify your phone number again");
            }
            m.pin = c.need("newPin");
            m.pinErrors = 0;
            return null;
        });
        s.member("/member/changeName", c -> {
            State.Member m = c.me();
            if (c.str("nickName") != null) {
                m.nickName = c.str("nickName");
                return null;
            }
            m.firstName = c.need("firstName");
            m.lastName = c.need("lastName");
            m.middleName = c.str("middleName");
            return null;
        });
        s.member("/member/changePhone", c -> {
            State.Member m = c.me();
            String phone = c.need("mobileNo");
            if (c.state.member(phone) != null) {
                throw new Failure(WalletServer.PHONE_REGISTERED, "This phone number is already registered");
            }
            if (!phone.equals(c.state.smsTokens.remove(c.str("smsToken")))) {
                throw new Failure(WalletServer.SMS_CODE_ERROR, "Please verify your phone number again");
            }
            c.state.membersByPhone.remove(m.phone);
            m.phone = phone;
            c.state.membersByPhone.put(phone, m);
            return null;
        });
        s.open("/startAppBasic/checkInviteQrCode", c -> {
            // a member's invitation code is its member id
            if (c.state.byMemberId(c.need("invitQrCode").toUpperCase()) == null) {
                throw new Failure(WalletServer.FAIL, "Invalid invitation code");
            }
            return null;
        });
        s.open("/member/getRegularRule", c -> {
            JsonArray rules = new JsonArray();
            rules.add(rule("^[A-Za-z][A-Za-z' -]*$", true, "Only letters, spaces, ' and - are allowed"));
            rules.add(rule("^.{2,30}$", true, "Between 2 and 30 characters"));
            return rules;
        });
    }

    static JsonObject rule(String regex, boolean pass, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("rule", regex);
        r.addProperty("pass", pass);
        r.addProperty("msg", msg);
        return r;
    }

    /** "Sends" a code of codeCount digits (6 unless asked) and keeps it for checkSms. */
    static Object sendSms(Call c) {
        String phone = c.need("phoneNo");
        int type = (int) c.num("businessType");
        State.Member m = c.state.member(phone);
        if ((type == SMS_SIGN_UP || type == SMS_PRE_SIGN_UP || type == SMS_CHANGE_MOBILE) && m != null) {
            throw new Failure(WalletServer.PHONE_REGISTERED, "This phone number is already registered");
        }
        int count = c.body.has("codeCount") ? (int) c.num("codeCount") : 6;
        c.state.otps.put(phone, c.state.digits(count <= 0 ? 6 : count));
        return null;
    }

    /** A right code gives an smsToken for that phone; the code is used up. */
    static JsonObject checkSms(Call c) {
        String phone = c.need("phoneNo");
        String code = c.need("smsCode");
        if (!code.equals(c.state.otps.get(phone))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
        }
        c.state.otps.remove(phone);
        String smsToken = "T" + c.state.nextId() + c.state.digits(8);
        c.state.smsTokens.put(smsToken, phone);
        JsonObject d = new JsonObject();
        d.addProperty("smsToken", smsToken);
        return d;
    }

    static JsonObject signUp(Call c) {
        String phone = c.need("mobileNo");
        if (!phone.equals(c.state.smsTokens.get(c.str("smsToken")))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "Please verify your phone number again");
        }
        if (c.state.member(phone) != null) {
            throw new Failure(WalletServer.PHONE_REGISTERED, "This phone number is already registered");
        }
        // the completed sign-up carries the token of a checked BVN and its bank account
        String bvnToken = c.str("bvnToken");
        boolean withBvn = bvnToken != null && !bvnToken.isEmpty();
        String[] bvn = withBvn ? AccountSecurityApi.extra(c.state).bvnTokens.remove(bvnToken) : null;
        if (withBvn && bvn == null) {
            throw new Failure(WalletServer.FAIL, "Please verify your BVN again");
        }
        c.state.smsTokens.remove(c.str("smsToken"));
        State.Member m = c.state.addMember(phone, c.need("firstName"), c.str("lastName"), c.str("birthday"));
        if (bvn != null) {
            m.bvn = bvn[0];
            JsonObject account = new JsonObject();
            account.addProperty("bankCode", bvn[1]);
            account.addProperty("bankAccountNo", bvn[2]);
            account.addProperty("accountName", m.fullName());
            m.bankAccounts.add(account);
        }
        m.middleName = c.str("middleName");
        m.nickName = c.str("nickName");
        m.gender = c.str("gender");
        m.email = c.str("email");
        m.pin = c.str("pin");
        m.inviteCode = c.str("invitQrCode");
        if (c.str("countryCode") != null) {
            m.countryCode = c.str("countryCode").toUpperCase();
        }
        return token(c, m);
    }

    /** Logs in with the PIN, or with the smsToken of a checked code (which also sets a first PIN). */
    static JsonObject logIn(Call c) {
        State.Member m = c.state.member(c.need("mobileNo"));
        if (m == null) {
            throw new Failure(WalletServer.NO_MEMBER, "This phone number is not registered");
        }
        String smsToken = c.str("smsToken");
        String pin = c.str("pin");
        boolean firstLogin = !m.phone.equals(c.state.deviceOwners.get(c.deviceId));
        boolean withPin = pin != null && !pin.isEmpty();
        if (m.pin != null && withPin) {
            JsonObject check = checkPin(m, pin);
            if (!check.get("validate").getAsBoolean()) {
                throw check.get("lock").getAsBoolean()
                        ? new Failure(WalletServer.PIN_LOCKED, "Your PIN is locked, please reset it")
                        : new Failure(WalletServer.PIN_ERROR, "Wrong PIN, " + check.get("validateCount").getAsInt()
                        + " attempts left");
            }
        } else if (smsToken == null || !m.phone.equals(c.state.smsTokens.remove(smsToken))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "Please verify your phone number again");
        } else if (withPin) {
            // a member without a PIN sets it on this login, after the code
            m.pin = pin;
        }
        if (m.temporaryPin && withPin) {
            String token = "P" + c.state.nextId() + c.state.digits(8);
            c.state.temporaryTokens.put(token, m.phone);
            throw new Failure(TEMPORARY_PIN, token);
        }
        JsonObject d = token(c, m);
        d.addProperty("firstLogin", firstLogin);
        return d;
    }

    /**
     * Pre-sign-up (the waiting list): a phone that is no member's, proven by the code sent to it (or
     * the smsToken of a checked code), joins from its device (imei), or signs in there again.
     */
    static Object preSignUp(Call c) {
        String phone = c.need("phone");
        String code = c.need("smsCode");
        if (c.state.member(phone) != null) {
            throw new Failure(WalletServer.PHONE_REGISTERED, "This phone number is already registered");
        }
        if (code.equals(c.state.otps.get(phone))) {
            c.state.otps.remove(phone);
        } else if (!phone.equals(c.state.smsTokens.remove(code))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
        }
        JsonObject u = c.state.viralUsers.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("memberId", "V" + c.state.nextId());
            u.addProperty("phone", phone);
            u.addProperty("invitePhone", c.str("invitePhone"));
            c.state.viralUsers.put(phone, u);
        }
        u.addProperty("deviceId", c.need("imei"));
        u.addProperty("token", "W" + c.state.nextId() + c.state.digits(8));
        JsonObject d = new JsonObject();
        d.add("memberId", u.get("memberId"));
        d.add("token", u.get("token"));
        return d;
    }

    static JsonObject token(Call c, State.Member m) {
        if (c.deviceId != null) {
            c.state.deviceOwners.put(c.deviceId, m.phone);
        }
        JsonObject d = new JsonObject();
        d.addProperty("token", c.state.login(m));
        d.addProperty("memberId", m.memberId);
        return d;
    }

    /** Compares the PIN as the app sends it; PIN_TRIES wrong ones in a row lock it. */
    static JsonObject checkPin(State.Member m, String pin) {
        boolean locked = m.pinErrors >= PIN_TRIES;
        boolean valid = !locked && m.pin != null && m.pin.equalsIgnoreCase(pin);
        if (!locked) {
            m.pinErrors = valid ? 0 : m.pinErrors + 1;
        }
        JsonObject d = new JsonObject();
        d.addProperty("validate", valid);
        d.addProperty("lock", m.pinErrors >= PIN_TRIES);
        d.addProperty("validateCount", Math.max(0, PIN_TRIES - m.pinErrors));
        return d;
    }
}
