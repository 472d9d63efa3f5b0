/*
 * Collects layout resource ids under names that match the R.layout fields one for one, each read
 * from R.layout when the class is initialized. Callers hand these ids to an inflater or to an
 * activity's content view, and the XML file of the same name decides which views appear. The ids
 * are only meaningful against this app's own resource table.
 */
package app.res2;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    /**
     * Every field here is a plain int resource id. Passing one where a string or colour id is
     * expected compiles, but fails when the resource is resolved.
     */
    public static final int activity_add_link_card_web = R.layout.activity_add_link_card_web;
    public static final int activity_confirm_birthday = R.layout.activity_confirm_birthday;
    public static final int activity_confirm_card_owner = R.layout.activity_confirm_card_owner;
    public static final int activity_select_withdraw_account = R.layout.activity_select_withdraw_account;
    public static final int activity_use_new_bank_account = R.layout.activity_use_new_bank_account;
    public static final int check_mobile_fragment = R.layout.check_mobile_fragment;
    public static final int check_pin_fragment = R.layout.check_pin_fragment;
    /**
     * Ids with the core_ prefix and those without it live in the same R.layout table, so grouping
     * them here adds no namespace. Two layouts can never share one name.
     */
    public static final int core_activity_common_result = R.layout.core_activity_common_result;
    public static final int core_activity_one_time_code = R.layout.core_activity_one_time_code;
    public static final int core_activity_pay_with_ussd = R.layout.core_activity_pay_with_ussd;
    public static final int core_check_cvv_fragment = R.layout.core_check_cvv_fragment;
    public static final int core_check_voucher_code_fragment = R.layout.core_check_voucher_code_fragment;
    public static final int core_distance_item_layout = R.layout.core_distance_item_layout;
    public static final int core_fragment_common_result = R.layout.core_fragment_common_result;
    public static final int core_fragment_static_map = R.layout.core_fragment_static_map;
    public static final int core_input_amount_for_pos_activity = R.layout.core_input_amount_for_pos_activity;
    public static final int core_layout_mobile_number_input_v3 = R.layout.core_layout_mobile_number_input_v3;
    public static final int core_mobile_wallet_grid_item = R.layout.core_mobile_wallet_grid_item;
    public static final int core_mobile_wallet_guide_dialog = R.layout.core_mobile_wallet_guide_dialog;
    public static final int core_mobile_wallet_item = R.layout.core_mobile_wallet_item;
    public static final int core_model_payment_method_item = R.layout.core_model_payment_method_item;
    public static final int core_pay_loading_fragment = R.layout.core_pay_loading_fragment;
    public static final int core_payment_method_list_footer = R.layout.core_payment_method_list_footer;
    public static final int cv_model_order_amount_info = R.layout.cv_model_order_amount_info;
    public static final int cv_model_use_points = R.layout.cv_model_use_points;
    /**
     * The trailing digit marks a separate layout file from cv_model_use_points. The two ids differ
     * and are not interchangeable.
     */
    public static final int cv_model_use_points1 = R.layout.cv_model_use_points1;
    public static final int dialog_airtime_menu = R.layout.dialog_airtime_menu;
    public static final int dialog_common_select_layout = R.layout.dialog_common_select_layout;
    public static final int dialog_select_bank_method = R.layout.dialog_select_bank_method;
    public static final int dialog_select_payment_method = R.layout.dialog_select_payment_method;
    public static final int fragment_check_bank_account_otp = R.layout.fragment_check_bank_account_otp;
    public static final int fragment_check_palm_pay_otp = R.layout.fragment_check_palm_pay_otp;
    public static final int fragment_check_palm_pay_pin = R.layout.fragment_check_palm_pay_pin;
    /**
     * Each id can go to LayoutInflater.inflate or to setContentView. The id alone says nothing
     * about the views inside, so code that looks views up must agree with the XML it names.
     */
    public static final int fragment_payment_auth_pin = R.layout.fragment_payment_auth_pin;
    public static final int fragment_payment_auth_touchid = R.layout.fragment_payment_auth_touchid;
    public static final int fragment_query_transaction_result = R.layout.fragment_query_transaction_result;
    public static final int item_menu = R.layout.item_menu;
    public static final int model_bank_card_item = R.layout.model_bank_card_item;
    /**
     * Three distinct layout resources share this stem, and each id is its own R.layout entry.
     * Swapping them changes which XML inflates.
     */
    public static final int model_bank_card_item1 = R.layout.model_bank_card_item1;
    public static final int model_bank_card_item2 = R.layout.model_bank_card_item2;
    public static final int model_bank_info_item = R.layout.model_bank_info_item;
    public static final int model_common_item = R.layout.model_common_item;
    public static final int model_day_pick = R.layout.model_day_pick;
    public static final int model_fee_item = R.layout.model_fee_item;
    public static final int model_month_pick = R.layout.model_month_pick;
    /**
     * The field name copies the resource name exactly. Renaming the XML file makes this line fail
     * to compile, which catches the break before run time.
     */
    public static final int model_obtion_points = R.layout.model_obtion_points;
    public static final int model_order_status_info = R.layout.model_order_status_info;
}
