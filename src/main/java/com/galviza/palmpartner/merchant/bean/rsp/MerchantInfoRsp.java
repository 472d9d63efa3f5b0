/*
 * Response holding a merchant's saved information in data: names, registration certificate, the
 * legal person's identity and contact details, business profile, bank account and merchant id.
 * MerchantInfoReq's copy constructor reads every one of these fields into a request.
 */
package com.galviza.palmpartner.merchant.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class MerchantInfoRsp extends CommonResult {
    public DataBean data;
    public static class DataBean{
        public String merchantName;
        public String shortName;
        public int certificateType;
        public String certificateNo;
        public long certificatePeriodStart;
        public long certificatePeriodEnd;
        /**
         * Passed on to MerchantInfoReq by reference, so both objects end up sharing this list.
         */
        public List<String> certificateUrls;
        public int identityType;
        public String firstName;
        public long birthday;
        public String cardNo;
        public String bvnPhone;
        public String bvnSmsCode;
        public String identityPhone;
        /**
         * Copied into MerchantInfoReq under the name transactionId.
         */
        public String transactionReference;

        public String businessCategory;
        public String businessDescription;
        public String businessAddressDetail;
        public String businessAddressGov;
        public String businessAddressState;
        public String businessLogoUrl;
        public String businessPhone;
        public String website;

        public String bankName;
        public String bankAccountName;
        public String bankAccountNo;
        public int bankAccountType;
        public String comments;

        public String countryCode;
        public String lastName;
        public String merchantId;
    }

}
