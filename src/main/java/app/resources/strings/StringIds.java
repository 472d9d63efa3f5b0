/*
 * Maps 685 names to distinct int ids. Each id is a public static final field of one final class
 * that has no methods. Most fields are compile-time constants. Fifteen are blank finals that the
 * closing static block fills in, so reading one of those forces the class to initialize, while
 * reading any other field does not. Fields are listed in character order of their names, with
 * uppercase before lowercase. Their values climb with that order from 2131820544 to 2131822899, in
 * runs of consecutive numbers broken by gaps that no field covers.
 */
package app.resources.strings;

/**
 * Declared final, so it cannot be subclassed. It holds only static fields, so callers read ids
 * through the class name and never need an instance. Each value is a plain int, so the compiler
 * cannot stop a caller from passing one id where another was meant, or from mixing these ids with
 * unrelated integers.
 */
public final class StringIds {
  /**
   * Sorts first because its name starts with an uppercase letter, whose char code is below every
   * lowercase letter. It also holds the lowest value in the class, 2131820544, which starts a run
   * of 28 consecutive ids ending at 2131820571 on abc_toolbar_collapse_description.
   */
  public static final int Enter_transfer_amount = 2131820544;
  
  /**
   * A compile-time constant: other classes that read it get the literal copied in when they are
   * compiled. Changing this number takes effect there only after those classes are recompiled.
   */
  public static final int abc_action_bar_home_description = 2131820545;
  
  public static final int abc_action_bar_up_description = 2131820546;
  
  public static final int abc_action_menu_overflow_description = 2131820547;
  
  public static final int abc_action_mode_done = 2131820548;
  
  public static final int abc_activity_chooser_view_see_all = 2131820549;
  
  public static final int abc_activitychooserview_choose_application = 2131820550;
  
  /**
   * abc_capital_off (2131820551) comes before abc_capital_on (2131820552) because "of" sorts
   * before "on", so the order follows the characters of the names.
   */
  public static final int abc_capital_off = 2131820551;
  
  public static final int abc_capital_on = 2131820552;
  
  public static final int abc_menu_alt_shortcut_label = 2131820553;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820554;
  
  public static final int abc_menu_delete_shortcut_label = 2131820555;
  
  public static final int abc_menu_enter_shortcut_label = 2131820556;
  
  public static final int abc_menu_function_shortcut_label = 2131820557;
  
  public static final int abc_menu_meta_shortcut_label = 2131820558;
  
  public static final int abc_menu_shift_shortcut_label = 2131820559;
  
  public static final int abc_menu_space_shortcut_label = 2131820560;
  
  public static final int abc_menu_sym_shortcut_label = 2131820561;
  
  public static final int abc_prepend_shortcut_label = 2131820562;
  
  public static final int abc_search_hint = 2131820563;
  
  public static final int abc_searchview_description_clear = 2131820564;
  
  public static final int abc_searchview_description_query = 2131820565;
  
  public static final int abc_searchview_description_search = 2131820566;
  
  public static final int abc_searchview_description_submit = 2131820567;
  
  public static final int abc_searchview_description_voice = 2131820568;
  
  public static final int abc_shareactionprovider_share_with = 2131820569;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820570;
  
  /**
   * Ends the first run at 2131820571. The next field, ad_app_id, jumps to 2131820834, so the 262
   * values from 2131820572 through 2131820833 belong to no field here.
   */
  public static final int abc_toolbar_collapse_description = 2131820571;
  
  public static final int ad_app_id = 2131820834;
  
  public static final int ad_home_pop_slot_id = 2131820835;
  
  public static final int ad_merchant_id = 2131820836;
  
  public static final int ad_private_key = 2131820837;
  
  /**
   * Sorts after every ad_ field because the third character '_' (code 95) is below 'd' (code 100).
   */
  public static final int add_bank_account_hint = 2131820838;
  
  /**
   * Jumps from 2131820838 to 2131820843, leaving four values unused between add_bank_account_hint
   * and app_name. app_name in turn sorts before appbar_scrolling_view_behavior because '_' is
   * below 'b'.
   */
  public static final int app_name = 2131820843;
  
  public static final int appbar_scrolling_view_behavior = 2131820844;
  
  /**
   * Another gap: appbar_scrolling_view_behavior holds 2131820844 and this field holds 2131820848,
   * so three values between them have no field.
   */
  public static final int bottom_sheet_behavior = 2131820848;
  
  public static final int character_counter_content_description = 2131820854;
  
  public static final int character_counter_overflowed_content_description = 2131820855;
  
  public static final int character_counter_pattern = 2131820856;
  
  public static final int chip_text = 2131820857;
  
  /**
   * chip_text holds 2131820857 and this field holds 2131820922, so the 64 values 2131820858
   * through 2131820921 are unassigned in this class.
   */
  public static final int clear_text_end_icon_content_description = 2131820922;
  
  /**
   * The common_ fields fill 2131820925 through 2131820942, 18 consecutive values, after a
   * two-value gap following clear_text_end_icon_content_description.
   */
  public static final int common_google_play_services_enable_button = 2131820925;
  
  public static final int common_google_play_services_enable_text = 2131820926;
  
  public static final int common_google_play_services_enable_title = 2131820927;
  
  public static final int common_google_play_services_install_button = 2131820928;
  
  public static final int common_google_play_services_install_text = 2131820929;
  
  public static final int common_google_play_services_install_title = 2131820930;
  
  public static final int common_google_play_services_notification_channel_name = 2131820931;
  
  public static final int common_google_play_services_notification_ticker = 2131820932;
  
  public static final int common_google_play_services_unknown_issue = 2131820933;
  
  public static final int common_google_play_services_unsupported_text = 2131820934;
  
  public static final int common_google_play_services_update_button = 2131820935;
  
  public static final int common_google_play_services_update_text = 2131820936;
  
  public static final int common_google_play_services_update_title = 2131820937;
  
  public static final int common_google_play_services_updating_text = 2131820938;
  
  public static final int common_google_play_services_wear_update_text = 2131820939;
  
  public static final int common_open_on_phone = 2131820940;
  
  public static final int common_signin_button_text = 2131820941;
  
  public static final int common_signin_button_text_long = 2131820942;
  
  /**
   * Sits between the common_ and core_ fields because "cop" sorts after "com" and before "cor".
   * Its value, 2131820943, likewise sits between theirs.
   */
  public static final int copy = 2131820943;
  
  /**
   * Opens the core_ block, which runs from 2131820944 to 2131821375 on core_withdraw_title. Its
   * 431 fields cover that range of 432 values one by one, except 2131821174, which is skipped
   * between core_no_order and core_ok.
   */
  public static final int core_account_auth = 2131820944;
  
  public static final int core_account_control = 2131820945;
  
  public static final int core_account_number = 2131820946;
  
  public static final int core_account_status = 2131820947;
  
  public static final int core_active = 2131820948;
  
  public static final int core_add_deposit_bank_card = 2131820949;
  
  public static final int core_add_new_shop = 2131820950;
  
  public static final int core_add_new_staff = 2131820951;
  
  public static final int core_add_shop_hint = 2131820952;
  
  public static final int core_add_shop_success = 2131820953;
  
  public static final int core_add_staff_success = 2131820954;
  
  public static final int core_add_withdraw_bank_card = 2131820955;
  
  public static final int core_agent_fund_continue = 2131820956;
  
  public static final int core_agent_identity_active = 2131820957;
  
  public static final int core_agent_identity_active_msg = 2131820958;
  
  public static final int core_agent_identity_detail = 2131820959;
  
  public static final int core_agent_identity_detail_msg = 2131820960;
  
  public static final int core_agent_identity_dialog_title = 2131820961;
  
  public static final int core_agent_recruit = 2131820962;
  
  public static final int core_agree = 2131820963;
  
  public static final int core_airteltigo_guide_msg = 2131820964;
  
  public static final int core_airtime_loan = 2131820965;
  
  public static final int core_airtime_loan_product_type_format = 2131820966;
  
  public static final int core_all = 2131820967;
  
  public static final int core_allow = 2131820968;
  
  public static final int core_amount = 2131820969;
  
  public static final int core_amount_all_cap = 2131820970;
  
  public static final int core_application_submitted = 2131820971;
  
  public static final int core_apply_for_balance = 2131820972;
  
  public static final int core_apply_pos = 2131820973;
  
  public static final int core_authorization = 2131820974;
  
  public static final int core_auto_deduct = 2131820975;
  
  public static final int core_auto_withdraw = 2131820976;
  
  public static final int core_auto_withdraw_title = 2131820977;
  
  public static final int core_balance_upper = 2131820978;
  
  public static final int core_bank_account_number = 2131820979;
  
  public static final int core_bank_card = 2131820980;
  
  public static final int core_bank_payment_name = 2131820981;
  
  public static final int core_bank_pin = 2131820982;
  
  public static final int core_belong_shop = 2131820983;
  
  public static final int core_betting = 2131820984;
  
  public static final int core_bill_payment = 2131820985;
  
  /**
   * Takes the value right after core_bill_payment (2131820985, then 2131820986). Each numbered or
   * suffixed variant in this class is its own id, so swapping one name for a similar one silently
   * changes which entry a caller refers to.
   */
  public static final int core_bill_payment_2 = 2131820986;
  
  public static final int core_bind_pos = 2131820987;
  
  public static final int core_birthday_format = 2131820988;
  
  public static final int core_boss = 2131820989;
  
  /**
   * core_branch, core_branch_lower and core_branch_s hold 2131820990, 2131820991 and 2131820992.
   * The bare name sorts before every longer name that starts with it.
   */
  public static final int core_branch = 2131820990;
  
  public static final int core_branch_lower = 2131820991;
  
  public static final int core_branch_s = 2131820992;
  
  public static final int core_bundle = 2131820993;
  
  public static final int core_business = 2131820994;
  
  public static final int core_business_house_number = 2131820995;
  
  public static final int core_buy_bundle = 2131820996;
  
  public static final int core_bvn_code = 2131820997;
  
  public static final int core_bvn_code_with_length = 2131820998;
  
  public static final int core_bvn_mobile_number = 2131820999;
  
  public static final int core_bvn_of_bank_account = 2131821000;
  
  public static final int core_cable_tv = 2131821001;
  
  public static final int core_cancel = 2131821002;
  
  public static final int core_cancelled = 2131821003;
  
  public static final int core_cancelled1 = 2131821004;
  
  public static final int core_card_number = 2131821005;
  
  public static final int core_cash_commission = 2131821006;
  
  /**
   * Precedes core_cashier even though both share "cash", because the '_' after "cash" (code 95) is
   * below 'i' (code 105).
   */
  public static final int core_cash_in_out = 2131821007;
  
  public static final int core_cash_in_out_hint = 2131821008;
  
  public static final int core_cash_in_out_hint1 = 2131821009;
  
  public static final int core_cash_loan = 2131821010;
  
  public static final int core_cash_loan_product_type_format = 2131821011;
  
  public static final int core_cash_out = 2131821012;
  
  public static final int core_cashier = 2131821013;
  
  public static final int core_cashin_out = 2131821014;
  
  public static final int core_cashin_out1 = 2131821015;
  
  public static final int core_change_banner_location = 2131821016;
  
  public static final int core_close = 2131821017;
  
  public static final int core_closed = 2131821018;
  
  public static final int core_closed1 = 2131821019;
  
  public static final int core_collect = 2131821020;
  
  public static final int core_collection = 2131821021;
  
  public static final int core_collection_fail = 2131821022;
  
  public static final int core_collection_in_progress = 2131821023;
  
  public static final int core_collection_method = 2131821024;
  
  public static final int core_collection_records = 2131821025;
  
  public static final int core_commission = 2131821026;
  
  public static final int core_commission_s = 2131821027;
  
  public static final int core_complete = 2131821028;
  
  public static final int core_completed = 2131821029;
  
  public static final int core_confirm = 2131821030;
  
  public static final int core_confirm_birthday = 2131821031;
  
  public static final int core_confirm_card_pin = 2131821032;
  
  public static final int core_confirm_mobile = 2131821033;
  
  public static final int core_confirm_mobile_format = 2131821034;
  
  public static final int core_confirm_mobile_number = 2131821035;
  
  public static final int core_confirm_otc = 2131821036;
  
  public static final int core_confirm_pay_format = 2131821037;
  
  public static final int core_confirm_verification_code = 2131821038;
  
  public static final int core_continue = 2131821039;
  
  /**
   * core_creat_staff_account (2131821040) and core_create_staff_account (2131821043) are separate
   * ids three apart, so references must use the exact spelling wanted. "creat_" sorts before
   * "create" because '_' is below 'e'.
   */
  public static final int core_creat_staff_account = 2131821040;
  
  public static final int core_create = 2131821041;
  
  public static final int core_create_new_shop = 2131821042;
  
  public static final int core_create_staff_account = 2131821043;
  
  public static final int core_create_time = 2131821044;
  
  public static final int core_create_voucher_guide_title = 2131821045;
  
  /**
   * core_currency_char_nig (2131821046) and cv_currency_char_nig (2131821385) are separate ids.
   * They lie far apart because each sits under its own prefix.
   */
  public static final int core_currency_char_nig = 2131821046;
  
  public static final int core_customer_name_s = 2131821047;
  
  public static final int core_customer_service = 2131821048;
  
  public static final int core_customer_with_colon = 2131821049;
  
  public static final int core_cvv = 2131821050;
  
  public static final int core_date_of_birth = 2131821051;
  
  public static final int core_delete = 2131821052;
  
  public static final int core_delete_staff_success = 2131821053;
  
  public static final int core_deny = 2131821054;
  
  public static final int core_disagree = 2131821055;
  
  public static final int core_distance_unit_format_text = 2131821056;
  
  public static final int core_done = 2131821057;
  
  public static final int core_draw_your_pattern = 2131821058;
  
  public static final int core_easybuy_repayment = 2131821059;
  
  public static final int core_easybuy_repayment1 = 2131821060;
  
  public static final int core_edit = 2131821061;
  
  public static final int core_edit_branch = 2131821062;
  
  public static final int core_edit_shop_success = 2131821063;
  
  public static final int core_edit_staff = 2131821064;
  
  public static final int core_eg_tenancy_agreement = 2131821065;
  
  public static final int core_electricity = 2131821066;
  
  public static final int core_enter_birthday = 2131821067;
  
  public static final int core_enter_card_pin = 2131821068;
  
  public static final int core_expiration_date = 2131821069;
  
  public static final int core_fail = 2131821070;
  
  public static final int core_failed = 2131821071;
  
  public static final int core_failed_upper = 2131821072;
  
  public static final int core_fee = 2131821073;
  
  public static final int core_fee_all_cap = 2131821074;
  
  public static final int core_find_your_bvn_code = 2131821075;
  
  public static final int core_first_name = 2131821076;
  
  public static final int core_force_set_unlock_pw_hint = 2131821077;
  
  public static final int core_forget_bvn = 2131821078;
  
  public static final int core_freeze = 2131821079;
  
  public static final int core_from = 2131821080;
  
  public static final int core_fund = 2131821081;
  
  public static final int core_fund_airtime_by_mobile_wallet_desc = 2131821082;
  
  public static final int core_gender = 2131821083;
  
  public static final int core_get_bvn = 2131821084;
  
  public static final int core_go_to_boarding = 2131821085;
  
  public static final int core_goto_settings = 2131821086;
  
  public static final int core_hint_gh_number = 2131821087;
  
  public static final int core_hint_ng_number = 2131821088;
  
  public static final int core_hint_text5 = 2131821089;
  
  public static final int core_hint_tv_1 = 2131821090;
  
  public static final int core_hint_tz_number = 2131821091;
  
  public static final int core_how_to_create_a_voucher = 2131821092;
  
  public static final int core_how_to_use_ussd = 2131821093;
  
  public static final int core_id_capture = 2131821094;
  
  public static final int core_input_amount = 2131821095;
  
  public static final int core_input_empty = 2131821096;
  
  public static final int core_insufficient_balance = 2131821097;
  
  public static final int core_insurance = 2131821098;
  
  public static final int core_internet = 2131821099;
  
  public static final int core_invalid_number = 2131821100;
  
  public static final int core_invitation = 2131821101;
  
  public static final int core_kinderly_reminder = 2131821102;
  
  public static final int core_last_name = 2131821103;
  
  public static final int core_legal_first_name = 2131821104;
  
  public static final int core_legal_last_name = 2131821105;
  
  public static final int core_local_government_area = 2131821106;
  
  public static final int core_lucky_game = 2131821107;
  
  public static final int core_lucky_money = 2131821108;
  
  public static final int core_lucky_money1 = 2131821109;
  
  public static final int core_max_amount = 2131821110;
  
  public static final int core_maximum_amount = 2131821111;
  
  public static final int core_merchant = 2131821112;
  
  public static final int core_merchant_authorization_desc = 2131821113;
  
  public static final int core_merchant_authorization_info_1 = 2131821114;
  
  public static final int core_merchant_authorization_info_2 = 2131821115;
  
  public static final int core_merchant_authorization_title = 2131821116;
  
  public static final int core_merchant_channels = 2131821117;
  
  public static final int core_merchant_name_format = 2131821118;
  
  public static final int core_min_amount = 2131821119;
  
  public static final int core_mobile_number = 2131821120;
  
  public static final int core_mobile_number_s = 2131821121;
  
  public static final int core_mobile_number_text = 2131821122;
  
  public static final int core_mobile_number_with_number = 2131821123;
  
  public static final int core_mobile_supporter = 2131821124;
  
  public static final int core_mobile_wallet = 2131821125;
  
  public static final int core_mobile_wallet_name_airteltigo = 2131821126;
  
  public static final int core_mobile_wallet_name_mtn = 2131821127;
  
  public static final int core_mobile_wallet_name_vodafone = 2131821128;
  
  public static final int core_money_transfer = 2131821129;
  
  public static final int core_money_transfer_1 = 2131821130;
  
  public static final int core_more = 2131821131;
  
  public static final int core_msg_add_credit_repay_card = 2131821132;
  
  public static final int core_msg_amount_above_desc = 2131821133;
  
  public static final int core_msg_amount_below_desc = 2131821134;
  
  public static final int core_msg_ask_user_to_apply_balance = 2131821135;
  
  public static final int core_msg_auth_bvn_fail = 2131821136;
  
  public static final int core_msg_authentication_fail = 2131821137;
  
  public static final int core_msg_bank_account_not_find = 2131821138;
  
  public static final int core_msg_bvn_bank_account_not_match = 2131821139;
  
  public static final int core_msg_enroll_fingerprint = 2131821140;
  
  public static final int core_msg_forget_bvn = 2131821141;
  
  public static final int core_msg_google_service_error = 2131821142;
  
  public static final int core_msg_input_pin = 2131821143;
  
  public static final int core_msg_manual_review = 2131821144;
  
  public static final int core_msg_no_enough_balance = 2131821145;
  
  public static final int core_msg_no_google_service = 2131821146;
  
  public static final int core_msg_not_supported_feature = 2131821147;
  
  public static final int core_msg_pending_order_faq = 2131821148;
  
  public static final int core_msg_permission_denial = 2131821149;
  
  public static final int core_msg_permission_denied = 2131821150;
  
  public static final int core_msg_points_exchange_rate = 2131821151;
  
  public static final int core_msg_recharge_self_error = 2131821152;
  
  public static final int core_msg_save_receipt_to_gallery = 2131821153;
  
  public static final int core_msg_select_payment_method = 2131821154;
  
  public static final int core_msg_send_voice_code = 2131821155;
  
  public static final int core_msg_send_voice_code_default = 2131821156;
  
  public static final int core_msg_service_unavailable = 2131821157;
  
  public static final int core_msg_sth_is_empty = 2131821158;
  
  public static final int core_msg_transaction_in_progress = 2131821159;
  
  public static final int core_msg_update_google_service = 2131821160;
  
  public static final int core_msg_use_fingerprint = 2131821161;
  
  public static final int core_msg_use_pin = 2131821162;
  
  public static final int core_msg_use_pin_or_touchid = 2131821163;
  
  public static final int core_msg_use_touch_id = 2131821164;
  
  public static final int core_msg_verify_otp_for_bank_account = 2131821165;
  
  public static final int core_msg_verify_otp_for_risk_control = 2131821166;
  
  public static final int core_mtn_guide_msg = 2131821167;
  
  public static final int core_narration_with_colon = 2131821168;
  
  public static final int core_near_bus_stop = 2131821169;
  
  public static final int core_near_bus_stop_landmark = 2131821170;
  
  public static final int core_next = 2131821171;
  
  public static final int core_no_history = 2131821172;
  
  /**
   * Holds 2131821173, and the next field, core_ok, holds 2131821175. 2131821174 is the only value
   * inside the core_ range with no field.
   */
  public static final int core_no_order = 2131821173;
  
  public static final int core_ok = 2131821175;
  
  public static final int core_on_boarding_hint = 2131821176;
  
  public static final int core_one_time_code = 2131821177;
  
  public static final int core_one_time_code_sent = 2131821178;
  
  public static final int core_one_time_code_sent_to_phone = 2131821179;
  
  public static final int core_operation_fail = 2131821180;
  
  public static final int core_order_num_s = 2131821181;
  
  public static final int core_order_number_with_colon = 2131821182;
  
  public static final int core_original_reference_no = 2131821183;
  
  public static final int core_otp = 2131821184;
  
  /**
   * The core_p2p_ names sort ahead of the core_pa names that follow because the digit '2' has a
   * lower char code than 'a'.
   */
  public static final int core_p2p_cash_in = 2131821185;
  
  public static final int core_p2p_cash_in_out = 2131821186;
  
  public static final int core_p2p_cash_out = 2131821187;
  
  public static final int core_palmpay_payment_balance = 2131821188;
  
  public static final int core_palmpay_payment_name = 2131821189;
  
  public static final int core_palmpay_pin = 2131821190;
  
  public static final int core_palmpay_referral = 2131821191;
  
  public static final int core_palmwifi = 2131821192;
  
  public static final int core_partner_balance = 2131821193;
  
  public static final int core_partner_recruit = 2131821194;
  
  public static final int core_pay = 2131821195;
  
  public static final int core_pay_amount = 2131821196;
  
  public static final int core_pay_merchant = 2131821197;
  
  public static final int core_pay_method = 2131821198;
  
  public static final int core_pay_off = 2131821199;
  
  public static final int core_pay_tv = 2131821200;
  
  public static final int core_pay_utilities = 2131821201;
  
  public static final int core_pay_with_ussd = 2131821202;
  
  public static final int core_payment_account_info = 2131821203;
  
  public static final int core_payment_confirm = 2131821204;
  
  public static final int core_payment_error_info = 2131821205;
  
  public static final int core_payment_method = 2131821206;
  
  public static final int core_payment_type = 2131821207;
  
  public static final int core_pending = 2131821208;
  
  public static final int core_pending1 = 2131821209;
  
  public static final int core_percent = 2131821210;
  
  public static final int core_performance = 2131821211;
  
  public static final int core_permission_died = 2131821212;
  
  public static final int core_please_binding_your_staff_palmpay_account = 2131821213;
  
  public static final int core_please_create_a_branch = 2131821214;
  
  public static final int core_please_enter_11_number = 2131821215;
  
  public static final int core_please_take_the_staff_photo = 2131821216;
  
  public static final int core_please_take_the_staff_selfie = 2131821217;
  
  public static final int core_points_commission = 2131821218;
  
  public static final int core_points_earned = 2131821219;
  
  public static final int core_points_to_earn = 2131821220;
  
  public static final int core_points_used = 2131821221;
  
  public static final int core_pos_balance_inquiry = 2131821222;
  
  public static final int core_pos_cash_out = 2131821223;
  
  public static final int core_pos_collection = 2131821224;
  
  public static final int core_pos_collection_2 = 2131821225;
  
  public static final int core_pos_purchase = 2131821226;
  
  public static final int core_pos_refund = 2131821227;
  
  public static final int core_post_date = 2131821228;
  
  public static final int core_preview = 2131821229;
  
  public static final int core_print = 2131821230;
  
  public static final int core_product_rights = 2131821231;
  
  public static final int core_proof_of_commercial_activities = 2131821232;
  
  /**
   * All core_qr_code fields come before all core_qrcode_ fields because '_' is below 'c'. The two
   * families are distinct ids: 2131821233 here versus 2131821239 for the first core_qrcode_ field.
   */
  public static final int core_qr_code = 2131821233;
  
  public static final int core_qr_code_collection = 2131821234;
  
  public static final int core_qr_code_collection2 = 2131821235;
  
  public static final int core_qr_code_collection_fail = 2131821236;
  
  public static final int core_qr_code_not_recognized = 2131821237;
  
  public static final int core_qr_code_payment = 2131821238;
  
  public static final int core_qrcode_auto_refresh = 2131821239;
  
  public static final int core_qrcode_auto_refresh_minutes = 2131821240;
  
  public static final int core_qrcode_auto_refresh_second = 2131821241;
  
  public static final int core_qrcode_staff_no_permission_hint = 2131821242;
  
  public static final int core_qrcode_staff_not_merchant_hint = 2131821243;
  
  public static final int core_receive_money = 2131821244;
  
  public static final int core_received_time_s = 2131821245;
  
  public static final int core_receiver_mobile_number = 2131821246;
  
  public static final int core_receiver_mobile_number_s = 2131821247;
  
  public static final int core_reference_no = 2131821248;
  
  public static final int core_reference_number = 2131821249;
  
  public static final int core_referral = 2131821250;
  
  public static final int core_refund = 2131821251;
  
  public static final int core_repay_airtime_loan = 2131821252;
  
  public static final int core_repay_cash_loan = 2131821253;
  
  public static final int core_repayment = 2131821254;
  
  public static final int core_repayment_mobile_number = 2131821255;
  
  public static final int core_repayment_time = 2131821256;
  
  public static final int core_request_star_hint = 2131821257;
  
  public static final int core_request_star_hint1 = 2131821258;
  
  public static final int core_request_star_hint2 = 2131821259;
  
  public static final int core_resend = 2131821260;
  
  public static final int core_resend_sms = 2131821261;
  
  public static final int core_result_pay_with_ussd = 2131821262;
  
  public static final int core_save = 2131821263;
  
  public static final int core_save_image = 2131821264;
  
  public static final int core_scan = 2131821265;
  
  public static final int core_scan_to_pay_to_the_shop = 2131821266;
  
  public static final int core_security_verification = 2131821267;
  
  public static final int core_select_bank = 2131821268;
  
  public static final int core_select_bank_card = 2131821269;
  
  public static final int core_select_bank_text = 2131821270;
  
  public static final int core_select_belongs_shop = 2131821271;
  
  public static final int core_select_data_bundle = 2131821272;
  
  public static final int core_select_distance_info_text = 2131821273;
  
  public static final int core_select_items = 2131821274;
  
  public static final int core_select_mobile_wallet_text = 2131821275;
  
  public static final int core_select_payment_method_desc = 2131821276;
  
  public static final int core_select_payment_method_title = 2131821277;
  
  public static final int core_select_shop = 2131821278;
  
  public static final int core_select_telecom_operator_text = 2131821279;
  
  public static final int core_selfie = 2131821280;
  
  public static final int core_send = 2131821281;
  
  public static final int core_send_code = 2131821282;
  
  public static final int core_send_sms = 2131821283;
  
  public static final int core_sender_mobile_number = 2131821284;
  
  public static final int core_sender_name = 2131821285;
  
  public static final int core_set_amount = 2131821286;
  
  public static final int core_set_location_hint = 2131821287;
  
  public static final int core_setting_now = 2131821288;
  
  public static final int core_share = 2131821289;
  
  public static final int core_shop_address = 2131821290;
  
  public static final int core_shop_close_success = 2131821291;
  
  public static final int core_shop_management = 2131821292;
  
  public static final int core_shop_name = 2131821293;
  
  public static final int core_shop_owner_management = 2131821294;
  
  public static final int core_shop_static_collection_qr_code = 2131821295;
  
  public static final int core_shop_with_name = 2131821296;
  
  public static final int core_skip = 2131821297;
  
  public static final int core_sm_by_mobile_wallet_desc = 2131821298;
  
  public static final int core_staff = 2131821299;
  
  public static final int core_staff_count = 2131821300;
  
  public static final int core_staff_name = 2131821301;
  
  public static final int core_staff_name_s = 2131821302;
  
  public static final int core_staff_performance = 2131821303;
  
  public static final int core_staff_s = 2131821304;
  
  public static final int core_staff_with_parentheses = 2131821305;
  
  public static final int core_state = 2131821306;
  
  public static final int core_street_load = 2131821307;
  
  public static final int core_submit = 2131821308;
  
  public static final int core_success = 2131821309;
  
  public static final int core_success_all_cap = 2131821310;
  
  public static final int core_support_bankcard_palmpay = 2131821311;
  
  public static final int core_support_palmpay = 2131821312;
  
  public static final int core_supporter_offline_hint = 2131821313;
  
  public static final int core_swipe_card = 2131821314;
  
  public static final int core_swipe_card_collection = 2131821315;
  
  public static final int core_tatol_balance_up = 2131821316;
  
  /**
   * Holds 2131821317, the last core_ value before a blank final. The next value in sequence,
   * 2131821318, goes to core_title_attention through the static block rather than through an
   * initializer.
   */
  public static final int core_third_party_merchants = 2131821317;
  
  /**
   * A blank final with no initializer, so the static block at the end gives it 2131821318, the
   * value between its neighbours. It is not a constant variable, so it cannot appear as a switch
   * case label or an annotation element value. Other classes also read it from this class at run
   * time instead of copying the number in.
   */
  public static final int core_title_attention;
  
  public static final int core_title_error_info = 2131821319;
  
  public static final int core_title_message = 2131821320;
  
  public static final int core_to = 2131821321;
  
  public static final int core_to_add = 2131821322;
  
  public static final int core_to_bank_account = 2131821323;
  
  public static final int core_to_mobile = 2131821324;
  
  public static final int core_to_onboarding = 2131821325;
  
  public static final int core_top_up = 2131821326;
  
  public static final int core_top_up_airtime = 2131821327;
  
  public static final int core_total = 2131821328;
  
  public static final int core_total_all_cap = 2131821329;
  
  public static final int core_touch_id = 2131821330;
  
  public static final int core_transaction_date = 2131821331;
  
  public static final int core_transaction_detail = 2131821332;
  
  public static final int core_transaction_id = 2131821333;
  
  public static final int core_transaction_limit = 2131821334;
  
  public static final int core_transaction_pending = 2131821335;
  
  public static final int core_transaction_store = 2131821336;
  
  public static final int core_transaction_success = 2131821337;
  
  public static final int core_transaction_time = 2131821338;
  
  public static final int core_transaction_type = 2131821339;
  
  public static final int core_transfer = 2131821340;
  
  public static final int core_try_again = 2131821341;
  
  public static final int core_try_voice_call = 2131821342;
  
  public static final int core_tv = 2131821343;
  
  public static final int core_use_mobile_wallet = 2131821344;
  
  public static final int core_use_new_bank_account = 2131821345;
  
  public static final int core_use_new_bank_account_title = 2131821346;
  
  public static final int core_use_new_bank_card_desc = 2131821347;
  
  public static final int core_use_new_bank_card_title = 2131821348;
  
  public static final int core_use_new_bank_card_title_lowercase = 2131821349;
  
  public static final int core_use_new_mobile_wallet_desc = 2131821350;
  
  public static final int core_use_new_mobile_wallet_text = 2131821351;
  
  public static final int core_use_qr_code_go_to_boarding_hint_text = 2131821352;
  
  public static final int core_user_id = 2131821353;
  
  public static final int core_ussd_guide_title = 2131821354;
  
  public static final int core_utilities = 2131821355;
  
  public static final int core_vat = 2131821356;
  
  public static final int core_verification_account = 2131821357;
  
  public static final int core_verification_date_with_colon = 2131821358;
  
  public static final int core_vodafone_guide_msg = 2131821359;
  
  public static final int core_vodafone_voucher_desc = 2131821360;
  
  public static final int core_vodafone_voucher_text = 2131821361;
  
  public static final int core_voice_call = 2131821362;
  
  public static final int core_voice_call_code_sent_to_phone = 2131821363;
  
  public static final int core_volume_of_business = 2131821364;
  
  public static final int core_voucher_code_text = 2131821365;
  
  public static final int core_waiting_to_pay = 2131821366;
  
  public static final int core_wallet = 2131821367;
  
  public static final int core_wallet_cash_in = 2131821368;
  
  public static final int core_wallet_cash_out = 2131821369;
  
  public static final int core_wallet_cash_out_2 = 2131821370;
  
  public static final int core_water = 2131821371;
  
  public static final int core_what_its_for = 2131821372;
  
  public static final int core_withdraw = 2131821373;
  
  public static final int core_withdraw_amount = 2131821374;
  
  /**
   * Closes the core_ block at 2131821375. cv_amount then starts at 2131821377, leaving 2131821376
   * without a field.
   */
  public static final int core_withdraw_title = 2131821375;
  
  public static final int cv_amount = 2131821377;
  
  public static final int cv_app_name = 2131821378;
  
  public static final int cv_bvn = 2131821379;
  
  public static final int cv_cash_receive = 2131821380;
  
  public static final int cv_close = 2131821381;
  
  public static final int cv_commission_cash = 2131821382;
  
  public static final int cv_commission_points = 2131821383;
  
  public static final int cv_confirm = 2131821384;
  
  public static final int cv_currency_char_nig = 2131821385;
  
  public static final int cv_detail = 2131821386;
  
  public static final int cv_details = 2131821387;
  
  public static final int cv_extra_amount = 2131821388;
  
  public static final int cv_failure_analysis = 2131821389;
  
  public static final int cv_fee = 2131821390;
  
  public static final int cv_hint_enter_amount = 2131821391;
  
  public static final int cv_history = 2131821392;
  
  public static final int cv_i_know = 2131821393;
  
  public static final int cv_input_extra_amount = 2131821394;
  
  public static final int cv_max_length_exceed = 2131821395;
  
  public static final int cv_onboarding = 2131821396;
  
  public static final int cv_operation_fail = 2131821397;
  
  /**
   * A blank final like core_title_attention. The static block sets it to 2131821398, filling the
   * slot between cv_operation_fail (2131821397) and the next field (2131821399).
   */
  public static final int cv_operation_success;
  
  public static final int cv_palmpay_payment = 2131821399;
  
  public static final int cv_points_earned = 2131821400;
  
  public static final int cv_points_to_use = 2131821401;
  
  public static final int cv_points_used = 2131821402;
  
  public static final int cv_repayment_card = 2131821403;
  
  public static final int cv_reset = 2131821404;
  
  public static final int cv_select_date_title = 2131821405;
  
  public static final int cv_sync = 2131821406;
  
  public static final int cv_to = 2131821407;
  
  public static final int cv_transaction_details_history = 2131821408;
  
  public static final int cv_transaction_details_order_manager = 2131821409;
  
  public static final int cv_user_profile = 2131821410;
  
  public static final int cv_vat = 2131821411;
  
  public static final int cv_voucher_msg_dialog_collect_button = 2131821412;
  
  public static final int cv_voucher_msg_dialog_no_msg = 2131821413;
  
  public static final int cv_voucher_msg_dialog_reject_button = 2131821414;
  
  /**
   * The last cv_ field, at 2131821415. The de_ block follows with no gap, starting at 2131821416
   * on de_cancel.
   */
  public static final int cv_voucher_msg_dialog_title = 2131821415;
  
  /**
   * First of the de_ block, which spans the 16 values 2131821416 through 2131821431. Thirteen of
   * its 16 fields are blank finals set in the static block. Only de_complete, de_device_name and
   * de_edit carry initializers, so a switch over de_ ids can use just those three as case labels.
   */
  public static final int de_cancel;
  
  public static final int de_complete = 2131821417;
  
  /**
   * de_device_OS and de_device_Type sort ahead of de_device_detail because uppercase 'O' and 'T'
   * have lower char codes than lowercase 'd'. Their values, 2131821418 and 2131821419, follow that
   * order.
   */
  public static final int de_device_OS;
  
  public static final int de_device_Type;
  
  public static final int de_device_detail;
  
  public static final int de_device_id;
  
  public static final int de_device_manager;
  
  /**
   * Keeps an initializer, so unlike its blank-final neighbours it is a compile-time constant and
   * is copied into callers when they compile. Changing 2131821423 requires rebuilding those
   * callers.
   */
  public static final int de_device_name = 2131821423;
  
  public static final int de_edit = 2131821424;
  
  public static final int de_last_used_time;
  
  public static final int de_master;
  
  public static final int de_msg_activate_device;
  
  public static final int de_msg_deactivate_device;
  
  public static final int de_msg_delete_device;
  
  /**
   * de_ok and core_ok (2131821175) are separate ids. Which name a caller reads decides which id is
   * passed on, even though the names look alike.
   */
  public static final int de_ok;
  
  /**
   * Ends the de_ block at 2131821431. digit_0 resumes at 2131821433, so 2131821432 has no field.
   */
  public static final int de_slave;
  
  /**
   * digit_0 through digit_9 take the ten consecutive values 2131821433 to 2131821442, so digit_n
   * equals 2131821433 + n for n from 0 to 9. For example, digit_7 is 2131821433 + 7 = 2131821440.
   */
  public static final int digit_0 = 2131821433;
  
  public static final int digit_1 = 2131821434;
  
  public static final int digit_2 = 2131821435;
  
  public static final int digit_3 = 2131821436;
  
  public static final int digit_4 = 2131821437;
  
  public static final int digit_5 = 2131821438;
  
  public static final int digit_6 = 2131821439;
  
  public static final int digit_7 = 2131821440;
  
  public static final int digit_8 = 2131821441;
  
  /**
   * Ends the digit run at 2131821442. download_dir follows at 2131821443 with no gap.
   */
  public static final int digit_9 = 2131821442;
  
  public static final int download_dir = 2131821443;
  
  public static final int error_icon_content_description = 2131821444;
  
  /**
   * After error_icon_content_description at 2131821444, the sequence jumps to 2131821448 here,
   * skipping three values.
   */
  public static final int expand_button_title = 2131821448;
  
  public static final int exposed_dropdown_menu_content_description = 2131821449;
  
  public static final int fab_transformation_scrim_behavior = 2131821450;
  
  public static final int fab_transformation_sheet_behavior = 2131821451;
  
  public static final int face_capture_action_authentication = 2131821452;
  
  public static final int face_capture_action_take = 2131821453;
  
  public static final int face_capture_photo_confirm = 2131821454;
  
  public static final int face_capture_photo_remake = 2131821455;
  
  public static final int face_capture_tips_confirm = 2131821456;
  
  public static final int face_capture_tips_take = 2131821457;
  
  public static final int face_capture_title = 2131821458;
  
  public static final int face_capture_title_detail = 2131821459;
  
  public static final int fcm_fallback_notification_channel_label = 2131821460;
  
  /**
   * fcm_fallback_notification_channel_label holds 2131821460 and this field holds 2131821469, so
   * eight values between them have no field.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131821469;
  
  public static final int hint_confirm_name = 2131821470;
  
  public static final int hint_input_recharge_amount = 2131821471;
  
  /**
   * Holds 2131821477, five values past hint_input_recharge_amount (2131821471).
   * invalidate_otp_tips then follows at 2131821479 after a gap of one.
   */
  public static final int icon_content_description = 2131821477;
  
  public static final int invalidate_otp_tips = 2131821479;
  
  /**
   * One of the larger gaps. invalidate_otp_tips ends at 2131821479 and this field holds
   * 2131821621, leaving 141 values unused. The following mtrl_ field skips a further 395 values to
   * reach 2131822017.
   */
  public static final int main_from_merchant = 2131821621;
  
  /**
   * Starts the mtrl_ block: 34 fields occupying 2131822017 through 2131822050 with no gaps, in
   * name order.
   */
  public static final int mtrl_badge_numberless_content_description = 2131822017;
  
  public static final int mtrl_chip_close_icon_content_description = 2131822018;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131822019;
  
  public static final int mtrl_picker_a11y_next_month = 2131822020;
  
  public static final int mtrl_picker_a11y_prev_month = 2131822021;
  
  public static final int mtrl_picker_announce_current_selection = 2131822022;
  
  public static final int mtrl_picker_cancel = 2131822023;
  
  public static final int mtrl_picker_confirm = 2131822024;
  
  public static final int mtrl_picker_date_header_selected = 2131822025;
  
  public static final int mtrl_picker_date_header_title = 2131822026;
  
  public static final int mtrl_picker_date_header_unselected = 2131822027;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131822028;
  
  public static final int mtrl_picker_invalid_format = 2131822029;
  
  public static final int mtrl_picker_invalid_format_example = 2131822030;
  
  public static final int mtrl_picker_invalid_format_use = 2131822031;
  
  public static final int mtrl_picker_invalid_range = 2131822032;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131822033;
  
  public static final int mtrl_picker_out_of_range = 2131822034;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131822035;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131822036;
  
  public static final int mtrl_picker_range_header_selected = 2131822037;
  
  public static final int mtrl_picker_range_header_title = 2131822038;
  
  public static final int mtrl_picker_range_header_unselected = 2131822039;
  
  public static final int mtrl_picker_save = 2131822040;
  
  public static final int mtrl_picker_text_input_date_hint = 2131822041;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131822042;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131822043;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131822044;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131822045;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131822046;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822047;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131822048;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131822049;
  
  /**
   * Ends the mtrl_ block at 2131822050. native_url continues directly at 2131822051.
   */
  public static final int mtrl_picker_toggle_to_year_selection = 2131822050;
  
  public static final int native_url = 2131822051;
  
  /**
   * Sorts before not_set because a name sorts before every longer name that begins with it. The
   * value 2131822053 between them has no field.
   */
  public static final int no = 2131822052;
  
  public static final int not_set = 2131822054;
  
  /**
   * A gap of 321 values, 2131822055 through 2131822375, separates not_set from this field.
   */
  public static final int password_toggle_content_description = 2131822376;
  
  public static final int path_password_eye = 2131822377;
  
  public static final int path_password_eye_mask_strike_through = 2131822378;
  
  public static final int path_password_eye_mask_visible = 2131822379;
  
  public static final int path_password_strike_through = 2131822380;
  
  /**
   * Follows path_password_strike_through (2131822380) after a gap of one. It sorts before the
   * photograph_ fields because '_' is below 'g'.
   */
  public static final int photo_picker_title = 2131822382;
  
  public static final int photograph_all_picture = 2131822383;
  
  public static final int photograph_app_name = 2131822384;
  
  public static final int photograph_denied_permission_photo = 2131822385;
  
  public static final int photograph_face_detection = 2131822386;
  
  public static final int photograph_no = 2131822387;
  
  public static final int photograph_pick_from_gallery = 2131822388;
  
  public static final int photograph_take_photo = 2131822389;
  
  public static final int photograph_yes = 2131822390;
  
  /**
   * The photograph_ run ends at 2131822390. please_enter_phone_number then skips two values to
   * 2131822393, and preference_copied skips one more to 2131822395.
   */
  public static final int please_enter_phone_number = 2131822393;
  
  public static final int preference_copied = 2131822395;
  
  /**
   * Holds 2131822481, which is 86 above preference_copied (2131822395), so 85 values between them
   * have no field.
   */
  public static final int search_menu_title = 2131822481;
  
  public static final int select_bank_account = 2131822482;
  
  /**
   * Opens the share_ run: 29 fields holding 2131822484 through 2131822512 consecutively.
   * 2131822483, after select_bank_account, is skipped.
   */
  public static final int share_airtime_bill_info = 2131822484;
  
  public static final int share_betting_bill_info = 2131822485;
  
  public static final int share_bundle_bill_info = 2131822486;
  
  public static final int share_dialog_cancel_text = 2131822487;
  
  public static final int share_dialog_title = 2131822488;
  
  public static final int share_download_facebook_messenger = 2131822489;
  
  public static final int share_electricity_bill_info = 2131822490;
  
  public static final int share_facebook_app_id = 2131822491;
  
  public static final int share_facebook_app_name = 2131822492;
  
  public static final int share_internet_bill_info = 2131822493;
  
  public static final int share_invitation_comment = 2131822494;
  
  public static final int share_invitation_desc = 2131822495;
  
  public static final int share_invitation_info = 2131822496;
  
  public static final int share_invitation_title = 2131822497;
  
  public static final int share_launch_facebook_messenger = 2131822498;
  
  public static final int share_login_facebook_messenger = 2131822499;
  
  public static final int share_messenger_name = 2131822500;
  
  public static final int share_partner_recruit_msg = 2131822501;
  
  public static final int share_request_money_comment = 2131822502;
  
  public static final int share_request_money_desc = 2131822503;
  
  public static final int share_request_money_info = 2131822504;
  
  public static final int share_send_money_comment = 2131822505;
  
  public static final int share_send_money_desc = 2131822506;
  
  public static final int share_send_money_info = 2131822507;
  
  public static final int share_sms_name = 2131822508;
  
  public static final int share_third_party_service_bill_info = 2131822509;
  
  public static final int share_tv_bill_info = 2131822510;
  
  public static final int share_water_bill_info = 2131822511;
  
  public static final int share_whatsapp_name = 2131822512;
  
  /**
   * Holds 2131822542, after the 29 unused values that follow the share_ run's end at 2131822512.
   * The srl_ fields then jump again, past 301 values, to 2131822844.
   */
  public static final int skip = 2131822542;
  
  /**
   * Starts the srl_ run of 17 consecutive ids, 2131822844 through 2131822860. The footer names
   * sort before the header names because 'f' is below 'h'.
   */
  public static final int srl_component_falsify = 2131822844;
  
  public static final int srl_content_empty = 2131822845;
  
  public static final int srl_footer_failed = 2131822846;
  
  public static final int srl_footer_finish = 2131822847;
  
  public static final int srl_footer_loading = 2131822848;
  
  public static final int srl_footer_nothing = 2131822849;
  
  public static final int srl_footer_pulling = 2131822850;
  
  public static final int srl_footer_refreshing = 2131822851;
  
  public static final int srl_footer_release = 2131822852;
  
  public static final int srl_header_failed = 2131822853;
  
  public static final int srl_header_finish = 2131822854;
  
  public static final int srl_header_loading = 2131822855;
  
  public static final int srl_header_pulling = 2131822856;
  
  public static final int srl_header_refreshing = 2131822857;
  
  public static final int srl_header_release = 2131822858;
  
  public static final int srl_header_secondary = 2131822859;
  
  public static final int srl_header_update = 2131822860;
  
  /**
   * This field (2131822861) and summary_collapsed_preference_list (2131822862) continue directly
   * after the srl_ run.
   */
  public static final int status_bar_notification_info_overflow = 2131822861;
  
  public static final int summary_collapsed_preference_list = 2131822862;
  
  /**
   * Jumps from 2131822862 to 2131822873, leaving ten values with no field.
   */
  public static final int unlink_confirm_hint = 2131822873;
  
  /**
   * v7_preference_off and v7_preference_on take 2131822874 and 2131822875, with off before on by
   * character order.
   */
  public static final int v7_preference_off = 2131822874;
  
  public static final int v7_preference_on = 2131822875;
  
  /**
   * The highest value in the class, 2131822899, reached after 23 unused values. There are 685
   * fields across the 2356 values from 2131820544 up to here, so most of that range has no field
   * in this class.
   */
  public static final int yes = 2131822899;
  
  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Each blank final above must be assigned exactly once before the class finishes initializing.
    // Dropping one of these lines is a compile error, and so is giving one of these fields an
    // initializer while keeping its line here. The block runs once, when the class is first
    // initialized, and a read of any of these fifteen fields triggers that initialization.
    core_title_attention = 2131821318;
    // The block makes only plain assignments and reads none of these fields, so their order
    // affects no value. Each number fills the slot its field leaves in the declared sequence; here
    // 2131821398 sits between 2131821397 and 2131821399.
    cv_operation_success = 2131821398;
    // Takes 2131821416, the first de_ value. Together with the assignments that follow, the block
    // fills every de_ slot except 2131821417, 2131821423 and 2131821424, which the three de_
    // fields with initializers hold.
    de_cancel = 2131821416;
    // 2131821418 and 2131821419 go to de_device_OS and de_device_Type, matching the
    // uppercase-first order of the declarations.
    de_device_OS = 2131821418;
    de_device_Type = 2131821419;
    de_device_detail = 2131821420;
    de_device_id = 2131821421;
    // The last de_device_ field set here, at 2131821422. The next value, 2131821423, belongs to
    // de_device_name, which has an initializer instead.
    de_device_manager = 2131821422;
    // Resumes after de_edit's 2131821424, so the values set here continue the run at 2131821425.
    de_last_used_time = 2131821425;
    de_master = 2131821426;
    de_msg_activate_device = 2131821427;
    de_msg_deactivate_device = 2131821428;
    de_msg_delete_device = 2131821429;
    de_ok = 2131821430;
    // 2131821431 is the last value the block assigns and the highest de_ id.
    de_slave = 2131821431;
  }
}
