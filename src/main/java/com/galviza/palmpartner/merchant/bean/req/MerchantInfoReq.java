/*
 * Request object for merchant information that can travel between Android components as a
 * Parcelable. An instance starts empty, is filled from a MerchantInfoRsp so saved data can be
 * edited and sent again, or is rebuilt from a Parcel. The Parcel constructor and writeToParcel
 * form one wire format: both walk the same thirty-one fields in the same order with matching read
 * and write types. Any field that is added or moved must change in both methods at the same
 * position.
 */
package com.galviza.palmpartner.merchant.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpartner.merchant.bean.rsp.MerchantInfoRsp;

import java.util.List;

public class MerchantInfoReq implements Parcelable{
    public String merchantName; //商户名称
    public String shortName; //商户简称
    public int certificateType; //注册证件类型
    public String certificateNo; //注册证件号码
    public long certificatePeriodStart;//注册证件有效期开始时间
    public long certificatePeriodEnd; //注册证件有效日结束时间
    public List<String> certificateUrls;//注册证件图片路径  注册证件扫描件
    public int identityType;//法人证件类型
    public String firstName;//法人姓名
    public long birthday;//法人生日
    public String cardNo;//法人证件号码
    public String bvnPhone; //法人BVN关联手机号
    public String bvnSmsCode;//法人bvn短信验证码
    public String identityPhone;//证件录入手机号
    public String transactionId;//证件交易id 用于银行四要素验证

    public String businessCategory;//业务品类
    public String businessDescription; //简要业务描述
    public String businessAddressDetail; //详细地址
    public String businessAddressGov; //business_address_gov
    public String businessAddressState;//营业地址州/省
    public String businessLogoUrl; //商户logo 图片路径
    public String businessPhone; //对公电话
    public String website; //对公网址

    public String bankName;//银行名称 标准化银行code  传bankcode
    public String bankAccountName; //银行账户名 与开户名一致
    public String bankAccountNo; //银行账户号
    public int bankAccountType;//账户类型
    public String comments;// 备注

    public String countryCode;
    public String lastName;
    //保存后用来标识修改信息

    public String merchantId;

    /**
     * Leaves every String and the list null and every int or long 0, for building a new request
     * field by field.
     */
    public MerchantInfoReq(){

    }
    /**
     * Copies every field from rsp.data one by one; rsp and rsp.data must both be non-null, or the
     * first assignment throws NullPointerException.
     */
    public MerchantInfoReq(MerchantInfoRsp rsp){
        merchantName = rsp.data.merchantName;
        shortName = rsp.data.shortName;
        certificateType = rsp.data.certificateType;
        certificateNo = rsp.data.certificateNo;
        certificatePeriodStart = rsp.data.certificatePeriodStart;
        certificatePeriodEnd = rsp.data.certificatePeriodEnd;
        // The list is assigned, not copied, so this request and the response share one List object
        // and changes made through either are seen by both.
        certificateUrls = rsp.data.certificateUrls;
        identityType = rsp.data.identityType;
        firstName = rsp.data.firstName;
        birthday = rsp.data.birthday;
        cardNo = rsp.data.cardNo;
        bvnPhone = rsp.data.bvnPhone;
        bvnSmsCode = rsp.data.bvnSmsCode;
        identityPhone = rsp.data.identityPhone;
        // The only field whose source name differs: the response calls it transactionReference.
        transactionId = rsp.data.transactionReference;
        businessCategory = rsp.data.businessCategory;
        businessDescription = rsp.data.businessDescription;
        businessAddressDetail = rsp.data.businessAddressDetail;
        businessAddressGov = rsp.data.businessAddressGov;
        businessAddressState = rsp.data.businessAddressState;
        businessLogoUrl = rsp.data.businessLogoUrl;
        businessPhone = rsp.data.businessPhone;
        website = rsp.data.website;
        bankName = rsp.data.bankName;
        bankAccountName = rsp.data.bankAccountName;
        bankAccountNo = rsp.data.bankAccountNo;
        bankAccountType = rsp.data.bankAccountType;
        comments = rsp.data.comments;
        countryCode = rsp.data.countryCode;
        lastName = rsp.data.lastName;
        merchantId = rsp.data.merchantId;
    }
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel holds no field names,
     * so one skipped or reordered read shifts every later value, for example reading an int where
     * a String was written.
     */
    public MerchantInfoReq(Parcel in) {
        merchantName = in.readString();
        shortName = in.readString();
        certificateType = in.readInt();
        certificateNo = in.readString();
        certificatePeriodStart = in.readLong();
        certificatePeriodEnd = in.readLong();
        // Pairs with writeStringList; a null list written there comes back as null here, not as an
        // empty list.
        certificateUrls = in.createStringArrayList();
        identityType = in.readInt();
        firstName = in.readString();
        birthday = in.readLong();
        cardNo = in.readString();
        bvnPhone = in.readString();
        bvnSmsCode = in.readString();
        identityPhone = in.readString();
        transactionId = in.readString();
        businessCategory = in.readString();
        businessDescription = in.readString();
        businessAddressDetail = in.readString();
        businessAddressGov = in.readString();
        businessAddressState = in.readString();
        businessLogoUrl = in.readString();
        businessPhone = in.readString();
        website = in.readString();
        bankName = in.readString();
        bankAccountName = in.readString();
        bankAccountNo = in.readString();
        bankAccountType = in.readInt();
        comments = in.readString();
        countryCode = in.readString();
        lastName = in.readString();
        merchantId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<MerchantInfoReq> CREATOR = new Creator<MerchantInfoReq>() {
        @Override
        public MerchantInfoReq createFromParcel(Parcel in) {
            return new MerchantInfoReq(in);
        }

        @Override
        public MerchantInfoReq[] newArray(int size) {
            return new MerchantInfoReq[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the order and types here must match the Parcel constructor line for line.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantName);
        dest.writeString(shortName);
        dest.writeInt(certificateType);
        dest.writeString(certificateNo);
        dest.writeLong(certificatePeriodStart);
        dest.writeLong(certificatePeriodEnd);
        dest.writeStringList(certificateUrls);
        dest.writeInt(identityType);
        dest.writeString(firstName);
        dest.writeLong(birthday);
        dest.writeString(cardNo);
        dest.writeString(bvnPhone);
        dest.writeString(bvnSmsCode);
        dest.writeString(identityPhone);
        dest.writeString(transactionId);
        dest.writeString(businessCategory);
        dest.writeString(businessDescription);
        dest.writeString(businessAddressDetail);
        dest.writeString(businessAddressGov);
        dest.writeString(businessAddressState);
        dest.writeString(businessLogoUrl);
        dest.writeString(businessPhone);
        dest.writeString(website);
        dest.writeString(bankName);
        dest.writeString(bankAccountName);
        dest.writeString(bankAccountNo);
        dest.writeInt(bankAccountType);
        dest.writeString(comments);
        dest.writeString(countryCode);
        dest.writeString(lastName);
        // merchantId is written last, so it is also the last value the Parcel constructor reads.
        dest.writeString(merchantId);
    }
}
