package com.galviza.palmpay.core.bean;

/**
 * Carries the response with a member's profile. The inherited CommonResult part holds the shared
 * result fields, and data holds the profile as public fields with no accessors or logic. Statuses
 * come as a mix of strings and ints. Any field that is never set keeps Java's default of null, 0
 * or false.
 */
public class MemberInfo extends CommonResult{

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the profile values exactly as received; nothing here checks or converts them.
     */
    public static class DataBean {
        public String memberId;
        public String memberName;
        public String phone;
        public String mobileMoneyAccountTier;
        public String countryCode;
        public String nickName;
        public String fullName;
        public String headPortrait;
        public String email;
        public int agentlevel;
        public String birthday;
        public String gender;
        public String bvn;
        public String remark;
        public boolean isAgentAgree;
        public boolean isPalmpromoter;
        public boolean isCustomerAgree;
        public String memberStatus;
        public String pinStatus;
        public int svaStatus;
        public String userEmail;
        public int isUpdate;
        public String loanCard;
        public String cashInOutEntrance;
        public String invitationEntrance;
        public String mobileSupportEntrance;
        public String luckyMoney;
        public String lastName;
        public String firstName;
        public String middleName;

        public boolean agentStaff; //可以是否添加代理员工
        public boolean merchant;  // 是否已经开通商户
        public int agentProtocol;
        public int merchantProtocol;
    }
}
