/*
 * Response of queryMemberDetailByPhone, carrying one member's profile in data: names, contact
 * details, status fields and identifiers. Every field is a String except id, an int that stays 0
 * unless set.
 */
package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class QueryMemberDetailResp extends CommonResult {

    public Data data;

    public static class Data {

        public String birthday;
        public String bvn;
        public String countryCode;
        public String email;
        public String firstName;
        public String fullName;
        public String gender;
        public String headPortrait;
        public int id;
        public String lastName;
        public String memberId;
        public String memberName;
        public String memberStatus;
        public String middleName;
        public String mobileMoneyAccountTier;
        public String nickName;
        public String phone;
        public String pinStatus;
        public String remark;
    }
}
