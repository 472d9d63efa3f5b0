/*
 * Holds a fixed table of named int constants that other code uses as identifiers instead of raw
 * numbers; there is no logic, no shared state and no call order. Each field is a static final int
 * set from a literal, so Java treats it as a constant variable: the compiler copies the number
 * into every class that reads it, and reading it does not initialise this class. All values share
 * the upper half 0x7f08 and differ only in the low 16 bits, from 0x0007 to 0x0445. Going down the
 * list, the names rise in sorted order and the values rise with them, so no two names share a
 * value.
 */
package app.res5;

/**
 * A final class with only static constants and no methods, so code writes DrawableRes.name and
 * never needs an instance. Each field is inlined where it is read, so editing a value here does
 * not change already-compiled callers until they are compiled again. The top byte 0x7f is below
 * 0x80, so each value is a positive int, and signed comparison orders them the same way as their
 * hex spelling.
 */
public final class DrawableRes {
  /**
   * This is the lowest value in the table. 0x7f080007 is 2131230727 in decimal: 0x7f080000
   * (2131230720) plus 7. Integer.toHexString(2131230727) returns 7f080007, which matches a decimal
   * number printed at run time to a line here. A name that is a prefix of longer names sorts
   * first, which is why this entry comes before the abc_ entries.
   */
  public static final int abc = 0x7f080007;

  /**
   * Value 2131230728, one above the previous entry. Inside a run such as this abc_ group, the low
   * halves climb by one per line. Elsewhere the sequence jumps, so never derive a neighbour's
   * value by adding one; read its literal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  /**
   * Each field is a constant expression, so it can be a case label in a switch. The values are all
   * distinct, so any set of these names can share one switch without a duplicate-label compile
   * error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080009;

  /**
   * Reflection sees each entry as a public static int field. Values strictly increase down the
   * list, so a value-to-name lookup over the declared fields finds at most one match.
   */
  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  /**
   * The _anim name follows the plain one because a name that is a prefix of a longer one sorts
   * first. The values follow the same order: 0x0b, then 0x0c (2131230732). No free value lies
   * between the two, so a name sorted between them could not keep both orders without renumbering.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * The numeric suffixes are zero-padded to one width, so text order and numeric order agree: _000
   * (0x0d, 2131230733) sorts before _015 (0x0e, 2131230734). With unpadded digits this would fail,
   * because text order puts 15 before 2.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_material_anim = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

  /**
   * The same padding rule holds with five digits. _00001 gets 0x15 (2131230741) and _00012 gets
   * 0x16 (2131230742), so name order and numeric order agree.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

  public static final int abc_cab_background_internal_bg = 0x7f080017;

  public static final int abc_cab_background_top_material = 0x7f080018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

  public static final int abc_control_background_material = 0x7f08001a;

  public static final int abc_dialog_material_background = 0x7f08001b;

  public static final int abc_edit_text_material = 0x7f08001c;

  public static final int abc_ic_ab_back_material = 0x7f08001d;

  /**
   * 0x1e is 30, so this value is 2131230750. Nothing in this class reads or checks any part of a
   * name, including its size-like suffix.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

  public static final int abc_ic_clear_material = 0x7f08001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_go_search_api_material = 0x7f080021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_overflow_material = 0x7f080024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_search_api_material = 0x7f080028;

  public static final int abc_ic_star_black_16dp = 0x7f080029;

  public static final int abc_ic_star_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_black_48dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002e;

  public static final int abc_ic_voice_search_api_material = 0x7f08002f;

  public static final int abc_item_background_holo_dark = 0x7f080030;

  public static final int abc_item_background_holo_light = 0x7f080031;

  public static final int abc_list_divider_material = 0x7f080032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080033;

  public static final int abc_list_focused_holo = 0x7f080034;

  public static final int abc_list_longpressed_holo = 0x7f080035;

  public static final int abc_list_pressed_holo_dark = 0x7f080036;

  public static final int abc_list_pressed_holo_light = 0x7f080037;

  /**
   * A long name costs nothing at run time. The compiler replaces each use with the literal
   * 0x7f080038 (2131230776), and the name survives only as a field of this class, visible through
   * reflection.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;

  public static final int abc_list_selector_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_holo_light = 0x7f08003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003f;

  public static final int abc_ratingbar_indicator_material = 0x7f080040;

  public static final int abc_ratingbar_material = 0x7f080041;

  public static final int abc_ratingbar_small_material = 0x7f080042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;

  public static final int abc_seekbar_thumb_material = 0x7f080048;

  public static final int abc_seekbar_tick_mark_material = 0x7f080049;

  public static final int abc_seekbar_track_material = 0x7f08004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;

  public static final int abc_spinner_textfield_background_material = 0x7f08004c;

  public static final int abc_switch_thumb_material = 0x7f08004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;

  public static final int abc_tab_indicator_material = 0x7f08004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;

  public static final int abc_text_cursor_material = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_material = 0x7f08005c;

  /**
   * This ends the run that climbs by one from 0x07; its value is 0x5d (2131230813). The next entry
   * jumps to 0x85, so no constant in this class takes any of the 39 values 0x5e through 0x84.
   */
  public static final int abc_vector_test = 0x7f08005d;

  /**
   * Worked gap: 0x85 − 0x5d = 0x28, so 2131230853 − 2131230813 = 40. Code that walks upward from
   * the first value in steps of one would hit numbers with no name here. To visit every name,
   * iterate over the declared fields instead.
   */
  public static final int add_bank_account_bottom_bg = 0x7f080085;

  public static final int add_bank_account_tip_icon = 0x7f080086;

  public static final int add_bank_account_top_bg = 0x7f080087;

  public static final int add_circle_gray = 0x7f080088;

  public static final int add_circle_purple = 0x7f080089;

  /**
   * After add_circle_purple at 0x89, the values skip 0x8a through 0x8c and resume at 0x8d
   * (2131230861). The sorted name order is unaffected; only the numbering has holes.
   */
  public static final int arrow_back_white = 0x7f08008d;

  public static final int arrow_change = 0x7f08008e;

  public static final int arrow_down_black = 0x7f08008f;

  public static final int arrow_up_blue = 0x7f080090;

  public static final int arrow_white_down = 0x7f080091;

  public static final int avatar_example = 0x7f080092;

  public static final int avd_hide_password = 0x7f080093;

  public static final int avd_show_password = 0x7f080094;

  public static final int background_shadow1 = 0x7f080095;

  /**
   * The values jump from 0x95 to 0x98 (2131230872), so 0x96 and 0x97 belong to no name in this
   * class.
   */
  public static final int bank_account = 0x7f080098;

  public static final int bank_default_logo_red = 0x7f080099;

  public static final int bank_loading_icon = 0x7f08009a;

  public static final int bank_loading_name_bg = 0x7f08009b;

  public static final int banner1 = 0x7f08009d;

  /**
   * The values go from 0x9d to 0xa0 (2131230880), leaving two more numbers without a name here.
   */
  public static final int bill_bundle = 0x7f0800a0;

  public static final int bill_deposit = 0x7f0800a1;

  public static final int bill_electricity = 0x7f0800a2;

  public static final int bill_ex_gratia = 0x7f0800a3;

  public static final int bill_insurance = 0x7f0800a4;

  public static final int bill_p2p_cash_in_icon = 0x7f0800a5;

  public static final int bill_p2p_cash_in_out = 0x7f0800a6;

  public static final int bill_p2p_cash_inout_icon_white = 0x7f0800a7;

  public static final int bill_p2p_cash_out_icon = 0x7f0800a8;

  public static final int bill_refund = 0x7f0800a9;

  public static final int bill_send_money = 0x7f0800aa;

  public static final int bill_settlement_icon_white = 0x7f0800ab;

  public static final int bill_topup_airtime = 0x7f0800ac;

  public static final int bill_tv = 0x7f0800ad;

  public static final int bill_tv_blue = 0x7f0800ae;

  public static final int bill_water = 0x7f0800af;

  public static final int bill_withdraw = 0x7f0800b0;

  public static final int bill_withdraw_detail = 0x7f0800b1;

  public static final int bill_withdraw_list = 0x7f0800b2;

  public static final int black_background = 0x7f0800b3;

  public static final int blue_bar = 0x7f0800b4;

  /**
   * The four checkbox names sort into checked, checked_to_unchecked, unchecked,
   * unchecked_to_checked and take 0xb5 through 0xb8 in that order. Sorting alone places each
   * _animation entry beside a still one.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800b5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b6;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b7;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b8;

  public static final int btn_radio_off_mtrl = 0x7f0800b9;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ba;

  public static final int btn_radio_on_mtrl = 0x7f0800bb;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800bc;

  /**
   * Value 0x7f0800bf (2131230911). The previous entry ends at 0xbc, so 0xbd and 0xbe are not
   * declared here.
   */
  public static final int cable_tv_bills = 0x7f0800bf;

  public static final int calendar_navigation = 0x7f0800c0;

  public static final int cash_in_out = 0x7f0800c1;

  public static final int cash_loan_icon = 0x7f0800c2;

  /**
   * check takes 0xc3 (2131230915), and the next entry is at 0xc6, so 0xc4 and 0xc5 have no name in
   * this class.
   */
  public static final int check = 0x7f0800c3;

  /**
   * This begins the longest unbroken run in the table. From this entry at 0xc6 (2131230918) down
   * to cv_warning_yellow at 0x1d2, 269 consecutive names take 269 consecutive values, each one
   * above the last.
   */
  public static final int circle_gray_cross = 0x7f0800c6;

  public static final int clock = 0x7f0800c7;

  public static final int close_circle_gray = 0x7f0800c8;

  public static final int close_grey = 0x7f0800c9;

  public static final int close_purple = 0x7f0800ca;

  public static final int closed_white = 0x7f0800cb;

  public static final int commission = 0x7f0800cc;

  /**
   * The common_ names form a block of 19 entries, 0xcd (2131230925) through 0xdf, inside the
   * longer run. contact follows at 0xe0 and the core_ group at 0xe1.
   */
  public static final int common_full_open_on_phone = 0x7f0800cd;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800ce;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800cf;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800d0;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800d1;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800d2;

  public static final int common_google_signin_btn_icon_light = 0x7f0800d3;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800d4;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800d5;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800d6;

  public static final int common_google_signin_btn_text_dark = 0x7f0800d7;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d8;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800d9;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800da;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800db;

  public static final int common_google_signin_btn_text_light = 0x7f0800dc;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800dd;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800de;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800df;

  public static final int contact = 0x7f0800e0;

  public static final int core_add_bank_card_icon = 0x7f0800e1;

  public static final int core_background_hint_1 = 0x7f0800e2;

  public static final int core_background_purple = 0x7f0800e3;

  public static final int core_background_white_with_corner = 0x7f0800e4;

  public static final int core_background_white_with_corner1 = 0x7f0800e5;

  /**
   * Three sibling names with two-letter suffixes take 0xe6, 0xe7 and 0xe8 (2131230950 to
   * 2131230952) in the sorted order of those suffixes. The class gives the suffixes no meaning.
   */
  public static final int core_country_gh = 0x7f0800e6;

  public static final int core_country_ng = 0x7f0800e7;

  public static final int core_country_tz = 0x7f0800e8;

  public static final int core_default_mobile_wallet_icon = 0x7f0800e9;

  public static final int core_dialog_corner_white_bg = 0x7f0800ea;

  public static final int core_empty_bill_list = 0x7f0800eb;

  public static final int core_home_page_top_shadow = 0x7f0800ec;

  public static final int core_input_amount_bg = 0x7f0800ed;

  /**
   * The hex-like text belongs to the name, not the value. This entry is 0xee (2131230958), one
   * above core_input_amount_bg, because the name extended with _e2e8ed sorts right after the
   * shorter one.
   */
  public static final int core_input_amount_bg_e2e8ed = 0x7f0800ee;

  public static final int core_item_next = 0x7f0800ef;

  public static final int core_list_item_bg = 0x7f0800f0;

  public static final int core_marker_center_picker = 0x7f0800f1;

  public static final int core_merchant_author_icon = 0x7f0800f2;

  public static final int core_next_btn_selector_bg = 0x7f0800f3;

  public static final int core_next_btn_selector_rect_bg = 0x7f0800f4;

  public static final int core_ripple_button_bg = 0x7f0800f5;

  public static final int core_selector_bg_white_gray_stroke_gray = 0x7f0800f6;

  public static final int core_selector_mobile_wallet_checked = 0x7f0800f7;

  public static final int core_shape_rect_corner_8_bg_white = 0x7f0800f8;

  public static final int core_top_border_rect_bg = 0x7f0800f9;

  public static final int core_touchid = 0x7f0800fa;

  public static final int core_underline_1 = 0x7f0800fb;

  public static final int core_voice_call = 0x7f0800fc;

  public static final int custom_service = 0x7f0800fd;

  public static final int customer_navigation = 0x7f0800fe;

  public static final int customer_service_grey = 0x7f0800ff;

  /**
   * This is the first value whose low half needs three hex digits: 0x100 is 256, so the value is
   * 2131230976. The digit count of a literal has no effect; 0x7f0800ff and 0x7f080100 are adjacent
   * ints.
   */
  public static final int cv_add_white_icon = 0x7f080100;

  public static final int cv_amount_lock = 0x7f080101;

  public static final int cv_apply_rejected = 0x7f080102;

  public static final int cv_apply_success = 0x7f080103;

  public static final int cv_apply_verifying = 0x7f080104;

  public static final int cv_arrow_back_purple = 0x7f080105;

  public static final int cv_arrow_back_white = 0x7f080106;

  public static final int cv_arrow_drop_down = 0x7f080107;

  public static final int cv_arrow_drop_up = 0x7f080108;

  public static final int cv_arrow_right_gray = 0x7f080109;

  public static final int cv_arrow_right_white = 0x7f08010a;

  public static final int cv_arrow_white_down = 0x7f08010b;

  public static final int cv_avatar_yellow = 0x7f08010c;

  public static final int cv_background_shadow = 0x7f08010d;

  /**
   * The gray_ form sorts before the plain icon form here because 'g' precedes 'i' after
   * cv_betting_. That gives 0x10e, 0x10f and 0x110 (2131230990 to 2131230992) in that order.
   */
  public static final int cv_betting_gray_icon = 0x7f08010e;

  public static final int cv_betting_icon = 0x7f08010f;

  public static final int cv_betting_icon_p = 0x7f080110;

  public static final int cv_bg_onboarding_dialog = 0x7f080111;

  public static final int cv_bill_betting = 0x7f080112;

  public static final int cv_bill_collection = 0x7f080113;

  public static final int cv_bill_commission = 0x7f080114;

  public static final int cv_bill_easybuy_repayment = 0x7f080115;

  public static final int cv_bill_palmwifi = 0x7f080116;

  public static final int cv_bill_qrcode_pay = 0x7f080117;

  public static final int cv_bill_type_selected = 0x7f080118;

  public static final int cv_bill_type_selected1 = 0x7f080119;

  public static final int cv_button_bg = 0x7f08011a;

  public static final int cv_button_bg_green_corner_with_border = 0x7f08011b;

  public static final int cv_button_bg_grey = 0x7f08011c;

  public static final int cv_button_bg_grey_corner = 0x7f08011d;

  public static final int cv_button_bg_light_purple_corner = 0x7f08011e;

  public static final int cv_button_bg_purple = 0x7f08011f;

  public static final int cv_button_bg_purple_corner = 0x7f080120;

  public static final int cv_button_bg_purple_corner1 = 0x7f080121;

  public static final int cv_button_bg_purple_corner_with_border = 0x7f080122;

  public static final int cv_call_icon = 0x7f080123;

  public static final int cv_channels = 0x7f080124;

  public static final int cv_check_blue = 0x7f080125;

  public static final int cv_check_green = 0x7f080126;

  public static final int cv_checkbox_checked_icon = 0x7f080127;

  public static final int cv_checkbox_normal_icon = 0x7f080128;

  public static final int cv_checkbox_selector_icon = 0x7f080129;

  public static final int cv_close_grey = 0x7f08012a;

  public static final int cv_close_light_icon = 0x7f08012b;

  public static final int cv_commission_circle = 0x7f08012c;

  public static final int cv_common_empty_list = 0x7f08012d;

  public static final int cv_contact_blue = 0x7f08012e;

  public static final int cv_contacts_menu_icon = 0x7f08012f;

  public static final int cv_copy = 0x7f080130;

  public static final int cv_copy_small = 0x7f080131;

  public static final int cv_credit_state_complete = 0x7f080132;

  public static final int cv_credit_state_none = 0x7f080133;

  public static final int cv_credit_state_pending = 0x7f080134;

  public static final int cv_customer_service_white = 0x7f080135;

  public static final int cv_default_bank_account_logo = 0x7f080136;

  public static final int cv_default_merchat = 0x7f080137;

  public static final int cv_device_setting_icon = 0x7f080138;

  public static final int cv_dialog_negative_bt_bg = 0x7f080139;

  public static final int cv_dialog_top_left_right_corner_white_bg = 0x7f08013a;

  public static final int cv_download = 0x7f08013b;

  public static final int cv_download_blue = 0x7f08013c;

  public static final int cv_drop_state = 0x7f08013d;

  public static final int cv_edit_text_border_bg_1 = 0x7f08013e;

  public static final int cv_edit_text_border_bg_cyan_1 = 0x7f08013f;

  public static final int cv_edit_text_border_bg_grey_1 = 0x7f080140;

  public static final int cv_empty_bill_list = 0x7f080141;

  public static final int cv_et_underline_unselected = 0x7f080142;

  public static final int cv_eye_closed = 0x7f080143;

  public static final int cv_eye_opened = 0x7f080144;

  public static final int cv_eye_selector_icon = 0x7f080145;

  public static final int cv_filter = 0x7f080146;

  public static final int cv_gh_currency_black_icon = 0x7f080147;

  public static final int cv_gray_arrow_down_2 = 0x7f080148;

  public static final int cv_gray_right_icon = 0x7f080149;

  public static final int cv_help_icon = 0x7f08014a;

  public static final int cv_home_agent_recruit = 0x7f08014b;

  public static final int cv_home_agent_recruit_gray = 0x7f08014c;

  public static final int cv_home_agent_recruit_p = 0x7f08014d;

  public static final int cv_home_apply_pos = 0x7f08014e;

  /**
   * Here the plain name comes first, then _gray, then _p: 0x14f, 0x150 and 0x151 (2131231055 to
   * 2131231057). The same three-way order repeats for the other cv_home_ groups below.
   */
  public static final int cv_home_buy_bundle = 0x7f08014f;

  public static final int cv_home_buy_bundle_gray = 0x7f080150;

  public static final int cv_home_buy_bundle_p = 0x7f080151;

  public static final int cv_home_easybuy_repayment = 0x7f080152;

  public static final int cv_home_easybuy_repayment_gray = 0x7f080153;

  public static final int cv_home_easybuy_repayment_p = 0x7f080154;

  public static final int cv_home_invatation_gray = 0x7f080155;

  public static final int cv_home_invatation_p = 0x7f080156;

  /**
   * This name sorts after cv_home_invatation_p because 'i' follows 'a' at the first differing
   * letter. So it gets 0x157 (2131231063), after those two names rather than before them.
   */
  public static final int cv_home_invitation = 0x7f080157;

  public static final int cv_home_lucky_money_icon = 0x7f080158;

  public static final int cv_home_mobile_supporter = 0x7f080159;

  public static final int cv_home_palmwifi = 0x7f08015a;

  public static final int cv_home_pos_balance_inquiry = 0x7f08015b;

  public static final int cv_home_scan = 0x7f08015c;

  public static final int cv_home_top_bg_purple = 0x7f08015d;

  public static final int cv_home_top_up_airtime = 0x7f08015e;

  public static final int cv_home_top_up_airtime_gray = 0x7f08015f;

  public static final int cv_home_top_up_airtime_p = 0x7f080160;

  public static final int cv_home_transfer_money = 0x7f080161;

  public static final int cv_home_transfer_money_gray = 0x7f080162;

  public static final int cv_home_transfer_money_p = 0x7f080163;

  public static final int cv_home_tv = 0x7f080164;

  public static final int cv_home_tv_gray = 0x7f080165;

  public static final int cv_home_tv_p = 0x7f080166;

  public static final int cv_home_utilities = 0x7f080167;

  public static final int cv_home_utilities_gray = 0x7f080168;

  public static final int cv_home_utilities_p = 0x7f080169;

  public static final int cv_icon_account_limit = 0x7f08016a;

  public static final int cv_icon_address = 0x7f08016b;

  public static final int cv_icon_bell = 0x7f08016c;

  public static final int cv_icon_cash_in = 0x7f08016d;

  public static final int cv_icon_cash_out = 0x7f08016e;

  public static final int cv_icon_checked = 0x7f08016f;

  public static final int cv_icon_clock = 0x7f080170;

  public static final int cv_icon_distribute_time = 0x7f080171;

  public static final int cv_icon_electricity = 0x7f080172;

  public static final int cv_icon_eye_close = 0x7f080173;

  public static final int cv_icon_eye_open = 0x7f080174;

  public static final int cv_icon_gray_shell = 0x7f080175;

  public static final int cv_icon_little_success = 0x7f080176;

  public static final int cv_icon_location_yellow = 0x7f080177;

  public static final int cv_icon_lock_gray = 0x7f080178;

  public static final int cv_icon_me = 0x7f080179;

  public static final int cv_icon_num = 0x7f08017a;

  public static final int cv_icon_qrcode_blue = 0x7f08017b;

  public static final int cv_icon_qrcode_white = 0x7f08017c;

  public static final int cv_icon_scan_purple = 0x7f08017d;

  public static final int cv_icon_scan_white = 0x7f08017e;

  public static final int cv_icon_shop = 0x7f08017f;

  public static final int cv_icon_top_up_airtime = 0x7f080180;

  public static final int cv_icon_tv = 0x7f080181;

  public static final int cv_icon_wallet_white = 0x7f080182;

  public static final int cv_icon_water = 0x7f080183;

  public static final int cv_indicator_normal_bg = 0x7f080184;

  public static final int cv_indicator_selected_bg = 0x7f080185;

  public static final int cv_indicator_selector_bg = 0x7f080186;

  public static final int cv_info_icon = 0x7f080187;

  public static final int cv_input_extra_amount_icon = 0x7f080188;

  public static final int cv_insurance_icon = 0x7f080189;

  public static final int cv_internet_icon = 0x7f08018a;

  /**
   * A trailing digit sorts after the bare name, so this entry takes 0x18b (2131231115), one above
   * cv_internet_icon.
   */
  public static final int cv_internet_icon1 = 0x7f08018b;

  public static final int cv_line_gray = 0x7f08018c;

  public static final int cv_list_item_bg = 0x7f08018d;

  public static final int cv_little_person_green = 0x7f08018e;

  public static final int cv_lucky_money_qrcode_icon = 0x7f08018f;

  public static final int cv_message_gray = 0x7f080190;

  public static final int cv_message_purple = 0x7f080191;

  public static final int cv_mobile_wallet_icon = 0x7f080192;

  public static final int cv_more = 0x7f080193;

  public static final int cv_naria_black = 0x7f080194;

  public static final int cv_navagation = 0x7f080195;

  public static final int cv_ngn_currency_black_icon = 0x7f080196;

  public static final int cv_open_light_icon = 0x7f080197;

  public static final int cv_operation_fail = 0x7f080198;

  public static final int cv_operation_fail_2 = 0x7f080199;

  /**
   * cv_operation_success, _2 and _3 take 0x19a, 0x19b and 0x19c in suffix order. This works
   * because single digits sort the same as text and as numbers.
   */
  public static final int cv_operation_success = 0x7f08019a;

  public static final int cv_operation_success_2 = 0x7f08019b;

  public static final int cv_operation_success_3 = 0x7f08019c;

  public static final int cv_p2p_location_icon = 0x7f08019d;

  public static final int cv_p2p_order_number_icon = 0x7f08019e;

  public static final int cv_p2p_time_icon = 0x7f08019f;

  public static final int cv_palmpay_logo_and_text_purple = 0x7f0801a0;

  public static final int cv_palmpay_text_and_logo = 0x7f0801a1;

  public static final int cv_partner_logo_icon = 0x7f0801a2;

  public static final int cv_partner_logo_round = 0x7f0801a3;

  public static final int cv_pattern_lock = 0x7f0801a4;

  public static final int cv_pin_lock = 0x7f0801a5;

  public static final int cv_point_rate_icon = 0x7f0801a6;

  public static final int cv_pos_collect_icon = 0x7f0801a7;

  public static final int cv_pos_payment_icon = 0x7f0801a8;

  public static final int cv_preview_icon_bg = 0x7f0801a9;

  public static final int cv_preview_payee_info_bg = 0x7f0801aa;

  public static final int cv_progress_bar = 0x7f0801ab;

  public static final int cv_qr_code_purple_icon = 0x7f0801ac;

  public static final int cv_qr_code_white_icon = 0x7f0801ad;

  public static final int cv_qrcode_collect_icon = 0x7f0801ae;

  public static final int cv_rect_purple_selected1 = 0x7f0801af;

  public static final int cv_recycleview_item_divider_1 = 0x7f0801b0;

  public static final int cv_red_point = 0x7f0801b1;

  public static final int cv_red_pop = 0x7f0801b2;

  public static final int cv_result_fail = 0x7f0801b3;

  public static final int cv_result_pending = 0x7f0801b4;

  public static final int cv_result_success = 0x7f0801b5;

  public static final int cv_ripple_bg = 0x7f0801b6;

  public static final int cv_scan_collect_icon = 0x7f0801b7;

  public static final int cv_scan_purple = 0x7f0801b8;

  public static final int cv_search_icon = 0x7f0801b9;

  public static final int cv_search_icon_gray = 0x7f0801ba;

  public static final int cv_seekbar_open_credit_account_style = 0x7f0801bb;

  public static final int cv_shape_rect_corner_purple_1 = 0x7f0801bc;

  public static final int cv_shape_ring_purple_white_65dp = 0x7f0801bd;

  public static final int cv_share = 0x7f0801be;

  public static final int cv_shield_blue = 0x7f0801bf;

  public static final int cv_shield_green = 0x7f0801c0;

  public static final int cv_shield_yellow = 0x7f0801c1;

  public static final int cv_shop_empty_bg = 0x7f0801c2;

  public static final int cv_sync_bg = 0x7f0801c3;

  public static final int cv_sync_icon = 0x7f0801c4;

  public static final int cv_take_camera = 0x7f0801c5;

  public static final int cv_text_color_purple_gray = 0x7f0801c6;

  public static final int cv_third_party_icon = 0x7f0801c7;

  public static final int cv_title_icon = 0x7f0801c8;

  public static final int cv_title_input_underline = 0x7f0801c9;

  public static final int cv_tv_home_bg = 0x7f0801ca;

  public static final int cv_tzs_currency_black_icon = 0x7f0801cb;

  public static final int cv_utilities_card_bg = 0x7f0801cc;

  public static final int cv_utilities_electricity = 0x7f0801cd;

  public static final int cv_utilities_home_bg = 0x7f0801ce;

  public static final int cv_utilities_water = 0x7f0801cf;

  public static final int cv_voucher_msg_edit_bg = 0x7f0801d0;

  public static final int cv_warning_gray = 0x7f0801d1;

  /**
   * This ends the unbroken run that began at circle_gray_cross, at 0x1d2 (2131231186). The next
   * value, 0x1d4, skips 0x1d3.
   */
  public static final int cv_warning_yellow = 0x7f0801d2;

  public static final int dash_line_gray = 0x7f0801d4;

  public static final int dash_line_white = 0x7f0801d5;

  /**
   * 0x1d8 (2131231192) follows dash_line_white at 0x1d5, so 0x1d6 and 0x1d7 carry no name here.
   */
  public static final int default_bank_logo = 0x7f0801d8;

  public static final int default_banner = 0x7f0801d9;

  public static final int design_bottom_navigation_item_background = 0x7f0801da;

  public static final int design_fab_background = 0x7f0801db;

  public static final int design_ic_visibility = 0x7f0801dc;

  public static final int design_ic_visibility_off = 0x7f0801dd;

  public static final int design_password_eye = 0x7f0801de;

  public static final int design_snackbar_background = 0x7f0801df;

  /**
   * 0x1e1 (2131231201) follows design_snackbar_background at 0x1df, and the next entry resumes at
   * 0x1e4. Holes of one to three values like these recur through the rest of the table.
   */
  public static final int down_icon = 0x7f0801e1;

  public static final int editor_cursor_purple = 0x7f0801e4;

  public static final int edittext_rect_gray_bg = 0x7f0801e5;

  public static final int edittext_rect_gray_bg1 = 0x7f0801e6;

  public static final int et_underline_selected = 0x7f0801e7;

  public static final int et_underline_selector = 0x7f0801e8;

  public static final int et_underline_selector1 = 0x7f0801e9;

  public static final int et_underline_unselected = 0x7f0801ea;

  public static final int et_underline_unselected1 = 0x7f0801eb;

  public static final int exclamation_yellow = 0x7f0801ec;

  public static final int gh_char = 0x7f0801ed;

  public static final int googleg_disabled_color_18 = 0x7f0801ee;

  public static final int googleg_standard_color_18 = 0x7f0801ef;

  public static final int gradient_blank = 0x7f0801f0;

  public static final int gradient_blue = 0x7f0801f1;

  public static final int gradient_cyan = 0x7f0801f2;

  /**
   * 0x1f4 (2131231220) follows gradient_cyan at 0x1f2, leaving 0x1f3 unnamed. The hex-like text in
   * the name plays no part in the value.
   */
  public static final int gradient_e4edef_f2f3f8_shadow = 0x7f0801f4;

  public static final int gradient_e4edef_white_shadow = 0x7f0801f5;

  public static final int gradient_gray_trans = 0x7f0801f6;

  /**
   * 0x1f9 (2131231225) follows gradient_gray_trans at 0x1f6, so 0x1f7 and 0x1f8 have no name in
   * this class.
   */
  public static final int gradient_purple_horizontal = 0x7f0801f9;

  public static final int gradient_purple_vertical = 0x7f0801fa;

  public static final int gradient_red = 0x7f0801fb;

  public static final int gradient_shape_rect_f8f8f8_white = 0x7f0801fc;

  public static final int gray_arrow_down = 0x7f0801fd;

  public static final int gray_cross = 0x7f0801fe;

  public static final int gray_radius = 0x7f0801ff;

  public static final int gray_ring = 0x7f080200;

  public static final int half_circle_recentage_white = 0x7f080202;

  public static final int help_icon = 0x7f080203;

  public static final int home_cash_in = 0x7f080205;

  /**
   * Worked gap: home_cash_in is 0x205 and this entry is 0x216 (2131231254), a difference of 17.
   * The 16 values 0x206 through 0x215 have no constant here.
   */
  public static final int home_receive_money = 0x7f080216;

  public static final int home_tab_cashinout = 0x7f080219;

  public static final int home_tab_cashinout_selected = 0x7f08021a;

  public static final int home_tab_collect_gray = 0x7f08021b;

  public static final int home_tab_collect_selected = 0x7f08021c;

  public static final int home_tab_main = 0x7f08021d;

  public static final int home_tab_main_selected = 0x7f08021e;

  public static final int home_tab_me = 0x7f08021f;

  public static final int home_tab_me_selected = 0x7f080220;

  /**
   * This name sorts after home_tab_me_selected because 'i' follows 'e' at the first differing
   * letter. Its value, 0x221 (2131231265), therefore sits between the me and transaction entries,
   * well away from home_tab_main at 0x21d.
   */
  public static final int home_tab_mian = 0x7f080221;

  public static final int home_tab_transaction = 0x7f080222;

  public static final int home_tab_transaction_selected = 0x7f080223;

  public static final int ic_actionbar_back_purple = 0x7f080224;

  public static final int ic_actionbar_back_white = 0x7f080225;

  public static final int ic_arrow_down_24dp = 0x7f080226;

  public static final int ic_calendar_black_24dp = 0x7f080227;

  public static final int ic_clear_black_24dp = 0x7f080229;

  public static final int ic_edit_black_24dp = 0x7f08022a;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08022b;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08022c;

  public static final int ic_launcher_background = 0x7f08022d;

  public static final int ic_launcher_foreground = 0x7f08022e;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f08022f;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f080230;

  /**
   * 0x232 (2131231282) follows ic_menu_arrow_up_black_24dp at 0x230, so 0x231 is not taken. The
   * mtrl names then run without holes to 0x235.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080232;

  public static final int ic_mtrl_chip_checked_black = 0x7f080233;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080234;

  public static final int ic_mtrl_chip_close_circle = 0x7f080235;

  /**
   * All ic_ names come before all icon names because '_' (0x5f) sorts below 'o' (0x6f) in ASCII.
   * This entry is the first icon name, at 0x237 (2131231287), after a one-value hole at 0x236.
   */
  public static final int icon_add_blue = 0x7f080237;

  public static final int icon_add_purple = 0x7f080238;

  public static final int icon_grid = 0x7f080239;

  public static final int icon_list = 0x7f08023a;

  public static final int icon_little_person = 0x7f08023b;

  public static final int icon_little_shop = 0x7f08023c;

  public static final int icon_menu = 0x7f08023d;

  public static final int icon_small_yellow_phone = 0x7f08023e;

  public static final int icon_two_person = 0x7f08023f;

  public static final int illustrate = 0x7f080240;

  public static final int indicator_point_purple = 0x7f080241;

  public static final int indicator_point_purple1 = 0x7f080242;

  public static final int input_amount_bg = 0x7f080243;

  public static final int ld_phone_icon = 0x7f080244;

  public static final int left_harf_round = 0x7f080245;

  public static final int location_black = 0x7f080246;

  public static final int location_gray = 0x7f080247;

  public static final int location_orange = 0x7f080248;

  public static final int logo_horizontally_colorful = 0x7f080249;

  public static final int logo_horizontally_grey = 0x7f08024a;

  public static final int logo_horizontally_white = 0x7f08024b;

  /**
   * 0x24c is 588 above the base, giving 2131231308. The largest jump in the table follows this
   * entry.
   */
  public static final int lucky_money = 0x7f08024c;

  /**
   * Worked gap: 0x2b3 − 0x24c = 691 − 588 = 103. This entry, 2131231411, is 103 above lucky_money,
   * and the 102 values between them have no name here.
   */
  public static final int message_border_rect = 0x7f0802b3;

  public static final int mobile_wallet = 0x7f0802b4;

  public static final int more_blue = 0x7f0802b8;

  public static final int msg_bell = 0x7f0802b9;

  /**
   * The mtrl_ names follow msg_bell at 0x2b9 with no hole, running 0x2ba through 0x2c2 in sorted
   * order.
   */
  public static final int mtrl_dialog_background = 0x7f0802ba;

  public static final int mtrl_dropdown_arrow = 0x7f0802bb;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802bc;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802bd;

  public static final int mtrl_ic_cancel = 0x7f0802be;

  public static final int mtrl_ic_error = 0x7f0802bf;

  public static final int mtrl_popupmenu_background = 0x7f0802c0;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802c1;

  public static final int mtrl_tabs_default_indicator = 0x7f0802c2;

  public static final int naira_black_small_symbol = 0x7f0802c3;

  public static final int naira_blue = 0x7f0802c4;

  public static final int navigation_empty_icon = 0x7f0802c5;

  public static final int nira_char = 0x7f0802c6;

  /**
   * The _18 and _32 suffixes are not padded. Both have two digits, though, so text and numeric
   * order still agree: 0x2c7 (2131231431), then 0x2c8.
   */
  public static final int nira_char_18 = 0x7f0802c7;

  public static final int nira_char_32 = 0x7f0802c8;

  public static final int no_card_img = 0x7f0802c9;

  /**
   * The notification_ and notify_ entries form one unbroken run, 0x2ca through 0x2d5. notification
   * sorts before notify because 'i' is below 'y' at the sixth letter.
   */
  public static final int notification_action_background = 0x7f0802ca;

  public static final int notification_bg = 0x7f0802cb;

  public static final int notification_bg_low = 0x7f0802cc;

  public static final int notification_bg_low_normal = 0x7f0802cd;

  public static final int notification_bg_low_pressed = 0x7f0802ce;

  public static final int notification_bg_normal = 0x7f0802cf;

  public static final int notification_bg_normal_pressed = 0x7f0802d0;

  public static final int notification_icon_background = 0x7f0802d1;

  public static final int notification_template_icon_bg = 0x7f0802d2;

  public static final int notification_template_icon_low_bg = 0x7f0802d3;

  public static final int notification_tile_bg = 0x7f0802d4;

  public static final int notify_panel_notification_icon_bg = 0x7f0802d5;

  public static final int offline_icon = 0x7f0802d6;

  public static final int online_bg = 0x7f0802d7;

  public static final int online_icon = 0x7f0802d8;

  /**
   * 0x2d9 is 729 above the base, giving 2131231449. The second-largest jump in the table follows.
   */
  public static final int operator_icon = 0x7f0802d9;

  /**
   * Worked gap: 0x32f − 0x2d9 = 815 − 729 = 86. This value, 2131231535, leaves the 85 numbers
   * between the two entries with no name in this class.
   */
  public static final int palmcredit_logo_and_text = 0x7f08032f;

  public static final int palmpay_icon_circle_purple = 0x7f080330;

  public static final int palmpay_logo_and_text = 0x7f080331;

  public static final int palmpay_logo_small = 0x7f080332;

  public static final int palmpoint_symbol = 0x7f080334;

  public static final int palmpoints = 0x7f080335;

  public static final int partner_logo_text = 0x7f080336;

  public static final int pending_yellow = 0x7f080337;

  public static final int phone_call = 0x7f080338;

  /**
   * 0x33d (2131231549) follows phone_call at 0x338, so 0x339 through 0x33c, four values, have no
   * name here.
   */
  public static final int pin_input_delete_icon = 0x7f08033d;

  public static final int pin_input_digit_selector_bg = 0x7f08033e;

  public static final int pin_input_digit_selector_bg1 = 0x7f08033f;

  /**
   * 0x342 (2131231554) follows 0x33f, leaving 0x340 and 0x341 unnamed.
   */
  public static final int point_icon = 0x7f080342;

  public static final int point_icon1 = 0x7f080343;

  public static final int point_logo_and_text = 0x7f080344;

  public static final int point_text_and_img = 0x7f080345;

  public static final int pop_white_bg = 0x7f080346;

  public static final int pos_logo_text = 0x7f080347;

  /**
   * pos_ sorts before post_ because '_' is below 't'. That places the two post_home_tab_ entries
   * at 0x348 and 0x349, right after pos_logo_text at 0x347.
   */
  public static final int post_home_tab_mian_selected = 0x7f080348;

  public static final int post_home_tab_mian_unselected = 0x7f080349;

  /**
   * 0x34c (2131231564) follows 0x349, so 0x34a and 0x34b are not taken by any name here.
   */
  public static final int preference_list_divider_material = 0x7f08034c;

  public static final int purple_arrow_right = 0x7f08034d;

  public static final int push_small_icon = 0x7f08034e;

  public static final int qr_code_navigation = 0x7f08034f;

  public static final int qt_betting_home_bg = 0x7f080351;

  public static final int qt_big_favorite_focus = 0x7f080352;

  public static final int qt_big_favorite_normal = 0x7f080353;

  public static final int qt_button_bg_light_purple_corner = 0x7f080354;

  public static final int qt_button_bg_purple_corner = 0x7f080355;

  public static final int qt_favorite = 0x7f080356;

  public static final int qt_favorite_big = 0x7f080357;

  public static final int qt_favorite_focus = 0x7f080358;

  public static final int qt_favorite_normal = 0x7f080359;

  public static final int qt_gh_water_home_bg = 0x7f08035a;

  public static final int qt_insurance_home_bg = 0x7f08035b;

  public static final int qt_internet_home_bg = 0x7f08035c;

  public static final int qt_lock = 0x7f08035d;

  public static final int qt_recent = 0x7f08035e;

  public static final int qt_recent_focus = 0x7f08035f;

  public static final int qt_recent_normal = 0x7f080360;

  public static final int qt_save_btn_bg = 0x7f080361;

  /**
   * 0x364 (2131231588) follows qt_save_btn_bg at 0x361, leaving 0x362 and 0x363 unnamed.
   */
  public static final int reference_number = 0x7f080364;

  public static final int right_harf_circle = 0x7f080365;

  public static final int right_harf_circle1 = 0x7f080366;

  public static final int rm_qrcode_bg = 0x7f080367;

  public static final int scan = 0x7f080368;

  /**
   * scan is at 0x368 and this entry at 0x36a (2131231594), so 0x369 has no name. The longer name
   * still sorts after its prefix.
   */
  public static final int scan_navigation = 0x7f08036a;

  public static final int selected_purple = 0x7f08036b;

  public static final int selected_purple1 = 0x7f08036c;

  public static final int selected_purple2 = 0x7f08036d;

  public static final int selector_bill_type = 0x7f08036e;

  /**
   * 0x370 (2131231600) follows selector_bill_type at 0x36e, leaving 0x36f unnamed.
   */
  public static final int selector_corner_2_bg_wihte_green = 0x7f080370;

  public static final int selector_corner_4_bg_wihte_gray = 0x7f080371;

  public static final int selector_corner_4_bg_wihte_green = 0x7f080372;

  public static final int selector_corner_4_bg_wihte_purple = 0x7f080373;

  public static final int selector_harfround_green = 0x7f080374;

  public static final int selector_rect_corner_8_purple_gray = 0x7f080375;

  public static final int selector_rect_green_gray = 0x7f080376;

  public static final int selector_rect_purple_gray = 0x7f080377;

  public static final int selector_text_color_black_blue = 0x7f080378;

  public static final int selector_text_color_white_green = 0x7f080379;

  /**
   * 0x37b (2131231611) follows 0x379, leaving 0x37a unnamed.
   */
  public static final int shape_circle_blue = 0x7f08037b;

  public static final int shape_circle_gradient_purple = 0x7f08037c;

  public static final int shape_circle_gray = 0x7f08037d;

  public static final int shape_circle_grey_500 = 0x7f08037e;

  public static final int shape_circle_half_white = 0x7f08037f;

  public static final int shape_circle_red = 0x7f080380;

  public static final int shape_circle_white = 0x7f080381;

  public static final int shape_corner_lb_rb_8_bg_gray = 0x7f080382;

  /**
   * All shape_harf_round_ names, 0x383 through 0x389, come before all shape_harfround_ names,
   * 0x38a onward, because '_' sorts below 'r'.
   */
  public static final int shape_harf_round_blue1 = 0x7f080383;

  public static final int shape_harf_round_deep_blue = 0x7f080384;

  public static final int shape_harf_round_green = 0x7f080385;

  public static final int shape_harf_round_green1 = 0x7f080386;

  public static final int shape_harf_round_solid_white = 0x7f080387;

  public static final int shape_harf_round_stroke_purple = 0x7f080388;

  public static final int shape_harf_round_white = 0x7f080389;

  public static final int shape_harfround_blue = 0x7f08038a;

  public static final int shape_harfround_gray = 0x7f08038b;

  public static final int shape_harfround_gray1 = 0x7f08038c;

  public static final int shape_harfround_gray2 = 0x7f08038d;

  public static final int shape_harfround_green_sleector1 = 0x7f08038e;

  public static final int shape_harfround_purple = 0x7f08038f;

  public static final int shape_harfround_purple1 = 0x7f080390;

  /**
   * '1' (0x31) sorts below '_' (0x5f), so purple1 at 0x390 precedes purple_1 at 0x391
   * (2131231633). purple_1 in turn precedes purple_enable, because '1' is below 'e'.
   */
  public static final int shape_harfround_purple_1 = 0x7f080391;

  public static final int shape_harfround_purple_enable = 0x7f080392;

  public static final int shape_harfround_purple_enable1 = 0x7f080393;

  public static final int shape_harfround_purple_stroke = 0x7f080394;

  public static final int shape_harfround_red = 0x7f080395;

  public static final int shape_harfround_red1 = 0x7f080396;

  public static final int shape_harfround_stroke_blue_bg_white = 0x7f080397;

  public static final int shape_harfround_white = 0x7f080398;

  public static final int shape_left_harfround_gray = 0x7f080399;

  /**
   * 0x39b (2131231643) follows shape_left_harfround_gray at 0x399, leaving 0x39a unnamed. Digits
   * sort before letters, so bg_11ffffff comes before bg_b3000000.
   */
  public static final int shape_rect_bg_11ffffff_corner_8 = 0x7f08039b;

  public static final int shape_rect_bg_b3000000_corner_8 = 0x7f08039c;

  public static final int shape_rect_bg_bottom_corner_8 = 0x7f08039d;

  public static final int shape_rect_bg_red_corner_8 = 0x7f08039e;

  public static final int shape_rect_bg_white_corner_8 = 0x7f08039f;

  /**
   * This is text order, not numeric order. corner_16 sorts before corner_2 because '1' is below
   * '2', so the two corner_16 entries take 0x3a0 and 0x3a1 ahead of the corner_2 entries at 0x3a2.
   */
  public static final int shape_rect_corner_16_soild_33ffffff = 0x7f0803a0;

  public static final int shape_rect_corner_16_soild_f9f4ff = 0x7f0803a1;

  public static final int shape_rect_corner_2_bg_orange = 0x7f0803a2;

  public static final int shape_rect_corner_2_stroke_gray = 0x7f0803a3;

  public static final int shape_rect_corner_2_stroke_gray_width_0_5 = 0x7f0803a4;

  public static final int shape_rect_corner_2_stroke_green = 0x7f0803a5;

  public static final int shape_rect_corner_2_stroke_green_bg_green = 0x7f0803a6;

  public static final int shape_rect_corner_2_stroke_green_solid_white = 0x7f0803a7;

  public static final int shape_rect_corner_2_stroke_white = 0x7f0803a8;

  public static final int shape_rect_corner_4_bg_f2f3f8 = 0x7f0803a9;

  public static final int shape_rect_corner_4_bg_f5fdff = 0x7f0803aa;

  public static final int shape_rect_corner_4_bg_f6f5ff = 0x7f0803ab;

  public static final int shape_rect_corner_4_bg_f8f8f8 = 0x7f0803ac;

  /**
   * 0x3ae (2131231662) follows 0x3ac, so 0x3ad has no name here.
   */
  public static final int shape_rect_corner_4_stroke_gray = 0x7f0803ae;

  public static final int shape_rect_corner_4_stroke_gray_bg_white = 0x7f0803af;

  public static final int shape_rect_corner_4_stroke_gray_e2e8ed = 0x7f0803b0;

  public static final int shape_rect_corner_4_stroke_gray_e2e8ed_fill_gray = 0x7f0803b1;

  public static final int shape_rect_corner_4_stroke_gray_width_0_5 = 0x7f0803b2;

  public static final int shape_rect_corner_4_stroke_green = 0x7f0803b3;

  public static final int shape_rect_corner_4_stroke_green_bg_green = 0x7f0803b4;

  public static final int shape_rect_corner_4_stroke_green_bg_purple = 0x7f0803b5;

  public static final int shape_rect_corner_4_stroke_purple = 0x7f0803b6;

  /**
   * The corner_8 entries start at 0x3b8 (2131231672), after 0x3b6, leaving 0x3b7 unnamed. They
   * follow corner_4 because '4' is below '8'.
   */
  public static final int shape_rect_corner_8_bg_gray = 0x7f0803b8;

  public static final int shape_rect_corner_8_bg_white = 0x7f0803b9;

  public static final int shape_rect_corner_8_stroke_gray = 0x7f0803ba;

  public static final int shape_rect_corner_8_stroke_purple = 0x7f0803bb;

  public static final int shape_rect_corner_bottom_8_bg_cyan = 0x7f0803bc;

  public static final int shape_rect_corner_lftebottom_8_bg_gray = 0x7f0803bd;

  public static final int shape_rect_corner_lt_rt_8_bg_white = 0x7f0803be;

  public static final int shape_rect_corner_purple_10dp = 0x7f0803bf;

  public static final int shape_rect_corner_rightbottom_8_bg_cyan = 0x7f0803c0;

  public static final int shape_rect_gradient_purple_transparent = 0x7f0803c1;

  public static final int shape_rect_gray = 0x7f0803c2;

  public static final int shape_rect_green = 0x7f0803c3;

  public static final int shape_rect_purple = 0x7f0803c4;

  public static final int shape_rect_purple1 = 0x7f0803c5;

  public static final int shape_rect_purple2 = 0x7f0803c6;

  public static final int shape_rect_stroke_dash_corner_8_bg_purple = 0x7f0803c7;

  public static final int shape_rect_stroke_gray = 0x7f0803c8;

  /**
   * 0x3ca (2131231690) follows shape_rect_stroke_gray at 0x3c8, leaving 0x3c9 unnamed.
   */
  public static final int shape_right_harfround_purple = 0x7f0803ca;

  public static final int shape_ring_purple_65dp = 0x7f0803cb;

  public static final int shape_ring_white = 0x7f0803cc;

  public static final int share = 0x7f0803cd;

  public static final int share_messenger_icon = 0x7f0803ce;

  public static final int share_sms_icon = 0x7f0803cf;

  public static final int share_whatsapp_icon = 0x7f0803d0;

  /**
   * Worked gap: 0x424 − 0x3d0 = 1060 − 976 = 84. This entry, 2131231780, follows the last share_
   * entry, and no constant here takes any of the 83 values between them.
   */
  public static final int small_close_gray = 0x7f080424;

  public static final int star_gray = 0x7f080425;

  public static final int star_yellow = 0x7f080426;

  public static final int success_small = 0x7f080427;

  /**
   * The four tab_ entries run 0x428 through 0x42b without holes. selected sorts before unselected,
   * and transaction_detail before wallet.
   */
  public static final int tab_transaction_detail_selected = 0x7f080428;

  public static final int tab_transaction_detail_unselected = 0x7f080429;

  public static final int tab_wallet_selected = 0x7f08042a;

  public static final int tab_wallet_unselected = 0x7f08042b;

  public static final int test_custom_background = 0x7f08042c;

  public static final int text_color_purple_gray = 0x7f08042d;

  public static final int text_color_white_gray = 0x7f08042e;

  public static final int title_symbol = 0x7f08042f;

  public static final int tooltip_frame_dark = 0x7f080430;

  public static final int tooltip_frame_light = 0x7f080431;

  public static final int top_up_airtime = 0x7f080432;

  public static final int touch_id = 0x7f080433;

  public static final int touch_id_big = 0x7f080434;

  public static final int touch_id_circle_icon = 0x7f080435;

  public static final int trans_time_icon = 0x7f080436;

  /**
   * trans_time_icon precedes this name because '_' is below 'p'. This name precedes
   * trash_bucket_gray because 'n' is below 's', which gives 0x436, 0x437 and 0x438 in that order.
   */
  public static final int transparent_bg = 0x7f080437;

  public static final int trash_bucket_gray = 0x7f080438;

  public static final int tzs_char = 0x7f080439;

  public static final int up_icon = 0x7f08043a;

  public static final int waiting = 0x7f08043b;

  public static final int waiting_blue = 0x7f08043c;

  /**
   * 0x440 (2131231808) follows waiting_blue at 0x43c, so the three values 0x43d through 0x43f have
   * no name here.
   */
  public static final int warning = 0x7f080440;

  public static final int white_circle = 0x7f080441;

  public static final int white_close = 0x7f080442;

  public static final int white_radius = 0x7f080443;

  public static final int white_scan = 0x7f080444;

  /**
   * This is the highest value in the table: 0x445 is 1093 above 0x7f080000, giving 2131231813. The
   * white_ names precede it because 'h' sorts below 'i' at the second letter. The low halves span
   * 7 to 1093, a range of 1087 numbers of which this class names only some.
   */
  public static final int wihte_right_arrow = 0x7f080445;
}
