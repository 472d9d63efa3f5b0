/*
 * Holds one user's profile and account flags as plain mutable data, with public fields plus
 * getters and setters, and derives role and feature checks from them. Statuses and roles are
 * stored as raw ints or short digit strings, and the is... and has... methods turn them into
 * booleans. For example, svaStatus drives shouldApplyForBalance, and agentLevel plus isMerchant
 * drive getReferrerChannel. These checks read the fields at call time, so any setter call changes
 * every later answer.
 */
package com.galviza.palmpay.core.db.entity;

import android.text.TextUtils;

public class User {

    /**
     * Values for svaStatus: shouldApplyForBalance treats the first two as still needing a balance
     * and the last two as not.
     */
    public static final int SVA_STATUS_INIT = 0;
    public static final int SVA_STATUS_INIT_WITH_REFUND = 1;
    public static final int SVA_STATUS_LOCK = 2;
    public static final int SVA_STATUS_OK = 3;

    /**
     * Gender is stored as one of these strings, and any other string passes through setGender and
     * getGender unchanged.
     */
    public static final String GENDER_FEMALE = "0";
    public static final String GENDER_MALE = "1";

    public String balanceAccountId;
    public String lastName;
    public String middleName;
    public String firstName;
    public String nickName;
    /**
     * Starts as an empty string rather than null, so getMemberId on a fresh User returns "" until
     * setMemberId is called.
     */
    public String memberId = "";

    public int updateNameFlag = 0;//0：初始状态 1：可以进行修改
    public int svaStatus = SVA_STATUS_INIT;//0:未开通 ; 1- 开通过程中（创建用户部分成功，待补偿退款） 2-账户冻结 3-正常
    public String countryCode;

    public String countryLocale;
    public String phoneNumber;
    public String fullName;
    public String email;
    public String birthday;
    public String bvnCode;
    public String avatar;
    public String invitation;
    /**
     * New users default to GENDER_FEMALE, which is "0", rather than to null.
     */
    public String gender = GENDER_FEMALE;
    public String loyaltyAccountId;

    public String mobileMoneyAccountTier;//手机钱包开通档位: 1、tier1；2、tier2；3、tier3

    public String mobileSupporterEntrance;
    public String loan;
    /**
     * For these role and agreement ints, only the value 1 means yes in isStaff, isMerchant,
     * isAgentSignedAgreement and isMerchantSignedAgreement; 0 and any other value read as no.
     */
    public int isAgentStaff = 0;
    public int isMerchant = 0;
    public int agentLevel = 0;
    public int agentAgreement = 0;
    public int merchantAgreement = 0;
    public String supporterAgentId;

    public String raldaRelInOutEntrance;//P2P入口

    public int getAgentAgreement() {
        return agentAgreement;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    /**
     * Maps both null and "" to "" through TextUtils.isEmpty, so callers always get a non-null
     * string while the field itself keeps whatever was set.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    public String getBalanceAccountId() {
        return balanceAccountId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBvnCode() {
        return bvnCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getInvitation() {
        return invitation;
    }

    public int getIsAgentStaff() {
        return isAgentStaff;
    }

    public int getIsMerchant() {
        return isMerchant;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoan() {
        return loan;
    }

    public String getLoyaltyAccountId() {
        return loyaltyAccountId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMerchantAgreement() {
        return merchantAgreement;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileMoneyAccountTier() {
        return mobileMoneyAccountTier;
    }

    public String getMobileSupporterEntrance() {
        return mobileSupporterEntrance;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRaldaRelInOutEntrance() {
        return raldaRelInOutEntrance;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Checks agent before merchant, so a user with agentLevel 2 and isMerchant 1 gets
     * "referrer-partner-agent". Only users who are neither an agent nor a merchant fall through to
     * "referrer-partner".
     */
    public String getReferrerChannel() {
        if (isAgent()) {
            return "referrer-partner-agent";
        } else if (isMerchant()) {
            return "referrer-partner-merchant";
        } else {
            return "referrer-partner";
        }
    }

    public String getSupporterAgentId() {
        return supporterAgentId;
    }

    public int getSvaStatus() {
        return svaStatus;
    }

    public int getUpdateNameFlag() {
        return updateNameFlag;
    }


    /**
     * True only for a non-null, non-empty balanceAccountId. An id of " " still counts, because
     * TextUtils.isEmpty checks only for null or zero length.
     */
    public boolean hasBalanceAccount() {
        return !TextUtils.isEmpty(balanceAccountId);
    }

    /**
     * Accepts agent levels 1, 2 and 3 only, so the default 0 or any other number means the user is
     * not an agent.
     */
    public boolean isAgent() {
        return agentLevel == 1 || agentLevel == 2 || agentLevel == 3;
    }

    /**
     * Calls equals on the constant, so a null mobileSupporterEntrance returns false instead of
     * throwing; only "01" and "02" enable it.
     */
    public boolean isAgentEnable() {
        return "01".equals(mobileSupporterEntrance) || "02".equals(mobileSupporterEntrance);
    }

    public boolean isAgentOrMerchant() {
        return isAgent() || isMerchant();
    }

    public boolean isAgentSignedAgreement() {
        return agentAgreement == 1;
    }

    /**
     * Only the exact string "01" enables this; null, "1" and "02" all give false.
     */
    public boolean isInvitationEnable() {
        return "01".equals(invitation);
    }

    /**
     * True for every agentLevel except 2 and 3. The default 0 and a value such as 4 also return
     * true here, even though isAgent() returns false for them.
     */
    public boolean isLevel1Agent() {
        return agentLevel != 2 && agentLevel != 3;
    }

    public boolean isLevel2Agent() {
        return agentLevel == 2;
    }

    public boolean isLevel3Agent() {
        return agentLevel == 3;
    }

    /**
     * Uses the same exact "01" match as isInvitationEnable, applied to loan.
     */
    public boolean isLoanEnable() {
        return "01".equals(loan);
    }

    public boolean isMerchant() {
        return isMerchant == 1;
    }

    public boolean isMerchantSignedAgreement() {
        return merchantAgreement == 1;
    }

    public boolean isStaff() {
        return isAgentStaff == 1;
    }

    /**
     * Combines the two tier checks below, so a tier of "1" or null gives false.
     */
    public boolean isTier2OrTier3User() {
        return isTier2User() || isTier3User();
    }

    /**
     * Compares against the bare digit "2", so a stored value such as "tier2" would not match;
     * isTier3User likewise needs "3".
     */
    public boolean isTier2User() {
        return "2".equals(mobileMoneyAccountTier);
    }

    public boolean isTier3User() {
        return "3".equals(mobileMoneyAccountTier);
    }

    /**
     * Only updateNameFlag 1 enables name changes; the initial 0 and any other value do not.
     */
    public boolean isUpdateNameEnable() {
        return updateNameFlag == 1;
    }

    public void setAgentAgreement(int agentAgreement) {
        this.agentAgreement = agentAgreement;
    }

    /**
     * Does no validation, and the new level feeds isAgent, the isLevel...Agent checks and
     * getReferrerChannel on their next call.
     */
    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setBalanceAccountId(String balanceAccountId) {
        this.balanceAccountId = balanceAccountId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBvnCode(String bvnCode) {
        this.bvnCode = bvnCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryLocale(String countryLocale) {
        this.countryLocale = countryLocale;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }


    public void setIsAgentStaff(int isAgentStaff) {
        this.isAgentStaff = isAgentStaff;
    }


    public void setIsMerchant(int isMerchant) {
        this.isMerchant = isMerchant;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public void setLoan(String loan) {
        this.loan = loan;
    }


    public void setLoyaltyAccountId(String loyaltyAccountId) {
        this.loyaltyAccountId = loyaltyAccountId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMerchantAgreement(int merchantAgreement) {
        this.merchantAgreement = merchantAgreement;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }


    public void setMobileMoneyAccountTier(String mobileMoneyAccountTier) {
        this.mobileMoneyAccountTier = mobileMoneyAccountTier;
    }


    public void setMobileSupporterEntrance(String mobileSupporterEntrance) {
        this.mobileSupporterEntrance = mobileSupporterEntrance;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public void setRaldaRelInOutEntrance(String raldaRelInOutEntrance) {
        this.raldaRelInOutEntrance = raldaRelInOutEntrance;
    }


    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public void setSupporterAgentId(String supporterAgentId) {
        this.supporterAgentId = supporterAgentId;
    }


    /**
     * Accepts any int without a range check; a value outside 0 to 3 makes shouldApplyForBalance
     * return false.
     */
    public void setSvaStatus(int svaStatus) {
        this.svaStatus = svaStatus;
    }


    public void setUpdateNameFlag(int updateNameFlag) {
        this.updateNameFlag = updateNameFlag;
    }

    /**
     * Example: svaStatus 0 (SVA_STATUS_INIT) or 1 (SVA_STATUS_INIT_WITH_REFUND) gives true, while
     * 2 (SVA_STATUS_LOCK) and 3 (SVA_STATUS_OK) give false.
     */
    public boolean shouldApplyForBalance() {
        return getSvaStatus() == User.SVA_STATUS_INIT || getSvaStatus() == User.SVA_STATUS_INIT_WITH_REFUND;
    }

}
