/*
 * Gives each of several hundred names a fixed int identifier, so other code can refer to an entry
 * by name instead of by a raw number. Most fields are compile-time constants whose hex value sits
 * in the declaration. A set of ac_ and core_ fields are declared blank and only get their values
 * in the static initializer at the end. That split decides how readers see a value: constant
 * fields are copied into calling classes when those are compiled, while blank ones are read at run
 * time and first cause this class to initialize. Values rise with declaration order, from
 * 0x7f110000 up to 0x7f110933, so no two fields share one.
 */
package app.resources3;

/**
 * Every member is a static int and the class holds no instance state, so callers use
 * StringResources.NAME directly. Because the class is final, no subclass can declare a same-named
 * field that would hide one of these values.
 */
public final class StringResources {
  /**
   * Holds the smallest value in the class: 0x7f110000 is 127 × 16777216 + 17 × 65536 = 2131820544.
   * Its name is the only one starting with a capital letter, and it comes first. Being a constant,
   * 2131820544 is compiled into each reading class, so changing it here leaves readers compiled
   * earlier with the old number until they are rebuilt.
   */
  public static final int Enter_transfer_amount = 0x7f110000;

  /**
   * Starts the abc_ run, which has 27 entries: its values run without gaps from 0x7f110001 to
   * 0x7f11001b, and 0x1b is 27. Each one is a constant expression, so each can serve as a case
   * label in a switch on one of these ids.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  /**
   * The off and on entries are adjacent (0x7f110007 and 0x7f110008), but only as values. Nothing
   * in this class ties the two together, so code that toggles between them has to name both
   * fields.
   */
  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  /**
   * Nine shortcut-label ids follow each other from 0x7f110009 (alt) to 0x7f110011 (sym). Adding n
   * to abc_menu_alt_shortcut_label reaches the nth later entry, for example 0x7f110009 + 6 =
   * 0x7f11000f, the shift label. That arithmetic only holds while these nine stay in this order
   * with no gaps.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  /**
   * The prepend label, 0x7f110012, sits right after the nine key labels and not among them. A
   * range test from alt to sym that is meant to catch only the key labels therefore excludes it.
   */
  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  /**
   * The five searchview description ids run from 0x7f110014 to 0x7f110018, directly after
   * abc_search_hint at 0x7f110013. A check written as "value between clear and voice" takes in
   * exactly these five.
   */
  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  /**
   * The two share entries take 0x7f110019 and 0x7f11001a. They are distinct, so a lookup with one
   * never returns the text for the other.
   */
  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  /**
   * Last inline value of the abc_ run. The next declaration is blank, so its value 0x7f11001c
   * appears only in the static block, while the next inline value is 0x7f11001d.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * Has no initializer, so it is a blank final and not a constant variable. The compiler requires
   * the static block below to assign it exactly once, and there it gets 0x7f11001c. Code in other
   * classes reads it at run time, which first runs this class's initializer, and it cannot be a
   * case label or an annotation argument.
   */
  public static final int ac_account_number;

  /**
   * A constant, one above the blank ac_account_number (0x7f11001c + 1 = 0x7f11001d). The two kinds
   * are mixed in a single rising sequence, so inserting a field here means picking a value that
   * fits both the inline values and the static block's.
   */
  public static final int ac_account_server_error = 0x7f11001d;

  public static final int ac_agree = 0x7f11001e;

  /**
   * Blank; the static block gives it 0x7f11001f, which fills the slot between ac_agree
   * (0x7f11001e) and ac_agree_and_next (0x7f110020). Comparing a variable to this field works the
   * same as for a constant, but a switch has to fall back to if-else to test for it.
   */
  public static final int ac_agree_and_confirm;

  public static final int ac_agree_and_next = 0x7f110020;

  public static final int ac_agree_and_sign_up = 0x7f110021;

  public static final int ac_agreement = 0x7f110022;

  /**
   * The three answer fields are all blank and get 0x7f110023, 0x7f110024 and 0x7f110025 in the
   * static block. Since they are consecutive, ac_answer1 + 2 equals ac_answer3. The next inline
   * constant, ac_apply, continues at 0x7f110026.
   */
  public static final int ac_answer1;

  public static final int ac_answer2;

  public static final int ac_answer3;

  public static final int ac_apply = 0x7f110026;

  public static final int ac_apply_for_balance = 0x7f110027;

  public static final int ac_balance_limit = 0x7f110028;

  public static final int ac_bvn = 0x7f110029;

  public static final int ac_bvn_code = 0x7f11002a;

  public static final int ac_bvn_code_number = 0x7f11002b;

  public static final int ac_bvn_otp = 0x7f11002c;

  /**
   * Blank, assigned 0x7f11002d. core_cancel is a separate blank field with 0x7f1101ca, so the two
   * similarly named fields never compare equal. Code must test the one it actually received.
   */
  public static final int ac_cancel;

  public static final int ac_change_mobile = 0x7f11002e;

  public static final int ac_change_mobile_number = 0x7f11002f;

  public static final int ac_change_pin = 0x7f110030;

  /**
   * ac_complete, ac_complete_info and ac_confirm are blank and take 0x7f110031 through 0x7f110033.
   * The inline ac_confirm_answer follows at 0x7f110034, so the constant and non-constant values
   * touch but are declared differently.
   */
  public static final int ac_complete;

  public static final int ac_complete_info;

  public static final int ac_confirm;

  public static final int ac_confirm_answer = 0x7f110034;

  public static final int ac_confirm_new_pin;

  public static final int ac_confirm_pin = 0x7f110036;

  public static final int ac_confirm_touch_id = 0x7f110037;

  public static final int ac_confirm_your_pin;

  public static final int ac_congratulation;

  public static final int ac_continue = 0x7f11003a;

  public static final int ac_country = 0x7f11003b;

  public static final int ac_daily_transaction_limit = 0x7f11003c;

  /**
   * Three blank fields in a row get 0x7f11003d, 0x7f11003e and 0x7f11003f. The next inline value,
   * ac_done at 0x7f110040, picks up right after them.
   */
  public static final int ac_date_of_birth;

  public static final int ac_document_photo;

  public static final int ac_document_photo_optional;

  public static final int ac_done = 0x7f110040;

  public static final int ac_duplicate_question = 0x7f110041;

  public static final int ac_edit_name = 0x7f110042;

  public static final int ac_edit_nick_name = 0x7f110043;

  public static final int ac_email = 0x7f110044;

  public static final int ac_enable_touch_id = 0x7f110045;

  public static final int ac_enter_identity_number = 0x7f110046;

  public static final int ac_enter_pin_for_account = 0x7f110047;

  /**
   * ac_fail, ac_fill_info, ac_first_name and ac_forget_bvn are blank and hold 0x7f110048 to
   * 0x7f11004b. Until this class has finished initializing, no reader can observe them holding
   * anything else.
   */
  public static final int ac_fail;

  public static final int ac_fill_info;

  public static final int ac_first_name;

  public static final int ac_forget_bvn;

  /**
   * ac_forget_pin is the constant 0x7f11004c, while ac_forget_pin_2 two lines down is blank with
   * 0x7f11004d. Adding 1 to the first yields the second's value, but only the first is usable
   * where Java demands a constant expression.
   */
  public static final int ac_forget_pin = 0x7f11004c;

  public static final int ac_forget_pin_2;

  public static final int ac_forgot_bvn_code = 0x7f11004e;

  public static final int ac_from_album = 0x7f11004f;

  public static final int ac_gender = 0x7f110050;

  public static final int ac_get_bvn;

  public static final int ac_go_back_to_settings;

  public static final int ac_go_home = 0x7f110053;

  public static final int ac_go_palmpay = 0x7f110054;

  public static final int ac_have_an_account;

  public static final int ac_hint_answer;

  public static final int ac_identity_number = 0x7f110057;

  public static final int ac_identity_type = 0x7f110058;

  public static final int ac_in_other_way = 0x7f110059;

  public static final int ac_input_palmpay_pin = 0x7f11005a;

  /**
   * Blank, with 0x7f11005b. It sits between the constants ac_input_palmpay_pin (0x7f11005a) and
   * ac_invalid_email (0x7f11005c), so the sequence keeps rising by one across the change of
   * declaration style.
   */
  public static final int ac_input_pin;

  public static final int ac_invalid_email = 0x7f11005c;

  public static final int ac_invalid_number;

  public static final int ac_invalid_one_time_code = 0x7f11005e;

  public static final int ac_invitation_code = 0x7f11005f;

  public static final int ac_inviter_phone = 0x7f110060;

  public static final int ac_last_name;

  public static final int ac_legal_first_name = 0x7f110062;

  public static final int ac_legal_last_name = 0x7f110063;

  public static final int ac_legal_middle_name_opt = 0x7f110064;

  public static final int ac_level = 0x7f110065;

  /**
   * ac_log_in (0x7f110066), ac_login_failed (0x7f110068) and ac_login_succeed (0x7f110069) are
   * blank. Between them, the constant ac_log_in_for_palm_id holds 0x7f110067, so a switch can name
   * that one but none of the three around it.
   */
  public static final int ac_log_in;

  public static final int ac_log_in_for_palm_id = 0x7f110067;

  public static final int ac_login_failed;

  public static final int ac_login_succeed;

  public static final int ac_middle_name = 0x7f11006a;

  public static final int ac_mobile = 0x7f11006b;

  public static final int ac_mobile_number;

  public static final int ac_monthly_transaction_limit = 0x7f11006d;

  public static final int ac_more_of_you = 0x7f11006e;

  /**
   * Begins the ac_msg_ entries at 0x7f11006f. They continue to 0x7f1100ce, a span of 0x5f, which
   * gives 96 consecutive values with blank and inline fields interleaved.
   */
  public static final int ac_msg_account_locked;

  public static final int ac_msg_address_empty;

  public static final int ac_msg_apply_for_balance_fail;

  public static final int ac_msg_apply_for_balance_ng = 0x7f110072;

  public static final int ac_msg_apply_for_balance_success;

  public static final int ac_msg_authentication_fail;

  public static final int ac_msg_balance_account_missing = 0x7f110075;

  public static final int ac_msg_bvn_not_match;

  public static final int ac_msg_change_mobile_fail_for_credit_user;

  public static final int ac_msg_change_mobile_success;

  public static final int ac_msg_change_number;

  public static final int ac_msg_change_temp_pin_success;

  public static final int ac_msg_complete_info = 0x7f11007b;

  public static final int ac_msg_complete_sva = 0x7f11007c;

  public static final int ac_msg_confirm_answer = 0x7f11007d;

  public static final int ac_msg_confirm_bvn_verify;

  public static final int ac_msg_connect_4_dots;

  public static final int ac_msg_date_of_birth_filled = 0x7f110080;

  public static final int ac_msg_device_has_bind_when_sign_up;

  public static final int ac_msg_draw_pattern;

  public static final int ac_msg_draw_your_pattern;

  public static final int ac_msg_enable_touch_id_ok;

  public static final int ac_msg_enroll_finger_print;

  public static final int ac_msg_enter_pin_to_login = 0x7f110086;

  public static final int ac_msg_error_touch_id = 0x7f110087;

  public static final int ac_msg_fail_send_bvn_sms;

  public static final int ac_msg_first_name_empty;

  public static final int ac_msg_forget_pin = 0x7f11008a;

  /**
   * The three forget-pin message ids are consecutive constants: 0x7f11008a, 0x7f11008b and
   * 0x7f11008c. Because all three are constants, one switch can branch on each as its own case.
   */
  public static final int ac_msg_forget_pin_gh = 0x7f11008b;

  public static final int ac_msg_forget_pin_ng = 0x7f11008c;

  /**
   * The matching account-locked messages are spread out: 0x7f11008d here, 0x7f11009c for the ng
   * variant and 0x7f1100c2 for the tz variant. They lie 15 and then 38 values apart, so no offset
   * arithmetic links them.
   */
  public static final int ac_msg_gh_account_locked_for_pin = 0x7f11008d;

  public static final int ac_msg_gh_account_suspended = 0x7f11008e;

  public static final int ac_msg_go_login;

  public static final int ac_msg_info_from_bvn_filled = 0x7f110090;

  public static final int ac_msg_info_from_verified_info_filled;

  public static final int ac_msg_input_old_pin = 0x7f110092;

  public static final int ac_msg_invalid_age;

  public static final int ac_msg_invalid_bvn;

  public static final int ac_msg_invalid_invite_code = 0x7f110095;

  public static final int ac_msg_invalid_phone_number;

  public static final int ac_msg_last_name_empty;

  public static final int ac_msg_login_succeed_when_first_login;

  public static final int ac_msg_mobile_number_is_used;

  public static final int ac_msg_more_of_you = 0x7f11009a;

  public static final int ac_msg_name_can_not_same;

  public static final int ac_msg_ng_account_locked_for_pin = 0x7f11009c;

  public static final int ac_msg_ng_account_suspended = 0x7f11009d;

  public static final int ac_msg_nick_name_follow_first_name = 0x7f11009e;

  public static final int ac_msg_password_not_same;

  /**
   * Blank, assigned 0x7f1100a0. Its value is fixed once class initialization completes, since a
   * final static field cannot be assigned again anywhere else.
   */
  public static final int ac_msg_pin_retry_times_left;

  public static final int ac_msg_reset_pin = 0x7f1100a1;

  public static final int ac_msg_same_number = 0x7f1100a2;

  public static final int ac_msg_security_question_verify_ok;

  public static final int ac_msg_select_bank;

  public static final int ac_msg_select_identity_type;

  public static final int ac_msg_select_question;

  public static final int ac_msg_send_bvn_sms_first;

  public static final int ac_msg_send_change_mobile_sms_success;

  /**
   * The _2 suffix is part of the name; the value 0x7f1100a9 is inline and unrelated to any field
   * without that suffix.
   */
  public static final int ac_msg_send_sms_verify_number_2 = 0x7f1100a9;

  public static final int ac_msg_server_unavailable;

  public static final int ac_msg_set_document_photo;

  public static final int ac_msg_set_new_pin = 0x7f1100ac;

  public static final int ac_msg_set_pin_fail;

  public static final int ac_msg_set_pin_succeed = 0x7f1100ae;

  public static final int ac_msg_set_security_question = 0x7f1100af;

  public static final int ac_msg_set_security_question_ok;

  public static final int ac_msg_sign_up_first;

  /**
   * The three sign-up-succeeded fields are blank and take 0x7f1100b2, 0x7f1100b3 and 0x7f1100b4 in
   * the static block. The variants differ only in the value they hold.
   */
  public static final int ac_msg_sign_up_succeed;

  public static final int ac_msg_sign_up_succeed2;

  public static final int ac_msg_sign_up_succeed2_not_credit;

  public static final int ac_msg_sms_sent_to;

  public static final int ac_msg_sms_will_sent = 0x7f1100b6;

  public static final int ac_msg_sva_field_to_fill_gh;

  public static final int ac_msg_sva_field_to_fill_ng = 0x7f1100b8;

  public static final int ac_msg_take_your_selfie;

  /**
   * The seven terms-line fields span 0x7f1100ba to 0x7f1100c0. Only line11 (0x7f1100bb), line2
   * (0x7f1100bc) and line31 (0x7f1100c0) are constants; line1, line21, line22 and line23 are
   * filled in by the static block.
   */
  public static final int ac_msg_terms_line1;

  public static final int ac_msg_terms_line11 = 0x7f1100bb;

  public static final int ac_msg_terms_line2 = 0x7f1100bc;

  public static final int ac_msg_terms_line21;

  public static final int ac_msg_terms_line22;

  public static final int ac_msg_terms_line23;

  public static final int ac_msg_terms_line31 = 0x7f1100c0;

  public static final int ac_msg_try_again;

  public static final int ac_msg_tz_account_locked_for_pin = 0x7f1100c2;

  public static final int ac_msg_tz_account_suspended = 0x7f1100c3;

  public static final int ac_msg_under_18_not_allow;

  public static final int ac_msg_upgrade_account_by_bank_info = 0x7f1100c5;

  public static final int ac_msg_upgrade_account_by_identity = 0x7f1100c6;

  public static final int ac_msg_upgrade_account_success;

  /**
   * The two tier2 upgrade messages are adjacent constants, 0x7f1100c8 and 0x7f1100c9, and they sit
   * just after the blank ac_msg_upgrade_account_success at 0x7f1100c7.
   */
  public static final int ac_msg_upgrade_to_tier2 = 0x7f1100c8;

  public static final int ac_msg_upgrade_to_tier2_gh = 0x7f1100c9;

  public static final int ac_msg_use_pin;

  public static final int ac_msg_use_touch_id;

  public static final int ac_msg_verify_bvn_to_reset_pin = 0x7f1100cc;

  public static final int ac_msg_verify_ok = 0x7f1100cd;

  public static final int ac_msg_verify_security_question = 0x7f1100ce;

  /**
   * ac_my_mobile_number (0x7f1100cf) and the blank ac_mobile_number (0x7f11006c) are separate
   * entries 99 values apart, 0xcf − 0x6c = 0x63. Code has to use whichever field it means.
   */
  public static final int ac_my_mobile_number = 0x7f1100cf;

  public static final int ac_name = 0x7f1100d0;

  public static final int ac_network_error;

  public static final int ac_new_pin = 0x7f1100d2;

  public static final int ac_new_to_palmpay = 0x7f1100d3;

  public static final int ac_next = 0x7f1100d4;

  public static final int ac_nick_name = 0x7f1100d5;

  public static final int ac_no;

  public static final int ac_one_time_code;

  public static final int ac_one_time_code_sent;

  public static final int ac_operation_fail;

  public static final int ac_operation_success = 0x7f1100da;

  public static final int ac_or = 0x7f1100db;

  public static final int ac_original_pin = 0x7f1100dc;

  public static final int ac_palm_id = 0x7f1100dd;

  public static final int ac_palmpay_level = 0x7f1100de;

  public static final int ac_palmpay_levels;

  public static final int ac_palmpay_pin = 0x7f1100e0;

  public static final int ac_passport_photo = 0x7f1100e1;

  /**
   * The four password-strength ids run from 0x7f1100e2 (medium) to 0x7f1100e5 (weak), in name
   * order and not in strength order. Only very_strong (0x7f1100e4) is a constant, so mapping a
   * strength level to an id has to go through explicit comparisons.
   */
  public static final int ac_password_strength_medium;

  public static final int ac_password_strength_strong;

  public static final int ac_password_strength_very_strong = 0x7f1100e4;

  public static final int ac_password_strength_weak;

  public static final int ac_pattern_lock = 0x7f1100e6;

  /**
   * The two pattern steps are blank and hold 0x7f1100e7 and 0x7f1100e8, right after the constant
   * ac_pattern_lock at 0x7f1100e6.
   */
  public static final int ac_pattern_step1;

  public static final int ac_pattern_step2;

  public static final int ac_pay_method = 0x7f1100e9;

  public static final int ac_pin = 0x7f1100ea;

  public static final int ac_pin_requirement = 0x7f1100eb;

  public static final int ac_pin_requirement_1 = 0x7f1100ec;

  public static final int ac_pin_requirement_2 = 0x7f1100ed;

  public static final int ac_pin_verification;

  /**
   * The question fields, 0x7f1100ef to 0x7f1100f1, are blank like the answer fields (0x7f110023 to
   * 0x7f110025). Both trios are consecutive, so questionN − ac_question1 equals answerN −
   * ac_answer1 for N from 1 to 3.
   */
  public static final int ac_question1;

  public static final int ac_question2;

  public static final int ac_question3;

  public static final int ac_repeat_pin = 0x7f1100f2;

  public static final int ac_reset_pin;

  public static final int ac_reset_pin_2 = 0x7f1100f4;

  public static final int ac_residential_address;

  public static final int ac_security_question;

  public static final int ac_select_country;

  public static final int ac_select_identity_type;

  public static final int ac_selfie;

  public static final int ac_selfie_optional;

  public static final int ac_send_code;

  public static final int ac_set_new_pin;

  public static final int ac_set_new_pin_success;

  public static final int ac_set_palmpay_pin = 0x7f1100fe;

  public static final int ac_set_pattern_pw_success;

  public static final int ac_set_pin;

  public static final int ac_set_security_question = 0x7f110101;

  public static final int ac_settings = 0x7f110102;

  public static final int ac_sign_up;

  public static final int ac_sign_up_for_palm_id = 0x7f110104;

  public static final int ac_sign_up_now = 0x7f110105;

  public static final int ac_signing_up = 0x7f110106;

  public static final int ac_skip = 0x7f110107;

  public static final int ac_success;

  public static final int ac_taking = 0x7f110109;

  public static final int ac_terms = 0x7f11010a;

  public static final int ac_terms_and_conditions;

  public static final int ac_tier1 = 0x7f11010c;

  public static final int ac_tier2 = 0x7f11010d;

  public static final int ac_touch_id = 0x7f11010e;

  public static final int ac_transaction_limit = 0x7f11010f;

  /**
   * The three unlock-hint variants are blank and take 0x7f110110, 0x7f110111 and 0x7f110112,
   * directly after the constant ac_transaction_limit at 0x7f11010f.
   */
  public static final int ac_unlock_pattern_hint_text;

  public static final int ac_unlock_pattern_hint_text_by_pattern;

  public static final int ac_unlock_pattern_hint_text_by_touch_id;

  public static final int ac_update;

  public static final int ac_upgrade_account;

  public static final int ac_use_touch_id;

  /**
   * The five fail hints are blank and consecutive, 0x7f110116 through 0x7f11011a, so
   * ac_verify_pattern_pw_fail_hint + 4 equals hint4. Any offset outside 0 to 4 lands on a
   * different field, for example + 5 gives ac_verify_phone_number.
   */
  public static final int ac_verify_pattern_pw_fail_hint;

  public static final int ac_verify_pattern_pw_fail_hint1;

  public static final int ac_verify_pattern_pw_fail_hint2;

  public static final int ac_verify_pattern_pw_fail_hint3;

  public static final int ac_verify_pattern_pw_fail_hint4;

  public static final int ac_verify_phone_number;

  public static final int ac_verify_pin = 0x7f11011c;

  public static final int ac_verify_question;

  public static final int ac_wallet_balance = 0x7f11011e;

  public static final int ac_wrong_number;

  /**
   * ac_yes closes the ac_ values at 0x7f110120. Counting from ac_account_number at 0x7f11001c,
   * that is 0x120 − 0x1c + 1 = 261 values with no gaps. ac_no holds 0x7f1100d6, so the yes and no
   * ids of this group are not neighbours.
   */
  public static final int ac_yes = 0x7f110120;

  /**
   * The ad_ entries take 0x7f110122 to 0x7f110125. No field here holds 0x7f110121, so the values
   * step by two between ac_yes and ad_app_id.
   */
  public static final int ad_app_id = 0x7f110122;

  public static final int ad_home_pop_slot_id = 0x7f110123;

  public static final int ad_merchant_id = 0x7f110124;

  public static final int ad_private_key = 0x7f110125;

  public static final int add_bank_account_hint = 0x7f110126;

  /**
   * app_name (0x7f11012b) is separate from cv_app_name (0x7f110342) and photograph_app_name
   * (0x7f110730). The three never compare equal even though the names overlap.
   */
  public static final int app_name = 0x7f11012b;

  public static final int appbar_scrolling_view_behavior = 0x7f11012c;

  public static final int bottom_sheet_behavior = 0x7f110130;

  /**
   * The three character-counter ids are consecutive, 0x7f110136 to 0x7f110138, with chip_text at
   * 0x7f110139 next.
   */
  public static final int character_counter_content_description = 0x7f110136;

  public static final int character_counter_overflowed_content_description = 0x7f110137;

  public static final int character_counter_pattern = 0x7f110138;

  public static final int chip_text = 0x7f110139;

  public static final int clear_text_end_icon_content_description = 0x7f11017a;

  /**
   * Starts 18 consecutive common_ ids, from 0x7f11017d to 0x7f11018e; 0x18e − 0x17d = 17, plus one
   * for the first.
   */
  public static final int common_google_play_services_enable_button = 0x7f11017d;

  public static final int common_google_play_services_enable_text = 0x7f11017e;

  public static final int common_google_play_services_enable_title = 0x7f11017f;

  public static final int common_google_play_services_install_button = 0x7f110180;

  public static final int common_google_play_services_install_text = 0x7f110181;

  public static final int common_google_play_services_install_title = 0x7f110182;

  public static final int common_google_play_services_notification_channel_name = 0x7f110183;

  public static final int common_google_play_services_notification_ticker = 0x7f110184;

  public static final int common_google_play_services_unknown_issue = 0x7f110185;

  public static final int common_google_play_services_unsupported_text = 0x7f110186;

  public static final int common_google_play_services_update_button = 0x7f110187;

  public static final int common_google_play_services_update_text = 0x7f110188;

  public static final int common_google_play_services_update_title = 0x7f110189;

  public static final int common_google_play_services_updating_text = 0x7f11018a;

  public static final int common_google_play_services_wear_update_text = 0x7f11018b;

  public static final int common_open_on_phone = 0x7f11018c;

  public static final int common_signin_button_text = 0x7f11018d;

  public static final int common_signin_button_text_long = 0x7f11018e;

  public static final int copy = 0x7f11018f;

  /**
   * Begins the core_ values at 0x7f110190. They rise until core_withdraw_title at 0x7f11033f, and
   * ten of them are blank fields assigned in the static block.
   */
  public static final int core_account_auth = 0x7f110190;

  public static final int core_account_control = 0x7f110191;

  public static final int core_account_number = 0x7f110192;

  public static final int core_account_status = 0x7f110193;

  public static final int core_active = 0x7f110194;

  public static final int core_add_deposit_bank_card = 0x7f110195;

  public static final int core_add_new_shop = 0x7f110196;

  public static final int core_add_new_staff = 0x7f110197;

  public static final int core_add_shop_hint = 0x7f110198;

  public static final int core_add_shop_success = 0x7f110199;

  public static final int core_add_staff_success = 0x7f11019a;

  public static final int core_add_withdraw_bank_card = 0x7f11019b;

  public static final int core_agent_fund_continue = 0x7f11019c;

  public static final int core_agent_identity_active = 0x7f11019d;

  public static final int core_agent_identity_active_msg = 0x7f11019e;

  public static final int core_agent_identity_detail = 0x7f11019f;

  public static final int core_agent_identity_detail_msg = 0x7f1101a0;

  public static final int core_agent_identity_dialog_title = 0x7f1101a1;

  public static final int core_agent_recruit = 0x7f1101a2;

  public static final int core_agree = 0x7f1101a3;

  public static final int core_airteltigo_guide_msg = 0x7f1101a4;

  public static final int core_airtime_loan = 0x7f1101a5;

  public static final int core_airtime_loan_product_type_format = 0x7f1101a6;

  public static final int core_all = 0x7f1101a7;

  public static final int core_allow = 0x7f1101a8;

  public static final int core_amount = 0x7f1101a9;

  public static final int core_amount_all_cap = 0x7f1101aa;

  public static final int core_application_submitted = 0x7f1101ab;

  public static final int core_apply_for_balance = 0x7f1101ac;

  public static final int core_apply_pos = 0x7f1101ad;

  public static final int core_authorization = 0x7f1101ae;

  public static final int core_auto_deduct = 0x7f1101af;

  public static final int core_auto_withdraw = 0x7f1101b0;

  public static final int core_auto_withdraw_title = 0x7f1101b1;

  public static final int core_balance_upper = 0x7f1101b2;

  public static final int core_bank_account_number = 0x7f1101b3;

  public static final int core_bank_card = 0x7f1101b4;

  public static final int core_bank_payment_name = 0x7f1101b5;

  public static final int core_bank_pin = 0x7f1101b6;

  public static final int core_belong_shop = 0x7f1101b7;

  public static final int core_betting = 0x7f1101b8;

  public static final int core_bill_payment = 0x7f1101b9;

  public static final int core_bill_payment_2 = 0x7f1101ba;

  public static final int core_bind_pos = 0x7f1101bb;

  public static final int core_birthday_format = 0x7f1101bc;

  public static final int core_boss = 0x7f1101bd;

  public static final int core_branch = 0x7f1101be;

  public static final int core_branch_lower = 0x7f1101bf;

  public static final int core_branch_s = 0x7f1101c0;

  public static final int core_bundle = 0x7f1101c1;

  public static final int core_business = 0x7f1101c2;

  public static final int core_business_house_number = 0x7f1101c3;

  public static final int core_buy_bundle = 0x7f1101c4;

  public static final int core_bvn_code = 0x7f1101c5;

  public static final int core_bvn_code_with_length = 0x7f1101c6;

  public static final int core_bvn_mobile_number = 0x7f1101c7;

  public static final int core_bvn_of_bank_account = 0x7f1101c8;

  public static final int core_cable_tv = 0x7f1101c9;

  /**
   * Blank, with 0x7f1101ca. It lies between the constant core_cable_tv (0x7f1101c9) and
   * core_cancelled (0x7f1101cb), so cancel, cancelled and cancelled1 hold three different values.
   */
  public static final int core_cancel;

  public static final int core_cancelled = 0x7f1101cb;

  public static final int core_cancelled1 = 0x7f1101cc;

  public static final int core_card_number = 0x7f1101cd;

  public static final int core_cash_commission = 0x7f1101ce;

  public static final int core_cash_in_out = 0x7f1101cf;

  public static final int core_cash_in_out_hint = 0x7f1101d0;

  public static final int core_cash_in_out_hint1 = 0x7f1101d1;

  public static final int core_cash_loan = 0x7f1101d2;

  public static final int core_cash_loan_product_type_format = 0x7f1101d3;

  public static final int core_cash_out = 0x7f1101d4;

  public static final int core_cashier = 0x7f1101d5;

  public static final int core_cashin_out = 0x7f1101d6;

  public static final int core_cashin_out1 = 0x7f1101d7;

  public static final int core_change_banner_location = 0x7f1101d8;

  public static final int core_close = 0x7f1101d9;

  public static final int core_closed = 0x7f1101da;

  public static final int core_closed1 = 0x7f1101db;

  public static final int core_collect = 0x7f1101dc;

  public static final int core_collection = 0x7f1101dd;

  public static final int core_collection_fail = 0x7f1101de;

  public static final int core_collection_in_progress = 0x7f1101df;

  public static final int core_collection_method = 0x7f1101e0;

  public static final int core_collection_records = 0x7f1101e1;

  public static final int core_commission = 0x7f1101e2;

  public static final int core_commission_s = 0x7f1101e3;

  /**
   * core_complete (0x7f1101e4) and core_confirm (0x7f1101e6) are blank, with the constant
   * core_completed (0x7f1101e5) between them. A range check from complete to confirm therefore
   * covers both kinds of field.
   */
  public static final int core_complete;

  public static final int core_completed = 0x7f1101e5;

  public static final int core_confirm;

  public static final int core_confirm_birthday = 0x7f1101e7;

  public static final int core_confirm_card_pin = 0x7f1101e8;

  public static final int core_confirm_mobile = 0x7f1101e9;

  public static final int core_confirm_mobile_format = 0x7f1101ea;

  public static final int core_confirm_mobile_number = 0x7f1101eb;

  public static final int core_confirm_otc = 0x7f1101ec;

  public static final int core_confirm_pay_format = 0x7f1101ed;

  public static final int core_confirm_verification_code = 0x7f1101ee;

  public static final int core_continue = 0x7f1101ef;

  public static final int core_creat_staff_account = 0x7f1101f0;

  public static final int core_create = 0x7f1101f1;

  public static final int core_create_new_shop = 0x7f1101f2;

  public static final int core_create_staff_account = 0x7f1101f3;

  public static final int core_create_time = 0x7f1101f4;

  public static final int core_create_voucher_guide_title = 0x7f1101f5;

  public static final int core_currency_char_nig = 0x7f1101f6;

  public static final int core_customer_name_s = 0x7f1101f7;

  public static final int core_customer_service = 0x7f1101f8;

  public static final int core_customer_with_colon = 0x7f1101f9;

  public static final int core_cvv = 0x7f1101fa;

  public static final int core_date_of_birth = 0x7f1101fb;

  public static final int core_delete = 0x7f1101fc;

  public static final int core_delete_staff_success = 0x7f1101fd;

  public static final int core_deny = 0x7f1101fe;

  public static final int core_disagree = 0x7f1101ff;

  public static final int core_distance_unit_format_text = 0x7f110200;

  public static final int core_done = 0x7f110201;

  public static final int core_draw_your_pattern = 0x7f110202;

  public static final int core_easybuy_repayment = 0x7f110203;

  public static final int core_easybuy_repayment1 = 0x7f110204;

  public static final int core_edit = 0x7f110205;

  public static final int core_edit_branch = 0x7f110206;

  public static final int core_edit_shop_success = 0x7f110207;

  public static final int core_edit_staff = 0x7f110208;

  public static final int core_eg_tenancy_agreement = 0x7f110209;

  public static final int core_electricity = 0x7f11020a;

  public static final int core_enter_birthday = 0x7f11020b;

  public static final int core_enter_card_pin = 0x7f11020c;

  public static final int core_expiration_date = 0x7f11020d;

  /**
   * core_fail (0x7f11020e) is a constant, core_failed (0x7f11020f) is blank, and core_failed_upper
   * (0x7f110210) is a constant again. Three adjacent ids with similar names, and only the middle
   * one is read at run time.
   */
  public static final int core_fail = 0x7f11020e;

  public static final int core_failed;

  public static final int core_failed_upper = 0x7f110210;

  public static final int core_fee = 0x7f110211;

  public static final int core_fee_all_cap = 0x7f110212;

  public static final int core_find_your_bvn_code = 0x7f110213;

  public static final int core_first_name = 0x7f110214;

  public static final int core_force_set_unlock_pw_hint = 0x7f110215;

  public static final int core_forget_bvn = 0x7f110216;

  public static final int core_freeze = 0x7f110217;

  public static final int core_from = 0x7f110218;

  public static final int core_fund = 0x7f110219;

  public static final int core_fund_airtime_by_mobile_wallet_desc = 0x7f11021a;

  /**
   * Blank, assigned 0x7f11021b. Unlike ac_gender, which is an inline constant at 0x7f110050, it
   * cannot be used as a case label.
   */
  public static final int core_gender;

  public static final int core_get_bvn = 0x7f11021c;

  public static final int core_go_to_boarding = 0x7f11021d;

  public static final int core_goto_settings = 0x7f11021e;

  public static final int core_hint_gh_number = 0x7f11021f;

  public static final int core_hint_ng_number = 0x7f110220;

  public static final int core_hint_text5 = 0x7f110221;

  public static final int core_hint_tv_1 = 0x7f110222;

  public static final int core_hint_tz_number = 0x7f110223;

  public static final int core_how_to_create_a_voucher = 0x7f110224;

  public static final int core_how_to_use_ussd = 0x7f110225;

  public static final int core_id_capture = 0x7f110226;

  public static final int core_input_amount = 0x7f110227;

  public static final int core_input_empty = 0x7f110228;

  public static final int core_insufficient_balance = 0x7f110229;

  public static final int core_insurance = 0x7f11022a;

  public static final int core_internet = 0x7f11022b;

  public static final int core_invalid_number = 0x7f11022c;

  public static final int core_invitation = 0x7f11022d;

  public static final int core_kinderly_reminder = 0x7f11022e;

  public static final int core_last_name = 0x7f11022f;

  public static final int core_legal_first_name = 0x7f110230;

  public static final int core_legal_last_name = 0x7f110231;

  public static final int core_local_government_area = 0x7f110232;

  public static final int core_lucky_game = 0x7f110233;

  public static final int core_lucky_money = 0x7f110234;

  public static final int core_lucky_money1 = 0x7f110235;

  public static final int core_max_amount = 0x7f110236;

  public static final int core_maximum_amount = 0x7f110237;

  public static final int core_merchant = 0x7f110238;

  public static final int core_merchant_authorization_desc = 0x7f110239;

  public static final int core_merchant_authorization_info_1 = 0x7f11023a;

  public static final int core_merchant_authorization_info_2 = 0x7f11023b;

  public static final int core_merchant_authorization_title = 0x7f11023c;

  public static final int core_merchant_channels = 0x7f11023d;

  public static final int core_merchant_name_format = 0x7f11023e;

  public static final int core_min_amount = 0x7f11023f;

  public static final int core_mobile_number = 0x7f110240;

  public static final int core_mobile_number_s = 0x7f110241;

  public static final int core_mobile_number_text = 0x7f110242;

  public static final int core_mobile_number_with_number = 0x7f110243;

  public static final int core_mobile_supporter = 0x7f110244;

  public static final int core_mobile_wallet = 0x7f110245;

  public static final int core_mobile_wallet_name_airteltigo = 0x7f110246;

  public static final int core_mobile_wallet_name_mtn = 0x7f110247;

  public static final int core_mobile_wallet_name_vodafone = 0x7f110248;

  public static final int core_money_transfer = 0x7f110249;

  public static final int core_money_transfer_1 = 0x7f11024a;

  public static final int core_more = 0x7f11024b;

  public static final int core_msg_add_credit_repay_card = 0x7f11024c;

  public static final int core_msg_amount_above_desc = 0x7f11024d;

  public static final int core_msg_amount_below_desc = 0x7f11024e;

  public static final int core_msg_ask_user_to_apply_balance = 0x7f11024f;

  public static final int core_msg_auth_bvn_fail = 0x7f110250;

  public static final int core_msg_authentication_fail = 0x7f110251;

  public static final int core_msg_bank_account_not_find = 0x7f110252;

  public static final int core_msg_bvn_bank_account_not_match = 0x7f110253;

  /**
   * Blank, with 0x7f110254. The similarly named ac_msg_enroll_finger_print holds 0x7f110085, a
   * different entry 463 values lower (0x254 − 0x85 = 0x1cf).
   */
  public static final int core_msg_enroll_fingerprint;

  public static final int core_msg_forget_bvn = 0x7f110255;

  public static final int core_msg_google_service_error = 0x7f110256;

  public static final int core_msg_input_pin = 0x7f110257;

  public static final int core_msg_manual_review = 0x7f110258;

  public static final int core_msg_no_enough_balance = 0x7f110259;

  public static final int core_msg_no_google_service = 0x7f11025a;

  public static final int core_msg_not_supported_feature = 0x7f11025b;

  public static final int core_msg_pending_order_faq = 0x7f11025c;

  public static final int core_msg_permission_denial = 0x7f11025d;

  public static final int core_msg_permission_denied = 0x7f11025e;

  public static final int core_msg_points_exchange_rate = 0x7f11025f;

  public static final int core_msg_recharge_self_error = 0x7f110260;

  public static final int core_msg_save_receipt_to_gallery = 0x7f110261;

  public static final int core_msg_select_payment_method = 0x7f110262;

  public static final int core_msg_send_voice_code = 0x7f110263;

  public static final int core_msg_send_voice_code_default = 0x7f110264;

  public static final int core_msg_service_unavailable = 0x7f110265;

  /**
   * Blank, with 0x7f110266. It sits between the constants core_msg_service_unavailable
   * (0x7f110265) and core_msg_transaction_in_progress (0x7f110267).
   */
  public static final int core_msg_sth_is_empty;

  public static final int core_msg_transaction_in_progress = 0x7f110267;

  public static final int core_msg_update_google_service = 0x7f110268;

  public static final int core_msg_use_fingerprint = 0x7f110269;

  public static final int core_msg_use_pin = 0x7f11026a;

  public static final int core_msg_use_pin_or_touchid = 0x7f11026b;

  public static final int core_msg_use_touch_id = 0x7f11026c;

  public static final int core_msg_verify_otp_for_bank_account = 0x7f11026d;

  public static final int core_msg_verify_otp_for_risk_control = 0x7f11026e;

  public static final int core_mtn_guide_msg = 0x7f11026f;

  public static final int core_narration_with_colon = 0x7f110270;

  public static final int core_near_bus_stop = 0x7f110271;

  public static final int core_near_bus_stop_landmark = 0x7f110272;

  public static final int core_next = 0x7f110273;

  public static final int core_no_history = 0x7f110274;

  public static final int core_no_order = 0x7f110275;

  /**
   * core_no_order has 0x7f110275 and core_ok has 0x7f110277. No field here holds 0x7f110276, so
   * any test that assumes the core_ values are consecutive fails at this point.
   */
  public static final int core_ok = 0x7f110277;

  public static final int core_on_boarding_hint = 0x7f110278;

  public static final int core_one_time_code = 0x7f110279;

  public static final int core_one_time_code_sent = 0x7f11027a;

  public static final int core_one_time_code_sent_to_phone = 0x7f11027b;

  public static final int core_operation_fail = 0x7f11027c;

  public static final int core_order_num_s = 0x7f11027d;

  public static final int core_order_number_with_colon = 0x7f11027e;

  public static final int core_original_reference_no = 0x7f11027f;

  public static final int core_otp = 0x7f110280;

  public static final int core_p2p_cash_in = 0x7f110281;

  public static final int core_p2p_cash_in_out = 0x7f110282;

  public static final int core_p2p_cash_out = 0x7f110283;

  public static final int core_palmpay_payment_balance = 0x7f110284;

  public static final int core_palmpay_payment_name = 0x7f110285;

  public static final int core_palmpay_pin = 0x7f110286;

  public static final int core_palmpay_referral = 0x7f110287;

  public static final int core_palmwifi = 0x7f110288;

  public static final int core_partner_balance = 0x7f110289;

  public static final int core_partner_recruit = 0x7f11028a;

  public static final int core_pay = 0x7f11028b;

  public static final int core_pay_amount = 0x7f11028c;

  public static final int core_pay_merchant = 0x7f11028d;

  public static final int core_pay_method = 0x7f11028e;

  public static final int core_pay_off = 0x7f11028f;

  public static final int core_pay_tv = 0x7f110290;

  public static final int core_pay_utilities = 0x7f110291;

  public static final int core_pay_with_ussd = 0x7f110292;

  public static final int core_payment_account_info = 0x7f110293;

  public static final int core_payment_confirm = 0x7f110294;

  public static final int core_payment_error_info = 0x7f110295;

  public static final int core_payment_method = 0x7f110296;

  public static final int core_payment_type = 0x7f110297;

  public static final int core_pending = 0x7f110298;

  public static final int core_pending1 = 0x7f110299;

  public static final int core_percent = 0x7f11029a;

  public static final int core_performance = 0x7f11029b;

  public static final int core_permission_died = 0x7f11029c;

  public static final int core_please_binding_your_staff_palmpay_account = 0x7f11029d;

  public static final int core_please_create_a_branch = 0x7f11029e;

  public static final int core_please_enter_11_number = 0x7f11029f;

  public static final int core_please_take_the_staff_photo = 0x7f1102a0;

  public static final int core_please_take_the_staff_selfie = 0x7f1102a1;

  public static final int core_points_commission = 0x7f1102a2;

  public static final int core_points_earned = 0x7f1102a3;

  public static final int core_points_to_earn = 0x7f1102a4;

  public static final int core_points_used = 0x7f1102a5;

  public static final int core_pos_balance_inquiry = 0x7f1102a6;

  public static final int core_pos_cash_out = 0x7f1102a7;

  public static final int core_pos_collection = 0x7f1102a8;

  public static final int core_pos_collection_2 = 0x7f1102a9;

  public static final int core_pos_purchase = 0x7f1102aa;

  public static final int core_pos_refund = 0x7f1102ab;

  public static final int core_post_date = 0x7f1102ac;

  public static final int core_preview = 0x7f1102ad;

  public static final int core_print = 0x7f1102ae;

  public static final int core_product_rights = 0x7f1102af;

  public static final int core_proof_of_commercial_activities = 0x7f1102b0;

  public static final int core_qr_code = 0x7f1102b1;

  public static final int core_qr_code_collection = 0x7f1102b2;

  public static final int core_qr_code_collection2 = 0x7f1102b3;

  public static final int core_qr_code_collection_fail = 0x7f1102b4;

  public static final int core_qr_code_not_recognized = 0x7f1102b5;

  public static final int core_qr_code_payment = 0x7f1102b6;

  public static final int core_qrcode_auto_refresh = 0x7f1102b7;

  public static final int core_qrcode_auto_refresh_minutes = 0x7f1102b8;

  public static final int core_qrcode_auto_refresh_second = 0x7f1102b9;

  public static final int core_qrcode_staff_no_permission_hint = 0x7f1102ba;

  public static final int core_qrcode_staff_not_merchant_hint = 0x7f1102bb;

  public static final int core_receive_money = 0x7f1102bc;

  public static final int core_received_time_s = 0x7f1102bd;

  public static final int core_receiver_mobile_number = 0x7f1102be;

  public static final int core_receiver_mobile_number_s = 0x7f1102bf;

  public static final int core_reference_no = 0x7f1102c0;

  public static final int core_reference_number = 0x7f1102c1;

  public static final int core_referral = 0x7f1102c2;

  public static final int core_refund = 0x7f1102c3;

  public static final int core_repay_airtime_loan = 0x7f1102c4;

  public static final int core_repay_cash_loan = 0x7f1102c5;

  public static final int core_repayment = 0x7f1102c6;

  public static final int core_repayment_mobile_number = 0x7f1102c7;

  public static final int core_repayment_time = 0x7f1102c8;

  public static final int core_request_star_hint = 0x7f1102c9;

  public static final int core_request_star_hint1 = 0x7f1102ca;

  public static final int core_request_star_hint2 = 0x7f1102cb;

  public static final int core_resend = 0x7f1102cc;

  public static final int core_resend_sms = 0x7f1102cd;

  public static final int core_result_pay_with_ussd = 0x7f1102ce;

  public static final int core_save = 0x7f1102cf;

  public static final int core_save_image = 0x7f1102d0;

  public static final int core_scan = 0x7f1102d1;

  public static final int core_scan_to_pay_to_the_shop = 0x7f1102d2;

  public static final int core_security_verification = 0x7f1102d3;

  /**
   * Blank, with 0x7f1102d4. The next three core_select_ fields are constants from 0x7f1102d5, so
   * of the four consecutive ids only the first needs run-time initialization.
   */
  public static final int core_select_bank;

  public static final int core_select_bank_card = 0x7f1102d5;

  public static final int core_select_bank_text = 0x7f1102d6;

  public static final int core_select_belongs_shop = 0x7f1102d7;

  public static final int core_select_data_bundle = 0x7f1102d8;

  public static final int core_select_distance_info_text = 0x7f1102d9;

  public static final int core_select_items = 0x7f1102da;

  public static final int core_select_mobile_wallet_text = 0x7f1102db;

  public static final int core_select_payment_method_desc = 0x7f1102dc;

  public static final int core_select_payment_method_title = 0x7f1102dd;

  public static final int core_select_shop = 0x7f1102de;

  public static final int core_select_telecom_operator_text = 0x7f1102df;

  public static final int core_selfie = 0x7f1102e0;

  public static final int core_send = 0x7f1102e1;

  public static final int core_send_code = 0x7f1102e2;

  public static final int core_send_sms = 0x7f1102e3;

  public static final int core_sender_mobile_number = 0x7f1102e4;

  public static final int core_sender_name = 0x7f1102e5;

  public static final int core_set_amount = 0x7f1102e6;

  public static final int core_set_location_hint = 0x7f1102e7;

  public static final int core_setting_now = 0x7f1102e8;

  public static final int core_share = 0x7f1102e9;

  public static final int core_shop_address = 0x7f1102ea;

  public static final int core_shop_close_success = 0x7f1102eb;

  public static final int core_shop_management = 0x7f1102ec;

  public static final int core_shop_name = 0x7f1102ed;

  public static final int core_shop_owner_management = 0x7f1102ee;

  public static final int core_shop_static_collection_qr_code = 0x7f1102ef;

  public static final int core_shop_with_name = 0x7f1102f0;

  public static final int core_skip = 0x7f1102f1;

  public static final int core_sm_by_mobile_wallet_desc = 0x7f1102f2;

  public static final int core_staff = 0x7f1102f3;

  public static final int core_staff_count = 0x7f1102f4;

  public static final int core_staff_name = 0x7f1102f5;

  public static final int core_staff_name_s = 0x7f1102f6;

  public static final int core_staff_performance = 0x7f1102f7;

  public static final int core_staff_s = 0x7f1102f8;

  public static final int core_staff_with_parentheses = 0x7f1102f9;

  public static final int core_state = 0x7f1102fa;

  public static final int core_street_load = 0x7f1102fb;

  public static final int core_submit = 0x7f1102fc;

  public static final int core_success = 0x7f1102fd;

  public static final int core_success_all_cap = 0x7f1102fe;

  public static final int core_support_bankcard_palmpay = 0x7f1102ff;

  public static final int core_support_palmpay = 0x7f110300;

  public static final int core_supporter_offline_hint = 0x7f110301;

  public static final int core_swipe_card = 0x7f110302;

  public static final int core_swipe_card_collection = 0x7f110303;

  public static final int core_tatol_balance_up = 0x7f110304;

  public static final int core_third_party_merchants = 0x7f110305;

  /**
   * core_title_attention (0x7f110306) and core_title_error_info (0x7f110307) are blank, while
   * core_title_message (0x7f110308) is a constant. A switch over the three title ids can list only
   * the last.
   */
  public static final int core_title_attention;

  public static final int core_title_error_info;

  public static final int core_title_message = 0x7f110308;

  public static final int core_to = 0x7f110309;

  public static final int core_to_add = 0x7f11030a;

  public static final int core_to_bank_account = 0x7f11030b;

  public static final int core_to_mobile = 0x7f11030c;

  public static final int core_to_onboarding = 0x7f11030d;

  public static final int core_top_up = 0x7f11030e;

  public static final int core_top_up_airtime = 0x7f11030f;

  public static final int core_total = 0x7f110310;

  public static final int core_total_all_cap = 0x7f110311;

  public static final int core_touch_id = 0x7f110312;

  public static final int core_transaction_date = 0x7f110313;

  public static final int core_transaction_detail = 0x7f110314;

  public static final int core_transaction_id = 0x7f110315;

  public static final int core_transaction_limit = 0x7f110316;

  public static final int core_transaction_pending = 0x7f110317;

  public static final int core_transaction_store = 0x7f110318;

  public static final int core_transaction_success = 0x7f110319;

  public static final int core_transaction_time = 0x7f11031a;

  public static final int core_transaction_type = 0x7f11031b;

  public static final int core_transfer = 0x7f11031c;

  /**
   * Blank, with 0x7f11031d. ac_msg_try_again (0x7f1100c1) is a separate blank entry, so the two
   * try-again ids never compare equal.
   */
  public static final int core_try_again;

  public static final int core_try_voice_call = 0x7f11031e;

  public static final int core_tv = 0x7f11031f;

  public static final int core_use_mobile_wallet = 0x7f110320;

  public static final int core_use_new_bank_account = 0x7f110321;

  public static final int core_use_new_bank_account_title = 0x7f110322;

  public static final int core_use_new_bank_card_desc = 0x7f110323;

  public static final int core_use_new_bank_card_title = 0x7f110324;

  public static final int core_use_new_bank_card_title_lowercase = 0x7f110325;

  public static final int core_use_new_mobile_wallet_desc = 0x7f110326;

  public static final int core_use_new_mobile_wallet_text = 0x7f110327;

  public static final int core_use_qr_code_go_to_boarding_hint_text = 0x7f110328;

  public static final int core_user_id = 0x7f110329;

  public static final int core_ussd_guide_title = 0x7f11032a;

  public static final int core_utilities = 0x7f11032b;

  public static final int core_vat = 0x7f11032c;

  public static final int core_verification_account = 0x7f11032d;

  public static final int core_verification_date_with_colon = 0x7f11032e;

  public static final int core_vodafone_guide_msg = 0x7f11032f;

  public static final int core_vodafone_voucher_desc = 0x7f110330;

  public static final int core_vodafone_voucher_text = 0x7f110331;

  public static final int core_voice_call = 0x7f110332;

  public static final int core_voice_call_code_sent_to_phone = 0x7f110333;

  public static final int core_volume_of_business = 0x7f110334;

  public static final int core_voucher_code_text = 0x7f110335;

  public static final int core_waiting_to_pay = 0x7f110336;

  public static final int core_wallet = 0x7f110337;

  public static final int core_wallet_cash_in = 0x7f110338;

  public static final int core_wallet_cash_out = 0x7f110339;

  public static final int core_wallet_cash_out_2 = 0x7f11033a;

  public static final int core_water = 0x7f11033b;

  public static final int core_what_its_for = 0x7f11033c;

  public static final int core_withdraw = 0x7f11033d;

  public static final int core_withdraw_amount = 0x7f11033e;

  /**
   * Last core_ value, 0x7f11033f. cv_amount starts the next run at 0x7f110341, and no field in
   * this class holds 0x7f110340.
   */
  public static final int core_withdraw_title = 0x7f11033f;

  /**
   * Begins the 39 cv_ values, all inline constants, running without gaps from 0x7f110341 to
   * 0x7f110367 (0x367 − 0x341 = 38, plus one).
   */
  public static final int cv_amount = 0x7f110341;

  public static final int cv_app_name = 0x7f110342;

  public static final int cv_bvn = 0x7f110343;

  public static final int cv_cash_receive = 0x7f110344;

  public static final int cv_close = 0x7f110345;

  public static final int cv_commission_cash = 0x7f110346;

  public static final int cv_commission_points = 0x7f110347;

  /**
   * cv_confirm is a constant (0x7f110348), while ac_confirm (0x7f110033) and core_confirm
   * (0x7f1101e6) are blank. Of the three confirm ids, only this one can appear in a switch case.
   */
  public static final int cv_confirm = 0x7f110348;

  public static final int cv_currency_char_nig = 0x7f110349;

  public static final int cv_detail = 0x7f11034a;

  public static final int cv_details = 0x7f11034b;

  public static final int cv_extra_amount = 0x7f11034c;

  public static final int cv_failure_analysis = 0x7f11034d;

  public static final int cv_fee = 0x7f11034e;

  public static final int cv_hint_enter_amount = 0x7f11034f;

  public static final int cv_history = 0x7f110350;

  public static final int cv_i_know = 0x7f110351;

  public static final int cv_input_extra_amount = 0x7f110352;

  public static final int cv_max_length_exceed = 0x7f110353;

  public static final int cv_onboarding = 0x7f110354;

  public static final int cv_operation_fail = 0x7f110355;

  public static final int cv_operation_success = 0x7f110356;

  public static final int cv_palmpay_payment = 0x7f110357;

  public static final int cv_points_earned = 0x7f110358;

  public static final int cv_points_to_use = 0x7f110359;

  public static final int cv_points_used = 0x7f11035a;

  public static final int cv_repayment_card = 0x7f11035b;

  public static final int cv_reset = 0x7f11035c;

  public static final int cv_select_date_title = 0x7f11035d;

  public static final int cv_sync = 0x7f11035e;

  public static final int cv_to = 0x7f11035f;

  public static final int cv_transaction_details_history = 0x7f110360;

  public static final int cv_transaction_details_order_manager = 0x7f110361;

  public static final int cv_user_profile = 0x7f110362;

  public static final int cv_vat = 0x7f110363;

  public static final int cv_voucher_msg_dialog_collect_button = 0x7f110364;

  public static final int cv_voucher_msg_dialog_no_msg = 0x7f110365;

  public static final int cv_voucher_msg_dialog_reject_button = 0x7f110366;

  public static final int cv_voucher_msg_dialog_title = 0x7f110367;

  /**
   * The ten digit ids are consecutive, so digit_0 + n gives digit_n for n from 0 to 9. For example
   * 0x7f110379 + 7 = 0x7f110380 = digit_7. An n of 10 would reach download_dir (0x7f110383) only
   * after a gap, and would not be a digit at all.
   */
  public static final int digit_0 = 0x7f110379;

  public static final int digit_1 = 0x7f11037a;

  public static final int digit_2 = 0x7f11037b;

  public static final int digit_3 = 0x7f11037c;

  public static final int digit_4 = 0x7f11037d;

  public static final int digit_5 = 0x7f11037e;

  public static final int digit_6 = 0x7f11037f;

  public static final int digit_7 = 0x7f110380;

  public static final int digit_8 = 0x7f110381;

  public static final int digit_9 = 0x7f110382;

  public static final int download_dir = 0x7f110383;

  public static final int error_icon_content_description = 0x7f110384;

  public static final int expand_button_title = 0x7f110388;

  public static final int exposed_dropdown_menu_content_description = 0x7f110389;

  public static final int fab_transformation_scrim_behavior = 0x7f11038a;

  public static final int fab_transformation_sheet_behavior = 0x7f11038b;

  /**
   * Eight face-capture ids, 0x7f11038c to 0x7f110393, all constants and consecutive, ending right
   * before fcm_fallback_notification_channel_label at 0x7f110394.
   */
  public static final int face_capture_action_authentication = 0x7f11038c;

  public static final int face_capture_action_take = 0x7f11038d;

  public static final int face_capture_photo_confirm = 0x7f11038e;

  public static final int face_capture_photo_remake = 0x7f11038f;

  public static final int face_capture_tips_confirm = 0x7f110390;

  public static final int face_capture_tips_take = 0x7f110391;

  public static final int face_capture_title = 0x7f110392;

  public static final int face_capture_title_detail = 0x7f110393;

  public static final int fcm_fallback_notification_channel_label = 0x7f110394;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11039d;

  public static final int hint_confirm_name = 0x7f11039e;

  public static final int hint_input_recharge_amount = 0x7f11039f;

  public static final int icon_content_description = 0x7f1103a5;

  public static final int invalidate_otp_tips = 0x7f1103a7;

  public static final int main_from_merchant = 0x7f110435;

  /**
   * Starts the 34 mtrl_ values, consecutive from 0x7f1105c1 to 0x7f1105e2 (0xe2 − 0xc1 = 33, plus
   * one). Three are badge or chip entries and 31 are picker entries.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1105c1;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1105c2;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1105c3;

  public static final int mtrl_picker_a11y_next_month = 0x7f1105c4;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1105c5;

  public static final int mtrl_picker_announce_current_selection = 0x7f1105c6;

  public static final int mtrl_picker_cancel = 0x7f1105c7;

  public static final int mtrl_picker_confirm = 0x7f1105c8;

  public static final int mtrl_picker_date_header_selected = 0x7f1105c9;

  public static final int mtrl_picker_date_header_title = 0x7f1105ca;

  public static final int mtrl_picker_date_header_unselected = 0x7f1105cb;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1105cc;

  public static final int mtrl_picker_invalid_format = 0x7f1105cd;

  public static final int mtrl_picker_invalid_format_example = 0x7f1105ce;

  public static final int mtrl_picker_invalid_format_use = 0x7f1105cf;

  public static final int mtrl_picker_invalid_range = 0x7f1105d0;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1105d1;

  public static final int mtrl_picker_out_of_range = 0x7f1105d2;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1105d3;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1105d4;

  public static final int mtrl_picker_range_header_selected = 0x7f1105d5;

  public static final int mtrl_picker_range_header_title = 0x7f1105d6;

  public static final int mtrl_picker_range_header_unselected = 0x7f1105d7;

  public static final int mtrl_picker_save = 0x7f1105d8;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1105d9;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1105da;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1105db;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1105dc;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1105dd;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1105de;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1105df;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1105e0;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1105e1;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1105e2;

  /**
   * native_url, no and not_set hold 0x7f1105e3, 0x7f1105e4 and 0x7f1105e6. The gap at 0x7f1105e5
   * means these three are not consecutive.
   */
  public static final int native_url = 0x7f1105e3;

  public static final int no = 0x7f1105e4;

  public static final int not_set = 0x7f1105e6;

  public static final int password_toggle_content_description = 0x7f110728;

  /**
   * The four path_password_ ids run from 0x7f110729 to 0x7f11072c, right after
   * password_toggle_content_description at 0x7f110728.
   */
  public static final int path_password_eye = 0x7f110729;

  public static final int path_password_eye_mask_strike_through = 0x7f11072a;

  public static final int path_password_eye_mask_visible = 0x7f11072b;

  public static final int path_password_strike_through = 0x7f11072c;

  public static final int photo_picker_title = 0x7f11072e;

  /**
   * The eight photograph_ ids run from 0x7f11072f to 0x7f110736. photograph_no (0x7f110733) and
   * photograph_yes (0x7f110736) are distinct from no, ac_no, yes and ac_yes.
   */
  public static final int photograph_all_picture = 0x7f11072f;

  public static final int photograph_app_name = 0x7f110730;

  public static final int photograph_denied_permission_photo = 0x7f110731;

  public static final int photograph_face_detection = 0x7f110732;

  public static final int photograph_no = 0x7f110733;

  public static final int photograph_pick_from_gallery = 0x7f110734;

  public static final int photograph_take_photo = 0x7f110735;

  public static final int photograph_yes = 0x7f110736;

  public static final int please_enter_phone_number = 0x7f110739;

  public static final int preference_copied = 0x7f11073b;

  public static final int search_menu_title = 0x7f110791;

  public static final int select_bank_account = 0x7f110792;

  /**
   * Begins 29 share_ ids, consecutive from 0x7f110794 to 0x7f1107b0 (0x1c = 28, plus one). All are
   * constants, so a switch can tell apart every bill-info variant.
   */
  public static final int share_airtime_bill_info = 0x7f110794;

  public static final int share_betting_bill_info = 0x7f110795;

  public static final int share_bundle_bill_info = 0x7f110796;

  public static final int share_dialog_cancel_text = 0x7f110797;

  public static final int share_dialog_title = 0x7f110798;

  public static final int share_download_facebook_messenger = 0x7f110799;

  public static final int share_electricity_bill_info = 0x7f11079a;

  public static final int share_facebook_app_id = 0x7f11079b;

  public static final int share_facebook_app_name = 0x7f11079c;

  public static final int share_internet_bill_info = 0x7f11079d;

  public static final int share_invitation_comment = 0x7f11079e;

  public static final int share_invitation_desc = 0x7f11079f;

  public static final int share_invitation_info = 0x7f1107a0;

  public static final int share_invitation_title = 0x7f1107a1;

  public static final int share_launch_facebook_messenger = 0x7f1107a2;

  public static final int share_login_facebook_messenger = 0x7f1107a3;

  public static final int share_messenger_name = 0x7f1107a4;

  public static final int share_partner_recruit_msg = 0x7f1107a5;

  public static final int share_request_money_comment = 0x7f1107a6;

  public static final int share_request_money_desc = 0x7f1107a7;

  public static final int share_request_money_info = 0x7f1107a8;

  public static final int share_send_money_comment = 0x7f1107a9;

  public static final int share_send_money_desc = 0x7f1107aa;

  public static final int share_send_money_info = 0x7f1107ab;

  public static final int share_sms_name = 0x7f1107ac;

  public static final int share_third_party_service_bill_info = 0x7f1107ad;

  public static final int share_tv_bill_info = 0x7f1107ae;

  public static final int share_water_bill_info = 0x7f1107af;

  public static final int share_whatsapp_name = 0x7f1107b0;

  public static final int skip = 0x7f1107ce;

  /**
   * The 17 srl_ ids run without gaps from 0x7f1108fc to 0x7f11090c: nine footer or component
   * entries first, then eight header entries from 0x7f110905.
   */
  public static final int srl_component_falsify = 0x7f1108fc;

  public static final int srl_content_empty = 0x7f1108fd;

  public static final int srl_footer_failed = 0x7f1108fe;

  public static final int srl_footer_finish = 0x7f1108ff;

  public static final int srl_footer_loading = 0x7f110900;

  public static final int srl_footer_nothing = 0x7f110901;

  public static final int srl_footer_pulling = 0x7f110902;

  public static final int srl_footer_refreshing = 0x7f110903;

  public static final int srl_footer_release = 0x7f110904;

  public static final int srl_header_failed = 0x7f110905;

  public static final int srl_header_finish = 0x7f110906;

  public static final int srl_header_loading = 0x7f110907;

  public static final int srl_header_pulling = 0x7f110908;

  public static final int srl_header_refreshing = 0x7f110909;

  public static final int srl_header_release = 0x7f11090a;

  public static final int srl_header_secondary = 0x7f11090b;

  public static final int srl_header_update = 0x7f11090c;

  public static final int status_bar_notification_info_overflow = 0x7f11090d;

  public static final int summary_collapsed_preference_list = 0x7f11090e;

  public static final int unlink_confirm_hint = 0x7f110919;

  /**
   * v7_preference_off and v7_preference_on are adjacent at 0x7f11091a and 0x7f11091b, with off
   * first, the same order as abc_capital_off and abc_capital_on.
   */
  public static final int v7_preference_off = 0x7f11091a;

  public static final int v7_preference_on = 0x7f11091b;

  /**
   * Holds the largest value, 0x7f110933, which is 2131820544 + 0x933 (2355) = 2131822899. That is
   * well below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
   */
  public static final int yes = 0x7f110933;

  static {
    // Runs once, when the class is first initialized, after the constant fields above already hold
    // their values. Each statement assigns one blank final. Java refuses to compile the class if
    // any of them is left unassigned or assigned twice. The block reads no other class, so it
    // cannot set off another class's initializer. The JVM's initialization lock makes sure other
    // threads see these values only after the block has finished.
    ac_account_number = 0x7f11001c;
    ac_agree_and_confirm = 0x7f11001f;
    ac_answer1 = 0x7f110023;
    ac_answer2 = 0x7f110024;
    ac_answer3 = 0x7f110025;
    ac_cancel = 0x7f11002d;
    ac_complete = 0x7f110031;
    ac_complete_info = 0x7f110032;
    ac_confirm = 0x7f110033;
    ac_confirm_new_pin = 0x7f110035;
    ac_confirm_your_pin = 0x7f110038;
    ac_congratulation = 0x7f110039;
    ac_date_of_birth = 0x7f11003d;
    ac_document_photo = 0x7f11003e;
    ac_document_photo_optional = 0x7f11003f;
    ac_fail = 0x7f110048;
    ac_fill_info = 0x7f110049;
    // Assignments follow declaration order, but only the single assignment per field is required.
    // Moving a line changes nothing, since no statement here reads another field.
    ac_first_name = 0x7f11004a;
    ac_forget_bvn = 0x7f11004b;
    ac_forget_pin_2 = 0x7f11004d;
    ac_get_bvn = 0x7f110051;
    ac_go_back_to_settings = 0x7f110052;
    ac_have_an_account = 0x7f110055;
    ac_hint_answer = 0x7f110056;
    ac_input_pin = 0x7f11005b;
    ac_invalid_number = 0x7f11005d;
    ac_last_name = 0x7f110061;
    ac_log_in = 0x7f110066;
    ac_login_failed = 0x7f110068;
    ac_login_succeed = 0x7f110069;
    ac_mobile_number = 0x7f11006c;
    ac_msg_account_locked = 0x7f11006f;
    ac_msg_address_empty = 0x7f110070;
    ac_msg_apply_for_balance_fail = 0x7f110071;
    ac_msg_apply_for_balance_success = 0x7f110073;
    ac_msg_authentication_fail = 0x7f110074;
    ac_msg_bvn_not_match = 0x7f110076;
    ac_msg_change_mobile_fail_for_credit_user = 0x7f110077;
    ac_msg_change_mobile_success = 0x7f110078;
    ac_msg_change_number = 0x7f110079;
    ac_msg_change_temp_pin_success = 0x7f11007a;
    ac_msg_confirm_bvn_verify = 0x7f11007e;
    ac_msg_connect_4_dots = 0x7f11007f;
    ac_msg_device_has_bind_when_sign_up = 0x7f110081;
    ac_msg_draw_pattern = 0x7f110082;
    ac_msg_draw_your_pattern = 0x7f110083;
    ac_msg_enable_touch_id_ok = 0x7f110084;
    ac_msg_enroll_finger_print = 0x7f110085;
    ac_msg_fail_send_bvn_sms = 0x7f110088;
    ac_msg_first_name_empty = 0x7f110089;
    ac_msg_go_login = 0x7f11008f;
    ac_msg_info_from_verified_info_filled = 0x7f110091;
    ac_msg_invalid_age = 0x7f110093;
    ac_msg_invalid_bvn = 0x7f110094;
    ac_msg_invalid_phone_number = 0x7f110096;
    ac_msg_last_name_empty = 0x7f110097;
    ac_msg_login_succeed_when_first_login = 0x7f110098;
    ac_msg_mobile_number_is_used = 0x7f110099;
    ac_msg_name_can_not_same = 0x7f11009b;
    ac_msg_password_not_same = 0x7f11009f;
    // Gives the pin-retry message its value 0x7f1100a0. This falls between the constant
    // ac_msg_password_not_same at 0x7f11009f? No: ac_msg_password_not_same is also blank, at
    // 0x7f11009f, and the constant ac_msg_reset_pin follows at 0x7f1100a1.
    ac_msg_pin_retry_times_left = 0x7f1100a0;
    ac_msg_security_question_verify_ok = 0x7f1100a3;
    ac_msg_select_bank = 0x7f1100a4;
    ac_msg_select_identity_type = 0x7f1100a5;
    ac_msg_select_question = 0x7f1100a6;
    ac_msg_send_bvn_sms_first = 0x7f1100a7;
    ac_msg_send_change_mobile_sms_success = 0x7f1100a8;
    ac_msg_server_unavailable = 0x7f1100aa;
    ac_msg_set_document_photo = 0x7f1100ab;
    ac_msg_set_pin_fail = 0x7f1100ad;
    ac_msg_set_security_question_ok = 0x7f1100b0;
    ac_msg_sign_up_first = 0x7f1100b1;
    ac_msg_sign_up_succeed = 0x7f1100b2;
    ac_msg_sign_up_succeed2 = 0x7f1100b3;
    ac_msg_sign_up_succeed2_not_credit = 0x7f1100b4;
    ac_msg_sms_sent_to = 0x7f1100b5;
    ac_msg_sva_field_to_fill_gh = 0x7f1100b7;
    ac_msg_take_your_selfie = 0x7f1100b9;
    // Fills four of the seven terms-line ids. Together with the three inline ones they cover
    // 0x7f1100ba to 0x7f1100c0 with no gaps.
    ac_msg_terms_line1 = 0x7f1100ba;
    ac_msg_terms_line21 = 0x7f1100bd;
    ac_msg_terms_line22 = 0x7f1100be;
    ac_msg_terms_line23 = 0x7f1100bf;
    ac_msg_try_again = 0x7f1100c1;
    ac_msg_under_18_not_allow = 0x7f1100c4;
    ac_msg_upgrade_account_success = 0x7f1100c7;
    ac_msg_use_pin = 0x7f1100ca;
    ac_msg_use_touch_id = 0x7f1100cb;
    ac_network_error = 0x7f1100d1;
    ac_no = 0x7f1100d6;
    ac_one_time_code = 0x7f1100d7;
    ac_one_time_code_sent = 0x7f1100d8;
    ac_operation_fail = 0x7f1100d9;
    ac_palmpay_levels = 0x7f1100df;
    ac_password_strength_medium = 0x7f1100e2;
    ac_password_strength_strong = 0x7f1100e3;
    ac_password_strength_weak = 0x7f1100e5;
    ac_pattern_step1 = 0x7f1100e7;
    ac_pattern_step2 = 0x7f1100e8;
    ac_pin_verification = 0x7f1100ee;
    ac_question1 = 0x7f1100ef;
    ac_question2 = 0x7f1100f0;
    ac_question3 = 0x7f1100f1;
    ac_reset_pin = 0x7f1100f3;
    ac_residential_address = 0x7f1100f5;
    ac_security_question = 0x7f1100f6;
    ac_select_country = 0x7f1100f7;
    ac_select_identity_type = 0x7f1100f8;
    ac_selfie = 0x7f1100f9;
    ac_selfie_optional = 0x7f1100fa;
    ac_send_code = 0x7f1100fb;
    ac_set_new_pin = 0x7f1100fc;
    ac_set_new_pin_success = 0x7f1100fd;
    ac_set_pattern_pw_success = 0x7f1100ff;
    ac_set_pin = 0x7f110100;
    ac_sign_up = 0x7f110103;
    ac_success = 0x7f110108;
    ac_terms_and_conditions = 0x7f11010b;
    ac_unlock_pattern_hint_text = 0x7f110110;
    ac_unlock_pattern_hint_text_by_pattern = 0x7f110111;
    ac_unlock_pattern_hint_text_by_touch_id = 0x7f110112;
    ac_update = 0x7f110113;
    ac_upgrade_account = 0x7f110114;
    ac_use_touch_id = 0x7f110115;
    // Assigns the five consecutive fail hints, 0x7f110116 to 0x7f11011a. Keeping them adjacent is
    // what keeps offsets from the first hint valid.
    ac_verify_pattern_pw_fail_hint = 0x7f110116;
    ac_verify_pattern_pw_fail_hint1 = 0x7f110117;
    ac_verify_pattern_pw_fail_hint2 = 0x7f110118;
    ac_verify_pattern_pw_fail_hint3 = 0x7f110119;
    ac_verify_pattern_pw_fail_hint4 = 0x7f11011a;
    ac_verify_phone_number = 0x7f11011b;
    ac_verify_question = 0x7f11011d;
    ac_wrong_number = 0x7f11011f;
    // From here on the ten core_ blank fields are assigned, the lowest being 0x7f1101ca and the
    // highest 0x7f11031d. All of them fall within the core_ range of 0x7f110190 to 0x7f11033f.
    core_cancel = 0x7f1101ca;
    core_complete = 0x7f1101e4;
    core_confirm = 0x7f1101e6;
    core_failed = 0x7f11020f;
    core_gender = 0x7f11021b;
    core_msg_enroll_fingerprint = 0x7f110254;
    core_msg_sth_is_empty = 0x7f110266;
    core_select_bank = 0x7f1102d4;
    core_title_attention = 0x7f110306;
    core_title_error_info = 0x7f110307;
    // Final assignment. Once this line runs, initialization is complete and every field in the
    // class holds its value, so any later reader gets 0x7f11031d for core_try_again.
    core_try_again = 0x7f11031d;
  }
}
