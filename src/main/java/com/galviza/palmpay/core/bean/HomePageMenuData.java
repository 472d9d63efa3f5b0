/*
 * Describes one home-screen menu item: label, three icon variants, message count, function id,
 * enabled flag and permission key. The functionId constructors look up every value in five
 * parallel static arrays at index functionId - 1. Those arrays must stay the same length and in
 * FUNCTION_ constant order. The no-argument constructor fills nothing, leaving ids at 0, strings
 * null and enable true.
 */
package com.galviza.palmpay.core.bean;

import android.content.Context;

import app.drawable.DrawableIds;
import app.res2.StringResources;
import app.base2.MainApplication;

/**
 * 首页的menu item
 */
public class HomePageMenuData extends BaseData {

    //////////////首页功能交互的功能ID
    public static final int FUNCTION_P2P_SUPPORTER = 0x01;
    /**
     * Function ids run from 1 (0x01) to 16 (0x10) with no gaps, and each id is its array index
     * plus one.
     */
    public static final int FUNCTION_INVITATION = 0x02;//邀请有奖
    public static final int FUNCTION_PARTNER_RECRUIT = 0x03; //合作伙伴招募
    public static final int FUNCTION_TOP_UP_AIRTIME = 0x04; //话费兑换
    public static final int FUNCTION_BUY_BUNDLE = 0x05;  //购买流量

    public static final int FUNCTION_UTILITIES = 0x06;  //水电缴费
    public static final int FUNCTION_CABLE_TV_BILLS = 0x07; //有线电视
    public static final int FUNCTION_EASYBUY_REPAYMENT = 0x08; //分期还款
    public static final int FUNCTION_SEND_MONEY = 0x09;
    public static final int FUNCTION_LUCKY_MONEY = 0x0a;
    public static final int FUNCTION_BETTING = 0x0b;
    public static final int FUNCTION_MORE = 0x0c;
    public static final int FUNCTION_PALMWIFI = 0x0d;
    public static final int FUNCTION_APPLY_POS = 0x0e;
    public static final int FUNCTION_POS_QUERY_BALANCE = 0x0f;
    public static final int FUNCTION_SCAN = 0x10;

    public int menuDrawableResourceId;
    public int menuGrayDrawableResourceId;
    public int postMenuDrawableResourceId;
    public String menuName;
    /**
     * No constructor here sets it, so it starts at 0.
     */
    public int msgCount;
    public int functionId;//用来标确定是什么功能点，用来处理点击事件
    public boolean enable = true;//默认为true
    /**
     * Copied from functionPermissions. It is null for ids 1, 10 and 12, and the literal
     * "ignore_config" for ids 15 and 16.
     */
    public String permissionItem;

    public HomePageMenuData() {
        super();
    }

    /**
     * Entry i is the label for function id i + 1. The three icon arrays, this array and
     * functionPermissions each hold 16 entries.
     */
    public static final int[] menuStrs = {StringResources.core_cash_in_out, StringResources.core_palmpay_referral, StringResources.core_agent_recruit
            , StringResources.core_top_up_airtime, StringResources.core_buy_bundle, StringResources.core_utilities
            , StringResources.core_cable_tv, StringResources.core_easybuy_repayment1, StringResources.core_money_transfer
            , StringResources.core_lucky_money1, StringResources.core_betting, StringResources.core_more
            , StringResources.core_palmwifi, StringResources.core_apply_pos, StringResources.core_pos_balance_inquiry, StringResources.core_scan};

    public static final int[] menuIconIds = {DrawableIds.cv_home_mobile_supporter, DrawableIds.cv_home_invitation, DrawableIds.cv_home_agent_recruit
            , DrawableIds.cv_home_top_up_airtime, DrawableIds.cv_home_buy_bundle, DrawableIds.cv_home_utilities
            , DrawableIds.cv_home_tv, DrawableIds.cv_home_easybuy_repayment, DrawableIds.cv_home_transfer_money
            , DrawableIds.cv_home_lucky_money_icon, DrawableIds.cv_betting_icon, DrawableIds.cv_more
            , DrawableIds.cv_home_palmwifi, DrawableIds.cv_home_apply_pos, DrawableIds.cv_home_pos_balance_inquiry, DrawableIds.cv_home_scan};

    /**
     * Alternate icon set in the same order; several entries reuse the same drawable as
     * menuIconIds.
     */
    public static final int[] postMenuIconIds = {DrawableIds.cv_home_mobile_supporter, DrawableIds.cv_home_invatation_p, DrawableIds.cv_home_agent_recruit_p
            , DrawableIds.cv_home_top_up_airtime_p, DrawableIds.cv_home_buy_bundle_p, DrawableIds.cv_home_utilities_p
            , DrawableIds.cv_home_tv_p, DrawableIds.cv_home_easybuy_repayment_p, DrawableIds.cv_home_transfer_money_p
            , DrawableIds.cv_home_lucky_money_icon, DrawableIds.cv_betting_icon_p, DrawableIds.cv_more
            , DrawableIds.cv_home_palmwifi, DrawableIds.cv_home_apply_pos, DrawableIds.cv_home_pos_balance_inquiry, DrawableIds.cv_home_scan};

    /**
     * Gray icon set in the same order; entries without a gray drawable reuse the normal one.
     */
    public static final int[] menuGrayIconIds = {DrawableIds.cv_home_mobile_supporter, DrawableIds.cv_home_invatation_gray, DrawableIds.cv_home_agent_recruit_gray
            , DrawableIds.cv_home_top_up_airtime_gray, DrawableIds.cv_home_buy_bundle_gray, DrawableIds.cv_home_utilities_gray
            , DrawableIds.cv_home_tv_gray, DrawableIds.cv_home_easybuy_repayment_gray, DrawableIds.cv_home_transfer_money_gray
            , DrawableIds.cv_home_lucky_money_icon, DrawableIds.cv_betting_gray_icon, DrawableIds.cv_more
            , DrawableIds.cv_home_palmwifi, DrawableIds.cv_home_apply_pos, DrawableIds.cv_home_pos_balance_inquiry, DrawableIds.cv_home_scan};

    /**
     * Permission keys by id. For example, FUNCTION_SEND_MONEY is 9, so index 8 gives "20003" here
     * and core_money_transfer in menuStrs.
     */
    public static final String[] functionPermissions = {null, "20009", "20004", "20005"
            , "20006", "20007", "20008"
            , "20010", "20003", null
            , "20014", null, "20016"
            , "20015", "ignore_config", "ignore_config"};

    /**
     * Reads the label through the application context, so a null context makes getString throw. A
     * functionId below 1 or above 16 throws ArrayIndexOutOfBoundsException right after functionId
     * is assigned, before menuName is set.
     */
    public HomePageMenuData(int functionId) {
        Context context = MainApplication.getAppContext();

        this.functionId = functionId;
        this.menuName = context.getString(menuStrs[functionId - 1]);
        this.menuDrawableResourceId = menuIconIds[functionId - 1];
        this.menuGrayDrawableResourceId = menuGrayIconIds[functionId - 1];
        this.postMenuDrawableResourceId = postMenuIconIds[functionId - 1];
        this.permissionItem = functionPermissions[functionId - 1];
    }


    /**
     * Does the same lookups as the one-argument constructor, then replaces the default enable
     * value.
     */
    public HomePageMenuData(int functionId, boolean enable) {
        Context context = MainApplication.getAppContext();

        this.functionId = functionId;
        this.menuName = context.getString(menuStrs[functionId - 1]);
        this.menuDrawableResourceId = menuIconIds[functionId - 1];
        this.postMenuDrawableResourceId = postMenuIconIds[functionId - 1];
        this.menuGrayDrawableResourceId = menuGrayIconIds[functionId - 1];
        this.permissionItem = functionPermissions[functionId - 1];

        this.enable = enable;
    }
}
