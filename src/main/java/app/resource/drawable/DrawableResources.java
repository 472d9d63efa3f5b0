/*
 * Holds a flat table of named int constants, one per drawable entry, so other code can refer to
 * each number by a readable name. No method reads, computes or changes anything; other code only
 * reads the static fields. Most fields get their number as a literal at the declaration. Ten are
 * declared without a value and are filled in by the static block at the end of the class. Reading
 * down the list, the numbers strictly increase while the names run in character order. Some
 * neighbouring names step by one and others jump, so no two fields share a value.
 */
package app.resource.drawable;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the language supplies
 * a public no-argument one, but an instance would hold nothing because every field is static.
 * Callers read values through the class name. The first read of one of the ten fields assigned in
 * the static block makes the runtime initialise the class, which runs that block once.
 */
public final class DrawableResources {

	/**
	 * Like every field given a literal in this class, this is a compile-time constant. The
	 * compiler copies the number into each class that reads it, so an edited literal reaches those
	 * readers only after they are recompiled. It can also serve as a switch case label or an
	 * annotation element, and reading it never forces this class to be loaded or initialised.
	 */
	public static final int abc = 2131230727;

	/**
	 * The abc_ run climbs by exactly one per name, starting at 2131230727 here and ending at
	 * 2131230813 on abc_vector_test. Inside this run an entry's number is the first value plus its
	 * distance from the top of the run; for example, this field is one line down and gets
	 * 2131230727 + 1 = 2131230728.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

	public static final int abc_action_bar_item_background_material = 2131230729;

	public static final int abc_btn_borderless_material = 2131230730;

	public static final int abc_btn_check_material = 2131230731;

	public static final int abc_btn_check_material_anim = 2131230732;

	/**
	 * The numeric suffixes such as _000 and _015 are only part of the name and feed into no value.
	 * This field and the next hold 2131230733 and 2131230734, the same one-step increase as their
	 * neighbours.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

	public static final int abc_btn_colored_material = 2131230735;

	public static final int abc_btn_default_mtrl_shape = 2131230736;

	public static final int abc_btn_radio_material = 2131230737;

	public static final int abc_btn_radio_material_anim = 2131230738;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;

	/**
	 * The suffixes _00001 and _00012 sit in consecutive slots, 2131230741 and 2131230742, so the
	 * number after the name says nothing about the distance between values.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;

	public static final int abc_cab_background_internal_bg = 2131230743;

	public static final int abc_cab_background_top_material = 2131230744;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230745;

	public static final int abc_control_background_material = 2131230746;

	public static final int abc_dialog_material_background = 2131230747;

	public static final int abc_edit_text_material = 2131230748;

	public static final int abc_ic_ab_back_material = 2131230749;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;

	public static final int abc_ic_clear_material = 2131230751;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;

	public static final int abc_ic_go_search_api_material = 2131230753;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;

	public static final int abc_ic_menu_overflow_material = 2131230756;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;

	public static final int abc_ic_search_api_material = 2131230760;

	public static final int abc_ic_star_black_16dp = 2131230761;

	public static final int abc_ic_star_black_36dp = 2131230762;

	public static final int abc_ic_star_black_48dp = 2131230763;

	public static final int abc_ic_star_half_black_16dp = 2131230764;

	public static final int abc_ic_star_half_black_36dp = 2131230765;

	public static final int abc_ic_star_half_black_48dp = 2131230766;

	public static final int abc_ic_voice_search_api_material = 2131230767;

	public static final int abc_item_background_holo_dark = 2131230768;

	public static final int abc_item_background_holo_light = 2131230769;

	public static final int abc_list_divider_material = 2131230770;

	public static final int abc_list_divider_mtrl_alpha = 2131230771;

	public static final int abc_list_focused_holo = 2131230772;

	public static final int abc_list_longpressed_holo = 2131230773;

	public static final int abc_list_pressed_holo_dark = 2131230774;

	public static final int abc_list_pressed_holo_light = 2131230775;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230776;

	public static final int abc_list_selector_background_transition_holo_light = 2131230777;

	public static final int abc_list_selector_disabled_holo_dark = 2131230778;

	public static final int abc_list_selector_disabled_holo_light = 2131230779;

	public static final int abc_list_selector_holo_dark = 2131230780;

	public static final int abc_list_selector_holo_light = 2131230781;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

	public static final int abc_popup_background_mtrl_mult = 2131230783;

	public static final int abc_ratingbar_indicator_material = 2131230784;

	public static final int abc_ratingbar_material = 2131230785;

	public static final int abc_ratingbar_small_material = 2131230786;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230791;

	public static final int abc_seekbar_thumb_material = 2131230792;

	public static final int abc_seekbar_tick_mark_material = 2131230793;

	public static final int abc_seekbar_track_material = 2131230794;

	public static final int abc_spinner_mtrl_am_alpha = 2131230795;

	public static final int abc_spinner_textfield_background_material = 2131230796;

	public static final int abc_switch_thumb_material = 2131230797;

	public static final int abc_switch_track_mtrl_alpha = 2131230798;

	public static final int abc_tab_indicator_material = 2131230799;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230800;

	public static final int abc_text_cursor_material = 2131230801;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;

	public static final int abc_text_select_handle_left_mtrl_light = 2131230803;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;

	public static final int abc_text_select_handle_right_mtrl_light = 2131230807;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230808;

	public static final int abc_textfield_default_mtrl_alpha = 2131230809;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;

	public static final int abc_textfield_search_material = 2131230812;

	public static final int abc_vector_test = 2131230813;

	/**
	 * The sequence jumps here. abc_vector_test holds 2131230813 and this field holds 2131230853, a
	 * step of 40, and no field in this class holds any number in between. Code must therefore not
	 * assume that names which sit next to each other have adjacent values.
	 */
	public static final int add_bank_account_bottom_bg = 2131230853;

	public static final int add_bank_account_tip_icon = 2131230854;

	public static final int add_bank_account_top_bg = 2131230855;

	public static final int add_circle_gray = 2131230856;

	public static final int add_circle_purple = 2131230857;

	/**
	 * arrow_back_white is 2131230861, four above add_circle_purple at 2131230857. Numbers
	 * 2131230858 to 2131230860 belong to no field in this class.
	 */
	public static final int arrow_back_white = 2131230861;

	public static final int arrow_change = 2131230862;

	public static final int arrow_down_black = 2131230863;

	public static final int arrow_up_blue = 2131230864;

	public static final int arrow_white_down = 2131230865;

	/**
	 * This field is a blank final with no initialiser, so the compiler requires exactly one
	 * assignment; the static block supplies 2131230866. Because that value is not a constant
	 * expression, readers do not get it inlined. Each read goes through this class at run time and
	 * can trigger class initialisation. The field also cannot be used as a switch case label or an
	 * annotation element, unlike its literal neighbours.
	 */
	public static final int avatar_example;

	/**
	 * avd_hide_password resumes the literal sequence at 2131230867, one past the slot left open
	 * after arrow_white_down at 2131230865. avatar_example fills 2131230866 from the static block,
	 * so the numbers still rise by one across these three names even though one is set elsewhere.
	 */
	public static final int avd_hide_password = 2131230867;

	public static final int avd_show_password = 2131230868;

	public static final int background_shadow1 = 2131230869;

	/**
	 * bank_account is 2131230872, three above background_shadow1 at 2131230869, so the values
	 * 2131230870 and 2131230871 are held by no field in this class.
	 */
	public static final int bank_account = 2131230872;

	public static final int bank_default_logo_red = 2131230873;

	public static final int bank_loading_icon = 2131230874;

	public static final int bank_loading_name_bg = 2131230875;

	/**
	 * banner1 at 2131230877 skips 2131230876 after bank_loading_name_bg at 2131230875. A change of
	 * prefix is not what causes the skip, because elsewhere prefixes change with no break.
	 */
	public static final int banner1 = 2131230877;

	public static final int bill_bundle = 2131230880;

	public static final int bill_deposit = 2131230881;

	public static final int bill_electricity = 2131230882;

	public static final int bill_ex_gratia = 2131230883;

	public static final int bill_insurance = 2131230884;

	public static final int bill_p2p_cash_in_icon = 2131230885;

	public static final int bill_p2p_cash_in_out = 2131230886;

	public static final int bill_p2p_cash_inout_icon_white = 2131230887;

	public static final int bill_p2p_cash_out_icon = 2131230888;

	public static final int bill_refund = 2131230889;

	public static final int bill_send_money = 2131230890;

	public static final int bill_settlement_icon_white = 2131230891;

	public static final int bill_topup_airtime = 2131230892;

	public static final int bill_tv = 2131230893;

	public static final int bill_tv_blue = 2131230894;

	public static final int bill_water = 2131230895;

	public static final int bill_withdraw = 2131230896;

	public static final int bill_withdraw_detail = 2131230897;

	public static final int bill_withdraw_list = 2131230898;

	/**
	 * black_background at 2131230899 follows bill_withdraw_list at 2131230898 with no break,
	 * although the name prefix changes from bill_ to black_. This shows that prefixes do not reset
	 * or offset the numbering.
	 */
	public static final int black_background = 2131230899;

	public static final int blue_bar = 2131230900;

	public static final int btn_checkbox_checked_mtrl = 2131230901;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230902;

	public static final int btn_checkbox_unchecked_mtrl = 2131230903;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230904;

	public static final int btn_radio_off_mtrl = 2131230905;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230906;

	public static final int btn_radio_on_mtrl = 2131230907;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230908;

	/**
	 * cable_tv_bills at 2131230911 comes three after btn_radio_on_to_off_mtrl_animation at
	 * 2131230908, leaving 2131230909 and 2131230910 unassigned in this class.
	 */
	public static final int cable_tv_bills = 2131230911;

	public static final int calendar_navigation = 2131230912;

	public static final int cash_in_out = 2131230913;

	public static final int cash_loan_icon = 2131230914;

	public static final int check = 2131230915;

	/**
	 * circle_gray_cross at 2131230918 is three above check at 2131230915. From here the run
	 * continues by ones up to 2131230975.
	 */
	public static final int circle_gray_cross = 2131230918;

	public static final int clock = 2131230919;

	public static final int close_circle_gray = 2131230920;

	public static final int close_grey = 2131230921;

	public static final int close_purple = 2131230922;

	public static final int closed_white = 2131230923;

	public static final int commission = 2131230924;

	public static final int common_full_open_on_phone = 2131230925;

	public static final int common_google_signin_btn_icon_dark = 2131230926;

	public static final int common_google_signin_btn_icon_dark_focused = 2131230927;

	public static final int common_google_signin_btn_icon_dark_normal = 2131230928;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230929;

	public static final int common_google_signin_btn_icon_disabled = 2131230930;

	public static final int common_google_signin_btn_icon_light = 2131230931;

	public static final int common_google_signin_btn_icon_light_focused = 2131230932;

	public static final int common_google_signin_btn_icon_light_normal = 2131230933;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131230934;

	public static final int common_google_signin_btn_text_dark = 2131230935;

	public static final int common_google_signin_btn_text_dark_focused = 2131230936;

	public static final int common_google_signin_btn_text_dark_normal = 2131230937;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131230938;

	public static final int common_google_signin_btn_text_disabled = 2131230939;

	public static final int common_google_signin_btn_text_light = 2131230940;

	public static final int common_google_signin_btn_text_light_focused = 2131230941;

	public static final int common_google_signin_btn_text_light_normal = 2131230942;

	public static final int common_google_signin_btn_text_light_normal_background = 2131230943;

	/**
	 * contact at 2131230944 follows 2131230943 directly. The long run from 2131230919 through
	 * 2131230944 has no break.
	 */
	public static final int contact = 2131230944;

	public static final int core_add_bank_card_icon = 2131230945;

	public static final int core_background_hint_1 = 2131230946;

	public static final int core_background_purple = 2131230947;

	public static final int core_background_white_with_corner = 2131230948;

	/**
	 * A trailing digit makes a separate name with its own number.
	 * core_background_white_with_corner is 2131230948 and this field is 2131230949, so code that
	 * reads one never sees the other's value.
	 */
	public static final int core_background_white_with_corner1 = 2131230949;

	public static final int core_country_gh = 2131230950;

	public static final int core_country_ng = 2131230951;

	public static final int core_country_tz = 2131230952;

	public static final int core_default_mobile_wallet_icon = 2131230953;

	public static final int core_dialog_corner_white_bg = 2131230954;

	public static final int core_empty_bill_list = 2131230955;

	public static final int core_home_page_top_shadow = 2131230956;

	public static final int core_input_amount_bg = 2131230957;

	public static final int core_input_amount_bg_e2e8ed = 2131230958;

	public static final int core_item_next = 2131230959;

	public static final int core_list_item_bg = 2131230960;

	public static final int core_marker_center_picker = 2131230961;

	public static final int core_merchant_author_icon = 2131230962;

	public static final int core_next_btn_selector_bg = 2131230963;

	public static final int core_next_btn_selector_rect_bg = 2131230964;

	public static final int core_ripple_button_bg = 2131230965;

	public static final int core_selector_bg_white_gray_stroke_gray = 2131230966;

	public static final int core_selector_mobile_wallet_checked = 2131230967;

	public static final int core_shape_rect_corner_8_bg_white = 2131230968;

	public static final int core_top_border_rect_bg = 2131230969;

	public static final int core_touchid = 2131230970;

	public static final int core_underline_1 = 2131230971;

	public static final int core_voice_call = 2131230972;

	public static final int custom_service = 2131230973;

	public static final int customer_navigation = 2131230974;

	public static final int customer_service_grey = 2131230975;

	public static final int cv_add_white_icon = 2131230976;

	public static final int cv_amount_lock = 2131230977;

	public static final int cv_apply_rejected = 2131230978;

	public static final int cv_apply_success = 2131230979;

	public static final int cv_apply_verifying = 2131230980;

	public static final int cv_arrow_back_purple = 2131230981;

	public static final int cv_arrow_back_white = 2131230982;

	/**
	 * cv_arrow_drop_down and cv_arrow_drop_up are declared without values and receive 2131230983
	 * and 2131230984 in the static block. That fills exactly the space between cv_arrow_back_white
	 * at 2131230982 and cv_arrow_right_gray at 2131230985. Their numbers come only from those
	 * assignments, so moving these declarations within the class would not change them.
	 */
	public static final int cv_arrow_drop_down;

	/**
	 * Like the line above, this field is a blank final. Its assignment in the static block must
	 * run exactly once; the compiler rejects a second assignment or a path that leaves it unset.
	 */
	public static final int cv_arrow_drop_up;

	/**
	 * The literal sequence continues at 2131230985, directly after the two values set in the
	 * static block. Counting the block's assignments, the cv_ run climbs by one from 2131230976
	 * without a break.
	 */
	public static final int cv_arrow_right_gray = 2131230985;

	public static final int cv_arrow_right_white = 2131230986;

	public static final int cv_arrow_white_down = 2131230987;

	public static final int cv_avatar_yellow = 2131230988;

	public static final int cv_background_shadow = 2131230989;

	public static final int cv_betting_gray_icon = 2131230990;

	public static final int cv_betting_icon = 2131230991;

	public static final int cv_betting_icon_p = 2131230992;

	public static final int cv_bg_onboarding_dialog = 2131230993;

	public static final int cv_bill_betting = 2131230994;

	public static final int cv_bill_collection = 2131230995;

	public static final int cv_bill_commission = 2131230996;

	public static final int cv_bill_easybuy_repayment = 2131230997;

	public static final int cv_bill_palmwifi = 2131230998;

	public static final int cv_bill_qrcode_pay = 2131230999;

	public static final int cv_bill_type_selected = 2131231000;

	/**
	 * cv_bill_type_selected1 holds 2131231001 and cv_bill_type_selected holds 2131231000. As with
	 * other names that differ by a trailing digit, these are two independent constants.
	 */
	public static final int cv_bill_type_selected1 = 2131231001;

	public static final int cv_button_bg = 2131231002;

	public static final int cv_button_bg_green_corner_with_border = 2131231003;

	public static final int cv_button_bg_grey = 2131231004;

	public static final int cv_button_bg_grey_corner = 2131231005;

	public static final int cv_button_bg_light_purple_corner = 2131231006;

	public static final int cv_button_bg_purple = 2131231007;

	public static final int cv_button_bg_purple_corner = 2131231008;

	public static final int cv_button_bg_purple_corner1 = 2131231009;

	public static final int cv_button_bg_purple_corner_with_border = 2131231010;

	public static final int cv_call_icon = 2131231011;

	public static final int cv_channels = 2131231012;

	public static final int cv_check_blue = 2131231013;

	public static final int cv_check_green = 2131231014;

	public static final int cv_checkbox_checked_icon = 2131231015;

	public static final int cv_checkbox_normal_icon = 2131231016;

	public static final int cv_checkbox_selector_icon = 2131231017;

	public static final int cv_close_grey = 2131231018;

	public static final int cv_close_light_icon = 2131231019;

	public static final int cv_commission_circle = 2131231020;

	public static final int cv_common_empty_list = 2131231021;

	public static final int cv_contact_blue = 2131231022;

	public static final int cv_contacts_menu_icon = 2131231023;

	public static final int cv_copy = 2131231024;

	public static final int cv_copy_small = 2131231025;

	public static final int cv_credit_state_complete = 2131231026;

	public static final int cv_credit_state_none = 2131231027;

	public static final int cv_credit_state_pending = 2131231028;

	public static final int cv_customer_service_white = 2131231029;

	public static final int cv_default_bank_account_logo = 2131231030;

	public static final int cv_default_merchat = 2131231031;

	public static final int cv_device_setting_icon = 2131231032;

	public static final int cv_dialog_negative_bt_bg = 2131231033;

	public static final int cv_dialog_top_left_right_corner_white_bg = 2131231034;

	public static final int cv_download = 2131231035;

	public static final int cv_download_blue = 2131231036;

	public static final int cv_drop_state = 2131231037;

	public static final int cv_edit_text_border_bg_1 = 2131231038;

	public static final int cv_edit_text_border_bg_cyan_1 = 2131231039;

	public static final int cv_edit_text_border_bg_grey_1 = 2131231040;

	public static final int cv_empty_bill_list = 2131231041;

	public static final int cv_et_underline_unselected = 2131231042;

	public static final int cv_eye_closed = 2131231043;

	public static final int cv_eye_opened = 2131231044;

	public static final int cv_eye_selector_icon = 2131231045;

	public static final int cv_filter = 2131231046;

	public static final int cv_gh_currency_black_icon = 2131231047;

	public static final int cv_gray_arrow_down_2 = 2131231048;

	public static final int cv_gray_right_icon = 2131231049;

	public static final int cv_help_icon = 2131231050;

	public static final int cv_home_agent_recruit = 2131231051;

	public static final int cv_home_agent_recruit_gray = 2131231052;

	public static final int cv_home_agent_recruit_p = 2131231053;

	public static final int cv_home_apply_pos = 2131231054;

	public static final int cv_home_buy_bundle = 2131231055;

	public static final int cv_home_buy_bundle_gray = 2131231056;

	public static final int cv_home_buy_bundle_p = 2131231057;

	public static final int cv_home_easybuy_repayment = 2131231058;

	public static final int cv_home_easybuy_repayment_gray = 2131231059;

	public static final int cv_home_easybuy_repayment_p = 2131231060;

	/**
	 * Names sort character by character. cv_home_invatation_gray and cv_home_invatation_p, at
	 * 2131231061 and 2131231062, come before cv_home_invitation at 2131231063 because a comes
	 * before i at the position where the names first differ.
	 */
	public static final int cv_home_invatation_gray = 2131231061;

	public static final int cv_home_invatation_p = 2131231062;

	public static final int cv_home_invitation = 2131231063;

	public static final int cv_home_lucky_money_icon = 2131231064;

	public static final int cv_home_mobile_supporter = 2131231065;

	public static final int cv_home_palmwifi = 2131231066;

	public static final int cv_home_pos_balance_inquiry = 2131231067;

	public static final int cv_home_scan = 2131231068;

	public static final int cv_home_top_bg_purple = 2131231069;

	public static final int cv_home_top_up_airtime = 2131231070;

	public static final int cv_home_top_up_airtime_gray = 2131231071;

	public static final int cv_home_top_up_airtime_p = 2131231072;

	public static final int cv_home_transfer_money = 2131231073;

	public static final int cv_home_transfer_money_gray = 2131231074;

	public static final int cv_home_transfer_money_p = 2131231075;

	public static final int cv_home_tv = 2131231076;

	public static final int cv_home_tv_gray = 2131231077;

	public static final int cv_home_tv_p = 2131231078;

	public static final int cv_home_utilities = 2131231079;

	public static final int cv_home_utilities_gray = 2131231080;

	public static final int cv_home_utilities_p = 2131231081;

	public static final int cv_icon_account_limit = 2131231082;

	public static final int cv_icon_address = 2131231083;

	public static final int cv_icon_bell = 2131231084;

	public static final int cv_icon_cash_in = 2131231085;

	public static final int cv_icon_cash_out = 2131231086;

	public static final int cv_icon_checked = 2131231087;

	public static final int cv_icon_clock = 2131231088;

	public static final int cv_icon_distribute_time = 2131231089;

	public static final int cv_icon_electricity = 2131231090;

	public static final int cv_icon_eye_close = 2131231091;

	public static final int cv_icon_eye_open = 2131231092;

	public static final int cv_icon_gray_shell = 2131231093;

	public static final int cv_icon_little_success = 2131231094;

	public static final int cv_icon_location_yellow = 2131231095;

	public static final int cv_icon_lock_gray = 2131231096;

	public static final int cv_icon_me = 2131231097;

	public static final int cv_icon_num = 2131231098;

	public static final int cv_icon_qrcode_blue = 2131231099;

	public static final int cv_icon_qrcode_white = 2131231100;

	public static final int cv_icon_scan_purple = 2131231101;

	public static final int cv_icon_scan_white = 2131231102;

	public static final int cv_icon_shop = 2131231103;

	public static final int cv_icon_top_up_airtime = 2131231104;

	public static final int cv_icon_tv = 2131231105;

	public static final int cv_icon_wallet_white = 2131231106;

	public static final int cv_icon_water = 2131231107;

	public static final int cv_indicator_normal_bg = 2131231108;

	public static final int cv_indicator_selected_bg = 2131231109;

	public static final int cv_indicator_selector_bg = 2131231110;

	public static final int cv_info_icon = 2131231111;

	public static final int cv_input_extra_amount_icon = 2131231112;

	public static final int cv_insurance_icon = 2131231113;

	public static final int cv_internet_icon = 2131231114;

	public static final int cv_internet_icon1 = 2131231115;

	public static final int cv_line_gray = 2131231116;

	public static final int cv_list_item_bg = 2131231117;

	public static final int cv_little_person_green = 2131231118;

	public static final int cv_lucky_money_qrcode_icon = 2131231119;

	public static final int cv_message_gray = 2131231120;

	public static final int cv_message_purple = 2131231121;

	public static final int cv_mobile_wallet_icon = 2131231122;

	public static final int cv_more = 2131231123;

	public static final int cv_naria_black = 2131231124;

	/**
	 * cv_navagation is a blank final that gets 2131231125 in the static block. That slot sits
	 * between cv_naria_black at 2131231124 and cv_ngn_currency_black_icon at 2131231126.
	 */
	public static final int cv_navagation;

	public static final int cv_ngn_currency_black_icon = 2131231126;

	public static final int cv_open_light_icon = 2131231127;

	public static final int cv_operation_fail = 2131231128;

	public static final int cv_operation_fail_2 = 2131231129;

	public static final int cv_operation_success = 2131231130;

	public static final int cv_operation_success_2 = 2131231131;

	public static final int cv_operation_success_3 = 2131231132;

	public static final int cv_p2p_location_icon = 2131231133;

	public static final int cv_p2p_order_number_icon = 2131231134;

	public static final int cv_p2p_time_icon = 2131231135;

	public static final int cv_palmpay_logo_and_text_purple = 2131231136;

	public static final int cv_palmpay_text_and_logo = 2131231137;

	public static final int cv_partner_logo_icon = 2131231138;

	public static final int cv_partner_logo_round = 2131231139;

	public static final int cv_pattern_lock = 2131231140;

	public static final int cv_pin_lock = 2131231141;

	public static final int cv_point_rate_icon = 2131231142;

	public static final int cv_pos_collect_icon = 2131231143;

	public static final int cv_pos_payment_icon = 2131231144;

	public static final int cv_preview_icon_bg = 2131231145;

	public static final int cv_preview_payee_info_bg = 2131231146;

	public static final int cv_progress_bar = 2131231147;

	public static final int cv_qr_code_purple_icon = 2131231148;

	public static final int cv_qr_code_white_icon = 2131231149;

	public static final int cv_qrcode_collect_icon = 2131231150;

	public static final int cv_rect_purple_selected1 = 2131231151;

	public static final int cv_recycleview_item_divider_1 = 2131231152;

	public static final int cv_red_point = 2131231153;

	public static final int cv_red_pop = 2131231154;

	public static final int cv_result_fail = 2131231155;

	public static final int cv_result_pending = 2131231156;

	public static final int cv_result_success = 2131231157;

	public static final int cv_ripple_bg = 2131231158;

	public static final int cv_scan_collect_icon = 2131231159;

	public static final int cv_scan_purple = 2131231160;

	/**
	 * cv_search_icon is assigned 2131231161 in the static block, while cv_search_icon_gray keeps
	 * its literal 2131231162. The two therefore differ in kind: only the gray one is inlined into
	 * readers.
	 */
	public static final int cv_search_icon;

	public static final int cv_search_icon_gray = 2131231162;

	public static final int cv_seekbar_open_credit_account_style = 2131231163;

	public static final int cv_shape_rect_corner_purple_1 = 2131231164;

	public static final int cv_shape_ring_purple_white_65dp = 2131231165;

	public static final int cv_share = 2131231166;

	public static final int cv_shield_blue = 2131231167;

	public static final int cv_shield_green = 2131231168;

	public static final int cv_shield_yellow = 2131231169;

	/**
	 * cv_shop_empty_bg is set to 2131231170 in the static block, between cv_shield_yellow at
	 * 2131231169 and cv_sync_bg at 2131231171.
	 */
	public static final int cv_shop_empty_bg;

	public static final int cv_sync_bg = 2131231171;

	public static final int cv_sync_icon = 2131231172;

	public static final int cv_take_camera = 2131231173;

	public static final int cv_text_color_purple_gray = 2131231174;

	public static final int cv_third_party_icon = 2131231175;

	public static final int cv_title_icon = 2131231176;

	public static final int cv_title_input_underline = 2131231177;

	public static final int cv_tv_home_bg = 2131231178;

	public static final int cv_tzs_currency_black_icon = 2131231179;

	public static final int cv_utilities_card_bg = 2131231180;

	public static final int cv_utilities_electricity = 2131231181;

	public static final int cv_utilities_home_bg = 2131231182;

	public static final int cv_utilities_water = 2131231183;

	public static final int cv_voucher_msg_edit_bg = 2131231184;

	public static final int cv_warning_gray = 2131231185;

	public static final int cv_warning_yellow = 2131231186;

	/**
	 * dash_line_gray at 2131231188 follows cv_warning_yellow at 2131231186, so the cv_ run ends at
	 * 2131231186 and 2131231187 is held by no field here.
	 */
	public static final int dash_line_gray = 2131231188;

	public static final int dash_line_white = 2131231189;

	/**
	 * default_bank_logo at 2131231192 is three above dash_line_white at 2131231189.
	 */
	public static final int default_bank_logo = 2131231192;

	public static final int default_banner = 2131231193;

	public static final int design_bottom_navigation_item_background = 2131231194;

	public static final int design_fab_background = 2131231195;

	public static final int design_ic_visibility = 2131231196;

	public static final int design_ic_visibility_off = 2131231197;

	public static final int design_password_eye = 2131231198;

	public static final int design_snackbar_background = 2131231199;

	/**
	 * down_icon at 2131231201 skips 2131231200 after design_snackbar_background at 2131231199. A
	 * second break follows before editor_cursor_purple at 2131231204.
	 */
	public static final int down_icon = 2131231201;

	public static final int editor_cursor_purple = 2131231204;

	public static final int edittext_rect_gray_bg = 2131231205;

	public static final int edittext_rect_gray_bg1 = 2131231206;

	public static final int et_underline_selected = 2131231207;

	public static final int et_underline_selector = 2131231208;

	public static final int et_underline_selector1 = 2131231209;

	public static final int et_underline_unselected = 2131231210;

	public static final int et_underline_unselected1 = 2131231211;

	public static final int exclamation_yellow = 2131231212;

	public static final int gh_char = 2131231213;

	public static final int googleg_disabled_color_18 = 2131231214;

	public static final int googleg_standard_color_18 = 2131231215;

	public static final int gradient_blank = 2131231216;

	public static final int gradient_blue = 2131231217;

	public static final int gradient_cyan = 2131231218;

	/**
	 * gradient_e4edef_f2f3f8_shadow is 2131231220, one more than a plain step from gradient_cyan
	 * at 2131231218. The next break, from 2131231222 to 2131231225, comes just before
	 * gradient_purple_horizontal.
	 */
	public static final int gradient_e4edef_f2f3f8_shadow = 2131231220;

	public static final int gradient_e4edef_white_shadow = 2131231221;

	public static final int gradient_gray_trans = 2131231222;

	public static final int gradient_purple_horizontal = 2131231225;

	public static final int gradient_purple_vertical = 2131231226;

	public static final int gradient_red = 2131231227;

	public static final int gradient_shape_rect_f8f8f8_white = 2131231228;

	public static final int gray_arrow_down = 2131231229;

	public static final int gray_cross = 2131231230;

	public static final int gray_radius = 2131231231;

	public static final int gray_ring = 2131231232;

	public static final int half_circle_recentage_white = 2131231234;

	public static final int help_icon = 2131231235;

	public static final int home_cash_in = 2131231237;

	/**
	 * home_receive_money at 2131231254 is 17 above home_cash_in at 2131231237, and no field here
	 * holds the values between them.
	 */
	public static final int home_receive_money = 2131231254;

	public static final int home_tab_cashinout = 2131231257;

	public static final int home_tab_cashinout_selected = 2131231258;

	public static final int home_tab_collect_gray = 2131231259;

	public static final int home_tab_collect_selected = 2131231260;

	public static final int home_tab_main = 2131231261;

	public static final int home_tab_main_selected = 2131231262;

	public static final int home_tab_me = 2131231263;

	public static final int home_tab_me_selected = 2131231264;

	/**
	 * home_tab_mian at 2131231265 is a separate field from home_tab_main at 2131231261. It sorts
	 * after home_tab_me_selected because i follows e, so the two names select different numbers.
	 */
	public static final int home_tab_mian = 2131231265;

	public static final int home_tab_transaction = 2131231266;

	public static final int home_tab_transaction_selected = 2131231267;

	public static final int ic_actionbar_back_purple = 2131231268;

	public static final int ic_actionbar_back_white = 2131231269;

	public static final int ic_arrow_down_24dp = 2131231270;

	public static final int ic_calendar_black_24dp = 2131231271;

	/**
	 * ic_clear_black_24dp at 2131231273 skips 2131231272 after ic_calendar_black_24dp at
	 * 2131231271.
	 */
	public static final int ic_clear_black_24dp = 2131231273;

	public static final int ic_edit_black_24dp = 2131231274;

	public static final int ic_keyboard_arrow_left_black_24dp = 2131231275;

	public static final int ic_keyboard_arrow_right_black_24dp = 2131231276;

	public static final int ic_launcher_background = 2131231277;

	public static final int ic_launcher_foreground = 2131231278;

	public static final int ic_menu_arrow_down_black_24dp = 2131231279;

	public static final int ic_menu_arrow_up_black_24dp = 2131231280;

	public static final int ic_mtrl_checked_circle = 2131231282;

	public static final int ic_mtrl_chip_checked_black = 2131231283;

	public static final int ic_mtrl_chip_checked_circle = 2131231284;

	public static final int ic_mtrl_chip_close_circle = 2131231285;

	/**
	 * icon_add_blue sorts after ic_mtrl_chip_close_circle because the underscore in ic_ has a
	 * lower character code than the o in icon. Its value 2131231287 follows that field's
	 * 2131231285, with 2131231286 skipped.
	 */
	public static final int icon_add_blue = 2131231287;

	/**
	 * icon_add_purple is a blank final that takes 2131231288 from the static block, in the slot
	 * between icon_add_blue at 2131231287 and icon_grid at 2131231289.
	 */
	public static final int icon_add_purple;

	public static final int icon_grid = 2131231289;

	public static final int icon_list = 2131231290;

	public static final int icon_little_person = 2131231291;

	public static final int icon_little_shop = 2131231292;

	public static final int icon_menu = 2131231293;

	public static final int icon_small_yellow_phone = 2131231294;

	public static final int icon_two_person = 2131231295;

	public static final int illustrate = 2131231296;

	public static final int indicator_point_purple = 2131231297;

	public static final int indicator_point_purple1 = 2131231298;

	public static final int input_amount_bg = 2131231299;

	public static final int ld_phone_icon = 2131231300;

	public static final int left_harf_round = 2131231301;

	public static final int location_black = 2131231302;

	public static final int location_gray = 2131231303;

	public static final int location_orange = 2131231304;

	public static final int logo_horizontally_colorful = 2131231305;

	public static final int logo_horizontally_grey = 2131231306;

	public static final int logo_horizontally_white = 2131231307;

	public static final int lucky_money = 2131231308;

	/**
	 * message_border_rect at 2131231411 is 103 above lucky_money at 2131231308. This is one of the
	 * widest jumps in the class, and no field here holds any number in that range.
	 */
	public static final int message_border_rect = 2131231411;

	public static final int mobile_wallet = 2131231412;

	public static final int more_blue = 2131231416;

	public static final int msg_bell = 2131231417;

	public static final int mtrl_dialog_background = 2131231418;

	public static final int mtrl_dropdown_arrow = 2131231419;

	public static final int mtrl_ic_arrow_drop_down = 2131231420;

	public static final int mtrl_ic_arrow_drop_up = 2131231421;

	public static final int mtrl_ic_cancel = 2131231422;

	public static final int mtrl_ic_error = 2131231423;

	public static final int mtrl_popupmenu_background = 2131231424;

	public static final int mtrl_popupmenu_background_dark = 2131231425;

	public static final int mtrl_tabs_default_indicator = 2131231426;

	public static final int naira_black_small_symbol = 2131231427;

	public static final int naira_blue = 2131231428;

	public static final int navigation_empty_icon = 2131231429;

	public static final int nira_char = 2131231430;

	public static final int nira_char_18 = 2131231431;

	public static final int nira_char_32 = 2131231432;

	public static final int no_card_img = 2131231433;

	public static final int notification_action_background = 2131231434;

	public static final int notification_bg = 2131231435;

	public static final int notification_bg_low = 2131231436;

	public static final int notification_bg_low_normal = 2131231437;

	public static final int notification_bg_low_pressed = 2131231438;

	public static final int notification_bg_normal = 2131231439;

	public static final int notification_bg_normal_pressed = 2131231440;

	public static final int notification_icon_background = 2131231441;

	public static final int notification_template_icon_bg = 2131231442;

	public static final int notification_template_icon_low_bg = 2131231443;

	public static final int notification_tile_bg = 2131231444;

	public static final int notify_panel_notification_icon_bg = 2131231445;

	public static final int offline_icon = 2131231446;

	public static final int online_bg = 2131231447;

	public static final int online_icon = 2131231448;

	public static final int operator_icon = 2131231449;

	/**
	 * palmcredit_logo_and_text at 2131231535 is 86 above operator_icon at 2131231449, another wide
	 * span held by no field in this class.
	 */
	public static final int palmcredit_logo_and_text = 2131231535;

	public static final int palmpay_icon_circle_purple = 2131231536;

	public static final int palmpay_logo_and_text = 2131231537;

	public static final int palmpay_logo_small = 2131231538;

	public static final int palmpoint_symbol = 2131231540;

	public static final int palmpoints = 2131231541;

	public static final int partner_logo_text = 2131231542;

	public static final int pending_yellow = 2131231543;

	public static final int phone_call = 2131231544;

	/**
	 * pin_input_delete_icon at 2131231549 is five above phone_call at 2131231544.
	 */
	public static final int pin_input_delete_icon = 2131231549;

	public static final int pin_input_digit_selector_bg = 2131231550;

	public static final int pin_input_digit_selector_bg1 = 2131231551;

	public static final int point_icon = 2131231554;

	public static final int point_icon1 = 2131231555;

	public static final int point_logo_and_text = 2131231556;

	public static final int point_text_and_img = 2131231557;

	public static final int pop_white_bg = 2131231558;

	public static final int pos_logo_text = 2131231559;

	/**
	 * post_home_tab_mian_selected and post_home_tab_mian_unselected hold 2131231560 and
	 * 2131231561. They sort after pos_logo_text because the character after pos is t in one and _
	 * in the other, and _ comes first.
	 */
	public static final int post_home_tab_mian_selected = 2131231560;

	public static final int post_home_tab_mian_unselected = 2131231561;

	public static final int preference_list_divider_material = 2131231564;

	public static final int purple_arrow_right = 2131231565;

	public static final int push_small_icon = 2131231566;

	public static final int qr_code_navigation = 2131231567;

	/**
	 * reference_number at 2131231588 jumps 21 from qr_code_navigation at 2131231567.
	 */
	public static final int reference_number = 2131231588;

	public static final int right_harf_circle = 2131231589;

	public static final int right_harf_circle1 = 2131231590;

	public static final int rm_qrcode_bg = 2131231591;

	public static final int scan = 2131231592;

	public static final int scan_navigation = 2131231594;

	public static final int selected_purple = 2131231595;

	public static final int selected_purple1 = 2131231596;

	public static final int selected_purple2 = 2131231597;

	public static final int selector_bill_type = 2131231598;

	/**
	 * selector_corner_2_bg_wihte_green at 2131231600 skips 2131231599 after selector_bill_type at
	 * 2131231598.
	 */
	public static final int selector_corner_2_bg_wihte_green = 2131231600;

	public static final int selector_corner_4_bg_wihte_gray = 2131231601;

	public static final int selector_corner_4_bg_wihte_green = 2131231602;

	public static final int selector_corner_4_bg_wihte_purple = 2131231603;

	public static final int selector_harfround_green = 2131231604;

	public static final int selector_rect_corner_8_purple_gray = 2131231605;

	public static final int selector_rect_green_gray = 2131231606;

	public static final int selector_rect_purple_gray = 2131231607;

	public static final int selector_text_color_black_blue = 2131231608;

	public static final int selector_text_color_white_green = 2131231609;

	/**
	 * shape_circle_blue at 2131231611 follows selector_text_color_white_green at 2131231609, with
	 * 2131231610 unassigned here.
	 */
	public static final int shape_circle_blue = 2131231611;

	public static final int shape_circle_gradient_purple = 2131231612;

	public static final int shape_circle_gray = 2131231613;

	public static final int shape_circle_grey_500 = 2131231614;

	public static final int shape_circle_half_white = 2131231615;

	public static final int shape_circle_red = 2131231616;

	public static final int shape_circle_white = 2131231617;

	public static final int shape_corner_lb_rb_8_bg_gray = 2131231618;

	public static final int shape_harf_round_blue1 = 2131231619;

	public static final int shape_harf_round_deep_blue = 2131231620;

	public static final int shape_harf_round_green = 2131231621;

	public static final int shape_harf_round_green1 = 2131231622;

	public static final int shape_harf_round_solid_white = 2131231623;

	public static final int shape_harf_round_stroke_purple = 2131231624;

	public static final int shape_harf_round_white = 2131231625;

	/**
	 * Because the underscore has a lower character code than r, every shape_harf_round_ name comes
	 * before every shape_harfround_ name. The last of the first group is 2131231625 and the first
	 * of the second is 2131231626; the two groups are distinct names with distinct values.
	 */
	public static final int shape_harfround_blue = 2131231626;

	public static final int shape_harfround_gray = 2131231627;

	public static final int shape_harfround_gray1 = 2131231628;

	public static final int shape_harfround_gray2 = 2131231629;

	public static final int shape_harfround_green_sleector1 = 2131231630;

	public static final int shape_harfround_purple = 2131231631;

	public static final int shape_harfround_purple1 = 2131231632;

	public static final int shape_harfround_purple_1 = 2131231633;

	public static final int shape_harfround_purple_enable = 2131231634;

	public static final int shape_harfround_purple_enable1 = 2131231635;

	public static final int shape_harfround_purple_stroke = 2131231636;

	public static final int shape_harfround_red = 2131231637;

	public static final int shape_harfround_red1 = 2131231638;

	public static final int shape_harfround_stroke_blue_bg_white = 2131231639;

	public static final int shape_harfround_white = 2131231640;

	public static final int shape_left_harfround_gray = 2131231641;

	/**
	 * shape_rect_bg_11ffffff_corner_8 at 2131231643 skips 2131231642 after
	 * shape_left_harfround_gray at 2131231641.
	 */
	public static final int shape_rect_bg_11ffffff_corner_8 = 2131231643;

	public static final int shape_rect_bg_b3000000_corner_8 = 2131231644;

	public static final int shape_rect_bg_bottom_corner_8 = 2131231645;

	public static final int shape_rect_bg_red_corner_8 = 2131231646;

	public static final int shape_rect_bg_white_corner_8 = 2131231647;

	/**
	 * Names are compared as characters, not as numbers. shape_rect_corner_16_ entries come before
	 * shape_rect_corner_2_ entries because 1 precedes 2, even though 16 is larger than 2.
	 */
	public static final int shape_rect_corner_16_soild_33ffffff = 2131231648;

	public static final int shape_rect_corner_16_soild_f9f4ff = 2131231649;

	public static final int shape_rect_corner_2_bg_orange = 2131231650;

	public static final int shape_rect_corner_2_stroke_gray = 2131231651;

	public static final int shape_rect_corner_2_stroke_gray_width_0_5 = 2131231652;

	public static final int shape_rect_corner_2_stroke_green = 2131231653;

	public static final int shape_rect_corner_2_stroke_green_bg_green = 2131231654;

	public static final int shape_rect_corner_2_stroke_green_solid_white = 2131231655;

	public static final int shape_rect_corner_2_stroke_white = 2131231656;

	public static final int shape_rect_corner_4_bg_f2f3f8 = 2131231657;

	public static final int shape_rect_corner_4_bg_f5fdff = 2131231658;

	public static final int shape_rect_corner_4_bg_f6f5ff = 2131231659;

	public static final int shape_rect_corner_4_bg_f8f8f8 = 2131231660;

	/**
	 * shape_rect_corner_4_stroke_gray at 2131231662 skips 2131231661 after
	 * shape_rect_corner_4_bg_f8f8f8 at 2131231660.
	 */
	public static final int shape_rect_corner_4_stroke_gray = 2131231662;

	public static final int shape_rect_corner_4_stroke_gray_bg_white = 2131231663;

	public static final int shape_rect_corner_4_stroke_gray_e2e8ed = 2131231664;

	public static final int shape_rect_corner_4_stroke_gray_e2e8ed_fill_gray = 2131231665;

	public static final int shape_rect_corner_4_stroke_gray_width_0_5 = 2131231666;

	public static final int shape_rect_corner_4_stroke_green = 2131231667;

	public static final int shape_rect_corner_4_stroke_green_bg_green = 2131231668;

	public static final int shape_rect_corner_4_stroke_green_bg_purple = 2131231669;

	public static final int shape_rect_corner_4_stroke_purple = 2131231670;

	/**
	 * shape_rect_corner_8_bg_gray at 2131231672 skips 2131231671 after
	 * shape_rect_corner_4_stroke_purple at 2131231670.
	 */
	public static final int shape_rect_corner_8_bg_gray = 2131231672;

	public static final int shape_rect_corner_8_bg_white = 2131231673;

	public static final int shape_rect_corner_8_stroke_gray = 2131231674;

	public static final int shape_rect_corner_8_stroke_purple = 2131231675;

	public static final int shape_rect_corner_bottom_8_bg_cyan = 2131231676;

	public static final int shape_rect_corner_lftebottom_8_bg_gray = 2131231677;

	public static final int shape_rect_corner_lt_rt_8_bg_white = 2131231678;

	public static final int shape_rect_corner_purple_10dp = 2131231679;

	public static final int shape_rect_corner_rightbottom_8_bg_cyan = 2131231680;

	public static final int shape_rect_gradient_purple_transparent = 2131231681;

	public static final int shape_rect_gray = 2131231682;

	public static final int shape_rect_green = 2131231683;

	public static final int shape_rect_purple = 2131231684;

	public static final int shape_rect_purple1 = 2131231685;

	public static final int shape_rect_purple2 = 2131231686;

	public static final int shape_rect_stroke_dash_corner_8_bg_purple = 2131231687;

	public static final int shape_rect_stroke_gray = 2131231688;

	/**
	 * shape_right_harfround_purple at 2131231690 skips 2131231689 after shape_rect_stroke_gray at
	 * 2131231688.
	 */
	public static final int shape_right_harfround_purple = 2131231690;

	public static final int shape_ring_purple_65dp = 2131231691;

	public static final int shape_ring_white = 2131231692;

	public static final int share = 2131231693;

	public static final int share_messenger_icon = 2131231694;

	public static final int share_sms_icon = 2131231695;

	public static final int share_whatsapp_icon = 2131231696;

	/**
	 * shop_device_empty_icon is a blank final set to 2131231697 in the static block, between
	 * share_whatsapp_icon at 2131231696 and shop_headquarter at 2131231698.
	 */
	public static final int shop_device_empty_icon;

	public static final int shop_headquarter = 2131231698;

	public static final int shop_name_tip_icon = 2131231699;

	public static final int shop_owner_confirm_bt_bg = 2131231700;

	public static final int shop_owner_phone_icon = 2131231701;

	/**
	 * shop_owner_selected_icon gets 2131231702 from the static block, filling the slot after
	 * shop_owner_phone_icon at 2131231701.
	 */
	public static final int shop_owner_selected_icon;

	public static final int shop_owner_shop_name_icon = 2131231703;

	/**
	 * shop_owner_unselect_icon gets 2131231704 from the static block. This is the highest of the
	 * ten values set there, and the last value before the jump to small_close_gray.
	 */
	public static final int shop_owner_unselect_icon;

	/**
	 * small_close_gray at 2131231780 is 76 above shop_owner_unselect_icon at 2131231704, a range
	 * held by no field in this class.
	 */
	public static final int small_close_gray = 2131231780;

	public static final int star_gray = 2131231781;

	public static final int star_yellow = 2131231782;

	public static final int success_small = 2131231783;

	public static final int tab_transaction_detail_selected = 2131231784;

	public static final int tab_transaction_detail_unselected = 2131231785;

	public static final int tab_wallet_selected = 2131231786;

	public static final int tab_wallet_unselected = 2131231787;

	public static final int test_custom_background = 2131231788;

	public static final int text_color_purple_gray = 2131231789;

	public static final int text_color_white_gray = 2131231790;

	public static final int title_symbol = 2131231791;

	public static final int tooltip_frame_dark = 2131231792;

	public static final int tooltip_frame_light = 2131231793;

	public static final int top_up_airtime = 2131231794;

	public static final int touch_id = 2131231795;

	public static final int touch_id_big = 2131231796;

	public static final int touch_id_circle_icon = 2131231797;

	public static final int trans_time_icon = 2131231798;

	public static final int transparent_bg = 2131231799;

	public static final int trash_bucket_gray = 2131231800;

	public static final int tzs_char = 2131231801;

	public static final int up_icon = 2131231802;

	public static final int waiting = 2131231803;

	public static final int waiting_blue = 2131231804;

	/**
	 * warning at 2131231808 is four above waiting_blue at 2131231804.
	 */
	public static final int warning = 2131231808;

	public static final int white_circle = 2131231809;

	public static final int white_close = 2131231810;

	public static final int white_radius = 2131231811;

	public static final int white_scan = 2131231812;

	/**
	 * wihte_right_arrow, at 2131231813, holds the largest value in the class. The smallest is
	 * 2131230727 on abc, so every value lies in that range of 1087 numbers, though far fewer
	 * fields exist.
	 */
	public static final int wihte_right_arrow = 2131231813;

	static {
		// Runs once, when the class is initialised, and assigns each of the ten blank finals its
		// only value. From then on they hold these numbers for as long as the class is loaded. The
		// compiler demands exactly one assignment per field, so removing a line here, or adding a
		// second assignment to any of these fields, fails to compile.
		avatar_example = 2131230866;
		// cv_arrow_drop_down and cv_arrow_drop_up take two consecutive numbers, 2131230983 and
		// 2131230984. This keeps the increase of one between cv_arrow_back_white and
		// cv_arrow_right_gray.
		cv_arrow_drop_down = 2131230983;
		cv_arrow_drop_up = 2131230984;
		cv_navagation = 2131231125;
		// The assignments here run in the same order as the declarations above, and their numbers
		// rise with that order, from 2131230866 up to 2131231704.
		cv_search_icon = 2131231161;
		cv_shop_empty_bg = 2131231170;
		icon_add_purple = 2131231288;
		shop_device_empty_icon = 2131231697;
		shop_owner_selected_icon = 2131231702;
		// This is the last and largest assignment in the block. The value fills the slot right
		// after shop_owner_shop_name_icon at 2131231703.
		shop_owner_unselect_icon = 2131231704;
	}

}
