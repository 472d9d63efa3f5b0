/*
 * Response wrapper whose payload, DataBean, is a full member profile. It holds contact and address
 * fields, identity numbers, account state flags and invite QR codes. It also holds three nested
 * groups: a role record, the money account roles and the submitted documents. Only the outer data
 * field has a getter and setter, and everything inside is read as public fields.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class VarifyStaffInfoRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String addressLine1;
        public String addressLine2;
        public String agentId;
        /**
         * Held as a long, so any leading zeros in the source value are lost.
         */
        public long bvn;
        public String city;
        public String countryCode;
        public String email;
        public ForceRoleDtoBean forceRoleDto;
        public int gender;
        public int hasBalAccount;
        public int hasRefundVouch;
        public String headPortrait;
        public int isUpdate;
        public long lastActiveTime;
        public long lastLoginTime;
        public String memberId;
        public String memberName;
        public int memberStatus;
        public String middleName;
        public String mobileMoneyAccountTier;
        public MoneyRoleBean moneyRole;
        public String nickName;
        public String occupation;
        public String originCountry;
        public int palmpromoterLogin;
        public String phone;
        public String pinStatus;
        public String recommendCode;
        public String recommendCodePromoter;
        public String remark;
        public int resetPinStatus;
        public String selfie;
        public String userEmail;
        /**
         * One entry per submitted document; the list stays null unless it is filled.
         */
        public List<PaperworksBean> paperworks;
        public String firstName;
        public String lastName;

        public String activeInvitQrCode;
        public String agentInvitQrCode;
        public String agentType;

        /**
         * fullName is a separate field and is not built from firstName, middleName and lastName.
         */
        public String fullName;

        /**
         * Role record with three ancestor fields held as strings and a numeric level, plus active,
         * status and application state flags.
         */
        public static class ForceRoleDtoBean {

            public int active;
            public int applicationStatus;
            public String comments;
            public long createTime;
            public String father;
            public String grandFather;
            public String greatGrandFather;
            public int level;
            public String memberId;
            public int status;
        }

        /**
         * Pairs each int role flag with a boolean agreement flag: isAgent with isAgentAgree, and
         * isCustomer with isCustomerAgree.
         */
        public static class MoneyRoleBean {

            public int id;
            public int isAgent;
            public boolean isAgentAgree;
            public int isCustomer;
            public boolean isCustomerAgree;
            public String memberId;
        }

        /**
         * One document record: its id, type and url, creation and legalize times as longs, and int
         * legalize and result states.
         */
        public static class PaperworksBean {

            public long createTime;
            public int legalize;
            public long legalizeTime;
            public String memberId;
            public String paperworkId;
            public String paperworkType;
            public String paperworkUrl;
            public int result;
        }
    }
}
