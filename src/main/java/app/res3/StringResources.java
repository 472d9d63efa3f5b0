/*
 * Holds named int identifiers as public static final fields of one final class, for callers that
 * refer to an entry by number and never by a literal. Most fields get their number right where
 * they are declared, so they are compile-time constants. The rest are blank finals whose numbers
 * are set in the static initializer at the end. Those are read from this class at run time, once
 * the JVM has initialized it on first use. No methods or instance state exist, so reading a field
 * is the only way to use the class, and the only ordering is the class initialization that the JVM
 * performs by itself.
 */
package app.res3;

/**
 * Declared final so no subclass can be made, and every member is static, so callers write
 * StringResources.name or use a static import rather than an instance. Fields appear in code-point
 * order of their names, and in each stretch traced below the numbers rise with that order.
 */
public final class StringResources {

   /**
    * Sorts ahead of every abc_ name because the uppercase letter E comes before all lowercase
    * letters in code-point order. Its number, 2131820544, is exactly one below
    * abc_action_bar_home_description's 2131820545, so the run starts with no hole.
    */
   public final static int Enter_transfer_amount = 2131820544;

   /**
    * Starts a run of 27 abc_ fields from here to abc_toolbar_collapse_description, each one above
    * the last: 2131820545 through 2131820571 gives 2131820571 minus 2131820545 plus 1, which is 27
    * numbers for 27 names.
    */
   public final static int abc_action_bar_home_description = 2131820545;

   public final static int abc_action_bar_up_description = 2131820546;

   public final static int abc_action_menu_overflow_description = 2131820547;

   public final static int abc_action_mode_done = 2131820548;

   public final static int abc_activity_chooser_view_see_all = 2131820549;

   public final static int abc_activitychooserview_choose_application = 2131820550;

   public final static int abc_capital_off = 2131820551;

   public final static int abc_capital_on = 2131820552;

   public final static int abc_menu_alt_shortcut_label = 2131820553;

   public final static int abc_menu_ctrl_shortcut_label = 2131820554;

   public final static int abc_menu_delete_shortcut_label = 2131820555;

   public final static int abc_menu_enter_shortcut_label = 2131820556;

   public final static int abc_menu_function_shortcut_label = 2131820557;

   public final static int abc_menu_meta_shortcut_label = 2131820558;

   public final static int abc_menu_shift_shortcut_label = 2131820559;

   public final static int abc_menu_space_shortcut_label = 2131820560;

   public final static int abc_menu_sym_shortcut_label = 2131820561;

   public final static int abc_prepend_shortcut_label = 2131820562;

   public final static int abc_search_hint = 2131820563;

   public final static int abc_searchview_description_clear = 2131820564;

   public final static int abc_searchview_description_query = 2131820565;

   public final static int abc_searchview_description_search = 2131820566;

   public final static int abc_searchview_description_submit = 2131820567;

   public final static int abc_searchview_description_voice = 2131820568;

   public final static int abc_shareactionprovider_share_with = 2131820569;

   public final static int abc_shareactionprovider_share_with_application = 2131820570;

   public final static int abc_toolbar_collapse_description = 2131820571;

   /**
    * Jumps from 2131820571 on abc_toolbar_collapse_description to 2131820834 here, a step of 263.
    * No field in this class holds any of the 262 numbers in between, so reverse lookup of one of
    * them by scanning these fields finds no name.
    */
   public final static int ad_app_id = 2131820834;

   public final static int ad_home_pop_slot_id = 2131820835;

   public final static int ad_merchant_id = 2131820836;

   public final static int ad_private_key = 2131820837;

   /**
    * Follows the ad_ group at 2131820838, one past the last ad_ number. The next field, app_name,
    * is 2131820843, so 2131820839 through 2131820842 have no field here.
    */
   public final static int add_bank_account_hint = 2131820838;

   /**
    * Like every field that carries its own number, this one is a constant variable. The Java
    * compiler copies 2131820843 into each class that reads it, so a change here only reaches
    * callers after they are recompiled too.
    */
   public final static int app_name = 2131820843;

   public final static int appbar_scrolling_view_behavior = 2131820844;

   /**
    * Shows another gap: appbar_scrolling_view_behavior is 2131820844, yet this field is
    * 2131820848, leaving three numbers with no name in this class.
    */
   public final static int bottom_sheet_behavior = 2131820848;

   public final static int character_counter_content_description = 2131820854;

   public final static int character_counter_overflowed_content_description = 2131820855;

   public final static int character_counter_pattern = 2131820856;

   public final static int chip_text = 2131820857;

   /**
    * Skips from chip_text's 2131820857 to 2131820922, a step of 65. The surrounding fields do not
    * close that range, so code that walks numbers one by one through this class cannot count on
    * finding a name at each step.
    */
   public final static int clear_text_end_icon_content_description = 2131820922;

   public final static int common_google_play_services_enable_button = 2131820925;

   public final static int common_google_play_services_enable_text = 2131820926;

   public final static int common_google_play_services_enable_title = 2131820927;

   public final static int common_google_play_services_install_button = 2131820928;

   public final static int common_google_play_services_install_text = 2131820929;

   public final static int common_google_play_services_install_title = 2131820930;

   public final static int common_google_play_services_notification_channel_name = 2131820931;

   public final static int common_google_play_services_notification_ticker = 2131820932;

   public final static int common_google_play_services_unknown_issue = 2131820933;

   public final static int common_google_play_services_unsupported_text = 2131820934;

   public final static int common_google_play_services_update_button = 2131820935;

   public final static int common_google_play_services_update_text = 2131820936;

   public final static int common_google_play_services_update_title = 2131820937;

   public final static int common_google_play_services_updating_text = 2131820938;

   public final static int common_google_play_services_wear_update_text = 2131820939;

   public final static int common_open_on_phone = 2131820940;

   public final static int common_signin_button_text = 2131820941;

   public final static int common_signin_button_text_long = 2131820942;

   /**
    * Sits at 2131820943, so it links the common_ block, ending at 2131820942, to the core_ block,
    * which starts at 2131820944, with no hole on either side.
    */
   public final static int copy = 2131820943;

   /**
    * Opens the core_ group, the longest run in the class. Blank finals in the middle of it are
    * still part of the run: their numbers, set in the static block, fill the slots that the
    * neighbouring constants leave open.
    */
   public final static int core_account_auth = 2131820944;

   public final static int core_account_control = 2131820945;

   public final static int core_account_number = 2131820946;

   public final static int core_account_status = 2131820947;

   public final static int core_active = 2131820948;

   public final static int core_add_deposit_bank_card = 2131820949;

   public final static int core_add_new_shop = 2131820950;

   public final static int core_add_new_staff = 2131820951;

   public final static int core_add_shop_hint = 2131820952;

   public final static int core_add_shop_success = 2131820953;

   public final static int core_add_staff_success = 2131820954;

   public final static int core_add_withdraw_bank_card = 2131820955;

   public final static int core_agent_fund_continue = 2131820956;

   public final static int core_agent_identity_active = 2131820957;

   public final static int core_agent_identity_active_msg = 2131820958;

   public final static int core_agent_identity_detail = 2131820959;

   public final static int core_agent_identity_detail_msg = 2131820960;

   public final static int core_agent_identity_dialog_title = 2131820961;

   public final static int core_agent_recruit = 2131820962;

   public final static int core_agree = 2131820963;

   public final static int core_airteltigo_guide_msg = 2131820964;

   public final static int core_airtime_loan = 2131820965;

   public final static int core_airtime_loan_product_type_format = 2131820966;

   public final static int core_all = 2131820967;

   public final static int core_allow = 2131820968;

   /**
    * Declared without a value, so the static block gives it 2131820969 (first line of that block).
    * Two rules follow. Because it is not a constant variable, it cannot serve as a case label in a
    * switch, while core_allow or core_amount_all_cap can. And reading it forces this class to
    * initialize, whereas reading a constant does not.
    */
   public final static int core_amount;

   /**
    * Holds 2131820970, one above core_amount's 2131820969, which is itself one above core_allow's
    * 2131820968. The blank-final number slots into the sequence exactly as a written-in value
    * would.
    */
   public final static int core_amount_all_cap = 2131820970;

   public final static int core_application_submitted = 2131820971;

   public final static int core_apply_for_balance = 2131820972;

   public final static int core_apply_pos = 2131820973;

   public final static int core_authorization = 2131820974;

   public final static int core_auto_deduct = 2131820975;

   public final static int core_auto_withdraw = 2131820976;

   public final static int core_auto_withdraw_title = 2131820977;

   public final static int core_balance_upper = 2131820978;

   public final static int core_bank_account_number = 2131820979;

   public final static int core_bank_card = 2131820980;

   public final static int core_bank_payment_name = 2131820981;

   public final static int core_bank_pin = 2131820982;

   public final static int core_belong_shop = 2131820983;

   public final static int core_betting = 2131820984;

   public final static int core_bill_payment = 2131820985;

   public final static int core_bill_payment_2 = 2131820986;

   public final static int core_bind_pos = 2131820987;

   public final static int core_birthday_format = 2131820988;

   public final static int core_boss = 2131820989;

   public final static int core_branch = 2131820990;

   public final static int core_branch_lower = 2131820991;

   /**
    * Set to 2131820992 in the static block. That places it between core_branch_lower (2131820991)
    * and core_bundle (2131820993), so these three names take three consecutive numbers although
    * only two carry them here.
    */
   public final static int core_branch_s;

   public final static int core_bundle = 2131820993;

   public final static int core_business = 2131820994;

   public final static int core_business_house_number = 2131820995;

   public final static int core_buy_bundle = 2131820996;

   /**
    * Gets 2131820997 in the static block, between core_buy_bundle's 2131820996 and
    * core_bvn_code_with_length's 2131820998. A caller reading this field compiles against the
    * field and not the number, so a new number in the static block reaches it without recompiling
    * the caller.
    */
   public final static int core_bvn_code;

   public final static int core_bvn_code_with_length = 2131820998;

   public final static int core_bvn_mobile_number = 2131820999;

   public final static int core_bvn_of_bank_account = 2131821000;

   public final static int core_cable_tv = 2131821001;

   /**
    * Assigned 2131821002 later. With core_cancelled (2131821003, also blank) and core_cancelled1
    * (2131821004, a constant), it forms three separate fields with three separate numbers. Passing
    * one where another is meant yields a different entry, since the names only differ by a suffix.
    */
   public final static int core_cancel;

   public final static int core_cancelled;

   public final static int core_cancelled1 = 2131821004;

   public final static int core_card_number = 2131821005;

   public final static int core_cash_commission = 2131821006;

   public final static int core_cash_in_out = 2131821007;

   public final static int core_cash_in_out_hint = 2131821008;

   public final static int core_cash_in_out_hint1 = 2131821009;

   public final static int core_cash_loan = 2131821010;

   public final static int core_cash_loan_product_type_format = 2131821011;

   public final static int core_cash_out = 2131821012;

   public final static int core_cashier = 2131821013;

   public final static int core_cashin_out = 2131821014;

   public final static int core_cashin_out1 = 2131821015;

   public final static int core_change_banner_location = 2131821016;

   public final static int core_close = 2131821017;

   /**
    * Blank final set to 2131821018, one below core_closed1's 2131821019. The two are distinct
    * identifiers, not aliases, even though their names differ only by the trailing digit.
    */
   public final static int core_closed;

   public final static int core_closed1 = 2131821019;

   public final static int core_collect = 2131821020;

   public final static int core_collection = 2131821021;

   public final static int core_collection_fail = 2131821022;

   public final static int core_collection_in_progress = 2131821023;

   public final static int core_collection_method = 2131821024;

   public final static int core_collection_records = 2131821025;

   public final static int core_commission = 2131821026;

   public final static int core_commission_s = 2131821027;

   /**
    * Together with core_completed and core_confirm, this is assigned in the static block to
    * 2131821028, 2131821029 and 2131821030. They sit between core_commission_s (2131821027) and
    * core_confirm_birthday (2131821031), so the run stays unbroken.
    */
   public final static int core_complete;

   public final static int core_completed;

   public final static int core_confirm;

   public final static int core_confirm_birthday = 2131821031;

   public final static int core_confirm_card_pin = 2131821032;

   public final static int core_confirm_mobile = 2131821033;

   public final static int core_confirm_mobile_format = 2131821034;

   public final static int core_confirm_mobile_number = 2131821035;

   public final static int core_confirm_otc = 2131821036;

   public final static int core_confirm_pay_format = 2131821037;

   public final static int core_confirm_verification_code = 2131821038;

   public final static int core_continue = 2131821039;

   public final static int core_creat_staff_account = 2131821040;

   public final static int core_create = 2131821041;

   public final static int core_create_new_shop = 2131821042;

   public final static int core_create_staff_account = 2131821043;

   public final static int core_create_time = 2131821044;

   public final static int core_create_voucher_guide_title = 2131821045;

   public final static int core_currency_char_nig = 2131821046;

   public final static int core_customer_name_s = 2131821047;

   public final static int core_customer_service = 2131821048;

   public final static int core_customer_with_colon = 2131821049;

   public final static int core_cvv = 2131821050;

   public final static int core_date_of_birth = 2131821051;

   public final static int core_delete = 2131821052;

   public final static int core_delete_staff_success = 2131821053;

   public final static int core_deny = 2131821054;

   public final static int core_disagree = 2131821055;

   public final static int core_distance_unit_format_text = 2131821056;

   public final static int core_done = 2131821057;

   public final static int core_draw_your_pattern = 2131821058;

   public final static int core_easybuy_repayment = 2131821059;

   public final static int core_easybuy_repayment1 = 2131821060;

   public final static int core_edit = 2131821061;

   public final static int core_edit_branch = 2131821062;

   public final static int core_edit_shop_success = 2131821063;

   public final static int core_edit_staff = 2131821064;

   public final static int core_eg_tenancy_agreement = 2131821065;

   public final static int core_electricity = 2131821066;

   public final static int core_enter_birthday = 2131821067;

   public final static int core_enter_card_pin = 2131821068;

   public final static int core_expiration_date = 2131821069;

   /**
    * Blank final at 2131821070. With core_failed (2131821071) and core_fee (2131821073) also set
    * in the static block, the constants core_failed_upper (2131821072) and core_fee_all_cap
    * (2131821074) fall between and after them. Both kinds interleave within one stretch.
    */
   public final static int core_fail;

   public final static int core_failed;

   public final static int core_failed_upper = 2131821072;

   public final static int core_fee;

   public final static int core_fee_all_cap = 2131821074;

   public final static int core_find_your_bvn_code = 2131821075;

   /**
    * Set to 2131821076 in the static block, so until this class has been initialized its number
    * lives only in the class, never in callers' compiled code. Reflection or a read from another
    * class sees the assigned value because that read triggers initialization first.
    */
   public final static int core_first_name;

   public final static int core_force_set_unlock_pw_hint = 2131821077;

   public final static int core_forget_bvn = 2131821078;

   public final static int core_freeze = 2131821079;

   public final static int core_from = 2131821080;

   public final static int core_fund = 2131821081;

   public final static int core_fund_airtime_by_mobile_wallet_desc = 2131821082;

   public final static int core_gender;

   public final static int core_get_bvn = 2131821084;

   public final static int core_go_to_boarding = 2131821085;

   public final static int core_goto_settings = 2131821086;

   public final static int core_hint_gh_number = 2131821087;

   public final static int core_hint_ng_number = 2131821088;

   public final static int core_hint_text5 = 2131821089;

   public final static int core_hint_tv_1 = 2131821090;

   public final static int core_hint_tz_number = 2131821091;

   public final static int core_how_to_create_a_voucher = 2131821092;

   public final static int core_how_to_use_ussd = 2131821093;

   public final static int core_id_capture = 2131821094;

   public final static int core_input_amount = 2131821095;

   public final static int core_input_empty = 2131821096;

   public final static int core_insufficient_balance = 2131821097;

   public final static int core_insurance = 2131821098;

   public final static int core_internet = 2131821099;

   /**
    * Receives 2131821100 from the static block, between core_internet's 2131821099 and
    * core_invitation's 2131821101.
    */
   public final static int core_invalid_number;

   public final static int core_invitation = 2131821101;

   public final static int core_kinderly_reminder = 2131821102;

   /**
    * Assigned 2131821103, which leaves core_legal_last_name (2131821105) two away from it and
    * core_legal_first_name (2131821104) in between. Each of these three is a separate field with
    * its own number.
    */
   public final static int core_last_name;

   public final static int core_legal_first_name = 2131821104;

   public final static int core_legal_last_name = 2131821105;

   public final static int core_local_government_area = 2131821106;

   public final static int core_lucky_game = 2131821107;

   public final static int core_lucky_money = 2131821108;

   public final static int core_lucky_money1 = 2131821109;

   public final static int core_max_amount = 2131821110;

   public final static int core_maximum_amount = 2131821111;

   public final static int core_merchant = 2131821112;

   public final static int core_merchant_authorization_desc = 2131821113;

   public final static int core_merchant_authorization_info_1 = 2131821114;

   public final static int core_merchant_authorization_info_2 = 2131821115;

   public final static int core_merchant_authorization_title = 2131821116;

   public final static int core_merchant_channels = 2131821117;

   public final static int core_merchant_name_format = 2131821118;

   public final static int core_min_amount = 2131821119;

   public final static int core_mobile_number = 2131821120;

   public final static int core_mobile_number_s = 2131821121;

   public final static int core_mobile_number_text = 2131821122;

   public final static int core_mobile_number_with_number = 2131821123;

   public final static int core_mobile_supporter = 2131821124;

   public final static int core_mobile_wallet = 2131821125;

   public final static int core_mobile_wallet_name_airteltigo = 2131821126;

   public final static int core_mobile_wallet_name_mtn = 2131821127;

   public final static int core_mobile_wallet_name_vodafone = 2131821128;

   public final static int core_money_transfer = 2131821129;

   public final static int core_money_transfer_1 = 2131821130;

   public final static int core_more = 2131821131;

   public final static int core_msg_add_credit_repay_card = 2131821132;

   public final static int core_msg_amount_above_desc = 2131821133;

   public final static int core_msg_amount_below_desc = 2131821134;

   public final static int core_msg_ask_user_to_apply_balance = 2131821135;

   public final static int core_msg_auth_bvn_fail = 2131821136;

   public final static int core_msg_authentication_fail = 2131821137;

   public final static int core_msg_bank_account_not_find = 2131821138;

   public final static int core_msg_bvn_bank_account_not_match = 2131821139;

   public final static int core_msg_enroll_fingerprint = 2131821140;

   /**
    * Holds 2131821141 once the static block runs. That fits between core_msg_enroll_fingerprint
    * (2131821140) and core_msg_google_service_error (2131821142), inside the core_msg_ run that
    * spans 2131821132 to 2131821166.
    */
   public final static int core_msg_forget_bvn;

   public final static int core_msg_google_service_error = 2131821142;

   public final static int core_msg_input_pin = 2131821143;

   public final static int core_msg_manual_review = 2131821144;

   public final static int core_msg_no_enough_balance = 2131821145;

   public final static int core_msg_no_google_service = 2131821146;

   public final static int core_msg_not_supported_feature = 2131821147;

   public final static int core_msg_pending_order_faq = 2131821148;

   public final static int core_msg_permission_denial = 2131821149;

   public final static int core_msg_permission_denied = 2131821150;

   public final static int core_msg_points_exchange_rate = 2131821151;

   public final static int core_msg_recharge_self_error = 2131821152;

   public final static int core_msg_save_receipt_to_gallery = 2131821153;

   public final static int core_msg_select_payment_method = 2131821154;

   public final static int core_msg_send_voice_code = 2131821155;

   public final static int core_msg_send_voice_code_default = 2131821156;

   public final static int core_msg_service_unavailable = 2131821157;

   /**
    * Given 2131821158 in the static block, one below core_msg_transaction_in_progress at
    * 2131821159.
    */
   public final static int core_msg_sth_is_empty;

   public final static int core_msg_transaction_in_progress = 2131821159;

   public final static int core_msg_update_google_service = 2131821160;

   public final static int core_msg_use_fingerprint = 2131821161;

   public final static int core_msg_use_pin = 2131821162;

   public final static int core_msg_use_pin_or_touchid = 2131821163;

   public final static int core_msg_use_touch_id = 2131821164;

   public final static int core_msg_verify_otp_for_bank_account = 2131821165;

   public final static int core_msg_verify_otp_for_risk_control = 2131821166;

   public final static int core_mtn_guide_msg = 2131821167;

   public final static int core_narration_with_colon = 2131821168;

   public final static int core_near_bus_stop = 2131821169;

   public final static int core_near_bus_stop_landmark = 2131821170;

   public final static int core_next = 2131821171;

   public final static int core_no_history = 2131821172;

   public final static int core_no_order = 2131821173;

   /**
    * Steps from core_no_order's 2131821173 straight to 2131821175. No field in this class holds
    * 2131821174, so this is a second kind of gap: a single skipped number inside an otherwise
    * consecutive core_ run.
    */
   public final static int core_ok = 2131821175;

   public final static int core_on_boarding_hint = 2131821176;

   /**
    * Blank final set to 2131821177, between core_on_boarding_hint (2131821176) and
    * core_one_time_code_sent (2131821178). Switch statements over these ids can use the two
    * constants as case labels but not this field.
    */
   public final static int core_one_time_code;

   public final static int core_one_time_code_sent = 2131821178;

   public final static int core_one_time_code_sent_to_phone = 2131821179;

   public final static int core_operation_fail = 2131821180;

   public final static int core_order_num_s = 2131821181;

   public final static int core_order_number_with_colon = 2131821182;

   /**
    * Assigned 2131821183, and core_otp below gets 2131821184. These are two adjacent blank finals
    * between core_order_number_with_colon (2131821182) and core_p2p_cash_in (2131821185).
    */
   public final static int core_original_reference_no;

   public final static int core_otp;

   public final static int core_p2p_cash_in = 2131821185;

   public final static int core_p2p_cash_in_out = 2131821186;

   public final static int core_p2p_cash_out = 2131821187;

   /**
    * Gets 2131821188 from the static block. The constant after it is 2131821189, so the sequence
    * is the same whether a number is written here or in the block.
    */
   public final static int core_palmpay_payment_balance;

   public final static int core_palmpay_payment_name = 2131821189;

   public final static int core_palmpay_pin = 2131821190;

   public final static int core_palmpay_referral = 2131821191;

   public final static int core_palmwifi = 2131821192;

   public final static int core_partner_balance = 2131821193;

   public final static int core_partner_recruit = 2131821194;

   public final static int core_pay = 2131821195;

   public final static int core_pay_amount = 2131821196;

   public final static int core_pay_merchant = 2131821197;

   public final static int core_pay_method = 2131821198;

   public final static int core_pay_off = 2131821199;

   public final static int core_pay_tv = 2131821200;

   public final static int core_pay_utilities = 2131821201;

   public final static int core_pay_with_ussd = 2131821202;

   public final static int core_payment_account_info = 2131821203;

   public final static int core_payment_confirm = 2131821204;

   public final static int core_payment_error_info = 2131821205;

   public final static int core_payment_method = 2131821206;

   /**
    * Set to 2131821207, and core_pending to 2131821208, both in the static block. core_pending1
    * right after them is a written-in constant at 2131821209.
    */
   public final static int core_payment_type;

   public final static int core_pending;

   public final static int core_pending1 = 2131821209;

   public final static int core_percent = 2131821210;

   public final static int core_performance = 2131821211;

   public final static int core_permission_died = 2131821212;

   public final static int core_please_binding_your_staff_palmpay_account = 2131821213;

   public final static int core_please_create_a_branch = 2131821214;

   public final static int core_please_enter_11_number = 2131821215;

   public final static int core_please_take_the_staff_photo = 2131821216;

   public final static int core_please_take_the_staff_selfie = 2131821217;

   public final static int core_points_commission = 2131821218;

   /**
    * Blank final at 2131821219, with the constant core_points_to_earn at 2131821220 and the blank
    * core_points_used at 2131821221. Constant and non-constant fields alternate here one number at
    * a time.
    */
   public final static int core_points_earned;

   public final static int core_points_to_earn = 2131821220;

   public final static int core_points_used;

   public final static int core_pos_balance_inquiry = 2131821222;

   public final static int core_pos_cash_out = 2131821223;

   public final static int core_pos_collection = 2131821224;

   public final static int core_pos_collection_2 = 2131821225;

   public final static int core_pos_purchase = 2131821226;

   public final static int core_pos_refund = 2131821227;

   public final static int core_post_date = 2131821228;

   /**
    * Assigned 2131821229 later, filling the slot between core_post_date (2131821228) and
    * core_print (2131821230).
    */
   public final static int core_preview;

   public final static int core_print = 2131821230;

   public final static int core_product_rights = 2131821231;

   public final static int core_proof_of_commercial_activities = 2131821232;

   public final static int core_qr_code = 2131821233;

   public final static int core_qr_code_collection = 2131821234;

   public final static int core_qr_code_collection2 = 2131821235;

   public final static int core_qr_code_collection_fail = 2131821236;

   public final static int core_qr_code_not_recognized = 2131821237;

   public final static int core_qr_code_payment = 2131821238;

   public final static int core_qrcode_auto_refresh = 2131821239;

   public final static int core_qrcode_auto_refresh_minutes = 2131821240;

   public final static int core_qrcode_auto_refresh_second = 2131821241;

   public final static int core_qrcode_staff_no_permission_hint = 2131821242;

   public final static int core_qrcode_staff_not_merchant_hint = 2131821243;

   public final static int core_receive_money = 2131821244;

   public final static int core_received_time_s = 2131821245;

   public final static int core_receiver_mobile_number = 2131821246;

   public final static int core_receiver_mobile_number_s = 2131821247;

   public final static int core_reference_no = 2131821248;

   public final static int core_reference_number = 2131821249;

   public final static int core_referral = 2131821250;

   public final static int core_refund = 2131821251;

   public final static int core_repay_airtime_loan = 2131821252;

   public final static int core_repay_cash_loan = 2131821253;

   public final static int core_repayment = 2131821254;

   public final static int core_repayment_mobile_number = 2131821255;

   public final static int core_repayment_time = 2131821256;

   public final static int core_request_star_hint = 2131821257;

   public final static int core_request_star_hint1 = 2131821258;

   public final static int core_request_star_hint2 = 2131821259;

   /**
    * Given 2131821260, directly below core_resend_sms's 2131821261. Both names start alike but map
    * to different numbers.
    */
   public final static int core_resend;

   public final static int core_resend_sms = 2131821261;

   public final static int core_result_pay_with_ussd = 2131821262;

   public final static int core_save = 2131821263;

   public final static int core_save_image = 2131821264;

   public final static int core_scan = 2131821265;

   public final static int core_scan_to_pay_to_the_shop = 2131821266;

   public final static int core_security_verification = 2131821267;

   public final static int core_select_bank = 2131821268;

   public final static int core_select_bank_card = 2131821269;

   public final static int core_select_bank_text = 2131821270;

   public final static int core_select_belongs_shop = 2131821271;

   public final static int core_select_data_bundle = 2131821272;

   public final static int core_select_distance_info_text = 2131821273;

   public final static int core_select_items = 2131821274;

   public final static int core_select_mobile_wallet_text = 2131821275;

   public final static int core_select_payment_method_desc = 2131821276;

   public final static int core_select_payment_method_title = 2131821277;

   public final static int core_select_shop = 2131821278;

   public final static int core_select_telecom_operator_text = 2131821279;

   public final static int core_selfie = 2131821280;

   public final static int core_send = 2131821281;

   /**
    * Takes 2131821282 in the static block, between core_send (2131821281) and core_send_sms
    * (2131821283).
    */
   public final static int core_send_code;

   public final static int core_send_sms = 2131821283;

   public final static int core_sender_mobile_number = 2131821284;

   public final static int core_sender_name = 2131821285;

   public final static int core_set_amount = 2131821286;

   public final static int core_set_location_hint = 2131821287;

   public final static int core_setting_now = 2131821288;

   public final static int core_share = 2131821289;

   public final static int core_shop_address = 2131821290;

   public final static int core_shop_close_success = 2131821291;

   public final static int core_shop_management = 2131821292;

   public final static int core_shop_name = 2131821293;

   public final static int core_shop_owner_management = 2131821294;

   public final static int core_shop_static_collection_qr_code = 2131821295;

   public final static int core_shop_with_name = 2131821296;

   public final static int core_skip = 2131821297;

   public final static int core_sm_by_mobile_wallet_desc = 2131821298;

   public final static int core_staff = 2131821299;

   public final static int core_staff_count = 2131821300;

   public final static int core_staff_name = 2131821301;

   public final static int core_staff_name_s = 2131821302;

   public final static int core_staff_performance = 2131821303;

   /**
    * Set to 2131821304, between core_staff_performance (2131821303) and
    * core_staff_with_parentheses (2131821305).
    */
   public final static int core_staff_s;

   public final static int core_staff_with_parentheses = 2131821305;

   public final static int core_state = 2131821306;

   public final static int core_street_load = 2131821307;

   /**
    * Gets 2131821308 and core_success 2131821309, both in the static block, followed by the
    * constant core_success_all_cap at 2131821310.
    */
   public final static int core_submit;

   public final static int core_success;

   public final static int core_success_all_cap = 2131821310;

   public final static int core_support_bankcard_palmpay = 2131821311;

   public final static int core_support_palmpay = 2131821312;

   public final static int core_supporter_offline_hint = 2131821313;

   public final static int core_swipe_card = 2131821314;

   public final static int core_swipe_card_collection = 2131821315;

   public final static int core_tatol_balance_up = 2131821316;

   public final static int core_third_party_merchants = 2131821317;

   /**
    * Assigned 2131821318, and core_title_error_info 2131821319, just below the constant
    * core_title_message at 2131821320.
    */
   public final static int core_title_attention;

   public final static int core_title_error_info;

   public final static int core_title_message = 2131821320;

   public final static int core_to = 2131821321;

   public final static int core_to_add = 2131821322;

   public final static int core_to_bank_account = 2131821323;

   public final static int core_to_mobile = 2131821324;

   public final static int core_to_onboarding = 2131821325;

   public final static int core_top_up = 2131821326;

   public final static int core_top_up_airtime = 2131821327;

   public final static int core_total = 2131821328;

   public final static int core_total_all_cap = 2131821329;

   public final static int core_touch_id = 2131821330;

   public final static int core_transaction_date = 2131821331;

   public final static int core_transaction_detail = 2131821332;

   public final static int core_transaction_id = 2131821333;

   public final static int core_transaction_limit = 2131821334;

   public final static int core_transaction_pending = 2131821335;

   public final static int core_transaction_store = 2131821336;

   public final static int core_transaction_success = 2131821337;

   public final static int core_transaction_time = 2131821338;

   public final static int core_transaction_type = 2131821339;

   public final static int core_transfer = 2131821340;

   /**
    * Blank final with 2131821341, between core_transfer (2131821340) and core_try_voice_call
    * (2131821342).
    */
   public final static int core_try_again;

   public final static int core_try_voice_call = 2131821342;

   public final static int core_tv = 2131821343;

   public final static int core_use_mobile_wallet = 2131821344;

   public final static int core_use_new_bank_account = 2131821345;

   public final static int core_use_new_bank_account_title = 2131821346;

   public final static int core_use_new_bank_card_desc = 2131821347;

   public final static int core_use_new_bank_card_title = 2131821348;

   public final static int core_use_new_bank_card_title_lowercase = 2131821349;

   public final static int core_use_new_mobile_wallet_desc = 2131821350;

   public final static int core_use_new_mobile_wallet_text = 2131821351;

   public final static int core_use_qr_code_go_to_boarding_hint_text = 2131821352;

   public final static int core_user_id = 2131821353;

   public final static int core_ussd_guide_title = 2131821354;

   public final static int core_utilities = 2131821355;

   /**
    * Receives 2131821356, the last blank final in the core_ group. core_utilities (2131821355) and
    * core_verification_account (2131821357) lie on each side.
    */
   public final static int core_vat;

   public final static int core_verification_account = 2131821357;

   public final static int core_verification_date_with_colon = 2131821358;

   public final static int core_vodafone_guide_msg = 2131821359;

   public final static int core_vodafone_voucher_desc = 2131821360;

   public final static int core_vodafone_voucher_text = 2131821361;

   public final static int core_voice_call = 2131821362;

   public final static int core_voice_call_code_sent_to_phone = 2131821363;

   public final static int core_volume_of_business = 2131821364;

   public final static int core_voucher_code_text = 2131821365;

   public final static int core_waiting_to_pay = 2131821366;

   public final static int core_wallet = 2131821367;

   public final static int core_wallet_cash_in = 2131821368;

   public final static int core_wallet_cash_out = 2131821369;

   public final static int core_wallet_cash_out_2 = 2131821370;

   public final static int core_water = 2131821371;

   public final static int core_what_its_for = 2131821372;

   public final static int core_withdraw = 2131821373;

   public final static int core_withdraw_amount = 2131821374;

   /**
    * Ends the core_ group at 2131821375. cv_amount opens the cv_ group at 2131821377, so
    * 2131821376 has no field in this class.
    */
   public final static int core_withdraw_title = 2131821375;

   /**
    * Starts a cv_ run that reaches cv_voucher_msg_dialog_title at 2131821415. All fields in the
    * cv_ group carry written-in numbers, so every one of them is inlined into callers at compile
    * time.
    */
   public final static int cv_amount = 2131821377;

   public final static int cv_app_name = 2131821378;

   public final static int cv_bvn = 2131821379;

   public final static int cv_cash_receive = 2131821380;

   public final static int cv_close = 2131821381;

   public final static int cv_commission_cash = 2131821382;

   public final static int cv_commission_points = 2131821383;

   public final static int cv_confirm = 2131821384;

   /**
    * A different field from core_currency_char_nig (2131821046) despite the shared suffix. Here
    * the number is 2131821385, so code must pick the prefix it means, not just the suffix.
    */
   public final static int cv_currency_char_nig = 2131821385;

   public final static int cv_detail = 2131821386;

   public final static int cv_details = 2131821387;

   public final static int cv_extra_amount = 2131821388;

   public final static int cv_failure_analysis = 2131821389;

   public final static int cv_fee = 2131821390;

   public final static int cv_hint_enter_amount = 2131821391;

   public final static int cv_history = 2131821392;

   public final static int cv_i_know = 2131821393;

   public final static int cv_input_extra_amount = 2131821394;

   public final static int cv_max_length_exceed = 2131821395;

   public final static int cv_onboarding = 2131821396;

   public final static int cv_operation_fail = 2131821397;

   public final static int cv_operation_success = 2131821398;

   public final static int cv_palmpay_payment = 2131821399;

   public final static int cv_points_earned = 2131821400;

   public final static int cv_points_to_use = 2131821401;

   public final static int cv_points_used = 2131821402;

   public final static int cv_repayment_card = 2131821403;

   public final static int cv_reset = 2131821404;

   public final static int cv_select_date_title = 2131821405;

   public final static int cv_sync = 2131821406;

   public final static int cv_to = 2131821407;

   public final static int cv_transaction_details_history = 2131821408;

   public final static int cv_transaction_details_order_manager = 2131821409;

   public final static int cv_user_profile = 2131821410;

   public final static int cv_vat = 2131821411;

   public final static int cv_voucher_msg_dialog_collect_button = 2131821412;

   public final static int cv_voucher_msg_dialog_no_msg = 2131821413;

   public final static int cv_voucher_msg_dialog_reject_button = 2131821414;

   public final static int cv_voucher_msg_dialog_title = 2131821415;

   public final static int digit_0 = 2131821433;

   public final static int digit_1 = 2131821434;

   public final static int digit_2 = 2131821435;

   public final static int digit_3 = 2131821436;

   public final static int digit_4 = 2131821437;

   public final static int digit_5 = 2131821438;

   public final static int digit_6 = 2131821439;

   public final static int digit_7 = 2131821440;

   public final static int digit_8 = 2131821441;

   /**
    * Ends the digit run at 2131821442, that is 2131821433 plus 9. Code that computes a digit
    * field's number from the digit relies on this spacing, which only the field values here keep.
    */
   public final static int digit_9 = 2131821442;

   /**
    * Picks up right after digit_9 at 2131821443, then error_icon_content_description follows at
    * 2131821444. The run breaks again at expand_button_title (2131821448).
    */
   public final static int download_dir = 2131821443;

   public final static int error_icon_content_description = 2131821444;

   public final static int expand_button_title = 2131821448;

   public final static int exposed_dropdown_menu_content_description = 2131821449;

   public final static int fab_transformation_scrim_behavior = 2131821450;

   public final static int fab_transformation_sheet_behavior = 2131821451;

   /**
    * Jumps from fab_transformation_sheet_behavior's 2131821451 to 2131821460, a gap of eight
    * numbers without a field here.
    */
   public final static int fcm_fallback_notification_channel_label = 2131821460;

   public final static int hide_bottom_view_on_scroll_behavior = 2131821469;

   public final static int hint_confirm_name = 2131821470;

   public final static int hint_input_recharge_amount = 2131821471;

   public final static int icon_content_description = 2131821477;

   public final static int invalidate_otp_tips = 2131821479;

   /**
    * Leaps from invalidate_otp_tips (2131821479) to 2131821621, a step of 142. The next field,
    * mtrl_badge_numberless_content_description, jumps again to 2131822017.
    */
   public final static int main_from_merchant = 2131821621;

   public final static int mtrl_badge_numberless_content_description = 2131822017;

   public final static int mtrl_chip_close_icon_content_description = 2131822018;

   public final static int mtrl_exceed_max_badge_number_suffix = 2131822019;

   /**
    * Starts a mtrl_picker_ run that goes without a hole to mtrl_picker_toggle_to_year_selection at
    * 2131822050. From 2131822020 that is 31 numbers for the 31 mtrl_picker_ names.
    */
   public final static int mtrl_picker_a11y_next_month = 2131822020;

   public final static int mtrl_picker_a11y_prev_month = 2131822021;

   public final static int mtrl_picker_announce_current_selection = 2131822022;

   public final static int mtrl_picker_cancel = 2131822023;

   public final static int mtrl_picker_confirm = 2131822024;

   public final static int mtrl_picker_date_header_selected = 2131822025;

   public final static int mtrl_picker_date_header_title = 2131822026;

   public final static int mtrl_picker_date_header_unselected = 2131822027;

   public final static int mtrl_picker_day_of_week_column_header = 2131822028;

   public final static int mtrl_picker_invalid_format = 2131822029;

   public final static int mtrl_picker_invalid_format_example = 2131822030;

   public final static int mtrl_picker_invalid_format_use = 2131822031;

   public final static int mtrl_picker_invalid_range = 2131822032;

   public final static int mtrl_picker_navigate_to_year_description = 2131822033;

   public final static int mtrl_picker_out_of_range = 2131822034;

   public final static int mtrl_picker_range_header_only_end_selected = 2131822035;

   public final static int mtrl_picker_range_header_only_start_selected = 2131822036;

   public final static int mtrl_picker_range_header_selected = 2131822037;

   public final static int mtrl_picker_range_header_title = 2131822038;

   public final static int mtrl_picker_range_header_unselected = 2131822039;

   public final static int mtrl_picker_save = 2131822040;

   public final static int mtrl_picker_text_input_date_hint = 2131822041;

   public final static int mtrl_picker_text_input_date_range_end_hint = 2131822042;

   public final static int mtrl_picker_text_input_date_range_start_hint = 2131822043;

   public final static int mtrl_picker_text_input_day_abbr = 2131822044;

   public final static int mtrl_picker_text_input_month_abbr = 2131822045;

   public final static int mtrl_picker_text_input_year_abbr = 2131822046;

   public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131822047;

   public final static int mtrl_picker_toggle_to_day_selection = 2131822048;

   public final static int mtrl_picker_toggle_to_text_input_mode = 2131822049;

   public final static int mtrl_picker_toggle_to_year_selection = 2131822050;

   public final static int native_url = 2131822051;

   /**
    * Blank final, set to 2131822052 in the static block. native_url above is 2131822051 and
    * not_set below is 2131822054, so 2131822053 has no field here.
    */
   public final static int no;

   public final static int not_set = 2131822054;

   /**
    * Opens the p2p_ group, where a large share of the fields are blank finals. It is given
    * 2131822055 in the static block, one above not_set.
    */
   public final static int p2p_accept_order_fail;

   public final static int p2p_add_a_text_comment = 2131822056;

   public final static int p2p_address_line1 = 2131822057;

   public final static int p2p_address_line2 = 2131822058;

   public final static int p2p_address_with_colon = 2131822059;

   public final static int p2p_agent_tax_number = 2131822060;

   public final static int p2p_agent_tax_number_optional = 2131822061;

   public final static int p2p_agree = 2131822062;

   public final static int p2p_agree_palmwifi_policy = 2131822063;

   public final static int p2p_agree_palmwifi_terms = 2131822064;

   public final static int p2p_agreement_activity_title_text = 2131822065;

   public final static int p2p_agreement_agree_text = 2131822066;

   public final static int p2p_agreement_disagree_text = 2131822067;

   /**
    * Assigned 2131822068, between p2p_agreement_disagree_text (2131822067) and p2p_all
    * (2131822069).
    */
   public final static int p2p_agreement_title;

   public final static int p2p_all = 2131822069;

   public final static int p2p_already_charged;

   public final static int p2p_app_name = 2131822071;

   /**
    * Begins four blank finals in a row, 2131822072 to 2131822075 set in the static block, followed
    * by the constant p2p_apply at 2131822076. Inside this stretch only p2p_apply can be a case
    * label.
    */
   public final static int p2p_application_has_been_submitted;

   public final static int p2p_application_not_met;

   public final static int p2p_application_submitted;

   public final static int p2p_application_submitted_2;

   public final static int p2p_apply = 2131822076;

   public final static int p2p_apply_more;

   public final static int p2p_apply_palmwifi;

   public final static int p2p_apply_pos;

   public final static int p2p_apply_time;

   /**
    * Set to 2131822081, one below p2p_bd_account's 2131822082. The two names share a prefix but
    * are separate ids.
    */
   public final static int p2p_bd;

   public final static int p2p_bd_account = 2131822082;

   public final static int p2p_belongs_agent;

   public final static int p2p_bind_pos;

   public final static int p2p_bind_time;

   public final static int p2p_business_address_areas;

   public final static int p2p_business_address_details = 2131822087;

   public final static int p2p_business_development_code = 2131822088;

   public final static int p2p_business_house_no;

   public final static int p2p_campaign_code = 2131822090;

   public final static int p2p_campaign_code_with_example = 2131822091;

   public final static int p2p_cancel_order_text;

   public final static int p2p_cancel_success_desc_text;

   public final static int p2p_cash_in_details_text;

   public final static int p2p_cash_in_matching_text = 2131822095;

   public final static int p2p_cash_in_order_text;

   public final static int p2p_cash_in_orderable;

   public final static int p2p_cash_in_out_title_text = 2131822098;

   public final static int p2p_cash_in_success_desc_text;

   public final static int p2p_cash_in_text;

   public final static int p2p_cash_out_details_text;

   public final static int p2p_cash_out_matching_text = 2131822102;

   public final static int p2p_cash_out_order_text;

   public final static int p2p_cash_out_orderable;

   public final static int p2p_cash_out_success_desc_text;

   public final static int p2p_cash_out_text;

   public final static int p2p_cash_payment;

   public final static int p2p_cash_receive;

   public final static int p2p_click_to_offline;

   public final static int p2p_click_to_online;

   public final static int p2p_commercial_matrix;

   public final static int p2p_commission_cash;

   public final static int p2p_commission_points;

   /**
    * One of the few constants among the nearby blank finals, at 2131822114. It comes right after
    * p2p_commission_points, which the static block sets to 2131822113.
    */
   public final static int p2p_completed = 2131822114;

   public final static int p2p_confirm_pin = 2131822115;

   public final static int p2p_contact_palmwifi = 2131822116;

   public final static int p2p_copy_successful;

   public final static int p2p_copyright_text = 2131822118;

   public final static int p2p_create_order_fail;

   public final static int p2p_create_time;

   public final static int p2p_customer_cash_payment = 2131822121;

   public final static int p2p_customer_cash_payment_text = 2131822122;

   public final static int p2p_customer_cash_receive_text = 2131822123;

   public final static int p2p_customer_cash_received = 2131822124;

   public final static int p2p_customer_palmpay_payment = 2131822125;

   public final static int p2p_customer_palmpay_payment_text = 2131822126;

   public final static int p2p_customer_palmpay_receive_text = 2131822127;

   public final static int p2p_customer_palmpay_received = 2131822128;

   public final static int p2p_customer_service = 2131822129;

   public final static int p2p_date_of_birth;

   public final static int p2p_denied_location_permission_desc;

   public final static int p2p_deposit_order_no_copied;

   public final static int p2p_deposit_order_number;

   public final static int p2p_deposit_paid;

   public final static int p2p_deposit_refund = 2131822135;

   public final static int p2p_deposit_unpaid;

   public final static int p2p_disagree = 2131822137;

   public final static int p2p_distribute_time_with_colon = 2131822138;

   public final static int p2p_document_photo = 2131822139;

   public final static int p2p_download_statistics = 2131822140;

   public final static int p2p_email = 2131822141;

   public final static int p2p_emergency_contact = 2131822142;

   public final static int p2p_emergency_contact_number = 2131822143;

   public final static int p2p_enter_cancel_reason_hint = 2131822144;

   public final static int p2p_enter_identity_number = 2131822145;

   public final static int p2p_evaluation_thank_you = 2131822146;

   /**
    * Assigned 2131822147 later, next to the constant p2p_evaluation_thank_you at 2131822146.
    */
   public final static int p2p_evaluation_thank_you_desc;

   public final static int p2p_expected_trading_time_format_text;

   public final static int p2p_fail_desc_text;

   public final static int p2p_get_bvn;

   public final static int p2p_hi;

   public final static int p2p_id_capture;

   public final static int p2p_id_number = 2131822153;

   public final static int p2p_id_type = 2131822154;

   public final static int p2p_identity_number = 2131822155;

   public final static int p2p_invalid_business_development_code;

   public final static int p2p_invalid_commercial_matrix;

   public final static int p2p_invalid_email_address;

   public final static int p2p_invalid_shop_branch;

   public final static int p2p_inviter_code = 2131822160;

   public final static int p2p_inviter_code_optional = 2131822161;

   public final static int p2p_legal_first_name;

   public final static int p2p_legal_last_name;

   public final static int p2p_local_government_area;

   public final static int p2p_location_search = 2131822165;

   public final static int p2p_mac;

   public final static int p2p_match_failed_desc_text = 2131822167;

   public final static int p2p_match_failed_text = 2131822168;

   public final static int p2p_merchant_id = 2131822169;

   /**
    * Blank final at 2131822170. p2p_mobile_number1 (2131822171) and p2p_mobile_number2
    * (2131822172) carry their own numbers, so the three fields are separate despite similar names.
    */
   public final static int p2p_mobile_number;

   public final static int p2p_mobile_number1 = 2131822171;

   public final static int p2p_mobile_number2 = 2131822172;

   public final static int p2p_mobile_number2_optional = 2131822173;

   public final static int p2p_msg_accept_order_fail_by_risk;

   public final static int p2p_msg_account_locked;

   public final static int p2p_msg_address_sample = 2131822176;

   public final static int p2p_msg_application_submitted;

   public final static int p2p_msg_application_verifying;

   public final static int p2p_msg_apply_wifi_success;

   public final static int p2p_msg_bind_pos_successfully;

   public final static int p2p_msg_bvn_sms_not_send;

   public final static int p2p_msg_bvn_verified_ok;

   public final static int p2p_msg_campaign_code_sample;

   public final static int p2p_msg_cancel_order_success = 2131822184;

   public final static int p2p_msg_commission_rules;

   public final static int p2p_msg_create_order_fail_by_risk;

   public final static int p2p_msg_document_photo_usage = 2131822187;

   public final static int p2p_msg_google_service_error;

   public final static int p2p_msg_id_capture;

   public final static int p2p_msg_id_capture_with_type;

   public final static int p2p_msg_identity_verified_success;

   public final static int p2p_msg_info_from_bvn_filled;

   public final static int p2p_msg_inviter_code_sample = 2131822193;

   public final static int p2p_msg_location_service_not_available = 2131822194;

   public final static int p2p_msg_no_bd = 2131822195;

   public final static int p2p_msg_no_google_service;

   public final static int p2p_msg_palmpay_pin = 2131822197;

   public final static int p2p_msg_palmpay_pin_empty = 2131822198;

   public final static int p2p_msg_passport_photo;

   public final static int p2p_msg_permission_required = 2131822200;

   public final static int p2p_msg_pin_retry_times_left;

   public final static int p2p_msg_pos_binding = 2131822202;

   public final static int p2p_msg_proof_of_address;

   public final static int p2p_msg_proof_of_agreement_activities;

   public final static int p2p_msg_proof_of_commercial_activities;

   public final static int p2p_msg_search_place = 2131822206;

   public final static int p2p_msg_select_identity_type;

   public final static int p2p_msg_selfie = 2131822208;

   public final static int p2p_msg_set_document_photo = 2131822209;

   public final static int p2p_msg_set_emergency_contact = 2131822210;

   public final static int p2p_msg_set_location;

   public final static int p2p_msg_supporter_application;

   public final static int p2p_msg_supporter_offline_hint;

   public final static int p2p_msg_supporter_verify_bvn = 2131822214;

   public final static int p2p_msg_supporter_verify_identity = 2131822215;

   public final static int p2p_msg_update_google_service;

   public final static int p2p_msg_upgrade_account_success = 2131822217;

   public final static int p2p_msg_verify_otp_for_risk_control = 2131822218;

   public final static int p2p_my_partner;

   public final static int p2p_my_wifi;

   public final static int p2p_near_bus_stop;

   public final static int p2p_no_information;

   public final static int p2p_no_match_result = 2131822223;

   public final static int p2p_no_more;

   public final static int p2p_number_of_outlets = 2131822225;

   public final static int p2p_number_of_outlets_optional = 2131822226;

   public final static int p2p_on_board_time_format;

   public final static int p2p_one_time_code_sent;

   public final static int p2p_order_cancel_desc_text = 2131822229;

   /**
    * First of four blank-final cancel reasons, set to 2131822230 through 2131822233.
    * p2p_order_cancel_reason_5 below is a constant at 2131822234, so a loop over the five reasons
    * meets two kinds of field but one unbroken range of numbers.
    */
   public final static int p2p_order_cancel_reason_1;

   public final static int p2p_order_cancel_reason_2;

   public final static int p2p_order_cancel_reason_3;

   public final static int p2p_order_cancel_reason_4;

   /**
    * Written-in 2131822234, one above reason_4's assigned 2131822233. Only this one of the five
    * reasons is inlined at compile time.
    */
   public final static int p2p_order_cancel_reason_5 = 2131822234;

   public final static int p2p_order_canceling_text = 2131822235;

   public final static int p2p_order_expired;

   public final static int p2p_order_now_text = 2131822237;

   public final static int p2p_order_qrcode_text = 2131822238;

   public final static int p2p_other_photos;

   public final static int p2p_palmpay_payment;

   public final static int p2p_palmpay_receive;

   public final static int p2p_palmwifi_deposit = 2131822242;

   public final static int p2p_palmwifi_deposit_failed_desc;

   public final static int p2p_palmwifi_deposit_pending_desc;

   public final static int p2p_palmwifi_deposit_success;

   public final static int p2p_palmwifi_deposit_success_desc;

   public final static int p2p_palmwifi_details;

   public final static int p2p_palmwifi_orders = 2131822248;

   public final static int p2p_palmwifi_terms = 2131822249;

   public final static int p2p_partner_recruit = 2131822250;

   public final static int p2p_passport_photo;

   public final static int p2p_pay_deposit = 2131822252;

   public final static int p2p_picture_reference = 2131822253;

   public final static int p2p_please_enter_the_reason;

   public final static int p2p_postal_address_areas;

   public final static int p2p_postal_address_details = 2131822256;

   public final static int p2p_prof_of_bank_statement;

   public final static int p2p_prof_of_pos;

   public final static int p2p_prof_of_pos_transaction;

   public final static int p2p_proof_of_address;

   public final static int p2p_proof_of_agreement_activities;

   public final static int p2p_proof_of_commercial_activities;

   public final static int p2p_qrcode_scan_desc_text = 2131822263;

   public final static int p2p_qrcode_title_text = 2131822264;

   public final static int p2p_recruit_apply_success_desc;

   public final static int p2p_recruit_format;

   public final static int p2p_recruit_list = 2131822267;

   public final static int p2p_recruited_source = 2131822268;

   public final static int p2p_recruited_source_optional = 2131822269;

   public final static int p2p_reference_no;

   public final static int p2p_reference_number_format_text;

   public final static int p2p_registered_number = 2131822272;

   public final static int p2p_registration_number = 2131822273;

   public final static int p2p_registration_number_optional = 2131822274;

   public final static int p2p_resubmit;

   public final static int p2p_scan_promoter_code;

   public final static int p2p_scan_promoter_deployer_code;

   /**
    * Uses an uppercase R inside the name. Java names are case-sensitive, so a reference must match
    * this spelling exactly. The static block sets it to 2131822278.
    */
   public final static int p2p_scan_qR_code_to_start;

   public final static int p2p_select_branch;

   public final static int p2p_select_identity_type;

   public final static int p2p_selfie;

   public final static int p2p_set_trading_location;

   public final static int p2p_share = 2131822283;

   public final static int p2p_shop_name_label = 2131822284;

   public final static int p2p_sim;

   public final static int p2p_sn;

   public final static int p2p_state;

   public final static int p2p_str_add_pos = 2131822288;

   public final static int p2p_str_amount = 2131822289;

   public final static int p2p_str_application_submit_success = 2131822290;

   public final static int p2p_str_application_submit_success_tips = 2131822291;

   /**
    * Blank final at 2131822292, with p2p_str_apply_failed_hint at 2131822293, just after
    * p2p_str_application_submit_success_tips at 2131822291.
    */
   public final static int p2p_str_apply_failed;

   public final static int p2p_str_apply_failed_hint;

   public final static int p2p_str_apply_now = 2131822294;

   public final static int p2p_str_apply_pos_flow_tips = 2131822295;

   public final static int p2p_str_apply_success;

   public final static int p2p_str_apply_success_tips;

   public final static int p2p_str_balance_type;

   public final static int p2p_str_bind_pos;

   public final static int p2p_str_bind_pos_info = 2131822300;

   public final static int p2p_str_bind_pos_info_label = 2131822301;

   public final static int p2p_str_bind_pos_success = 2131822302;

   public final static int p2p_str_call_bd;

   public final static int p2p_str_call_ds;

   public final static int p2p_str_cancel = 2131822305;

   public final static int p2p_str_complete = 2131822306;

   public final static int p2p_str_confirm;

   public final static int p2p_str_deposit1 = 2131822308;

   public final static int p2p_str_deposit2 = 2131822309;

   public final static int p2p_str_deposit_order = 2131822310;

   public final static int p2p_str_deposit_order2 = 2131822311;

   public final static int p2p_str_deposit_order3 = 2131822312;

   public final static int p2p_str_deposit_order_label = 2131822313;

   public final static int p2p_str_dialog_title = 2131822314;

   public final static int p2p_str_enter_bd_acount = 2131822315;

   public final static int p2p_str_enter_sn = 2131822316;

   public final static int p2p_str_fee = 2131822317;

   public final static int p2p_str_fill_info = 2131822318;

   public final static int p2p_str_flow_1_tips = 2131822319;

   public final static int p2p_str_flow_2_payed_tips;

   public final static int p2p_str_flow_2_tips;

   public final static int p2p_str_info_review = 2131822322;

   public final static int p2p_str_next = 2131822323;

   public final static int p2p_str_partner1;

   public final static int p2p_str_pay = 2131822325;

   public final static int p2p_str_pay_method = 2131822326;

   public final static int p2p_str_pay_pos_deposit = 2131822327;

   public final static int p2p_str_pos_deposit;

   public final static int p2p_str_pos_device_list = 2131822329;

   public final static int p2p_str_pos_sn_no;

   public final static int p2p_str_reference_number = 2131822331;

   public final static int p2p_str_resubmit = 2131822332;

   public final static int p2p_str_scan = 2131822333;

   public final static int p2p_str_scan_sn_label = 2131822334;

   public final static int p2p_str_sn = 2131822335;

   /**
    * Given 2131822336. p2p_str_sn above is the constant 2131822335, so the two names ending in sn
    * sit side by side with different numbers.
    */
   public final static int p2p_str_sn1;

   public final static int p2p_str_succeed = 2131822337;

   public final static int p2p_str_success = 2131822338;

   public final static int p2p_str_success_tips = 2131822339;

   public final static int p2p_str_tip_checking;

   public final static int p2p_str_tip_reject;

   public final static int p2p_str_title_flow_1 = 2131822342;

   public final static int p2p_str_title_flow_2 = 2131822343;

   public final static int p2p_str_total = 2131822344;

   public final static int p2p_str_vat = 2131822345;

   public final static int p2p_street_road = 2131822346;

   public final static int p2p_street_road_optional = 2131822347;

   public final static int p2p_submit_text;

   public final static int p2p_supporter_application = 2131822349;

   public final static int p2p_supporter_cash_payment = 2131822350;

   public final static int p2p_supporter_cash_received = 2131822351;

   public final static int p2p_supporter_distance_text = 2131822352;

   /**
    * Opens four blank-final supporter reasons set to 2131822353 through 2131822356, followed by
    * the constant p2p_supporter_palmpay_received at 2131822357... more exactly,
    * p2p_supporter_palmpay_payment at 2131822357 and p2p_supporter_palmpay_received at 2131822358.
    */
   public final static int p2p_supporter_order_cancel_reason_1;

   public final static int p2p_supporter_order_cancel_reason_2;

   public final static int p2p_supporter_order_cancel_reason_3;

   public final static int p2p_supporter_order_cancel_reason_4;

   public final static int p2p_supporter_palmpay_payment = 2131822357;

   public final static int p2p_supporter_palmpay_received = 2131822358;

   public final static int p2p_title;

   public final static int p2p_today_connection = 2131822360;

   public final static int p2p_today_download = 2131822361;

   public final static int p2p_transaction_location;

   public final static int p2p_transaction_time;

   public final static int p2p_type_of_business;

   public final static int p2p_unbind_time;

   public final static int p2p_up_to_five_photos;

   public final static int p2p_verification_code = 2131822367;

   public final static int p2p_verify_bvn;

   public final static int p2p_verifying_title;

   public final static int p2p_wait_customer_confirm_payment = 2131822370;

   public final static int p2p_waiting_for_payment_text = 2131822371;

   public final static int p2p_wifi_device_state;

   public final static int p2p_wifi_device_state_2 = 2131822373;

   /**
    * Last blank final of the p2p_ group, at 2131822374. The next field,
    * password_toggle_content_description, is 2131822376, so 2131822375 has no field here.
    */
   public final static int p2p_within_distance_format_text;

   public final static int password_toggle_content_description = 2131822376;

   /**
    * Starts four consecutive numbers, 2131822377 to 2131822380, across the path_password_ names.
    * place_autocomplete_clear_button then jumps to 2131822391.
    */
   public final static int path_password_eye = 2131822377;

   public final static int path_password_eye_mask_strike_through = 2131822378;

   public final static int path_password_eye_mask_visible = 2131822379;

   public final static int path_password_strike_through = 2131822380;

   public final static int place_autocomplete_clear_button = 2131822391;

   public final static int place_autocomplete_search_hint = 2131822392;

   public final static int please_enter_phone_number = 2131822393;

   public final static int preference_copied = 2131822395;

   /**
    * Jumps from preference_copied at 2131822395 to 2131822481, a gap of 85 numbers with no field
    * in this class.
    */
   public final static int search_menu_title = 2131822481;

   public final static int select_bank_account = 2131822482;

   public final static int share_airtime_bill_info = 2131822484;

   public final static int share_betting_bill_info = 2131822485;

   public final static int share_bundle_bill_info = 2131822486;

   public final static int share_dialog_cancel_text = 2131822487;

   public final static int share_dialog_title = 2131822488;

   public final static int share_download_facebook_messenger = 2131822489;

   public final static int share_electricity_bill_info = 2131822490;

   public final static int share_facebook_app_id = 2131822491;

   public final static int share_facebook_app_name = 2131822492;

   public final static int share_internet_bill_info = 2131822493;

   public final static int share_invitation_comment = 2131822494;

   public final static int share_invitation_desc = 2131822495;

   public final static int share_invitation_info = 2131822496;

   public final static int share_invitation_title = 2131822497;

   public final static int share_launch_facebook_messenger = 2131822498;

   public final static int share_login_facebook_messenger = 2131822499;

   public final static int share_messenger_name = 2131822500;

   public final static int share_partner_recruit_msg = 2131822501;

   public final static int share_request_money_comment = 2131822502;

   public final static int share_request_money_desc = 2131822503;

   public final static int share_request_money_info = 2131822504;

   public final static int share_send_money_comment = 2131822505;

   public final static int share_send_money_desc = 2131822506;

   public final static int share_send_money_info = 2131822507;

   public final static int share_sms_name = 2131822508;

   public final static int share_third_party_service_bill_info = 2131822509;

   public final static int share_tv_bill_info = 2131822510;

   public final static int share_water_bill_info = 2131822511;

   public final static int share_whatsapp_name = 2131822512;

   /**
    * Comes at 2131822542 after share_whatsapp_name's 2131822512. srl_component_falsify follows at
    * 2131822844, a jump of 302.
    */
   public final static int skip = 2131822542;

   /**
    * Starts a srl_ run that climbs by one through srl_header_update at 2131822860: 17 names for 17
    * numbers. status_bar_notification_info_overflow carries it on to 2131822861.
    */
   public final static int srl_component_falsify = 2131822844;

   public final static int srl_content_empty = 2131822845;

   public final static int srl_footer_failed = 2131822846;

   public final static int srl_footer_finish = 2131822847;

   public final static int srl_footer_loading = 2131822848;

   public final static int srl_footer_nothing = 2131822849;

   public final static int srl_footer_pulling = 2131822850;

   public final static int srl_footer_refreshing = 2131822851;

   public final static int srl_footer_release = 2131822852;

   public final static int srl_header_failed = 2131822853;

   public final static int srl_header_finish = 2131822854;

   public final static int srl_header_loading = 2131822855;

   public final static int srl_header_pulling = 2131822856;

   public final static int srl_header_refreshing = 2131822857;

   public final static int srl_header_release = 2131822858;

   public final static int srl_header_secondary = 2131822859;

   public final static int srl_header_update = 2131822860;

   public final static int status_bar_notification_info_overflow = 2131822861;

   public final static int summary_collapsed_preference_list = 2131822862;

   public final static int unlink_confirm_hint = 2131822873;

   public final static int v7_preference_off = 2131822874;

   public final static int v7_preference_on = 2131822875;

   /**
    * Final blank field, set to 2131822899 as the last line of the static block. That is 24 above
    * v7_preference_on's 2131822875, so it breaks the run that ends there.
    */
   public final static int yes;

   static {
      // Runs once, when the JVM initializes this class, and assigns every field that was declared
      // without a value. Java requires each such field to be set exactly once here. Dropping a
      // line stops compilation with an unassigned blank final, and a second assignment or an extra
      // initializer on the declaration is also rejected. No line reads another field, so the order
      // of these lines does not change any result.
      core_amount = 2131820969;
      core_branch_s = 2131820992;
      core_bvn_code = 2131820997;
      core_cancel = 2131821002;
      core_cancelled = 2131821003;
      core_closed = 2131821018;
      core_complete = 2131821028;
      core_completed = 2131821029;
      core_confirm = 2131821030;
      core_fail = 2131821070;
      core_failed = 2131821071;
      core_fee = 2131821073;
      core_first_name = 2131821076;
      core_gender = 2131821083;
      core_invalid_number = 2131821100;
      core_last_name = 2131821103;
      core_msg_forget_bvn = 2131821141;
      core_msg_sth_is_empty = 2131821158;
      core_one_time_code = 2131821177;
      core_original_reference_no = 2131821183;
      core_otp = 2131821184;
      core_palmpay_payment_balance = 2131821188;
      core_payment_type = 2131821207;
      core_pending = 2131821208;
      core_points_earned = 2131821219;
      core_points_used = 2131821221;
      core_preview = 2131821229;
      core_resend = 2131821260;
      core_send_code = 2131821282;
      core_staff_s = 2131821304;
      core_submit = 2131821308;
      core_success = 2131821309;
      core_title_attention = 2131821318;
      core_title_error_info = 2131821319;
      core_try_again = 2131821341;
      core_vat = 2131821356;
      // Sets no to 2131822052. It is the first non-core_ assignment, and the remaining lines
      // follow the declaration order of the p2p_ fields.
      no = 2131822052;
      // Begins the p2p_ assignments. Each number here must equal what the neighbouring
      // declarations imply; for example p2p_accept_order_fail at 2131822055 sits one above
      // not_set's 2131822054.
      p2p_accept_order_fail = 2131822055;
      p2p_agreement_title = 2131822068;
      p2p_already_charged = 2131822070;
      p2p_application_has_been_submitted = 2131822072;
      p2p_application_not_met = 2131822073;
      p2p_application_submitted = 2131822074;
      p2p_application_submitted_2 = 2131822075;
      p2p_apply_more = 2131822077;
      p2p_apply_palmwifi = 2131822078;
      p2p_apply_pos = 2131822079;
      p2p_apply_time = 2131822080;
      p2p_bd = 2131822081;
      p2p_belongs_agent = 2131822083;
      p2p_bind_pos = 2131822084;
      p2p_bind_time = 2131822085;
      p2p_business_address_areas = 2131822086;
      p2p_business_house_no = 2131822089;
      p2p_cancel_order_text = 2131822092;
      p2p_cancel_success_desc_text = 2131822093;
      p2p_cash_in_details_text = 2131822094;
      p2p_cash_in_order_text = 2131822096;
      p2p_cash_in_orderable = 2131822097;
      p2p_cash_in_success_desc_text = 2131822099;
      p2p_cash_in_text = 2131822100;
      p2p_cash_out_details_text = 2131822101;
      p2p_cash_out_order_text = 2131822103;
      p2p_cash_out_orderable = 2131822104;
      p2p_cash_out_success_desc_text = 2131822105;
      p2p_cash_out_text = 2131822106;
      p2p_cash_payment = 2131822107;
      p2p_cash_receive = 2131822108;
      p2p_click_to_offline = 2131822109;
      p2p_click_to_online = 2131822110;
      p2p_commercial_matrix = 2131822111;
      p2p_commission_cash = 2131822112;
      p2p_commission_points = 2131822113;
      p2p_copy_successful = 2131822117;
      p2p_create_order_fail = 2131822119;
      p2p_create_time = 2131822120;
      p2p_date_of_birth = 2131822130;
      p2p_denied_location_permission_desc = 2131822131;
      p2p_deposit_order_no_copied = 2131822132;
      p2p_deposit_order_number = 2131822133;
      p2p_deposit_paid = 2131822134;
      p2p_deposit_unpaid = 2131822136;
      p2p_evaluation_thank_you_desc = 2131822147;
      p2p_expected_trading_time_format_text = 2131822148;
      p2p_fail_desc_text = 2131822149;
      p2p_get_bvn = 2131822150;
      p2p_hi = 2131822151;
      p2p_id_capture = 2131822152;
      p2p_invalid_business_development_code = 2131822156;
      p2p_invalid_commercial_matrix = 2131822157;
      p2p_invalid_email_address = 2131822158;
      p2p_invalid_shop_branch = 2131822159;
      p2p_legal_first_name = 2131822162;
      p2p_legal_last_name = 2131822163;
      p2p_local_government_area = 2131822164;
      p2p_mac = 2131822166;
      p2p_mobile_number = 2131822170;
      p2p_msg_accept_order_fail_by_risk = 2131822174;
      p2p_msg_account_locked = 2131822175;
      p2p_msg_application_submitted = 2131822177;
      p2p_msg_application_verifying = 2131822178;
      p2p_msg_apply_wifi_success = 2131822179;
      p2p_msg_bind_pos_successfully = 2131822180;
      p2p_msg_bvn_sms_not_send = 2131822181;
      p2p_msg_bvn_verified_ok = 2131822182;
      p2p_msg_campaign_code_sample = 2131822183;
      p2p_msg_commission_rules = 2131822185;
      p2p_msg_create_order_fail_by_risk = 2131822186;
      p2p_msg_google_service_error = 2131822188;
      p2p_msg_id_capture = 2131822189;
      p2p_msg_id_capture_with_type = 2131822190;
      p2p_msg_identity_verified_success = 2131822191;
      p2p_msg_info_from_bvn_filled = 2131822192;
      p2p_msg_no_google_service = 2131822196;
      p2p_msg_passport_photo = 2131822199;
      p2p_msg_pin_retry_times_left = 2131822201;
      p2p_msg_proof_of_address = 2131822203;
      p2p_msg_proof_of_agreement_activities = 2131822204;
      p2p_msg_proof_of_commercial_activities = 2131822205;
      p2p_msg_select_identity_type = 2131822207;
      p2p_msg_set_location = 2131822211;
      p2p_msg_supporter_application = 2131822212;
      p2p_msg_supporter_offline_hint = 2131822213;
      p2p_msg_update_google_service = 2131822216;
      p2p_my_partner = 2131822219;
      p2p_my_wifi = 2131822220;
      p2p_near_bus_stop = 2131822221;
      p2p_no_information = 2131822222;
      p2p_no_more = 2131822224;
      p2p_on_board_time_format = 2131822227;
      p2p_one_time_code_sent = 2131822228;
      p2p_order_cancel_reason_1 = 2131822230;
      p2p_order_cancel_reason_2 = 2131822231;
      p2p_order_cancel_reason_3 = 2131822232;
      p2p_order_cancel_reason_4 = 2131822233;
      p2p_order_expired = 2131822236;
      p2p_other_photos = 2131822239;
      p2p_palmpay_payment = 2131822240;
      p2p_palmpay_receive = 2131822241;
      p2p_palmwifi_deposit_failed_desc = 2131822243;
      p2p_palmwifi_deposit_pending_desc = 2131822244;
      p2p_palmwifi_deposit_success = 2131822245;
      p2p_palmwifi_deposit_success_desc = 2131822246;
      p2p_palmwifi_details = 2131822247;
      p2p_passport_photo = 2131822251;
      p2p_please_enter_the_reason = 2131822254;
      p2p_postal_address_areas = 2131822255;
      p2p_prof_of_bank_statement = 2131822257;
      p2p_prof_of_pos = 2131822258;
      p2p_prof_of_pos_transaction = 2131822259;
      p2p_proof_of_address = 2131822260;
      p2p_proof_of_agreement_activities = 2131822261;
      p2p_proof_of_commercial_activities = 2131822262;
      p2p_recruit_apply_success_desc = 2131822265;
      p2p_recruit_format = 2131822266;
      p2p_reference_no = 2131822270;
      p2p_reference_number_format_text = 2131822271;
      p2p_resubmit = 2131822275;
      p2p_scan_promoter_code = 2131822276;
      p2p_scan_promoter_deployer_code = 2131822277;
      p2p_scan_qR_code_to_start = 2131822278;
      p2p_select_branch = 2131822279;
      p2p_select_identity_type = 2131822280;
      p2p_selfie = 2131822281;
      p2p_set_trading_location = 2131822282;
      p2p_sim = 2131822285;
      p2p_sn = 2131822286;
      p2p_state = 2131822287;
      p2p_str_apply_failed = 2131822292;
      p2p_str_apply_failed_hint = 2131822293;
      p2p_str_apply_success = 2131822296;
      p2p_str_apply_success_tips = 2131822297;
      p2p_str_balance_type = 2131822298;
      p2p_str_bind_pos = 2131822299;
      p2p_str_call_bd = 2131822303;
      p2p_str_call_ds = 2131822304;
      p2p_str_confirm = 2131822307;
      p2p_str_flow_2_payed_tips = 2131822320;
      p2p_str_flow_2_tips = 2131822321;
      p2p_str_partner1 = 2131822324;
      p2p_str_pos_deposit = 2131822328;
      p2p_str_pos_sn_no = 2131822330;
      p2p_str_sn1 = 2131822336;
      p2p_str_tip_checking = 2131822340;
      p2p_str_tip_reject = 2131822341;
      p2p_submit_text = 2131822348;
      p2p_supporter_order_cancel_reason_1 = 2131822353;
      p2p_supporter_order_cancel_reason_2 = 2131822354;
      p2p_supporter_order_cancel_reason_3 = 2131822355;
      p2p_supporter_order_cancel_reason_4 = 2131822356;
      p2p_title = 2131822359;
      p2p_transaction_location = 2131822362;
      p2p_transaction_time = 2131822363;
      p2p_type_of_business = 2131822364;
      p2p_unbind_time = 2131822365;
      p2p_up_to_five_photos = 2131822366;
      p2p_verify_bvn = 2131822368;
      p2p_verifying_title = 2131822369;
      p2p_wifi_device_state = 2131822372;
      p2p_within_distance_format_text = 2131822374;
      // Last assignment in the block, yes at 2131822899, the highest number in the class. After
      // this line every blank final holds its value, and any later read sees these numbers.
      yes = 2131822899;
   }

}
