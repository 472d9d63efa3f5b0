package app.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    public static final int activity_capture_face = R.layout.activity_capture_face;
    public static final int activity_device_detail = R.layout.activity_device_detail;
    public static final int activity_device_list = R.layout.activity_device_list;
    public static final int activity_input_cvv = R.layout.activity_input_cvv;
    public static final int activity_payment_authentication = R.layout.activity_payment_authentication;
    public static final int activity_photo_picker = R.layout.activity_photo_picker;
    public static final int activity_set_profile_photo = R.layout.activity_set_profile_photo;
    public static final int activity_use_new_card = R.layout.activity_use_new_card;
    public static final int core_layout_one_time_code_v2_view = R.layout.core_layout_one_time_code_v2_view;
    public static final int core_merchant_authorization_dialog = R.layout.core_merchant_authorization_dialog;
    public static final int core_receipt_item_layout = R.layout.core_receipt_item_layout;
    public static final int cv_layout_alert_dialog = R.layout.cv_layout_alert_dialog;
    public static final int cv_layout_dialog_single_choice_item = R.layout.cv_layout_dialog_single_choice_item;
    public static final int cv_layout_dialog_title_with_close_icon = R.layout.cv_layout_dialog_title_with_close_icon;
    public static final int cv_layout_double_wheelview = R.layout.cv_layout_double_wheelview;
    public static final int cv_layout_list_custom_empty_view1 = R.layout.cv_layout_list_custom_empty_view1;
    public static final int cv_layout_list_empty_view = R.layout.cv_layout_list_empty_view;
    public static final int cv_layout_loading_dialog = R.layout.cv_layout_loading_dialog;
    public static final int cv_layout_number_keyboard = R.layout.cv_layout_number_keyboard;
    public static final int cv_layout_onboarding_dialog = R.layout.cv_layout_onboarding_dialog;
    public static final int cv_layout_open_credit_account_progress_view = R.layout.cv_layout_open_credit_account_progress_view;
    public static final int cv_layout_pay_amount_edit_text = R.layout.cv_layout_pay_amount_edit_text;
    public static final int cv_layout_simple_wheel_view_item = R.layout.cv_layout_simple_wheel_view_item;
    public static final int cv_layout_success_fail_dialog = R.layout.cv_layout_success_fail_dialog;
    public static final int cv_layout_title_input = R.layout.cv_layout_title_input;
    public static final int cv_layout_transaction_details_page_selector = R.layout.cv_layout_transaction_details_page_selector;
    public static final int cv_model_amount_list = R.layout.cv_model_amount_list;
    public static final int cv_model_amount_list1 = R.layout.cv_model_amount_list1;
    public static final int cv_model_bank_card = R.layout.cv_model_bank_card;
    public static final int cv_model_date_pick = R.layout.cv_model_date_pick;
    public static final int cv_model_double_date_pick = R.layout.cv_model_double_date_pick;
    public static final int cv_model_input_extra_amount = R.layout.cv_model_input_extra_amount;
    public static final int cv_model_page_purple_title = R.layout.cv_model_page_purple_title;
    public static final int cv_model_page_title_area = R.layout.cv_model_page_title_area;
    public static final int cv_model_page_title_area1 = R.layout.cv_model_page_title_area1;
    public static final int cv_model_page_white_title = R.layout.cv_model_page_white_title;
    public static final int cv_model_preview_item = R.layout.cv_model_preview_item;
    public static final int cv_model_record_list_title_area = R.layout.cv_model_record_list_title_area;
    public static final int cv_model_title_bar = R.layout.cv_model_title_bar;
    public static final int cv_model_title_bar_white = R.layout.cv_model_title_bar_white;
    public static final int cv_model_title_content_img = R.layout.cv_model_title_content_img;
    public static final int cv_model_title_content_img_horizontal = R.layout.cv_model_title_content_img_horizontal;
    public static final int cv_model_use_point = R.layout.cv_model_use_point;
    public static final int cv_model_use_points_with_switch = R.layout.cv_model_use_points_with_switch;
    public static final int cv_point_indicator = R.layout.cv_point_indicator;
    public static final int cv_select_bank_with_title = R.layout.cv_select_bank_with_title;
    public static final int cv_send_sms = R.layout.cv_send_sms;
    public static final int cv_title_spinner = R.layout.cv_title_spinner;
    public static final int cv_title_text_img = R.layout.cv_title_text_img;
    public static final int cv_title_textview = R.layout.cv_title_textview;
    public static final int cv_title_textview1 = R.layout.cv_title_textview1;
    public static final int cv_title_textview2 = R.layout.cv_title_textview2;
    public static final int home_banner = R.layout.home_banner;
    public static final int item_choose_bank_card = R.layout.item_choose_bank_card;
    public static final int item_pick_time = R.layout.item_pick_time;
    public static final int item_time_line = R.layout.item_time_line;
    public static final int model_add_bank_card = R.layout.model_add_bank_card;
    public static final int model_add_bank_card1 = R.layout.model_add_bank_card1;
    public static final int model_bank_card_item = R.layout.model_bank_card_item;
    public static final int model_bill_detail_text_item = R.layout.model_bill_detail_text_item;
    public static final int model_bill_detail_text_item1 = R.layout.model_bill_detail_text_item1;
    public static final int model_bill_detail_top_area = R.layout.model_bill_detail_top_area;
    public static final int model_bill_record_item = R.layout.model_bill_record_item;
    public static final int model_item_withdraw_all = R.layout.model_item_withdraw_all;
    public static final int p2p_activity_confirm_supporter_cashin_order = R.layout.p2p_activity_confirm_supporter_cashin_order;
    public static final int p2p_activity_supporter_entry = R.layout.p2p_activity_supporter_entry;
    public static final int p2p_face_to_face_supporter_cash_out_trading_page = R.layout.p2p_face_to_face_supporter_cash_out_trading_page;
    public static final int pg_activity_photo_viewer = R.layout.pg_activity_photo_viewer;
    public static final int shop_qrcode_list_fragment = R.layout.shop_qrcode_list_fragment;
    public static final int shop_trade_data_item = R.layout.shop_trade_data_item;
}
