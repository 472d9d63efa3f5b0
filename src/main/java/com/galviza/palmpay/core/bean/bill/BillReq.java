/*
 * Bill-list request with a time range, a direction flag, paging, scene and type filters and a
 * total flag, plus a set of transaction type codes. translateTransType turns a type code into a
 * display label, loaded from string resources through the application context. Several pairs of
 * codes share one label. Codes with no case, which includes most of the constants here, give an
 * empty string.
 */
package com.galviza.palmpay.core.bean.bill;

import android.content.Context;

import app.res2.StringResources;
import app.base2.MainApplication;

public class BillReq {

    public long beginTime;
    public long endTime;
    public int inOutFlag;
    public int pageNum;
    public int pageSize;
    public String transScene;
    public String transType;
    public int totalFlag;

    /**
     * All codes are strings, and a switch on strings matches exact text, so "03" and "3" differ
     * and leading zeros matter.
     */
    public static final String TRANS_SCENE_REFUND = "00";
    /**
     * Both this code and TRANS_TYPE_TRANSFER_MONEY_FOR_CUSTOMER translate to the money-transfer
     * label.
     */
    public static final String TRANS_TYPE_TRANSFER = "03";
    public static final String TRANS_TYPE_TRANSFER_MONEY_FOR_CUSTOMER = "89";

    /**
     * Several kinds have two codes, a plain name and a _2 variant, and translateTransType gives
     * both the same label. For example, "71" and "04" both yield the top-up airtime text.
     */
    public static final String TRANS_TYPE_AIRTIME = "71";
    public static final String TRANS_TYPE_AIRTIME_2 = "04";

    public static final String TRANS_TYPE_WITHDRAW = "70";
    public static final String TRANS_TYPE_WITHDRAW_2 = "02";

    public static final String TRANS_TYPE_DEPOSIT = "69";
    public static final String TRANS_TYPE_DEPOSIT_2 = "01";

    public static final String TRANS_TYPE_WATER = "72";
    public static final String TRANS_TYPE_WATER_2 = "15";

    public static final String TRANS_TYPE_ELECTRICITY = "73";
    public static final String TRANS_TYPE_ELECTRICITY_2 = "16";

    public static final String TRANS_TYPE_TV = "74";
    public static final String TRANS_TYPE_TV_2 = "17";

    public static final String TRANS_TYPE_P2P_CASH_IN = "22";
    public static final String TRANS_TYPE_P2P_CASH_OUT = "23";

    public static final String TRANS_TYPE_FACE_TO_FACE_P2P_CASH_IN = "47";
    public static final String TRANS_TYPE_FACE_TO_FACE_P2P_CASH_OUT = "48";

    /**
     * Auto-deduct, bulk disbursement and merchant payment have no case in translateTransType, so
     * they translate to an empty string.
     */
    public static final String TRANS_TYPE_AUTO_DEDUCT = "36";

    public static final String TRANS_TYPE_BULK_DISBURSEMENT = "40";

    public static final String TRANS_TYPE_MERCHANT_PAYMENT = "24";

    /** QR code collection */
    public static final String TRANS_TYPE_QR_CODE_COLLECTION_B_SCAN_C = "86";
    /**
     * Both QR collection codes translate to the same collection label.
     */
    public static final String TRANS_TYPE_QR_CODE_COLLECTION_C_SCAN_B = "87";

    /** easybuy类型的 */
    public static final String TRANS_TYPE_EASYBUY_REPAYMENT = "67";

    /** buy airtime loan  */
    public static final String TRANS_TYPE_AIRTIME_LOAN = "13";
    public static final String TRANS_TYPE_REPAY_AIRTIME_LOAN = "21";
    public static final String TRANS_TYPE_CASH_LOAN = "11";
    public static final String TRANS_TYPE_REPAY_CASH_LOAN = "12";
    public static final String TRANS_TYPE_BIND_REPAY_CARD = "10";


    /** ex-gratia */
    public static final String TRANS_TYPE_EX_GRATIA = "09";
    public static final String TRANS_TYPE_EX_GRATIA_REFUND = "37";
    public static final String TRANS_TYPE_EX_GRATIA_BONUS = "38";
    public static final String TRANS_TYPE_EX_GRATIA_OTHER = "39";

    /** receive lucky money */
    public static final String TRANS_TYPE_RECEIVE_LUCKY_MONEY = "49";
    /** send lucky money */
    public static final String TRANS_TYPE_SEND_LUCKY_MONEY = "46";
    /** refund*/
    public static final String TRANS_TYPE_REFUND = "99";
    public static final String TRANS_TYPE_REFUND_2 = "50";
    public static final String TRANS_TYPE_COMMISSION = "26";
    /** 第三方商户 */
    public static final String TRANS_TYPE_THIRD_PARTY_MERCHANT = "35";
    public static final String TRANS_TYPE_AUTO_WITHDRAW = "88";
    public static final String TRANS_TYPE_INTERNET = "75";
    public static final String TRANS_TYPE_INTERNET_2 = "29";
    public static final String TRANS_TYPE_AIRTIME_DISBURSEMENT = "42";
    public static final String TRANS_TYPE_MERCHANT_DISBURSEMENT = "41";
    public static final String TRANS_TYPE_BIND_BANK_CARD = "78";
    public static final String TRANS_TYPE_BIND_BANK_CARD_2 = "28";
    public static final String TRANS_TYPE_BUNDLE = "76";
    public static final String TRANS_TYPE_BUNDLE_2 = "34";
    /**
     * Not every code is numeric: some mix a letter and a digit, and TRANS_TYPE_REFERRAL has three
     * characters. The codes therefore cannot be parsed as ints.
     */
    public static final String TRANS_TYPE_BILLER_BETTING = "e8";
    public static final String TRANS_TYPE_BILLER_INSURANCE = "44";
    public static final String TRANS_TYPE_SETTLEMENT = "a0";
    /** swipe card collection 没有商户（经营范围） */
    public static final String TRANS_TYPE_POS_COLLECTION_WITHOUT_BUSINESS = "a1";
    public static final String TRANS_TYPE_PALMWIFI_DEPOSIT = "f0";
    /** swipe card collection 有商户（经营范围） */
    public static final String TRANS_TYPE_POS_COLLECTION_WITH_BUSINESS = "a2";
    public static final String TRANS_TYPE_POS_CASH_OUT = "f2";
    public static final String TRANS_TYPE_POS_DEPOSIT = "g5";
    public static final String TRANS_TYPE_POS_REFUND = "f3";
    public static final String TRANS_TYPE_PARTNER_COMMISSION = "51";
    public static final String TRANS_TYPE_REFERRAL = "888";

    public static final String TRANS_TYPE_INTERBANK_CASH_IN = "60";

    /**
     * Maps a type code to its label and reads no instance field, so no request object is needed to
     * call it. transType must not be null, because a switch on a null String throws
     * NullPointerException. Each label comes from getString on the context that
     * MainApplication.getAppContext returns, so it follows that context's resources and locale.
     */
    public static String translateTransType(String transType) {
        Context c = MainApplication.getAppContext();
        // Trace: "89" matches TRANS_TYPE_TRANSFER_MONEY_FOR_CUSTOMER, falls through to the shared
        // return and gives the money-transfer string. "36" matches no case and gives "".
        switch (transType) {
            case TRANS_TYPE_TRANSFER:
            case TRANS_TYPE_TRANSFER_MONEY_FOR_CUSTOMER:
                return c.getString(StringResources.core_money_transfer);
            case TRANS_TYPE_AIRTIME:
            case TRANS_TYPE_AIRTIME_2:
                return c.getString(StringResources.core_top_up_airtime);
            case TRANS_TYPE_WITHDRAW:
            case TRANS_TYPE_WITHDRAW_2:
                return c.getString(StringResources.core_withdraw);
            case TRANS_TYPE_DEPOSIT:
            case TRANS_TYPE_DEPOSIT_2:
                return c.getString(StringResources.core_fund);
            case TRANS_TYPE_WATER:
            case TRANS_TYPE_WATER_2:
                return c.getString(StringResources.core_water);
            case TRANS_TYPE_ELECTRICITY:
            case TRANS_TYPE_ELECTRICITY_2:
                return c.getString(StringResources.core_electricity);
            case TRANS_TYPE_TV:
            case TRANS_TYPE_TV_2:
                return c.getString(StringResources.core_cable_tv);
            // The plain and face-to-face P2P codes are grouped by direction: "22" and "47" give
            // the cash-in label, while "23" and "48" give cash-out.
            case TRANS_TYPE_P2P_CASH_IN:
            case TRANS_TYPE_FACE_TO_FACE_P2P_CASH_IN:
                return c.getString(StringResources.core_p2p_cash_in);
            case TRANS_TYPE_P2P_CASH_OUT:
            case TRANS_TYPE_FACE_TO_FACE_P2P_CASH_OUT:
                return c.getString(StringResources.core_p2p_cash_out);
            case TRANS_TYPE_BUNDLE:
            case TRANS_TYPE_BUNDLE_2:
                return c.getString(StringResources.core_buy_bundle);
            // The swipe card collection codes, with and without business, share one label.
            case TRANS_TYPE_POS_COLLECTION_WITHOUT_BUSINESS:
            case TRANS_TYPE_POS_COLLECTION_WITH_BUSINESS:
                return c.getString(StringResources.core_swipe_card_collection);
            case TRANS_TYPE_QR_CODE_COLLECTION_B_SCAN_C:
            case TRANS_TYPE_QR_CODE_COLLECTION_C_SCAN_B:
                return c.getString(StringResources.core_collection);
            // POS cash out is the only case with a single code; the POS deposit and POS refund
            // codes fall through to default.
            case TRANS_TYPE_POS_CASH_OUT:
                return c.getString(StringResources.core_pos_cash_out);
            // An unlabelled code returns an empty string, not the code itself, so it shows as
            // blank text wherever the result is displayed.
            default:
                return "";
        }
    }

    /**
     * Plain accessors for the request fields follow; inOutFlag has none and is set through its
     * public field.
     */
    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalFlag() {
        return totalFlag;
    }

    public String getTransScene() {
        return transScene;
    }

    public String getTransType() {
        return transType;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalFlag(int totalFlag) {
        this.totalFlag = totalFlag;
    }

    public void setTransScene(String transScene) {
        this.transScene = transScene;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
