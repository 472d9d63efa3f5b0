/*
 * Holds layout resource ids for screens, dialogs, list items and pop-ups whose names carry a p2p_
 * prefix, plus one that does not. Each field is assigned from the R.layout field of the same name
 * when the class first loads, so this holder and R must stay in step. Code passes these ids to an
 * inflater, a content view or a pop-up's view.
 */
package app.res3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutId {
    /**
     * The values are whatever ids the resource build assigns. Compare or store them only within
     * one run of one build, and never persist them.
     */
    public static final int p2p_accept_order = R.layout.p2p_accept_order;
    public static final int p2p_accept_order_dialog_activity = R.layout.p2p_accept_order_dialog_activity;
    public static final int p2p_activity_check_palmpay_otp = R.layout.p2p_activity_check_palmpay_otp;
    /**
     * Every layout referenced here, test screens included, must be packaged so that R.layout has
     * the field; otherwise this class fails to compile.
     */
    public static final int p2p_activity_map_test = R.layout.p2p_activity_map_test;
    public static final int p2p_activity_palm_wifi_home = R.layout.p2p_activity_palm_wifi_home;
    public static final int p2p_activity_palm_wifi_list = R.layout.p2p_activity_palm_wifi_list;
    public static final int p2p_activity_palm_wifi_orders = R.layout.p2p_activity_palm_wifi_orders;
    public static final int p2p_activity_palm_wifi_pay_deposit = R.layout.p2p_activity_palm_wifi_pay_deposit;
    public static final int p2p_activity_partner_apply = R.layout.p2p_activity_partner_apply;
    public static final int p2p_activity_result_success = R.layout.p2p_activity_result_success;
    public static final int p2p_activity_search_place = R.layout.p2p_activity_search_place;
    public static final int p2p_activity_supporter_agreement = R.layout.p2p_activity_supporter_agreement;
    public static final int p2p_activity_supporter_apply_result = R.layout.p2p_activity_supporter_apply_result;
    public static final int p2p_activity_supporter_bvn_verify = R.layout.p2p_activity_supporter_bvn_verify;
    /**
     * The _gh variant is its own layout, distinct from the one above. Both R references must
     * resolve for this class to compile.
     */
    public static final int p2p_activity_supporter_bvn_verify_gh = R.layout.p2p_activity_supporter_bvn_verify_gh;
    public static final int p2p_activity_supporter_verify_pin = R.layout.p2p_activity_supporter_verify_pin;
    public static final int p2p_agree_agreement_activity = R.layout.p2p_agree_agreement_activity;
    /**
     * Cash-in and cash-out pages get separate ids, so each screen inflates its own file and the
     * two can be edited independently.
     */
    public static final int p2p_cash_in_trading_page = R.layout.p2p_cash_in_trading_page;
    public static final int p2p_cash_out_trading_page = R.layout.p2p_cash_out_trading_page;
    public static final int p2p_customer_cash_in_pending_activity = R.layout.p2p_customer_cash_in_pending_activity;
    public static final int p2p_customer_cash_out_pending_activity = R.layout.p2p_customer_cash_out_pending_activity;
    public static final int p2p_customer_evaluation_result_activity = R.layout.p2p_customer_evaluation_result_activity;
    public static final int p2p_customer_order_cancel_activity = R.layout.p2p_customer_order_cancel_activity;
    public static final int p2p_customer_order_result_activity = R.layout.p2p_customer_order_result_activity;
    public static final int p2p_customer_preview_activity = R.layout.p2p_customer_preview_activity;
    public static final int p2p_customer_qrcode_activity = R.layout.p2p_customer_qrcode_activity;
    /**
     * Row layouts like this one fit an adapter's getLayoutId, which inflates the returned id
     * against the parent without attaching it.
     */
    public static final int p2p_deposit_order_list_item_layout = R.layout.p2p_deposit_order_list_item_layout;
    public static final int p2p_evaluation_model = R.layout.p2p_evaluation_model;
    /**
     * The field name and the resource name are the same token, so a change to either side has to
     * be made on both.
     */
    public static final int p2p_evalution_dialog = R.layout.p2p_evalution_dialog;
    public static final int p2p_fragment_map = R.layout.p2p_fragment_map;
    public static final int p2p_fragment_supporter_accept_orderlist = R.layout.p2p_fragment_supporter_accept_orderlist;
    public static final int p2p_item_supporter_local_order_list = R.layout.p2p_item_supporter_local_order_list;
    public static final int p2p_layout_application_submit_success_activity = R.layout.p2p_layout_application_submit_success_activity;
    public static final int p2p_layout_apply_pos_flow_page_activity = R.layout.p2p_layout_apply_pos_flow_page_activity;
    public static final int p2p_layout_apply_pos_home_page_activity = R.layout.p2p_layout_apply_pos_home_page_activity;
    public static final int p2p_layout_apply_pos_success_activity = R.layout.p2p_layout_apply_pos_success_activity;
    public static final int p2p_layout_item_palm_wifi = R.layout.p2p_layout_item_palm_wifi;
    public static final int p2p_layout_item_palm_wifi_orders = R.layout.p2p_layout_item_palm_wifi_orders;
    public static final int p2p_layout_place_item_two_line = R.layout.p2p_layout_place_item_two_line;
    public static final int p2p_level_partner_activity = R.layout.p2p_level_partner_activity;
    public static final int p2p_menu_activity = R.layout.p2p_menu_activity;
    public static final int p2p_order_trading_info_model = R.layout.p2p_order_trading_info_model;
    public static final int p2p_orderable_list_activity = R.layout.p2p_orderable_list_activity;
    /**
     * A pop-up window takes a view rather than a layout id, so inflate this id first and give the
     * resulting view to the window.
     */
    public static final int p2p_pop_palmwifi_home_more = R.layout.p2p_pop_palmwifi_home_more;
    public static final int p2p_pos_device_list_item_layout = R.layout.p2p_pos_device_list_item_layout;
    public static final int p2p_promoter_recruit_activity = R.layout.p2p_promoter_recruit_activity;
    public static final int p2p_promoter_recruit_result_activity = R.layout.p2p_promoter_recruit_result_activity;
    public static final int p2p_recruit_partner_list_item_layout = R.layout.p2p_recruit_partner_list_item_layout;
    public static final int p2p_supporter_order_cancel_activity = R.layout.p2p_supporter_order_cancel_activity;
    /**
     * This is the only entry without the p2p_ prefix. It still reads R.layout like the rest, so
     * the prefix has no effect on lookup.
     */
    public static final int pop_window_supporter_menu = R.layout.pop_window_supporter_menu;
}
