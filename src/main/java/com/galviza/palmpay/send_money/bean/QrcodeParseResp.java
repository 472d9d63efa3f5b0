/*
 * Response of SendMoneyApiService.parseQrcodeData, carrying a receipt code's amount and recipient
 * details in the nested data object.
 */
package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class QrcodeParseResp extends CommonResult {

    public Data data;


    public static class Data {

        public long amount;
        public String phone;
        public String recipientAccountId;
        public String recipientAvatar;
        public String recipientFullName;
        public String recipientMemberId;
        public String recipientNickName;
        public String recipientRemark;

    }
}
