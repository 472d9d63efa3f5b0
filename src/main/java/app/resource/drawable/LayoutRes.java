/*
 * Holds layout resource ids rather than drawable ids, each read from the same-named R.layout field
 * at class initialization. Callers inflate them or set them as content views, and the ids are only
 * valid against this app's resources.
 */
package app.resource.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    public static final int activity_create_staff_account = R.layout.activity_create_staff_account;
    /**
     * The field keeps the resource name exactly as the XML file is named, so the Java name must
     * follow any rename of that file.
     */
    public static final int activity_performence = R.layout.activity_performence;
    public static final int activity_send_sms = R.layout.activity_send_sms;
    public static final int dialog_select_shop = R.layout.dialog_select_shop;
    public static final int fragment_shop_trade_data = R.layout.fragment_shop_trade_data;
    public static final int item_month = R.layout.item_month;
    public static final int item_shop = R.layout.item_shop;
    public static final int item_staff = R.layout.item_staff;
    public static final int item_staff_perfermence = R.layout.item_staff_perfermence;
    /**
     * The id carries no state and serves only for inflation, so one id can back many rows at once.
     */
    public static final int item_switch = R.layout.item_switch;
    public static final int shop_activity_shop_homepage = R.layout.shop_activity_shop_homepage;
    public static final int shop_choose_owner_item = R.layout.shop_choose_owner_item;
    public static final int shop_device_change_branch_activity = R.layout.shop_device_change_branch_activity;
    public static final int shop_device_change_branch_item_layout = R.layout.shop_device_change_branch_item_layout;
    public static final int shop_device_setting_item_layout = R.layout.shop_device_setting_item_layout;
    public static final int shop_device_settings_activity = R.layout.shop_device_settings_activity;
    public static final int shop_fragment_shop_list = R.layout.shop_fragment_shop_list;
    public static final int shop_fragment_staff_list = R.layout.shop_fragment_staff_list;
    public static final int shop_owner_layout = R.layout.shop_owner_layout;
    public static final int shop_trade_data_view = R.layout.shop_trade_data_view;
    public static final int shop_unbound_device_item_layout = R.layout.shop_unbound_device_item_layout;
    public static final int shop_unbound_qrcode_list_fragment = R.layout.shop_unbound_qrcode_list_fragment;
    /**
     * sp_item_select_shop and item_shop are separate R.layout entries. A list must use the one
     * whose XML its view holder binds.
     */
    public static final int sp_item_select_shop = R.layout.sp_item_select_shop;
}
